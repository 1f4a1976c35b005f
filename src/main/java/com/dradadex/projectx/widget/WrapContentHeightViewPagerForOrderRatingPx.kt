/*
 * A ViewPager whose height matches its tallest page and whose swipe paging can be switched off.
 * onMeasure measures every child with no height limit and passes the largest height on as an exact
 * size. setEnableSwipe sets a flag that both touch overrides check before handing events to
 * ViewPager.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that wraps content height to its tallest child.
 */
class WrapContentHeightViewPagerForOrderRatingPx(context: Context, attrs: AttributeSet) :
        ViewPager(context, attrs){
    private val TAG = WrapContentHeightViewPagerForOrderRatingPx::class.java.simpleName
    private var mContext: Context? = null
    private var enableSwipe = true

    fun setEnableSwipe(enabled: Boolean) {
        enableSwipe = enabled
    }

    /**
     * With swiping off, this returns false without calling ViewPager, so the pager neither
     * intercepts nor consumes the touch.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enableSwipe) {
            super.onInterceptTouchEvent(event)
        } else {
            enableSwipe
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        val count = childCount

        // Pages 300 and 450 tall give height 450, which becomes an EXACTLY spec. With no children,
        // or all of them zero tall, the caller's spec is kept.
        for (i in 0 until count) {
            val view = getChildAt(i)
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = view.measuredHeight
            if (h > height) height = h
        }

        if (height != 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enableSwipe) {
            super.onTouchEvent(event)
        } else {
            enableSwipe
        }
    }
}
