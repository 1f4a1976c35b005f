/*
 * Supplies a section with one item for a sectioned RecyclerView adapter, and that item shows one
 * voucher button built from a VoucherButton model. The section parameters point its item rows at
 * the voucher button layout, and getItemViewHolder wraps the inflated view in ButtonViewHolder.
 * onBindItemViewHolder then sets the text, the theme text color, a background chosen by
 * ProjectXInitializedManager.isFromBuy123() and a click handler that passes the button's link to
 * DeeplinkHandler.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.model.VoucherButton
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setBackgroundResource
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailVoucherButtonSection(
    private val voucherButton: VoucherButton,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .itemResourceId(AppResources.layout.row_order_detail_voucher_button)
        .build()
) {

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view is looked up once, when the holder is created, so later binds reuse the
         * reference instead of searching the view tree again.
         */
        val voucherButton: TextView = itemView.findViewById(AppResources.id.order_detail_voucher_button)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ButtonViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewHolder returns only ButtonViewHolder.
        val holder = holder as ButtonViewHolder

        holder.voucherButton.text = voucherButton.text

        holder.voucherButton.setTextColor(
            holder.itemView.context.getThemeColor()
        )

        holder.voucherButton.setBackgroundResource(
            if (ProjectXInitializedManager.isFromBuy123()) {
                AppResources.drawable.bg_radius_4_color_fff0e6_border_1_ff8933
            } else {
                AppResources.drawable.bg_radius_4_color_feecea_border_1_f7422f
            }
        )

        // The listener is built with the section's lifecycle scope, and taps reach onSingleClick
        // instead of a plain onClick.
        holder.voucherButton.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(v: View) {
                DeeplinkHandler.goHandleDeeplink(holder.itemView.context, voucherButton.link, "a_orderDetail_voucherButton")
            }
        })
    }

    /**
     * There is always exactly one item, so onBindItemViewHolder always binds the same
     * voucherButton, whatever the position.
     */
    override fun getContentItemsTotal(): Int {
        return 1
    }
}
