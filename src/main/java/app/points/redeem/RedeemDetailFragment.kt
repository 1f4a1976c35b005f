/*
 * Shows one points log entry, chosen from PointsManager.logItems by the "position" argument. It
 * displays the title, order number, received and expiry times, a highlighted summary of amounts
 * gained, used and remaining, an optional note, and the entry's redeem details. All the work
 * happens in onCreateView: it reuses or inflates the root view kept through getToolbar/setToolbar,
 * looks up child views, and sets up the list and action bar before filling them. The redeem
 * details become a list headed by the "header" marker for RedeemDetailAdapter, or the empty
 * container is shown when there are none.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.model.RewardItem
import kuo.android.app.model.PointsManager
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import android.content.Context

class RedeemDetailFragment : ActionBarControlFragment() {
    private val logTag = RedeemDetailFragment::class.java.simpleName
    private var titleView: TextView? = null
    private var orderNumberView: TextView? = null
    private var receivedTimeView: TextView? = null
    private var expireTimeView: TextView? = null
    private var summaryView: TextView? = null
    private var emptyContainer: RelativeLayout? = null
    private var noteView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: RedeemDetailAdapter? = null

    /**
     * Finishes the whole host activity; the clicked view is ignored.
     */
    private fun closeOnClick(view: View) {
        requireActivity().finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(logTag, "onActivityCreated")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logger.debug(logTag, "on create view")

        // The root view is stored with setToolbar and kept when the view is recreated. An existing
        // root is first detached from its old parent, because a View that still has a parent
        // cannot be added to another one.
        if (getToolbar() == null) {
            Logger.error(logTag, "mView == null")
            setToolbar(inflater.inflate(R.layout.redeem_detail_fragment,
                    container, false))
        } else {
            Logger.error(logTag, "mView != null")
            val oldParent = if (getToolbar() != null) getToolbar()!!.parent else null
            if (oldParent != null) {
                Logger.error(logTag, "oldParent.removeView(mView)")
                (oldParent as ViewGroup).removeView(getToolbar())
            }
        }

        // Each id must exist in the inflated layout; a missing one leaves the field null, and the
        // later non-null assertion throws.
        titleView = getToolbar()!!
                .findViewById(R.id.app_web_toolbar_title_text_view)
        orderNumberView = getToolbar()!!
                .findViewById(R.id.app_points_redeem_order_id_text_view)
        receivedTimeView = getToolbar()!!
                .findViewById(R.id.app_points_redeem_date_text_view)
        expireTimeView = getToolbar()!!
                .findViewById(R.id.app_points_redeem_expire_text_view)
        summaryView = getToolbar()!!
                .findViewById(R.id.app_points_redeem_summary_text_view)
        noteView = getToolbar()!!
                .findViewById(R.id.app_points_redeem_note_text_view)

        emptyContainer = getToolbar()!!
                .findViewById(R.id.app_points_redeem_detail_empty_container)

        recyclerView = getToolbar()!!
                .findViewById(R.id.app_points_redeem_detail_recyclerView)
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.setLayoutManager(layoutManager)
        val dividerItemDecoration = DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL)
        recyclerView!!.addItemDecoration(dividerItemDecoration)

        // Must run after the root view is set, because it searches inside getToolbar().
        setActionBar()

        // Falls back to index 0 when the argument is absent; requireArguments throws if the
        // fragment has no arguments bundle.
        val position = requireArguments().getInt("position", 0)

        val log = PointsManager.logItems.get(position)

        titleView!!.setText(log.title)
        // INVISIBLE hides the order number but keeps its space, and the text is still set below.
        if (log.orderId == 0) {
            orderNumberView!!.setVisibility(View.INVISIBLE)
        } else {
            orderNumberView!!.setVisibility(View.VISIBLE)
        }
        orderNumberView!!.setText("訂單編號 " + log.orderId.toString())
        receivedTimeView!!.setText("獲得時間 " + log.createdTs)
        expireTimeView!!.setText("到期時間 " + log.expiredTs)

        // Highlight each "$amount" part of the summary text
        val summary = SpannableString(
                "獲得 $" + log.num.toString() + "，使用 " + "$" + log.redeem.toString()
                        + "，剩餘 $" + log.remain.toString())
        // Each span covers a "$" and the number after it, using offsets that count the fixed text
        // character by character. With n, r and m the digit counts of num, redeem and remain, the
        // ranges are [3, 4+n), [8+n, 9+n+r) and [13+n+r, 14+n+r+m). For num 120, redeem 20 and
        // remain 100, that gives [3,7), [11,14) and [18,22). Any change to the fixed wording of
        // the summary string needs these offsets updated.
        summary.setSpan(ForegroundColorSpan(ContextCompat
                .getColor(mContext, R.color.redeem_amount_highlight)), 3, 4 + log.num.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        summary.setSpan(ForegroundColorSpan(ContextCompat
                .getColor(mContext, R.color.redeem_amount_highlight)), 8
                + log.num.toString().length, 9 + log.num.toString().length + log.redeem.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        summary.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mContext,
                        R.color.redeem_amount_highlight)),
                8 + log.num.toString().length + log.redeem.toString().length
                        + 5,
                9 + log.num.toString().length + log.redeem.toString().length
                        + 1 + 4 + log.remain.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        summaryView!!.setText(summary)
        // The note is only written when remainStatus has text; otherwise the note view keeps what
        // the layout gives it.
        if (log.remainStatus != "") {
            noteView!!.setText("(" + log.remainStatus + ")")
        }

        // redeemDetails is read as a JSON array. Each element is copied into RewardItem fields
        // with different names: redeem to count, orderid to type, created_ts to code, title to
        // label. RedeemDetailAdapter reads them back under those names and parses code as
        // "yyyy-MM-dd HH:mm:ss".
        if (log.redeemDetails.length() == 0) {
            emptyContainer!!.setVisibility(View.VISIBLE)
        } else {
            val elements = ArrayList<Any>()
            // The marker must equal "header" exactly, because the adapter compares entries with
            // that string to pick the header row.
            elements.add("header")
            for (i in 0 until log.redeemDetails.length()) {
                val element = log.redeemDetails.optJSONObject(i)

                val rewardItem = RewardItem()
                rewardItem.count = element.optInt("redeem")
                rewardItem.type = element.optInt("orderid")
                rewardItem.code = element.optString("created_ts")
                rewardItem.label = element.optString("title")
                elements.add(rewardItem)
            }

            adapter = RedeemDetailAdapter(mContext, this, elements)
            recyclerView!!.setAdapter(adapter)
        }

        // Returning the stored root lets a later onCreateView reuse it instead of inflating again.
        return getToolbar()

    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(logTag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
    }

    /**
     * Looks up the back button and title inside the root's included toolbar view, so getToolbar()
     * must already be set. The local titleView shadows the field and is a different view, which
     * gets the fixed heading text.
     */
    fun setActionBar() {

        val actionBarView = getToolbar()!!
                .findViewById<View>(R.id.app_web_toolbar_include_view)
        val backButton = actionBarView!!
                .findViewById<TextView>(R.id.app_web_toolbar_back_text_view)
        val titleView = actionBarView!!
                .findViewById<TextView>(R.id.app_points_redeem_log_title_text_view)

        ApplicationService.setSuperscriptTextSimple(backButton, "返回")

        titleView.setText("單筆使用紀錄")

        backButton.setOnClickListener { closeOnClick(it) }
    }
}
