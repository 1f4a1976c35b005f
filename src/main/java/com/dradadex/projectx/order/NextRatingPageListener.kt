/*
 * Click handler that moves the rating pager forward one page, but only while the pager's current
 * index is below the commodity count.
 */
package com.dradadex.projectx.order

import android.view.View
import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class NextRatingPageListener(
    coroutineScope: CoroutineScope,
    private val activity: RatingPopupActivity,
    private val commodities: List<ReviewListInfo_Commodity>) : OnSingleClickListener(coroutineScope) {

    override fun onSingleClick(v: View) {
        // With three commodities, indices 0, 1 and 2 pass, so index 2 advances to 3; index 3 is
        // not below 3, so the click does nothing.
        if (activity.binding.ratingPager.currentItem < commodities.size) {
            activity.binding.ratingPager.currentItem = activity.binding.ratingPager.currentItem + 1
        }
    }
}
