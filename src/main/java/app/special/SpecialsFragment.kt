/*
 * Loads one special event page by its event name and shows it as a two-column grid of mixed rows,
 * with category tabs, a tab grid, a share popup and an optional treasure image. onCreateView reads
 * the arguments, finds the views, builds the share popup and starts Specials.load.
 * onSpecialsLoaded fills the items list and categoryPositions, then requests the functional list.
 * parseFunctionalResponse appends the remaining rows and then builds the layout manager, adapter,
 * scroll listener, tab grid and tabs, in that order. The adapter, TabSpanSizeLookup and
 * CategoryScrollListener all index the same items list by position, so the order in which rows are
 * appended decides the layout.
 */
package app.special

import com.dradadex.projectx.R

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kuo.android.app.base.ActionBarFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.EntryMapHolder
import kuo.android.app.model.HeaderItem
import kuo.android.app.model.ItemListHolder
import kuo.android.app.model.MenuItem2
import kuo.android.app.model.Special
import kuo.android.app.model.SpecialCategory
import kuo.android.app.model.SpecialImage
import kuo.android.app.model.SpecialItem
import kuo.android.app.model.SpecialMainItem
import kuo.android.app.model.Specials
import kuo.android.app.model.SingleValue
import kuo.android.app.model.StringValues
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.main.MainActivityNew
import com.dradadex.projectx.utils.Utils
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.Logger
import kuo.android.app.utils.ScreenSizeHolder
import kuo.android.app.view.GridSpaceItemDecoration
import kuo.android.app.view.MyRecyclerView
import kuo.android.app.view.ScrollTabsViewBase
import org.json.JSONArray
import org.json.JSONObject
import app.data.SpecialsManager
import app.net.ApiClient
import app.resources.ResourceIds
import app.net.ApiConfig

class SpecialsFragment : ActionBarFragment() {
    // layout
    private var treasureImage: ImageView? = null
    /**
     * Holds the floating category tabs. CategoryScrollListener shows it once the first visible row
     * is at position 4 or later, and hides it above that, but only when there is more than one
     * category.
     */
    private var overlayLayout: RelativeLayout? = null
    /**
     * Selected in two ways: by taps (onTabClick), and by scrolling (CategoryScrollListener and the
     * adapter's category listener). In both cases a tab's index matches its index in categories.
     */
    private var tabs: ScrollTabsViewBase? = null
    /**
     * Kept across onCreateView calls. On a later call the same view is detached from its old
     * parent and reused rather than inflated again.
     */
    private var rootView: View? = null
    private var recyclerView: MyRecyclerView? = null
    /**
     * Made visible when the share popup opens. The popup's dismiss listener (onShareDismiss) hides
     * it again, whatever way the popup is closed.
     */
    private var shareOverlay: FrameLayout? = null
    /**
     * Created in initSharePopup as a focusable, full-width popup. Each share action dismisses it
     * before doing its own work.
     */
    private var sharePopup: PopupWindow? = null
    private var contentLayout: RelativeLayout? = null
    /**
     * Shown only when the special's tabs field parses to a non-empty JSON array. Otherwise it
     * keeps its layout visibility.
     */
    private var gridView: GridView? = null

    // layout
    private var adapter: SpecialAdapter? = null
    /**
     * A two-span grid whose span per row comes from TabSpanSizeLookup. CategoryScrollListener
     * reads its first visible position.
     */
    private var layoutManager: GridLayoutManagerWithSmoothScroller? = null
    /**
     * Kept so that onCreateView can remove this exact listener when it reuses rootView.
     * parseFunctionalResponse then adds a new one.
     */
    private var categoryScrollListener: RecyclerView.OnScrollListener? = null

    // share
    private var shareDialog: ShareDialog? = null
    private var messageDialog: MessageDialog? = null
    /**
     * Created again on every onCreateView, before initSharePopup registers both dialogs with it.
     */
    private var callbackManager: CallbackManager? = null

    // service
    private var specials: Specials? = null

    // string
    private val logTag: String = SpecialsFragment::class.java.simpleName
    /**
     * Comes from the required "event_name" argument. It is written back to
     * MyBaseAppCompatActivity.eventName in onActivityResult.
     */
    private var eventName: String = ""
    /**
     * The "ct" argument, or "0" when it is absent. It is passed to Specials.load together with
     * itemId.
     */
    private var contentType = "0"
    /**
     * The "it" argument, or "0" when it is absent.
     */
    private var itemId = "0"
    /**
     * The "categoryId" argument, or empty. When it is non-empty, parseFunctionalResponse selects
     * and scrolls to that category. The id must be a key of special_categories, or the !! lookup
     * throws and the outer catch ends that method.
     */
    private var categoryId: String = ""

    // data
    private var items = mutableListOf<Any>()
    /**
     * Set to the id of the first category in the map's iteration order. It picks the category
     * passed to SpecialAdapter.
     */
    private var currentCategoryId = ""
    /**
     * Passed to registerCallback so that Facebook and Messenger share results are told apart.
     */
    private val facebookRequestCode = 1
    private val messengerRequestCode = 2
    /**
     * Parsed from special.subs. It stays an empty array when the field is null, empty or not valid
     * JSON, and even then it is appended as a row.
     */
    private var subs: JSONArray = JSONArray()
    /**
     * Parsed from special.tabs. Only the first five entries reach the tab grid.
     */
    private var tabArray: JSONArray = JSONArray()
    /**
     * Readable from outside but changed only here. setupTabs appends to it and onCreateView clears
     * it when the view is reused. A tab's position equals the index found by indexOf.
     */
    var categories: ArrayList<SpecialCategory> = ArrayList<SpecialCategory>()
        private set
    /**
     * Maps a category id to the items index of that category's header row. The first category of
     * the "newuserpresent" special has no header row, so it has no entry.
     */
    private var categoryPositions: HashMap<String, Int> = HashMap<String, Int>()

    // highlight items
    private var highlightItems: ArrayList<SpecialItem> = ArrayList<SpecialItem>()

