/*
 * Applies a review like or unlike locally first, then through doLikeReview, and finally clears the
 * pending reviewLikeAction.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun ItemFragmentViewModel.setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
    coroutineScope {
        // Falls back to an empty uId when xCookieManager is null.
        PersistentDbRepository.reviewRepo.setLikeThisReview(action.reviewId, action.displayId,
            ProjectXInitializedManager.xCookieManager?.uId ?: "",
            ProjectXInitializedManager.SITE, action.doLike)
        // Awaited at once, so this runs in order; a null response is skipped.
        val reviewActionResponse = async { doLikeReview(action.reviewId, action.doLike,
            action.displayId, action.contractId)}
        reviewActionResponse.await()?.let { res ->
            XLog.d("doLikeReview", "reviewActionResponse.count=${res.count}")
        }
    }
    // Reached only if nothing above throws.
    reviewLikeAction = null
}
