/*
 * Shows one tab of a daily campaign: it flattens the cached campaign entry chosen by the
 * "position" argument into a list, binds it to a vertical RecyclerView, and after the first layout
 * measures row heights and reports them to the activity's pager adapter. buildItemList does work
 * only while the fragment is added and its menu is visible, so it is tried from onCreateView and
 * again from setUserVisibleHint while no adapter exists. The public heights map and titlePositions
 * list are filled by the layout callback just before the pager adapter is notified.
 * onActivityResult turns two result codes into dialogs that lead either to a search or to the same
 * item.
 */
package app.pritenex

import com.dradadex.projectx.R

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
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
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.facebook.CallbackManager
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.IntentUtils
import app.databinding.RecyclerBaseBinding
import app.model.CategoryGroup
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.DailyCampaignRepository
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items
import app.model.CommentDetails
import kuo.android.app.page.pritenex.PriteNexNormalAdapter
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.callback.ScrollCallback
import kuo.android.app.view.LoadingDialog

/**
 * 限時搶購
 */
class PriteNexFragment : ActionBarControlFragment() {
    
    private val TAG = PriteNexFragment::class.java.simpleName
    
    /**
     * Flat adapter data: for each group that has children, the CategoryGroup header, then its item
     * rows, then the string "gap" as a spacer. For example, groups with 3 and 0 children give
     * header, 3 items, "gap"; the empty group adds nothing.
     */
    private val items: ArrayList<Any> = ArrayList()

    private var layoutManager: LinearLayoutManager? = null
    private var callbackManager: CallbackManager? = null


    /**
     * Reset to 0 in buildItemList.
     */
    private var categoryIndex = 0

    private var binding : RecyclerBaseBinding? = null
    private var adapter: PriteNexNormalAdapter? = null

    /**
     * Filled in onLayoutComplete. "title" and "item" hold the last measured header and item row
     * heights, and "recyclerviewheight" holds the list's own height.
     */
    val heights = HashMap<String, Int>()
    /**
     * Running pixel offset to the bottom of each laid-out header row, counted from the first
     * child. For example, header 40, items 100 and 100, then header 40 give 40 and 280.
     */
    val titlePositions = ArrayList<Int>()

    private var heightCallback : ScrollCallback? = null

    /**
     * Mirrors setMenuVisibility; buildItemList does nothing while this is false.
     */
    private var menuVisible = false

    /**
     * Scratch buffer shared across groups and cleared at the start of each one, so it only ever
     * holds the current group's children.
     */
    private val categoryItems = ArrayList<PriteNexResponse_tabs_categories_items>()

