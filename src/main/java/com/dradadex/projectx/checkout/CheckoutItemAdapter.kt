/*
 * Lists the order's goods with an optional last "see more" row. The owner fills adapterList and
 * sets the flag, the item count and the tap callback. The extra row is counted only while
 * showMoreView is true, and showMore() removes it. Positions below adapterList.size are items; the
 * one after them is the see-more row.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.CheckoutItem

/**
 * The goods of the order on the checkout page: one row per checkout item, then (while not all items
 * are listed) a "see more" row telling how many items the order holds.
 */
class CheckoutItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val adapterList: MutableList<CheckoutItem> = mutableListOf()

    private var seeMoreCallback: (() -> Unit)? = null
    private var showMoreView = false
    private var seeMoreItemSize = 0

    fun setSeeMoreCallback(callback: () -> Unit) {
        seeMoreCallback = callback
    }

    fun setShowMoreViewVisibility(visible: Boolean) {
        // The setters don't notify the view. After changing these values or adapterList, the owner
        // has to call the matching notify method itself.
        showMoreView = visible
    }

    fun setSeeMoreItemSize(size: Int) {
        seeMoreItemSize = size
    }

    /** Every item is listed now: the "see more" row goes away. */
    fun showMore() {
        // The removed row sits at index adapterList.size, just after the last item. With 3 items,
        // position 3 goes and the count drops from 4 to 3. The guard stops a second call from
        // reporting a removal that already happened.
        if (showMoreView) {
            showMoreView = false
            notifyItemRemoved(adapterList.size)
        }
    }

    override fun getItemCount(): Int = adapterList.size + if (showMoreView) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < adapterList.size) ITEM else SEE_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == ITEM) R.layout.row_checkout_item else R.layout.row_checkout_item_see_more
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (getItemViewType(position) == SEE_MORE) {
            view.findViewById<TextView>(R.id.tv_see_more).text =
                view.context.getString(R.string.checkout_see_more_items, seeMoreItemSize)
            view.setOnClickListener { seeMoreCallback?.invoke() }
            return
        }
        val item = adapterList[position]
        view.findViewById<TextView>(R.id.tv_item_name).text = item.name
        view.findViewById<TextView>(R.id.tv_item_quantity).text = "x${item.quantity ?: 0}"
        // The price shown is the discount price, or else the original price, or else 0. The
        // original price label shows only when both prices exist and differ. With priceNum 500 and
        // discountPriceNum 450 it shows "$450" and "$500". With no discount it shows "$500" and
        // hides the label.
        view.findViewById<TextView>(R.id.tv_item_price).text = "$${item.discountPriceNum ?: item.priceNum ?: 0}"
        view.findViewById<View>(R.id.tv_item_original_price).visibility =
            if (item.priceNum != null && item.discountPriceNum != null && item.priceNum != item.discountPriceNum) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tv_item_original_price).text = "$${item.priceNum ?: 0}"
    }

    companion object {
        private const val ITEM = 0
        private const val SEE_MORE = 1
    }
}
