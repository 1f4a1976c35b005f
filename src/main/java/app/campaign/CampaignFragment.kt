/*
 * Shows campaigns grouped by category. onCreateView inflates or reuses the root view, wires the
 * action bar and requests the campaign categories. onCampaignsLoaded turns the JSON into
 * CampaignSection objects and builds the RecyclerView, the tab strip and the overflow grid. The
 * first three non-empty sections get their own tabs, and sections from index 3 on appear in a
 * GridView inside an overlay opened from the "more" tab. Tab clicks, grid clicks and the adapter's
 * scroll and pop-up listeners all go through selectCategory, resetSelection and showOverlay. Those
 * share the tab views, overlayView, the layout manager's scroll lock and selectedCategory, which
 * stay null or empty until a response has been handled.
 */
package app.campaign

import com.dradadex.projectx.R
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.dradadex.projectx.utils.IntentUtils
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.CampaignSection
import kuo.android.app.model.ItemDetails
import kuo.android.app.model.ItemList
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.Logger
import kuo.android.app.view.CircularTextView
import kuo.android.app.view.GridSpaceItemDecoration
import kuo.android.app.view.MyRecyclerView
import org.json.JSONArray
import org.json.JSONObject

class CampaignFragment : ActionBarControlFragment() {

    /**
     * Backs the GridView in the overlay. It holds only sections from index 3 onward, so grid
     * position p stands for section p + 3.
     */
    private var gridAdapter: CampaignCategoryAdapter? = null
    private var headerLayout: LinearLayout? = null
    /**
     * Tab containers 1, 2, 3 and 5 are hidden by setupCategoryTabs depending on the section count.
     * Container 4 is never hidden or filled by this code.
     */
    private var tabContainer1: RelativeLayout?=null
    private var tabContainer2: RelativeLayout?=null
    private var tabContainer3: RelativeLayout?=null
    private var tabContainer4: RelativeLayout?=null
    private var tabContainer5: RelativeLayout?=null
    private var tab1Text: TextView?=null
    private var tab2Text: TextView?=null
    private var tab3Text: TextView?=null
    private var tab4Text: TextView?=null
    private var moreText: TextView?=null

    private val logTag = CampaignFragment::class.java.simpleName
    var recyclerView: MyRecyclerView? = null
    private var campaignAdapter: CampaignCategoryAdapter2? = null
    /**
     * Rows for campaignAdapter. Element 0 is the whole ItemList, which the adapter receives as the
     * header row. It is followed by the campaigns of the first section only, or by nothing when
     * there are no sections.
     */
    private var campaignList: MutableList<Any?> = ArrayList()
    /**
     * Taken from the "ref" argument and sent as "ref" in the pageview event; it is "" when the
     * argument is absent.
     */
    private var refSource: String? = ""
    /**
     * Holds the category type (a section's url) of the current selection. It starts from the
     * "category_type" argument, decides the initial scroll target, and becomes the tracker label
     * in onActivityResult.
     */
    private var selectedCategory: String? = ""
    private var gridLayoutManager: GridLayoutManagerWithSmoothScroller? = null
    private var actionBarView: View? = null
    private var actionBarTitle: CircularTextView? = null
    /**
     * Height of the first laid-out child, updated by the pre-draw listener and by onScrolled.
     */
    private var bannerHeight: Int = 0

    /**
     * Holds the parsed sections after a response. Its items keep the response order, with empty
     * sections dropped, so an index here matches a tab index and the adapter's tab index.
     */
    private var categoryList: ItemList = ItemList()
    /**
     * A mask view shown over the content while the overflow grid is open. Scrolling is disabled
     * while it is visible, and it is hidden again by a tap on it, by resetSelection or by a grid
     * click.
     */
    private var overlayView: RelativeLayout?=null
    private var gridView:GridView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Logger.debug(logTag, "on create view")
        if (MainActivityNew.appEventsLogger != null) {
            MainActivityNew.appEventsLogger?.logEvent("Custom_pageview")
        }
        // The root view is kept across onCreateView calls. On the first call it is inflated. On
        // later calls it is detached from its previous parent, because Android refuses to add a
        // view that still has a parent.
        if (getToolbar() == null) {
            Logger.error(logTag, "mView == null")
            setToolbar(inflater.inflate(R.layout.a_camping_new, container, false))
        } else {
            Logger.error(logTag, "mView != null")
            val oldParent = getToolbar()?.parent
            if (oldParent != null) {
                Logger.error(logTag, "oldParent.removeView(mView)")
                (oldParent as ViewGroup).removeView(getToolbar())
            }
        }
        // Both arguments fall back to "", which the later when-branch treats the same as
        // "campaign".
        refSource = arguments?.getString("ref") ?: ""
        selectedCategory = arguments?.getString("category_type") ?: ""


