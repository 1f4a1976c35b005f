/*
 * Renders an order's products as one section of a sectioned RecyclerView: a header with fixed
 * title and icon, then one row per OrdersInfo_Commodity. Binding a row fills its text fields and
 * loads the image with Glide. It also adds at most one status tag image, attaches a nested
 * OrderDetailProductNestAdapter for the product's details, and builds one TextView per notice.
 * Because holders are recycled, each bind overwrites or clears whatever an earlier product left
 * behind: click listener, tag views, notice views, nested adapter, colours and visibility. The
 * lifecycle scope is shared by the click listeners and every nested adapter.
 */
package com.dradadex.projectx.order.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Commodity
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailProductsSection(private val ordersInfoProduct: List<OrdersInfo_Commodity>,
                                 private val lifecycleCoroutineScope: LifecycleCoroutineScope) :

        Section(
                SectionParameters.builder()
                        .headerResourceId(R.layout.row_order_detail_title_header)
                        .itemResourceId(R.layout.row_order_detail_product)
                        .build()) {

    /**
     * Used only by the XLog debug line that prints each row's notices.
     */
    private val TAG = OrderDetailProductsSection::class.java.simpleName
    /**
     * These layout params (full width, wrapped height) are reused for every notice TextView this
     * section builds. Their margins are set again each time one is used.
     */
    private val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun getContentItemsTotal(): Int {
        return ordersInfoProduct.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    /**
     * The header has no data of its own. It always shows the same title text and the products
     * icon.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val titleViewHolder = holder as TitleViewHolder
        titleViewHolder.mainTitle.text = "訂購內容"

        titleViewHolder.icon.setImageResource(R.drawable.ic_order_detail_products)
    }

    /**
     * The position is relative to this section, so it indexes ordersInfoProduct directly and also
     * feeds the click label and the last-row divider check.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder

        // Use viewHolder and position to bind the item data (i.e. into TextView, ImageView) to what needs
        // to be displayed on the list row
        val order = ordersInfoProduct[position]
        if (order != null) {
            itemHolder.subTitle.text = order.name
            itemHolder.productPackage.text = order.packageX
            itemHolder.options.text = order.options
            itemHolder.price.text = order.price

            // The image is loaded only when the row has a context and that context is not a
            // finishing Activity. This keeps Glide from starting a request against an Activity
            // that is going away. If there is no load, the ImageView keeps whatever it showed
            // before.
            itemHolder.itemView.context?.let {
                var safeContext: Context? = it
                // Ensure context is available.
                if (safeContext is Activity && safeContext.isFinishing) {
                    safeContext = null
                }

                if (safeContext != null) {
                    Glide
                            .with(safeContext)
                            .load(order.image)
                            .placeholder(R.drawable.ic_item_placeholder)
                            .into(itemHolder.image)
                }
            }

            // Hide the part if json responses null or blank string.
            itemHolder.subTitle.setVisibleOrGone(!order.name.isNullOrBlank())
            itemHolder.productPackage.setVisibleOrGone(!order.packageX.isNullOrBlank())
            itemHolder.options.setVisibleOrGone(!order.options.isNullOrBlank())
            itemHolder.price.setVisibleOrGone(!order.price.isNullOrBlank())

            // Only product-section need handle deeplink
            if (!order.appLink.isNullOrBlank()) {
                // A listener is attached only when the product has a non-blank appLink. The click
                // goes through OnSingleClickListener, which is built with the section's lifecycle
                // scope.
                itemHolder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
                    override fun onSingleClick(v: View) {
                        // The third argument is a label that ends with the row position, so the
                        // row at position 3 passes "a_orderDetail_item_3".
                        DeeplinkHandler.goHandleDeeplink(itemHolder.itemView.context, order.appLink, "a_orderDetail_item_$position")
                    }
                })
            } else
                itemHolder.itemView.setOnClickListener(null)

            // Tag views are rebuilt on every bind. Without this, a recycled holder would keep
            // adding images on top of those from earlier products.
            itemHolder.tagLinear.removeAllViews()
            if (!order.deliveryStatusIcon.isNullOrEmpty()) {
                // Hidden if there was no tag url.
                itemHolder.tagLinear.visibility = View.VISIBLE
                // Only the first entry of deliveryStatusIcon is shown; any further entries are
                // ignored.
                order.deliveryStatusIcon.getOrNull(0)?.let { tag ->
                    // Add filter info image
                    val imageInfo = ImageView(itemHolder.itemView.context)
                            .apply {
                                // Call extension to get image from path
                                setPath(tag.url, itemHolder.itemView.context)

                                this.adjustViewBounds = true
                                // With adjustViewBounds on and the height matching the tag row,
                                // the image width follows the image's own aspect ratio.
                                val lp = LinearLayout.LayoutParams(
                                        // Use wrap_content to make image size.
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.MATCH_PARENT)
                                        .apply { this.gravity = Gravity.CENTER_VERTICAL }
                                this.layoutParams = lp
                            }
                    itemHolder.tagLinear.addView(imageInfo)
                }
            } else
                itemHolder.tagLinear.visibility = View.GONE

            // When details is null the adapter becomes null. Assigning it still replaces any
            // nested adapter a previous product set on this holder.
            val orderDetailProductNestAdapter = order.details?.let {
                OrderDetailProductNestAdapter(it, lifecycleCoroutineScope)
            }
            itemHolder.recyclerView.adapter = orderDetailProductNestAdapter

            XLog.d(TAG, "position=$position, order?.notices=${order.notices}")
            // Notices are rebuilt from scratch for the same recycling reason as the tag row. One
            // TextView is added per string, in list order.
            itemHolder.noticesLayout.removeAllViews()
            order.notices?.forEach { notice ->
                TextView(itemHolder.noticesLayout.context).also {
                    // Adds 8dp above and below each notice, converted to pixels through
                    // Utils.dpToPx.
                    it.layoutParams = lp.also { param -> param.setMargins(0, Utils.dpToPx(8), 0, Utils.dpToPx(8)) }
                    // Set content
                    it.text = notice
                    // Set style
                    it.setTextColor(itemHolder.noticesLayout.context.getThemeColor())

                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    it.gravity = Gravity.CENTER_VERTICAL
                    it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    it.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                    it.compoundDrawablePadding = Utils.dpToPx(4)
                    // The warning icon goes at the start of the text, and which one is used
                    // depends on ProjectXInitializedManager.isFromBuy123(). The remaining three
                    // drawable slots are left empty.
                    it.setCompoundDrawablesWithIntrinsicBounds(
                            if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_order_shipment_warning_buy123 else R.drawable.ic_order_shipment_warning_pcone,
                            0, 0, 0)

                    // Add to LinearLayout
                    itemHolder.noticesLayout.addView(it)
                }
            }
            // A null or empty notices list hides the whole notices block.
            itemHolder.noticesLayout.setVisibleOrGone(!order.notices.isNullOrEmpty())

            // Lastly, handle status text color.
            if (!order.status.isNullOrBlank()) {
                itemHolder.status.visibility = View.VISIBLE
                itemHolder.status.text = order.status
            } else
                itemHolder.status.visibility = View.GONE

            // Both branches set the price colour, the status colour and the status background. A
            // holder therefore never keeps colours from an earlier bind, whichever way the flag
            // goes.
            if (ProjectXInitializedManager.isFromBuy123()) {
                itemHolder.price.setTextColor(getColor(itemHolder.itemView.context, R.color.color_orange_f6b))
                itemHolder.status.setTextColor(getColor(itemHolder.itemView.context, R.color.color_orange_f6b))
                itemHolder.status.setBackgroundResource(R.drawable.bg_fill_light_orange)
            } else {
                itemHolder.price.setTextColor(getColor(itemHolder.itemView.context, R.color.color_red_f7422f))
                itemHolder.status.setTextColor(getColor(itemHolder.itemView.context, R.color.color_red_f7422f))
                itemHolder.status.setBackgroundResource(R.drawable.bg_fill_5dp_feecea)
            }

            // Finally, handle dividers.
            if (position == ordersInfoProduct.size - 1) {
                itemHolder.divider.visibility = View.INVISIBLE
            } else
                itemHolder.divider.visibility = View.VISIBLE
        }
    }

    /**
     * Each view is looked up once, when the row is inflated, and then reused across binds.
     */
    inner class ItemViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle: TextView = itemView.findViewById(R.id.order_detail_product_subtitle)
        val productPackage: TextView = itemView.findViewById(R.id.order_detail_product_package)
        val options: TextView = itemView.findViewById(R.id.order_detail_product_options)
        val price: TextView = itemView.findViewById(R.id.order_detail_product_price)
        val noticesLayout: LinearLayout = itemView.findViewById(R.id.noticesLayout)
        val status: TextView = itemView.findViewById(R.id.order_detail_product_status)
        val image: ImageView = itemView.findViewById(R.id.order_detail_product_image)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_order_product_info)
        val divider: View = itemView.findViewById(R.id.order_detail_products_divider)
        val tagLinear: LinearLayout = itemView.findViewById(R.id.order_detail_info_tag_linear)
    }

    inner class TitleViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon: ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }
}
