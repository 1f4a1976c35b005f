/*
 * Binds one mixed list of special-event rows to a RecyclerView. Each row's view type comes from
 * the element's runtime class, or from the literal "tail", and a matching holder is inflated for
 * it. onBindViewHolder fills the banner with its coupons and activity detail, category headers,
 * products with prices and countdown timers, nested grids of subs, keywords and more events, and a
 * navigation tab strip. Clicks send tracking, set static fields on MyBaseAppCompatActivity and
 * open SpecialMoreActivity, a web view or an item page. Navigation taps and scrollToCategory
 * scroll the page's RecyclerView to category rows found by scanning items.
 */
package app.special

import com.dradadex.projectx.R

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.SpecialsManager
import app.net.ApiConfig
import com.bumptech.glide.Glide
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.Utils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import java.text.DecimalFormat
import java.text.NumberFormat
import kuo.android.app.base.ImageLoadOptions
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.model.Coupon2
import kuo.android.app.model.GeneralCoupons
import kuo.android.app.model.Item
import kuo.android.app.model.StringValues
import kuo.android.app.model.Special
import kuo.android.app.model.SpecialCategory
import kuo.android.app.model.SpecialImage
import kuo.android.app.model.SpecialItem
import kuo.android.app.model.SpecialMainItem
import kuo.android.app.model.SingleValue
import kuo.android.app.model.ItemListHolder
import kuo.android.app.model.MenuItem2
import kuo.android.app.model.EntryMapHolder
import kuo.android.app.model.HeaderItem
import kuo.android.app.page.special.SpecialMoreActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.CampaignCountDownTimer
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import kuo.android.app.utils.Logger
import kuo.android.app.utils.Tools
import kuo.android.app.view.GridSpaceItemDecoration
import kuo.android.app.view.ScrollTabsViewBase
import kuo.android.app.view.SquareImageView
import org.json.JSONArray

/**
 * items keeps the caller's list and is read by index on every bind, so the caller must notify this
 * adapter after changing it. titleUnderBanner is the key the banner looks up in the Special's
 * special_categories. compact turns off the more-page links and shows the title layouts instead.
 * specialCategoryPositionMap maps a category id to the row that product and image indexes in
 * tracking refs are counted from.
 */
