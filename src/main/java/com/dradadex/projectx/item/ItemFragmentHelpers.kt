package com.dradadex.projectx.item

import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.dradadex.projectx.model.RecommendCommodity
import com.dradadex.projectx.room_database.XProjFavour
import kotlinx.coroutines.flow.FlowCollector

/** The recommend grid of the page: the second part of rvMain's joined adapter. */
private fun ItemFragment.gridAdapter(): ItemRecommendGridAdapter? =
    (_binding?.rvMain?.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<ItemRecommendGridAdapter>()?.firstOrNull()

suspend fun recommends(fragment: ItemFragment, displayId: String): RecommendCommodity? =
    fragment.fViewModel.getRecommendCommodity(displayId)

suspend fun recommendCustomization(fragment: ItemFragment, displayId: String): RecommendCommodity? =
    fragment.fViewModel.getRecommendCustomizationCommodity(displayId)

/**
 * The action bar fades in as the image viewer scrolls away: percentage is the share of the viewer
 * out of sight (0..1).
 */
fun imageViewerPercentage(percentage: Float, fragment: ItemFragment) {
    fragment._binding?.actionbar?.root?.background?.mutate()?.alpha = (percentage.coerceIn(0f, 1f) * 255).toInt()
}

/** Repaints the grid's favourite icons from the member's favourites. */
fun List<XProjFavour>?.processFavourList(fragment: ItemFragment) {
    fragment.gridAdapter()?.setFavourIds(this.orEmpty().mapNotNull { it.commodityId }.toSet())
}

/** Hands each page of the recommend grid to the page's grid adapter. */
class RecommendsCollector(private val fragment: ItemFragment) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        fragment.gridAdapter()?.submitData(fragment.lifecycle, value)
    }
}
