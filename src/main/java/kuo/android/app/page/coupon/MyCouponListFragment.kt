package kuo.android.app.page.coupon

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import kuo.android.app.model.CouponsMenuList
import kuo.android.app.model.HeaderItem

/**
 * The coupon tab (shopapp://site/mycoupons, and the container's my-coupon page): the header with the
 * rules button, the coupon list (member, public and gift coupons: CouponRecyclerAdapter -> CouponAdapter
 * rows) and the coupon menu. Built again on every resume, so a sign-in made from a row shows at once.
 */
class MyCouponListFragment : Fragment() {
    lateinit var list: RecyclerView
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.couponListView
            layoutManager = LinearLayoutManager(inflater.context)
            list = this
        }

    override fun onResume() {
        super.onResume()
        val items = mutableListOf<Any>(HeaderItem(getString(R.string.coupon_tab_title)), "coupon")
        val adapter = CouponRecyclerAdapter(requireActivity(), items, this, "mycouponlist", 1, false)
        list.adapter = adapter
        // the menu list is a blocking fetch
        val context = requireContext().applicationContext
        Thread {
            CouponsMenuList.instance.getMenus(context)
            Handler(Looper.getMainLooper()).post {
                if (list.adapter === adapter) {
                    items.add("event")
                    adapter.notifyItemInserted(items.size - 1)
                }
            }
        }.start()
    }
}
