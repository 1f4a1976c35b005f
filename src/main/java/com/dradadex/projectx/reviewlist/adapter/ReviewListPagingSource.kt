/*
 * Loads pages of a product's reviews from ApiRepository for Paging, using the page number as a
 * string key and paging forward only. Each load gives every image a running index across this
 * source's loads and tags it with its page number. Each load also records the total image count
 * from the response.
 */
package com.dradadex.projectx.reviewlist.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.utils.XLog

class ReviewListPagingSource(
    val productId: String,
    val pageSize: String,
    val currentPage: Int,
    val sorting: String,
    val direction: String,
    val filter: String
) : PagingSource<String, CommodityReview_Review>() {
    private val TAG = ReviewListPagingSource::class.java.simpleName

    /**
     * Page number of the latest load; the first log line in load reads it before it is reassigned.
     */
    var currentIndex = 0
    /**
     * Running image counter kept across loads, so indexes continue from page to page: 3 images on
     * the first page get 0 to 2, and the next page starts at 3.
     */
    var fetchedImageCount = 0

    override val keyReuseSupported: Boolean
        get() = true

    /**
     * The page around the anchor is one less than its nextKey, so nextKey "5" refreshes from "4".
     * A last page has a null nextKey, which gives a null refresh key, and load then falls back to
     * currentPage.
     */
    override fun getRefreshKey(state: PagingState<String, CommodityReview_Review>): String? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.nextKey?.toIntOrNull()?.minus(1)?.toString()
        }
    }

    /**
     * Every load overwrites this with the response's images count, or with "0" when that count is
     * absent.
     */
    var totalImagesCount = "0"

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CommodityReview_Review> {
        try {
            XLog.d(
                "MonitorReviewData777",
                "load: currentPage=${currentPage}, currentIndex=${currentIndex}, params.key=${params.key}"
            )
            // A null or blank key, as on the first load, starts at currentPage; a non-numeric key
            // throws and is returned as LoadResult.Error.
            currentIndex = if (params.key.isNullOrBlank())currentPage else params.key!!.toInt()
            val reviews = ApiRepository.getCommodityReviewListData(
                productId, pageSize, currentIndex.toString(),
                sorting, direction, filter
            )
            XLog.d(
                "MonitorReviewData",
                "load: currentIndex=${currentIndex}, filter=${reviews.data?.paging?.filter}, currentPage=${reviews.data?.paging?.currentPage} ,reviews.data?.paging?.totalReviews=${reviews.data?.paging?.totalReviews}"
            )
            reviews.data?.reviews?.forEach { review ->
                review.images?.forEach {
                    XLog.e(
                        "MonitorClickedImage",
                        "fetchedImageCount=${fetchedImageCount}, review.id=${review.id} imgUrl=${it.large}"
                    )
                    it.imageIndex = fetchedImageCount
                    it.pageNumber = currentIndex
                    fetchedImageCount++
                }
            }
            totalImagesCount = reviews.data?.info?.imagesCount?.toString() ?: "0"
            // A missing or empty review list returns an empty page with a null nextKey, which ends
            // paging; otherwise the next key is the following page number, so "2" leads to "3".
            return LoadResult.Page(
                data = if (!reviews.data?.reviews.isNullOrEmpty()) reviews.data!!.reviews!! else ArrayList(),
                prevKey = null,
                nextKey = if (reviews.data?.reviews?.isEmpty() == false) (currentIndex + 1).toString() else null
            )
        } catch (e: Exception) {
            XLog.e("MonitorReviewData", "ReviewListPagingSource, e : $e")
            return LoadResult.Error(e)
        }
    }
}
