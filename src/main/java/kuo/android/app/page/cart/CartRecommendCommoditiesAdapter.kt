/*
 * Runs a paged grid of recommendations whose first entry has type "title" and binds as a header
 * row. Every other entry shows its first image frame, name and price, and "加入購物車" opens the
 * package sheet with no package chosen. RECOMMEND_COUPON_ITEMS titles the list with the coupon
 * passed to setRecommendCoupon, while RECOMMEND_ITEMS uses "猜你喜歡". sendViewRecommend logs the
 * display ids of the rows on screen once scrolling stops.
 */
package kuo.android.app.page.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.CartRecommendCoupon
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.model.SelectedPackageData
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.CoroutineScope

/**
 * A recommendation grid under the cart: the items that reach the recommended coupon's threshold, or items
 * picked for this cart. The list opens with its title row (type "title"); "加入購物車" opens the package sheet.
 */
class CartRecommendCommoditiesAdapter(
    private val type: RecommendType,
    private val scope: CoroutineScope,
    private val cartView: CartView
) : PagingDataAdapter<HomeRecommendAllItem, RecyclerView.ViewHolder>(DIFF) {

    enum class RecommendType { RECOMMEND_COUPON_ITEMS, RECOMMEND_ITEMS }

    private var recommendCoupon: CartRecommendCoupon? = null

    fun setRecommendCoupon(coupon: CartRecommendCoupon) {
        // The coupon can arrive after the list. Row 0, the title row, is rebound to show the
        // coupon's title, but only once the list has rows.
        recommendCoupon = coupon
        if (itemCount > 0) notifyItemChanged(0)
    }

    /**
     * peek reads an entry without making the pager load more. A not-yet-loaded null entry counts
     * as an item row (type 1).
     */
    override fun getItemViewType(position: Int) = if (peek(position)?.type == "title") 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.section_cart_group_title else R.layout.row_cart_recommend_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder leaves the row unbound until its entry loads.
        val entry = getItem(position) ?: return
        val view = holder.itemView
        if (entry.type == "title") {
            (view as TextView).text = if (type == RecommendType.RECOMMEND_COUPON_ITEMS) recommendCoupon?.title ?: "湊單推薦" else "猜你喜歡"
            return
        }
        val item = entry.item ?: return
        view.findViewById<ImageView>(R.id.cartRecommendImage).setPath(item.images?.frames?.firstOrNull(), view.context)
        view.findViewById<TextView>(R.id.cartRecommendName).text = item.name
        // A missing price shows just "$".
        view.findViewById<TextView>(R.id.cartRecommendPrice).text = "$" + item.price.orEmpty()
        view.findViewById<View>(R.id.cartRecommendAdd).setOnClickListener {
            cartView.openPreSelectBottomSheet(
                SelectedPackageData(), SelectedItemInfo(item.id.orEmpty(), item.displayId.orEmpty()), null, "", "a_cart_recommend"
            )
        }
    }

    /** Reports the rows of this list that are on screen once scrolling stops (positions offset by [start]). */
    fun sendViewRecommend(
        force: Boolean, listName: String?, page: String, ref: String, newState: Int, start: Int, layoutManager: GridLayoutManager
    ) {
        // Without force, only the scroll-idle state reports.
        if (!force && newState != RecyclerView.SCROLL_STATE_IDLE) return
        // With start 3, visible positions 5..20 and itemCount 10, the range becomes 2..9. If first
        // ends up greater than last, nothing is reported.
        val first = maxOf(layoutManager.findFirstVisibleItemPosition() - start, 0)
        val last = minOf(layoutManager.findLastVisibleItemPosition() - start, itemCount - 1)
        // Title rows and unloaded entries have no display id and drop out of the report.
        val ids = (first..last).mapNotNull { peek(it)?.item?.displayId }
        if (ids.isNotEmpty()) XLog.d("CartRecommend", "view ${listName ?: type.name} on $page: $ids")
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<HomeRecommendAllItem>() {
            // Identity is the display id together with the type, so a title row matches a title
            // row even though both have no item.
            override fun areItemsTheSame(a: HomeRecommendAllItem, b: HomeRecommendAllItem) = a.item?.displayId == b.item?.displayId && a.type == b.type
            override fun areContentsTheSame(a: HomeRecommendAllItem, b: HomeRecommendAllItem) = a == b
        }
    }
}
