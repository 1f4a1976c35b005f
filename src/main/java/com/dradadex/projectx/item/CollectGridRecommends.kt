/*
 * Feeds a recommendation grid into an ItemFragment through Paging: a Pager over
 * ItemGridRecommendDataSource emits pages, and RecommendsCollector consumes them.
 */
package com.dradadex.projectx.item

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.dradadex.projectx.model.RecommendsGrid

suspend fun collectGridRecommends(
    recommendsGrid: List<RecommendsGrid>,
    itemFragment: ItemFragment
) {
    // Loads 50 items first and 40 per page after that, and starts the next load once access comes
    // within 14 items of the end.
    Pager(
        config = PagingConfig(
            pageSize = 40,
            prefetchDistance = 14,
            enablePlaceholders = true,
            initialLoadSize = 50
        ),
        initialKey = null,
        pagingSourceFactory = {
            ItemGridRecommendDataSource(recommendsGrid)
        }
    ).flow.collect(
        RecommendsCollector(itemFragment)
    )
}
