package com.dradadex.projectx.limited_campaign

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.dradadex.projectx.utils.Utils

/**
 * Scrolls the flash-sale list so the target row starts just below the page's sticky headers.
 */
class FlashSaleSmoothScroller(private val fragment: FlashSaleFragment, context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // The action bar and the schedule header cover the top of the list while they are shown.
        val covered = if (fragment.isCountDownHeaderShowing) Utils.dpToPx(HEADER_DP) else 0
        return super.calculateDtToFit(viewStart, viewEnd, boxStart + covered, boxEnd, snapPreference)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = MILLIS_PER_INCH / displayMetrics.densityDpi

    companion object {
        private const val HEADER_DP = 96
        private const val MILLIS_PER_INCH = 60f
    }
}
