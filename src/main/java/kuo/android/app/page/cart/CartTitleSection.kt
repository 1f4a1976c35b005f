/*
 * Shows one cart's title and description in a header row, with a checkbox whose meaning depends on
 * the cart view's edit mode. On each bind the box is set from state held by the cart view or the
 * cart. A tap sends the cart, or the ids of its lines, to one of four cart-view calls. The section
 * has no content rows, so only the header is laid out.
 */
package kuo.android.app.page.cart

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Cart
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import kotlinx.coroutines.CoroutineScope

/**
 * A cart's title with its "all" box: in edit mode it puts all the cart's lines on the delete list (or
 * takes them off); otherwise it selects or unselects them all for checkout.
 */
class CartTitleSection(
    private val isFirst: Boolean,
    private val site: String,
    private val scope: CoroutineScope,
    private val cartView: CartView,
    private val cart: Cart
) : Section(SectionParameters.builder().itemResourceId(R.layout.section_cart_spacing).headerResourceId(R.layout.section_cart_title).build()) {

    /**
     * With zero content items the section renders only its header; the spacing item layout given
     * to the builder gets no rows.
     */
    override fun getContentItemsTotal() = 0

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.headerDefaultText).text = cart.title
        view.findViewById<TextView>(R.id.headerAlternateText).text = cart.desc
        val check = view.findViewById<CheckBox>(R.id.cartTitleCheck)
        // The box is set on every bind because a recycled header would otherwise keep the previous
        // cart's check state; edit mode reads the delete list, normal mode reads the cart's own
        // flag.
        check.isChecked = if (cartView.isEditMode) cartView.isAllItemsInDeleteList(cart) else cart.isAllItemsSelected
        // A CheckBox toggles itself before its click listener runs, so isChecked here is already
        // the new state the user asked for.
        check.setOnClickListener {
            // Ids of every line in every group, skipping null groups, null item lists and lines
            // without an id; for example, groups [a, b] and [c with no id] give [a, b].
            val ids = cart.groups.orEmpty().flatMap { it.items.orEmpty() }.mapNotNull { it.id }
            when {
                cartView.isEditMode && check.isChecked -> cartView.addAllToDeleteList(cart)
                cartView.isEditMode -> cartView.removeAllFromDeleteList(cart)
                // The cart's own site wins, and the section's site is used only when the cart has
                // none.
                check.isChecked -> cartView.selectItems(ids, cart.site ?: site)
                else -> cartView.unSelectItems(ids, cart.site ?: site)
            }
        }
    }
}
