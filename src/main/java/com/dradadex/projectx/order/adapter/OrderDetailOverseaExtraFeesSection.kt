/*
 * Shows an order's overseas extra fees as a header plus one row per fee. Each row carries a name,
 * notice, fee text, status, an image and a nested list of detail lines. No footer layout is given,
 * so only header and item holders are created. Each row is bound entirely in onBindItemViewHolder,
 * and every view property it touches is assigned on every bind, so a recycled holder does not keep
 * values from an earlier fee.
 */
package com.dradadex.projectx.order.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_OverseaExtraFee
import com.dradadex.projectx.utils.setPath
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailOverseaExtraFeesSection(
    private val overseaExtraFees: List<OrdersInfo_OverseaExtraFee>,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_oversea_extra_fee)
        .build()
) {
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val titleViewHolder = viewHolder as TitleViewHolder
        titleViewHolder.apply {
            mainTitle.text = "海外運費"
            icon.setImageResource(R.drawable.ic_order_detail_oversea_extra_fees)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val expandableViewHolder = holder as ExtraFeeViewHolder
        // Indexes the constructor list directly, with position running from 0 up to
        // overseaExtraFees.size - 1 as reported by getContentItemsTotal.
        val extraFee = overseaExtraFees[position]
        extraFee?.let {
            expandableViewHolder.let {
                it.orderExtraFeeName.text = extraFee.name
                it.orderExtraFeeNotice.text = extraFee.notice
                it.orderExtraFeeText.text = extraFee.fee
                it.orderExtraFeeStatus.text = extraFee.status
                it.orderExtraFeeImage.setPath(extraFee.image, holder.itemView.context)
                // Each text field is set first and then hidden when its value is null or blank.
                // Otherwise the field is set back to VISIBLE.
                it.orderExtraFeeName.visibility = if (extraFee.name.isNullOrBlank()) View.GONE else View.VISIBLE
                it.orderExtraFeeNotice.visibility = if (extraFee.notice.isNullOrBlank()) View.GONE else View.VISIBLE
                it.orderExtraFeeText.visibility = if (extraFee.fee.isNullOrBlank()) View.GONE else View.VISIBLE
                it.orderExtraFeeStatus.visibility = if (extraFee.status.isNullOrBlank()) View.GONE else View.VISIBLE
                // When details is null the adapter becomes null, which clears any nested adapter
                // left from an earlier bind of a recycled holder. Otherwise a new
                // OrderDetailProductNestAdapter is built on each bind, and it shares the section's
                // lifecycle scope.
                it.orderExtraFeeDetails.adapter =
                    extraFee.details?.let { detailList ->
                        OrderDetailProductNestAdapter(
                            detailList, lifecycleCoroutineScope
                        )
                    }
                // The fee and status text colours and the status background are applied on every
                // bind, so every row ends up with the same orange styling whatever it held before.
                it.orderExtraFeeText.setTextColor(
                    ContextCompat.getColor(
                        it.itemView.context,
                        R.color.color_orange_f6b
                    )
                )
                it.orderExtraFeeStatus.setTextColor(
                    ContextCompat.getColor(
                        it.itemView.context,
                        R.color.color_orange_f6b
                    )
                )
                it.orderExtraFeeStatus.setBackgroundResource(R.drawable.bg_fill_light_orange)
                // The last row hides its divider with INVISIBLE, which keeps the divider's space.
                // With three fees, positions 0 and 1 show the divider and position 2 does not.
                it.divider.visibility = if (position == overseaExtraFees.size.minus(1)) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * The row count is the size of the fee list, so an empty list gives a header with no rows.
     */
    override fun getContentItemsTotal(): Int {
        return overseaExtraFees.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ExtraFeeViewHolder(view)
    }

    // View Holder
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon: ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }

    inner class ExtraFeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val orderExtraFeeName: TextView = itemView.findViewById(R.id.order_extra_fee_name)
        val orderExtraFeeNotice: TextView = itemView.findViewById(R.id.order_extra_fee_notice)
        val orderExtraFeeText: TextView = itemView.findViewById(R.id.order_extra_fee)
        val orderExtraFeeStatus: TextView = itemView.findViewById(R.id.order_extra_fee_status)
        val orderExtraFeeImage: ImageView = itemView.findViewById(R.id.order_extra_fee_image)
        val orderExtraFeeDetails: RecyclerView = itemView.findViewById(R.id.order_extra_fee_details)
        val divider: View = itemView.findViewById(R.id.order_extra_fee_divider)
    }
}
