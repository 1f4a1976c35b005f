/*
 * Holds the state for a paged product review list and sends like and unlike requests for reviews.
 * getReviewListLiveData builds a Pager whose factory reuses the stored ReviewListPagingSource
 * until it is invalid, and the current page and total count are read back from that same source. A
 * like tapped before login is stored by onLikeReviewClickedButNotLoginYet and can be replayed
 * later through the one-argument setLikeOrUnlikeReview, which uses the stored index. Each like
 * call sends tracking, writes the local like state, posts to the server and writes back the
 * opposite state when no response data returns. Both suspend fetchers turn failures into null
 * after hiding loading and reporting the error.
 */
package com.dradadex.projectx.reviewlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.reviewlist.adapter.ReviewListPagingSource
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class XReviewListViewModel: BaseViewModel() {
    /**
     * Set only by onLikeReviewClickedButNotLoginYet, and kept until the next such call replaces
     * it.
     */
    private var clickedReviewAction: PendingActionsDoReviewLike? = null

    /**
     * Created lazily by getIsLoginLiveData, so observers and setters share one instance.
     */
    private var _isLoginLiveData: MutableLiveData<Boolean?>? = null
    private var _reviewDataLiveData: MutableLiveData<CommodityReview?>? = null
    /**
     * Stays -1 until a tap before login is recorded, and the one-argument setLikeOrUnlikeReview
     * puts this value into the tracking label. Without a recorded tap the label becomes
     * "a_itemRating_-1".
     */
    private var clickedReviewIndex: Int = -1
    /**
     * Replaced on each getReviewListLiveData call and whenever the pager factory builds a fresh
     * source, so the page and count getters read whichever source is current.
     */
    var pagingSource: ReviewListPagingSource? = null
    var productDisplayId: String? = null
    var productContractId: String? = null

    fun getClickedReviewIndex(): Int {
        return clickedReviewIndex
    }
    fun getCurrentPage(): Int {
        // Falls back to page 1 before any paging source exists.
        return pagingSource?.currentIndex ?: 1
    }

    fun getReviewLikeAction(): PendingActionsDoReviewLike? {
        return clickedReviewAction
    }

    /**
     * Falls back to the string "0" before any paging source exists.
     */
    fun getTotalReviewCount() = pagingSource?.totalImagesCount ?: "0"

    fun getIsLoginLiveData(): MutableLiveData<Boolean?> {
        // The first call stores the new instance, so every later call returns that same object.
        return _isLoginLiveData ?: MutableLiveData<Boolean?>().also {
            _isLoginLiveData = it
        }
    }

    fun getReviewDataLiveData(): MutableLiveData<CommodityReview?> {
        return _reviewDataLiveData ?: MutableLiveData<CommodityReview?>().also {
            _reviewDataLiveData = it
        }
    }

    fun onLikeReviewClickedButNotLoginYet(clickedReviewIndex: Int, action: PendingActionsDoReviewLike) {
        this.clickedReviewIndex = clickedReviewIndex
        this.clickedReviewAction = action
    }

    fun setIsLoginLiveData(value: Boolean) {
        // setValue must run on the main thread, unlike the postValue used in
        // setReviewDataLiveData.
        getIsLoginLiveData().setValue(value)
    }

    fun setLikeOrUnlikeReview(action: PendingActionsDoReviewLike) {
        // Replays the action stored before login, together with the index recorded with it.
        setLikeOrUnlikeReview(getClickedReviewIndex(), action)
    }

    fun setLikeOrUnlikeReview(reviewIndex: Int, action: PendingActionsDoReviewLike) {
        XLog.w(
            "doLikeReview", "setLikeOrUnlikeReview, clickedReviewIndex=${reviewIndex}" +
                    " ,reviewId=${action.reviewId}" +
                    " ,doLike=${action.doLike}" +
                    ", displayId=${action.displayId}" +
                    ", contractId=${action.contractId}"
        )

        // Tracking is sent before the coroutine starts, so it is recorded even when the request
        // later fails.
        if(action.doLike)
            ItemTrackingManager.sendClickToVote(
                action.reviewId, action.displayId, "itemRating", "a_itemRating_$reviewIndex")
        else
            ItemTrackingManager.sendClickToUnVote(
                action.reviewId, action.displayId, "itemRating", "a_itemRating_$reviewIndex")

        viewModelScope.launch(Dispatchers.IO) {
            // The local like state is written before the server request and is reverted below
            // if the request fails or returns null.
            PersistentDbRepository.reviewRepo.setLikeThisReview(
                reviewId = action.reviewId,
                displayId = action.displayId,
                uid = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                siteType = ProjectXInitializedManager.SITE,
                doLike = action.doLike
            )
            // This is awaited at once, so the request runs after the local write within the same
            // IO coroutine. The response is logged, and a null one reverts the local write.
            val deferredResponse: Deferred<ReviewLikeUnlikeResponse?> =
                async {
                    doLikeReview(
                        action.reviewId,
                        action.doLike,
                        action.displayId,
                        action.contractId
                    )
                }
            val reviewActionResponse = deferredResponse.await()
            reviewActionResponse?.let { XLog.d("doLikeReview", "reviewActionResponse.count=${it.count}") }
            // For example, doLike=true first stores the review as liked. If doLikeReview returns
            // null because of a non-success status or an exception, the state is written back as
            // not liked.
            if (reviewActionResponse == null) {
                PersistentDbRepository.reviewRepo.setLikeThisReview(
                    reviewId = action.reviewId,
                    displayId = action.displayId,
                    uid = ProjectXInitializedManager.xCookieManager?.uId ?: "",
                    siteType = ProjectXInitializedManager.SITE,
                    doLike = !action.doLike
                )
            }
        }
    }

    /**
     * The outer try catches failures from the request call, and the inner one catches failures
     * while reading the response. Both hide loading, pass the exception to handleException and
     * return null. A non-success response also returns null, after showToastOrAlert.
     */
    suspend fun doLikeReview(reviewId: String?, doLike: Boolean, displayId: String?, contractId: String?): ReviewLikeUnlikeResponse? {

        return try {
            ApiRepository.postReviewLike(reviewId.orEmpty(), doLike, displayId.orEmpty(), contractId.orEmpty()).let { response ->
                try {
                    when {
                        response.isSuccess -> response.data
                        else -> null.also {
                            hideLoading()
                            showToastOrAlert(response)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    hideLoading()
                    handleException(e)
                    null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * Handles errors the same way as doLikeReview. Only displayId is defaulted with orEmpty, while
     * the header values are passed on as nullable.
     */
    suspend fun getCommodityReviewListData(
        displayId: String?,
        headerLimit: String?,
        headerOffset: String?,
        headerSortColumn: String?,
        headerSortOrder: String?,
        headerFilter: String?
    ): CommodityReview? {
        return try {
            ApiRepository.getCommodityReviewListData(displayId.orEmpty(), headerLimit, headerOffset, headerSortColumn, headerSortOrder, headerFilter).let { response ->
                try {
                    when {
                        response.isSuccess -> response.data
                        else -> null.also {
                            hideLoading()
                            showToastOrAlert(response)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    hideLoading()
                    handleException(e)
                    null
                }
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }
    }

    /**
     * A new source is stored before the Pager exists, so getCurrentPage and getTotalReviewCount
     * reflect it before the first load. With pageSize 10, the first load asks for 15 items and
     * later loads for 10. The next page is fetched when 6 items remain.
     */
    fun getReviewListLiveData(productId: String, pageSize: Int, index: Int, sorting: String, direction: String, filter: String): Flow<PagingData<CommodityReview_Review>> {
        pagingSource =
            ReviewListPagingSource(productId, pageSize.toString(), index, sorting, direction, filter)
        // The factory hands the stored source to the Pager while it is still valid. Once that
        // source is invalidated, the factory builds a new one with the same arguments and stores
        // it.
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = 6,
                initialLoadSize = pageSize + 5,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                pagingSource?.takeUnless { it.invalid }
                    ?: ReviewListPagingSource(productId, pageSize.toString(), index, sorting, direction, filter)
                        .also { pagingSource = it }
            }
        ).flow
    }

    fun setReviewDataLiveData(commodityReview: CommodityReview?) {
        // Null input is ignored, so observers keep the last data. postValue lets this be called
        // from background threads.
        commodityReview?.let { getReviewDataLiveData().postValue(commodityReview) }
    }
}
