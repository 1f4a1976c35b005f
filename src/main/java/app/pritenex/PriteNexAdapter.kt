/*
 * Drives a RecyclerView with three row kinds, chosen by the runtime type of each entry. A
 * CommentDetails becomes an image banner, an ItemList becomes a scrolling tab strip over a
 * ViewPager, and any other entry becomes a TabLayout over a ViewPager. Both pager rows get their
 * pages from PriteNexPagerAdapter, whose finish callback copies each page's measured heights and
 * title positions into fragmentParams and fragmentItems for callers to read. In the tab-strip row,
 * a tab click or page swipe rewrites the items list to [selected entry, full response] and rebinds
 * row 0, so the banner follows priteNexPosition. The TabLayout row instead reports tab choices
 * through OnTabListener, and suppressTabSelect lets a caller skip one report and move the pager to
 * selectedTabIndex.
 */
package app.pritenex

import com.dradadex.projectx.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager.widget.ViewPager
import app.databinding.BaseOrderRatingTabsBinding
import app.databinding.ImageOnlyBinding
import app.databinding.PagerTabsBinding
import app.model.CommentDetails
import app.model.ItemList
import com.dradadex.projectx.utils.Utils
import kuo.android.app.view.ScrollTabsViewBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.utils.Tools
import kuo.android.app.view.AutoResizeTextView
import kuo.android.app.view.LinearLayoutManagerAccurateOffset

/**
 * The context is kept for the adapter's lifetime and is used by Glide, by tab-view inflation and
 * for tab colours. fragment must be non-null whenever a pager row is bound, because its
 * childFragmentManager hosts the pages. init assigns allList by reference, so later tab changes
 * clear and refill the caller's own list.
 */
