/*
 * Declares the callbacks through which the item page's modules report user actions, likes and
 * scrolling of the main list to their host. The modules also use it to ask the host for state: the
 * isFromGmc flag, a reward condition for a placard and a countdown listener. The interface itself
 * holds no state and fixes no order of calls.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.Placard
import com.dradadex.projectx.widget.CountDownView

/**
 * What the item page's modules (ItemMainAdapter, ItemPackageView, the recommend grid) ask of the page
 * that hosts them.
 */
interface ItemViewActionListener {
    fun onItemViewAction(itemViewAction: ItemViewAction)
    fun imageViewerInvisiblePercentage(percentage: Float)
    fun onRvMainScrolled(firstVisiblePosition: Int, firstCompletelyVisibleItemPosition: Int)
    fun onRvMainScrollStateChanged(scrollState: Int, firstVisiblePosition: Int, lastVisiblePosition: Int)
    fun isFromGmc(): Boolean
    fun findRewardCondition(placard: Placard?): String?
    fun openFeedbackBottomSheet(rewardCondition: String)
    fun openPreSelectBottomSheet(check: Int, uncheckOthers: Int, ref: String)
    /**
     * The return type allows null, so callers must handle having no countdown listener.
     */
    fun getCountDownListener(): CountDownView.CountDownViewListener?
    fun onLikeReviewClickedButNotLoginYet(action: PendingActionsDoReviewLike)
    fun onLikeReviewButtonClicked(action: PendingActionsDoReviewLike)
}