class SpecialAdapter(
    mContext: Context,
    private var fragment: Fragment,
    special_item_list: MutableList<Any>,
    private var compact: Boolean,
    title_under_banner: String,
    action_name: String,
    bg_color: String,
    private var alias: String,
    category_under_banner: SpecialCategory,
    specialRV: RecyclerView,
    couponString: String,
    specialCategoryList: ArrayList<SpecialCategory>,
    specialCategoryPositionMap: HashMap<String, Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyBaseAppCompatActivity.Refreshable {
    private var context: Context = mContext
    private var items: MutableList<Any> = special_item_list
    private var titleUnderBanner: String = title_under_banner
    private var actionName: String = action_name
    private var bgColor: String = bg_color
    private val categoryUnderBanner: SpecialCategory = category_under_banner
    private val specialRecyclerView: RecyclerView = specialRV
    private val logTag = SpecialAdapter::class.java.simpleName
    /**
     * First argument of the trackEvent calls in this adapter; the navigation tab click passes the
     * same text as a literal.
     */
    private var pageName = "特殊活動頁"
    private var imageOptions: DisplayImageOptions
    private var enabled = true
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. TYPE_ITEM
     * is never returned by a class match; it is only the fallback for unmatched elements.
     */
    private val TYPE_SPECIAL = 0
    private val TYPE_CATEGORY = 1
    private val TYPE_ITEM = 2
    private val TYPE_TAIL = 3
    private val TYPE_JSON = 4
    private val TYPE_MAIN_ITEM = 5
    private val TYPE_TITLE = 6
    private val TYPE_KEYWORDS = 7
    private val TYPE_MORE_EVENT = 8
    private val TYPE_NAVIGATE = 9
    private val TYPE_MAIN_TITLE = 10
    private val TYPE_IMAGE = 11
    /**
     * hasCoupon and couponCount drive the coupon count badge at the end of the banner bind; when
     * hasCoupon is false, that step leaves the badge's visibility untouched.
     */
    private var hasCoupon = false
    private var couponCount = 0
    /**
     * JSON array text of coupons. The banner parses it on each bind and hides its coupon grid when
     * the text is empty.
     */
    private var couponString = ""
    /**
     * Category order used to turn a category into its index in tracking refs; indexOf gives -1 for
     * a category that is not in this list.
     */
    private var specialCategoryList = ArrayList<SpecialCategory>()
    private var categoryPositionMap = HashMap<String, Int>()
    /**
     * Index of the selected navigation tab. The tab click and scrollToCategory set it, and each
     * NavigateHolder bind pushes it back into the tab strip.
     */
    private var selectedPosition = 0
    /**
     * Must be set through setCategoryListener before a navigation tab is tapped, because the tab
     * click calls it with !!.
     */
    private var categoryListener: OnCategorySelectedListener? = null
    /** Set by the page before a programmatic scroll; its scroll listener consumes it. */
    var pendingScroll = 0

    /**
     * Receives the tab index after a navigation tap has already scrolled the page list to that
     * category.
     */
    interface OnCategorySelectedListener {
        fun onCategorySelected(position: Int)
    }

    fun setCategoryListener(listener: OnCategorySelectedListener) {
        categoryListener = listener
    }


    /**
     * Rebinds every row. Item and more-page clicks pass this adapter to setRefreshable on the
     * hosting activity, which can call this method later.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Universal Image Loader options: a placeholder for loading, empty and failed loads, RGB_565
     * bitmaps, and memory and disk caching. The constructor's coupon text, category list and
     * position map are stored after them.
     */
    init {
        imageOptions = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_item_placeholder)
            .showImageForEmptyUri(R.drawable.ic_item_placeholder)
            .showImageOnFail(R.drawable.ic_item_placeholder)
            .imageScaleType(ImageScaleType.NONE_SAFE)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build()
        this.couponString = couponString
        this.specialCategoryList = specialCategoryList
        this.categoryPositionMap = specialCategoryPositionMap
    }

    /**
     * Plain index into items with no bounds check. The click listeners call it with the position
     * captured when the row was bound.
     */
    fun getItem(location: Int): Any {
        return items[location]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Checks run top to bottom and the first match wins. For example, a Special gives TYPE_SPECIAL
     * and the string "tail" gives TYPE_TAIL. A SpecialItem falls through to TYPE_ITEM, as does any
     * element that no check names.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Special) TYPE_SPECIAL
        else if (getItem(position) is SpecialCategory) TYPE_CATEGORY
        else if (getItem(position) == "tail") TYPE_TAIL
        else if (getItem(position) is JSONArray) TYPE_JSON
        else if (getItem(position) is SpecialMainItem) TYPE_MAIN_ITEM
        else if (getItem(position) is HeaderItem) TYPE_TITLE
        else if (getItem(position) is StringValues) TYPE_KEYWORDS
        else if (getItem(position) is ItemListHolder) TYPE_MORE_EVENT
        else if (getItem(position) is EntryMapHolder) TYPE_NAVIGATE
        else if (getItem(position) is SingleValue) TYPE_MAIN_TITLE
        else if (getItem(position) is SpecialImage) TYPE_IMAGE
        else TYPE_ITEM
    }

    /**
     * Dispatches on the holder class. Every click listener set here captures this bind's position
     * argument and reads items through it when tapped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is BannerHolder) {
            // The banner is requested at the display width and a height of width / 1.59, sent as w
            // and h query parameters. For example, 1080 px wide gives h=679.
            val displayMetrics: DisplayMetrics = DisplayMetrics()
            (context as MyBaseAppCompatActivity).windowManager.defaultDisplay.getMetrics(
                displayMetrics
            )
            val width: Int = displayMetrics.widthPixels
            Glide.with(context)
                .load(
                    "${ApiConfig.imageBaseUrl}/images/upload/${(getItem(position) as Special).banner}?w=${width}&h=${
                        (width / 1.59f).toInt()
                    }"
                ).into(holder.bannerImage)

            // A non-empty banner_coupon takes precedence: the coupon is announced, tracked and
            // copied, and the click returns without following banner_url.
            holder.bannerImage.setOnClickListener(object : ClickListener() {
                override fun onClick(v: View) {
                    Logger.debug(logTag, "banner_url : ${(getItem(position) as Special).banner_url}")

                    if ((getItem(position) as Special).banner_coupon != null && (getItem(position) as Special).banner_coupon != "") {
                        ApplicationService.showMessage(
                            context, "優惠券序號${(getItem(position) as Special).banner_coupon}已複製", 15, 2
                        )

                        val hashMap = HashMap<String, String>()
                        hashMap["ref"] = "a_special_banner"
                        hashMap["event"] = "copy_coupon"
                        ApplicationService.sendDejavuTrackingNew(context, hashMap)

                        // A clipboard failure is only printed; the message and the tracking call
                        // have already gone out.
                        try {
                            val clipboard =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            //創建一個新的文本clip對象
                            val clip =
                                ClipData.newPlainText(null, (getItem(position) as? Special)?.banner_coupon)
                            //把clip對象放在剪貼板中
                            clipboard?.setPrimaryClip(clip)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        return
                    }

                    // An empty banner_url makes the tap do nothing beyond the coupon check above.
                    if ("" != (getItem(position) as Special).banner_url) {
                        ApplicationService.trackEvent(
                            pageName,
                            "點擊主視覺",
                            null,
                            null
                        )

                        // A URL starting with the login_page string is handed to showLoginFragment
                        // instead of a web view, and the click ends there.
                        if (getItem(position) as? Special != null && (getItem(position) as? Special)?.banner_url != null && (getItem(
                                position
                            ) as Special).banner_url.startsWith(context.getString(R.string.login_page))
                        ) {
                            (context as? MyBaseAppCompatActivity)?.showLoginFragment((getItem(position) as? Special)?.banner_url)
                            return
                        }

                        var url = (getItem(position) as Special).banner_url!!

                        if (!url.startsWith("http")) {
                            url = "https:${url}"
                        }

                        // Opens the web-view fragment inside MyBaseFragmentContainerActivity. It
                        // is started from the fragment with request code 0, so the result returns
                        // to that fragment.
                        val intent = Intent()
                        intent.setClass(context, MyBaseFragmentContainerActivity::class.java)
                        intent.putExtra("fragmentType", context.getString(R.string.fragment_webview))
                        intent.putExtra(IntentKeys.URL, url)
                        fragment.startActivityForResult(intent, 0)
                    }
                }
            })
            // The category named by titleUnderBanner must exist in the Special's
            // special_categories, or the !! throws. A title_img of the string "null" or an empty
            // one selects the text header; any other value is loaded as an image.
            if ((getItem(position) as Special).special_categories[titleUnderBanner]!!.title_img == "null" || (getItem(
                    position
                ) as Special).special_categories[titleUnderBanner]!!.title_img == ""
            ) {
                // 標題Header樣式
                holder.logoImage.visibility = View.GONE
                holder.titleLayout.visibility = View.GONE
                holder.nameView.text =
                    (getItem(position) as Special).special_categories[titleUnderBanner]!!.name

                // Outside compact mode the text title stays hidden and gets a listener that opens
                // SpecialMoreActivity with the category id. In compact mode it is shown with the
                // category's colors instead.
                if (!compact){
                    holder.titleLayout.setOnClickListener(object : ClickListener() {
                        override fun onClick(v: View) {
                            ApplicationService.trackEvent(
                                pageName,
                                "點擊頁籤",
                                (getItem(position) as Special).special_categories[titleUnderBanner]!!.name + "-" + actionName,
                                null
                            )
                            val intent = Intent()
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            intent.putExtra(
                                "id",
                                (getItem(position) as Special).special_categories[titleUnderBanner]!!.id
                            )
                            fragment.startActivityForResult(intent, 0)
                        }
                    })
                }else{
                    holder.titleLayout.visibility = View.VISIBLE
                    // The category's color and font_color are used when they are non-empty;
                    // otherwise bg_details and #3E3E3E are used.
                    if ((getItem(position) as Special).special_categories[titleUnderBanner]!!.color != "" && (getItem(
                            position
                        ) as Special).special_categories[titleUnderBanner]!!.color != null
                    ) {
                        holder.titleLayout.setBackgroundColor(Utils.parseColor((getItem(position) as Special).special_categories[titleUnderBanner]!!.color))
                    } else {
                        holder.titleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_details))
                    }

                    if ((getItem(position) as Special).special_categories[titleUnderBanner]!!.font_color != "" && (getItem(position) as Special).special_categories[titleUnderBanner]!!.font_color != null){
                        holder.nameView.setTextColor(Utils.parseColor((getItem(position) as Special).special_categories[titleUnderBanner]!!.font_color))
                    }else{
                        holder.nameView.setTextColor(Utils.parseColor("#3E3E3E"))
                    }

                    holder.nameView.text = (getItem(position) as Special).special_categories[titleUnderBanner]!!.name
                }
            } else {
                // 含有其它圖示圖檔
                holder.titleLayout.visibility = View.GONE
                holder.logoImage.visibility = View.GONE
                // Glide refuses to start a load for a destroyed activity, so the image is
                // requested only while the activity is alive.
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(
                        ImageLoadOptions.defaultOptions
                    ).load(
                        "${ApiConfig.imageBaseUrl}/images/upload/${(getItem(position) as Special).special_categories[titleUnderBanner]!!.title_img}"
                    )
                        .into(holder.logoImage)
                }

                // Same split as the text header: non-compact taps open SpecialMoreActivity, and
                // compact mode only makes the logo visible.
                if (!compact){
                    holder.logoImage.setOnClickListener(object : ClickListener() {
                        override fun onClick(v: View) {
                            ApplicationService.trackEvent(
                                pageName,
                                "點擊頁籤",
                                (getItem(position) as Special).special_categories[titleUnderBanner]!!.name + "-" + actionName,
                                null
                            )
                            val intent = Intent()
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            intent.putExtra(
                                "id",
                                (getItem(position) as Special).special_categories[titleUnderBanner]!!.id
                            )
                            fragment.startActivityForResult(intent, 0)
                        }
                    })
                }else{
                    holder.logoImage.visibility = View.VISIBLE
                }
            }

            // show_coupon "1" only makes the coupon grid visible. The empty-couponString branch
            // below hides it again, which overrides this.
            SpecialsManager.getCurrentSpecial()?.apply {
                if (show_coupon != null && show_coupon == "1") {
                    holder.gridView.visibility = View.VISIBLE
                }
            }

            if (couponString != "") {
                // Malformed couponString throws JSONException out of the bind. For each coupon, a
                // missing min_amount or discount becomes 0.0, a missing value becomes NaN from
                // optDouble, and missing strings become empty.
                var json = JSONArray(couponString)
                var couponList = ArrayList<Coupon2>()
                for (i in 0 until json.length()) {
                    var cp = Coupon2()
                    cp.batchId = json.optJSONObject(i).optString("batchid")
                    cp.coupon = json.optJSONObject(i).optString("coupon")
                    cp.minAmount = json.optJSONObject(i).optDouble("min_amount", 0.0)
                    cp.value = json.optJSONObject(i).optDouble("value")
                    cp.discount = json.optJSONObject(i).optDouble("discount", 0.0)
                    cp.status = json.optJSONObject(i).optString("status")
                    cp.appOnly = json.optJSONObject(i).optString("app_only")
                    cp.startTs = json.optJSONObject(i).optString("start_ts")
                    cp.expireTs = json.optJSONObject(i).optString("expire_ts")
                    couponList.add(cp)
                }
                var adapter = CouponAdapter(context, couponList)
                holder.gridView.adapter = adapter
                // One column per coupon puts every coupon in a single row; e.g. three coupons give
                // numColumns 3.
                holder.gridView.numColumns = couponList.size


            } else {
                holder.gridView.visibility = View.GONE
            }

            // show_activity_detail "1" shows the activity view with its layout text. Otherwise a
            // non-null activity_description shows it with the description title followed by
            // text_special_activity_detail. With neither, this block leaves its visibility
            // unchanged.
            SpecialsManager.getCurrentSpecial()?.apply {

                if (show_activity_detail != null && show_activity_detail == "1"){
                    holder.activityView.visibility = View.VISIBLE
                }else if (activity_description != null){
                    holder.activityView.visibility = View.VISIBLE
                    holder.activityView.typeface = ApplicationService.getTypeface()
                    holder.activityView.text =
                        "${activity_description!!.title}${context.getString(
                            R.string.text_special_activity_detail)}"
                }
            }

            // The tap takes the first case that applies: a usable activity_detail_link, then a
            // dialog with activity_description, then a dialog with activity_detail.
            // getCurrentSpecial must be non-null at that moment.
            holder.activityView.setOnClickListener {

                SpecialsManager.getCurrentSpecial()!!.apply {
                    // A link containing the login_page string goes to showLoginFragment. Any other
                    // link gets an https: prefix written back into the current special's
                    // activity_detail_link, then opens through IntentRouter.navigateToSpecial.
                    if (activity_detail_link != null && activity_detail_link != "" && activity_detail_link != "null") {
                        if (activity_detail_link!!.contains(context.getString(R.string.login_page))) {
                            (context as MyBaseAppCompatActivity).showLoginFragment(
                                activity_detail_link
                            )
                        } else {
                            if (!activity_detail_link!!.startsWith("http")) {
                                activity_detail_link = "https:${activity_detail_link}"
                            }
                            val intent = Intent()
                            intent.putExtra("fragmentType", context.getString(R.string.fragment_webview))
                            intent.putExtra(
                                IntentKeys.URL, activity_detail_link
                            )

                            IntentRouter.navigateToSpecial(
                                context,
                                intent,
                                null
                            )
                        }
                        return@setOnClickListener
                    }

                    if (activity_description != null) {

                        // The dialog body is a scrollable black TextView; literal backslash-n
                        // pairs in the content become line breaks.
                        val dialog = android.app.AlertDialog.Builder(context)

                        val msgBox = TextView(context)
                        msgBox.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimensionPixelSize(R.dimen.dialog_text_size).toFloat()
                        )
                        msgBox.setPadding(70, 60, 70, 60)
                        msgBox.isVerticalScrollBarEnabled = true
                        msgBox.movementMethod = ScrollingMovementMethod.getInstance()
                        msgBox.setTextColor(Color.BLACK)
                        msgBox.text = activity_description?.content?.replace("\\n", "\n")
                        dialog.setView(msgBox)
                        dialog.setNegativeButton("確定", null)
                        val alertDialog = dialog!!.show()

                        // The button is looked up and recolored after show(), because
                        // AlertDialog.getButton returns it only once the dialog has been shown.
                        val negativeButton: Button =
                            alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                        negativeButton.setTextColor(Color.parseColor("#007DDA"))
                        negativeButton.setOnClickListener {
                            alertDialog.dismiss()
                        }
                        return@setOnClickListener
                    }

                    // Fallback when there is neither a link nor a description: the same dialog
                    // shows activity_detail unchanged.
                    val dialog = android.app.AlertDialog.Builder(context)

                    val msgBox = TextView(context)
                    msgBox.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelSize(R.dimen.dialog_text_size).toFloat()
                    )
                    msgBox.setPadding(70, 60, 70, 60)
                    msgBox.isVerticalScrollBarEnabled = true
                    msgBox.movementMethod = ScrollingMovementMethod.getInstance()
                    msgBox.setTextColor(Color.BLACK)
                    msgBox.text = activity_detail
                    dialog.setView(msgBox)
                    dialog.setNegativeButton("確定", null)
                    val alertDialog = dialog!!.show()

                    val negativeButton: Button =
                        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    negativeButton.setTextColor(Color.parseColor("#007DDA"))
                    negativeButton.setOnClickListener {
                        alertDialog.dismiss()
                    }
                }
            }

            if (hasCoupon) {
                holder.couponLayout.visibility = View.VISIBLE
                holder.detailView.text = "$couponCount"
            }
        } else if (holder is CategoryHolder) {

            // Category header rows sit on the page bgColor. A title_img of "null" or an empty one
            // shows the name in the category's colors, falling back to white and #3E3E3E;
            // otherwise the image replaces the text.
            holder.wrapper.setBackgroundColor(Utils.parseColor(bgColor))
            var item = getItem(position) as SpecialCategory

            if (item.title_img == "null" || item.title_img == "") {

                holder.iconView.visibility = View.GONE
                holder.container.visibility = View.VISIBLE
                if (item.color != "" && item.color != null) {
                    holder.container.setBackgroundColor(Utils.parseColor(item.color))
                } else {
                    holder.container.setBackgroundColor(Utils.parseColor("#FFFFFF"))
                }
                if (item.font_color != "" && item.font_color != null) {
                    holder.nameView.setTextColor(Utils.parseColor(item.font_color))
                } else {
                    holder.nameView.setTextColor(Utils.parseColor("#3E3E3E"))
                }
                holder.nameView.text = item.name

            } else {
                //取代tab標題
                holder.container.visibility = View.GONE
                holder.iconView.visibility = View.VISIBLE
                if (ApplicationService.isActivityAlive(context)) {
                    val item = getItem(position) as SpecialCategory
                    Glide.with(context).applyDefaultRequestOptions(
                        ImageLoadOptions.uploadOptions
                    ).load("${ApiConfig.imageBaseUrl}/images/upload/${item.title_img}")
                        .into(holder.iconView)
                }
            }

            // Every tap is tracked, but only a non-compact category with open_link opens
            // SpecialMoreActivity. The ref is "a_special_<index>_more", with the index taken from
            // specialCategoryList; e.g. the third category gives "a_special_2_more".
            holder.root.setOnClickListener(object : ClickListener() {
                override fun onClick(v: View) {
                    ApplicationService.trackEvent(
                        pageName,
                        "點擊頁籤",
                        (getItem(position) as SpecialCategory).name + "-" + actionName,
                        null
                    )
                    if (!compact && (getItem(position) as SpecialCategory).open_link) {
                        MyBaseAppCompatActivity.alias = alias
                        MyBaseAppCompatActivity.setDejavuRef(
                            "a_special_" + specialCategoryList.indexOf(getItem(position) as SpecialCategory) + "_more"
                        )
                        val intent = Intent()
                        intent.putExtra("id", (getItem(position) as SpecialCategory).id)
                        intent.setClass(context, SpecialMoreActivity::class.java)
                        fragment.startActivityForResult(intent, 0)
                    }
                }
            })

        } else if (holder is DividerHolder) {

            // Tail rows only take the page background color.
            holder.image.setBackgroundColor(Utils.parseColor(bgColor))

        } else if (holder is CouponHolder) {

            // A JSONArray row becomes a grid of sub-entries with one column per entry; alias is
            // passed to SpecialSubsAdapter as its event name.
            val array = items[position] as JSONArray
            var adapter = SpecialSubsAdapter(context, fragment, array, alias, specialRecyclerView)
            holder.gridView.adapter = adapter
            holder.gridView.numColumns = array.length()
            holder.layout.setBackgroundColor(Utils.parseColor(bgColor))

        } else if (holder is MainItemHolder) {
            // Image source priority: adult_img when is_adult is set, else square_img when it is
            // non-empty and non-null, else pure_img. The last two come from the CDN deal path.
            val item: Item = items[position] as SpecialMainItem

            if ((items[position] as SpecialMainItem).is_adult) {
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.defaultOptions)
                        .load("${ApiConfig.imageBaseUrl}/images/item/${(items[position] as SpecialMainItem).adult_img}")
                        .into(holder.image)
                }
            } else if ((items[position] as SpecialMainItem).square_img != "" && (items[position] as SpecialMainItem).square_img != null) {
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.defaultOptions)
                        .load("${ApiConfig.cdnBaseUrl}/deal/${(items[position] as SpecialMainItem).square_img}")
                        .into(holder.image)
                }
            } else {
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.defaultOptions)
                        .load("${ApiConfig.cdnBaseUrl}/deal/${(items[position] as SpecialMainItem).pure_img}")
                        .into(holder.image)
                }
            }

            holder.nameView.text =
                (items[position] as SpecialMainItem).name + (items[position] as SpecialMainItem).quantity_with_unit

            // useUnifiedPrice hands every price view to Tools.bindUnifiedPrice; otherwise the
            // branch below fills them according to the discount type.
            if (Tools.useUnifiedPrice()) {
                Tools.bindUnifiedPrice(holder.priceView, holder.strikePriceView, holder.secondaryView, item)
            } else {
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG. Assigning flags replaces every other paint
                // flag, so anti-aliasing has to be set again afterwards.
                holder.priceView.paint.flags = 16
                holder.priceView.paint.isAntiAlias = true
                holder.priceView.text = "原價$" + (items[position] as SpecialMainItem).original_price
                val symbols = Tools.getDecimalFormatSymbols()
                // Keeps at most one decimal place, e.g. 199.0 prints "199" and 12.34 prints
                // "12.3".
                val format: NumberFormat = DecimalFormat("#.#", symbols)
                // Types 0 and 1 show the plain special price. Type 2 applies the item_coupon tag's
                // discount. Type 3 applies the site-wide coupon found by skuid, falling back to
                // the special price. Any other value sets none of these views.
                when (ApplicationService.getItemDiscountType(item)) {
                    0, 1 -> {
                        holder.strikePriceView.text = "特價$"
                        holder.secondaryView.text = format.format(item.price.toDouble())
                    }
                    2 -> {
                        // Type 2 expects an item_coupon tag. Its discount feeds both the label and
                        // calculatePrice, and its tag text and price_up go to the price-up tag
                        // view.
                        val tag = item.findCouponTag("item_coupon")
                        holder.strikePriceView.text = ApplicationService.formatDiscount(tag.discount) + "折後價$"
                        holder.secondaryView.text =
                            ApplicationService.calculatePrice(item.price.toDouble(), tag.discount)
                        ApplicationService.setPriceUpText(
                            context,
                            tag.tag,
                            (items[position] as SpecialMainItem).price_up,
                            holder.tagView
                        )
                    }
                    3 -> {
                        val tag = item.findCouponTag("all_site")
                        // The site-wide coupon is looked up by skuid in GeneralCoupons. The
                        // all_site tag still supplies the price-up text even when no coupon is
                        // found.
                        val coupon = GeneralCoupons.getInstance().getCouponBySkuid(item.skuid.toString())
                        if (coupon != null) {
                            holder.strikePriceView.text = ApplicationService.formatDiscount(coupon.discount) + "折後價$"
                            holder.secondaryView.text =
                                ApplicationService.calculatePrice(item.price.toDouble(), coupon.discount)
                        } else {
                            holder.strikePriceView.text = "特價$"
                            holder.secondaryView.text = format.format(item.price.toDouble())
                        }
                        ApplicationService.setPriceUpText(
                            context,
                            tag.tag,
                            (items[position] as SpecialMainItem).price_up,
                            holder.tagView
                        )
                    }
                }
            }

            // A non-empty background_color on the item overrides the page bgColor.
            if ((items[position] as SpecialMainItem).background_color != null && (items[position] as SpecialMainItem).background_color != "") {
                holder.backgroundView.setBackgroundColor(Utils.parseColor((items[position] as SpecialMainItem).background_color))
            } else {
                holder.backgroundView.setBackgroundColor(Utils.parseColor(bgColor))
            }

            // display_price_sub_text is shown with a full-width comma appended; when it is empty
            // the view is hidden.
            if ((items[position] as SpecialMainItem).display_price_sub_text != null && (items[position] as SpecialMainItem).display_price_sub_text != "") {
                holder.quantityView.visibility = View.VISIBLE
                holder.quantityView.text = (items[position] as SpecialMainItem).display_price_sub_text + "，"
            } else {
                holder.quantityView.visibility = View.GONE
            }

            // A recycled holder may still run a timer from its previous item, so that timer is
            // cancelled first. endTime is stored so the attach listener can rebuild the timer
            // after the view is detached and attached again.
            holder.timer?.cancel()
            holder.timer = null
            holder.endTime = null
            if ((items[position] as SpecialMainItem).end_ts != null) {
                holder.endTime = (items[position] as SpecialMainItem).end_ts.time
                // Ticks every 100 ms into subtitleView; CountdownEndHandler writes the ended text
                // when it receives its message.
                holder.timer = CampaignCountDownTimer(
                    context,
                    (items[position] as SpecialMainItem).end_ts.time,
                    100L,
                    holder.subtitleView,
                    CountdownEndHandler(holder),
                    false,
                    false
                )
                holder.timer!!.start()
            }

            // Tracks the tap, sets event, alias and the contract id on MyBaseAppCompatActivity,
            // and registers this adapter for refresh. It then opens the item page with the
            // position, the type "special_<alias>", the skuid and the fixed ref
            // "a_special_mainDeal_0". fragment.activity must be non-null when the row is tapped.
            holder.root.setOnClickListener(object : ClickListener() {
                override fun onClick(v: View) {
                    ApplicationService.trackEvent(
                        pageName,
                        "點擊主檔",
                        (getItem(position) as SpecialMainItem).name,
                        null
                    )
                    MyBaseAppCompatActivity.event = "pageview"
                    MyBaseAppCompatActivity.alias = alias
                    MyBaseAppCompatActivity.saveContractId((getItem(position) as SpecialMainItem).contractid)
                    val intent = Intent()
                    intent.putExtra("position", position)
                    intent.putExtra("type", "special_$alias")
                    intent.putExtra(IntentKeys.SKUID, (items[position] as SpecialMainItem).skuid)
                    (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter)
                    IntentUtils.intentToItemForResult(fragment.activity as Activity, intent, "a_special_mainDeal_0")
                }
            })
            ApplicationService.bindItemLabel(context, items[position] as SpecialMainItem, holder.discountView)

        } else if (holder is TitleHolder) {
            val specialTitle = getItem(position) as HeaderItem
            holder.titleView.text = specialTitle.title
            holder.headerLayout.setBackgroundColor(Utils.parseColor(bgColor))

        } else if (holder is KeywordsHolder) {
            // value1 holds JSON array text. If it fails to parse, the error is printed and the
            // list keeps whatever adapter it already had.
            val keywords = items[position] as StringValues
            try {
                val array = JSONArray(keywords.value1)
                holder.recyclerView.adapter = KeywordAdapter(context, fragment, array)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (holder is MoreEventHolder) {

            // A 12-span grid in which a full row holds four cells of 3 spans. Cells in a short
            // last row split 12 evenly: 10 items give remainder 2, so the last two take 6 spans
            // each. 12 items give remainder 0, and every cell takes 3.
            @Suppress("UNCHECKED_CAST")
            val list = (items[position] as ItemListHolder).items as MutableList<MenuItem2>
            val remainder = list.size % 4
            val adapter = MenuSpecialAdapter(context, fragment, list, remainder)
            val manager: GridLayoutManager = GridLayoutManagerWithSmoothScroller(context, 12)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(index: Int): Int {
                    // 最後一列不足4格時平分12格
                    return if (remainder != 0 && index >= list.size - remainder) 12 / remainder else 3
                }
            }
            holder.recyclerView.layoutManager = manager
            holder.recyclerView.adapter = adapter

        } else if (holder is NavigateHolder) {

            // Tab order follows the key iteration order of entries. Every value must be a
            // SpecialCategory, or the cast throws.
            val navigate = items[position] as EntryMapHolder
            val categoryList = ArrayList<SpecialCategory>()
            for (key in navigate.entries.keys) {
                categoryList.add(navigate.entries[key]!! as SpecialCategory)
            }

            val tabAdapter = object : ScrollTabsViewBase.TabAdapter() {
                override fun getCount(): Int = categoryList.size

                override fun getTitle(index: Int): String = categoryList[index].name
            }
            holder.tabsView.setAdapter(tabAdapter)
            // Applies selectedPosition, so the strip shows the last tab chosen by a tap or set by
            // scrollToCategory.
            holder.tabsView.setGlobalPosition(selectedPosition)
            // A tap tracks, sends the ref "a_special_listNavigation_<index>" and scrolls the page
            // list so the category row is at the top. Only then does it update the strip,
            // selectedPosition and categoryListener. A category id that is not found scrolls to
            // row 0.
            holder.tabsView.setTabClickListener { index ->
                ApplicationService.trackEvent(
                    "特殊活動頁",
                    "點擊頁籤",
                    categoryList.get(index).name,
                    null
                )

                var hashMap = HashMap<String, String>()
                hashMap["ref"] = "a_special_listNavigation_${index}"
                hashMap["event"] = "navigation"
                ApplicationService.sendDejavuTrackingNew(context, hashMap)

                // The page list must use a LinearLayoutManager or a subclass of it, or this cast
                // throws.
                val layoutManager = specialRecyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(findCategoryPosition(categoryList.get(index).id), 0)
                // 設置當前選中的位置
                holder.tabsView.selectTab(index)
                setSelectedPosition(index)
                // 通知選中的分類
                categoryListener!!.onCategorySelected(index)
            }
            holder.titleView.typeface = ApplicationService.getTypeface()
            holder.titleView.text = context.getString(R.string.text_special_navigation)

        } else if (holder is MainTitleHolder) {

            // Main title rows always show the SingleValue as an uploaded image, with the text
            // container hidden.
            holder.wrapper.setBackgroundColor(Utils.parseColor(bgColor))
            holder.container.visibility = View.GONE
            holder.iconView.visibility = View.VISIBLE
            if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context)
                    .load("${ApiConfig.imageBaseUrl}/images/upload/${(getItem(position) as SingleValue).value}")
                    .into(holder.iconView)
            }
        } else if (holder is ImageHolder) {
            // override(3000, 3000) fixes the requested decode size instead of sizing the image to
            // the view.
            val specialImage = items[position] as SpecialImage
            if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.uploadOptions)
                    .load("${ApiConfig.imageBaseUrl}/images/upload/${specialImage.image}")
                    .override(3000, 3000)
                    .into(holder.image)
            }
            // The two null checks only log. The !! below still throws if the current special or
            // the image's category is missing.
            holder.root.setOnClickListener {
                if (SpecialsManager.getCurrentSpecial() == null) {
                    Logger.debug(logTag, "getCurrentSpecial null")
                }
                if (SpecialsManager.getCurrentSpecial()!!.special_categories[specialImage.special_category_id] == null) {
                    Logger.debug(
                        logTag,
                        "SpecialsManager.getCurrentSpecial()!!.special_categories[specialImage.special_category_id] null"
                    )
                }
                // Only a link that is neither empty nor "null" reacts. The ref ends with the
                // image's index after its category row, computed as position - 1 - map value; e.g.
                // a map value of 10 at position 13 gives "_image_2". The link is then passed to
                // showLoginFragment.
                if (specialImage.link != "" && specialImage.link != "null") {
                    Logger.debug(
                        logTag,
                        "SpecialsManager.getCurrentSpecial() : ${SpecialsManager.getCurrentSpecial()?.name}"
                    )
                    Logger.debug(logTag, "specialImage.special_category_id : ${specialImage.special_category_id}")
                    val category =
                        SpecialsManager.getCurrentSpecial()!!.special_categories[specialImage.special_category_id]!!
                    MyBaseAppCompatActivity.setDejavuRef(
                        "a_special_" + specialCategoryList.indexOf(category) + "_image_" +
                            (position - 1 - categoryPositionMap[(items[position] as SpecialImage).special_category_id]!!)
                    )
                    (context as MyBaseAppCompatActivity).showLoginFragment(specialImage.link)
                }
            }
        } else if (items[position] is SpecialItem) {
            val itemHolder = holder as ItemHolder
            val item: Item = items[position] as SpecialItem

            // Same image priority as the main item, but from the CDN thumb path, and square_img is
            // skipped when it is empty or the string "null".
            if ((items[position] as SpecialItem).is_adult) {
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.defaultOptions)
                        .load("${ApiConfig.imageBaseUrl}/images/item/${(items[position] as SpecialItem).adult_img}")
                        .into(itemHolder.productImage)
                }
            } else if ((items[position] as SpecialItem).square_img != "null" && (items[position] as SpecialItem).square_img != "") {
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.defaultOptions)
                        .load("${ApiConfig.cdnBaseUrl}/thumb/${(items[position] as SpecialItem).square_img}")
                        .into(itemHolder.productImage)
                }
            } else {
                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(context).applyDefaultRequestOptions(ImageLoadOptions.defaultOptions)
                        .load("${ApiConfig.cdnBaseUrl}/thumb/${(items[position] as SpecialItem).thumb_img}")
                        .into(itemHolder.productImage)
                }
            }

            itemHolder.subtitleView.text =
                (items[position] as SpecialItem).name + (items[position] as SpecialItem).quantity_with_unit
            // The original-price view is hidden but still gets the strike-through paint. Because
            // flags = 16 replaces the paint flags, anti-aliasing is set after it.
            itemHolder.priceView.visibility = View.GONE
            itemHolder.priceView.paint.flags = 16
            itemHolder.priceView.paint.isAntiAlias = true
            itemHolder.couponView.setTextColor(Color.RED)

            // Unified pricing fills the label and price views and receives null for the hidden
            // original-price view.
            if (Tools.useUnifiedPrice()) {
                Tools.bindUnifiedPrice(null, itemHolder.originalPriceView, itemHolder.couponView, item)
            } else {
                // Type 0 shows the special price and a red coupon tag, preferring the item_coupon
                // tag over all_site. Type 1 shows the price and makes the tag invisible while
                // keeping its space. Types 2 and 3 show the discounted price the same way as main
                // items.
                when (ApplicationService.getItemDiscountType(item)) {
                    0 -> {
                        itemHolder.originalPriceView.text = "特價"
                        itemHolder.couponView.text = "$" + ApplicationService.formatPrice(item.price.toDouble())
                        itemHolder.titleView.visibility = View.VISIBLE
                        itemHolder.titleView.setTextColor(Color.RED)
                        if (item.findCouponTag("item_coupon") != null) {
                            val tag = item.findCouponTag("item_coupon")
                            itemHolder.titleView.text = tag.tag
                        } else if (item.findCouponTag("all_site") != null) {
                            val tag = item.findCouponTag("all_site")
                            itemHolder.titleView.text = tag.tag
                        }
                    }
                    1 -> {
                        itemHolder.originalPriceView.text = "特價"
                        itemHolder.couponView.text = "$" + ApplicationService.formatPrice(item.price.toDouble())
                        itemHolder.titleView.visibility = View.INVISIBLE
                    }
                    2 -> {
                        val tag = item.findCouponTag("item_coupon")
                        itemHolder.originalPriceView.text = ApplicationService.formatDiscount(tag.discount) + "折後價"
                        itemHolder.couponView.text =
                            "$" + ApplicationService.calculatePrice(item.price.toDouble(), tag.discount)
                        itemHolder.titleView.visibility = View.INVISIBLE
                    }
                    3 -> {
                        item.findCouponTag("all_site")
                        val coupon = GeneralCoupons.getInstance().getCouponBySkuid(item.skuid.toString())
                        if (coupon != null) {
                            itemHolder.originalPriceView.text = ApplicationService.formatDiscount(coupon.discount) + "折後價"
                            itemHolder.couponView.text =
                                "$" + ApplicationService.calculatePrice(item.price.toDouble(), coupon.discount)
                        } else {
                            itemHolder.originalPriceView.text = "特價"
                            itemHolder.couponView.text = "$" + ApplicationService.formatPrice(item.price.toDouble())
                        }
                        itemHolder.titleView.visibility = View.INVISIBLE
                    }
                }
            }

            itemHolder.strikeView.visibility = View.GONE
            // A row counts as an ordinary product only when it is not second-to-last and the next
            // row is neither a SpecialCategory nor a HeaderItem. Otherwise it closes its category block
            // and may become the "view more" entry. Because position + 1 is read, a SpecialItem is
            // assumed never to be the final row.
            if (position != itemCount - 2 && getItem(position + 1) !is SpecialCategory && getItem(position + 1) !is HeaderItem) {
                itemHolder.badgeLayout.visibility = View.GONE
                itemHolder.root.setOnClickListener(object : ClickListener() {
                    override fun onClick(v: View) {
                        ApplicationService.trackEvent(
                            pageName,
                            "點擊立即購買",
                            (getItem(position) as SpecialItem).special_category_name + "-" + actionName,
                            null
                        )
                        // The ref separates recommended products from plain ones and ends with the
                        // row's index after its category row. For example, category index 1, map
                        // value 4 and position 7 give "a_special_1_product_2". The current special
                        // and the item's category must both exist.
                        val special = SpecialsManager.getCurrentSpecial()!!
                        val category =
                            special.special_categories[(items[position] as SpecialItem).special_category_id]!!
                        val ref: String = if ((items[position] as Item).recommended) {
                            "a_special_" + specialCategoryList.indexOf(category) + "_productRecommend_" +
                                (position - 1 - getCategoryPositionMap()[(items[position] as SpecialItem).special_category_id]!!)
                        } else {
                            "a_special_" + specialCategoryList.indexOf(category) + "_product_" +
                                (position - 1 - getCategoryPositionMap()[(items[position] as SpecialItem).special_category_id]!!)
                        }
                        MyBaseAppCompatActivity.alias = alias
                        val intent = Intent()
                        intent.putExtra("position", position)
                        intent.putExtra("type", "special_$alias")
                        intent.putExtra(IntentKeys.SKUID, (items[position] as Item).skuid)
                        (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter)
                        IntentUtils.intentToItemForResult(fragment.activity as Activity, intent, ref)
                    }
                })
            } else if (!compact) {
                // An end row flagged load_more shows the badge and opens SpecialMoreActivity with
                // the category id and its index in specialCategoryList. Other end rows open the
                // item page with the ref "special_<alias>".
                if ((items[position] as SpecialItem).load_more) {
                    itemHolder.badgeLayout.visibility = View.VISIBLE
                    itemHolder.root.setOnClickListener(object : ClickListener() {
                        override fun onClick(v: View) {
                            ApplicationService.trackEvent(
                                pageName,
                                "點擊查看更多",
                                (getItem(position) as SpecialItem).special_category_name + "-" + actionName,
                                null
                            )
                            val special = SpecialsManager.getCurrentSpecial()!!
                            val category =
                                special.special_categories[(items[position] as SpecialItem).special_category_id]!!
                            MyBaseAppCompatActivity.setDejavuRef(
                                "a_special_" + specialCategoryList.indexOf(category) + "_more"
                            )
                            MyBaseAppCompatActivity.alias = alias
                            val intent = Intent()
                            intent.putExtra("id", (getItem(position) as SpecialItem).special_category_id)
                            intent.putExtra("category_index", specialCategoryList.indexOf(category))
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter)
                            fragment.startActivityForResult(intent, 0)
                        }
                    })
                } else {
                    itemHolder.badgeLayout.visibility = View.GONE
                    itemHolder.root.setOnClickListener(object : ClickListener() {
                        override fun onClick(v: View) {
                            ApplicationService.trackEvent(
                                pageName,
                                "點擊立即購買",
                                (getItem(position) as SpecialItem).special_category_name + "-" + actionName,
                                null
                            )
                            MyBaseAppCompatActivity.alias = alias
                            val intent = Intent()
                            intent.putExtra("position", position)
                            intent.putExtra("type", "special_$alias")
                            intent.putExtra(IntentKeys.SKUID, (items[position] as Item).skuid)
                            val ref = "special_$alias"
                            (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter)
                            IntentUtils.intentToItemForResult(fragment.activity as Activity, intent, ref)
                        }
                    })
                }
            } else {
                // In compact mode an end row never becomes a view-more entry; it opens the item
                // page like a non-load_more end row.
                itemHolder.badgeLayout.visibility = View.GONE
                itemHolder.root.setOnClickListener(object : ClickListener() {
                    override fun onClick(v: View) {
                        ApplicationService.trackEvent(
                            pageName,
                            "點擊立即購買",
                            (getItem(position) as SpecialItem).special_category_name + "-" + actionName,
                            null
                        )
                        MyBaseAppCompatActivity.alias = alias
                        val intent = Intent()
                        intent.putExtra("position", position)
                        intent.putExtra("type", "special_$alias")
                        intent.putExtra(IntentKeys.SKUID, (items[position] as Item).skuid)
                        val ref = "special_$alias"
                        (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter)
                        IntentUtils.intentToItemForResult(fragment.activity as Activity, intent, ref)
                    }
                })
            }
            // The item label is bound into countText for every SpecialItem row, whichever click
            // branch was taken.
            ApplicationService.bindItemLabel(context, items[position] as SpecialItem, itemHolder.countText)
        }
    }

    /**
     * Views are inflated without a parent, so root layout params from XML are dropped;
     * MainItemHolder and ItemHolder set their own. Unknown types, including TYPE_ITEM, become
     * ItemHolder, and main title rows reuse the category title layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater =
            LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_SPECIAL -> BannerHolder(
                layoutInflater.inflate(
                    R.layout.special_banner,
                    null
                )
            )
            TYPE_CATEGORY -> CategoryHolder(
                layoutInflater.inflate(
                    R.layout.special_category_title,
                    null
                )
            )
            TYPE_JSON -> CouponHolder(
                layoutInflater.inflate(
                    R.layout.special_grid,
                    null
                )
            )
            TYPE_TAIL -> DividerHolder(
                layoutInflater.inflate(
                    R.layout.special_tail,
                    null
                )
            )
            TYPE_IMAGE -> ImageHolder(
                layoutInflater.inflate(
                    R.layout.special_image,
                    null
                )
            )
            TYPE_TITLE -> TitleHolder(
                layoutInflater.inflate(
                    R.layout.special_title,
                    null
                )
            )
            TYPE_MAIN_ITEM -> MainItemHolder(
                layoutInflater.inflate(
                    R.layout.special_main_item,
                    null
                )
            )
            TYPE_MAIN_TITLE -> MainTitleHolder(
                layoutInflater.inflate(
                    R.layout.special_category_title,
                    null
                )
            )
            TYPE_KEYWORDS -> KeywordsHolder(
                layoutInflater.inflate(
                    R.layout.special_keywords,
                    null
                )
            )
            TYPE_MORE_EVENT -> MoreEventHolder(
                layoutInflater.inflate(
                    R.layout.special_more_event,
                    null
                )
            )
            TYPE_NAVIGATE -> NavigateHolder(
                layoutInflater.inflate(
                    R.layout.special_navigate,
                    null
                )
            )

            else -> ItemHolder(layoutInflater.inflate(R.layout.special_item, null, false))
        }
    }

    /**
     * Holds the banner's views; the coupon grid, the activity text and the coupon badge are all
     * filled in the banner branch of onBindViewHolder.
     */
    private inner class BannerHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val bannerImage: ImageView
        val titleLayout: LinearLayout
        val nameView: TextView
        val logoImage: ImageView
        val activityView: TextView
        val gridView: GridView
        val couponLayout: RelativeLayout
        val detailView: TextView

        init {
            root = convertView
            bannerImage = convertView.findViewById(R.id.special_banner_image)
            titleLayout = convertView.findViewById(R.id.special_title_layout)
            nameView = convertView.findViewById(R.id.special_title_name)
            logoImage = convertView.findViewById(R.id.special_title_image)
            activityView = convertView.findViewById(R.id.special_activity_detail)
            gridView = convertView.findViewById(R.id.special_coupon_grid)
            couponLayout = convertView.findViewById(R.id.coupon_count_layout)
            detailView = convertView.findViewById(R.id.coupon_count_text)
        }
    }

    private inner class TitleHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val root: View
        val headerLayout: RelativeLayout
        val dividerView: View
        val titleView: TextView

        init {
            root = convertView
            headerLayout = convertView.findViewById(R.id.title_layout)
            dividerView = convertView.findViewById(R.id.title_divider)
            titleView = convertView.findViewById(R.id.title_text)

            // The divider color is set once here, when the holder is created, and not on each
            // bind.
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        }

    }

    private inner class CategoryHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val container: LinearLayout
        val nameView: TextView
        val iconView: ImageView
        val wrapper: RelativeLayout

        init {
            root = convertView
            container = convertView.findViewById(R.id.special_title_layout)
            nameView = convertView.findViewById(R.id.special_title_name)
            iconView = convertView.findViewById(R.id.special_title_image)
            wrapper = convertView.findViewById(R.id.special_title_wrapper)
        }
    }

    private inner class MoreEventHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val recyclerView: RecyclerView

        init {
            root = convertView
            recyclerView = convertView.findViewById(R.id.more_event_list)
            // The decoration is added once per holder in init; adding it during bind would stack
            // another one on every rebind.
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    context,
                    4,
                    0
                )
            )
        }
    }

    /**
     * Holds the navigation tab strip and its title text, both filled in the NavigateHolder branch
     * of onBindViewHolder.
     */
    inner class NavigateHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val tabsView: ScrollTabsViewBase
        val titleView: TextView

        init {
            root = convertView
            tabsView = convertView.findViewById(R.id.navigate_tabs)
            titleView = convertView.findViewById(R.id.navigate_title)
        }
    }

    private inner class KeywordsHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val recyclerView: RecyclerView

        init {
            root = convertView
            recyclerView = convertView.findViewById(R.id.keyword_list)
            // Keyword entries sit in two columns; the adapter itself is set on each bind.
            recyclerView.layoutManager =
                GridLayoutManagerWithSmoothScroller(context, 2)
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    context,
                    5,
                    0
                )
            )
        }
    }

    private inner class CouponHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val layout: RelativeLayout
        val gridView: GridView

        init {
            root = convertView
            layout = convertView.findViewById(R.id.grid_layout)
            gridView = convertView.findViewById(R.id.grid_view)
        }
    }

    private inner class DividerHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val layout: RelativeLayout
        val image: ImageView

        init {
            root = convertView
            layout = convertView.findViewById(R.id.tail_layout)
            image = convertView.findViewById(R.id.tail_image)
        }
    }

    private inner class ImageHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val image: ImageView

        init {
            root = convertView
            image = convertView.findViewById(R.id.special_image)
        }
    }

    /**
     * The timer follows the view. Detaching cancels it, so rows off screen stop ticking, and
     * attaching rebuilds it from endTime when the bind set one and no timer is running.
     */
    inner class MainItemHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        var timer: CampaignCountDownTimer? = null
        var endTime: Long? = null
        val image: ImageView
        val nameView: TextView
        val subtitleView: TextView
        val priceView: TextView
        val discountView: TextView
        val strikePriceView: TextView
        val secondaryView: TextView
        val originalPriceView: TextView
        val backgroundView: RelativeLayout
        val quantityView: TextView
        val tagView: TextView

        init {
            root = convertView
            // Needed because the view was inflated with no parent and has no layout params of its
            // own: full width, wrap height.
            root.layoutParams =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            image = convertView.findViewById(R.id.main_item_image)
            nameView = convertView.findViewById(R.id.title_text)
            subtitleView = convertView.findViewById(R.id.countdown_text)
            priceView = convertView.findViewById(R.id.main_item_original_price)
            discountView = convertView.findViewById(R.id.main_item_label)
            strikePriceView = convertView.findViewById(R.id.main_item_price_label)
            secondaryView = convertView.findViewById(R.id.main_item_price)
            originalPriceView = convertView.findViewById(R.id.main_item_extra)
            backgroundView = convertView.findViewById(R.id.main_item_background)
            quantityView = convertView.findViewById(R.id.price_sub_text)
            tagView = convertView.findViewById(R.id.price_up_tag)
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val end = endTime
                    if (timer == null && end != null) {
                        timer = CampaignCountDownTimer(
                            context,
                            end,
                            100L,
                            subtitleView,
                            CountdownEndHandler(this@MainItemHolder),
                            false,
                            false
                        )
                        timer!!.start()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    timer?.cancel()
                    timer = null
                }
            })
        }
    }

    private inner class MainTitleHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val container: LinearLayout
        val titleView: TextView
        val iconView: ImageView
        val wrapper: RelativeLayout

        init {
            root = convertView
            container = convertView.findViewById(R.id.special_title_layout)
            titleView = convertView.findViewById(R.id.special_title_name)
            iconView = convertView.findViewById(R.id.special_title_image)
            wrapper = convertView.findViewById(R.id.special_title_wrapper)
            // Makes the row 30 dp tall with 3 dp side margins; e.g. density 3 gives 90 px and 9
            // px. The margins are written into the params object already set on wrapper.
            val density: Float = context.resources.getDisplayMetrics().density
            wrapper.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (30.0F * density).toInt()))
            val params: ViewGroup.MarginLayoutParams = wrapper.getLayoutParams() as ViewGroup.MarginLayoutParams
            val newMargin: Int = (3.0F * density).toInt()
            params.setMargins(newMargin, params.topMargin, newMargin, params.bottomMargin)
        }
    }

    private inner class ItemHolder(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        val root: View
        val productImage: SquareImageView
        val nameView: TextView
        val subtitleView: TextView
        val priceView: TextView
        val originalPriceView: TextView
        val couponView: TextView
        val thumbView: TextView
        val titleView: TextView
        val strikeView: ImageView
        val badgeLayout: RelativeLayout
        val detailLayout: RelativeLayout
        val countLayout: RelativeLayout
        val countText: TextView
        val tagText: TextView
        val extraLayout: RelativeLayout

        init {
            root = convertView
            // Same full-width, wrap-height params as the main item, needed for the same
            // parent-less inflation.
            root.setLayoutParams(
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            productImage = convertView.findViewById(R.id.item_image)
            nameView = convertView.findViewById(R.id.item_label)
            subtitleView = convertView.findViewById(R.id.item_name)
            priceView = convertView.findViewById(R.id.item_original_price)
            originalPriceView = convertView.findViewById(R.id.item_price_label)
            couponView = convertView.findViewById(R.id.item_price)
            thumbView = convertView.findViewById(R.id.item_thumb)
            titleView = convertView.findViewById(R.id.item_coupon_tag)
            strikeView = convertView.findViewById(R.id.item_mark)
            badgeLayout = convertView.findViewById(R.id.load_more_layout)
            detailLayout = convertView.findViewById(R.id.item_detail_layout)
            countLayout = convertView.findViewById(R.id.item_count_layout)
            countText = convertView.findViewById(R.id.item_label_text)
            tagText = convertView.findViewById(R.id.item_tag_text)
            extraLayout = convertView.findViewById(R.id.item_extra_layout)
        }
    }

    /**
     * Linear scan for the first SpecialCategory row with this id. A missing id, or an exception
     * during the scan, gives 0, which scrolls callers to the top.
     */
    fun findCategoryPosition(id: String): Int {
        try {
            for (i in 0 until (items.size)) {
                if (getItem(i) is SpecialCategory){
                    if (id == (getItem(i) as SpecialCategory).id) {
                        return i
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
    
    /**
     * Returns the map itself, not a copy.
     */
    fun getCategoryPositionMap(): HashMap<String, Int> {
        return categoryPositionMap
    }
    
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
    
    /**
     * For scrolling from outside the strip: stores the tab index and puts the category row at the
     * top of the page list, without calling categoryListener.
     */
    fun scrollToCategory(position: Int, specialCategoryId: String) {
        setSelectedPosition(position)
        (specialRecyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(findCategoryPosition(specialCategoryId), 0)
    }

    /**
     * Span sizes for a 12-span grid whose full rows hold four cells of 3 spans. A trailingCount of
     * 1, 2 or 3 widens the last cells to fill the row; e.g. 10 items with trailingCount 2 give
     * positions 8 and 9 six spans each. Other counts keep 3.
     */
    class LastRowSpanSizeLookup(
        private val trailingCount: Int,
        private val items: List<Any>
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (trailingCount) {
                1 -> if (position >= items.size - 1) 12 else 3
                2 -> if (position >= items.size - 2) 6 else 3
                3 -> if (position >= items.size - 3) 4 else 3
                else -> 3
            }
        }
    }

    /**
     * Handler() without a Looper binds to the looper of the thread that creates it. The holder
     * must be a MainItemHolder or the cast throws; the message stops the timer and writes the
     * ended text.
     */
    class CountdownEndHandler(private val holder: RecyclerView.ViewHolder) : Handler() {
        override fun handleMessage(msg: Message) {
            (holder as MainItemHolder).timer?.cancel()
            holder.subtitleView.text = "已結束"
        }
    }

    /**
     * Tab adapter that makes one button per category from special_category_button, labelled with
     * the category name; positions past the list keep the layout's own text.
     */
    class CategoryViewFactory(
        private val categories: ArrayList<SpecialCategory>,
        private val adapter: SpecialAdapter
    ) : ScrollTabsViewBase.TabAdapter() {
        override fun getCount(): Int = categories.size
        override fun getTitle(index: Int): String = categories[index].name
        override fun createView(context: Context, position: Int): View {
            val inflater = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.special_category_button, null)
            val tab = view as Button
            if (position < categories.size) {
                tab.text = categories[position].name
            }
            return tab
        }
    }
}