        initView()
        setActionBar()

        // The request is asynchronous. All list, tab and grid setup happens in onCampaignsLoaded,
        // so until the callback runs the recycler view is empty and the tab fields are null.
        val apiClient = ApiClient.getInstance(context)
        val url = "/activity_api/campaigns"

        apiClient.getApi(
            context, ApiClient.primaryApiUrl, url
        ) { response -> onCampaignsLoaded(response as JSONObject?) }

        return getToolbar()
    }

    /** Keeps the header row's height (bannerHeight) known before each draw. */
    private fun setChildOnPreDrawListener(manager: GridLayoutManagerWithSmoothScroller) {
        recyclerView?.viewTreeObserver?.addOnPreDrawListener {
            if (manager.firstChildHeight > 0) bannerHeight = manager.firstChildHeight
            true
        }
    }

    private fun initView() {
        recyclerView = getToolbar()?.findViewById(R.id.recycler_view)
        overlayView = getToolbar()?.findViewById(R.id.mask)
        headerLayout = getToolbar()?.findViewById(R.id.header_layout)
    }

    private fun setActionBar() {
        actionBarView = getToolbar()?.findViewById<View>(R.id.action_bar_view)
        val leftButton = actionBarView?.findViewById<CircularTextView>(R.id.button_back)
        leftButton?.typeface = ApplicationService.getIconTypeface()
        leftButton?.text = resources.getString(R.string.text_icon_back)
        leftButton?.setOnClickListener {
            (mContext as? Activity)?.finish()
        }
        leftButton?.setStrokeWidth(0)

        leftButton?.setStrokeColor(ContextCompat.getColor(mContext, R.color.semi_transparent_black))
        leftButton?.solidColor = ContextCompat.getColor(mContext, R.color.semi_transparent_black)
        val centerTitle = actionBarView?.findViewById<TextView>(R.id.text_view_title)
        centerTitle?.text = "優惠活動總覽"
        actionBarTitle = actionBarView?.findViewById<CircularTextView>(R.id.button_search)
        actionBarTitle?.typeface = ApplicationService.getIconTypeface()
        actionBarTitle?.text = resources.getString(R.string.text_icon_search)
        actionBarTitle?.setOnClickListener {
            IntentUtils.intentToSearchAutoSuggestForResult(
                mContext as Activity, Intent(), "a_campaign_userInput", null
            )
        }
        actionBarTitle?.setStrokeWidth(0)
        actionBarTitle?.setStrokeColor(ContextCompat.getColor(mContext, R.color.semi_transparent_black))
        actionBarTitle?.solidColor = ContextCompat.getColor(mContext, R.color.semi_transparent_black)
    }


    private fun onCampaignsLoaded(response: JSONObject?) {

        // The response may arrive after the fragment was detached or lost its context. These
        // guards stop it from touching views, resources or mContext in that case, and a null
        // response leaves the screen empty.
        if (!isAdded) return

        if (context == null) return

        if (response == null) return

        // A missing "campaign_categories" array counts as zero sections. The rest then runs with
        // an empty list, giving an adapter with only the header row and blank titles.
        val categories = response.optJSONArray("campaign_categories") ?: JSONArray()
        val categoryList = ArrayList<CampaignSection>()

        for (i in 0 until categories.length()) {
            val categoryItem = CampaignSection().apply {
                // Section fields are stored under other names: the category id goes into title,
                // the display name into subtitle (shown on the tabs), and the category type into
                // url (matched against selectedCategory).
                title = categories.optJSONObject(i).optString("campaign_category_id")
                subtitle = categories.optJSONObject(i).optString("campaign_category_name")
                url = categories.optJSONObject(i).optString("campaign_category_type")
            }

            val items = categories.optJSONObject(i).optJSONArray("campaigns") ?: JSONArray()
            val itemList = ArrayList<ItemDetails>()

            for (j in 0 until items.length()) {
                val itemDetails = ItemDetails().apply {
                    // Campaign JSON keys map onto ItemDetails fields by position, not by name.
                    // image goes into category, start_ts into subtitle, end_ts into description,
                    // button_text into imageUrl, desktop_link into url, mobile_link into name,
                    // app_link into code, seq into tag and sync into label.
                    title = items.optJSONObject(j).optString("title")
                    category = items.optJSONObject(j).optString("image")
                    subtitle = items.optJSONObject(j).optString("start_ts")
                    description = items.optJSONObject(j).optString("end_ts")
                    imageUrl = items.optJSONObject(j).optString("button_text")
                    url = items.optJSONObject(j).optString("desktop_link")
                    name = items.optJSONObject(j).optString("mobile_link")
                    code = items.optJSONObject(j).optString("app_link")
                    tag = items.optJSONObject(j).optString("seq")
                    label = items.optJSONObject(j).optString("sync")

                }
                itemList.add(itemDetails)
            }
            categoryItem.items = itemList
            // Sections with no campaigns are dropped. With sections A (0 campaigns), B (2) and C
            // (1), only B and C remain, so B becomes tab 0 and C tab 1.
            if (categoryItem.items.isNotEmpty()) {
                categoryList.add(categoryItem)
            }
        }

        // From here on, this.categoryList is the ItemList field, while plain categoryList is the
        // local list just built. Both hold the same sections in the same order.
        this.categoryList.items = categoryList
        campaignList.clear()
        campaignList.add(this.categoryList)


        // Only the first section's campaigns are added as rows. Showing another section is left to
        // the adapter through selectTab.
        if (this.categoryList.items.isNotEmpty()) {
            for (i in 0 until (this.categoryList.items.elementAtOrNull(0)?.items?.size ?: 0)) {
                val subItem = this.categoryList.items.elementAtOrNull(0)?.items?.elementAtOrNull(i)
                campaignList.add(subItem)
            }
        }
        // The adapter gets the first section's id and type as its initial tab. In the empty case
        // both are "", since elementAtOrNull(0) is null there.
        if (this.categoryList.items.isNotEmpty()) {

            campaignAdapter = CampaignCategoryAdapter2(mContext, this, campaignList, this.categoryList,
                this.categoryList.items.elementAtOrNull(0)?.title ?: "", this.categoryList.items.elementAtOrNull(0)?.url ?: "")
        }
        else {

            campaignAdapter = CampaignCategoryAdapter2(mContext, this, campaignList, this.categoryList,
                "", this.categoryList.items.elementAtOrNull(0)?.url ?: "")
        }

// The span size lookup below always returns 2, which equals this span count.
val spanCount = 2
gridLayoutManager = GridLayoutManagerWithSmoothScroller(activity, spanCount)
// Every item takes the full row width
gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
    // Returning the full span count for every position makes the grid behave as a single column.
    override fun getSpanSize(position: Int): Int {
        return 2
    }
}

        // setupGrid receives the local list, and the tab strip receives the ItemList field. Both
        // run before the listeners below, so the tab views and gridAdapter exist before any
        // callback can touch them.
        setupGrid(categoryList)

        setupCategoryTabs(this.categoryList)

        // Adds another pre-draw listener on each response. The listener returns true, so drawing
        // is never cancelled.
        setChildOnPreDrawListener(gridLayoutManager!!)