    /**
     * Opens LoginActivity for a result with request code 0, then closes the "please log in" dialog
     * that onTreasureClick showed.
     */
    private fun goToLogin(fragment: SpecialsFragment, dialog: AlertDialog, view: View) {

        val loginIntent = Intent(fragment.mContext, LoginActivity::class.java)
        fragment.startActivityForResult(loginIntent, 0)

        dialog.dismiss()
    }

    /**
     * Runs as the functional_list response listener. It turns the four arrays "normal", "special",
     * "functional" and "category", in that order, into MenuItem2 entries and keeps only those
     * whose special_display is "1". It then appends the menu rows and the tail row, and only after
     * that builds the grid, adapter, tab grid and tabs. Any exception is printed, and the rest of
     * the setup does not run.
     */
    private fun parseFunctionalResponse(fragment: SpecialsFragment, specials: Specials, specialNavigate: EntryMapHolder, functionals: JSONObject?) {
        try {
            if (functionals != null) {
                val itemListHolder = ItemListHolder()
                val menuItems = ArrayList<MenuItem2>()

                val jsNormals = functionals.optJSONArray("normal")
                if (jsNormals != null) {
                    // Only "normal" entries are cut to a multiple of five: 12 entries keep the
                    // first 10, 15 keep all 15, and 4 keep none, since 4 / 5 * 5 is 0.
                    val nLen = if (jsNormals.length() % 5 == 0) jsNormals.length() else jsNormals.length() / 5 * 5

                    for (k in 0 until nLen) {
                        val normal = jsNormals.optJSONObject(k)
                        val menuItem = MenuItem2()

                        menuItem.name = normal.optString("menu_name")
                        menuItem.image_url = normal.optString("menu_image")
                        // A non-empty link that does not contain the deeplink scheme string gets
                        // the scheme and ":/" put in front. A link of "/promo" becomes
                        // "<scheme>://promo". A link that contains the scheme anywhere, or an
                        // empty one, is kept as it is.
                        menuItem.webLink = if (normal.optString("link") != "") {
                            if(!normal.optString("link").contains(fragment.resources.getString(R.string.xproj_deeplink_scheme))) fragment.resources.getString(
                                R.string.xproj_deeplink_scheme) + ":/" + normal.optString("link")
                            else
                                normal.optString("link")
                        } else {
                            normal.optString("link")
                        }
                        menuItem.device = normal.optString("device")
                        menuItem.menu_type = normal.optString("menu_type")
                        menuItem.type = normal.optString("type")
                        menuItem.limit_item = normal.optString("limit_item")
                        menuItem.menu_banner = normal.optString("menu_banner")
                        menuItem.banner_url = normal.optString("banner_url")
                        menuItem.deeplink = normal.optString("deeplink")
                        menuItem.highlight = normal.optString("highlight")
                        menuItem.special_display = normal.optString("special_display")
                        menuItem.description = normal.optString("description")
                        menuItem.bgless_img = normal.optString("bgless_img")
                        menuItem.page_background_color = normal.optString("page_background_color")
                        menuItem.items = normal.optJSONArray("items")

                        // Entries whose special_display is not exactly "1" are dropped after being
                        // parsed.
                        if (menuItem.special_display == "1") menuItems.add(menuItem)
                    }
                }

                val jsSpecials = functionals.optJSONArray("special")
                if (jsSpecials != null) {
                    // Unlike "normal", this array and the two after it are read in full, with no
                    // multiple-of-five cut.
                    val sLen = jsSpecials.length()
                    for (k in 0 until sLen) {
                        val special = jsSpecials.optJSONObject(k)
                        val menuItem = MenuItem2()

                        menuItem.name = special.optString("menu_name")
                        menuItem.image_url = special.optString("menu_image")
                        menuItem.webLink = if (special.optString("link") != "") {
                            if(!special.optString("link").contains(fragment.resources.getString(R.string.xproj_deeplink_scheme)))
                                fragment.resources.getString(R.string.xproj_deeplink_scheme) + ":/" + special.optString("link")
                            else
                                special.optString("link")
                        } else {
                            special.optString("link")
                        }
                        menuItem.device = special.optString("device")
                        menuItem.menu_type = special.optString("menu_type")
                        menuItem.type = special.optString("type")
                        menuItem.limit_item = special.optString("limit_item")
                        menuItem.menu_banner = special.optString("menu_banner")
                        menuItem.banner_url = special.optString("banner_url")
                        menuItem.deeplink = special.optString("deeplink")
                        menuItem.highlight = special.optString("highlight")
                        menuItem.special_display = special.optString("special_display")
                        menuItem.description = special.optString("description")
                        menuItem.bgless_img = special.optString("bgless_img")
                        menuItem.page_background_color = special.optString("page_background_color")
                        menuItem.items = special.optJSONArray("items")

                        if (menuItem.special_display == "1") menuItems.add(menuItem)
                    }
                }

                val jsFuctionals = functionals.optJSONArray("functional")
                if (jsFuctionals != null) {
                    val flen = jsFuctionals.length()
                    for (k in 0 until flen) {
                        val function = jsFuctionals.optJSONObject(k)
                        val menuItem = MenuItem2()

                        menuItem.name = function.optString("menu_name")
                        menuItem.image_url = function.optString("menu_image")
                        menuItem.webLink = if (function.optString("link") != "") {
                            // Same link rewrite as for "normal" entries.
                            if(!function.optString("link").contains(fragment.resources.getString(R.string.xproj_deeplink_scheme)))
                                fragment.resources.getString(R.string.xproj_deeplink_scheme) + ":/" + function.optString("link")
                            else
                                function.optString("link")
                        } else {
                            function.optString("link")
                        }
                        menuItem.device = function.optString("device")
                        menuItem.menu_type = function.optString("menu_type")
                        menuItem.type = function.optString("type")
                        menuItem.limit_item = function.optString("limit_item")
                        menuItem.menu_banner = function.optString("menu_banner")
                        menuItem.banner_url = function.optString("banner_url")
                        menuItem.deeplink = function.optString("deeplink")
                        menuItem.highlight = function.optString("highlight")
                        menuItem.special_display = function.optString("special_display")
                        menuItem.description = function.optString("description")
                        menuItem.bgless_img = function.optString("bgless_img")
                        menuItem.page_background_color = function.optString("page_background_color")
                        menuItem.items = function.optJSONArray("items")

                        if (menuItem.special_display == "1") menuItems.add(menuItem)
                    }
                }

                val jsCategories = functionals.optJSONArray("category")
                if (jsCategories != null) {
                    val clen = jsCategories.length()
                    for (k in 0 until clen) {
                        val function = jsCategories.optJSONObject(k)
                        val menuItem = MenuItem2()

                        menuItem.name = function.optString("menu_name")
                        menuItem.image_url = function.optString("menu_image")
                        menuItem.webLink = if (function.optString("link") != "") {
                            // Same link rewrite as above.
                            if(!function.optString("link").contains(fragment.resources.getString(R.string.xproj_deeplink_scheme)))
                                fragment.resources.getString(R.string.xproj_deeplink_scheme) + ":/" + function.optString("link")
                            else
                                function.optString("link")
                        } else {
                            function.optString("link")
                        }
                        menuItem.device = function.optString("device")
                        menuItem.menu_type = function.optString("menu_type")
                        menuItem.type = function.optString("type")
                        menuItem.limit_item = function.optString("limit_item")
                        menuItem.menu_banner = function.optString("menu_banner")
                        menuItem.banner_url = function.optString("banner_url")
                        menuItem.deeplink = function.optString("deeplink")
                        menuItem.highlight = function.optString("highlight")
                        menuItem.special_display = function.optString("special_display")
                        menuItem.description = function.optString("description")
                        menuItem.bgless_img = function.optString("bgless_img")
                        menuItem.page_background_color = function.optString("page_background_color")
                        menuItem.items = function.optJSONArray("items")

                        if (menuItem.special_display == "1") menuItems.add(menuItem)
                    }
                }

                // Every kept entry from all four arrays goes into one ItemListHolder, which
                // becomes a single full-width row.
                itemListHolder.items = menuItems

                // The header and the menu row are added together, and only when at least one entry
                // survived the special_display filter.
                if (itemListHolder.items.isNotEmpty()) {
                    fragment.items.add(HeaderItem("更多活動"))
                    fragment.items.add(itemListHolder)
                }

                // Sentinel last row. TabSpanSizeLookup gives it the full width.
                fragment.items.add("tail")

                // The grid manager is built only now, because the span lookup needs the final
                // items list to size each row.
                val gridManager = GridLayoutManagerWithSmoothScroller(fragment.activity, 2)
                fragment.layoutManager = gridManager
                fragment.bindScrollToTop(gridManager)
                fragment.layoutManager!!.spanSizeLookup = TabSpanSizeLookup(fragment)
                fragment.recyclerView!!.layoutManager = fragment.layoutManager

                // The adapter gets the page background color, or "#F2F2F2" when bg_color is null
                // or empty. It also gets the current category found by the !! lookup. With no
                // categories, currentCategoryId is empty, that lookup throws, and the outer catch
                // leaves the list without an adapter.
                val bgColor = fragment.specials!!.getResult().getSpecial().bg_color
                if (bgColor != null && bgColor.isNotEmpty()) {
                    fragment.adapter = SpecialAdapter(fragment.requireActivity(), fragment, fragment.items, false, fragment.currentCategoryId, specials.getSpecial().name, fragment.specials!!.getResult().getSpecial().bg_color, fragment.specials!!.getResult().getSpecial().alias, fragment.specials!!.getResult().getSpecial().special_categories[fragment.currentCategoryId]!!, fragment.recyclerView!!, specials.special.coupon, fragment.categories, fragment.categoryPositions)
                } else {
                    fragment.adapter = SpecialAdapter(fragment.requireActivity(), fragment, fragment.items, false, fragment.currentCategoryId, specials.getSpecial().name, "#F2F2F2", fragment.specials!!.getResult().getSpecial().alias, fragment.specials!!.getResult().getSpecial().special_categories[fragment.currentCategoryId]!!, fragment.recyclerView!!, specials.special.coupon, fragment.categories, fragment.categoryPositions)
                }

                if (bgColor != null && bgColor.isNotEmpty()) {
                    fragment.recyclerView!!.setBackgroundColor(Utils.parseColor(fragment.specials!!.getResult().getSpecial().bg_color))
                }

                // Stable ids are turned on before the adapter is attached to the list, which
                // RecyclerView requires.
                fragment.adapter!!.setHasStableIds(true)
                fragment.recyclerView!!.adapter = fragment.adapter
                // A new decoration is added on every load. onCreateView removes all existing
                // decorations when it reuses the view, so they do not pile up.
                fragment.recyclerView!!.addItemDecoration(GridSpaceItemDecoration(fragment.activity, 5, 4))
                fragment.categoryScrollListener = CategoryScrollListener(fragment, specials)
                fragment.recyclerView!!.addOnScrollListener(fragment.categoryScrollListener!!)
                fragment.contentLayout!!.setBackgroundColor(Utils.parseColor("#f3f3f3"))

                // Kept in its own try, so that a malformed tabs string does not stop setupTabs and
                // the action-bar setup below.
                try {
                    if (fragment.specials!!.special.tabs != "") {
                        val tabsJson = fragment.specials!!.special.tabs
                        fragment.tabArray = JSONArray(tabsJson)
                        if (fragment.tabArray.length() > 0) {
                            fragment.gridView!!.visibility = View.VISIBLE
                            // the tab grid shows at most five tabs
                            if (fragment.tabArray.length() > 5) {
                                val firstTabs = JSONArray()
                                for (k in 0 until 5) {
                                    firstTabs.put(fragment.tabArray.optJSONObject(k))
                                }
                                val tabGridAdapter = SpecialTabBarAdapter(fragment.requireActivity(), firstTabs)
                                fragment.gridView!!.adapter = tabGridAdapter
                                fragment.gridView!!.numColumns = firstTabs.length()
                            } else {
                                val tabGridAdapter = SpecialTabBarAdapter(fragment.requireActivity(), fragment.tabArray)
                                fragment.gridView!!.adapter = tabGridAdapter
                                fragment.gridView!!.numColumns = fragment.tabArray.length()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // setupTabs and setAdapterListener both need the adapter created above, so they
                // must come after it.
                fragment.setupTabs(specialNavigate)
                fragment.setAdapterListener()
                Logger.info(fragment.logTag, "special name : " + fragment.specials!!.getResult().getSpecial().name)
                fragment.setActionBar(fragment.specials!!.getResult().getSpecial().name)

                // Selects the tab for the requested category and scrolls to it. The tab index and
                // the scroll index are both that category's position in categories.
                if (fragment.categoryId != "") {
                    val category = fragment.specials!!.getResult().getSpecial().special_categories[fragment.categoryId]!!
                    fragment.tabs!!.selectTab(fragment.categories.indexOf(category))
                    val currentAdapter = fragment.adapter!!
                    val index = fragment.categories.indexOf(category)
                    currentAdapter.scrollToCategory(index, fragment.categories[fragment.categories.indexOf(category)].id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing until initSharePopup has set shareOverlay. Otherwise it sends the share
     * tracking event, then shows the overlay and opens the popup at the bottom of the action bar's
     * window.
     */
    private fun onShareButtonClick(fragment: SpecialsFragment, actionBar: View?, view: View) {
        if (fragment.shareOverlay == null) {
            return
        }
        val map: MutableMap<String, String> = HashMap()
        map["event"] = "share"
        map["ref"] = "a_special_share"
        ApplicationService.sendDejavuTrackingNew(fragment.activity, map)
        fragment.shareOverlay!!.visibility = View.VISIBLE
        fragment.sharePopup!!.showAtLocation(actionBar, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Handles a tab tap. It tracks the tap, scrolls the list to that category's header and moves
     * the tab bar to the tapped position.
     */
    private fun onTabClick(fragment: SpecialsFragment, position: Int) {
        ApplicationService.trackEvent("特殊活動頁", "點擊頁籤", fragment.categories[position].name, null)
        val map: MutableMap<String, String> = HashMap()
        map["ref"] = "a_special_listNavigation_$position"
        map["event"] = "navigation"
        ApplicationService.sendDejavuTrackingNew(fragment.mContext, map)
        fragment.adapter!!.scrollToCategory(position, fragment.categories[position].id)
        fragment.tabs!!.setGlobalPosition(position)
        fragment.tabs!!.selectTab(position)
    }

    /**
     * Builds the share popup and its four buttons. It must run after callbackManager is created,
     * since both share dialogs register with it here.
     */
    private fun initSharePopup() {
        shareOverlay = rootView!!.findViewById(R.id.share_overlay)
        val popupView = layoutInflater.inflate(R.layout.share_popup, null)
        // The popup is focusable (the last argument is true) and can be closed by a touch outside
        // it.
        sharePopup = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        sharePopup!!.animationStyle = R.style.popup_animation
        sharePopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        sharePopup!!.isOutsideTouchable = true
        // Each share action dismisses the popup, so this listener hides the overlay in every case.
        sharePopup!!.setOnDismissListener { onShareDismiss(this) }

        // Button ids come from ResourceIds constants. The order is Facebook, Messenger, LINE, copy
        // link.
        val facebookButton = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131362902)
        val messengerButton = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131363755)
        val lineButton = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131363569)
        val copyLinkButton = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131362506)

        // These callbacks read specials!!. They fire only after a share has started, and starting
        // a share already needs specials to be set.
        val facebookCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(logTag, "success")
                ApplicationService.trackEvent("分享", "成功分享至Facebook", specials!!.getResult().getSpecial().name, null)
                ApplicationService.showMessage(activity, "分享成功!!", 18, 2)
            }

            override fun onCancel() {
                Logger.debug(logTag, "cancel")
                ApplicationService.trackEvent("分享", "取消分享至Facebook", specials!!.getResult().getSpecial().name, null)
            }

            override fun onError(error: FacebookException) {
                ApplicationService.trackEvent("分享", "分享至Facebook發生錯誤", specials!!.getResult().getSpecial().name, null)
                ApplicationService.showMessage(activity, "分享失敗", 18, 2)
                Logger.info(logTag, error.message)
            }
        }

        val messengerCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(logTag, "success")
                ApplicationService.trackEvent("分享", "成功分享至Messenger", specials!!.getResult().getSpecial().name, null)
                ApplicationService.showMessage(activity, "分享成功!!", 18, 2)
            }

            override fun onCancel() {
                Logger.debug(logTag, "cancel")
                ApplicationService.trackEvent("分享", "取消分享至Messenger", specials!!.getResult().getSpecial().name, null)
            }

            override fun onError(error: FacebookException) {
                ApplicationService.trackEvent("分享", "分享至Messenger發生錯誤", specials!!.getResult().getSpecial().name, null)
                ApplicationService.showMessage(activity, "分享失敗", 18, 2)
                Logger.info(logTag, error.message)
            }
        }

        // Both dialogs are bound to this fragment and to the same callbackManager. Their results
        // are told apart by facebookRequestCode and messengerRequestCode.
        messageDialog = MessageDialog(this)
        messageDialog!!.registerCallback(callbackManager!!, messengerCallback, messengerRequestCode)
        shareDialog = ShareDialog(this)
        shareDialog!!.registerCallback(callbackManager!!, facebookCallback, facebookRequestCode)

        facebookButton.setOnClickListener { view -> shareToFacebook(this, view) }
        messengerButton.setOnClickListener { view -> shareToMessenger(this, view) }
        lineButton.setOnClickListener { view -> shareToLine(this, view) }
        copyLinkButton.setOnClickListener { view -> copyLink(this, view) }
    }

    /**
     * Hides the overlay. It is called from the popup's dismiss listener.
     */
    private fun onShareDismiss(fragment: SpecialsFragment) {
        fragment.shareOverlay!!.visibility = View.GONE
    }

    private fun shareToFacebook(fragment: SpecialsFragment, view: View) {
        fragment.sharePopup!!.dismiss()
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            try {
                val map: MutableMap<String, String> = HashMap()
                map["event"] = "share"
                map["ref"] = "a_special_shareFacebook"
                ApplicationService.sendDejavuTrackingNew(fragment.activity, map)
                val domain = fragment.resources.getString(R.string.site_domain)
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://www." + domain + ".com.tw/site/special/" + fragment.specials!!.getResult().getSpecial().alias + "?sid=o_specialshare&from=o_specialshare"))
                    .setQuote("【" + fragment.specials!!.getResult().getSpecial().name + "】 快來" + fragment.resources.getString(R.string.app_name) + "看看")
                    .build()
                // The outcome reaches facebookCallback through callbackManager.
                fragment.shareDialog!!.show(content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        ApplicationService.showNotInstalledToast(fragment.mContext)
    }

    /**
     * Shares the same quote and link as the Facebook path, but through MessageDialog. If
     * MessageDialog cannot show link content, it shows the not-installed toast instead.
     */
    private fun shareToMessenger(fragment: SpecialsFragment, view: View) {
        fragment.sharePopup!!.dismiss()
        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
            try {
                val map: MutableMap<String, String> = HashMap()
                map["event"] = "share"
                map["ref"] = "a_special_shareMessenger"
                ApplicationService.sendDejavuTrackingNew(fragment.activity, map)
                val builder = ShareLinkContent.Builder()
                    .setQuote("【" + fragment.specials!!.getResult().getSpecial().name + "】 快來" + fragment.resources.getString(R.string.app_name) + "看看")
                val domain = fragment.resources.getString(R.string.site_domain)
                val content = builder
                    .setContentUrl(Uri.parse("https://www." + domain + ".com.tw/site/special/" + fragment.specials!!.getResult().getSpecial().alias + "?sid=o_specialshare&from=o_specialshare"))
                    .build()
                fragment.messageDialog!!.show(content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        ApplicationService.showNotInstalledToast(fragment.mContext)
    }

    private fun shareToLine(fragment: SpecialsFragment, view: View) {
        fragment.sharePopup!!.dismiss()
        val linePackage = fragment.getString(R.string.line_package_name)
        if (fragment.getLaunchIntent(linePackage) != null) {
            try {
                val map: MutableMap<String, String> = HashMap()
                map["event"] = "share"
                map["ref"] = "a_special_shareLine"
                ApplicationService.sendDejavuTrackingNew(fragment.activity, map)
                ApplicationService.trackEvent("分享", "分享至Line", fragment.specials!!.getResult().getSpecial().name, null)
                val name = fragment.specials!!.getResult().getSpecial().name
                val appName = fragment.resources.getString(R.string.app_name)
                val domain = fragment.resources.getString(R.string.site_domain)
                val uri = Uri.parse("line://msg/text/" + Uri.encode("【" + name + "】快來" + appName + "看看   https://www." + domain + ".com.tw/site/special/" + fragment.specials!!.getResult().getSpecial().alias + "?sid=o_specialshare&from=o_specialshare"))
                fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        ApplicationService.showNotInstalledToast(fragment.mContext)
    }

    /**
     * The "copied" message and the tracking event come before the clipboard write. The link is the
     * same one that the other share targets use.
     */
    private fun copyLink(fragment: SpecialsFragment, view: View) {
        fragment.sharePopup!!.dismiss()
        ApplicationService.trackEvent("分享", "複製URL", fragment.specials!!.getResult().getSpecial().name, null)
        ApplicationService.showMessage(fragment.activity, "連結已複製", 15, 2)
        try {
            val map: MutableMap<String, String> = HashMap()
            map["event"] = "share"
            map["ref"] = "a_special_shareCopylink"
            ApplicationService.sendDejavuTrackingNew(fragment.activity, map)
            val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val domain = fragment.resources.getString(R.string.site_domain)
            clipboard!!.setPrimaryClip(ClipData.newPlainText(null, "https://www." + domain + ".com.tw/site/special/" + fragment.specials!!.getResult().getSpecial().alias + "?sid=o_specialshare&from=o_specialshare"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the lottery check-in result. A non-empty response must arrive while the fragment is
     * added and the host activity is not finishing. Only status "success" shows the server's "msg"
     * in a dialog. Any other status returns without a message. A null or empty response, or a
     * detached fragment, only logs.
     */
    private fun onLotteryResponse(fragment: SpecialsFragment, response: JSONObject?) {
        if (response != null && response.length() != 0 && fragment.isAdded) {
            // mContext is cast to Activity here, so the fragment must be hosted by an Activity.
            if (!(fragment.mContext as Activity).isFinishing) {
                if (response.optString("status") == "success") {
                    val builder = AlertDialog.Builder(fragment.mContext)
                    val messageView = TextView(fragment.mContext)
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.mContext.resources.getDimensionPixelSize(R.dimen.dialog_text_size).toFloat())
                    messageView.setPadding(30, 30, 30, 30)
                    messageView.isVerticalScrollBarEnabled = true
                    messageView.movementMethod = ScrollingMovementMethod.getInstance()
                    messageView.setTextColor(Color.BLACK)
                    messageView.text = response.optString("msg")
                    builder.setView(messageView)
                    builder.setNegativeButton("確定", null)
                    // isAdded is checked again right before showing, so the dialog is only shown
                    // while the fragment is still attached.
                    if (fragment.isAdded) {
                        val dialog = builder.show()
                        // Recolors the OK button and replaces its click handler with
                        // dismissDialog.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(-16744998)
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view -> dismissDialog(dialog, view) }
                    }
                }
                return
            }
        }
        Logger.info(fragment.logTag, "onResponse null")
    }

    private fun dismissDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Returns the launch intent for the package with CATEGORY_LAUNCHER added. It returns null when
     * the package has no launch intent. If the lookup throws, it returns the intent as it was at
     * that point. shareToLine uses it only to check that the app is installed.
     */
    private fun getLaunchIntent(packageName: String): Intent? {
        val packageManager = requireActivity().packageManager
        var intent: Intent? = null
        try {
            intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                return intent
            }
            return intent
        } catch (e: Exception) {
            e.printStackTrace()
            return intent
        }
    }

    /**
     * Runs as the Specials.load callback. It fills items in display order: the special, its subs,
     * the title image and main item, the category navigation, and then for each category its
     * header, items and images, followed by keywords. After that it requests the functional list,
     * whose handler adds the rest. A null result, a result without a special, or a detached
     * fragment only logs.
     */
    private fun onSpecialsLoaded(fragment: SpecialsFragment, result: Specials?) {
        if (result != null && result.getSpecial() != null && fragment.isAdded) {
            // Stores the special globally. CategoryScrollListener looks up categories through this
            // stored special, not through specials.
            SpecialsManager.setCurrentSpecial(result.special)
            fragment.specials = result

            val treasure = result.getSpecial().treasure
            // treasure is a JSON string with "img" and "event_name". The image is made visible
            // before parsing, so if the JSON is bad, the image stays visible but has no click
            // handler.
            if (treasure != null && result.getSpecial().treasure != "") {
                fragment.treasureImage!!.visibility = View.VISIBLE
                try {
                    val treasureJson = JSONObject(result.getSpecial().treasure)
                    // An empty "img" loads the bundled default drawable. Otherwise the file name
                    // is appended to BASE_URL + "/images/upload/".
                    if (treasureJson.optString("img") == "") {
                        Glide.with(fragment.mContext).load(R.drawable.treasure_default).into(fragment.treasureImage!!)
                    } else {
                        Glide.with(fragment.mContext).load(ApiConfig.BASE_URL + "/images/upload/" + treasureJson.optString("img")).into(fragment.treasureImage!!)
                    }
                    fragment.treasureImage!!.setOnClickListener { view -> onTreasureClick(fragment, treasureJson, view) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            Logger.info(fragment.logTag, "onResponse : $result")
            ApplicationService.sendScreenView(fragment.getString(R.string.special_screen_name) + " - " + result.getSpecial().name)
            fragment.items.add(result.getSpecial())

            try {
                // subs is parsed only when it is non-null and non-empty. A parse error keeps the
                // previous array.
                if (fragment.specials!!.special.subs != null && fragment.specials!!.special.subs != "") {
                    fragment.subs = JSONArray(fragment.specials!!.special.subs)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // at most five sub specials are listed
            if (fragment.subs.length() > 5) {
                val firstSubs = JSONArray()
                for (k in 0 until 5) {
                    firstSubs.put(fragment.subs.optJSONObject(k))
                }
                fragment.items.add(firstSubs)
            } else {
                fragment.items.add(fragment.subs)
            }

            // When there is a main item, it is added after an optional title-image row. It is
            // logged as a Facebook content view by skuid and takes the first highlight slot.
            if (result.getSpecial().special_main_item != null) {
                val titleImage = SingleValue()
                if (result.getSpecial().special_main_item.title_img != "") {
                    titleImage.value = result.getSpecial().special_main_item.title_img
                    fragment.items.add(titleImage)
                }
                fragment.items.add(result.getSpecial().special_main_item)
                val bundle = Bundle()
                bundle.putString("fb_content_type", "product")
                bundle.putString("fb_content_id", "${result.getSpecial().special_main_item.skuid}")
                ApplicationService.logFacebookEvent("fb_mobile_content_view", bundle)
                fragment.highlightItems.add(result.getSpecial().special_main_item)
            }

            // navigate holds every category. It is always passed on to parseFunctionalResponse for
            // the tabs, but it becomes a row only when there are two or more categories.
            val navigate = EntryMapHolder()
            navigate.entries.putAll(result.getSpecial().special_categories)
            if (result.getSpecial().special_categories.size > 1) {
                fragment.items.add(navigate)
            }

            var categoryCount = 0
            for (key in result.getSpecial().special_categories.keys) {
                // The first category in iteration order becomes currentCategoryId. For the
                // "newuserpresent" special, its header row is left out.
                if (categoryCount == 0) {
                    fragment.currentCategoryId = result.getSpecial().special_categories[key]!!.id
                    categoryCount++
                    // the new user present special hides its first category header
                    if ("newuserpresent" != result.getSpecial().alias) {
                        fragment.items.add(result.getSpecial().special_categories[key]!!)
                        // Recorded right after the header is appended, so size - 1 is the header's
                        // index. With 6 rows already present, the header lands at index 6 and is
                        // recorded as 6.
                        fragment.categoryPositions[result.getSpecial().special_categories[key]!!.id] = fragment.items.size - 1
                    }
                } else {
                    fragment.items.add(result.getSpecial().special_categories[key]!!)
                    fragment.categoryPositions[result.getSpecial().special_categories[key]!!.id] = fragment.items.size - 1
                }

                // Items per category are capped: 30 for "newuserpresent", 16 when limit_quantity
                // is "0", and otherwise the parsed limit, so "8" admits the first 8. Items past
                // the cap are skipped with continue, which does not increase itemCount. The loop
                // still visits every key but adds nothing more.
                val itemKeys = result.getSpecial().special_categories[key]!!.special_items.keys
                var itemCount = 0
                for (itemKey in itemKeys) {
                    if ("newuserpresent" == result.getSpecial().alias) {
                        if (itemCount >= 30) {
                            continue
                        }
                        fragment.items.add(result.getSpecial().special_categories[key]!!.special_items[itemKey]!!)
                    } else if (result.getSpecial().special_categories[key]!!.limit_quantity == "0") {
                        if (itemCount >= 16) {
                            continue
                        }
                        fragment.items.add(result.getSpecial().special_categories[key]!!.special_items[itemKey]!!)
                    } else {
                        if (itemCount >= ApplicationService.parseDoubleOrZero(result.getSpecial().special_categories[key]!!.limit_quantity).toInt()) {
                            continue
                        }
                        fragment.items.add(result.getSpecial().special_categories[key]!!.special_items[itemKey]!!)
                    }
                    itemCount++
                }

                // Each category's images follow its items. A null entry would throw on !!.
                for (image in result.getSpecial().special_categories[key]!!.special_images) {
                    fragment.items.add(image!!)
                }
            }

            // collect up to three items for tracking
            for (k in 0 until fragment.items.size) {
                if (fragment.items[k] is SpecialItem && fragment.highlightItems.size < 3) {
                    fragment.highlightItems.add(fragment.items[k] as SpecialItem)
                }
                if (fragment.highlightItems.size >= 3) {
                    break
                }
            }
            if (fragment.highlightItems.size > 0) {
                ApplicationService.trackViewedItems(fragment.highlightItems)
            }

            // A keyword row is preceded by a header and is added only when product_keywords is
            // non-null and non-empty.
            if (result.special.product_keywords != null) {
                val keywords = StringValues()
                keywords.value1 = result.special.product_keywords
                if (keywords.value1.length > 0) {
                    fragment.items.add(HeaderItem("商品關鍵字"))
                    fragment.items.add(keywords)
                }
            }

            // The result and navigate are captured for parseFunctionalResponse, which finishes
            // building the list once this response arrives.
            ApiClient.getInstance().request(fragment.activity, ApiClient.ITEM_HOST, "/item_api/functional_list?version=new",
                Response.Listener<JSONObject> { response -> parseFunctionalResponse(fragment, result, navigate, response) })
            return
        }
        Logger.info(fragment.logTag, "result == null")
    }

    /**
     * When logged in, it checks in with the treasure's event_name. Otherwise it shows a "please
     * log in" dialog whose OK button opens LoginActivity through goToLogin.
     */
    private fun onTreasureClick(fragment: SpecialsFragment, treasureJson: JSONObject, view: View) {
        if (ApiClient.with(fragment.mContext).isLoggedIn()) {
            fragment.checkInTreasure(treasureJson.optString("event_name"))
            return
        }
        val builder = AlertDialog.Builder(fragment.mContext)
        val messageView = TextView(fragment.mContext)
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.mContext.resources.getDimensionPixelSize(R.dimen.dialog_text_size).toFloat())
        messageView.setPadding(30, 30, 30, 30)
        messageView.isVerticalScrollBarEnabled = true
        messageView.movementMethod = ScrollingMovementMethod.getInstance()
        messageView.setTextColor(Color.BLACK)
        messageView.text = "請先登入"
        builder.setView(messageView)
        builder.setNegativeButton("確定", null)
        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(-16744998)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { clicked -> goToLogin(fragment, dialog, clicked) }
    }

    /**
     * When the adapter reports a category position, the tab bar's global position and its selected
     * tab both move to it.
     */
    fun setAdapterListener() {
        adapter!!.setCategoryListener(object : SpecialAdapter.OnCategorySelectedListener {
            override fun onCategorySelected(position: Int) {
                tabs!!.setGlobalPosition(position)
                tabs!!.selectTab(position)
            }
        })
    }

    /**
     * categories is only appended to here and is cleared only when the view is recreated, so this
     * must run once per load or tabs repeat.
     */
    fun setupTabs(specialNavigate: EntryMapHolder) {
        // Every entry value must be a SpecialCategory, or the cast throws. Tab order follows the
        // map's key order, the same order used to build the rows in onSpecialsLoaded.
        for (key in specialNavigate.entries.keys) {
            categories.add(specialNavigate.entries[key]!! as SpecialCategory)
        }
        // The tab views are built from categories and the adapter, so the adapter must exist
        // already.
        tabs!!.setAdapter(SpecialAdapter.CategoryViewFactory(categories, adapter!!))
        tabs!!.setGlobalPosition(0)
        tabs!!.setTabClickListener { position -> onTabClick(this, position) }
    }

    /**
     * Sets the title, then sets up the action bar's share button. The action bar is looked up in
     * the activity's main action layout when the host is MainActivityNew, and in rootView
     * otherwise. onDestroyView uses the same lookup to hide the button again. Each step is skipped
     * when a view is missing.
     */
    override fun setActionBar(text: String) {
        ScreenSizeHolder(activity)
        super.setActionBar(text)
        setMainActionBarFull()
        val actionBar: View? = if (activity is MainActivityNew) {
            requireActivity().findViewById<RelativeLayout>(R.id.main_action_layout)?.findViewById<View>(R.id.actionbar_base_layout)
        } else {
            rootView?.findViewById<View>(R.id.actionbar_base_layout)
        }
        val shareButton: TextView? = actionBar?.findViewById<TextView>(R.id.action_function2)
        shareButton?.visibility = View.VISIBLE
        shareButton?.typeface = ApplicationService.getTypeface()
        shareButton?.setTextColor(Color.WHITE)
        shareButton?.textSize = 20.0f
        shareButton?.text = "  " + resources.getString(R.string.share_specials) + "   "
        shareButton?.background = ContextCompat.getDrawable(mContext, R.drawable.share_button_background)
        shareButton?.setOnClickListener { view -> onShareButtonClick(this, actionBar, view) }
    }

    /**
     * Restores the current page name and this fragment's event name before the base class handles
     * the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MyBaseAppCompatActivity.setCurrentPage("special")
        MyBaseAppCompatActivity.eventName = eventName
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * "event_name" must be among the arguments, or requireArguments or the !! throws. It is
     * published before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MyBaseAppCompatActivity.eventName = requireArguments().getString("event_name")!!
        super.onCreate(savedInstanceState)
    }

    /**
     * Reuses rootView when it exists. Before reuse, the view is detached from its old parent, and
     * the adapter, rows, categories, highlight items, category positions, decorations and scroll
     * listener are all cleared, because the load below adds them again. A data load is started on
     * every call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug(logTag, "on create view")
        if (rootView == null) {
            Logger.info(logTag, "mView == null")
            rootView = inflater.inflate(R.layout.fragment_specials, container, false)
        } else {
            Logger.info(logTag, "mView != null")
            val oldParent: ViewParent? = rootView?.parent
            if (oldParent != null) {
                Logger.info(logTag, "oldParent.removeView(mView)")
                (oldParent as ViewGroup).removeView(rootView)
            }
            recyclerView?.adapter = null
            items.clear()
            categories.clear()
            highlightItems.clear()
            categoryPositions.clear()
            // Removes index 0 repeatedly until no decorations are left.
            while ((recyclerView?.itemDecorationCount ?: 0) > 0) recyclerView!!.removeItemDecorationAt(0)
            categoryScrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        }
        // Must come before initSharePopup, which registers both share dialogs with this manager.
        callbackManager = CallbackManager.Factory.create()
        eventName = requireArguments().getString("event_name")!!
        contentType = if (requireArguments().getString("ct") == null) "0" else requireArguments().getString("ct")!!
        itemId = if (requireArguments().getString("it") == null) "0" else requireArguments().getString("it")!!
        categoryId = if (requireArguments().getString("categoryId") == null) "" else requireArguments().getString("categoryId")!!
        Logger.info(logTag, "event_name: " + eventName + ", ct: " + contentType + ", it: " + itemId + ", categoryId: " + categoryId)
        // Resets MainActivityNew's current ct and it to "0", whatever values arrived in this
        // fragment's arguments.
        MainActivityNew.setCurrentCt("0")
        MainActivityNew.setCurrentIt("0")
        setFab(rootView!!.findViewById<FloatingActionButton>(R.id.id_expandable))
        recyclerView = rootView!!.findViewById(R.id.recycler_view)
        recyclerView!!.setHasFixedSize(true)
        contentLayout = rootView!!.findViewById(R.id.content_layout)
        gridView = rootView!!.findViewById(R.id.tab_grid)
        treasureImage = rootView!!.findViewById(R.id.treasure_image)
        overlayLayout = rootView!!.findViewById(R.id.floating_tabs_layout)
        tabs = rootView!!.findViewById(R.id.scroll_tabs)
        initSharePopup()
        // The result goes to onSpecialsLoaded, which starts the rest of the page setup.
        Specials.load(activity, eventName, contentType, itemId) { result -> onSpecialsLoaded(this, result) }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    /**
     * Hides the share button that setActionBar showed, using the same lookup. When the activity is
     * finishing, it also removes the current special from SpecialsManager.
     */
    override fun onDestroyView() {
        Logger.debug(logTag, "onDestroyView")
        val actionBar: View? = if (activity is MainActivityNew) {
            requireActivity().findViewById<RelativeLayout>(R.id.main_action_layout)?.findViewById<View>(R.id.actionbar_base_layout)
        } else {
            rootView?.findViewById<View>(R.id.actionbar_base_layout)
        }
        val shareButton: View? = actionBar?.findViewById<TextView>(R.id.action_function2)
        shareButton?.visibility = View.GONE
        super.onDestroyView()
        if (SpecialsManager.getCurrentSpecial() != null && requireActivity().isFinishing) {
            SpecialsManager.removeSpecial(SpecialsManager.getCurrentSpecial())
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.debug(logTag, "onPause")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
        // Viewed items are tracked again on every resume once highlightItems has entries. A
        // Facebook view event is also sent.
        if (highlightItems.size > 0) {
            ApplicationService.trackViewedItems(highlightItems)
        }
        val map: MutableMap<String, String> = HashMap()
        map["ea"] = "ViewedContent"
        map["ec"] = "View Content"
        ApplicationService.sendFacebookTracking(mContext, map)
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
     * Tracks the check-in, then requests the lottery endpoint for this event name from the coupon
     * host. The response goes to onLotteryResponse.
     */
    fun checkInTreasure(treasureEventName: String) {
        ApplicationService.trackEvent("寶箱", "簽到", treasureEventName, null)
        val map = HashMap<String, String>()
        map["action"] = "treasure"
        map["ref"] = "a_special"
        map["type"] = treasureEventName
        ApplicationService.sendDejavuTrackingNew(activity, map)
        ApiClient.with(activity)
            .request(activity, ApiClient.COUPON_HOST, "/coupon_api/lottery/$treasureEventName",
                Response.Listener<JSONObject> { response -> onLotteryResponse(this, response) })
    }

    /**
     * Returns 2, the full width, for every structural row type and for a SpecialImage whose
     * full_width is "1". Any other row gets 1 span. A SpecialItem takes half a row, so two items
     * sit side by side, while a category header spans both columns.
     */
    private class TabSpanSizeLookup(private val fragment: SpecialsFragment) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = fragment.items[position]
            if (item !is SpecialCategory && item !is Special && item !== "tail" && item !is JSONArray
                && item !is SpecialMainItem && item !is HeaderItem && item !is StringValues
                && item !is ItemListHolder && item !is EntryMapHolder && item !is SingleValue) {
                if (item is SpecialImage && item.full_width == "1") {
                    return 2
                }
                return 1
            }
            return 2
        }
    }

    /**
     * Keeps the floating tabs in step with scrolling, and only when there are two or more
     * categories. From position 4 on, it shows them and selects the tab for the first visible
     * row's category: a header directly, or an item or image through its special_category_id in
     * SpecialsManager's current special. Above position 4 it hides them.
     */
    private class CategoryScrollListener(private val fragment: SpecialsFragment, private val specials: Specials) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            val firstVisiblePosition = fragment.layoutManager!!.findFirstVisibleItemPosition()
            if (specials.getSpecial().special_categories.size > 1) {
                if (firstVisiblePosition >= 4) {
                    fragment.overlayLayout!!.visibility = View.VISIBLE
                    val item = fragment.items[firstVisiblePosition]
                    if (item is SpecialCategory) {
                        fragment.tabs!!.selectTab(fragment.categories.indexOf(item))
                    } else if (item is SpecialItem) {
                        if (SpecialsManager.getCurrentSpecial() != null) {
                            if (SpecialsManager.getCurrentSpecial()!!.special_categories[item.special_category_id] != null) {
                                val category = SpecialsManager.getCurrentSpecial()!!.special_categories[item.special_category_id]!!
                                fragment.tabs!!.selectTab(fragment.categories.indexOf(category))
                            }
                        }
                    } else if (item is SpecialImage) {
                        if (SpecialsManager.getCurrentSpecial() != null) {
                            if (SpecialsManager.getCurrentSpecial() == null) {
                                Logger.info(fragment.logTag, "getCurrentSpecial null")
                            }
                            if (SpecialsManager.getCurrentSpecial()!!.special_categories[item.special_category_id] == null) {
                                Logger.info(fragment.logTag, "SpecialsManager.getCurrentSpecial()!!.special_categories[image.special_category_id] null")
                            }
                            val category = SpecialsManager.getCurrentSpecial()!!.special_categories[item.special_category_id]!!
                            fragment.tabs!!.selectTab(fragment.categories.indexOf(category))
                        }
                    }
                    // A nonzero pendingScroll on the adapter is reset to 0 here, on the first
                    // scroll event past position 4.
                    if (fragment.adapter!!.pendingScroll != 0) {
                        fragment.adapter!!.pendingScroll = 0
                        return
                    }
                } else {
                    fragment.overlayLayout!!.visibility = View.GONE
                }
            }
        }
    }
}
