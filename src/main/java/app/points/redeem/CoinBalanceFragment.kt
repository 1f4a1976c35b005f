/*
 * Shows a signed-in user's coin balance screen: three highlighted summary lines for valid,
 * soon-expiring and pending coins, plus two tabs of history pages inside a recycler list.
 * onCreateView builds or reuses the root view, sets up the tabs and the action bar, then either
 * opens login or calls loadCoinData. PointsManager answers through callbacks. showCoinData fills
 * the summary text, then either builds the pages at once or, when PointsManager.logs is empty,
 * makes a second load that ends in showCoinPages. Tabs and pager stay in step through
 * TabSelectionListener one way and a TabLayoutOnPageChangeListener the other, and each load
 * replaces these listeners rather than adding more.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import org.json.JSONObject


import app.net.ApiClient

import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.PointsManager
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.Tools
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.utils.callback.CouponsCallback
import kuo.android.app.view.WrapContentHeightViewPager

/**
 * Every view field is found by id under getToolbar(), which this fragment uses as its whole root
 * view. Each field is nullable, so a missing id silently skips that view, except where a `!!` is
 * used.
 */
class CoinBalanceFragment : ActionBarControlFragment() {

    private var viewPager: WrapContentHeightViewPager? = null
    private var tabLayout: TabLayout? = null
    private var pagerAdapter: CollectPointPagerAdapter? = null
    private var validCoinsView: TextView? = null
    private var expiringView: TextView? = null
    private var upcomingView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var listAdapter: TabRecyclerAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set once the first non-null points result reaches showCoinData while the fragment is added.
     * onActivityResult reads it to skip reloading after returning from any activity this fragment
     * started.
     */
    private var dataLoaded: Boolean = false
    /**
     * Kept so the previous instance can be removed before a new one is added. Without that, each
     * load would add one more listener to the same TabLayout.
     */
    private var tabSelectionListener: TabSelectionListener? = null
    /**
     * Kept for the same reason for the ViewPager, so repeated loads do not stack page listeners.
     */
    private var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null
    private val TAG: String = CoinBalanceFragment::class.java.simpleName

    /**
     * Requests points with the flag false and passes the result to showCoinData. It is called from
     * onCreateView when a token exists, and from onActivityResult after login.
     */
    fun loadCoinData() {
        PointsManager.loadPoints(requireContext(), false, object : CouponsCallback<JSONObject?> {
            override fun onResult(result: JSONObject?) = showCoinData(result)
        })
    }

