/*
 * Click handler for product rows on the coupon page. It opens the item screen for the row's SKU
 * and tags the navigation with an id built from whether the item is recommended and its index
 * among the product rows.
 */
package kuo.android.app.page.coupon

import android.content.Intent
import android.view.View

import com.dradadex.projectx.utils.IntentUtils

import kuo.android.app.model.Item
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys

class ItemClickListener internal constructor(
    private val item: Item,
    private val position: Int,
    private val adapter: CouponAdapter3
) : ClickListener() {

    override fun onSingleClick(v: View) {
        // Product rows start at position 4, so position 4 gives index 0 and position 9 gives index
        // 5.
        val uid = if (item.recommended)
            "a_dailylottery_productRecommend_" + (position - 4)
        else
            "a_dailylottery_product_" + (position - 4)

        val intent = Intent()
        intent.putExtra(IntentKeys.SKU_ID, item.skuid)
        intent.putExtra("type", "userCenter")
        IntentUtils.intentToItemForResult(adapter.hostFragment.requireActivity(), intent, uid)
    }
}
