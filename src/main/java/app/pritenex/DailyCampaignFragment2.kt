/*
 * Shows one tab of a daily campaign pager. It reads the cached CommentDetails at the index given
 * by the "position" argument and flattens its category groups into one list: a group header, the
 * group's child items, then a "gap" marker. That list feeds a PriteNexLimitedAdapter on a vertical
 * RecyclerView. After the first layout pass it measures the laid-out rows, stores heights by row
 * kind and cumulative header offsets, and reports to the PriteNexPagerAdapter of the activity's
 * viewPager_2. The list is built only once the fragment is added and setMenuVisibility has passed
 * true, so that call must come before onCreateView or setUserVisibleHint for rows to appear.
 */
package app.pritenex

import com.dradadex.projectx.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.databinding.RecyclerPageBinding
import app.model.CategoryGroup
import app.model.CommentDetails
import com.facebook.CallbackManager
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.IntentUtils
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.DailyCampaignRepository
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items
import kuo.android.app.page.pritenex.PriteNexLimitedAdapter
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.callback.ScrollCallback
import kuo.android.app.view.LoadingDialog

class DailyCampaignFragment2 : ActionBarControlFragment() {
    private val logTag = DailyCampaignFragment2::class.java.simpleName
    private var adapter: PriteNexLimitedAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var callbackManager: CallbackManager? = null
    private var itemCount:Int = 0
    private var binding: RecyclerPageBinding? = null
    private var layoutCallback: ScrollCallback? = null
    /**
     * Mirrors the last value given to setMenuVisibility and gates populateList.
     */
    private var menuVisible = false
    /**
     * Flattened rows: CategoryGroup headers, PriteNexResponse_tabs_categories_items children and
     * the string "gap". The adapter receives this same list object.
     */
    private val items: ArrayList<Any> = ArrayList()
    /**
     * Scratch buffer reused for each group while populateList runs.
     */
    private val groupItems: ArrayList<Any> = ArrayList()

    /**
     * Keys are "title", "gap", "item" and "recyclerviewheight". Each row kind keeps the height of
     * the last measured child of that kind, not a sum.
     */
    var heights: HashMap<String, Int> = HashMap()
    /**
     * Running height up to and including each measured header. Header 40, two items of 100 and a
     * gap of 20, then a header of 40, give 40 and 300.
     */
    internal var titlePositions:ArrayList<Int> = ArrayList()

