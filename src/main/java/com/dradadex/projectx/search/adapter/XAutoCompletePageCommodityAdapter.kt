/*
 * Keeps a list of commodities that setGuessYouRLookingForData replaces as a whole, and binds each
 * one to a row with name, prices, image and divider. On a tap, the target is built from a deeplink
 * prefix chosen by isFromBuy123 plus the commodity's display id. It is handed to DeeplinkHandler
 * with a source tag that carries the row position.
 */
package com.dradadex.projectx.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendItemBinding
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * "Guess you are looking for": the commodities that match the typed text. A tap opens the item.
 */
class XAutoCompletePageCommodityAdapter(private val lifecycleScope: LifecycleCoroutineScope) :
    RecyclerView.Adapter<XAutoCompletePageCommodityAdapter.CommodityViewHolder>() {

    private val commodities = arrayListOf<XProjSearchResultDataCommodity>()

    fun setGuessYouRLookingForData(list: List<XProjSearchResultDataCommodity>) {
        commodities.clear()
        commodities.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = commodities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommodityViewHolder =
        CommodityViewHolder(RowAutoCompleteRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommodityViewHolder, position: Int) {
        val commodity = commodities[position]
        val binding = holder.binding
        binding.recommendItemNameTextView.text = commodity.name
        // Server wording wins; otherwise the raw price gets a dollar sign, so '120' becomes '$120'
        // and a null price gives just '$'.
        binding.recommendItemFinalPriceTextView.text = commodity.wordings?.primary?.displayPrice ?: "$${commodity.price.orEmpty()}"
        binding.recommendItemOriginPriceTextView.text = commodity.wordings?.displayOriginalPrice
        // The after-purchase discount icon shows only for the exact type 'click_discount'.
        binding.recommendItemDiscountAfterBoughtImageView.setVisibleOrGone(commodity.priceDisplayType == "click_discount")
        // Images gets a null first field plus the frames and the small image. isAdult is true when
        // the commodity is flagged adult or has no flag, and the user is not marked adult; for
        // example, adult=null with isAdult=false gives true.
        binding.recommendItemImageView.setData(
            images = Images(null, commodity.images?.frames, commodity.images?.small),
            isAdult = (commodity.adult ?: true) && !ProjectXInitializedManager.isAdult,
            isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
        )
        binding.recommendItemBottomDivider.setVisibleOrGone(position < itemCount - 1)
        // The prefix is read at tap time from the view's context, so it follows isFromBuy123 as it
        // is at that moment.
        holder.itemView.onSingleClick(lifecycleScope) { view ->
            val prefix = view.context.getString(
                if (ProjectXInitializedManager.isFromBuy123()) R.string.deeplink_buy123_prefix else R.string.deeplink_pcone_prefix
            )
            // For example, the row at position 2 sends the tag 'a_searchBar_guessYouLike_2'.
            DeeplinkHandler.goHandleDeeplink(view.context, prefix + commodity.displayId, "a_searchBar_guessYouLike_$position")
        }
    }

    class CommodityViewHolder(val binding: RowAutoCompleteRecommendItemBinding) : RecyclerView.ViewHolder(binding.root)
}
