/*
 * Sends one rating page's review to the view model. It passes the typed text, that page's photo
 * files, the order and sub-order ids and the current score.
 */
package com.dradadex.projectx.order

import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlin.jvm.internal.Ref

/**
 * score is a Ref.IntRef, so the value sent is whatever the caller's shared holder contains when
 * the post runs. It is not a copy taken earlier.
 */
suspend fun PostRatingReview(activity: RatingPopupActivity,
                             pos: Int,
                             bindingItem: DialogRatingContentBinding,
                             it: ReviewListInfo_Commodity,
                             score: Ref.IntRef) {
    // pos indexes differentRatingPhotoFiles, so it must be a valid page index or this line throws.
    XLog.e(RatingPopupActivity.TAG, "differentRatingPhotoFiles size : ${activity.differentRatingPhotoFiles[pos].size}")
    activity.aViewModel.postReviewCreateInfo(ProjectXInitializedManager.SITE,
        activity.createRequestBody(bindingItem.writeRatingEditText.text.toString()), // Content
        activity.createRequestFileBody(activity.differentRatingPhotoFiles[pos]), // Photo files
        activity.createRequestBody(it.orderNo ?: ""), // OrderNo
        activity.createRequestBody(score.element.toString()), // Score
        activity.createRequestBody(it.subOrderId ?: "")) // SubOrderId
}
