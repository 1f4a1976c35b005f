package com.dradadex.projectx.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** A staggered grid whose smooth scroll runs slowly (the home category row scrolls itself). */
class SpeedControlStaggeredGridLayoutManager(spanCount: Int, orientation: Int, private val context: Context, private val millisPerInch: Float = 8000f) :
    StaggeredGridLayoutManager(spanCount, orientation) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = millisPerInch / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}

/** Sets only the top padding, keeping the other three. */
fun android.view.View.setTopPadding(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)
