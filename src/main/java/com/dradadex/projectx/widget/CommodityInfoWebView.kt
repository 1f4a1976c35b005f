package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of a commodity's description: as tall as its content, so the page around it scrolls.
 */
class CommodityInfoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
