/*
 * Renders the invalid lines of a cart as one section under the fixed header "失效商品". It uses the
 * same row layout and bindCartItem as the group sections, so each line keeps its image, texts,
 * reason and the "刪除" confirm dialog. Only the selection box is hidden.
 */
package kuo.android.app.page.cart

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Item
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import kotlinx.coroutines.CoroutineScope

/** The lines that can no longer be bought (sold out, off sale), each with its reason and "刪除". */
class CartInvalidGroupItemsSection(
    private val site: String,
    private val scope: CoroutineScope,
    private val cartView: CartView,
    private val items: List<Item?>?
) : Section(SectionParameters.builder().itemResourceId(R.layout.section_cart_item_row).headerResourceId(R.layout.section_cart_group_title).build()) {

    override fun getContentItemsTotal() = items?.size ?: 0

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = "失效商品"
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.getOrNull(position) ?: return
        bindCartItem(holder.itemView, item, cartView)
        // INVISIBLE rather than GONE keeps the box's space, so these rows stay aligned with the
        // group rows. It also means these lines can't be picked for checkout or added to the
        // delete list.
        holder.itemView.findViewById<CheckBox>(R.id.cartItemCheck).visibility = View.INVISIBLE
    }
}
