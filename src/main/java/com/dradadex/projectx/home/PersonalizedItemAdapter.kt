/*
 * Shows the paged recommendation feed as two kinds of rows and reports taps and seen items.
 * Construction starts a Pager whose pages come from RecommendItemDataPageSource, and each new
 * PagingData goes to submitData. An entry holding a commodity becomes a CommodityHolder and any
 * other entry becomes a BannerHolder. Favourite icons are decided by the id set given to
 * setFavourList. sendViewRecommend takes the outer list's scroll state, layout manager and the
 * count of module rows above this feed.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowGridCommodityViewBuy123ContainerBinding
import com.dradadex.projectx.databinding.RowPersonalizedAdvancedSearchItemBinding
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.BaseGridCommodityRowView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The personalized list under the home modules (GET recommend/advanced, page by page for this
 * device): commodity rows with a favourite toggle, and "advanced" banner rows.
 */
class PersonalizedItemAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listener: HomeViewActionListener?
) : PagingDataAdapter<HomeRecommendAllItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Commodity ids marked as favourite; each commodity row's displayId is checked against this
     * set during bind.
     */
    private var favourIds: Set<String> = emptySet()

    init {
        lifecycleScope.launch {
            // The factory lambda runs for every new PagingSource, so the device_hash cookie is
            // read again on each refresh. collectLatest abandons a submit still running when newer
            // PagingData arrives.
            Pager(PagingConfig(pageSize = 20)) { RecommendItemDataPageSource(deviceHash()) }.flow.collectLatest { submitData(it) }
        }
    }

    private fun deviceHash() =
        ProjectXInitializedManager.xCookieManager?.cookieStore?.cookies?.firstOrNull { it.name == "device_hash" }?.value.orEmpty()

    fun setFavourList(list: List<XProjFavour>?) {
        favourIds = list.orEmpty().mapNotNull { it.commodityId }.toSet()
        // Rebinds every loaded row so that each favourite icon is recomputed from the new set.
        notifyItemRangeChanged(0, itemCount)
    }

    class CommodityHolder(val binding: RowGridCommodityViewBuy123ContainerBinding) : RecyclerView.ViewHolder(binding.root)
    class BannerHolder(val binding: RowPersonalizedAdvancedSearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * peek reads the entry without triggering a page load; view type 0 is a commodity row and 1 is
     * a banner row.
     */
    override fun getItemViewType(position: Int) = if (peek(position)?.item != null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) CommodityHolder(RowGridCommodityViewBuy123ContainerBinding.inflate(inflater, parent, false))
        else BannerHolder(RowPersonalizedAdvancedSearchItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = getItem(position) ?: return
        when (holder) {
            is CommodityHolder -> {
                val commodity = entry.item ?: return
                // Heart taps go to the listener with the commodity and its tapped state; a null
                // commodity from the row view sends nothing.
                holder.binding.gridCommodityRowView.setData(commodity, position, object : BaseGridCommodityRowView.FavorClickListener {
                    override fun onFavorClicked(commodity: BaseListCommodityData?, isFavor: Boolean, position: Int) {
                        commodity ?: return
                        listener?.onHomepageViewAction(HomepageClickAction.ItemFavorClickAction(commodity, isFavor, position))
                    }
                })
                holder.binding.gridCommodityRowView.setFavorIcon(commodity.displayId in favourIds)
                holder.itemView.onSingleClick(lifecycleScope) {
                    listener?.onHomepageViewAction(HomepageClickAction.PersonalizedItemClickAction(commodity.displayId, commodity.sourceSite, position))
                }
            }
            is BannerHolder -> {
                holder.binding.itemImage.setPath(entry.banner?.imageUrl, holder.itemView.context)
                holder.binding.itemName.text = entry.banner?.title ?: entry.banner?.name
                holder.itemView.onSingleClick(lifecycleScope) {
                    listener?.onHomepageViewAction(HomepageClickAction.PersonalizedItemAdvancedClickAction(entry.banner?.link, entry.type, position))
                }
            }
        }
    }

    /**
     * When scrolling stops, reports the personalized commodities on screen as seen recommendations
     * (list positions start after the mainCount module rows).
     */
    fun sendViewRecommend(isVisible: Boolean, url: String?, page: String, keyword: String, newState: Int, mainCount: Int, layoutManager: GridLayoutManager?) {
        // Reports only when the feed is visible, the list has come to rest and a grid layout
        // manager is known.
        if (!isVisible || newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null) return
        // Visible positions belong to the outer list, so subtracting mainCount turns them into
        // feed indexes. Example: positions 5..9 with mainCount 7 give first = max(-2, 0) = 0 and
        // last = 2, so feed entries 0..2 are checked. When only module rows are on screen, last
        // falls below first and nothing is sent.
        val first = (layoutManager.findFirstVisibleItemPosition() - mainCount).coerceAtLeast(0)
        val last = layoutManager.findLastVisibleItemPosition() - mainCount
        if (last < first) return
        // Banner entries and entries not yet loaded drop out here.
        val items = (first..last).mapNotNull { peek(it)?.item }
        if (items.isEmpty()) return
        // Tracking ids and display ids are sent as two comma-joined lists in the same order; a
        // missing id leaves an empty slot.
        FunctionalByPageTracking.sendViewRecommendedItems(page, "product", items.joinToString(",") { it.tracking?.trackingId.orEmpty() },
            items.joinToString(",") { it.displayId.orEmpty() }, "", url, keyword)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HomeRecommendAllItem>() {
            // Identity is the pair of commodity displayId and banner link, so two entries that
            // have neither count as the same item. Content equality uses the model's equals.
            override fun areItemsTheSame(oldItem: HomeRecommendAllItem, newItem: HomeRecommendAllItem) =
                oldItem.item?.displayId == newItem.item?.displayId && oldItem.banner?.link == newItem.banner?.link
            override fun areContentsTheSame(oldItem: HomeRecommendAllItem, newItem: HomeRecommendAllItem) = oldItem == newItem
        }
    }
}
