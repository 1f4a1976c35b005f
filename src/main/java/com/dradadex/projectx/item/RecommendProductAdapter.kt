/*
 * Binds a fixed list of recommended commodities to image, name and price rows. Taps are forwarded
 * to the ItemViewActionListener as RecommendItemClick actions; the adapter does not navigate
 * itself. sendViewRecommend reads the visible range from the given LinearLayoutManager and sends
 * one tracking event covering just those rows.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowRecommendProductBinding
import com.dradadex.projectx.model.AbstractMerchantRecommend
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.Utils

/**
 * The commodities of one recommend module of the item page. A tap opens the commodity's page
 * through its deeplink (sku/{display id}).
 */
class RecommendProductAdapter(
    private val recommends: List<AbstractMerchantRecommend>,
    private val ref: String,
    private val listener: ItemViewActionListener
) : RecyclerView.Adapter<RecommendProductAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowRecommendProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = recommends.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowRecommendProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val commodity = recommends[position]
        holder.binding.recommendProductName.text = commodity.name
        holder.binding.recommendProductPrice.text = commodity.wordings?.primary?.displayPrice
        // Falls back to rectImage when mainImage is null; the placeholder shows while the image
        // loads.
        Glide.with(holder.itemView).load(commodity.images?.mainImage ?: commodity.images?.rectImage)
            .placeholder(R.drawable.ic_item_placeholder).into(holder.binding.recommendProductImage)
        holder.itemView.setOnClickListener {
            // The link is built when the row is tapped, from the view's context and the
            // commodity's display_id.
            val link = Utils.getDeeplinkPrefix(it.context) + "sku/" + commodity.display_id
            // The tracking ref embeds the row position. For example, ref "x" at position 2 gives
            // "a_item_x_2".
            listener.onItemViewAction(ItemViewAction.RecommendItemClick(link, "a_item_${ref}_$position"))
        }
    }

    /**
     * Reports the rows on screen (their tracking ids and display ids, comma-joined) as seen.
     */
    fun sendViewRecommend(page: String, ref: String, appLink: String?, sectionIndex: Int, manager: LinearLayoutManager?) {
        // Without a layout manager no event is sent.
        val first = manager?.findFirstVisibleItemPosition() ?: return
        val last = manager.findLastVisibleItemPosition()
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out; that case and an inverted range send nothing.
        if (first < 0 || last < first) return
        // The end is capped at the list size. For example, first 1 and last 3 send items 1 to 3,
        // while last 9 in a list of 5 stops at item 4.
        val shown = recommends.subList(first, minOf(last + 1, recommends.size))
        FunctionalByPageTracking.sendViewRecommendedItems(
            page = page,
            type = ref,
            commodity = shown.mapNotNull { it.tracking?.trackingId }.joinToString(","),
            sku = shown.mapNotNull { it.display_id }.joinToString(","),
            contents = sectionIndex.toString(),
            url = appLink,
            ref = ref
        )
    }
}
