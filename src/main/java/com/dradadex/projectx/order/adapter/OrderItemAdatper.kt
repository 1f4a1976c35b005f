/*
 * Lists the commodities of a single order in a RecyclerView. The order's commodity list is read
 * once, in init, and later reassigning the public order property does not change what getItemCount
 * or onBindViewHolder see. Each bound row loads the commodity image with Glide, shows its name and
 * shows a status badge whose text color and background both follow
 * ProjectXInitializedManager.isFromBuy123().
 */
package com.dradadex.projectx.order.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.databinding.RowOrderListItemBinding
import com.dradadex.projectx.model.OrdersInfo_Commodity
import com.dradadex.projectx.model.OrdersList_Order
import com.dradadex.projectx.order.OrderNavigation
import com.dradadex.projectx.utils.ProjectXInitializedManager

class OrderItemAdatper(
    var order: OrdersList_Order?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val orderNavigation: OrderNavigation
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty list, but init replaces it with order?.commodities, which may be null.
     * getItemCount then reports 0.
     */
    private var commodities: List<OrdersInfo_Commodity>? = ArrayList()

    override fun getItemCount(): Int {
        return commodities?.size ?: 0
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this assignment
     * comes after the empty-list initializer and replaces it.
     */
    init {
        commodities = order?.commodities
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only OrderItemHolder.
        val holder = holder as OrderItemHolder
        val item = commodities?.get(position)

        holder.binding.root.context?.let {
            // Skip image loading once the hosting activity is finishing
            if (it is Activity && it.isFinishing) {
                return@let
            }

            Glide.with(it)
                .load(item?.image ?: "")
                .placeholder(AppResources.drawable.ic_item_placeholder)
                .into(holder.binding.orderItemImage)
        }

        holder.binding.orderItemName.text = item?.name
        // A null or empty status hides the badge. The text is still assigned, so a recycled holder
        // never keeps the previous row's status.
        holder.binding.orderItemStatus.visibility = if (item?.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.orderItemStatus.text = item?.status
        // The color and the background below come from the same isFromBuy123() check, which keeps
        // the badge text and its background in one palette. They are set on every bind, because
        // holders are reused across rows.
        holder.binding.orderItemStatus.setTextColor(
            if (ProjectXInitializedManager.isFromBuy123()) {
                ContextCompat.getColor(holder.itemView.context, AppResources.color.color_orange_f6b)
            } else {
                ContextCompat.getColor(holder.itemView.context, AppResources.color.color_red_f7422f)
            }
        )
        holder.binding.orderItemStatus.background = if (ProjectXInitializedManager.isFromBuy123()) {
            ContextCompat.getDrawable(holder.itemView.context, AppResources.drawable.bg_radius_4_color_fff0e6)
        } else {
            ContextCompat.getDrawable(holder.itemView.context, AppResources.drawable.bg_radius_4_color_feecea)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowOrderListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return OrderItemHolder(binding)
    }

    class OrderItemHolder(val binding: RowOrderListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
