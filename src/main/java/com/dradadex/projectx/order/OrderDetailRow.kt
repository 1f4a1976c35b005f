package com.dradadex.projectx.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.onSingleClick

/**
 * One titled block of an order's detail: the title, then one "title  body" line per detail line.
 * A line with a link opens it when tapped; the event listener hears every tap on the block.
 */
class OrderDetailRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var eventListener: OnClickListener? = null

    init {
        orientation = VERTICAL
    }

    fun setEventListener(listener: OnClickListener?) {
        eventListener = listener
    }

    fun setData(detail: OrdersInfo_Detail?, scope: LifecycleCoroutineScope) {
        removeAllViews()
        if (detail == null) return
        if (!detail.title.isNullOrBlank()) {
            addView(TextView(context).apply {
                text = detail.title
                setTextColor(ContextCompat.getColor(context, R.color.color_gray_9b9b9b))
            })
        }
        detail.lines.orEmpty().forEach { line ->
            val lineView = TextView(context).apply {
                text = listOf(line.title, line.body).filter { it.isNotBlank() }.joinToString("  ")
            }
            lineView.onSingleClick(scope) { view ->
                eventListener?.onClick(view)
                if (line.link.isNotBlank()) DeeplinkHandler.goHandleDeeplink(context, line.link, "a_orderDetail_line")
            }
            addView(lineView)
        }
    }
}