recyclerView?.setup(
    mContext,
    null,
    null,
    getFab(),
    gridLayoutManager!!,
    null,
    null,
    0
)
recyclerView?.addItemDecoration(GridSpaceItemDecoration(mContext,10,2))
recyclerView?.layoutManager = gridLayoutManager
recyclerView?.adapter = campaignAdapter
 // Each scroll event shows or hides the pinned header, refreshes bannerHeight and repaints the
 // action bar and its two buttons.
 recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)

            // 更新 headerLayout 的可見性
            val firstVisibleItemPosition = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            // Position 0 is the header row. The pinned headerLayout appears once that row has
            // scrolled fully off the top, because the first visible position is then 1 or more.
            headerLayout?.visibility = if (firstVisibleItemPosition >= 1) View.VISIBLE else View.GONE

            // 更新 bannerHeight
            val firstChildTop = gridLayoutManager?.firstChildHeight ?: -1
            // bannerHeight keeps following the first child only while it is 150 or less. If it
            // starts at 0 and the first child is 420 tall, it becomes 420, and later scroll events
            // stop changing it.
            if (firstChildTop != 0 && bannerHeight <= 150) {
                Logger.error(logTag, "banner height : ${gridLayoutManager?.firstChildHeight}")
                bannerHeight = gridLayoutManager?.firstChildHeight ?: 0
            }
            recyclerView?.computeVerticalScrollOffset()

            // 導航欄透明度計算
            val percent = 1.0f

            // With percent fixed at 1.0, the action bar background is colorPink at alpha 255 (1.0
            // × 255).
            getToolbar()?.findViewById<View?>(R.id.action_bar_view)?.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.colorPink), (percent * 255).toInt()
                )
            )

            val iconAlpha = 1.0f - percent
            // The button alpha is capped at 0.45. With percent at 1.0, iconAlpha is 0, so the
            // buttons' stroke and fill get alpha 0 × 255 = 0.
            val alpha = if (iconAlpha > 0.45f) {
                0.45f
            } else {
                iconAlpha
            }

            // 更新按鈕顏色
            getToolbar()?.findViewById<View>(R.id.action_bar_view)?.findViewById<CircularTextView>(R.id.button_back)?.setStrokeColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.semi_transparent_black),
                    (alpha * 255).toInt()
                )
            )
            getToolbar()?.findViewById<View>(R.id.action_bar_view)?.findViewById<CircularTextView>(R.id.button_back)?.setSolidColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.semi_transparent_black),
                    (alpha * 255).toInt()
                )
            )

            getToolbar()?.findViewById<View>(R.id.action_bar_view)?.findViewById<CircularTextView>(R.id.button_search)?.setStrokeColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.semi_transparent_black),
                    (alpha * 255).toInt()
                )
            )
            getToolbar()?.findViewById<View>(R.id.action_bar_view)?.findViewById<CircularTextView>(R.id.button_search)?.setSolidColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.semi_transparent_black),
                    (alpha * 255).toInt()
                )
            )

            (activity as MyBaseAppCompatActivity).setHeaderAlpha(1.0f)
        }
    })
        // When the adapter reports a tab change caused by scrolling, the overlay and grid
        // highlight are cleared first. Then the matching tab or "more" is highlighted and
        // selectedCategory is updated.
        campaignAdapter?.setScrollTabListener(object : CampaignCategoryAdapter2.ScrollTabListener {
            override fun onScrollTabSelected(selectedIndex: Int) {
                resetSelection()
                selectCategory(selectedIndex)
            }
        })


        // The pop-up request from the adapter opens the overlay below the list's own tab row
        // (showOverlay(true)). This differs from the "more" tab, which opens it below
        // headerLayout.
        campaignAdapter?.setPopUpTabListener(object : CampaignCategoryAdapter2.PopUpTabListener {
            override fun onPopUpTabSelected() {
                showOverlay(true)
            }
        })




        // A category_type argument other than "" or "campaign" scrolls to the section whose type
        // matches, and no pageview event is sent. If several sections match, each is scrolled to
        // in turn, so the last match wins. If none match, nothing is selected.
        when {
            selectedCategory != "" && selectedCategory != "campaign" -> {
                for (i in 0 until categoryList.size) {
                    if (categoryList[i].url == selectedCategory) {
                        scrollToCategory(i)
                    }
                }
            }

            else -> {

                // With no usable argument, the first section becomes the selection. The pageview
                // event reports its type, or "" when there are no sections.
                selectedCategory = this.categoryList.items.elementAtOrNull(0)?.url ?: ""

                val eventData: HashMap<String, String> = HashMap()
                eventData["page"] = mContext.getString(R.string.page_v6_campaigns)
                eventData["event"] = "pageview"
                eventData["ref"] = this.refSource ?: ""
                eventData["type"] = this.categoryList.items.elementAtOrNull(0)?.url ?: ""
                ApplicationService.sendDejavuTrackingNew(
                    mContext,
                    eventData
                )
            }
        }
    }

    /**
     * Binds the tab strip to the first three sections. With 1 section, containers 2, 3 and 5 are
     * hidden; with 2, containers 3 and 5; with 3, container 5. With 0 or 4 or more sections,
     * nothing is hidden.
     */
    private fun setupCategoryTabs(categoryList: ItemList) {
        tabContainer1 = getToolbar()?.findViewById(R.id.tab_container_1)
        tabContainer2 = getToolbar()?.findViewById(R.id.tab_container_2)
        tabContainer3 = getToolbar()?.findViewById(R.id.tab_container_3)
        tabContainer4 = getToolbar()?.findViewById(R.id.tab_container_4)
        tabContainer5 = getToolbar()?.findViewById(R.id.tab_container_5)
        tab1Text = getToolbar()?.findViewById(R.id.tab_1_text)
        tab2Text = getToolbar()?.findViewById(R.id.tab_2_text)
        tab3Text = getToolbar()?.findViewById(R.id.tab_3_text)
        tab4Text = getToolbar()?.findViewById(R.id.tab_4_text)
        moreText = getToolbar()?.findViewById(R.id.more_text)
        when {

            categoryList.items.size== 1 -> {

                tabContainer2?.visibility = View.GONE
                tabContainer3?.visibility = View.GONE
                tabContainer5?.visibility = View.GONE
            }


            categoryList.items.size == 2 -> {

                tabContainer3?.visibility = View.GONE
                tabContainer5?.visibility = View.GONE
            }
            categoryList.items.size == 3 -> {
            tabContainer5?.visibility = View.GONE
            }
            else -> {
            }
        }
        // Tab 1 starts highlighted: the highlighted tab gets the rounded background and colorPink
        // text, and the others get a white background and #444444 text. Every selection path below
        // repeats this pattern for its own tab.
        tab1Text?.setBackgroundResource(R.drawable.rounded_button)
        tab2Text?.setBackgroundColor(Color.WHITE)
        tab3Text?.setBackgroundColor(Color.WHITE)
        moreText?.setBackgroundColor(Color.WHITE)
        tab1Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
        tab2Text?.setTextColor(Color.parseColor("#444444"))
        tab3Text?.setTextColor(Color.parseColor("#444444"))
        moreText?.setTextColor(Color.parseColor("#444444"))

        // Only indices 0 to 2 get a label and a click handler. Sections from index 3 on are
        // reached only through the overflow grid.
        for (i in 0 until categoryList.items.size) {
            if( i > 2){
                break
            }
            when (i) {
                0 -> {
                    tab1Text?.text = categoryList.items[i].subtitle
                    // A tab click highlights its own tab and clears the overlay and grid
                    // highlight. It then asks the adapter to show section 0. The click handler
                    // itself does not change selectedCategory.
                    tab1Text?.setOnClickListener {
                        tab1Text?.setBackgroundResource(R.drawable.rounded_button)
                        tab2Text?.setBackgroundColor(Color.WHITE)
                        tab3Text?.setBackgroundColor(Color.WHITE)
                        moreText?.setBackgroundColor(Color.WHITE)
                        tab1Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                        tab2Text?.setTextColor(Color.parseColor("#444444"))
                        tab3Text?.setTextColor(Color.parseColor("#444444"))
                        moreText?.setTextColor(Color.parseColor("#444444"))
                        resetSelection()
                        campaignAdapter?.selectTab(0)
                    }
                }
                1 -> {
                    tab2Text?.text = categoryList.items[i].subtitle
                    tab2Text?.setOnClickListener {
                        tab2Text?.setBackgroundResource(R.drawable.rounded_button)
                        tab1Text?.setBackgroundColor(Color.WHITE)
                        tab3Text?.setBackgroundColor(Color.WHITE)
                        moreText?.setBackgroundColor(Color.WHITE)
                        tab2Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                        tab1Text?.setTextColor(Color.parseColor("#444444"))
                        tab3Text?.setTextColor(Color.parseColor("#444444"))
                        moreText?.setTextColor(Color.parseColor("#444444"))
                        resetSelection()
                        campaignAdapter?.selectTab(1)
                    }
                }
                2 -> {
                    tab3Text?.text = categoryList.items[i].subtitle
                    tab3Text?.setOnClickListener {
                        tab3Text?.setBackgroundResource(R.drawable.rounded_button)
                        tab1Text?.setBackgroundColor(Color.WHITE)
                        tab2Text?.setBackgroundColor(Color.WHITE)
                        moreText?.setBackgroundColor(Color.WHITE)
                        tab3Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                        tab1Text?.setTextColor(Color.parseColor("#444444"))
                        tab2Text?.setTextColor(Color.parseColor("#444444"))
                        moreText?.setTextColor(Color.parseColor("#444444"))
                        resetSelection()
                        campaignAdapter?.selectTab(2)
                    }
                }

            }
        }

        // The icon typeface renders the chevron glyph that follows the label.
        moreText?.typeface = ApplicationService.getIconTypeface()
        moreText?.text = "更多 " + getString(R.string.text_icon_chevron_down)

        // Opens the overlay below headerLayout. If the overlay is already visible, the same call
        // closes it.
        moreText?.setOnClickListener {

            showOverlay(false)
        }
        }

    /**
     * Toggles the overlay. When it is visible, any call hides it and re-enables scrolling,
     * whatever the flag. Otherwise flag true places it below the list's rows and flag false places
     * it below headerLayout, and both lock scrolling.
     */
    private fun showOverlay(flag: Boolean) {
        if (overlayView?.visibility == View.VISIBLE) {
            gridLayoutManager?.setScrollEnabled(true)
            overlayView?.visibility = View.GONE
        } else {
            if (flag) {
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                val locationOnScreen = IntArray(2)
                // getChildAt indexes the views currently attached, not adapter positions. After
                // scrolling, child 0 and child 1 may be different rows from the header and the
                // first campaign.
                recyclerView?.getChildAt(1)?.getLocationInWindow(locationOnScreen)
                var height: Int
                // Inside MainActivityNew, the top margin is the height of the first two children:
                // with heights 600 and 120 the mask starts 720 px down. Elsewhere, the margin is
                // the window y of child 1 plus half its height plus the padding_size_normal_35dp
                // dimension.
                if (activity is MainActivityNew) {
                    height =
                        (recyclerView?.getChildAt(0)?.height ?: 0) + (recyclerView?.getChildAt(1)?.height ?: 0)
                } else height = locationOnScreen[1] + (recyclerView?.getChildAt(1)
                    ?.height ?: 0) / 2 + getResources().getDimension(R.dimen.padding_size_normal_35dp).toInt()
                // Only the top margin moves. The mask still fills the parent's width and the rest
                // of its height.
                params.setMargins(0, height, 0, 0)
                overlayView?.setLayoutParams(params)
                overlayView?.visibility = View.VISIBLE
                Logger.debug(logTag, height.toString())
                gridLayoutManager?.setScrollEnabled(false)
            }
            else {
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                // Anchoring to header_layout puts the mask right under the pinned tab strip, so
                // the strip stays visible and clickable.
                params.addRule(RelativeLayout.BELOW, R.id.header_layout)
                overlayView?.setLayoutParams(params)
                overlayView?.visibility = View.VISIBLE
                gridLayoutManager?.setScrollEnabled(false)
            }
            // A tap anywhere on the mask closes it and unlocks scrolling. It does not change the
            // highlighted tab or selectedCategory.
            overlayView?.setOnClickListener {
                overlayView?.visibility = View.GONE
                gridLayoutManager?.setScrollEnabled(true)
            }
        }
    }



    /**
     * Fills the overflow grid with every section after the third. The grid is empty when there are
     * three sections or fewer.
     */
    private fun setupGrid(categoryList: List<CampaignSection>) {
        gridView = getToolbar()?.findViewById(R.id.grid_view)
        // 跳過前三個項目
        val filteredList = ArrayList<CampaignSection>()
        // Starting at 3 keeps the grid from repeating the three sections already on tabs. With 5
        // sections, the grid shows sections 3 and 4.
        for (i in 3 until categoryList.size) {
            filteredList.add(categoryList[i])
        }

        // 設置 Adapter
        gridAdapter = CampaignCategoryAdapter(mContext, filteredList)
        gridView?.adapter = gridAdapter
        // A grid click closes the overlay and selects the section through the adapter. It then
        // marks the cell, stores the section type and moves the highlight to "more".
        gridView?.setOnItemClickListener { _, _, position, _ ->
            overlayView?.visibility = View.GONE
            gridLayoutManager?.setScrollEnabled(true)
            // Grid positions are offset by 3 to get section indices: position 1 selects section 4.
            campaignAdapter?.selectTab(position + 3)
            gridAdapter?.setSelectedPosition(position)

            selectedCategory = this.categoryList.items.elementAtOrNull(position + 3)?.url?:""

            moreText?.setBackgroundResource(R.drawable.rounded_button)
            tab1Text?.setBackgroundColor(Color.WHITE)
            tab2Text?.setBackgroundColor(Color.WHITE)
            tab3Text?.setBackgroundColor(Color.WHITE)
            moreText?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
            tab1Text?.setTextColor(Color.parseColor("#444444"))
            tab2Text?.setTextColor(Color.parseColor("#444444"))
            tab3Text?.setTextColor(Color.parseColor("#444444"))
        }
    }
    /**
     * Indices 0 to 2 highlight their own tab, and 3 up to the last section highlight "more". Any
     * other index returns early, leaving both the highlight and selectedCategory unchanged.
     */
    private fun selectCategory(index: Int) {
        when (index) {
            0 -> {
                tab1Text?.setBackgroundResource(R.drawable.rounded_button)
                tab2Text?.setBackgroundColor(Color.WHITE)
                tab3Text?.setBackgroundColor(Color.WHITE)
                moreText?.setBackgroundColor(Color.WHITE)
                tab1Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                tab2Text?.setTextColor(Color.parseColor("#444444"))
                tab3Text?.setTextColor(Color.parseColor("#444444"))
                moreText?.setTextColor(Color.parseColor("#444444"))
            }

            1 -> {
                tab2Text?.setBackgroundResource(R.drawable.rounded_button)
                tab1Text?.setBackgroundColor(Color.WHITE)
                tab3Text?.setBackgroundColor(Color.WHITE)
                moreText?.setBackgroundColor(Color.WHITE)
                tab2Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                tab1Text?.setTextColor(Color.parseColor("#444444"))
                tab3Text?.setTextColor(Color.parseColor("#444444"))
                moreText?.setTextColor(Color.parseColor("#444444"))
            }

            2 -> {
                tab3Text?.setBackgroundResource(R.drawable.rounded_button)
                tab1Text?.setBackgroundColor(Color.WHITE)
                tab2Text?.setBackgroundColor(Color.WHITE)
                moreText?.setBackgroundColor(Color.WHITE)
                tab3Text?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                tab1Text?.setTextColor(Color.parseColor("#444444"))
                tab2Text?.setTextColor(Color.parseColor("#444444"))
                moreText?.setTextColor(Color.parseColor("#444444"))
            }

            in 3 until categoryList.items.size -> {
                moreText?.setBackgroundResource(R.drawable.rounded_button)
                tab1Text?.setBackgroundColor(Color.WHITE)
                tab2Text?.setBackgroundColor(Color.WHITE)
                tab3Text?.setBackgroundColor(Color.WHITE)
                moreText?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPink))
                tab1Text?.setTextColor(Color.parseColor("#444444"))
                tab2Text?.setTextColor(Color.parseColor("#444444"))
                tab3Text?.setTextColor(Color.parseColor("#444444"))
            }

            else -> return
        }
        // Only reached for a handled index, and it stores that section's type. elementAtOrNull
        // gives "" instead of throwing if the list has changed.
        selectedCategory = this.categoryList.items.elementAtOrNull(index)?.url?:""
    }

    /**
     * Returns to the plain list state: no overlay, scrolling enabled and no grid cell marked (-1).
     * Tab highlights are left to the caller.
     */
    private fun resetSelection() {
        overlayView?.visibility = View.GONE
        gridLayoutManager?.setScrollEnabled(true)
        gridAdapter?.setSelectedPosition(-1)
    }




    /**
     * Requires the host activity to be a MyBaseAppCompatActivity. The tracker category and label
     * are set before super so they are already in place when the result is passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val tracker = (activity as MyBaseAppCompatActivity).tracker
        tracker.setCategory(getString(R.string.GA_EventCategory_AppLogic_))
        // The label is the type of the section selected last, or "" if none has been selected.
        tracker.label = selectedCategory ?: ""
        super.onActivityResult(requestCode, resultCode, data)


    }
    /**
     * Used for the initial scroll from the category_type argument. It moves the tab highlight and
     * the grid selection, then the list itself.
     */
    private fun scrollToCategory(position: Int) {
        // Sections past index 2 live in the grid, so position 4 highlights "more" and marks grid
        // cell 1. Positions 0 to 2 highlight their tab and clear any grid mark.
        if (position > 2) {
            selectCategory(position)
            gridAdapter?.setSelectedPosition(position - 3)
        }
        else{
            selectCategory(position)
            resetSelection()
        }
        // The list scroll goes through the adapter, keyed by the section index that also selects
        // the tab.
        campaignAdapter?.selectTabWithCurrentRef(position)
    }


}