    fun buildItemList() {
        if (isAdded && menuVisible) {
            val position = arguments?.getInt("position")
            val dailyCampaignCache = DailyCampaignRepository.getCache()
            // If arguments is null, position is null and the !! throws. The cast also throws if
            // that cache entry is not a CommentDetails.
            val commentDetails = dailyCampaignCache.items[position!!] as CommentDetails
            val tags = commentDetails.tags
            // With no tags, items is left as it was, yet the adapter below is still rebuilt from
            // it.
            if (tags.size > 0) {
                categoryIndex = 0
                items.clear()
                
                val categoryCount = tags.size
                
                for (i in 0 until categoryCount) {
                    
                    categoryItems.clear()
                    
                    val itemCount = (tags[i] as CategoryGroup).children.size
                    
                    for (j in 0 until itemCount) {
                        ((tags[i] as CategoryGroup).children[j] as PriteNexResponse_tabs_categories_items).let {
                            // Each child is stamped with its group's title, its index within the
                            // group, the entry's content and the group index, so each row carries
                            // its category context into the adapter.
                            it.isDailyCampaign = true
                            it.limitedTimeItemStringType = (tags[i] as CategoryGroup).title
                            it.position = j
                            it.tabType = commentDetails.content
                            it.categoryPosition = i
                            categoryItems.add(it)
                        }
                    }

                    if (categoryItems.size > 0) {
                        for (j in 0 until categoryItems.size) {
                            categoryItems[j].position = j
                        }
                        items.add(tags[i])
                        items.addAll(categoryItems)
                        items.add("gap")
                    }
                }
            }

            // Each run replaces any earlier adapter and layout manager with new ones over the same
            // items list.
            adapter = PriteNexNormalAdapter(mContext, this, items, commentDetails)
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            layoutManager?.scrollToPosition(0)
            binding?.recyclerList?.layoutManager = layoutManager
            binding?.recyclerList?.adapter = adapter

            // One-shot listener: after the next global layout it fires heightCallback and then
            // removes itself, so later layouts are not measured. heightCallback is read only when
            // the listener fires, which happens after the assignment below.
            binding!!.recyclerList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    heightCallback?.onLayoutComplete()
                    binding!!.recyclerList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

            // Measures the laid-out rows and hands the heights to the pager adapter.
            heightCallback = object : ScrollCallback {
                override fun onLayoutComplete() {
                    titlePositions.clear()
                    // With no children laid out yet, the data set is re-notified, and nothing is
                    // measured or dispatched.
                    if (binding!!.recyclerList.childCount <= 0) {
                        adapter?.notifyDataSetChanged()
                    }
                    else {
                        // Only attached rows are measured. Child i is paired with items[i], which
                        // matches because the list was just scrolled to position 0.
                        val count = minOf(items.size, binding!!.recyclerList.childCount)

                        var current = 0

                        for (i in 0 until count) {

                            current += binding!!.recyclerList.getChildAt(i).height

                            when(items[i]) {
                                is CategoryGroup -> {
                                    // Every header writes the same key, so the stored value is the
                                    // height of the last header measured.
                                    heights["title"] = binding!!.recyclerList.getChildAt(i).height
                                    titlePositions.add(current)
                                }
                                is PriteNexResponse_tabs_categories_items -> {
                                    heights["item"] = binding!!.recyclerList.getChildAt(i).height
                                }
                            }
                        }


                        heights["recyclerviewheight"] = binding!!.recyclerList.height

                        // The cast requires the pager in this activity to use
                        // PriteNexPagerAdapter. That adapter is told this fragment's
                        // heights are ready.
                        activity?.let {
                            val viewPager = it.findViewById<ViewPager>(R.id.viewPager_2)

                            (viewPager.adapter as PriteNexPagerAdapter).dispatchFragmentFinished(
                                this@PriteNexFragment
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Logger.debug(TAG, "onActivityCreated")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The shared tracking fields are set to this page's pageview values before delegating.
        MyBaseAppCompatActivity.event = "pageview"
        MyBaseAppCompatActivity.page = "dailycampaign"
        super.onActivityResult(requestCode, resultCode, data)


        // Only result codes 16 and 18 are handled; any other code gets nothing beyond the super
        // call.
        when(resultCode) {
            16 -> {
                Logger.debug(TAG,"code_discount_campaign_item_not_found")
                // The buttons get null listeners here and real ones after show(), because
                // getButton returns null until the dialog is shown. A listener set directly on a
                // button replaces the dialog's own dismiss-on-click, so each one calls dismiss
                // itself.
                val dialog: AlertDialog = AlertDialog.Builder(activity!!)
                    .setTitle(null)
                    .setMessage("本檔次已售完。是否前往搜尋相關商品?")
                    .setPositiveButton("前往", null)
                    .setNegativeButton("關閉", null)
                    .setCancelable(false)
                    .create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(mContext, R.color.x_private_color_primary)
                )
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                View.OnClickListener {
                    ApplicationService.trackEvent(
                        "搶購已售完", "前往搜尋", null, null)

                    val searchIntent = Intent(activity, XProjSearchActivity::class.java)
                    // The search keyword comes from the result's "discountcampaign_item_name"
                    // extra. The !! throws if the result carried no intent.
                    searchIntent.putExtra("keyword_for_search", data!!.getStringExtra("discountcampaign_item_name"))
                    // Launched with request code 0, so its result returns through this same
                    // method.
                    startActivityForResult(searchIntent, 0)
                    dialog.dismiss()
                })
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(mContext, R.color.x_private_color_primary)
                )
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                View.OnClickListener {
                    ApplicationService.trackEvent(
                        "搶購已售完", "關閉", null, null)

                    dialog.dismiss()})
            }
            18 -> {
                Logger.debug(TAG,"code_discount_campaign_item_not_found")
                // Same dialog setup as the case above, but the positive button opens the item
                // instead of a search.
                val dialog: AlertDialog = AlertDialog.Builder(activity!!)
                    .setTitle(null)
                    .setMessage("限量搶購活動已結束，推薦您相同商品")
                    .setPositiveButton("前往", null)
                    .setNegativeButton("關閉", null)
                    .setCancelable(false)
                    .create()
                dialog.show()
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    resources.getColor(R.color.x_private_color_primary)
                )
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                View.OnClickListener {
                    ApplicationService.trackEvent(
                        "搶購已售完", "前往相同商品", null, null)

                    val intent = Intent()
                    // Forwards the item id from the result, defaulting to 0 when the extra is
                    // absent.
                    intent.putExtra(IntentKeys.ITEM_ID, data!!.getIntExtra(IntentKeys.ITEM_ID, 0))
                    IntentUtils.intentToItemForResult(activity as Activity, intent, "")
                    dialog.dismiss()
                })

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(mContext, R.color.x_private_color_primary)
                )
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                View.OnClickListener {
                    ApplicationService.trackEvent(
                        "搶購已售完", "關閉", null, null)

                    dialog.dismiss()
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(TAG, "on create view")

        // Inflated only once per fragment instance. The field is not cleared in onDestroyView, so
        // later onCreateView calls return the same root.
        if (binding ==  null) {
            Logger.error(TAG, "binding == null")
            binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_limited_time_sale_normal_tab, container, false)
        }

        // Does nothing unless the menu is already visible. Hidden tabs build later from
        // setUserVisibleHint.
        buildItemList()

        return binding?.root
    }
    
    override fun onDestroy() {
        super.onDestroy()
    
        Logger.debug(TAG, "onDestroy")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    
        Logger.debug(TAG, "onDestroyView")
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Logger.error(TAG, "request : $requestCode")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    
    override fun onResume() {
        super.onResume()
    
        Logger.debug(TAG, "onResume")
    }
    
    override fun onStart() {
        super.onStart()
        
        Logger.debug(TAG,"onStart")
    }
    
    override fun onStop() {
        super.onStop()
        
        Logger.debug(TAG,"onStop")
    }
    
    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)

        menuVisible = visible
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        
        if(isVisibleToUser) {
            binding?.root?.visibility = View.VISIBLE

            // Pageview payload. "ref" is added only when non-blank and "contractid" only when
            // nonzero. Both shared fields are then reset, so the next pageview does not repeat
            // them.
            val dejavu = HashMap<String, String>()

            dejavu["event"] = "pageview"

            with(MyBaseAppCompatActivity) {
                if (!ref.isNullOrBlank()) dejavu["ref"] = ref ?: ""
                if(contractId != 0){
                    dejavu["contractid"] = contractId.toString()
                }
                dejavu["page"] = "dailycampaign"

                ApplicationService.sendDejavuTrackingNew(this@PriteNexFragment.context, dejavu)

                ApplicationService.sendScreenView("限時特賣頁")

                ref = ""
                contractId = 0
            }

            // On first visibility the list is built. Later visibility only closes any loading
            // dialog.
            if (adapter == null) {
                buildItemList()
            }
            else {
                LoadingDialog.dismiss()
            }

            activity?.let {
                // The cast throws if the pager in this activity does not use PriteNexPagerAdapter.
                // The pager adapter's own layout manager is scrolled back to the top.
                val viewPager = it.findViewById<ViewPager>(R.id.viewPager_2)
                (viewPager.adapter as PriteNexPagerAdapter).layoutManager?.scrollToPosition(0)
            }
        }
        else {
            // Hidden tabs take no layout space, and any loading dialog is closed.
            binding?.root?.visibility = View.GONE
            LoadingDialog.dismiss()
        }
    }

    companion object
}
