/*
 * Supplies one section of a sectioned RecyclerView adapter that shows an order's details. The
 * section has a header with a title, an icon and an optional payment notice, one row per entry of
 * the order's details, and a footer that lists notices. The library inflates the three layouts
 * named in SectionParameters, wraps them through the get*ViewHolder methods, then fills them
 * through the onBind* methods. A null orderInfo gives zero rows, a header with the notice hidden,
 * and an empty, hidden footer. The notice colours and the warning icon switch on a
 * ProjectXInitializedManager flag.
 */
package com.dradadex.projectx.order.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrderInfo
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.order.OrderDetailRow
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * lifecycleCoroutineScope is passed on to each OrderDetailRow.setData call.
 */
class OrderDetailInfoSection(private val orderInfo: OrderInfo?,
                             private val lifecycleCoroutineScope: LifecycleCoroutineScope) : Section(
        SectionParameters.builder().itemResourceId(R.layout.row_order_detail_info)
                .headerResourceId(R.layout.row_order_detail_title_header)
                .footerResourceId(R.layout.row_order_detail_info_footer)
                .build()

) {

    /**
     * Built once, when the section is constructed. A null orderInfo or null details gives an empty
     * list, so the section reports zero content items.
     */
    private val detail: List<OrdersInfo_Detail> = orderInfo?.details.orEmpty()

    /**
     * One LayoutParams object is shared by every notice TextView this section creates. Each loop
     * pass sets the same 8dp top and bottom margins on it.
     */
    private val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
    )

    override fun getContentItemsTotal(): Int {
        return detail.size
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return InfoViewHolder(view)
    }

    /**
     * Removes all existing views first, so rebinding a recycled footer does not add the notices
     * twice. For example, two notices always leave exactly two TextViews.
     */
    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val footerViewHolder = viewHolder as FooterViewHolder

        XLog.d("OrderDetailInfoSection", "orderInfo?.notices=${orderInfo?.notices}")
        footerViewHolder.noticesLayout.removeAllViews()
        // Builds each notice TextView in code with a start-side warning drawable chosen by the
        // flag. Views are added in list order.
        orderInfo?.notices?.forEach {
            val  textView = TextView(footerViewHolder.noticesLayout.context)
            lp.setMargins(0, Utils.dpToPx(8), 0, Utils.dpToPx(8))
            textView.layoutParams = lp
            textView.text = it
            textView.setTextColor(footerViewHolder.noticesLayout.context.getThemeColor())
            textView.setTextSize(2, 12.0f)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textView.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
            textView.compoundDrawablePadding = Utils.dpToPx(4)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_order_shipment_warning_buy123
                    else R.drawable.ic_order_shipment_warning_pcone,0,0,0)

            footerViewHolder.noticesLayout.addView(textView)
        }
        // The list is hidden when notices is null or empty, which includes a null orderInfo.
        footerViewHolder.noticesLayout.setVisibleOrGone(!orderInfo?.notices.isNullOrEmpty())
    }

    /**
     * Both flag branches set the text colour and the background. A recycled header therefore never
     * keeps the other branch's style.
     */
    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder) {
        val itemViewHolder = viewHolder as TitleViewHolder
        itemViewHolder.mainTitle.text = "訂單資訊"
        itemViewHolder.icon.setImageResource(R.drawable.ic_checkout_paydetail)

        if (ProjectXInitializedManager.isFromBuy123()) {
            itemViewHolder.paymentNotice
                    .setTextColor(ContextCompat.getColor(itemViewHolder.itemView.context, R.color.color_orange_f6b))
            itemViewHolder.paymentNotice
                    .setBackgroundResource(R.drawable.bg_fill_light_orange)
        } else {
            itemViewHolder.paymentNotice
                    .setTextColor(ContextCompat.getColor(itemViewHolder.itemView.context, R.color.color_red_f7422f))
            itemViewHolder.paymentNotice
                    .setBackgroundResource(R.drawable.bg_fill_5dp_feecea)
        }

        // Visibility is set on both paths because the header view can be reused. A null, empty or
        // whitespace-only notice hides it.
        if (orderInfo?.paymentNotice.isNullOrBlank()) {
            itemViewHolder.paymentNotice.visibility = View.GONE
        } else {
            itemViewHolder.paymentNotice.visibility = View.VISIBLE
            itemViewHolder.paymentNotice.text = orderInfo?.paymentNotice
        }
    }

    /**
     * Reads orderInfo.details directly. This is the same list detail wraps when it is non-null, so
     * positions line up with getContentItemsTotal.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as InfoViewHolder

        itemViewHolder.orderDetailInfo.setData(orderInfo?.details?.get(position), lifecycleCoroutineScope)
        itemViewHolder.orderDetailInfo.setEventListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
            }
        })
    }

    /**
     * Looks up the header views once per holder. These ids must exist in
     * row_order_detail_title_header.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon: ImageView = itemView.findViewById(R.id.order_detail_section_icon)
        val paymentNotice: TextView = itemView.findViewById(R.id.order_detail_section_main_title_notice)
    }

    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This id must resolve to an OrderDetailRow in row_order_detail_info, or the cast at
         * lookup fails.
         */
        val orderDetailInfo: OrderDetailRow = itemView.findViewById(R.id.order_detail_row_info)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The container that onBindFooterViewHolder clears and refills on every bind.
         */
        val noticesLayout: LinearLayout = itemView.findViewById(R.id.noticesLayout)
    }
}
