/*
 * Loads the personalised feed for one device hash, one numbered page per call. An answer that is
 * not a success, or a thrown exception, becomes LoadResult.Error.
 */
package com.dradadex.projectx.home

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.HomeRecommendAllItem

/**
 * The personalised recommendations (GET recommend/advanced) page by page, from page 1, for one
 * device; an empty page ends the list.
 */
class RecommendItemDataPageSource(private val deviceHash: String) : PagingSource<Int, HomeRecommendAllItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeRecommendAllItem> {
        val page = params.key ?: 1
        return try {
            val response = ApiRepository.getHomeRecommendCommodity(deviceHash, page)
            if (!response.isSuccess) return LoadResult.Error(IllegalStateException(response.errMsg ?: response.errCode))
            val items = response.data?.items.orEmpty()
            // Page 1 has no previous key, and an empty page has no next key, which stops further
            // appends.
            LoadResult.Page(items, if (page > 1) page - 1 else null, if (items.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, HomeRecommendAllItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
}
