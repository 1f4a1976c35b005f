/*
 * Loads pages of review images for the gallery pager, with page numbers carried as string keys.
 * load resolves the page number from the key, falling back to the currentPage given at
 * construction. It takes reviews either from the reviewInfo passed in or from ApiRepository, and
 * flattens every image of every review into one XGalleryReviewItem. The previous key counts down
 * to page 1. A next key is produced only when an API response had reviews, so a preloaded
 * reviewInfo yields a single page. getRefreshKey maps the anchor back to a page key and defaults
 * to "1".
 */
package com.dradadex.projectx.gallery.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CommodityReview
import com.dradadex.projectx.model.CommodityReview_Review
import com.dradadex.projectx.model.CommodityReviewsInfo
import com.dradadex.projectx.model.XGalleryReviewItem
import com.dradadex.projectx.utils.XLog

internal class ReviewImageDataPagingSource(
    val productId: String,
    val pageSize: String,
    var currentPage: Int,
    val sorting: String,
    val direction: String,
    val filter: String,
    val clickedImageId: String,
    val reviewInfo: CommodityReviewsInfo?
) : PagingSource<String, XGalleryReviewItem>() {
    private val tag = ReviewImageDataPagingSource::class.java.simpleName

    /**
     * Left false so the Paging library does not accept the same key for consecutive loads of this
     * source.
     */
    override val keyReuseSupported: Boolean = false
    /**
     * Starts at currentPage and is overwritten by each non-blank key, so it keeps the last loaded
     * page across loads of this instance.
     */
    var pageNumber = currentPage

    private fun getGalleryImageList(
        reviewListData: List<CommodityReview_Review>?,
        params: LoadParams<String>
    ): ArrayList<XGalleryReviewItem> {
        val reviewImageList: ArrayList<XGalleryReviewItem> = arrayListOf()
        // A null review list gives an empty result, and a review without images contributes no
        // items.
        reviewListData?.forEach { review ->
            review.images?.forEach { image ->
                XLog.i(tag, "load, image.large=${image.large}")
                // The item records its page as the numeric key, or null on an initial load that
                // has no key.
                reviewImageList.add(
                    XGalleryReviewItem(
                        image.id,
                        review.id,
                        review.userName,
                        review.userImage,
                        review.createTime,
                        image.large,
                        review.comment,
                        review.rating,
                        review.likesCount,
                        params.key?.toInt(), //page
                        review.imageFrames ?: emptyList()
                    )
                )
            }
        }
        return reviewImageList
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, XGalleryReviewItem> {
        try {
            XLog.d(
                tag,
                "load params.key=${params.key} ,currentPage=$currentPage" +
                        " ,pageNumber=$pageNumber, clickedImageId=$clickedImageId"
            )

            // toInt throws on a non-numeric key; the catch below turns that into LoadResult.Error.
            if (params.key.isNullOrBlank() == false) {
                params.key?.let { pageNumber = it.toInt() }
            }
            val reviewImageList = arrayListOf<XGalleryReviewItem>()
            var commodityDataReviewResponse: BaseResponse<CommodityReview>? = null
            if (reviewInfo != null) {
                // Use the reviewInfo passed initially instead of loading from the API
                XLog.d(tag, "list.isNullOrEmpty() == false")
                reviewImageList.addAll(getGalleryImageList(reviewInfo.reviews, params))
            } else {
                XLog.d(tag, "list.isNullOrEmpty() == false ELSE")

                commodityDataReviewResponse = ApiRepository.getCommodityReviewListData(
                    productId, pageSize, pageNumber.toString(), sorting, direction, filter
                )

                reviewImageList.addAll(
                    getGalleryImageList(commodityDataReviewResponse?.data?.reviews, params)
                )
            }

            // Example: key "3" gives pageKey 3 and prevKey "2"; no key with pageNumber 1 gives
            // pageKey 1 and prevKey null.
            val pageKey = params.key?.toInt() ?: pageNumber
            val prevKey = if (pageKey > 1) {
                (pageKey - 1).toString()
            } else
                null

            // Only the API branch can continue paging: page 3 with reviews gives "4", while an
            // empty page ends it.
            val nextKey = if (commodityDataReviewResponse?.data?.reviews?.isNotEmpty() == true)
                (pageKey + 1).toString() else null
            XLog.i(
                tag, "before LoadResult, prevKey=${prevKey} ,nextKey=${nextKey} , reviewImageList: ${reviewImageList}"
            )
            return LoadResult.Page(
                data = reviewImageList,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            XLog.e(tag, "e : $e")
            // Any failure, network or parsing, becomes an error result for the Paging library to
            // surface instead of a crash.
            return LoadResult.Error(e)
        }
    }

    /**
     * Example: a closest page with prevKey "2" gives "3"; with no prevKey but nextKey "4" it also
     * gives "3"; no anchor or no page falls back to "1".
     */
    override fun getRefreshKey(state: PagingState<String, XGalleryReviewItem>): String? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.toInt()?.plus(1)?.toString()
                    ?: page.nextKey?.toInt()?.minus(1)?.toString()
            }
        } ?: "1"
    }
}
