/*
 * Shows paged search results through PagingDataAdapter, giving every row the same view type,
 * chosen by displayInGridLayoutType, and a row widget picked by isBuy123. The favour ids and the
 * layout flag are adapter state. Changing either through updateFavourList or
 * updateRowItemLayoutType rebinds all loaded rows, so hearts and row types refresh. One scroll
 * listener is registered while the adapter is attached and forwards the offset and scroll
 * direction to the host. sendViewRecommendedItems reads the visible range from the layout manager
 * and peeks at the loaded items without loading pages.
 */
package com.dradadex.projectx.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123ContainerBinding
import com.dradadex.projectx.databinding.RowGridCommodityViewPconeContainerBinding
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.widget.BaseGridCommodityRowView

/**
 * The search results, page by page. In list layout every row is view type 0 (a full-width
 * ListCommodityRowViewNewType); in grid layout rows are type 1, two to a line, in the site's grid row.
 * A tap opens the item; the heart reports to the favour listener; scrolling reports the offset and
 * asks to expand the search bar when scrolling up, collapse it when scrolling down.
 */
class XSearchResultAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val isBuy123: Boolean,
    private val adapterListener: XSearchResultAdapterListener,
    private val favorClickListener: BaseGridCommodityRowView.FavorClickListener,
    private val searchKeyword: String,
    private val dejavuRef: String,
) : PagingDataAdapter<XProjSearchResultDataCommodity, RecyclerView.ViewHolder>(SearchedCommoditiesDiffCallback()) {

    /**
     * The host implements these; scrollListener below calls doExpandSearchBar and
     * onSearchResultRvScrolled.
     */
    interface XSearchResultAdapterListener {
        fun doExpandSearchBar(isExpand: Boolean)
        fun onSearchResultRvScrolled(verticalOffset: Int)
        fun onFirstItemScrolled(offset: Float)
    }

    /**
     * Starts in grid. Only updateRowItemLayoutType changes it, and getItemViewType reads it for
     * every position.
     */
    var displayInGridLayoutType: Boolean = true
        private set
    /**
     * Filled by updateFavourList; a row's heart is set when its displayId is in this set.
     */
    private var favourIds: Set<String> = emptySet()
    /**
     * Read only by sendViewRecommendedItems to send "searchHint" instead of "search"; setting it
     * does not rebind any row.
     */
    private var isHintTextShow = false

    /**
     * Keeps the row widget apart from the root because in grid layouts the widget sits inside a
     * container whose root is the view RecyclerView holds.
     */
    class RowViewHolder(val row: BaseGridCommodityRowView<*>, root: android.view.View) : RecyclerView.ViewHolder(root)

    /**
     * Null commodityIds are dropped and duplicates collapse into the set; then every loaded row is
     * rebound so its heart follows the new set.
     */
    fun updateFavourList(list: List<XProjFavour>) {
        favourIds = list.mapNotNull { it.commodityId }.toSet()
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * An unchanged value returns early and skips the full rebind; otherwise the rebind makes
     * RecyclerView ask getItemViewType again and create holders of the new type.
     */
    fun updateRowItemLayoutType(displayInGrid: Boolean) {
        if (displayInGridLayoutType == displayInGrid) return
        displayInGridLayoutType = displayInGrid
        notifyItemRangeChanged(0, itemCount)
    }

    /** True while the results are not matches of the keyword but suggestions instead. */
    fun updateIsHintTextShow(show: Boolean) {
        isHintTextShow = show
    }

    /**
     * The same type for all positions: 0 for list, 1 for grid, matching the two branches of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (displayInGridLayoutType) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val root = inflater.inflate(R.layout.row_search_result_list_item, parent, false)
            return RowViewHolder(root.findViewById(R.id.listCommodityRowView), root)
        }
        // Every type other than 0 is a grid row; its container binding depends on isBuy123.
        return if (isBuy123) {
            RowGridCommodityViewBuy123ContainerBinding.inflate(inflater, parent, false).let { RowViewHolder(it.gridCommodityRowView, it.root) }
        } else {
            RowGridCommodityViewPconeContainerBinding.inflate(inflater, parent, false).let { RowViewHolder(it.gridCommodityRowView, it.root) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a placeholder that is not yet loaded, returns without binding.
        val commodity = getItem(position) ?: return
        val row = (holder as? RowViewHolder)?.row ?: return
        row.setData(commodity, position, favorClickListener)
        // A commodity with no displayId never matches, because the set holds no nulls.
        row.setFavorIcon(commodity.displayId in favourIds)
        // The handler is replaced on each bind. The deeplink is the site's prefix string plus
        // displayId, and the tracking name carries the position, e.g. position 3 gives
        // "a_search_product_3".
        holder.itemView.onSingleClick(lifecycleScope) { view ->
            val prefix = view.context.getString(if (isBuy123) R.string.deeplink_buy123_prefix else R.string.deeplink_pcone_prefix)
            DeeplinkHandler.goHandleDeeplink(view.context, prefix + commodity.displayId, "a_search_product_$position")
        }
    }

    /**
     * One instance, so attaching can remove it before adding it, and detaching removes the same
     * object.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Reports the total pixel offset from the top on every scroll callback, including ones
            // with dy 0.
            adapterListener.onSearchResultRvScrolled(recyclerView.computeVerticalScrollOffset())
            // A dy of 0 changes nothing; only real movement expands or collapses the bar.
            if (dy > 0) adapterListener.doExpandSearchBar(false) else if (dy < 0) adapterListener.doExpandSearchBar(true)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing first stops the listener from being added twice when the adapter is attached
        // again.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /** Reports the rows on screen as seen recommendations of this search. */
    fun sendViewRecommendedItems(layoutManager: LinearLayoutManager?) {
        // A null layout manager returns. An empty list gives position -1, which the next check
        // catches.
        val first = layoutManager?.findFirstVisibleItemPosition() ?: return
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first || itemCount == 0) return
        // last is clamped to itemCount - 1. peek does not start page loads, and the nulls it
        // returns for unloaded rows are dropped. Example: first 4, last 9, itemCount 8 gives
        // positions 4..7.
        val shown = (first..minOf(last, itemCount - 1)).mapNotNull { peek(it) }
        if (shown.isEmpty()) return
        // Tracking ids and displayIds are joined with commas. contents carries the first visible
        // position, not a count.
        FunctionalByPageTracking.sendViewRecommendedItems(
            page = "search",
            type = if (isHintTextShow) "searchHint" else "search",
            commodity = shown.mapNotNull { it.tracking?.trackingId }.joinToString(","),
            sku = shown.mapNotNull { it.displayId }.joinToString(","),
            contents = first.toString(),
            keyword = searchKeyword,
            ref = dejavuRef
        )
    }
}
