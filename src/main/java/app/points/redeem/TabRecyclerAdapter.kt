/*
 * Feeds a RecyclerView with two row kinds: a balance header for the list entry equal to "up_info"
 * and a tab row for every other entry. The header reads point totals from the shared
 * PointsManager.points JSON object at bind time. It builds SpannableStrings whose amounts and keys
 * are colored with accentColor at computed character offsets. The tab row pairs a TabLayout with a
 * WrapContentHeightViewPager: two tabs are added, selecting a tab moves the pager, and swiping the
 * pager moves the tab indicator. The item list is the caller's ArrayList itself, so later changes
 * to it show on the next count or bind.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import kuo.android.app.model.PointsManager
import kuo.android.app.utils.Logger
import kuo.android.app.view.WrapContentHeightViewPager
import org.json.JSONObject

class TabRecyclerAdapter(mContext: Context,frag: Fragment, allList: ArrayList<Any>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context = mContext
    private var items: ArrayList<Any> = allList
    /**
     * View type 0 marks the balance header row and 1 the tab row; onCreateViewHolder picks a
     * layout by comparing against these two values.
     */
    private var upViewType = 0
    private val viewType = 1
    private val tag = TabRecyclerAdapter::class.java.simpleName
    private val fragment = frag;

    /**
     * Holds the tab strip and pager found in row_coin_balance_tabs; either is null if the inflated
     * layout lacks that id.
     */
    private class TabHolder(private val rootView: View): RecyclerView.ViewHolder(rootView){
        val tabLayout: TabLayout? = itemView.findViewById(R.id.tabLayout3)
        val pager: WrapContentHeightViewPager? = itemView.findViewById(R.id.pager4)
    }
    /**
     * Holds the header row's three text lines: available balance, amount nearing expiry and
     * pending amount.
     */
    private class BalanceHolder(private val rootView: View): RecyclerView.ViewHolder(rootView){
        val validText: TextView? = itemView.findViewById(R.id.validText)
        val expiringText: TextView? = itemView.findViewById(R.id.expiringText)
        val upcomingText: TextView? = itemView.findViewById(R.id.upcomingText)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the adapter position, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only an item equal to the string "up_info" becomes the header; any other object, including
     * other strings, becomes a tab row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position] == "up_info") upViewType else viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, vViewType: Int): RecyclerView.ViewHolder {
        return if(vViewType == upViewType){
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_coin_balance_header, null)
            BalanceHolder(view)
        }else{
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.row_coin_balance_tabs, null)
            TabHolder(
                view
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is BalanceHolder) {
            // The text is a two-character prefix, "$", the integer "valid" (0 when missing, as
            // optInt gives), and a suffix.
            val strResult = "可用$" + PointsManager.points.optInt("valid") + "生活幣"
            val spannableString = SpannableString(strResult);

            // The span runs from index 2, the "$", to the end of the digits: for valid 150 the
            // string is 可用$150生活幣 and the span is 2 to 6, covering "$150".
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this.context,
                        R.color.accentColor
                    )
                ),
                2,
                PointsManager.points.optInt("valid").toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.validText!!.text = spannableString;

            // Runs only when "nearing_expired" is a non-empty array; otherwise expiringText keeps
            // its current text.
            if(PointsManager.points.optJSONArray("nearing_expired") != null && PointsManager.points.optJSONArray("nearing_expired").length() > 0) {
                // Only the array's first object and that object's first key are used: the key is
                // shown as the label and its value, read as a string, is the amount. If element 0
                // is not a JSONObject, the cast throws.
                val iterator = (PointsManager.points.optJSONArray("nearing_expired").get(0) as JSONObject).keys()
                // An empty first object leaves the text unchanged.
                if( iterator.hasNext()){
                    val value = iterator.next().toString();
                    val amount = (PointsManager.points.optJSONArray("nearing_expired")
                        .get(0) as JSONObject).optString(value)
                    val str =
                        "$" + amount + "將於" + value + "過期"
                    val stringSpan = SpannableString(str)

                    // The first span covers "$" plus the amount. The second skips the amount and
                    // two fixed characters to cover the key. Example: amount "50" and a
                    // 10-character key give spans 0 to 3 and 5 to 15.
                    stringSpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.accentColor
                            )
                        ),
                        0,
                        amount.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    stringSpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.accentColor
                            )
                        ),
                        amount.length + 3,
                        amount.length + 3 + value.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.expiringText!!.text = stringSpan
                }
            }
            // Uses the same first-object, first-key reading on "upcoming"; the pending total comes
            // separately from "wait_for_valid".
            if(PointsManager.points.optJSONArray("upcoming") != null && PointsManager.points.optJSONArray("upcoming").length() > 0) {
                val iterator = (PointsManager.points.optJSONArray("upcoming").get(0) as JSONObject).keys()
                if( iterator.hasNext()){
                    val value = iterator.next().toString();
                    val amount = (PointsManager.points.optJSONArray("upcoming")
                        .get(0) as JSONObject).optString(value)
                    // The text is "$", the pending total, six fixed characters, "$", the amount,
                    // two fixed characters and the key; the span offsets below depend on these
                    // fixed lengths.
                    val str =
                        "$" + PointsManager.points.optInt("wait_for_valid").toString() + "待生效，其中$" +
                                amount + "將於" + value + "生效"
                    val stringSpan = SpannableString(str)

                    // With wait_for_valid 200 (3 digits) and amount "80": the first span is 0 to 4
                    // for "$200", the second is 10 to 13 for "$80", and the third starts at 15 for
                    // the key.
                    stringSpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.accentColor
                            )
                        ),
                        0,
                        PointsManager.points
                            .optInt("wait_for_valid").toString().length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This span starts at the second "$": one character for the first "$", the
                    // total's digits, then the six fixed characters.
                    stringSpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.accentColor
                            )
                        ),
                        PointsManager.points
                            .optInt("wait_for_valid").toString().length + 7,
                        PointsManager.points
                            .optInt("wait_for_valid").toString().length + 7 +
                                amount.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

                    )
                    // This span skips "$", the amount and the two fixed characters, so it covers
                    // only the key.
                    stringSpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.accentColor
                            )
                        ),
                        PointsManager.points
                            .optInt("wait_for_valid").toString().length + 7 +
                                amount.length + 3,
        PointsManager.points
        .optInt("wait_for_valid").toString().length + 7 +
        amount.length + 3 + value.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
                    holder.upcomingText!!.text = stringSpan

                }
            }
        }else if(holder is TabHolder){
            val tabLayout = holder.tabLayout
            val pager = holder.pager
            // A recycled holder already carries tabs and listeners from its last bind. Clearing
            // them first stops the tabs from doubling and stops old listeners from driving the
            // pager.
            tabLayout?.clearOnTabSelectedListeners()
            tabLayout?.removeAllTabs()
            pager?.clearOnPageChangeListeners()
            // Tabs 0 and 1 map to pager pages 0 and 1 through the listener below.
            tabLayout?.addTab(tabLayout.newTab().setText("獲得紀錄"));
            tabLayout?.addTab(tabLayout.newTab().setText("使用紀錄"));


            tabLayout?.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {

                    override fun onTabSelected(tabIndex: TabLayout.Tab) {
                        Logger.error(tag, "onTabSelected");
                        // Selecting a tab moves the pager to the page with the same index.
                        holder.pager!!.currentItem = tabIndex.position
                    }

                    override fun onTabUnselected(tabIndex: TabLayout.Tab) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                }
            )

            // A new pager adapter is created on every bind, using the fragment's child fragment
            // manager and this row's tab layout.
            val pagerAdapter = CollectPointPagerAdapter(
                fragment.childFragmentManager, holder.tabLayout!!, showMore = true
            )

            pager?.adapter = pagerAdapter
            // Pager swipes are fed back to the tab layout so the selected tab follows the page;
            // with the tab listener above, the two stay in step both ways.
            pager?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    holder.tabLayout
                )
            )
        }
    }
}