class PriteNexAdapter(@field:SuppressLint("StaticFieldLeak") private val context: Context,
                             private val fragment: Fragment?,
                             allList: ArrayList<Any>,
                             response: ItemList,
                             private val layoutManager: LinearLayoutManagerAccurateOffset,
                             position: Int) :
    RecyclerView.Adapter<ViewHolder>() {
    private val tag = PriteNexAdapter::class.java.simpleName
    /**
     * Backing list for the rows. The runtime type of each entry picks its view type, and each
     * entry must match the cast in onBindViewHolder.
     */
    private var items = ArrayList<Any>()
    /**
     * The full response. Tab indices and page indices both index into its items.
     */
    private var priteNexResponse = ItemList()
    private var onScrollingTabListener: PriteNexAdapter.OnScrollingTabListener? = null
    /**
     * These three constants are what getItemViewType returns and what onCreateViewHolder switches
     * on.
     */
    private val TAB_LAYOUT_VIEW_TYPE = 1
    private val TABS_VIEW_TYPE = 2
    private val BANNER_VIEW_TYPE = 0
    /**
     * Filled by the finish callbacks under the keys recyclerviewheight, title, item and gap.
     * getFragmentParams returns this same map, so readers see later writes.
     */
    private val fragmentParams = HashMap<String, Any?>()
    /**
     * Index into priteNexResponse.items of the current tab. Tab clicks, swipes and
     * setPriteNexPosition write it, and finished pages push it back to the tab strip.
     */
    private var priteNexPosition = 0
    /**
     * Replaced with a fresh copy of a finished page's titlePositions each time a page finishes.
     */
    private var fragmentItems = ArrayList<Any>()
    /**
     * Pixel height of the most recently loaded banner bitmap. It stays 0 until a load succeeds.
     */
    private var bannerHeight = 0
    /**
     * The TabLayout row sends the pager here when a tab selection is suppressed, and reselects
     * this tab after each finished page.
     */
    private var selectedTabIndex = 0
    private var onTabListener: PriteNexAdapter.OnTabListener? = null
    /**
     * One-shot flag. The next onTabSelected in the TabLayout row skips the listener and clears the
     * flag.
     */
    private var suppressTabSelect = false

    init {
        items = allList
        priteNexResponse = response
    }

    /**
     * For example, [CommentDetails, ItemList] gives types 0 and then 2, which is the layout after
     * any tab change. Any other entry, such as a String, gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is CommentDetails) {
            BANNER_VIEW_TYPE
        } else if (items[position] is ItemList) {
            TABS_VIEW_TYPE
        } else {
            TAB_LAYOUT_VIEW_TYPE
        }
    }

    fun getFragmentParams(): HashMap<String, Any?> {
        return fragmentParams
    }

    /**
     * Set this to true before selecting a tab from code, so that the next onTabSelected does not
     * reach OnTabListener.
     */
    fun setSuppressTabSelect(suppress: Boolean) {
        suppressTabSelect = suppress
    }

    fun setOnScrollingTabListener(onScrollingTabListener: OnScrollingTabListener) {
        this.onScrollingTabListener = onScrollingTabListener
    }

    fun setOnTabListener(onTabListener: OnTabListener) {
        this.onTabListener = onTabListener
    }

    interface OnTabListener {
        fun onTabSelected(position: Int)
    }

    inner class BannerViewHolder(val binding: ImageOnlyBinding) : ViewHolder(binding.root) {

    }

    inner class TabLayoutViewHolder(val binding: BaseOrderRatingTabsBinding) : ViewHolder(binding.root) {

    }

    /**
     * The listener is stored on the holder so that a rebind can remove the previous one first.
     * Without that, each bind would stack another swipe handler on the same ViewPager.
     */
    inner class TabsViewHolder(val binding: PagerTabsBinding) : ViewHolder(binding.root) {
        var pageChangeListener: ViewPager.OnPageChangeListener? = null

    }

    interface OnScrollingTabListener {
        fun onScrollingTabSelected(position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Mirrors getItemViewType. Any type other than 0 or 2 gets a TabLayout row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Logger.error(tag, "viewType : $viewType")
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == BANNER_VIEW_TYPE) {
            val binding = ImageOnlyBinding.inflate(layoutInflater)
            BannerViewHolder(binding)
        } else if (viewType == TABS_VIEW_TYPE) {
            val binding = PagerTabsBinding.inflate(layoutInflater)
            TabsViewHolder(binding)
        } else {
            val binding = BaseOrderRatingTabsBinding.inflate(layoutInflater)
            TabLayoutViewHolder(binding)
        }
    }

    fun getLayoutManager(): LinearLayoutManagerAccurateOffset {
        return layoutManager
    }

    fun getPriteNexResponse(): ItemList {
        return priteNexResponse
    }

    /**
     * Only stores the index. It does not rebuild items or move any pager.
     */
    fun setPriteNexPosition(position: Int) {
        priteNexPosition = position
    }

    fun getPriteNexPosition(): Int {
        return priteNexPosition
    }

    fun setSelectedTabIndex(index: Int) {
        selectedTabIndex = index
    }

    fun getSelectedTabIndex(): Int {
        return selectedTabIndex
    }

    /**
     * Keeps the given list by reference.
     */
    fun setFragmentItems(fragmentItems: ArrayList<Any>) {
        this.fragmentItems = fragmentItems
    }

    fun getFragmentItems(): ArrayList<Any> {
        return fragmentItems
    }

    fun isSuppressTabSelect(): Boolean {
        return suppressTabSelect
    }

    /**
     * The holder kind decides the cast, so items[position] must still be the type that
     * getItemViewType reported for this holder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            val item = items[position] as CommentDetails
            if (ApplicationService.isActivityAlive(context)) {
                // Image loading is skipped entirely when the activity is gone, and then
                // bannerHeight keeps its last value. The listener only records the bitmap height.
                // Returning false from both callbacks leaves Glide to put the result into the
                // target as usual.
                Glide.with(context).asBitmap().load(item.avatarUrl).listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        bannerHeight = resource.height
                        return false
                    }
                }).into(holder.binding.imageView)
            }
        } else if (holder is TabsViewHolder) {
            val item = items[position] as ItemList
            val viewHolder = holder
            // A new tab adapter is built on every bind and reads its titles from this row's
            // ItemList.
            val tabAdapter = PriteNexTabAdapter(item, this)
            viewHolder.binding.tabsView.setFillViewport(true)
            viewHolder.binding.tabsView.setAdapter(tabAdapter)
            // Clicks do nothing until an OnScrollingTabListener is set. The list is then rebuilt
            // as [selected sale entry, full response], so row 0 becomes the banner for that tab.
            // Only row 0 is rebound, and this row keeps its holder. The position must index
            // priteNexResponse.items.
            viewHolder.binding.tabsView.setTabClickListener { position ->
                if (onScrollingTabListener != null) {
                    if (onScrollingTabListener != null) {
                        onScrollingTabListener!!.onScrollingTabSelected(position)
                    }
                    priteNexPosition = position
                    items.clear()
                    items.add(priteNexResponse.items[position])
                    items.add(priteNexResponse)
                    notifyItemChanged(0)
                    // If the page changes, ViewPager reports onPageSelected, which runs the
                    // listener below and rebuilds row 0 again with the same position.
                    viewHolder.binding.viewPager.setCurrentItem(position)
                }
            }
            // Detaches the listener from this holder's earlier bind before a new one is attached.
            viewHolder.pageChangeListener?.let { viewHolder.binding.viewPager.removeOnPageChangeListener(it) }
            viewHolder.pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Swipes go through the same rebuild as tab clicks and also log an analytics
                // event. With content "abc" on page 2, ref is "a_dailycampaign_abc_2". Every entry
                // of priteNexResponse.items must be a CommentDetails, or the cast throws.
                override fun onPageSelected(position: Int) {
                    if (onScrollingTabListener != null) {
                        run {
                            val eventLimitedItem = (priteNexResponse.items[position] as CommentDetails)
                            val eventLimitedItemContent = eventLimitedItem.content
                            val eventLimited = HashMap<String, String>()
                            eventLimited["event"] = "tab"
                            eventLimited["ref"] = "a_dailycampaign_$eventLimitedItemContent" + "_" + position
                            ApplicationService.sendDejavuTrackingNew(context, eventLimited)
                        }
                        if (onScrollingTabListener != null) {
                            onScrollingTabListener!!.onScrollingTabSelected(position)
                        }
                        priteNexPosition = position
                        items.clear()
                        items.add(priteNexResponse.items[position])
                        items.add(priteNexResponse)
                        notifyItemChanged(0)
                        viewHolder.binding.viewPager.setCurrentItem(position)
                        // Syncs the strip's own position and scrolls it so that the selected tab
                        // is visible.
                        viewHolder.binding.tabsView.setPriteNexPosition(priteNexPosition)
                        viewHolder.binding.tabsView.scrollTabs(priteNexPosition)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
            viewHolder.binding.viewPager.addOnPageChangeListener(viewHolder.pageChangeListener!!)
            val tabs = item.items
            val displayMetrics = DisplayMetrics()
            // If fragment or its activity is null, the metrics stay at zero and tabHeight comes
            // out as 0 minus both offsets, a negative value.
            fragment?.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            // The page height is the screen height minus two fixed offsets of 168dp and 40dp.
            val tabHeight = displayMetrics.heightPixels - Utils.dpToPx(168) - Utils.dpToPx(40)
            // A new pager adapter is created on every bind. fragment!! throws if no fragment was
            // given.
            val pagerAdapter = PriteNexPagerAdapter(fragment!!.childFragmentManager, tabs, tabHeight, layoutManager)
            viewHolder.binding.viewPager.setAdapter(pagerAdapter)
            pagerAdapter.setOnFragmentFinishedListener(object : PriteNexPagerAdapter.OnFragmentFinishedListener {
                override fun onFragmentFinished(fragment: Fragment) {
                    if (fragment is DailyCampaignFragment2) {
                        Logger.info(tag, "PriteNexLimitedFragment finished")
                        // Copies the finished page's measurements into fragmentParams. Each key
                        // must be present, or the `!!` throws. Only DailyCampaignFragment2
                        // supplies "gap", so a value left from an earlier page stays when a
                        // PriteNexFragment finishes.
                        getFragmentParams()["recyclerviewheight"] = fragment.heights["recyclerviewheight"]!!
                        getFragmentParams()["title"] = fragment.heights["title"]!!
                        getFragmentParams()["gap"] = fragment.heights["gap"]!!
                        getFragmentParams()["item"] = fragment.heights["item"]!!
                        setFragmentItems(ArrayList<Any>(fragment.titlePositions))
                    } else if (fragment is PriteNexFragment) {
                        Logger.info(tag, "PriteNexNormalFragment finished")
                        getFragmentParams()["recyclerviewheight"] = fragment.heights["recyclerviewheight"]!!
                        getFragmentParams()["title"] = fragment.heights["title"]!!
                        getFragmentParams()["item"] = fragment.heights["item"]!!
                        setFragmentItems(ArrayList<Any>(fragment.titlePositions))
                    }
                    // After every finished page, including ones from other types, the strip is
                    // moved back to priteNexPosition.
                    viewHolder.binding.tabsView.setPriteNexPosition(priteNexPosition)
                    viewHolder.binding.tabsView.scrollTabs(priteNexPosition)
                }
            })
        } else if (holder is TabLayoutViewHolder) {
            val item = items[position] as ItemList
            val viewHolder = holder
            // Setup runs only while the TabLayout is empty. A recycled holder keeps the tabs,
            // listeners and pager adapter from its first bind, even when it is bound to a
            // different ItemList.
            if (viewHolder.binding.tabLayout.tabCount <= 0) {
                var i = 0
                val len = item.items.size
                while (i < len) {
                    // Tab titles come from each entry's nickname, so every entry must be a
                    // CommentDetails.
                    viewHolder.binding.tabLayout.addTab(viewHolder.binding.tabLayout.newTab().setText((item.items[i] as CommentDetails).nickname))
                    i++
                }
                // Swipes select the matching tab, and that selection in turn runs onTabSelected
                // below.
                viewHolder.binding.viewPager.addOnPageChangeListener(TabLayoutOnPageChangeListener(viewHolder.binding.tabLayout))
                viewHolder.binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                    override fun onTabSelected(tab: Tab) {
                        Logger.error(tag, "onTabSelected")
                        // A report goes out only when a listener exists and no suppression is
                        // pending. For example, with suppressTabSelect true and selectedTabIndex
                        // 2, the listener is skipped, the flag is cleared and the pager moves to
                        // page 2. With no listener set, this else path runs on every selection.
                        if (onTabListener != null && !suppressTabSelect) {
                            if (onTabListener != null) {
                                onTabListener!!.onTabSelected(tab.position)
                            }
                            // After reporting, the outer list scrolls back to its first row.
                            layoutManager?.scrollToPosition(0)
                        } else {
                            suppressTabSelect = false
                            viewHolder.binding.viewPager.setCurrentItem(selectedTabIndex)
                        }
                        // The selected style is applied on both paths, so the highlighted tab
                        // always matches the selection.
                        Tools.setTabStyle(tab, ContextCompat.getColor(context, R.color.tab_text_selected), Typeface.DEFAULT_BOLD, tab.text.toString())
                    }

                    override fun onTabUnselected(tab: Tab) {
                        Tools.setTabStyle(tab, ContextCompat.getColor(context, R.color.tab_text_unselected), Typeface.DEFAULT, tab.text.toString())
                    }

                    override fun onTabReselected(tab: Tab) {
                        Logger.error(tag, "onTabReselected")
                    }
                })
                val tabs = item.items
                val displayMetrics = DisplayMetrics()
                fragment?.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // This row uses the full screen height, with no offsets taken off as in the
                // tab-strip row.
                val tabHeight = displayMetrics.heightPixels
                val pagerAdapter = PriteNexPagerAdapter(fragment!!.childFragmentManager, tabs, tabHeight, layoutManager)
                viewHolder.binding.viewPager.setAdapter(pagerAdapter)
                pagerAdapter.setOnFragmentFinishedListener(object : PriteNexPagerAdapter.OnFragmentFinishedListener {
                    override fun onFragmentFinished(fragment: Fragment) {
                        if (fragment is DailyCampaignFragment2) {
                            Logger.info(tag, "PriteNexLimitedFragment finished")
                            getFragmentParams()["recyclerviewheight"] = fragment.heights["recyclerviewheight"]!!
                            getFragmentParams()["title"] = fragment.heights["title"]!!
                            getFragmentParams()["gap"] = fragment.heights["gap"]!!
                            getFragmentParams()["item"] = fragment.heights["item"]!!
                            setFragmentItems(ArrayList<Any>(fragment.titlePositions))
                        } else if (fragment is PriteNexFragment) {
                            Logger.info(tag, "PriteNexNormalFragment finished")
                            getFragmentParams()["recyclerviewheight"] = fragment.heights["recyclerviewheight"]!!
                            getFragmentParams()["title"] = fragment.heights["title"]!!
                            getFragmentParams()["item"] = fragment.heights["item"]!!
                            setFragmentItems(ArrayList<Any>(fragment.titlePositions))
                        }
                        // Reselects selectedTabIndex after each finished page. getTabAt returns
                        // null for an index out of range, and then nothing happens.
                        viewHolder.binding.tabLayout.getTabAt(selectedTabIndex)?.select()
                    }
                })
            }
        }
    }

    /**
     * Feeds the scrolling tab strip its count, titles and tab views from one row's ItemList. It
     * reads the outer adapter's context.
     */
    internal class PriteNexTabAdapter(private val response: ItemList, private val adapter: PriteNexAdapter) :
        ScrollTabsViewBase.TabAdapter() {
        override fun getCount(): Int {
            return response.items.size
        }

        override fun getTitle(index: Int): String = (response.items[index] as CommentDetails).nickname

        override fun createView(context: Context, position: Int): View {
            // The outer adapter's context is used here instead of the context passed in.
            val inflater = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layoutId = R.layout.tab_text_item
            // The layout is inflated without a parent, and its root must be an AutoResizeTextView
            // or the cast throws.
            val tabText = inflater.inflate(layoutId, null) as AutoResizeTextView
            // A position past the end of the list leaves the tab with no text instead of throwing.
            if (position < response.items.size) {
                tabText.text = (response.items[position] as CommentDetails).nickname
            }
            return tabText
        }
    }
}
