/*
 * Serves a fixed list of recommendation grids to Paging as a single converted page.
 */
package com.dradadex.projectx.item

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dradadex.projectx.model.RecommendsGrid
import com.dradadex.projectx.utils.Utils

class ItemGridRecommendDataSource(private val recommendsGrid: List<RecommendsGrid>) : PagingSource<Int, Any>() {

    private val TAG = ItemGridRecommendDataSource::class.java.simpleName

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Falls back to 1 without an anchor; load ignores the key.
        return state.anchorPosition ?: 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // Null prev and next keys end paging after this one page.
            LoadResult.Page(
                Utils.itemPageGridItemsConvertToHomeRecommendAllItemList(recommendsGrid),
                null, null
            )
        } catch(e: Exception) {
            // Conversion failures surface as an error result.
            LoadResult.Error(e)
        }
    }
}
