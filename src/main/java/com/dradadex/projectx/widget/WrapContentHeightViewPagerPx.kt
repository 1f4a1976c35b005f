package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that wraps content height for current view.
 */
class WrapContentHeightViewPagerPx(context: Context, attrs: AttributeSet) :
        ViewPager(context, attrs) {
    private val TAG = WrapContentHeightViewPagerPx::class.java.simpleName
    private var mContext: Context? = null
    private var enableSwipe = true

    /**
     * When swipe is disabled this returns false, so touches pass through to the children instead
     * of paging.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enableSwipe) {
            super.onInterceptTouchEvent(event)
        } else {
            enableSwipe
        }
    }
    private var mCurrentView: View? = null

    /**
     * The page to wrap, handed in by the adapter's setPrimaryItem; the pager then measures again.
     */
    fun measureCurrentView(currentView: View?) {
        mCurrentView = currentView
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Check if view adapter is created already, and forces it to refresh data set.
        val adapter = adapter
        adapter?.notifyDataSetChanged()

        // Measure current view only. Then let WrapContentHeightViewPager wrap current view.
        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The page is measured with an unspecified height so it reports its full content height.
        mCurrentView?.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        ))
        val height = mCurrentView?.measuredHeight
        var offset = 0

        if (height != null && height > offset) {
            offset = height
        }

        // The pager is then forced to exactly the current page's height, for example 480 px
        // measured gives EXACTLY 480. A page measuring 0 collapses the pager to 0.
        val finalHeight = if (offset > 0) {
            offset
        } else {
            0
        }

        val finalHeightMeasure = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, finalHeightMeasure)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enableSwipe) {
            super.onTouchEvent(event)
        } else {
            enableSwipe
        }
    }

    fun setEnableSwipe(enableSwipe: Boolean) {
        this.enableSwipe = enableSwipe
    }
}
