/*
 * Shows the receiver part of an order's details as a section: a header, one row per
 * OrdersInfo_Detail of the receiver, and a zigzag footer layout. A null receiver, or one whose
 * details are null, becomes an empty list, so the section reports zero items instead of failing.
 * Each row is an OrderDetailRow filled through setData with the lifecycle scope given at
 * construction. The footer is shown as inflated and binds nothing.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.model.OrdersInfo_Receiver
import com.dradadex.projectx.order.OrderDetailRow
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailReceiverSection(receiver: OrdersInfo_Receiver?,
                                 private val lifecycleCoroutineScope: LifecycleCoroutineScope)
    : Section(
        SectionParameters.builder()
                .headerResourceId(R.layout.row_order_detail_title_header)
                .itemResourceId(R.layout.row_order_detail_info)
                .footerResourceId(R.layout.row_order_detail_zigzag_footer)
                .build()) {

    /**
     * This is resolved once, when the section is built. Both getContentItemsTotal and
     * onBindItemViewHolder read this same list, so every bound position falls within it.
     */
    private val details: List<OrdersInfo_Detail> = receiver?.details ?: emptyList()

    override fun getContentItemsTotal(): Int {
        return details.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ReceiverViewHolder(view)
    }

    /**
     * The header carries no receiver data. It always shows a fixed title and the receiver icon.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val titleViewHolder = holder as TitleViewHolder
        titleViewHolder.mainTitle.text = "收件人"

        titleViewHolder.icon.setImageResource(R.drawable.ic_order_detail_receiver)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ReceiverViewHolder

        // Use viewHolder and position to bind the item data (i.e. into TextView, ImageView) to what needs
        // to be displayed on the list row
        val info = details[position]

        if (info != null) itemHolder.orderDetailInfo.setData(info, lifecycleCoroutineScope)
    }

    /**
     * The footer's content comes entirely from its layout, so binding only casts the holder.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        val footerHolder = holder as FooterViewHolder
        // No need to do anything.
    }

    /**
     * The row's layout contains a single OrderDetailRow, which renders one detail entry by itself.
     */
    inner class ReceiverViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderDetailInfo: OrderDetailRow = itemView.findViewById(R.id.order_detail_row_info)
    }

    inner class TitleViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon: ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }

    inner class FooterViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val emptyFooter: View = itemView.findViewById(R.id.order_detail_footer_empty_space)
    }
}
