/*
 * Builds the rows of the points-earned list from PointsManager and shows them through
 * CollectPointAdapter. onCreateView returns null when there is no container or no user token, and
 * an empty-state view when there are no logs. Otherwise it returns the list, with rows up_info,
 * header, one RedeemLog per log and, when the showMore argument is false, a trailing "more" row.
 * The adapter appends to the shared items list on load more and then calls loadCollectPointList
 * here; onActivityCreated does the same after the first build once there are more than six rows.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.net.ApiClient

import kuo.android.app.base.ActionBarFragment
import kuo.android.app.model.PointsManager
import kuo.android.app.model.RedeemLog
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.view.LoadingDialog
import kuo.android.app.view.MyRecyclerView
import kuo.android.app.view.ProgressHelper
import org.json.JSONArray

class CollectPointRecordFragment : ActionBarFragment() {

    private var adapter: CollectPointAdapter? = null
    private var recyclerView: MyRecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var topButton: RelativeLayout? = null
    /**
     * The same list object the adapter holds, so changes made on either side show in both.
     */
    private val items = ArrayList<Any>()

    companion object {

        private val TAG = CollectPointRecordFragment::class.java.simpleName

        // The flag is kept in the arguments, so each instance, also one the system restores,
        // reads the value it was made with.
        fun newInstance(showMore: Boolean): CollectPointRecordFragment {
            return CollectPointRecordFragment().apply { arguments = bundleOf("showMore" to showMore) }
        }
    }

    private fun closeActivity(view: View) {
        requireActivity().finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onCreateView runs before this in the fragment lifecycle, so items holds the first build.
        // Example: two markers plus five records make 7 rows, which passes.
        if (items.size > 6 ) {
            loadCollectPointList()
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Leaves the fragment to be recreated, not kept, across configuration changes.
        setRetainInstance(false)
        Logger.debug(TAG, "on create")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        Logger.debug(TAG, "on create view")

        if (container != null && ApiClient.getInstance(requireContext()).hasUserToken()) {
            val view = inflater.inflate(R.layout.point_inner_c, container, false)

            recyclerView = view.findViewById<MyRecyclerView>(R.id.recycler_view)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView!!.setLayoutManager(layoutManager)
            val dividerItemDecoration = DividerItemDecoration(activity, LinearLayout.VERTICAL)
            recyclerView!!.addItemDecoration(dividerItemDecoration)
            topButton = view.findViewById(R.id.top_button)

            // With no logs, the empty-state view is returned before any row or adapter is set up,
            // and the loading dialog and progress are hidden here.
            if (PointsManager.logs.length() == 0) {
                val noOrderViewContent = inflater.inflate(R.layout.no_c_l_w_p, null)
                // Its button finishes the hosting activity.
                val constnierBackBtn = noOrderViewContent.findViewById<TextView>(R.id.contiue_shop_item)
                constnierBackBtn.setOnClickListener {
                    closeActivity(it)
                }

                LoadingDialog.dismiss()
                ProgressHelper.hide()
                return noOrderViewContent
            }

            // Cleared first, so a repeated onCreateView rebuilds the rows instead of appending to
            // the earlier ones.
            items.clear()
            // The marker order matters: the adapter turns row position p into log index p - 2.
            items.add("up_info")
            items.add("header")

            for (i in 0 until PointsManager.logs.length()) {
                var log = PointsManager.logs.optJSONObject(i)
                var item = RedeemLog().apply {
                    orderId = log.optInt("orderid")
                    num =log.optInt("num")
                    valid = log.optInt("is_valid")
                    expiredTs = log.optString("expired_ts")
                    createdTs = log.optString("created_ts")
                    redeem = log.optInt("redeem")
                    title = log.optString("title")
                    status = log.optString("status")
                    remainStatus = log.optString("remain_status")
                    refund = log.optBoolean("refund")
                    remain = log.optInt("remain")
                    redeemDetails = log.optJSONArray("redeem_details") ?: JSONArray()
                }
                items.add(item)
            }

            // The "more" row is added only when showMore is false.
            if (!requireArguments().getBoolean("showMore")) {

                items.add("more")

            }

            adapter = CollectPointAdapter(requireContext(), this, items)

            recyclerView!!.setAdapter(adapter)

            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    ApplicationService.handleScrollStateChanged(context)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Position 0 is the up_info row. Once it is scrolled off, the top button
                    // shows. With no visible item the call gives -1 and the button hides.
                    if (layoutManager!!.findFirstVisibleItemPosition() > 0) {
                        topButton!!.visibility = View.VISIBLE
                    } else {
                        topButton!!.visibility = View.GONE
                    }
                }
            })

            return view

        }

        Logger.debug(TAG, "container == null")
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Needs the recyclerView and layoutManager that onCreateView set, since recyclerView is forced
     * with !!. It hooks scroll-to-top to the layout manager and sets up the list with the fab.
     */
    fun loadCollectPointList() {

        bindScrollToTop(layoutManager)

        recyclerView!!.setup(context, null, null, getFab(), layoutManager, null, null, 0)

    }

}
