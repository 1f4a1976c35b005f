/*
 * Loads one special through Specials.fetch, keyed by the event name and the optional ct and it
 * arguments, then flattens it into a single mixed list for a two-column grid. The list holds the
 * Special header, then the coupon array or main item, then categories with capped item lists, and
 * ends with the string "tail". SpecialSpanLookup reads that same list to make every row except
 * items full width. A coupon bar is built from the special's subs JSON, and each coupon view's id
 * is its index, which dispatchCouponClick and openCoupon use to read the coupons array back.
 * Treasure claiming and the share popup both rely on specials being set by a finished fetch.
 */
package app.newuser

import com.dradadex.projectx.R

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Response
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog

import app.net.ApiClient
import app.net.ApiConfig
import app.data.SpecialsManager
import app.resources.ResourceIds

import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.Special
import kuo.android.app.model.SpecialCategory
import kuo.android.app.model.SpecialItem
import kuo.android.app.model.SpecialMainItem
import kuo.android.app.model.SpecialSection
import kuo.android.app.model.Specials
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import kuo.android.app.utils.Logger
import kuo.android.app.utils.ScreenSizeHolder
import kuo.android.app.view.ListItemDecoration
import kuo.android.app.view.MyRecyclerView

import org.json.JSONArray
import org.json.JSONObject

/**
 * Views and state are filled in onCreateView and in its fetch callback. The items list is both the
 * adapter's data and the input to SpecialSpanLookup, so the two always see the same order and
 * size.
 */
class SpecialFragment : ActionBarControlFragment() {
    /**
     * This stays null until the first fetch callback succeeds. The share callbacks, the share
     * buttons and openCoupon all read it with !!, so they expect a completed fetch.
     */
    var specials: Specials? = null
        private set
    private var treasureImage: ImageView? = null
    private var specialRecyclerView: MyRecyclerView? = null
    private var secondaryRecyclerView: RecyclerView? = null
    private var popupParent: FrameLayout? = null
    private var sharePopup: PopupWindow? = null
    private var couponContainer: LinearLayout? = null
    private var bottomBar: RelativeLayout? = null
    private var adapter: SpecialListAdapter? = null
    private var layoutManager: GridLayoutManagerWithSmoothScroller? = null
    private var shareDialog: ShareDialog? = null
    private var messageDialog: MessageDialog? = null
    private var callbackManager: CallbackManager? = null
    private val logTag = SpecialFragment::class.java.simpleName
    /**
     * Read from the "event_name" argument and defaults to "". openCoupon compares it with the
     * special name found in coupon links.
     */
    private var eventName: String = ""
    private val pageSize = "10"
    /**
     * Both of these ids default to "0" when the matching argument ("ct" or "it") is absent, and
     * both are passed to Specials.fetch.
     */
    private var contentTypeId = "0"
    private var itemId = "0"
    /**
     * Holds a Special, a JSONArray, a SpecialMainItem, SpecialCategory and SpecialItem objects,
     * and the string "tail", in display order.
     */
    private var items: MutableList<Any> = ArrayList()
    /**
     * The request codes are passed to registerCallback so the shared callbackManager can tell the
     * Facebook share dialog's results from the Messenger dialog's results.
     */
    private val shareRequestCode: Int = 1
    private val messageRequestCode: Int = 2
    /**
     * Parsed from special.subs. Index i here matches the id given to the i-th coupon view in the
     * bar.
     */
    private var coupons = JSONArray()
    /**
     * Holds at most the first three SpecialItem entries of items. They are reported once per fetch
     * and again on every resume.
     */
    private var recentItems = ArrayList<SpecialItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The root view is kept through getToolbar/setToolbar, so the layout is inflated only once per
     * fragment instance and reused when the view is recreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug(logTag, "on create view")
        // First creation inflates the layout. Later calls reuse the stored view instead.
        if (getToolbar() == null) {
            Logger.error(logTag, "mView == null")
            setToolbar(inflater.inflate(R.layout.fragment_special, container, false))
        } else {
            Logger.error(logTag, "mView != null")
            // A View may have only one parent, so the reused view must be detached from its old
            // container before it is returned again, or adding it would throw.
            val parent = getToolbar()?.parent
            if (parent != null) {
                Logger.error(logTag, "oldParent.removeView(mView)")
                (parent as ViewGroup).removeView(getToolbar())
            }
        }
        // Captured so the fetch callback and its listeners refer explicitly to this fragment
        // instance.
        val specialFragment = this@SpecialFragment
        // This must exist before initSharePopup, which registers both share dialogs' callbacks on
        // it.
        callbackManager = CallbackManager.Factory.create()
        // arguments must be non-null here, because the !! would throw otherwise.
        eventName = arguments!!.getString("event_name", "")
        // A missing "ct" gives "0". A present value is used as is, and the default inside
        // getString then never applies.
        contentTypeId =
            if (arguments!!.getString("ct") == null) "0" else arguments!!.getString(
                "ct",
                "0"
            )
        itemId =
            if (arguments!!.getString("it") == null) "0" else arguments!!.getString(
                "it",
                "0"
            )
        MainActivityNew.setCurrentTabId("0")
        MainActivityNew.setCurrentTabRef("0")

        specialRecyclerView = getToolbar()!!.findViewById<View>(R.id.specials_list) as MyRecyclerView

