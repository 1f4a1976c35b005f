/*
 * Drives a campaign list in which one header row shows up to three section tabs plus a "more" tab,
 * followed by the campaign rows of the selected section. The constructor seeds the rows,
 * getItemViewType picks a view type from each element's class, and onBindViewHolder fills the
 * header or a campaign row. Tapping a tab restyles it, notifies the ScrollTabListener and calls
 * selectTab. selectTab rebuilds the rows from categoryDetail, sends a pageview tracking map, logs
 * a screen and refreshes everything. The shared selectedTab decides which tab is highlighted on
 * every rebind. Clicks and tab selection cast the context to MyBaseAppCompatActivity.
 */
package app.campaign

import com.dradadex.projectx.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.ItemDetails
import kuo.android.app.model.ItemList
import kuo.android.app.model.CampaignSection
import kuo.android.app.utils.ApplicationService

/**
 * Adapter for one list that mixes a tab header row (a ItemList) with campaign rows
 * (ItemDetails). The view type of each row comes from the runtime class of its
 * element.
 */
class CampaignCategoryAdapter2(
    mContext: Context,
    fragment: Fragment,
    allList: List<Any?>,
    campaignCategoryDetail: ItemList,
    categoryId: String,
    categoryType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = CampaignCategoryAdapter2::class.java.simpleName
    private var context: Context
    private var fragment: Fragment
    /**
     * Starts as the constructor argument; selectTab and selectTabWithCurrentRef overwrite it with
     * the chosen section's title.
     */
    private var categoryId: String
    /**
     * Starts as the constructor argument and is replaced by the chosen section's url on tab
     * selection; campaign row clicks put it into the ref they set.
     */
    private var categoryType: String
    /**
     * The rows currently shown, in position order. The constructor assigns the caller's list, and
     * tab selection replaces it as a whole rather than editing it in place.
     */
    private var items:List<Any?> = ArrayList()
    /**
     * Is the header row itself after a tab selection, and also the source of the sections: each
     * element of its items supplies a tab's subtitle, title, url and campaign entries.
     */
    private var categoryDetail: ItemList = ItemList()

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: 0 for the
     * header, 1 for a campaign row, 2 for anything else.
     */
    private var typeCategory:Int = 0
    private val typeItem = 1
    private val typeOther = 2

    private var scrollTabListener:ScrollTabListener? = null
    private var popUpTabListener:PopUpTabListener? = null

    /**
     * Index of the highlighted tab. Values 0 to 2 highlight the matching title on bind, and any
     * other value highlights the "more" title instead.
     */
    private var selectedTab = 0
    
    /**
     * Told the index of a tapped header tab before selectTab rebuilds the rows.
     */
    interface ScrollTabListener {
        fun onScrollTabSelected(tabIndex: Int)
    }

    /**
     * Told only that the "more" tab was tapped; this adapter does no selection or restyling of its
     * own for that tap.
     */
    interface PopUpTabListener {
        fun onPopUpTabSelected()
    }

    fun setPopUpTabListener(onPopUpTabListener: PopUpTabListener) {
        popUpTabListener = onPopUpTabListener
    }

    fun setScrollTabListener(onScrollTabListener:ScrollTabListener) {
        scrollTabListener = onScrollTabListener
    }

    /**
     * Each view type gets its own layout and holder. Type 2 uses PlainViewHolder, which
     * onBindViewHolder never fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == typeCategory){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_campaign_tab_header, null)
            return TabViewHolder(view)
        } else if(viewType == typeItem){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_campaign_item, parent, false)
            return AdItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_campaign_plain, null, false)
            return PlainViewHolder(view)
        }
    }

    /**
     * Dispatches on the holder class. A PlainViewHolder matches neither branch and is left as
     * inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TabViewHolder){
            val listItem = items[position] as ItemList
            // Hides tab boxes by section count. With 1 section only box 0 remains, with 2 boxes 0,
            // 1 and the "more" box remain, and with 3 only box 3 is hidden. Counts of 0 or 4 and
            // above match no branch, so nothing is hidden here.
            when (listItem.items.size) {
                1 -> {
                    // tabBox1 is private in TabViewHolder, so it is looked up again through
                    // itemView here.
                    holder.itemView.findViewById<View>(R.id.tabBox1).visibility=View.GONE
                    holder.moreBox.visibility=View.GONE
                    holder.tabBox2.visibility=View.GONE
                    holder.tabBox3.visibility=View.GONE

                }
                2 -> {
                    holder.tabBox2.visibility=View.GONE
                    holder.tabBox3.visibility=View.GONE
                }
                3 -> {
                    holder.tabBox3.visibility=View.GONE
                }
            }

            // Reapplies the highlight from selectedTab on every bind. The selected title gets the
            // selected drawable and the e0 colour, while every other title gets a white background
            // and grey text. For example, selectedTab 5 falls to else and highlights moreTitle.
            when (selectedTab) {
                0 -> {
                    holder.tabTitle0.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                    holder.tabTitle1.setBackgroundColor(Color.WHITE)
                    holder.tabTitle2.setBackgroundColor(Color.WHITE)
                    holder.moreTitle.setBackgroundColor(Color.WHITE)
                    holder.tabTitle0.setTextColor(ContextCompat.getColor(context, R.color.e0))
                    holder.tabTitle1.setTextColor(Color.parseColor("#444444"))
                    holder.tabTitle2.setTextColor(Color.parseColor("#444444"))
                    holder.moreTitle.setTextColor(Color.parseColor("#444444"))
                }
                1 -> {
                    holder.tabTitle1.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                    holder.tabTitle0.setBackgroundColor(Color.WHITE)
                    holder.tabTitle2.setBackgroundColor(Color.WHITE)
                    holder.moreTitle.setBackgroundColor(Color.WHITE)
                    holder.tabTitle1.setTextColor(ContextCompat.getColor(context, R.color.e0))
                    holder.tabTitle0.setTextColor(Color.parseColor("#444444"))
                    holder.tabTitle2.setTextColor(Color.parseColor("#444444"))
                    holder.moreTitle.setTextColor(Color.parseColor("#444444"))
                }
                2 -> {
                    holder.tabTitle2.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                    holder.tabTitle0.setBackgroundColor(Color.WHITE)
                    holder.tabTitle1.setBackgroundColor(Color.WHITE)
                    holder.moreTitle.setBackgroundColor(Color.WHITE)
                    holder.tabTitle2.setTextColor(ContextCompat.getColor(context, R.color.e0))
                    holder.tabTitle0.setTextColor(Color.parseColor("#444444"))
                    holder.tabTitle1.setTextColor(Color.parseColor("#444444"))
                    holder.moreTitle.setTextColor(Color.parseColor("#444444"))

                }
                else -> {
                    holder.moreTitle.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                    holder.tabTitle0.setBackgroundColor(Color.WHITE)
                    holder.tabTitle1.setBackgroundColor(Color.WHITE)
                    holder.tabTitle2.setBackgroundColor(Color.WHITE)
                    holder.moreTitle.setTextColor(ContextCompat.getColor(context, R.color.e0))
                    holder.tabTitle0.setTextColor(Color.parseColor("#444444"))
                    holder.tabTitle1.setTextColor(Color.parseColor("#444444"))
                    holder.tabTitle2.setTextColor(Color.parseColor("#444444"))
                }
            }

            // Only sections 0 to 2 get a title and a click listener; later sections are not
            // reachable from these three tabs.
            for(i in 0 until listItem.items.size){
                if(i <=2){
                    when (i) {
                        0 -> {
                            holder.tabTitle0.text = listItem.items[i].subtitle
                            // Restyles at once so the tap shows before the rebind. It notifies the
                            // listener with the old rows still in place, then calls selectTab,
                            // which stores the index and refreshes the list so the bind above
                            // repaints the same highlight.
                            holder.tabTitle0.setOnClickListener {
                                holder.tabTitle0.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                                holder.tabTitle1.setBackgroundColor(Color.WHITE)
                                holder.tabTitle2.setBackgroundColor(Color.WHITE)
                                holder.moreTitle.setBackgroundColor(Color.WHITE)
                                holder.tabTitle0.setTextColor(ContextCompat.getColor(context, R.color.e0))
                                holder.tabTitle1.setTextColor(Color.parseColor("#444444"))
                                holder.tabTitle2.setTextColor(Color.parseColor("#444444"))
                                holder.moreTitle.setTextColor(Color.parseColor("#444444"))
                                scrollTabListener?.onScrollTabSelected(0)
                                selectTab(0)
                            }
                        }
                        1 -> {
                            holder.tabTitle1.text = listItem.items[i].subtitle
                            holder.tabTitle1.setOnClickListener {
                                holder.tabTitle1.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                                holder.tabTitle0.setBackgroundColor(Color.WHITE)
                                holder.tabTitle2.setBackgroundColor(Color.WHITE)
                                holder.moreTitle.setBackgroundColor(Color.WHITE)
                                holder.tabTitle1.setTextColor(ContextCompat.getColor(context, R.color.e0))
                                holder.tabTitle0.setTextColor(Color.parseColor("#444444"))
                                holder.tabTitle2.setTextColor(Color.parseColor("#444444"))
                                holder.moreTitle.setTextColor(Color.parseColor("#444444"))
                                scrollTabListener?.onScrollTabSelected(1)
                                selectTab(1)
                            }
                        }
                        2 -> {
                            holder.tabTitle2.text = listItem.items[i].subtitle
                            holder.tabTitle2.setOnClickListener {
                                holder.tabTitle2.setBackgroundResource(R.drawable.bg_campaign_tab_selected)
                                holder.tabTitle0.setBackgroundColor(Color.WHITE)
                                holder.tabTitle1.setBackgroundColor(Color.WHITE)
                                holder.moreTitle.setBackgroundColor(Color.WHITE)
                                holder.tabTitle2.setTextColor(ContextCompat.getColor(context, R.color.e0))
                                holder.tabTitle0.setTextColor(Color.parseColor("#444444"))
                                holder.tabTitle1.setTextColor(Color.parseColor("#444444"))
                                holder.moreTitle.setTextColor(Color.parseColor("#444444"))
                                scrollTabListener?.onScrollTabSelected(2)
                                selectTab(2)
                            }
                        }
                    }
                }

            }

            // The icon typeface lets the chevron string resource render as a glyph after the
            // literal label.
            holder.moreTitle.typeface = ApplicationService.getIconTypeface()
            holder.moreTitle.text = "更多 "+context.resources.getString(R.string.text_icon_chevron_down)
            holder.moreTitle.setOnClickListener {
                popUpTabListener?.onPopUpTabSelected()

            }
        }
        else if(holder is AdItemViewHolder){
            // The cast holds because getItemViewType gave this position type 1 only when the
            // element is an ItemDetails.
            val categoryDetails = items[position] as ItemDetails
            Glide.with(context).load(categoryDetails.category).into(holder.getImageView())
            holder.getTitleView().text = categoryDetails.title
            holder.getDateView().text = categoryDetails.subtitle
            holder.getInfoView().text = categoryDetails.imageUrl
            SimpleDateFormat("yyyy-MM-dd")
            // Builds the date text from subtitle and description. With "A" and "B" it becomes the
            // label, a newline, then "A - B". With only "A" it becomes the label, a newline, then
            // "A". With both empty, the plain subtitle set above stays.
            if(categoryDetails.subtitle != "" && categoryDetails.description != ""){
                holder.getDateView().text = "活動時間\n"+categoryDetails.subtitle+" - "+categoryDetails.description
            }
            else if(categoryDetails.subtitle != "" || categoryDetails.description != "") {
                holder.getDateView().text = "活動時間\n"+categoryDetails.subtitle+categoryDetails.description
            }

            // The ref is built from categoryType and the position minus 2, so a row at position 3
            // in type "x" gives "a_campaign_x_1". The context must be a MyBaseAppCompatActivity or
            // the cast throws.
            holder.getConvertView().setOnClickListener {
                MyBaseAppCompatActivity.setDejavuRef("a_campaign_${categoryType}_${position-2}")
                (context as MyBaseAppCompatActivity).openCampaignDetail(categoryDetails.code)
            }
        }

    }

    /**
     * The order of checks decides the type, and a null element fails both checks, so it gets
     * typeOther.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ItemList) {
            typeCategory
        } else if (items[position] is ItemDetails) {
            typeItem
        } else {
            typeOther
        }
    }

    // Shows the items of the chosen section and reports a page view for it
    fun selectTab(tabIndex:Int){
        // Precondition: tabIndex is a valid index into categoryDetail.items, every element there
        // is a CampaignSection, and its items are ItemDetails. Otherwise this throws
        // IndexOutOfBounds or ClassCastException.
        selectedTab = tabIndex

        // The header goes first so position 0 is always the tab row. A section with 3 entries
        // yields 4 rows.
        val catItems = ArrayList<Any>()
        catItems.add(categoryDetail)

        for(i in 0 until categoryDetail.items[tabIndex].items.size){
            catItems.add(categoryDetail.items[tabIndex].items[i])
        }
        items = catItems
        categoryId = categoryDetail.items[tabIndex].title
        categoryType = categoryDetail.items[tabIndex].url
        // The pageview map names the page, the event and the section url as type, with a ref built
        // by prefixing that url.
        val hashMap = HashMap<String, String>()
        hashMap["page"] = context.getString(R.string.campaign_page_name)
        hashMap["event"] = "pageview"
        hashMap["ref"] = "a_campaign_navigation_" + categoryDetail.items[tabIndex].url
        hashMap["type"] = categoryDetail.items[tabIndex].url
        ApplicationService.sendDejavuTrackingNew(
            context,
            hashMap
        )
        (context as MyBaseAppCompatActivity).tracker.logScreen(context.getString(R.string.page_v6_campaigns) + " - " + categoryDetail.items[tabIndex].subtitle)

        // A full refresh is needed because the row list was swapped as a whole and its size can
        // change.
        notifyDataSetChanged()

    }

    // Same as selectTab, but reports the activity's current ref
    fun selectTabWithCurrentRef(tabIndex:Int){
        selectedTab = tabIndex

        val catItems = ArrayList<Any>()
        catItems.add(categoryDetail)

        for(i in 0 until categoryDetail.items[tabIndex].items.size){
            catItems.add(categoryDetail.items[tabIndex].items[i])
        }
        items = catItems
        categoryId = categoryDetail.items[tabIndex].title
        categoryType = categoryDetail.items[tabIndex].url
        val hashMap = HashMap<String, String>()
        hashMap["page"] = context.getString(R.string.campaign_page_name)
        hashMap["event"] = "pageview"
        // Falls back to an empty string when the tracker has no ref, so the map value is never
        // null.
        hashMap["ref"] = (context as MyBaseAppCompatActivity).tracker.getDejavuRef() ?: ""
        hashMap["type"] = categoryDetail.items[tabIndex].url
        ApplicationService.sendDejavuTrackingNew(
            context,
            hashMap
        )
        (context as MyBaseAppCompatActivity).tracker.logScreen(context.getString(R.string.page_v6_campaigns) + " - " + categoryDetail.items[tabIndex].subtitle)

        notifyDataSetChanged()
    }

    /**
     * Follows whatever items holds at the moment, so it changes after each tab selection.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    private class PlainViewHolder (private var convertView: View) : RecyclerView.ViewHolder(convertView)

    /**
     * Looks up every tab view once per inflated header. Only the public fields are touched from
     * onBindViewHolder.
     */
    private class TabViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val tabBox1: RelativeLayout
        val moreBox: RelativeLayout
        val tabBox2: RelativeLayout
        private val tabBox0: RelativeLayout
        val tabBox3: RelativeLayout

        val tabTitle0: TextView
        val tabTitle1: TextView
        val tabTitle2: TextView
        private val tabTitle3: TextView

        val moreTitle: TextView

        init {
            tabBox1 = itemView.findViewById(R.id.tabBox1)
            moreBox = itemView.findViewById(R.id.moreBox)
            tabBox2 = itemView.findViewById(R.id.tabBox2)
            tabBox0 = itemView.findViewById(R.id.tabBox0)
            tabBox3 = itemView.findViewById(R.id.tabBox3)
            tabTitle0 = itemView.findViewById(R.id.tabTitle0)
            tabTitle1 = itemView.findViewById(R.id.tabTitle1)
            tabTitle2 = itemView.findViewById(R.id.tabTitle2)
            tabTitle3 = itemView.findViewById(R.id.tabTitle3)
            moreTitle = itemView.findViewById(R.id.moreTitle)
        }
    }

    /**
     * Holds the four views of a campaign row, found once at creation. The explicit casts assume
     * the layout uses those view classes for these ids.
     */
    private inner class AdItemViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        private var convertView: View
        fun getImageView(): ImageView = imageView
        fun getTitleView(): TextView = titleView
        fun getDateView(): TextView = dateView
        fun getInfoView(): TextView = infoView
        fun getConvertView(): View = convertView
        private lateinit var imageView: ImageView
        private lateinit var titleView: TextView
        private lateinit var dateView: TextView
        private lateinit var infoView: TextView

        init {
            this.convertView = convertView
            imageView = convertView.findViewById(R.id.campaignImage) as ImageView
            titleView = convertView.findViewById(R.id.campaignTitle) as TextView
            dateView = convertView.findViewById(R.id.campaignDate) as TextView
            infoView = convertView.findViewById(R.id.campaignInfo) as TextView
        }

    }

    /**
     * Declared after the property initializers, so it runs after them and overwrites their
     * defaults with the constructor arguments. The initial rows are the caller's list exactly as
     * given.
     */
    init {
        context = mContext
        this.fragment = fragment
        items = allList
        categoryDetail = campaignCategoryDetail
        this.categoryId = categoryId
        this.categoryType = categoryType
    }
}
