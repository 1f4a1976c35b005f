/*
 * Pages of recommended commodities arrive as PagingData and are drawn into product cards; DIFF
 * matches cards by displayId, so a new page only touches rows that changed. favourIds is state
 * read at every bind and replaced by setFavourIds, which rebinds all rows. sendViewRecommend works
 * apart from binding, turning the grid's visible positions into tracking of the cards on screen.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowRecommendProductBinding
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.Utils

/**
 * The "recommended for you" grid under the item page's modules (two per row), fed page by page
 * through RecommendsCollector. A row the member likes is shown selected (setFavourIds); a tap opens
 * the commodity's page.
 */
class ItemRecommendGridAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listener: ItemViewActionListener
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as? HomeRecommendAllItem)?.item?.displayId == (newItem as? HomeRecommendAllItem)?.item?.displayId

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }

    /**
     * Empty until the first setFavourIds call, so no card starts selected.
     */
    private var favourIds: Set<String> = emptySet()

    class ViewHolder(val binding: RowRecommendProductBinding) : RecyclerView.ViewHolder(binding.root)

    fun setFavourIds(ids: Set<String>) {
        favourIds = ids
        // Every row is rebound, because the selected state of any card may have changed.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(RowRecommendProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows that are not a HomeRecommendAllItem, or not loaded yet, are not bound.
        val commodity = (getItem(position) as? HomeRecommendAllItem)?.item ?: return
        val binding = (holder as? ViewHolder)?.binding ?: return
        binding.recommendProductName.text = commodity.name
        // The wording's display price is shown first; the raw price is the fallback.
        binding.recommendProductPrice.text = commodity.wordings?.primary?.displayPrice ?: commodity.price
        // Uses the small image first, otherwise the first detail image.
        Glide.with(holder.itemView).load(commodity.images?.small ?: commodity.images?.details?.firstOrNull())
            .placeholder(R.drawable.ic_item_placeholder).into(binding.recommendProductImage)
        // A card is selected when the member has its displayId among the favourites.
        holder.itemView.isSelected = commodity.displayId in favourIds
        holder.itemView.setOnClickListener {
            // For example, displayId "A1" gives the deeplink prefix followed by "sku/A1", and the
            // fourth card (position 3) sends the ref "a_item_gridRecommend_3".
            val link = Utils.getDeeplinkPrefix(it.context) + "sku/" + commodity.displayId
            listener.onItemViewAction(ItemViewAction.RecommendItemClick(link, "a_item_gridRecommend_$position"))
        }
    }

    /**
     * Reports the grid rows on screen as seen. offset is the number of rows above the grid in the
     * joined list (the page's modules).
     */
    fun sendViewRecommend(
        isSearch: Boolean, keyword: String?, page: String, appLink: String?, sectionIndex: Int, offset: Int,
        manager: GridLayoutManager?
    ) {
        // Converts list positions to grid positions: with offset 14 and rows 10..20 visible, first
        // becomes max(10 - 14, 0) = 0 and last becomes 6. A null manager sends nothing.
        val first = ((manager?.findFirstVisibleItemPosition() ?: return) - offset).coerceAtLeast(0)
        val last = manager.findLastVisibleItemPosition() - offset
        // Nothing is sent when the grid is empty or only module rows are visible: offset 14 with
        // rows 2..8 visible gives first 0 and last -6.
        if (last < first || itemCount == 0) return
        // peek reads loaded items without triggering a page load, and the end is clamped to
        // itemCount - 1.
        val shown = (first..minOf(last, itemCount - 1)).mapNotNull { (peek(it) as? HomeRecommendAllItem)?.item }
        if (shown.isEmpty()) return
        // Tracking ids and displayIds are sent as comma-joined lists in screen order; a card
        // missing one is left out of that list only.
        FunctionalByPageTracking.sendViewRecommendedItems(
            page = page,
            type = if (isSearch) "search" else "gridRecommendSimilarity",
            commodity = shown.mapNotNull { it.tracking?.trackingId }.joinToString(","),
            sku = shown.mapNotNull { it.displayId }.joinToString(","),
            contents = sectionIndex.toString(),
            url = appLink,
            keyword = keyword
        )
    }
}