    private fun showCoinData(json: JSONObject?) {
        // A null result means nothing is shown. A reply that arrives after the fragment is no
        // longer added is dropped, since requireContext() would throw.
        if (json == null || !isAdded) return
        dataLoaded = true

        tabSelectionListener?.let { tabLayout?.removeOnTabSelectedListener(it) }
        tabSelectionListener = TabSelectionListener(this)
        tabLayout?.addOnTabSelectedListener(tabSelectionListener!!)

        // The text below is built from the cached PointsManager.points; the callback's json only
        // acts as a success signal.
        val points = PointsManager.points

        val validText = "可用\$${points.optInt("valid")}生活幣"
        val validSpanned = SpannableString(validText)
        // The span covers the "$" at index 2 plus the digits. With valid 150 the text is
        // "可用$150生活幣", and the span runs from 2 to 2+3+1=6, exclusive, which is exactly "$150".
        validSpanned.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
            2,
            2 + points.optInt("valid").toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        validCoinsView?.setText(validSpanned)

        // expiring coins
        val nearingArray = points.optJSONArray("nearing_expired")
        // Only the first array entry is used, and only its first key: that key is read as the date
        // and its value as the amount. If the object has no keys, expiringView keeps its old text.
        if (nearingArray != null && nearingArray.length() > 0) {
            val firstItem = nearingArray[0] as JSONObject
            val itr = firstItem.keys()
            if (itr.hasNext()) {
                val date = itr.next().toString()
                val itemObj = nearingArray[0] as JSONObject
                val amount = itemObj.optString(date)

                val expireText = "\$$amount" + "將於${date}過期"
                val expireSpanned = SpannableString(expireText)
                // The first span covers "$" plus the amount; with amount "30" it runs 0..3.
                expireSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
                    0,
                    amount.toString().length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The offset skips the two characters "將於", so the date starts at length+1+2. With
                // amount "30" the date begins at index 5 and ends after its own length.
                expireSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
                    amount.toString().length + 1 + 2,
                    amount.toString().length + 1 + 2 + date.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                expiringView?.setText(expireSpanned)
            }
        }

        // upcoming coins
        val upcomingArray = points.optJSONArray("upcoming")
        if (upcomingArray != null && upcomingArray.length() > 0) {
            val firstUpcomingItem = upcomingArray[0] as JSONObject
            val itr = firstUpcomingItem.keys()
            if (itr.hasNext()) {
                val date = itr.next().toString()
                val upcomingObj = upcomingArray[0] as JSONObject
                val amount = upcomingObj.optString(date)

                // Layout, with L as the length of the wait_for_valid digits and A as the length of
                // the amount: "$" at 0, digits to L, six characters "待生效，其中", "$" at L+7, amount,
                // "將於" at L+8+A, date from L+10+A.
                val upcomingText =
                    "${"$"}${points.optInt("wait_for_valid")}待生效，其中${"$"}${amount}將於$date" + "生效"
                val upcomingSpanned = SpannableString(upcomingText)
                // The first span covers "$" plus the pending total, 0..L+1.
                upcomingSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
                    0,
                    points.optInt("wait_for_valid")
                        .toString().length + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The second span covers "$amount". It runs from L+7 to L+8+A; with wait_for_valid
                // 120 and amount "50" that is 10..13.
                upcomingSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
                    points.optInt("wait_for_valid")
                        .toString().length + 4 + 3,
                    points.optInt("wait_for_valid")
                        .toString().length + 8 + amount.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The third span covers the date, starting at L+10+A; with the same numbers it
                // starts at 15.
                upcomingSpanned.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.highlight)),
                    points.optInt("wait_for_valid")
                        .toString().length + 4 + 3 + amount.toString().length + 3,
                    points.optInt("wait_for_valid")
                        .toString().length + 4 + 3 + amount.toString().length + 3 + date.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                upcomingView?.setText(upcomingSpanned)
            }
        }

        // With no logs cached, a second load with the flag true runs and the pages are built in
        // showCoinPages. Otherwise the pages are built now with the flag false.
        if (PointsManager.logs.length() == 0) {
            PointsManager.loadPoints(
                requireContext(),
                true,
                object : CouponsCallback<JSONObject?> {
                    override fun onResult(result: JSONObject?) = showCoinPages(result)
                }
            )
        } else {
            // tabLayout!! throws if the layout lacks a tabLayout id.
            pagerAdapter = CollectPointPagerAdapter(
                childFragmentManager,
                tabLayout!!,
                false
            )
            viewPager?.adapter = pagerAdapter
            // The old page listener is removed before the new one is added, matching the tab
            // listener swap above.
            pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
            pageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
            viewPager?.addOnPageChangeListener(pageChangeListener!!)

            // These two string keys form the item list handed to TabRecyclerAdapter; showCoinPages
            // builds the same list.
            val items = ArrayList<Any>()
            items.add("up_info")
            items.add("tab_and_page")
            listAdapter = TabRecyclerAdapter(requireContext(), this, items)
            recyclerView?.adapter = listAdapter
        }
    }

    /**
     * Repeats the pager and recycler setup from showCoinData's else branch, but with the flag
     * true. The isDetached check also matters because this runs after a second asynchronous load.
     */
    private fun showCoinPages(json: JSONObject?) {
        if (json == null || !isAdded || this.isDetached) return

        pagerAdapter = CollectPointPagerAdapter(
            childFragmentManager,
            tabLayout!!,
            true
        )
        viewPager?.adapter = pagerAdapter
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        viewPager?.addOnPageChangeListener(pageChangeListener!!)

        val items = ArrayList<Any>()
        items.add("up_info")
        items.add("tab_and_page")
        listAdapter = TabRecyclerAdapter(requireContext(), this, items)
        recyclerView?.adapter = listAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(TAG, "onActivityCreated")
    }

    /**
     * The tracker action is set before super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        (activity as? MyBaseAppCompatActivity)?.tracker?.setAction("pageview")
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked, so this runs after both the login screen and the usage
        // guide, which both use 0. Without a token the host activity closes with the page
        // animation. With a token, data loads only if no earlier load succeeded.
        if (!ApiClient.getInstance(mContext).hasUserToken()) {
            activity?.finish()
            activity?.overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
        } else if (!dataLoaded) {
            loadCoinData()
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        Logger.debug(TAG, "on create view")

        // The root is inflated once and cached through setToolbar. On later calls it is reused,
        // and first removed from its old parent, because a view that already has a parent cannot
        // be added to another.
        if (getToolbar() == null) {
            Logger.error(TAG, "mView == null")
            val v = inflater.inflate(R.layout.coin_balance_fragment, container, false)
            setToolbar(v)
        } else {
            Logger.error(TAG, "mView != null")
            val parent = getToolbar()?.parent
            if (parent != null) {
                Logger.error(TAG, "oldParent.removeView(mView)")
                (parent as android.view.ViewGroup).removeView(getToolbar())
            }
        }

        tabLayout = getToolbar()?.findViewById(R.id.tabLayout)
        viewPager = getToolbar()?.findViewById(R.id.viewPager)

        // Clearing first keeps a reused view from collecting duplicate tabs.
        tabLayout?.removeAllTabs()
        tabLayout?.addTab(tabLayout!!.newTab().setText("獲得紀錄"))
        tabLayout?.addTab(tabLayout!!.newTab().setText("使用紀錄"))

        // The first tab is styled as selected by hand, because TabSelectionListener is attached
        // only later, in showCoinData. tab0!! throws if the tabLayout is missing.
        val tab0 = tabLayout?.getTabAt(0)
        val colorSelected = ContextCompat.getColor(requireContext(), R.color.tabSelected)
        val boldTypeface = Typeface.DEFAULT_BOLD
        val text = if (tabLayout != null && tabLayout?.getTabAt(0) != null) tabLayout?.getTabAt(0)?.text else null
        Tools.styleTab(tab0!!, colorSelected, boldTypeface, "$text")

        validCoinsView = getToolbar()?.findViewById(R.id.validCoins)
        expiringView = getToolbar()?.findViewById(R.id.expiringCoins)
        upcomingView = getToolbar()?.findViewById(R.id.upcomingCoins)

        setActionBar()

        recyclerView = getToolbar()?.findViewById(R.id.recyclerView)

        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        // With no token, login starts with request code 0 and loading waits for onActivityResult.
        // Otherwise loading starts right away.
        if (!ApiClient.getInstance(mContext).hasUserToken()) {
            val intent = android.content.Intent()
            intent.setClass(mContext, LoginActivity::class.java)
            startActivityForResult(intent, 0)
        } else {
            loadCoinData()
        }

        // Returns the cached root view, whether it was just inflated or reused.
        return getToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(TAG, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(TAG, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(TAG, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(TAG, "onStop")
    }

    /**
     * Finds the action bar parts under the root view and sets their texts, the icon typeface on
     * the left item, and click handlers.
     */
    fun setActionBar() {
        var actionBarLayout = getToolbar()?.findViewById<View>(R.id.actionBar)
        var actionBarLeft = actionBarLayout?.findViewById<TextView>(R.id.actionBarLeft)
        var actionBarMiddle = actionBarLayout?.findViewById<TextView>(R.id.actionBarMiddle)
        var actionBarRight = actionBarLayout?.findViewById<TextView>(R.id.actionBarRight)

        actionBarRight?.visibility = View.VISIBLE

        actionBarLeft?.setTypeface(ApplicationService.getIconTypeface())
        ApplicationService.setSuperscriptTextSimple(actionBarLeft, "返回")
        actionBarMiddle?.text = "生活幣"
        actionBarRight?.text = "使用說明"

        // The left item closes the host activity; the right one opens the usage guide.
        actionBarLeft?.setOnClickListener { view -> closeActivity(view) }
        actionBarRight?.setOnClickListener { view -> openUsageGuide(view) }
    }

    private fun closeActivity(view: View) {
        requireActivity().finish()
    }

    /**
     * Opens a web-view fragment inside MyBaseFragmentContainerActivity. Request code 0 routes its
     * return through onActivityResult, where dataLoaded prevents a reload.
     */
    private fun openUsageGuide(view: View) {
        val intent = android.content.Intent()
        intent.putExtra("fragmentType", getString(R.string.fragment_webview))
        intent.putExtra(
            IntentKeys.URL,
            "https://m.shop.example/special/2025point"
        )
        intent.setClass(mContext, MyBaseFragmentContainerActivity::class.java)
        startActivityForResult(intent, 0)
    }

    /**
     * Holds the fragment so it can reach the private viewPager and mContext, and so showCoinData
     * can find and remove this exact instance later.
     */
    class TabSelectionListener(private val fragment: CoinBalanceFragment) :
        TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            Logger.error(fragment.TAG, "onTabSelected")
            // Moving the pager here, while the TabLayoutOnPageChangeListener moves the tab when a
            // page is swiped, keeps tab and page in step both ways.
            fragment.viewPager?.currentItem = tab.position
            val colorSelected = ContextCompat.getColor(fragment.mContext, R.color.tabSelected)
            val boldTypeface = Typeface.DEFAULT_BOLD
            Tools.styleTab(tab, colorSelected, boldTypeface, "${tab.text}")
        }

        /**
         * Restores the unselected colour and regular typeface, the reverse of onTabSelected.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            val colorUnselected = ContextCompat.getColor(fragment.mContext, R.color.tabUnselected)
            val regularTypeface = Typeface.DEFAULT
            Tools.styleTab(tab, colorUnselected, regularTypeface, "${tab.text}")
        }

        /**
         * Tapping the current tab again changes nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
