package kuo.android.app.page.cart

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Cart_Group
import com.dradadex.projectx.model.Item
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.utils.setPath
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import kotlinx.coroutines.CoroutineScope

/**
 * One group of a cart (a shop or a shipping group): its title and its lines. A line's box selects it for
 * checkout, or in edit mode puts it on the delete list; its package text opens the package sheet to change
 * the package; "刪除" asks before deleting it.
 */
class CartGroupSection(
    private val isLast: Boolean,
    private val scope: CoroutineScope,
    private val cartView: CartView,
    private val site: String,
    private val group: Cart_Group?,
    private val items: List<Item?>?
) : Section(SectionParameters.builder().itemResourceId(R.layout.section_cart_item_row).headerResourceId(R.layout.section_cart_group_title).build()) {

    override fun getContentItemsTotal() = items?.size ?: 0

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = group?.title
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.getOrNull(position) ?: return
        val view = holder.itemView
        bindCartItem(view, item, cartView)
        val check = view.findViewById<CheckBox>(R.id.cartItemCheck)
        check.isChecked = if (cartView.isEditMode) item.id in cartView.deleteItemIds else item.selectToCheckout == true
        check.isEnabled = cartView.isEditMode || item.available != false
        check.setOnClickListener {
            val ids = listOfNotNull(item.id)
            when {
                cartView.isEditMode && check.isChecked -> cartView.addToDeleteList(item).also { cartView.onItemSelectionChanged() }
                cartView.isEditMode -> cartView.removeFromDeleteList(item).also { cartView.onItemSelectionChanged() }
                check.isChecked -> cartView.selectItems(ids, site)
                else -> cartView.unSelectItems(ids, site)
            }
        }
        view.findViewById<TextView>(R.id.cartItemPackage).setOnClickListener {
            cartView.openPreSelectBottomSheet(
                SelectedPackageData(item.packageId, item.packageQuantity ?: 1, item.optionGroups),
                SelectedItemInfo(item.skuId.orEmpty(), displayIdOf(item)),
                SelectedCartItemInfo(if (item.selectToCheckout == true) 1 else 0, 0, item.id),
                "modify", "a_cart_modifyPackage"
            )
        }
    }
}

/** The commodity's display id: the last part of the line's item link. */
internal fun displayIdOf(item: Item) = item.appLink.orEmpty().substringAfterLast('/')

/** Fills a cart line's row (shared by the group and invalid-items sections); "刪除" asks before deleting. */
internal fun bindCartItem(view: View, item: Item, cartView: CartView) {
    view.findViewById<ImageView>(R.id.cartItemImage).setPath(item.image, view.context)
    view.findViewById<TextView>(R.id.cartItemName).text = item.name
    view.findViewById<TextView>(R.id.cartItemPackage).text = listOfNotNull(item.packageDesc, item.optionsDesc).joinToString(" ")
    view.findViewById<TextView>(R.id.cartItemPrice).text = item.discountPrice ?: item.price
    view.findViewById<TextView>(R.id.cartItemUnavailable).text = item.unavailableDesc
    item.icons?.firstOrNull()?.let { cartView.showIcon(view.findViewById(R.id.cartItemIcon), it) }
    view.findViewById<TextView>(R.id.cartItemDelete).setOnClickListener { cartView.showCartItemDeleteConfirmDialog(item) }
}