    fun populateList() {
        // An early return leaves adapter null, so a later setUserVisibleHint(true) calls this
        // again.
        if (isAdded() == false || menuVisible == false) {
            return
        }
        val position = arguments?.getInt("position")
        // Throws if the argument is absent. The cached entry must be a CommentDetails or the cast
        // below fails.
        val cache = DailyCampaignRepository.getCache().items[position!!]
        val commentDetails = (cache as CommentDetails)
        val tags = commentDetails.tags
        itemCount = 0
        // Clearing first keeps a rebuild from duplicating rows.
        items.clear()
        @Suppress("UNCHECKED_CAST")
        val columnDetailsArrayList = tags as ArrayList<CategoryGroup>?
        var categoryPosition = 0
        for (columnDetail in columnDetailsArrayList!!) {
            groupItems.clear()
            // The child index restarts at 0 for every group.
            var position = 0
            for (column in columnDetail.children) {
                column as PriteNexResponse_tabs_categories_items
                column.isDailyCampaign = true
                // categoryPosition indexes tags in step with the loop, so this is the current
                // group's title.
                column.limitedTimeItemStringType = tags.get(categoryPosition).title
                column.position = position
                column.categoryPosition = categoryPosition
                column.tabType = commentDetails.content
                groupItems.add(column)
                position++
            }
            // A group with no children adds no header and no gap.
            if (groupItems.size > 0) {
                for ((count, item) in groupItems.withIndex()) {
                    (item as PriteNexResponse_tabs_categories_items).position = count
                }
                items.add(tags.get(categoryPosition))
                items.addAll(groupItems)
                // The plain string marks a spacer row. onLayoutComplete recognises it with
                // equals("gap").
                items.add("gap")
            }
            categoryPosition++
        }
        // Each call makes a new adapter over the shared items list.
        adapter = PriteNexLimitedAdapter(mContext, this, items)

        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
        // This is a one-shot listener. It runs after the next global layout and then removes
        // itself. By then layoutCallback, assigned just below, is set.
        binding!!.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layoutCallback != null) {
                    layoutCallback?.onLayoutComplete()
                }
                binding!!.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Records the laid-out row heights and title offsets, then notifies the pager adapter
        layoutCallback = object : ScrollCallback {
            override fun onLayoutComplete() {
                // Only laid-out children exist, so the loop is bounded by the smaller of the row
                // count and the child count.
                if (binding!!.recyclerView.childCount > 0) {
                    var totalHeight = 0
                    // Child i is paired with items[i]. The two match while the list starts at row
                    // 0.
                    for (i in 0 until minOf(items.size, binding!!.recyclerView.childCount)) {
                        totalHeight += binding!!.recyclerView.getChildAt(i).height
                        if(items.get(i) is CategoryGroup)
                        {
                            heights.put("title",binding!!.recyclerView.getChildAt(i).height)
                            titlePositions.add(totalHeight)
                        }
                        else if(items.get(i).equals("gap"))
                        {
                            heights.put("gap",binding!!.recyclerView.getChildAt(i).height)
                        }
                        else {
                            heights.put("item",binding!!.recyclerView.getChildAt(i).height)
                        }
                    }
                    // Also records the RecyclerView's own height for the pager adapter.
                    heights.put("recyclerviewheight",binding!!.recyclerView.height)
                    if (activity != null) {
                        // Both casts throw if viewPager_2 is missing or its adapter is not a
                        // PriteNexPagerAdapter.
                        val pager = activity?.findViewById<ViewPager>(R.id.viewPager_2) as ViewPager
                        val adapter = pager.adapter as PriteNexPagerAdapter
                        adapter.dispatchFragmentFinished(this@DailyCampaignFragment2)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(logTag, "onActivityCreated")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Page-tracking state is set on every result before any code is examined.
        MyBaseAppCompatActivity.event = "pageview"
        MyBaseAppCompatActivity.setCurrentPage("dailycampaign")
        super.onActivityResult(requestCode, resultCode, data)
        // Code 16 offers a search. Its positive button opens XProjSearchActivity with the returned
        // item name as the keyword.
        if (resultCode == 16) {
            Logger.debug(logTag, "code_discount_campaign_item_not_found")
            val dialog = AlertDialog.Builder(activity!!)
                    .setTitle(null)
                    .setMessage("本檔次已售完。是否前往搜尋相關商品?")
                    .setPositiveButton("前往", null)
                    .setNegativeButton("關閉", null)
                    .setCancelable(false)
                    .create()
            dialog.show()
            // Dialog buttons exist only after show(), so styling and listeners follow it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.color_cf1d1d))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD)
            // Replacing the click listener stops automatic dismissal, so each handler calls
            // dismiss itself.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                ApplicationService.trackEvent("搶購已售完", "前往搜尋", null, null)
                val intent = Intent(activity, XProjSearchActivity::class.java)
                // Throws if the result arrived without an Intent.
                intent.putExtra("keyword_for_search", data!!.getStringExtra("discountcampaign_item_name"))
                startActivityForResult(intent, 0)
                dialog.dismiss()
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.color_cf1d1d))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                ApplicationService.trackEvent("搶購已售完", "關閉", null, null)
                dialog.dismiss()
            }
        } else if (resultCode == 18) {
            Logger.debug(logTag, "code_discount_campaign_item_not_found")
            val dialog = AlertDialog.Builder(activity!!)
                    .setTitle(null)
                    .setMessage("限量搶購活動已結束，推薦您相同商品")
                    .setPositiveButton("前往", null)
                    .setNegativeButton("關閉", null)
                    .setCancelable(false)
                    .create()
            dialog.show()
            // Same red as the other buttons, read through resources instead of ContextCompat.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.color_cf1d1d))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                ApplicationService.trackEvent("搶購已售完", "前往相同商品", null, null)
                val newIntent = Intent()
                newIntent.putExtra(IntentKeys.ITEM_ID, data!!.getIntExtra(IntentKeys.ITEM_ID, 0))
                IntentUtils.intentToItemForResult(activity as Activity, newIntent, "")
                Logger.debug(logTag, "limited")
                dialog.dismiss()
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.color_cf1d1d))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                ApplicationService.trackEvent("搶購已售完", "關閉", null, null)
                dialog.dismiss()
            }
        }
        // Runs for every result code, including ones that show no dialog.
        adapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance.
        callbackManager = CallbackManager.Factory.create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(logTag, "on create view")
        // The binding is kept across view recreation, so inflation happens only on the first
        // onCreateView.
        if (binding == null) {
            Logger.error(logTag, "binding == null")
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_limited_time_sale_limited_tab, container, false)
        }
        // Builds the list now if menu visibility is already true. Otherwise it waits for
        // setUserVisibleHint.
        populateList()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.error(logTag, "request : $requestCode")
        // Request 252 adds a calendar reminder through the adapter, and only when the first
        // permission was granted.
        if (requestCode == 252 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter?.addCalendarReminder()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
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

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The stored flag is checked by populateList; setting it alone does not build the list.
        this.menuVisible = menuVisible
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            binding?.root?.visibility = View.VISIBLE
            // The first time the tab becomes visible after a skipped build, the list is built
            // here. Later visits only dismiss the loading dialog.
            if (adapter == null) {
                populateList()
            } else {
                LoadingDialog.dismissLoading()
            }
            if (activity != null) {
                // Resets the pager adapter's layoutManager to its first row each time this tab is
                // shown.
                val pager = activity?.findViewById<ViewPager>(R.id.viewPager_2) as ViewPager
                val adapter = pager.adapter as PriteNexPagerAdapter
                val layoutManager = adapter.layoutManager
                layoutManager?.scrollToPosition(0)
            }
        } else {
            // Hidden tabs are GONE, so they take no space and cannot be seen.
            binding?.root?.visibility = View.GONE
            LoadingDialog.dismissLoading()
        }
    }

    companion object
}
