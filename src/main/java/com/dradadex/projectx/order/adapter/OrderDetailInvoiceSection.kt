/*
 * Builds the invoice block of an order's detail list, with a title header, one row per invoice
 * detail and a footer that shows the invoice notice. The layouts come from SectionParameters. The
 * sectioned adapter asks getContentItemsTotal for the row count, creates holders through the
 * get…ViewHolder methods and then calls the matching onBind method, so each bind casts its holder
 * to the type its factory returned. Each row's content is handed to OrderDetailRow together with
 * the lifecycle scope given to the constructor.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.model.OrdersInfo_Invoice
import com.dradadex.projectx.order.OrderDetailRow
import com.dradadex.projectx.utils.ProjectXInitializedManager
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailInvoiceSection(
    private val ordersInfoInvoice: OrdersInfo_Invoice?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_info)
        .footerResourceId(R.layout.row_order_detail_invoice_footer)
        .build()
) {
    /**
     * Falls back to an empty list when the invoice or its details are null, so the section then
     * binds only its header and footer, with zero rows.
     */
    private var details: List<OrdersInfo_Detail> = ordersInfoInvoice?.details ?: emptyList()

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val titleViewHolder = viewHolder as TitleViewHolder
        titleViewHolder.apply {
            // Chooses between two fixed title strings depending on whether
            // ProjectXInitializedManager.isFromBuy123() returns true.
            mainTitle.text = if (ProjectXInitializedManager.isFromBuy123()) "發票形式" else "發票"
            icon.setImageResource(R.drawable.ic_order_detail_invoice)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val receiverViewHolder = holder as ReceiverViewHolder
        // position counts only this section's rows, from 0 to details.size - 1, and never includes
        // the header.
        val detail = details[position]
        detail?.let {
            receiverViewHolder.orderDetailInfo.setData(it, lifecycleCoroutineScope)
        }
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val footerViewHolder = viewHolder as FooterViewHolder
        // With no invoice, or with a null notice, the footer is bound without touching the notice
        // view at all.
        ordersInfoInvoice?.let { invoice ->
            if (invoice.notice != null) {
                footerViewHolder.let { holder ->
                    holder.notice.apply {
                        // A notice that is present but blank hides the view instead of showing
                        // empty text.
                        if (invoice.notice.isNullOrBlank().not()) {
                            visibility = View.VISIBLE
                            text = invoice.notice
                        } else visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getContentItemsTotal(): Int {
        return details.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ReceiverViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    // View Holder
    inner class ReceiverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderDetailInfo: OrderDetailRow = itemView.findViewById(R.id.order_detail_row_info)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon: ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val notice: TextView = itemView.findViewById(R.id.order_detail_invoice_footer_description)
        val emptyFooter: View = itemView.findViewById(R.id.order_detail_invoice_footer_empty_space)
    }
}
