/*
 * Lists the user's redeem log held in PointsManager.redeemLogs. onCreateView returns no view when
 * there is no container or no user token. When the log has no entries, it returns an empty-state
 * layout with a back action. Otherwise it converts each JSON entry into a PointTier behind a
 * "header" marker and hands the list to RedeemLogAdapter. onActivityCreated, which runs after
 * onCreateView, turns on scroll-to-top handling with the floating button only for longer lists.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import kuo.android.app.base.ActionBarFragment
import kuo.android.app.model.PointTier
import kuo.android.app.model.PointsManager
import kuo.android.app.utils.Logger
import kuo.android.app.view.LoadingDialog
import kuo.android.app.view.MyRecyclerView
import kuo.android.app.view.ProgressHelper

class RedeemLogFragment : ActionBarFragment() {

    private var adapter: RedeemLogAdapter? = null

    private val spareList = ArrayList<Any>()

    /**
     * The adapter receives this same list object; onCreateView clears and refills it, and
     * onActivityCreated reads its size.
     */
    private val items = ArrayList<Any>()
    private var recyclerView: MyRecyclerView? = null

    private var layoutManager: LinearLayoutManager? = null

    private fun closeOnClick(view: View) {
        requireActivity().finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The size includes the header marker: 8 log entries give 9 and enable the setup, while 7
        // give 8 and do not.
        if (items.size > ITEM_THRESHOLD) {
            bindScrollToTop(layoutManager)
            recyclerView!!.setup(context, null, null, getFab(), layoutManager, null,
                    null, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance false, the fragment instance is recreated on configuration changes
        // rather than kept, so the list is rebuilt.
        retainInstance = false
        Logger.debug(TAG, "on create")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logger.debug(TAG, "on create view")
        if (container == null) {
            Logger.debug(TAG, "container == null")
            return null
        }

        val apiClient = ApiClient.getInstance(requireContext())
        // Without a user token, no view is created at all.
        if (!apiClient.hasUserToken()) {
            Logger.debug(TAG, "container == null")
            return null
        }

        val view = inflater.inflate(R.layout.redeem_log_fragment,
                container, false)
        recyclerView = view
                .findViewById(R.id.app_points_redeem_log_recyclerView)
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.setLayoutManager(layoutManager!!)
        val dividerItemDecoration = DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL)
        recyclerView!!.addItemDecoration(dividerItemDecoration)

        // The empty layout replaces the list entirely and is inflated without a parent; the
        // loading dialog and progress helper are hidden only on this path.
        if (PointsManager.redeemLogs.length() == 0) {
            val emptyView = inflater.inflate(
                    R.layout.redeem_log_empty,
                    null)
            val back = emptyView
                    .findViewById<TextView>(R.id.app_points_redeem_log_empty_back_text_view)
            back.setOnClickListener { closeOnClick(it) }
            LoadingDialog.hideLoading()
            ProgressHelper.hideProgress()
            return emptyView
        }

        items.clear()
        items.add("header")
        val length = PointsManager.redeemLogs.length()

        // Field mapping: orderid to id, created_ts to name, redeem to level, title to description,
        // refund to enabled. RedeemLogAdapter reads the first four back, and missing values get
        // the opt calls' defaults.
        for (i in 0 until length) {
            val element = PointsManager.redeemLogs.optJSONObject(i)
            val log = PointTier()
            log.id = element.optInt("orderid")
            log.name = element.optString("created_ts")
            log.level = element.optInt("redeem")
            log.description = element.optString("title")
            log.enabled = element.optBoolean("refund")
            items.add(log)
        }

        adapter = RedeemLogAdapter(requireContext(), this, items)
        recyclerView!!.setAdapter(adapter)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = RedeemLogFragment::class.java
                .simpleName

        /**
         * Compared against the list size, which counts the header marker.
         */
        private val ITEM_THRESHOLD = 8

        /**
         * Creates the fragment with no arguments; it reads its data from PointsManager instead.
         */
        fun newInstance(): RedeemLogFragment {
            return RedeemLogFragment()
        }
    }

}
