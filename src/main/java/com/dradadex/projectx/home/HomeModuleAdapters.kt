/*
 * The home modules' lists, built on one generic adapter. HomeListAdapter inflates a row binding
 * through the given inflate function and hands each non-null entry to the subclass's bind. On a
 * tap it asks action for a HomepageClickAction and sends it to listener. Most subclasses fill the
 * image, name and price through showRow and build their action from the entry's link or display id
 * plus its position. PremiumCommodityAdapter differs by having an endless item count. The two
 * theme adapters nest a fresh HomeListAdapter in each row for the theme's commodities, and those
 * taps also carry the theme row's position.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.databinding.RowLimitedCampaignNorItemBinding
import com.dradadex.projectx.databinding.RowLimitedCampaignSpHomeItemBinding
import com.dradadex.projectx.databinding.RowMainBranchSaleItemPxBinding
import com.dradadex.projectx.databinding.RowMainCurationThemesCommoditiesListBinding
import com.dradadex.projectx.databinding.RowMainCurationThemesListCommodityBinding
import com.dradadex.projectx.databinding.RowMainHotItemPxBinding
import com.dradadex.projectx.databinding.RowMainLightThemesCommoditiesListBinding
import com.dradadex.projectx.databinding.RowMainLightThemesListCommodityBinding
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemBinding
import com.dradadex.projectx.databinding.RowPremiumCommodityBinding
import com.dradadex.projectx.databinding.RowXHotCategoryBinding
import com.dradadex.projectx.databinding.RowXHotSearchBinding
import com.dradadex.projectx.databinding.RowXPremiumMerchantBinding
import com.dradadex.projectx.model.CurationTheme
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.model.HotCategoryCommodity
import com.dradadex.projectx.model.HotSearchData
import com.dradadex.projectx.model.LightweightTheme
import com.dradadex.projectx.model.MerchantRecommend
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath

/**
 * The plain list adapters of the home modules: each row shows its entry's image, name and price
 * (where the row has them) and a tap sends the module's HomepageClickAction.
 */
