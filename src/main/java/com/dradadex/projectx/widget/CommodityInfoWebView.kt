package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of a commodity's description: as tall as its content, so the page around it scrolls.
 * It keeps the last HTML it was given, so loadData can show it again.
 */
class CommodityInfoWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    private var html: String? = null

    /** Keeps the HTML and shows it. */
    fun setDataAndFakeLoading(htmlString: String?) {
        html = htmlString
        loadData()
    }

    /** Shows the kept HTML again (e.g. when the first layout left the view too short). */
    fun loadData() {
        loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
