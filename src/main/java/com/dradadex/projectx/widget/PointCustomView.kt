/*
 * A RelativeLayout that inflates custom_point_view into itself and shows a point value in one
 * TextView. All three constructors run the same init.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.dradadex.projectx.R as AppResources

class PointCustomView : RelativeLayout {
    private lateinit var pointValueTextView: TextView

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(context, AppResources.layout.custom_point_view, this)
        // Focus stays on this view instead of going to its children.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        // Assigned in init, which every constructor calls, so it is set before setPointValue can
        // run.
        pointValueTextView = findViewById(AppResources.id.pointValueTextView)
    }

    /**
     * A null value shows "---", and an empty string is shown as is.
     */
    fun setPointValue(value: String?) {
        value?.let {
            pointValueTextView.text = it
        } ?: run {
            pointValueTextView.text = "---"
        }
    }
}