        secondaryRecyclerView = getToolbar()!!.findViewById<View>(R.id.secondary_list) as RecyclerView
        couponContainer =
            getToolbar()!!.findViewById<View>(R.id.specials_coupon_container) as LinearLayout
        couponContainer!!.setBackgroundColor(-1)
        val couponContainerLayoutParams = couponContainer!!.layoutParams
        val couponContainerParams =
            couponContainerLayoutParams as RelativeLayout.LayoutParams
        // The coupon bar is sized to 60dp, converted to pixels through the density. For example, a
        // density of 2.0 gives 120 px.
        couponContainerParams.height = (60 * this.resources.displayMetrics.density).toInt()
        couponContainerParams.width = -1
        couponContainer!!.setLayoutParams(couponContainerParams)
        bottomBar = getToolbar()!!.findViewById<View>(R.id.content_page_frame_bottom) as RelativeLayout
        treasureImage = getToolbar()!!.findViewById<View>(R.id.content_page_image_treasure) as ImageView
        // initSharePopup has to run first, because the share button wired in setupTitleBar uses
        // popupParent and sharePopup, which it sets.
        initSharePopup()
        setupTitleBar()

        // The callback runs after the request completes. isAdded is checked so that views and
        // resources are not touched once the fragment has been detached.
        Specials.fetch(
            getActivity(),
            eventName,
            contentTypeId,
            itemId
        ) { given: Any? ->
            val result = given as Specials?
            if (result != null && specialFragment.isAdded) {
                // The special is registered here, replacing one registered by an earlier fetch;
                // onDestroy removes it.
                val special: Special = result.special
                specialFragment.specials?.let { SpecialsManager.removeSpecial(it.special) }
                SpecialsManager.addSpecial(special)
                specialFragment.specials = result
                Logger.error(specialFragment.logTag, "onResponse : " + result)
                ApplicationService.sendScreenView(
                    specialFragment.getString(R.string.special_screen_name) + " - " + result.getSpecial().name
                )
                // The treasure text is treated as JSON with "img" and "event_name" keys. An empty
                // "img" shows the bundled default drawable, and any other value loads from the
                // base URL under /images/upload/.
                if (result.getSpecial().treasure != null && "" != result.getSpecial().treasure) {
                    treasureImage!!.visibility = 0
                    // If the treasure text does not parse, the exception is caught after the image
                    // has already been made visible, so the image shows without a click handler.
                    try {
                        val treasure = JSONObject(result.getSpecial().treasure)
                        if ("" == treasure.optString("img")) {
                            Glide.with(
                                specialFragment.activity!!
                            ).load(
                                R.drawable.treasure_default
                            ).into(treasureImage!!)
                        } else {
                            Glide.with(
                                specialFragment.activity!!
                            ).load(
                                ApiConfig.baseUrl + "/images/upload/" + treasure.optString(
                                    "img"
                                )
                            ).into(treasureImage!!)
                        }
                        // A user with a stored token claims the treasure with the treasure's
                        // event_name. Otherwise a one-button dialog is shown, and that button
                        // opens LoginActivity.
                        treasureImage!!.setOnClickListener { view ->
                            if (ApiClient.getInstance(specialFragment.mContext).hasUserToken()) {
                                specialFragment.claimTreasure(treasure.optString("event_name"))
                            } else {
                                val dialog: AlertDialog.Builder = AlertDialog.Builder(
                                    specialFragment.mContext!!
                                )
                                val dialogTextView =
                                    TextView(specialFragment.mContext)
                                dialogTextView.setTextSize(
                                    0,
                                    specialFragment.mContext!!.resources
                                        .getDimensionPixelSize(R.dimen.dialog_text_size).toFloat()
                                )
                                dialogTextView.setPadding(30, 30, 30, 30)
                                dialogTextView.isVerticalScrollBarEnabled = true
                                dialogTextView.movementMethod =
                                    ScrollingMovementMethod.getInstance()
                                dialogTextView.setTextColor(-16777216)
                                dialogTextView.text = "請先登入"
                                dialog.setView(dialogTextView)
                                dialog.setNegativeButton(
                                    "確定",
                                    null as DialogInterface.OnClickListener?
                                )
                                // getButton returns a usable button only after show(), so the
                                // styling and the listener are applied to the shown dialog.
                                val dialogObject = dialog.show()
                                dialogObject.getButton(DialogInterface.BUTTON_NEGATIVE)
                                    .setTextColor(-16744998)
                                // Replacing the button's listener stops the automatic dismissal,
                                // so dismiss() is called explicitly after starting LoginActivity.
                                dialogObject.getButton(DialogInterface.BUTTON_NEGATIVE)
                                    .setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            val intent = Intent()
                                            intent.setClass(
                                                specialFragment.mContext!!,
                                                LoginActivity::class.java
                                            )
                                            specialFragment.startActivity(intent)
                                            dialogObject.dismiss()
                                        }
                                    })
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // All derived state is reset here, so a repeated callback rebuilds the list,
                // tracking items, coupon bar and decorations instead of appending duplicates.
                specialFragment.items.clear()
                specialFragment.recentItems.clear()
                couponContainer!!.removeAllViews()
                // Removes every decoration, so the single ListItemDecoration added further down is
                // not stacked on top of those from an earlier fetch.
                while (specialRecyclerView!!.itemDecorationCount > 0) {
                    specialRecyclerView!!.removeItemDecorationAt(0)
                }
                // The Special itself is always row 0 and serves as the full-width header.
                specialFragment.items.add(result.getSpecial() as Any)
                try {
                    // If subs fails to parse, the exception is caught and coupons keeps its
                    // previous value, which is an empty array before any successful parse.
                    val coupons_ = specialFragment.specials!!.special.subs
                    specialFragment.coupons = JSONArray(coupons_)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The alias "newuserpresent" puts the whole coupon array in the list as one row,
                // but only when it has entries. Otherwise the main item is added if there is one.
                if ("newuserpresent" == result.getSpecial().alias && specialFragment.coupons.length() > 0) {
                    specialFragment.items.add(specialFragment.coupons as Any)
                } else if (result.getSpecial().special_main_item != null) {
                    specialFragment.items.add(result.getSpecial().special_main_item as Any)
                }
                // The first category's id is saved for the adapter. Its header row is skipped for
                // "newuserpresent", while later categories always add their header. With
                // categories A and B under that alias, items becomes Special, coupons, A's items,
                // B, B's items, "tail".
                var specialItem_count = 0
                var categoryId = ""
                for (c in result.getSpecial().special_categories.keys) {
                    if (specialItem_count == 0) {
                        categoryId = (result.getSpecial().special_categories.get(c) as SpecialCategory).id
                        specialItem_count++
                        if ("newuserpresent" != result.getSpecial().alias) {
                            specialFragment.items.add(result.getSpecial().special_categories.get(c) as Any)
                        }
                    } else {
                        specialFragment.items.add(result.getSpecial().special_categories.get(c) as Any)
                    }
                    // Every category shows at most a limited number of its items
                    for ((category_count, s) in (result.getSpecial().special_categories.get(c) as SpecialCategory).special_items.keys.withIndex()) {
                        val specialCategory: SpecialCategory =
                            result.getSpecial().special_categories.get(c) as SpecialCategory
                        // Item caps: "newuserpresent" takes the first 30 items of each category, a
                        // limit_quantity of "0" takes the first 16, and any other limit_quantity
                        // is parsed as the cap. A limit of "5" keeps indexes 0 to 4.
                        if ("newuserpresent" == result.getSpecial().alias) {
                            if (category_count < 30) {
                                specialFragment.items.add(
                                    (result.getSpecial().special_categories.get(c) as SpecialCategory).special_items.get(
                                        s
                                    )!!
                                )
                            } else {
                                continue
                            }
                        } else if ("0" == specialCategory.limit_quantity) {
                            if (category_count < 16) {
                                specialFragment.items.add(
                                    (result.getSpecial().special_categories.get(c) as SpecialCategory).special_items.get(
                                        s
                                    )!!
                                )
                            } else {
                                continue
                            }
                        } else {
                            if (category_count < Integer.parseInt(specialCategory.limit_quantity)) {
                                val item =
                                    (result.getSpecial().special_categories.get(c) as SpecialCategory).special_items.get(
                                        s
                                    )!!
                                specialFragment.items.add(item as Any)
                            } else {
                                continue
                            }
                        }
                    }
                }
                // Scans in display order and stops at the third SpecialItem. For example, items at
                // positions 3, 4, 6 and 7 yield the first three of those.
                for (i in 0 until specialFragment.items.size) {
                    if (specialFragment.items.get(i) is SpecialItem && specialFragment.recentItems.size < 3) {
                        specialFragment.recentItems.add(specialFragment.items.get(i) as SpecialItem)
                    }
                    if (specialFragment.recentItems.size >= 3) {
                        break
                    }
                }
                if (specialFragment.recentItems.size > 0) {
                    ApplicationService.trackViewedItems(specialFragment.recentItems)
                }
                // The sentinel is always last. SpecialSpanLookup matches it with ===, which holds
                // here because equal string literals are interned to the same object.
                specialFragment.items.add("tail")
                // A fresh two-span grid manager is created on each fetch, bound to scroll-to-top,
                // and given the span lookup before it is attached.
                specialFragment.layoutManager =
                    GridLayoutManagerWithSmoothScroller(specialFragment.activity, 2)
                specialFragment.bindScrollToTop(specialFragment.layoutManager)
                specialFragment.layoutManager!!.setSpanSizeLookup(SpecialSpanLookup(specialFragment))
                specialRecyclerView!!.setLayoutManager(specialFragment.layoutManager)
                // A non-empty bg_color is passed through Color.parseColor, and an empty one falls
                // back to the fixed default. An exception from parseColor or from the category
                // cast is caught, leaving adapter as it was before (possibly null) when setAdapter
                // runs.
                try {
                    if (specialFragment.specials!!.getData().getSpecial()
                            .bg_color != null && "" != specialFragment.specials!!.getData().getSpecial()
                            .bg_color
                    ) {
                        specialFragment.adapter =
                            SpecialListAdapter(
                                specialFragment.activity!!,
                                specialFragment.items,
                                false,
                                categoryId,
                                result.getSpecial().name,
                                Color.parseColor(specialFragment.specials!!.getData().getSpecial().bg_color),
                                specialFragment.specials!!.getData().getSpecial().alias,
                                specialFragment.specials!!.getData().getSpecial().special_categories.get(
                                    categoryId
                                ) as SpecialCategory
                            )
                    } else {
                        specialFragment.adapter =
                            SpecialListAdapter(
                                specialFragment.activity!!,
                                specialFragment.items,
                                false,
                                categoryId,
                                result.getSpecial().name,
                                Color.parseColor("#071a3b"),
                                specialFragment.specials!!.getData().getSpecial().alias,
                                specialFragment.specials!!.getData().getSpecial().special_categories.get(
                                    categoryId
                                ) as SpecialCategory
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                specialRecyclerView!!.setAdapter(specialFragment.adapter)
                specialRecyclerView!!.addItemDecoration(
                    ListItemDecoration(
                        specialFragment.activity
                    )
                )
                // Hands the fragment's FAB and the grid manager to MyRecyclerView. The nulls and
                // the 0 are passed unchanged.
                specialRecyclerView!!.setup(
                    specialFragment.mContext,
                    null,
                    null,
                    specialFragment.getFab(),
                    specialFragment.layoutManager,
                    null,
                    null,
                    0
                )
                bottomBar!!.setBackgroundColor(Color.parseColor("#071a3b"))
                if (specialFragment.specials!!.special.subs != null && specialFragment.specials!!.special.subs.length < 0) {
                    couponContainer!!.visibility = View.GONE
                }
                // The bar is collapsed when the event name is "newuserpresent", so it is not
                // filled. Other event names build one view per coupon.
                if ("newuserpresent" == specialFragment.eventName) {
                    couponContainer!!.layoutParams.height = 0
                } else {
                    val density = specialFragment.resources.displayMetrics.density
                    // This is 1dp in pixels, used as the left and right margin of image coupons.
                    val dintToPx = (1 * density).toInt()
                    // With no coupons the bar is collapsed to height 0, and the loop below does
                    // nothing.
                    if (specialFragment.coupons.length() == 0) {
                        couponContainer!!.layoutParams.height = 0
                    }
                    var count = 0
                    val size = specialFragment.coupons.length()
                    // A coupon with an empty "img" becomes a styled TextView. Any other coupon
                    // becomes an ImageView loaded from the upload path.
                    while (count < size) {
                        if ("" == specialFragment.coupons.optJSONObject(count)
                                .optString("img") || specialFragment.coupons.optJSONObject(
                                count
                            )
                                .optString("img") == null
                        ) {
                            val dataView =
                                TextView(specialFragment.activity)
                            // An empty "font_color" falls back to the fixed dark text colour.
                            // Otherwise the value must be a format that Color.parseColor accepts.
                            if ("" == specialFragment.coupons.optJSONObject(count)
                                    .optString("font_color") || specialFragment.coupons.optJSONObject(
                                    count
                                )
                                    .optString("font_color") == null
                            ) {
                                dataView.setTextColor(Color.parseColor("#3e3e3e"))
                            } else {
                                dataView.setTextColor(
                                    Color.parseColor(
                                        specialFragment.coupons.optJSONObject(
                                            count
                                        )
                                            .optString("font_color")
                                    )
                                )
                            }
                            // An empty "color" gives a white background. Otherwise the value is
                            // parsed the same way as font_color.
                            if ("" == specialFragment.coupons.optJSONObject(count)
                                    .optString("color") || specialFragment.coupons.optJSONObject(
                                    count
                                )
                                    .optString("color") == null
                            ) {
                                dataView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                            } else {
                                dataView.setBackgroundColor(
                                    Color.parseColor(
                                        specialFragment.coupons.optJSONObject(
                                            count
                                        )
                                            .optString("color")
                                    )
                                )
                            }
                            // Line breaks are stripped, so the only line breaks in the label are
                            // the ones inserted by the wrapping below.
                            val name_str = specialFragment.coupons.optJSONObject(count)
                                .optString("name").replace(
                                    "[\n\r]".toRegex(), ""
                                )
                            val name_size = (8 * density).toInt()
                            // Characters per line, depending on how many coupons share the bar
                            val name_num: Int = when (specialFragment.coupons.length()) {
                                // The fewer coupons share the bar, the more characters fit on each
                                // line. One coupon allows 18 and four allow 4, while five or more
                                // fall back to 18.
                                1 -> 18
                                2 -> 8
                                3 -> 6
                                4 -> 4
                                else -> 18
                            }

                            var textString: String
                            if (specialFragment.coupons.optJSONObject(count).optString("name").length
                                > name_num
                            ) {

                                // This is a ceiling division. A 20-character name with name_num 8
                                // gives 20 % 8 = 4, so 20 / 8 + 1 = 3 lines.
                                var lineCount: Int = if (name_str.length
                                    % name_num == 0
                                ) {
                                    name_str.length /
                                            name_num
                                } else {
                                    name_str.length /
                                            name_num + 1
                                }

                                textString = ""

                                var lineIndex = 0
                                // Continuing the 20-character example, the lines are characters
                                // 0–7, 8–15 and 16–19. A "\n" follows every line except the last.
                                while (lineIndex < lineCount) {
                                    // The last line takes whatever remains, so it may be shorter
                                    // than name_num and has no trailing newline.
                                    if (lineIndex == lineCount - 1) {
                                        textString =
                                            textString + name_str.substring(
                                                lineIndex * name_num,
                                                name_str.length
                                            )
                                    } else {
                                        textString =
                                            textString + name_str.substring(
                                                lineIndex * name_num,
                                                (lineIndex + 1) * name_num
                                            ) + "\n"
                                    }

                                    lineIndex++
                                }
                            } else {
                                textString = specialFragment.coupons.optJSONObject(count)
                                    .optString("name")
                            }
                            dataView.setText(textString)
                            dataView.setTextSize(name_size.toFloat())
                            dataView.gravity = Gravity.CENTER
                            dataView.setTypeface(dataView.typeface, Typeface.BOLD)
                            // A weight of 1 on every coupon view splits the bar's width equally
                            // among them.
                            dataView.layoutParams =
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                            // The id is the coupon's index in coupons. dispatchCouponClick relies
                            // on it, and the dividers get no id.
                            dataView.id = count
                            couponContainer!!.addView(dataView)
                            dataView.setOnClickListener { v: View? ->
                                specialFragment.dispatchCouponClick(
                                    v!!
                                )
                            }
                            // Divider between coupons
                            if (count != specialFragment.coupons.length() - 1) {
                                val divider =
                                    View(specialFragment.activity)
                                val layoutParamsView =
                                    LinearLayout.LayoutParams(
                                        (2 * density).toInt(),
                                        (20 * density).toInt()
                                    )
                                layoutParamsView.gravity = Gravity.CENTER
                                divider.setLayoutParams(layoutParamsView)
                                divider.setBackgroundColor(Color.GRAY)
                                couponContainer!!.addView(divider)
                            }
                        } else {
                            // Image coupons are stretched with FIT_XY to fill their equal-weight
                            // slot, with 1dp side margins and no divider.
                            val dataView =
                                ImageView(specialFragment.activity)
                            Glide.with(
                                specialFragment.activity!!
                            ).load(
                                ApiConfig.baseUrl + "/images/upload/" + specialFragment.coupons.optJSONObject(
                                    count
                                )
                                    .optString("img")
                            ).into(dataView)
                            val layoutParamsView =
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                            layoutParamsView.setMargins(dintToPx, 0, dintToPx, 0)
                            dataView.scaleType = ImageView.ScaleType.FIT_XY
                            dataView.setLayoutParams(layoutParamsView)
                            dataView.id = count
                            couponContainer!!.addView(dataView)
                            // Image coupons route clicks through SpecialClickListener, which
                            // reaches the same dispatchCouponClick as the text coupons' lambda.
                            dataView.setOnClickListener(SpecialClickListener(specialFragment))
                        }
                        count++
                    }
                }
            } else {
                // A null result and a detached fragment both end up here, and only a log line is
                // written.
                Logger.error(specialFragment.logTag, "result == null")
            }
        }
        return getToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
        // This pairs with SpecialsManager.addSpecial in the fetch callback and removes the special
        // this fragment registered, if the fetch delivered one.
        specials?.special?.let { SpecialsManager.removeSpecial(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }


    override fun onPause() {
        super.onPause()
        Logger.debug(logTag, "onPause")
    }

    /**
     * Before the first fetch recentItems is empty, so nothing is re-tracked. The Facebook tracking
     * event is sent on every resume whatever the fetch state.
     */
    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
        if (recentItems.size > 0) {
            ApplicationService.trackViewedItems(recentItems)
        }
        val facbookMap: MutableMap<String, String> = HashMap()
        facbookMap["ea"] = "ViewedContent" //Event Action
        facbookMap["ec"] = "View Content" //Event Category
        ApplicationService.sendFacebookTracking(mContext, facbookMap)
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
     * First records the claim in both tracking channels, then requests the lottery endpoint for
     * treasureEventName on the secondary API host. Only a response whose "status" is "success"
     * shows anything to the user, namely its "msg" text in a dialog. An empty or null response is
     * only logged.
     */
    fun claimTreasure(treasureEventName: String) {
        ApplicationService.trackEvent(
            "寶箱",
            "簽到",
            treasureEventName,
            null
        )
        val map: MutableMap<String, String> = HashMap()
        map["action"] = "treasure"
        map["ref"] = "a_special"
        map["type"] = treasureEventName
        ApplicationService.sendDejavuTrackingNew(
            activity,
            map
        )
        val specialFragment = this@SpecialFragment
        ApiClient.getInstance(activity)
            .getApi(
                activity,
                ApiClient.secondaryApiUrl,
                "/coupon_api/lottery/" + treasureEventName,
                Response.Listener<JSONObject> { response ->
                    if (response == null || response.length() == 0) {
                        Logger.error(
                            specialFragment.logTag,
                            "onResponse null"
                        )
                    } else if ("success" == response.optString(
                            "status"
                        )
                    ) {
                        // Built the same way as the login prompt. The message text comes from the
                        // response's "msg" field.
                        val builder: AlertDialog.Builder =
                            AlertDialog.Builder(
                                specialFragment.mContext!!
                            )
                        val dialogTextView =
                            TextView(specialFragment.mContext)
                        dialogTextView.setTextSize(
                            0,
                            specialFragment.mContext!!.resources
                                .getDimensionPixelSize(R.dimen.dialog_text_size)
                                .toFloat()
                        )
                        dialogTextView.setPadding(30, 30, 30, 30)
                        dialogTextView.isVerticalScrollBarEnabled = true
                        dialogTextView.movementMethod =
                            ScrollingMovementMethod.getInstance()
                        dialogTextView.setTextColor(-16777216)
                        dialogTextView.text = response.optString("msg")
                        builder.setView(dialogTextView)
                        builder.setNegativeButton(
                            "確定",
                            null as DialogInterface.OnClickListener?
                        )
                        val dialog = builder.show()
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(-16744998)
                        // The default dismissal is replaced, so the listener dismisses the dialog
                        // itself.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setOnClickListener(object :
                                View.OnClickListener {
                                override fun onClick(v: View?) {
                                    dialog.dismiss()
                                }
                            })
                    }
                })
    }

    /**
     * Wires the custom header: the back text finishes the host activity, the title is hidden, and
     * the share text is styled as a button that opens the share popup.
     */
    private fun setupTitleBar() {
        ScreenSizeHolder(activity)
        val header = getToolbar()!!.findViewById<View>(R.id.custom_action_bar)
        val textBack = header.findViewById<View>(R.id.title_back) as TextView
        ApplicationService.setSuperscriptTextSimple(textBack, "返回")
        textBack.setOnClickListener { view ->
            if (activity != null) {
                // overridePendingTransition is called right after finish() so that the back
                // animation applies to this exit.
                activity!!.finish()
            }
            if (activity != null) {
                activity!!.overridePendingTransition(
                    R.anim.back_enter,
                    R.anim.back_exit
                )
            }
        }
        val textTitle = header.findViewById<View>(R.id.title_text) as TextView
        textTitle.visibility = View.INVISIBLE
        val textShare = header.findViewById<View>(R.id.title_text_share) as TextView
        textShare.typeface = ApplicationService.getTypeface()
        textShare.setTextColor(Color.WHITE)
        textShare.setTextSize(20.0f)
        textShare.text = "  " + this@SpecialFragment.resources
            .getString(R.string.share_specials) + "   "
        textShare.background = ContextCompat.getDrawable(mContext!!, R.drawable.share_button_background)
        textShare.setOnClickListener { view ->
            if (popupParent == null) {
                return@setOnClickListener
            }
            // The cover frame is shown behind the popup. The popup's dismiss listener hides it
            // again.
            popupParent!!.visibility = View.VISIBLE
            sharePopup!!.showAtLocation(
                view,
                Gravity.BOTTOM,
                0,
                0
            )
        }
    }

    /**
     * Requires the root view to be set and callbackManager to be created, because it looks up the
     * popup cover and registers both Facebook dialogs. Each of the four share rows first dismisses
     * the popup, which hides the cover through the dismiss listener.
     */
    private fun initSharePopup() {
        popupParent = getToolbar()!!.findViewById<View>(R.id.share_popup_parent) as FrameLayout
        val shareView = layoutInflater.inflate(
            R.layout.share_popup, null
        )
        // The popup is focusable, has a drawable background and is outside-touchable, so a touch
        // outside it dismisses it and the dismiss listener runs.
        sharePopup = PopupWindow(shareView, -1, -2, true)
        sharePopup!!.setAnimationStyle(R.style.popup_animation)
        sharePopup!!.setBackgroundDrawable(ColorDrawable(0))
        sharePopup!!.setOutsideTouchable(true)
        sharePopup!!.setOnDismissListener {
            hidePopupCover(this)
        }
        // The four share rows are looked up in the inflated popup by ids taken from ResourceIds.
        val fbShare: View = shareView.findViewById<View>(ResourceIds.resourceId2131362902) as LinearLayout
        val messageShare: View = shareView.findViewById<View>(ResourceIds.resourceId2131363755) as LinearLayout
        val lineShare: View = shareView.findViewById<View>(ResourceIds.resourceId2131363569) as LinearLayout
        val copyShare: View = shareView.findViewById<View>(ResourceIds.resourceId2131362506) as LinearLayout
        // These callbacks record the Facebook share outcome under the special's name, so they
        // expect specials to be set. Success and error also show a short message.
        val shareCallback: FacebookCallback<Sharer.Result> =
            object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                    Logger.debug(logTag, "success")
                    ApplicationService.trackEvent(
                        "分享",
                        "成功分享至Facebook",
                        specials!!.getData().getSpecial().name,
                        null
                    )
                    ApplicationService.showMessage(
                        activity, "分享成功!!",
                        18, 2
                    )
                }

                override fun onCancel() {
                    Logger.debug(logTag, "cancel")
                    ApplicationService.trackEvent(
                        "分享",
                        "取消分享至Facebook",
                        specials!!.getData().getSpecial().name,
                        null
                    )
                }

                override fun onError(error: FacebookException) {
                    ApplicationService.trackEvent(
                        "分享",
                        "分享至Facebook發生錯誤",
                        specials!!.getData().getSpecial().name,
                        null
                    )
                    ApplicationService.showMessage(
                        activity, "分享失敗",
                        18, 2
                    )
                    Logger.error(logTag, error.message)
                }
            }
        // Same pattern as the share callback, labelled for Messenger.
        val messageCallback: FacebookCallback<Sharer.Result> = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(logTag, "success")
                ApplicationService.trackEvent(
                    "分享",
                    "成功分享至Messenger",
                    specials!!.getData().getSpecial().name,
                    null
                )
                ApplicationService.showMessage(
                    activity, "分享成功!!",
                    18, 2
                )
            }

            override fun onCancel() {
                Logger.debug(logTag, "cancel")
                ApplicationService.trackEvent(
                    "分享",
                    "取消分享至Messenger",
                    specials!!.getData().getSpecial().name,
                    null
                )
            }

            override fun onError(error: FacebookException) {
                ApplicationService.trackEvent(
                    "分享",
                    "分享至Messenger發生錯誤",
                    specials!!.getData().getSpecial().name,
                    null
                )
                ApplicationService.showMessage(
                    activity, "分享失敗",
                    18, 2
                )
                Logger.error(logTag, error.message)
            }
        }
        // Both dialogs are bound to this fragment and registered on the shared callbackManager,
        // each with its own request code.
        messageDialog = MessageDialog(this)
        messageDialog!!.registerCallback(callbackManager!!, messageCallback, messageRequestCode)
        shareDialog = ShareDialog(this)
        shareDialog!!.registerCallback(callbackManager!!, shareCallback, shareRequestCode)
        fbShare.setOnClickListener { view ->
            sharePopup!!.dismiss()
            // When no Facebook share dialog can be shown, a not-installed toast is shown instead.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                try {
                    if ("newuserpresent" == specials!!.getData().getSpecial().alias) {

                        val newuserShareContent: ShareContent<*, *> = ShareLinkContent.Builder()
                            .setContentUrl(
                                Uri.parse(
                                    "https://www." + this@SpecialFragment.resources
                                        .getString(
                                            R.string.site_domain
                                        ) + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                        + "?sid=o_newusershare&from=o_newusershare"
                                )
                            )
                            .setQuote(
                                "新用戶下載" + this@SpecialFragment.resources
                                    .getString(
                                        R.string.app_name
                                    ) + "APP就送你＄1800元折價券"
                            ).build()
                        shareDialog!!.show(newuserShareContent)
                    } else {
                        val shareContent: ShareContent<*, *> = ShareLinkContent.Builder()
                            .setContentUrl(
                                Uri.parse(
                                    "https://www." + this@SpecialFragment.resources.getString(
                                        R.string.site_domain
                                    ) + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                        + "?sid=o_specialshare&from=o_specialshare"
                                )
                            )
                            .setQuote("【" + specials!!.getData().getSpecial().name + "】 快來" + resources.getString(R.string.app_name) + "看看")
                            .build()
                        shareDialog!!.show(shareContent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ApplicationService.showNotInstalledToast(mContext!!)
            }
        }
        messageShare.setOnClickListener { view ->
            sharePopup!!.dismiss()
            // Mirrors the Facebook branch, using MessageDialog for both its availability check and
            // the actual share.
            if (MessageDialog.canShow(ShareLinkContent::class.java)) {
                try {
                    if ("newuserpresent" == specials!!.getData().getSpecial().alias) {
                        val newuserShareContent: ShareContent<*, *> = ShareLinkContent.Builder()
                            .setQuote(
                                "新用戶下載" + resources.getString(R.string.app_name) + "APP就送你＄1800元折價券"
                            )
                            .setContentUrl(
                                Uri.parse(
                                    "https://www." + resources.getString(R.string.site_domain)
                                        + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                        + "?sid=o_newusershare&from=o_newusershare"
                                )
                            )
                            .build()
                        messageDialog!!.show(newuserShareContent)
                    } else {
                        val shareContent: ShareContent<*, *> = ShareLinkContent.Builder()
                            .setQuote(
                                "【" + specials!!.getData().getSpecial().name + "】 快來" + resources.getString(
                                    R.string.app_name
                                ) + "看看"
                            )
                            .setContentUrl(
                                Uri.parse(
                                    "https://www." + resources.getString(R.string.site_domain)
                                        + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                        + "?sid=o_specialshare&from=o_specialshare"
                                )
                            )
                            .build()
                        messageDialog!!.show(shareContent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ApplicationService.showNotInstalledToast(mContext!!)
            }
        }
        lineShare.setOnClickListener { view ->
            sharePopup!!.dismiss()
            val intent = getLaunchIntent(getString(R.string.line_package_name))
            if (intent != null) {
                try {
                    ApplicationService.trackEvent(
                        "分享",
                        "分享至Line",
                        specials!!.getData().getSpecial().name,
                        null
                    )
                    if ("newuserpresent" == specials!!.getData().getSpecial().alias) {
                        // Uri.encode escapes the spaces and non-ASCII text, so the whole message
                        // fits in one path segment after msg/text/.
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(
                                    "line://msg/text/" + Uri.encode("新用戶下載" + resources.getString(
                                        R.string.app_name
                                    )
                                            + "APP就送你＄1800元折價券   https://www." + resources.getString(
                                        R.string.site_domain
                                    ) + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                            + "?sid=o_newusershare&from=o_newusershare")
                                )
                            )
                        )
                    } else {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(
                                    "line://msg/text/" + Uri.encode("【" + specials!!.getData().getSpecial().name + "】" + "快來" + resources.getString(
                                        R.string.app_name
                                    )
                                            + "看看   https://www." + resources.getString(
                                        R.string.site_domain
                                    ) + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                            + "?sid=o_specialshare&from=o_specialshare")
                                )
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ApplicationService.showNotInstalledToast(mContext!!)
            }
        }
        // The confirmation message is shown before the clipboard is written. The copied links use
        // the o_newuseractivity and o_specialactivity sid values rather than the share values.
        copyShare.setOnClickListener { view ->
            sharePopup!!.dismiss()
            ApplicationService.trackEvent(
                "分享",
                "複製URL",
                specials!!.getData().getSpecial().name,
                null
            )
            ApplicationService.showMessage(
                activity, "連結已複製",
                15, 2
            )
            try {
                val cmb = activity!!
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                if ("newuserpresent" == specials!!.getData().getSpecial().alias) {
                    cmb!!.setPrimaryClip(
                        ClipData.newPlainText(
                            null,
                            "https://www." + resources.getString(R.string.site_domain)
                                    + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                    + "?sid=o_newuseractivity&from=o_newusershare"
                        )
                    )
                } else {
                    cmb!!.setPrimaryClip(
                        ClipData.newPlainText(
                            null,
                            "https://www." + resources.getString(R.string.site_domain)
                                    + ".com.tw/site/special/" + specials!!.getData().getSpecial().alias
                                    + "?sid=o_specialactivity&from=o_specialshare"
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the cover frame that the share button made visible.
     */
    private fun hidePopupCover(fgm: SpecialFragment) {
        fgm.popupParent!!.visibility = View.GONE
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launchable activity, for
     * example when it is not installed. A null result makes the callers show the not-installed
     * toast, and an exception also leaves null.
     */
    private fun getLaunchIntent(packageName: String): Intent? {
        val pm = activity!!.packageManager
        var lineIntent: Intent? = null
        try {
            lineIntent = pm.getLaunchIntentForPackage(packageName)
            if (lineIntent != null) {
                lineIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return lineIntent
    }

    /**
     * Returns the live backing list rather than a copy, so SpecialSpanLookup always sees the
     * current rows.
     */
    fun getItems(): List<Any> {
        return items
    }

    /**
     * Category headers, the Special header, the coupon JSONArray, main items, sections and the
     * "tail" sentinel each take both spans. Everything else takes one. Rows Special, Category,
     * item, item, item, "tail" lay out as Special; Category; item item; item; tail.
     */
    private class SpecialSpanLookup internal constructor(private val fragment: SpecialFragment) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if ((fragment.getItems().get(position) is SpecialCategory)
                || (fragment.getItems().get(position) is Special)
                || fragment.getItems().get(position) === "tail" || (fragment.getItems().get(position) is JSONArray)
                || (fragment.getItems().get(position) is SpecialMainItem)
                || (fragment.getItems().get(position) is SpecialSection)
            ) {
                return 2
            } else {
                return 1
            }
        }
    }

    /**
     * Forwards clicks from image coupons to dispatchCouponClick.
     */
    private class SpecialClickListener internal constructor(private val fragment: SpecialFragment) :
        ClickListener() {
        override fun onViewClick(v: View) {
            fragment.dispatchCouponClick(v)
        }
    }

    /**
     * Maps view ids 0 to 9 to the coupon with the same index. Any other id does nothing, so only
     * the first ten coupons respond.
     */
    fun dispatchCouponClick(view: View) {
        when (view.id) {
            0 -> openCoupon(0)
            1 -> openCoupon(1)
            2 -> openCoupon(2)
            3 -> openCoupon(3)
            4 -> openCoupon(4)
            5 -> openCoupon(5)
            6 -> openCoupon(6)
            7 -> openCoupon(7)
            8 -> openCoupon(8)
            9 -> openCoupon(9)
        }
    }

    /**
     * A coupon with a url either scrolls this list, opens a product link, or opens a web view. A
     * coupon without one copies its "coupon" code to the clipboard. Every click is tracked with
     * the 1-based coupon index.
     */
    fun openCoupon(i: Int) {
        val coupon_url = coupons.optJSONObject(i).optString("url")
        if ("" != coupon_url) {
            // A link to a category of this same special only scrolls the list
            var scrolled = false
            // Only links on the site host containing "special", or app links containing
            // "specialactivity", can point back at this special.
            if ((coupon_url.contains(this@SpecialFragment.getString(R.string.site_host)) && coupon_url.contains(
                    "special"
                ))
                || (coupon_url.startsWith(this@SpecialFragment.getString(R.string.app_link_prefix)) && coupon_url.contains(
                    "specialactivity"
                ))
            ) {
                if (coupon_url.contains("?")) {
                    // Takes the text between the last "/" and the last "?". For example,
                    // ".../special/abc?ct=5" gives "abc".
                    val urlSpecialName = coupon_url.substring(
                        coupon_url.lastIndexOf("/") + 1,
                        coupon_url.lastIndexOf("?")
                    )
                    // Scrolling happens only when the link names this same event and has a ct
                    // parameter, and only once the list and its adapter exist. The adapter turns
                    // ct into a row index.
                    if (this@SpecialFragment.eventName == urlSpecialName
                        && Uri.parse(coupon_url).getQueryParameter("ct") != null
                        && adapter != null && specialRecyclerView != null
                    ) {
                        val queryParameterCt =
                            Uri.parse(coupon_url).getQueryParameter("ct")
                        if (queryParameterCt != null) {
                            specialRecyclerView!!.smoothScrollToPosition(
                                adapter!!.findCategoryIndex(queryParameterCt)
                            )
                        }
                        // Marking the link as handled stops it from also being opened as a link
                        // below.
                        scrolled = true
                    }
                }
            }
            if (!scrolled) {
                // Product links are opened by the host activity, which is cast to
                // MyBaseAppCompatActivity.
                if (coupon_url.contains(this@SpecialFragment.getString(R.string.product_link))) {
                    (activity as MyBaseAppCompatActivity).openLink(coupon_url)
                } else {

                    var url: String = if (!coupon_url.startsWith(
                            "http"
                        )
                    ) {
                        "https:$coupon_url"
                    } else {
                        coupon_url
                    }
                    // Opens the url in the web-view fragment through IntentRouter.
                    val intent: Intent = Intent()
                    intent.putExtra(
                        "fragmentType",
                        mContext!!.getString(R.string.fragment_webview))
                    intent.putExtra(IntentKeys.URL, url)
                    IntentRouter.navigateToOutside(mContext!!, intent, null)
                }
            }
        } else {
            // The toast is shown before the copy is attempted. A failed copy is only logged.
            Toast.makeText(activity, "折價券代碼已複製", Toast.LENGTH_SHORT).show()
            try {
                val myClipboard = requireActivity().getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                myClipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        coupons.optJSONObject(i).optString(
                            "coupon"
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The label is the 1-based index followed by the special's name. For example, coupon 0
        // gives "1-<name>".
        ApplicationService.trackEvent(
            "特殊活動頁",
            "點擊活動辦法",
            (i + 1).toString() + "-" + specials!!.getData().getSpecial().name,
            null
        )
    }

}
