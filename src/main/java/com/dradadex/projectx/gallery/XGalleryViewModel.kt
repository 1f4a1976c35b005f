/*
 * Holds the state of a review image gallery: the clicked image, the page, the filter, the product
 * ids and several LiveData holders that are each created on first access. Review images come from
 * a Paging 3 Pager, and its source factory records each new ReviewImageDataPagingSource in
 * pagingSource. Liking a review goes through setLikeOrUnlikeReview, which sends a tracking event,
 * writes the like state to the local review repository on the IO dispatcher, calls doLikeReview,
 * and writes the opposite state back when that call returns null. A like tapped before login is
 * stored with onLikeReviewClickedButNotLoginYet, so that the one-argument setLikeOrUnlikeReview
 * can reuse the stored review index later.
 */
package com.dradadex.projectx.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.gallery.adapter.ReviewImageDataPagingSource
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReviewsInfo
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.model.ReviewLikeUnlikeResponse
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.room_database.repo.ReviewRepository
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class XGalleryViewModel: BaseViewModel() {
    var clickedImageIndex = 0

    var currentPage: Int = 1
        private set

    /**
     * A null page falls back to 1, so currentPage is never null and starts at 1.
     */
    fun setCurrentPage(currentPage: Int?) {
        this.currentPage = currentPage ?: 1
    }

    /**
     * The setter turns null into an empty string, so reads never give null even though the type
     * allows it.
     */
    var clickedImageId: String? = ""
        set(clickedImageId) {
            field = clickedImageId?: ""
        }

    private var pagingSource: ReviewImageDataPagingSource? = null
    /**
     * Null is replaced by "all", the same value the property starts with.
     */
    var selectedFilterType: String? = "all"
        set(selectedFilterType) {
            field = selectedFilterType?: "all"
        }

    var reviewInfo: CommodityReviewsInfo? = null

    var productContractId: String? = null
    var productDisplayId: String? = null

    var totalImageCount: String = "0"
    private lateinit var imageUrlListLiveData: MutableLiveData<XGalleryDataXImageViewer>
    /**
     * The backing field is created on the first read, so observers and
     * setCommodityImageUrlListLiveData always share one instance.
     */
    val commodityImageUrlListLiveData: MutableLiveData<XGalleryDataXImageViewer>
        get()
        {
            if (!this::imageUrlListLiveData.isInitialized) {
                imageUrlListLiveData = MutableLiveData()
            }
            return imageUrlListLiveData
        }

    fun setCommodityImageUrlListLiveData(viewer: XGalleryDataXImageViewer?) {
        // A null viewer is ignored, so the last posted viewer stays visible instead of being
        // cleared.
        if (viewer != null) {
            commodityImageUrlListLiveData.value = viewer
        }
    }

    var xGalleryFragmentImageList: ArrayList<String>? = null
    var xGalleryFragmentNameList: ArrayList<String>? = null

    /**
     * Keeps the review index and the pending like so they can be replayed after login. No method
     * in this class clears clickedReviewAction, so reviewLikeAction keeps returning it.
     */
    fun onLikeReviewClickedButNotLoginYet(clickedReviewIndex: Int, lastClickedLikeActionButNotLoginYet: PendingActionsDoReviewLike) {
        setClickedReviewIndex(clickedReviewIndex)
        this.clickedReviewAction = lastClickedLikeActionButNotLoginYet
    }

    private lateinit var currentVisibleReviewLiveData: MutableLiveData<XGalleryReviewItem>
    fun getCurrentVisibleReviewLiveData(): MutableLiveData<XGalleryReviewItem> {
        if (!this::currentVisibleReviewLiveData.isInitialized) {
            currentVisibleReviewLiveData = MutableLiveData()
        }
        return currentVisibleReviewLiveData
    }

    fun setCurrentVisibleReviewLiveData(xGalleryReviewItem: XGalleryReviewItem?) {
        getCurrentVisibleReviewLiveData().value = xGalleryReviewItem
    }

    private lateinit var positionTextLiveData: MutableLiveData<String>
    fun getPositionTextLiveData(): MutableLiveData<String> {
        if (!this::positionTextLiveData.isInitialized) {
            positionTextLiveData = MutableLiveData()
        }
        return positionTextLiveData
    }

    /**
     * As with the other setters here, assigning value goes through LiveData.setValue, which must
     * run on the main thread.
     */
    fun setPositionTextLiveData(positionText: String) {
        getPositionTextLiveData().value = positionText
    }

    private lateinit var reviewItemListLiveData: MutableLiveData<List<XGalleryReviewItem>>
    fun getReviewItemListLiveData(): MutableLiveData<List<XGalleryReviewItem>> {
        if (!this::reviewItemListLiveData.isInitialized) {
            reviewItemListLiveData = MutableLiveData()
        }
        return reviewItemListLiveData
    }

    /**
     * This writes the lateinit field without the lazy getter, so getReviewItemListLiveData must
     * have been called first or Kotlin throws UninitializedPropertyAccessException.
     */
    fun setReviewItemListLiveData(list: List<XGalleryReviewItem>?) {
        reviewItemListLiveData.value = list
    }

    private lateinit var visiblePositionLiveData: MutableLiveData<Int>
    fun getVisiblePositionLiveData(): MutableLiveData<Int> {
        if (!this::visiblePositionLiveData.isInitialized) {
            visiblePositionLiveData = MutableLiveData()
        }
        return visiblePositionLiveData
    }

    fun setVisiblePositionLiveData(idx: Int) {
        // Negative indexes are clamped, so -1 is posted as 0 and 5 is posted as 5.
        getVisiblePositionLiveData().value = if (idx < 0) 0 else idx
    }

    /**
     * Returns null only while no list has been posted. Otherwise idx must be within 0 until
     * list.size, or list[idx] throws IndexOutOfBoundsException. This read also needs the lateinit
     * list holder to exist already.
     */
    fun getImageIdByIndexInLazyLoadingList(idx: Int): String? {
        return if (reviewItemListLiveData.value==null) {
            null
        } else {
            val list = reviewItemListLiveData.value as List<XGalleryReviewItem>
            list[idx]?.imageId
        }
    }

    // Position of the item with the given image id, 0 if not found
    fun getIndexValueForHeaderByImageId(imageId: String?): Int {
        // The scan is linear and returns the first match, so with duplicate image ids the earlier
        // index wins. A result of 0 cannot be told apart from a real match on the first item.
        val list = reviewItemListLiveData.value
        if (list != null && imageId != null) {
            list.forEachIndexed { index, item ->
                if (item.imageId == imageId) {
                    return index
                }
            }
        }
        return 0
    }

    fun getReviewImagesLiveData (productId:  String,
                                  pageSize:    Int,
                                  page:        Int,
                                  sorting:     String,
                                  direction:   String,
                                  filter:      String,
                                  clickedImageId: String,
                                  initialReviewInfo: CommodityReviewsInfo?):
            LiveData<PagingData<XGalleryReviewItem>> {
        // This instance is assigned right away, but the Pager below builds its own sources, and
        // the factory replaces this reference once paging starts.
        pagingSource = ReviewImageDataPagingSource(productId,
                                                   pageSize.toString(),
                                                   page,
                                                   sorting,
                                                   direction,
                                                   filter,
                                                   clickedImageId,
                                                   initialReviewInfo)

        // With pageSize 20 the first load asks for 22 items, and later loads ask for 20. A
        // prefetchDistance of 1 requests the next page only when the list is one item from its
        // end. The factory runs again whenever the Pager needs a fresh source, for example after
        // invalidation, and also keeps pagingSource pointing at the newest one.
        return Pager(
            config = PagingConfig(pageSize = pageSize, prefetchDistance = 1, enablePlaceholders = true, initialLoadSize = pageSize + 2),
            initialKey = null,
            pagingSourceFactory = {
                ReviewImageDataPagingSource(productId, pageSize.toString(), page, sorting, direction,
                    filter, clickedImageId, initialReviewInfo).also { pagingSource = it }
            }
        ) .liveData
    }

    /**
     * Null ids and site become empty strings before the request. Both a failed response and a
     * thrown exception hide the loading state, report the error and return null. The caller treats
     * that null as the signal to revert the stored like.
     */
    suspend fun doLikeReview(reviewId: String?, action: Boolean, commodityId: String?, site: String?): ReviewLikeUnlikeResponse? {
        try {
            val reviewActionResponse = ApiRepository.postReviewLike(reviewId.orEmpty(), action, commodityId.orEmpty(), site.orEmpty())

            if (reviewActionResponse.isSuccess) {
                return reviewActionResponse.data
            } else {
                hideLoading()
                showToastOrAlert(reviewActionResponse)
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }

        return null
    }

    private lateinit var isLoginLiveData: MutableLiveData<Boolean>
    fun getIsLoginLiveData(): MutableLiveData<Boolean> {
        if (!this::isLoginLiveData.isInitialized) {
            isLoginLiveData = MutableLiveData()
        }
        return isLoginLiveData
    }

    /**
     * Exposes the login state through the lazily created holder shared with getIsLoginLiveData.
     */
    fun setIsLoginLiveData(isLogin: Boolean) {
        getIsLoginLiveData().value = isLogin
    }

    private var clickedReviewIndex: Int = 0
    private var clickedReviewAction: PendingActionsDoReviewLike? = null
    val reviewLikeAction: PendingActionsDoReviewLike?
        get() = clickedReviewAction

    fun setLikeOrUnlikeReview(lastClickedLikeAction: PendingActionsDoReviewLike) {
        // Uses the index saved by onLikeReviewClickedButNotLoginYet. It stays 0 if that was never
        // called.
        setLikeOrUnlikeReview(clickedReviewIndex, lastClickedLikeAction)
    }

    private fun setClickedReviewIndex(clickedReviewIdx: Int) {
        clickedReviewIndex = clickedReviewIdx
    }

    private fun setLikeOrUnlikeReview(clickedReviewIdx: Int, lastClickedLikeAction: PendingActionsDoReviewLike) {
        XLog.w("doLikeReview", "reviewId=${lastClickedLikeAction.reviewId} " +
                ",doLike=${lastClickedLikeAction.doLike}, displayId=$productDisplayId" +
                ", contractId=${lastClickedLikeAction.displayId}"
        )

        if (lastClickedLikeAction.doLike) {
            // The tracking label carries the review index, so index 3 gives "a_itemRating_3". A
            // like and an unlike send different events with the same label.
            ItemTrackingManager.sendClickToVote(lastClickedLikeAction.reviewId, lastClickedLikeAction.displayId, "itemRating", "a_itemRating_$clickedReviewIdx")
        } else {
            ItemTrackingManager.sendClickToUnVote(lastClickedLikeAction.reviewId, lastClickedLikeAction.displayId, "itemRating", "a_itemRating_$clickedReviewIdx")
        }

        // The local database is updated before the request is sent, so the stored like state
        // changes before the result is known; it is set back if the request fails.
        viewModelScope.launch(Dispatchers.IO) {
            val reviewRepo: ReviewRepository = PersistentDbRepository.reviewRepo
            val reviewId = lastClickedLikeAction.reviewId
            val displayId = lastClickedLikeAction.displayId
            // Without a cookie manager the like is stored under an empty user id.
            val uId = ProjectXInitializedManager.xCookieManager?.uId ?: ""
            val site = ProjectXInitializedManager.SITE
            val doLike = lastClickedLikeAction.doLike
            reviewRepo.setLikeThisReview (reviewId, displayId, uId, site, doLike)
            // The async block is awaited at once, so the request runs in sequence inside this
            // coroutine. The result is only checked after the optimistic database write has
            // finished.
            val reviewActionResponse = async {
                doLikeReview(lastClickedLikeAction.reviewId,
                    lastClickedLikeAction.doLike,
                    lastClickedLikeAction.displayId,
                    lastClickedLikeAction.contractId)
            } .await()
            // A null response means the request failed, so the opposite of doLike is written back
            // and the stored state returns to what it was before the tap.
            if (reviewActionResponse != null) {
                XLog.d("doLikeReview", "reviewActionResponse.count=" + reviewActionResponse.count)
            } else {
                reviewRepo.setLikeThisReview (reviewId, displayId, uId, site, !doLike)
            }
        }
    }
}
