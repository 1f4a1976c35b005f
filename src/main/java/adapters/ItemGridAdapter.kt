/*
 * Shows products as cards in a RecyclerView and opens the item page on tap. Each row inflates
 * list_view_search_result_item_v2 and is filled by the base class's bindView. Its click listener
 * starts the item screen for a result, passing the SKU and a label built from source and position.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.IntentUtils
import kuo.android.app.base.ProductListAdapter
import kuo.android.app.model.Item
import kuo.android.app.utils.IntentKeys

/** A grid of products (the coupon tab's product rows): plain product cards; a tap opens the item page. */
class ItemGridAdapter(context: Context, private val items: List<*>, private val source: String, fragment: Fragment, mode: Int) :
    ProductListAdapter(context, fragment, source) {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_view_search_result_item_v2, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as Item
        bindView(item, position, holder as ProductViewHolder)
        holder.itemView.setOnClickListener {
            // For source "coupon" and position 3 the label is "a_coupon_product_3". The view's
            // context must be an Activity, or the cast throws.
            IntentUtils.intentToItemForResult(it.context as Activity, Intent().putExtra(IntentKeys.SKU_ID, item.skuid), "a_${source}_product_$position")
        }
    }
}