abstract class HomeListAdapter<T, VB : ViewBinding>(
    private val data: List<T>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<HomeListAdapter.Holder<VB>>() {

    /**
     * Holds the typed binding so that bind needs no view lookups. PremiumCommodityAdapter reuses
     * this holder as well.
     */
    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * Called only for a position whose entry exists and is non-null.
     */
    abstract fun bind(binding: VB, item: T)

    /**
     * A null result makes the tap do nothing; the theme adapters return null for whole theme rows.
     */
    abstract fun action(item: T, position: Int): HomepageClickAction?

    open val listener: HomeViewActionListener? = null

    /**
     * A null list shows no rows.
     */
    override fun getItemCount() = data?.size ?: 0

    /**
     * With attachToParent false, the RecyclerView adds the row itself, while the parent still
     * supplies the root's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        // getOrNull guards against a position past the list's end and against a null entry. Such a
        // row is not rebound and keeps whatever it showed before.
        val item = data?.getOrNull(position) ?: return
        bind(holder.binding, item)
        // The click handler is set again on each bind with this position. The action is built at
        // tap time, and it is dropped if listener is null.
        holder.itemView.onSingleClick(lifecycleScope) { action(item, position)?.let { listener?.onHomepageViewAction(it) } }
    }
}

/**
 * A null view skips its part. A null title or price text clears the view's text.
 */
internal fun showRow(image: ImageView?, name: TextView?, price: TextView?, imageUrl: String?, title: String?, priceText: String?) {
    image?.setPath(imageUrl, image.context)
    name?.text = title
    price?.text = priceText
}

class HotItemsAdapter(data: List<HomepageItem>?, lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<HomepageItem, RowMainHotItemPxBinding>(data, lifecycleScope, RowMainHotItemPxBinding::inflate) {
    /**
     * The name falls back to the title when it is null; for example, a null name and a title "X"
     * show "X".
     */
    override fun bind(binding: RowMainHotItemPxBinding, item: HomepageItem) =
        showRow(binding.itemImage, binding.itemName, binding.itemPrice, item.imageUrl, item.name ?: item.title, item.amount)
    override fun action(item: HomepageItem, position: Int) = HomepageClickAction.HotItemClickAction(item.link, position)
}

class BranchSaleItemsAdapter(data: List<HomepageItem>?, lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<HomepageItem, RowMainBranchSaleItemPxBinding>(data, lifecycleScope, RowMainBranchSaleItemPxBinding::inflate) {
    override fun bind(binding: RowMainBranchSaleItemPxBinding, item: HomepageItem) =
        showRow(binding.itemImage, binding.itemName, null, item.imageUrl, item.name ?: item.title, null)
    override fun action(item: HomepageItem, position: Int) = HomepageClickAction.BranchSaleItemClickAction(item.link, position)
}

/**
 * Flattens the commodities of all groups, in group order, into one list. A null model, group list
 * or commodity list adds nothing; for example, groups of 2, null and 3 give 5 rows.
 */
private fun FlashSaleGroupsModel?.allCommodities() = this?.flashSaleGroups.orEmpty().flatMap { it.commodities.orEmpty() }

class HomeLimitedCampaignSpecialAdapter(lifecycleScope: LifecycleCoroutineScope, model: FlashSaleGroupsModel?, override val listener: HomeViewActionListener?) :
    HomeListAdapter<FlashSaleCommodity, RowLimitedCampaignSpHomeItemBinding>(model.allCommodities(), lifecycleScope, RowLimitedCampaignSpHomeItemBinding::inflate) {
    override fun bind(binding: RowLimitedCampaignSpHomeItemBinding, item: FlashSaleCommodity) =
        showRow(binding.itemImage, binding.itemName, binding.itemPrice, item.images?.small, item.name, item.wordings?.primary?.displayPrice)
    override fun action(item: FlashSaleCommodity, position: Int) = HomepageClickAction.LimitedCampaignSpecialClickAction(item.displayId, position)
}

class HomeLimitedCampaignNormalAdapter(lifecycleScope: LifecycleCoroutineScope, private val model: FlashSaleGroupsModel?, override val listener: HomeViewActionListener?) :
    HomeListAdapter<FlashSaleCommodity, RowLimitedCampaignNorItemBinding>(model.allCommodities(), lifecycleScope, RowLimitedCampaignNorItemBinding::inflate) {
    override fun bind(binding: RowLimitedCampaignNorItemBinding, item: FlashSaleCommodity) =
        showRow(binding.itemImage, binding.itemName, binding.itemPrice, item.images?.small, item.name, item.wordings?.primary?.displayPrice)
    /**
     * Unlike the special adapter, this action also carries the model's tabType and tabDisplayId,
     * which is why model is kept as a field.
     */
    override fun action(item: FlashSaleCommodity, position: Int) =
        HomepageClickAction.LimitedCampaignNormalClickAction(item.displayId, position, model?.tabType, model?.tabDisplayId)
}

class HotCategoryAdapter(data: List<HotCategoryCommodity>?, lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<HotCategoryCommodity, RowXHotCategoryBinding>(data, lifecycleScope, RowXHotCategoryBinding::inflate) {
    override fun bind(binding: RowXHotCategoryBinding, item: HotCategoryCommodity) =
        showRow(binding.itemImage, binding.itemName, null, item.images?.small, item.name, null)
    /**
     * A null displayId gives a null link. Otherwise displayId 42 gives a sku link ending in
     * /sku/42, and position 3 gives the tracking string "a_main_hotCategory_3".
     */
    override fun action(item: HotCategoryCommodity, position: Int) =
        HomepageClickAction.HotCategoryClickAction(item.displayId?.let { "shopapp://site/sku/$it" }, position, "a_main_hotCategory_$position")
}

/** Loops without end: a position maps onto the list by its remainder. */
class PremiumCommodityAdapter(private val data: List<FlashSaleCommodity>?, private val lifecycleScope: LifecycleCoroutineScope, private val listener: HomeViewActionListener?) :
    RecyclerView.Adapter<HomeListAdapter.Holder<RowPremiumCommodityBinding>>() {
    /**
     * Int.MAX_VALUE rows make the list look endless. A null or empty list shows no rows, which
     * also keeps the modulo in bind from dividing by zero.
     */
    override fun getItemCount() = if (data.isNullOrEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HomeListAdapter.Holder(RowPremiumCommodityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HomeListAdapter.Holder<RowPremiumCommodityBinding>, position: Int) {
        // Maps the raw position onto the list; for example, position 7 over 3 items gives index 1.
        // If data is null, the row is left unbound.
        val index = position % (data?.size ?: return)
        val item = data[index]
        showRow(holder.binding.itemImage, holder.binding.itemName, holder.binding.itemPrice, item.images?.small, item.name, item.wordings?.primary?.displayPrice)
        // The action and the tracking string carry the index, not the raw position, so position 7
        // over 3 items reports 1 and "a_main_premiumCommodity_1".
        holder.itemView.onSingleClick(lifecycleScope) {
            listener?.onHomepageViewAction(HomepageClickAction.PremiumCommodityClickAction(item.displayId?.let { "shopapp://site/sku/$it" }, index, "a_main_premiumCommodity_$index"))
        }
    }
}

class RecentlyViewedItemsAdapter(data: List<XProjSearchResultDataCommodity>?, lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<XProjSearchResultDataCommodity, RowMainRecentlyViewedItemBinding>(data, lifecycleScope, RowMainRecentlyViewedItemBinding::inflate) {
    override fun bind(binding: RowMainRecentlyViewedItemBinding, item: XProjSearchResultDataCommodity) =
        showRow(binding.itemImage, binding.itemName, binding.itemPrice, item.images?.small, item.name, item.price)
    /**
     * The link is built the same way as for hot categories, but no tracking string is passed.
     */
    override fun action(item: XProjSearchResultDataCommodity, position: Int) =
        HomepageClickAction.RecentlyViewedItemClickAction(item.displayId?.let { "shopapp://site/sku/$it" }, position)
}

class PremiumMerchantAdapter(data: List<MerchantRecommend>?, lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<MerchantRecommend, RowXPremiumMerchantBinding>(data, lifecycleScope, RowXPremiumMerchantBinding::inflate) {
    override fun bind(binding: RowXPremiumMerchantBinding, item: MerchantRecommend) =
        showRow(binding.itemImage, binding.itemName, null, item.images?.mainImage, item.name, null)
    /**
     * Uses the store form of link, built from display_id; a null display_id gives a null link.
     */
    override fun action(item: MerchantRecommend, position: Int) =
        HomepageClickAction.PremiumMerchantClickAction(item.display_id?.let { "pcone://store/$it" }, position, "a_main_premiumMerchant_$position")
}

class HotSearchAdapter(data: List<HotSearchData>?, lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<HotSearchData, RowXHotSearchBinding>(data, lifecycleScope, RowXHotSearchBinding::inflate) {
    /**
     * Only the keyword is shown, and the action carries the keyword instead of a link.
     */
    override fun bind(binding: RowXHotSearchBinding, item: HotSearchData) {
        binding.itemName.text = item.keyword
    }
    override fun action(item: HotSearchData, position: Int) = HomepageClickAction.HotSearchClickAction(item.keyword, position)
}

/** One row per theme, each a horizontal list of the theme's commodities. */
class HomeCurationThemesListAdapter(data: ArrayList<CurationTheme>?, private val lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<CurationTheme, RowMainCurationThemesCommoditiesListBinding>(data, lifecycleScope, RowMainCurationThemesCommoditiesListBinding::inflate) {
    override fun bind(binding: RowMainCurationThemesCommoditiesListBinding, item: CurationTheme) {
        // A lambda rather than a value, so the theme row's adapter position is looked up at tap
        // time from the row's current parent. It is null when the row is detached or its parent is
        // not a RecyclerView.
        val themePosition = { (binding.root.parent as? RecyclerView)?.getChildAdapterPosition(binding.root) }
        // A fresh inner adapter is created on each bind, so a recycled theme row shows the new
        // theme's commodities.
        binding.themeCommodities.adapter = object : HomeListAdapter<com.dradadex.projectx.model.CurationThemeCommodity, RowMainCurationThemesListCommodityBinding>(
            item.commodities, lifecycleScope, RowMainCurationThemesListCommodityBinding::inflate) {
            // Needed because HomeListAdapter's listener defaults to null; without this override,
            // taps on the inner commodities would be dropped.
            override val listener = this@HomeCurationThemesListAdapter.listener
            override fun bind(binding: RowMainCurationThemesListCommodityBinding, item: com.dradadex.projectx.model.CurationThemeCommodity) {
                binding.itemName.text = item.name
            }
            // The action carries the whole commodity, the theme row's position (which can be null)
            // and the commodity's position within the theme.
            override fun action(item: com.dradadex.projectx.model.CurationThemeCommodity, position: Int) =
                HomepageClickAction.CurationThemeCommodityClickAction(item, themePosition(), position)
        }
    }
    /**
     * Null, so a tap on the theme row outside its inner list sends nothing.
     */
    override fun action(item: CurationTheme, position: Int): HomepageClickAction? = null
}

class HomeLightThemesListAdapter(data: List<LightweightTheme>?, private val lifecycleScope: LifecycleCoroutineScope, override val listener: HomeViewActionListener?) :
    HomeListAdapter<LightweightTheme, RowMainLightThemesCommoditiesListBinding>(data, lifecycleScope, RowMainLightThemesCommoditiesListBinding::inflate) {
    override fun bind(binding: RowMainLightThemesCommoditiesListBinding, item: LightweightTheme) {
        // Follows the same pattern as the curation themes: the row position is looked up at tap
        // time, and a new inner adapter is created per bind with the outer listener.
        val themePosition = { (binding.root.parent as? RecyclerView)?.getChildAdapterPosition(binding.root) }
        binding.themeCommodities.adapter = object : HomeListAdapter<com.dradadex.projectx.model.LightweightThemeCommodity, RowMainLightThemesListCommodityBinding>(
            item.commodities, lifecycleScope, RowMainLightThemesListCommodityBinding::inflate) {
            override val listener = this@HomeLightThemesListAdapter.listener
            override fun bind(binding: RowMainLightThemesListCommodityBinding, item: com.dradadex.projectx.model.LightweightThemeCommodity) {
                binding.itemName.text = item.name
            }
            // Carries the whole lightweight commodity, the theme row's position (which can be
            // null) and the commodity's position within its theme.
            override fun action(item: com.dradadex.projectx.model.LightweightThemeCommodity, position: Int) =
                HomepageClickAction.LightweightThemeCommodityClickAction(item, themePosition(), position)
        }
    }
    /**
     * Null, so a tap on the theme row itself sends nothing.
     */
    override fun action(item: LightweightTheme, position: Int): HomepageClickAction? = null
}
