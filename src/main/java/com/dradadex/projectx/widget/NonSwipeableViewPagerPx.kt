/*
 * A ViewPager that ignores touch paging until setSwipePagingEnabled(true) is called. While paging
 * is off, both touch hooks return false, so drags are neither intercepted from children nor
 * consumed.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPagerPx(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Starts false, so swiping is off by default.
     */
    private var swipeEnabled: Boolean = false

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (this.swipeEnabled) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.swipeEnabled) {
            return super.onTouchEvent(event)
        }
        return false
    }
}
