/*
 * Click handler that moves the rating pager back one page and stops at the first page.
 */
package com.dradadex.projectx.order

import android.view.View
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

class PreviousRatingPageListener(
    coroutineScope: CoroutineScope,
    private val activity: RatingPopupActivity) : OnSingleClickListener(coroutineScope) {

    override fun onSingleClick(v: View) {
        // The guard keeps the index from going negative, so a click on page 0 is ignored.
        if (activity.binding.ratingPager.currentItem > 0) {
            activity.binding.ratingPager.currentItem = activity.binding.ratingPager.currentItem - 1
        }
    }
}
