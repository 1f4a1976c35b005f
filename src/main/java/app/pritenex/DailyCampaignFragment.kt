/*
 * Shows a daily limited-time sale page: it inflates a data-binding layout, asks a
 * PriteNexViewModel to load an ItemList, and binds each non-empty result to a PriteNexAdapter in a
 * RecyclerView. The adapter's data is a two-entry list: the selected CommentDetails entry, then
 * the whole ItemList. A TabLayout and a ScrollTabsViewBase strip each rebuild that list and move
 * the inner ViewPager when a tab is picked, and the adapter reports selections back through
 * listeners. Scrolling fades the header in over the banner height, toggles the scroll indicator
 * and bottom bar, and drives a countdown from the selected entry's tags. A share popup sends the
 * selected entry's subtitle to Facebook, Messenger, Line or the clipboard; its dialogs register on
 * a CallbackManager that onCreate must create first.
 */
package app.pritenex

import com.dradadex.projectx.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.google.android.material.tabs.TabLayout
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.IntentUtils
import java.sql.Timestamp
import app.databinding.DailyCampaignBinding
import app.model.CategoryGroup
import app.model.CommentDetails
import app.model.ItemList
import kuo.android.app.view.ScrollTabsViewBase
import app.resources.ResourceIds
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.CampaignCountDownTimer
import kuo.android.app.utils.callback.ScrollCallback
import kuo.android.app.view.AutoResizeTextView
import kuo.android.app.view.CircularTextView
import kuo.android.app.view.LinearLayoutManagerAccurateOffset
import kuo.android.app.view.SpacingItemDecoration3

/**
 * The binding is never cleared, so when the view is recreated onCreateView reuses the same
 * inflated layout. The adapter, response and timer fields likewise live for the whole fragment
 * rather than for one view.
 */
class DailyCampaignFragment : ActionBarControlFragment() {

    private val logTag = DailyCampaignFragment::class.java.simpleName

    /**
     * Backing list handed to PriteNexAdapter. After each bind or tab change it holds exactly two
     * entries: index 0 is the selected response entry and index 1 is the ItemList itself.
     * updateCountdown reads index 1 back with a cast, so that order must be kept.
     */
    private val items = ArrayList<Any>()

    private var layoutManager: LinearLayoutManagerAccurateOffset? = null

    /**
     * Distinct request codes let the shared CallbackManager tell a ShareDialog result from a
     * MessageDialog result.
     */
    private val shareRequestCode = 1
    private val messengerRequestCode = 2
    private var popupWindow: PopupWindow? = null
    private var shareDialog: ShareDialog? = null
    private var messageDialog: MessageDialog? = null
    private var callbackManager: CallbackManager? = null

    private var binding: DailyCampaignBinding? = null

    private var viewModel: PriteNexViewModel? = null
    private var adapter: PriteNexAdapter? = null

    /**
     * Height of the topmost attached RecyclerView child, captured in onScrolled. It is the scroll
     * offset at which the header turns fully opaque and the title appears. It stays 0 until the
     * first scroll event.
     */
    private var bannerHeight = 0

    private var scrollCallback: ScrollCallback? = null
    /**
     * Sum of the first two attached child heights, written by scrollCallback after a layout pass
     * that has at least two children.
     */
    private var contentHeight = 0

    /**
     * Only one timer is kept: updateCountdown cancels the previous one before starting another,
     * and onDestroyView cancels it.
     */
    private var countDownTimer: CampaignCountDownTimer? = null
    private var countDownHandler: Handler? = null

    /**
     * Latest non-empty ItemList. The share actions and the global layout listener index into it
     * with the adapter's position, so it must be set before any of them runs.
     */
    private var response: ItemList? = null
    private var viewPagerAdapter: ScrollTabsViewBase.TabAdapter? = null

    /**
     * Returns null until onCreateView has inflated the layout.
     */
    fun getBinding(): DailyCampaignBinding? {
        return binding
    }

    /**
     * Returns null when the package has no launch activity or the lookup throws. shareToLine
     * treats null as "not installed".
     */
    private fun getLaunchIntent(packageName: String): Intent? {
        val manager = mContext.packageManager
        var intent: Intent? = null
        try {
            intent = manager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return intent
    }

    /**
     * Runs on every onCreateView and needs binding already set. The header_include view and its
     * title view are dereferenced with !!, and the header's layout params are cast to
     * MarginLayoutParams without a check. The title starts empty and the countdown circle starts
     * hidden; the scroll listener later fills in the title and recolours the circle.
     */
    private fun setupHeader() {
        val header = binding?.root?.findViewById<View>(R.id.header_include)
        val headerLayoutParams = header?.layoutParams
        (headerLayoutParams as ViewGroup.MarginLayoutParams).topMargin = IntentKeys.headerTopMargin
        val headerTitleText = header?.findViewById<TextView>(R.id.home_header_text_view)
        headerTitleText!!.text = ""

        val countdownText = header!!.findViewById<CircularTextView>(R.id.countdownText)
        countdownText.visibility = View.GONE

        val back = header.findViewById<TextView>(R.id.header_back)
        back.visibility = View.VISIBLE
        back.setTypeface(ApplicationService.getTypeface())
        ApplicationService.setSuperscriptTextSimple(back, "返回")
        back.setOnClickListener { onBackClick(it) }

        val share = header.findViewById<TextView>(R.id.shareTextView)
        if (share != null) {
            share.setTypeface(ApplicationService.getTypeface())
        }
        share?.textSize = 20f
        share?.text = "  ${resources.getString(R.string.share_specials)}   "
        share?.setTextColor(ContextCompat.getColor(mContext, R.color.limitedTimeSharePrimary))
        share?.visibility = View.VISIBLE
        share?.setOnClickListener { onShareClick(it) }
    }

    /**
     * Rebuilt on each onCreateView. The popup is created focusable, and any way of closing it
     * triggers onPopupDismissed, which hides the dim overlay. Both Facebook dialogs are registered
     * on callbackManager with !!, so onCreate must already have run. shareUrl only reaches
     * analytics events and the Line and copy handlers; the content actually shared comes from the
     * selected entry's subtitle.
     */
    private fun setupSharePopup() {
        val popupView = layoutInflater.inflate(
            R.layout.share_popup,
            null
        )
        popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        // Animation
        popupWindow!!.animationStyle = R.style.popup_animation
        // Giving the window a background drawable is what lets the outside-touch dismissal set
        // below take effect.
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Tap background to dismiss
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { onPopupDismissed() }

        // The four rows are looked up by ids held in ResourceIds. Which target each row launches
        // follows from the click listeners wired at the end of this method.
        val facebookItem = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131362902)
        val messengerItem = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131363755)
        val lineItem = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131363569)
        val copyItem = popupView.findViewById<LinearLayout>(ResourceIds.resourceId2131362506)

        // The share URL resource plus a fixed query string. That string is the same for every
        // entry and every target.
        val shareUrl =
            resources.getString(R.string.daily_campaign_share_url) + "?k=daily_campaign&sid=o_dailycampaign&from=o_dailycampaign"

        // Each outcome records an analytics event carrying shareUrl. Success and error also show a
        // short message, while cancel only logs.
        val fbCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(logTag, "success")
                ApplicationService.trackEvent("分享", "限時特賣頁成功分享至Facebook", shareUrl, null)
                ApplicationService.showMessage(mContext, "分享成功!!", 18, 2)
            }

            override fun onCancel() {
                Logger.debug(logTag, "cancel")
                ApplicationService.trackEvent("分享", "限時特賣頁取消分享至Facebook", shareUrl, null)
            }

            override fun onError(error: FacebookException) {
                ApplicationService.trackEvent("分享", "限時特賣頁分享至Facebook發生錯誤", shareUrl, null)
                ApplicationService.showMessage(mContext, "分享失敗", 18, 2)
                Logger.error(logTag, error.message)
            }
        }

        // This mirrors the Facebook callback for Messenger results. Its error branch rebuilds the
        // same URL string inline instead of reusing shareUrl.
        val fbMessengerCallback = object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(logTag, "success")
                ApplicationService.trackEvent("分享", "限時特賣頁成功分享至Messenger", shareUrl, null)
                ApplicationService.showMessage(mContext, "分享成功!!", 18, 2)
            }

            override fun onCancel() {
                Logger.debug(logTag, "cancel")
                ApplicationService.trackEvent("分享", "限時特賣頁取消分享至Messenger", shareUrl, null)

            }

            override fun onError(error: FacebookException) {
                ApplicationService.trackEvent("分享", "限時特賣頁分享至Messenger發生錯誤", resources.getString(R.string.daily_campaign_share_url) + "?k=daily_campaign&sid=o_dailycampaign&from=o_dailycampaign", null)
                ApplicationService.showMessage(mContext, "分享失敗", 18, 2)
                Logger.error(logTag, error.message)
            }
        }

        // Both dialogs are bound to this fragment and to the one callbackManager, distinguished
        // only by their request codes.
        messageDialog = MessageDialog(this)
        messageDialog!!.registerCallback(callbackManager!!, fbMessengerCallback, messengerRequestCode)

        shareDialog = ShareDialog(this)
        shareDialog!!.registerCallback(callbackManager!!, fbCallback, shareRequestCode)

        // Each handler first dismisses the popup, which also hides the overlay through the dismiss
        // listener.
        facebookItem.setOnClickListener { shareToFacebook(it) }
        messengerItem.setOnClickListener { shareToMessenger(it) }
        lineItem.setOnClickListener { shareToLine(shareUrl, it) }
        copyItem.setOnClickListener { copyLink(shareUrl, it) }
    }

    private fun onBackClick(v: View) {
        activity?.finish()
    }

    /**
     * Nothing happens unless the layout provides shareOverlay. Otherwise it records the share tap,
     * shows the overlay behind the popup, and anchors the popup at the bottom of the window.
     */
    private fun onShareClick(view: View) {
        if (binding?.shareOverlay != null) {
            val map = HashMap<String, String>()
            map["ref"] = "a_dailycampaign_share"
            map["event"] = "share"
            ApplicationService.sendDejavuTrackingNew(context, map)
            binding?.shareOverlay?.visibility = View.VISIBLE
            popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun onPopupDismissed() {
        binding?.shareOverlay?.visibility = View.GONE
    }

    /**
     * Shares only when the Facebook SDK reports it can show link content; otherwise it shows the
     * not-installed toast. The link is the subtitle of response.items at the adapter's
     * priteNexPosition. A null response or adapter, an out-of-range position, or a
     * non-CommentDetails entry throws inside the try, and the exception is only printed, so the
     * user sees nothing.
     */
    private fun shareToFacebook(view: View) {
        popupWindow!!.dismiss()
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            try {
                val map = java.util.HashMap<String, String>()
                map["event"] = "share"
                map["ref"] = "a_dailycampaign_shareFacebook"
                ApplicationService.sendDejavuTrackingNew(mContext, map)
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse((response!!.items[adapter!!.getPriteNexPosition()] as CommentDetails).subtitle))
                    .setQuote("樂購商城APP限定，每日12:00限時優惠價，錯過不再!")
                    .build()
                shareDialog!!.show(content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ApplicationService.showNotInstalledToast(mContext)
        }
    }

    /**
     * Same flow as shareToFacebook but through MessageDialog, with a shorter quote and its own
     * tracking ref.
     */
    private fun shareToMessenger(view: View) {
        popupWindow!!.dismiss()
        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
            try {
                val map = java.util.HashMap<String, String>()
                map["event"] = "share"
                map["ref"] = "a_dailycampaign_shareMessenger"
                ApplicationService.sendDejavuTrackingNew(mContext, map)
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse((response!!.items[adapter!!.getPriteNexPosition()] as CommentDetails).subtitle))
                    .setQuote("APP限定，每日12:00限時優惠價，錯過不再!")
                    .build()
                messageDialog!!.show(content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ApplicationService.showNotInstalledToast(mContext)
        }
    }

    private fun shareToLine(url: String, view: View ) {
        popupWindow!!.dismiss()
        val packageName = getString(R.string.line_package_name)
        val intent: Intent? = getLaunchIntent(packageName)
        if (intent != null) {
            try {
                val map = java.util.HashMap<String, String>()
                map["event"] = "share"
                map["ref"] = "a_dailycampaign_shareLine"
                ApplicationService.sendDejavuTrackingNew(mContext, map)
                ApplicationService.trackEvent("分享", "限時特賣頁分享至Line", url, null)
                val shareText = resources.getString(R.string.daily_campaign_share_text)
                val shareUri =
                    Uri.parse("line://msg/text/" + Uri.encode(shareText + "APP限定，每日12:00限時優惠價，錯過不再!" + (response!!.items[adapter!!.getPriteNexPosition()] as CommentDetails).subtitle))
                startActivity(Intent(Intent.ACTION_VIEW, shareUri))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ApplicationService.showNotInstalledToast(mContext)
        }
    }

    /**
     * The copied text is the selected entry's subtitle. url only goes into the analytics event,
     * and the toast appears once the copy succeeds.
     */
    private fun copyLink(url: String, view: View) {
        popupWindow!!.dismiss()
        val map = java.util.HashMap<String, String>()
        map["event"] = "share"
        map["ref"] = "a_dailycampaign_shareCopylink"
        ApplicationService.sendDejavuTrackingNew(mContext, map)

        ApplicationService.trackEvent("分享", "複製URL", url, null)
        // A missing response or adapter, or a bad cast, is caught here, in which case no toast is
        // shown.
        try {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(null, (response!!.items[adapter!!.getPriteNexPosition()] as CommentDetails).subtitle)
            clipboard.setPrimaryClip(clip)
            ApplicationService.showMessage(mContext, "連結已複製", 15, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the scrolling strip over every response entry, with each tab titled by its nickname.
     * createView checks the index against the list size and leaves the text blank when it is out
     * of range. The strip is scrolled to tab 0 only when no tab_type argument exists; otherwise
     * the global layout listener picks the tab after layout.
     */
    fun bindTabs(response: ItemList) {
        viewPagerAdapter = object : ScrollTabsViewBase.TabAdapter() {

            override fun getTitle(index: Int): String = (response.items[index] as CommentDetails).nickname

            override fun createView(context: Context, i: Int): View {

                val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.daily_campaign_tab_item_layout, null) as AutoResizeTextView
                if (i < response.items.size) {
                    view.text = (response.items[i] as CommentDetails).nickname
                }
                return view
            }

            override fun getCount(): Int {
                return response.items.size
            }
        }

        binding!!.tabsView.setFillViewport(true)
        binding!!.tabsView.setAdapter(viewPagerAdapter)
        val arguments = arguments
        // Without a requested tab type, start at the first tab
        if (arguments == null || arguments.getString("tab_type") == null) {
            binding!!.tabsView.scrollTabs(0)
        }

        // The click lambda captures this call's response parameter, not the field, so clicks index
        // into the list bound at that time.
        binding?.tabsView!!.setTabClickListener { tabSelected(response, it) }
    }

    /**
     * Custom tab strip handler. It rebuilds items the same way as the TabLayout listener, but sets
     * priteNexPosition instead of the selected tab index.
     */
    private fun tabSelected(response: ItemList, index: Int) {
        adapter?.setPriteNexPosition(index)
        items.clear()
        // index must lie within response.items. The list is rebuilt as selected entry, then
        // ItemList, matching the order updateCountdown expects.
        items.add(response.items[index])
        items.add(response)
        if (binding != null) {
            // Only row 0 is rebound. Row 1's pager is reached through its view holder, which is
            // null when that row is not attached, and in that case the pager is left where it was.
            adapter?.notifyItemChanged(0)
            val vh = binding!!.recyclerView.findViewHolderForAdapterPosition(1)
            if (vh?.itemView != null) {
                val feedPager = vh.itemView.findViewById<ViewPager>(R.id.viewPager_2)
                feedPager?.currentItem = index
            }
        }
    }

    /**
     * Routes the adapter's callbacks back to the two tab controls. Selecting a TabLayout tab fires
     * the listener installed in setupTabs, which rebuilds items again. Selecting the tab that is
     * already selected reaches onTabReselected, which does nothing. Call this after the adapter is
     * created, because it registers on the current adapter instance only.
     */
    fun setupTabListeners() {
        adapter?.setOnTabListener(object : PriteNexAdapter.OnTabListener {
            override fun onTabSelected(index: Int) {
                binding?.let {
                    it.tabLayout?.getTabAt(index)?.select()
                }
            }
        })

        adapter?.setOnScrollingTabListener(object :PriteNexAdapter.OnScrollingTabListener {
            override fun onScrollingTabSelected(index: Int) {
                if (binding != null) {
                    binding?.let {
                        it.tabsView.setPriteNexPosition(index)
                        it.tabsView.scrollTabs(index)
                    }
                }
            }
        })
    }

    /**
     * A null or empty response is ignored and the previous state is kept. Otherwise the order
     * matters: the field and items are set first, then a new layout manager and adapter are
     * created. Decorations and scroll listeners are reset before new ones are added, so repeated
     * binds do not stack them. The tabs, strip and adapter listeners are wired last, because they
     * rely on the new adapter and the stored response.
     */
    private fun bindResponse(response: ItemList?) {
        if (response != null && response.items.size > 0) {
            this.response = response
            items.clear()
            items.add(response.items[0])
            items.add(response)
            binding?.recyclerView!!.visibility = View.VISIBLE
            layoutManager = LinearLayoutManagerAccurateOffset(mContext)
            // The adapter receives the header's height as measured right now; before the header is
            // laid out that height is 0.
            adapter = PriteNexAdapter(mContext, this, items, response, layoutManager!!, binding?.root?.findViewById<View>(R.id.header_include)!!.height)
            bindScrollToTop(layoutManager)
            binding?.recyclerView?.layoutManager = layoutManager
            binding?.recyclerView?.adapter = adapter
            // Removing every decoration first keeps repeated binds from adding spacing twice.
            while ((binding?.recyclerView?.itemDecorationCount ?: 0) > 0) {
                binding?.recyclerView?.removeItemDecorationAt(0)
            }
            binding?.recyclerView?.addItemDecoration(SpacingItemDecoration3(mContext, 3, 10))
            // A new one-shot listener is added on each bind; it removes itself after its first
            // call.
            binding!!.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(createGlobalLayoutListener())

            // The global layout listener calls this when it runs. contentHeight is only written
            // once at least two children are attached.
            scrollCallback = object : ScrollCallback {
                override fun onLayoutComplete() {
                    if (layoutManager!!.childCount > 1) {
                        contentHeight = (layoutManager!!.getChildAt(0)!!.height
                                + layoutManager!!.getChildAt(1)!!.height)
                    }
                }
            }
            setupTabs(response)

            // Clearing first leaves exactly one scroll listener after each rebind.
            binding?.recyclerView?.clearOnScrollListeners()
            binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)

                    // getChildAt(0) is the topmost attached child, not necessarily adapter row 0.
                    // The height keeps updating while it is at most 150; once a larger value is
                    // stored it freezes. Example: a 120 px child is stored, and then a 600 px
                    // child replaces it. A 600 px child stored first never changes.
                    if (layoutManager?.getChildAt(0)?.height != 0 && bannerHeight <= 150) {
                        Logger.error(logTag, "banner height : " + layoutManager?.getChildAt(0)?.height)
                        bannerHeight = layoutManager?.getChildAt(0)!!.height
                    }
                    // With a single entry the indicator and bottom bar are left untouched.
                    // Otherwise the bottom bar starts hidden and the loop walks fragment offsets
                    // from last to first, showing the bar for the first one passed. Example:
                    // bannerHeight 400, offsets [0, 800, 1600], scroll 1300. Index 2 needs 2000
                    // and fails; index 1 needs 1200 and passes, so the bar shows and
                    // updateCountdown(1) runs.
                    if (response.items.size > 1) {
                        if (binding!!.recyclerView.computeVerticalScrollOffset() >= bannerHeight) {
                            binding?.scrollIndicator?.visibility = View.VISIBLE
                        } else {
                            binding?.scrollIndicator?.visibility = View.GONE
                        }
                        binding?.bottomBar!!.visibility = View.GONE
                        if (adapter!!.getFragmentItems().size > 0) {
                            for (i in adapter!!.getFragmentItems().size - 1 downTo 0) {
                                if (binding!!.recyclerView.computeVerticalScrollOffset() >= bannerHeight + adapter!!.getFragmentItems()[i] as Int) {
                                    binding?.bottomBar!!.visibility = View.VISIBLE
                                    updateCountdown(i)
                                    break
                                }
                            }
                        }
                    }
                    // Header opacity is the scroll offset divided by bannerHeight, capped at 1.
                    // Example: 100 / 400 = 0.25, giving a background alpha of (255 * 0.25).toInt()
                    // = 63. While bannerHeight is 0, every offset is at least 0, so alpha is 1 and
                    // the division is never reached.
                    val alpha = if (binding!!.recyclerView.computeVerticalScrollOffset() >= bannerHeight) {
                        1f
                    } else {
                        binding!!.recyclerView.computeVerticalScrollOffset().toFloat() / bannerHeight
                    }
                    Logger.error(logTag, "recyclerView.computeVerticalScrollOffset() : " + binding!!.recyclerView.computeVerticalScrollOffset() + " , alpha : " + alpha)
                    binding?.root?.findViewById<View>(R.id.header_include)?.setBackgroundColor(
                        ColorUtils.setAlphaComponent(ContextCompat.getColor(context!!, R.color.limitedTimeNavBar), (255 * alpha).toInt())
                    )
                    // The circle's tint fades opposite to the header and is capped at 0.45. With
                    // alpha 0.25, 1 - 0.25 = 0.75 is capped to 0.45, giving alpha 114. With alpha
                    // 1 the tint is 0, so the circle becomes fully transparent.
                    var tint = 1 - alpha
                    if (tint > 0.45f) {
                        tint = 0.45f
                    }
                    (binding?.root?.findViewById<View>(R.id.header_include)?.
                    findViewById<TextView>(R.id.countdownText) as CircularTextView).setStrokeColor(
                        ColorUtils.setAlphaComponent(ContextCompat.getColor(context!!, R.color.limitedTimeHeaderText), (255 * tint).toInt())
                    )
                    (binding?.root?.findViewById<View>(R.id.header_include)?.
                    findViewById<TextView>(R.id.countdownText) as CircularTextView).setSolidColor(
                        ColorUtils.setAlphaComponent(ContextCompat.getColor(context!!, R.color.limitedTimeHeaderText), (255 * tint).toInt())
                    )
                    // The header title appears only after scrolling past the banner, which is the
                    // same point where alpha reaches 1.
                    if (binding!!.recyclerView.computeVerticalScrollOffset() >= bannerHeight) {
                        (binding?.root?.findViewById<View>(R.id.header_include)?.
                        findViewById<View>(R.id.home_header_text_view) as TextView).text = "限時特賣"
                    } else {
                        (binding?.root?.findViewById<View>(R.id.header_include)?.
                        findViewById<View>(R.id.home_header_text_view) as TextView).text = ""
                    }
                    (activity as MyBaseAppCompatActivity).setHeaderAlpha(alpha)
                }
            })

            // The field is used here because the strip's click handler needs a non-null response.
            bindTabs(this.response!!)
            setupTabListeners()
        }
    }

    /**
     * Old listeners and tabs are cleared so that a rebind leaves one tab per entry and one
     * listener. TabLayout selects the first tab added to an empty layout, and the listener is
     * attached only afterwards, so that initial selection does not fire it.
     */
    private fun setupTabs(response: ItemList) {
        binding?.tabLayout?.clearOnTabSelectedListeners()
        binding?.tabLayout?.removeAllTabs()
        for (i in response.items.indices) {
            binding?.let {
                it.tabLayout.addTab(it.tabLayout.newTab().setText((response.items[i] as CommentDetails).nickname))
            }
        }

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Reads the field rather than a captured parameter, so it always works on the newest
            // bound response.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val current = this@DailyCampaignFragment.response
                if (current != null) {
                    adapter?.setSelectedTabIndex(tab.position)
                    items.clear()
                    items.add(current.items[tab.position])
                    items.add(current)
                    if (binding != null) {
                        adapter?.notifyItemChanged(0)
                        val vh = binding!!.recyclerView.findViewHolderForAdapterPosition(1)
                        if (vh?.itemView != null) {
                            val feedPager = vh.itemView.findViewById<ViewPager>(R.id.viewPager_2)
                            feedPager?.currentItem = tab.position
                        }
                    }
                }
            }
        })
    }

    /**
     * The ItemList is taken back from items[1] and the entry from the adapter's priteNexPosition.
     * index is the bottom-bar section chosen in onScrolled, used to pick that entry's tags[index]
     * as a CategoryGroup. If the position or index is out of range, nothing changes. The title
     * text and colour come from the group's title. The countdown is hidden for the preview title
     * and when code is empty or the literal string "null".
     */
    fun updateCountdown(index: Int) {
        if (items.size > 1) {
            val itemList = items[1] as ItemList
            if (adapter != null && adapter?.getPriteNexPosition()!! < itemList.items.size && index < (itemList.items[adapter?.getPriteNexPosition()!!] as CommentDetails).tags.size) {
                val countdown = (itemList.items[adapter?.getPriteNexPosition()!!] as CommentDetails).tags[index] as CategoryGroup
                binding?.countdownText!!.text = countdown.title
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                }
                if (countdown.title == "現正搶購中") {
                    binding?.countdownText!!.setTextColor(Color.parseColor("#fd8209"))
                } else {
                    binding?.countdownText!!.setTextColor(Color.parseColor("#444444"))
                }

                if (countdown.title == "搶購預告") {
                    binding?.countdownView!!.visibility = View.GONE
                } else if ("" == countdown.code || "null" == countdown.code) {
                    binding?.countdownView!!.visibility = View.GONE
                } else {
                    binding?.countdownView!!.visibility = View.VISIBLE
                    // Handler() with no looper binds to the calling thread's looper, here the main
                    // thread reached from the scroll listener. Any message it receives cancels the
                    // current timer.
                    countDownHandler = object : Handler() {
                        override fun handleMessage(message: Message) {
                            if (countDownTimer != null) {
                                countDownTimer!!.cancel()
                            }
                        }
                    }
                    if ("null" != countdown.code && "" != countdown.code) {
                        // code is read as seconds and multiplied into milliseconds. The Timestamp
                        // only round-trips that value, since .time returns the same number.
                        // Example: code "90.5" parses to 90.5, toLong gives 90, and 90 * 1000 =
                        // 90000 ms is passed to the timer with a 100 ms tick.
                        val currentDate = Timestamp(ApplicationService.parseDoubleOrZero(countdown.code).toLong() * 1000L)
                        countDownTimer = CampaignCountDownTimer(
                            context,
                            currentDate.time,
                            100,
                            binding?.countdownView,
                            countDownHandler,
                            false,
                            false
                        )
                        (countDownTimer as CampaignCountDownTimer).start()
                    } else {
                        binding?.countdownView!!.text = ""
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Logger.debug(logTag, "onActivityCreated")
    }

    /**
     * Resets page tracking, then handles result codes 16 and 18; any other code does nothing
     * beyond super. Both dialogs are created with null button listeners, and the real listeners
     * are set after show(), because getButton returns null before the dialog is shown. Those
     * listeners replace the default dismiss, so each one calls dismiss() itself. The dialogs
     * cannot be cancelled, so a button tap is the only way out.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MyBaseAppCompatActivity.event = "pageview"
        MyBaseAppCompatActivity.setCurrentPage("dailycampaign")
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 16) {
            Logger.debug(
                logTag,
                "code_discount_campaign_item_not_found"
            )
            val alertDialog = AlertDialog.Builder(
                requireActivity()
            ).setTitle(null).setMessage("本檔次已售完。是否前往搜尋相關商品?")
                .setPositiveButton("前往", null)
                .setNegativeButton("關閉", null).setCancelable(false).create()
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(mContext, R.color.pink))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v ->
                ApplicationService.trackEvent(
                    "搶購已售完",
                    "前往搜尋",
                    null,
                    null
                )
                val intent = Intent(activity, XProjSearchActivity::class.java)
                // The positive button needs the result Intent; it uses the item name extra as the
                // search keyword.
                intent.putExtra("keyword_for_search", data!!.getStringExtra("discountcampaign_item_name"))
                startActivityForResult(intent, 0)
                alertDialog.dismiss()
            }
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(mContext, R.color.pink))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { v ->
                ApplicationService.trackEvent(
                    "搶購已售完",
                    "關閉",
                    null,
                    null
                )
                alertDialog.dismiss()
            }
        } else if (resultCode == 18) {
            Logger.debug(
                logTag,
                "code_discount_campaign_item_not_found"
            )
            val alertDialog = AlertDialog.Builder(
                requireActivity()
            ).setTitle(null).setMessage("限量搶購活動已結束，推薦您相同商品")
                .setPositiveButton("前往", null)
                .setNegativeButton("關閉", null).setCancelable(false).create()
            alertDialog.show()
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.pink))
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { v ->
                ApplicationService.trackEvent(
                    "搶購已售完",
                    "前往相同商品",
                    null,
                    null
                )
                // The item id is copied from the result into a fresh Intent, defaulting to 0 when
                // the extra is missing.
                val intent = Intent()
                intent.putExtra(
                    IntentKeys.EXTRA_ITEM_ID,
                    data!!.getIntExtra(IntentKeys.EXTRA_ITEM_ID, 0)
                )
                val output = requireActivity()
                IntentUtils.intentToItemForResult(output, intent, "")
                alertDialog.dismiss()
            }
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, R.color.pink))
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { v ->
                ApplicationService.trackEvent(
                    "搶購已售完",
                    "關閉",
                    null,
                    null
                )
                alertDialog.dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * callbackManager is created here, before onCreateView's setupSharePopup, which dereferences
     * it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MyBaseAppCompatActivity.event = "pageview"
        MyBaseAppCompatActivity.setCurrentPage("dailycampaign")
        super.onCreate(savedInstanceState)

        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * The binding is inflated only the first time; the header and share popup are rebuilt on every
     * call. load runs each time the view is created. The result is observed with
     * viewLifecycleOwner, so observation ends with the view, and every delivered value goes
     * through bindResponse.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug(logTag, "on create view")
        if (binding == null) {
            Logger.error(logTag, "binding == null")
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_limited_time_sale_container, container, false)
        }

        setupHeader()
        setupSharePopup()

        viewModel = ViewModelProvider(this).get(PriteNexViewModel::class.java)
        viewModel?.load(requireContext())
        viewModel?.result?.observe(viewLifecycleOwner) { res ->
            bindResponse(res)
        }

        return if (binding != null) binding!!.root else null
    }

    override fun onDestroy() {
        super.onDestroy()

        Logger.debug(logTag, "onDestroy")
    }

    /**
     * Cancelling here stops the timer from writing to countdownView after the view is gone; the
     * binding itself is kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()

        Logger.debug(logTag, "onDestroyView")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Logger.error(logTag, "request : $requestCode")

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * A one-shot listener: it fires scrollCallback, applies the tab_type argument if there is one,
     * then removes itself. The tab is found by matching CommentDetails.content against tab_type,
     * falling back to 0. Example: contents ["a","b","c"] with tab_type "b" selects index 1.
     * Running after layout gives row 1's view holder a chance to exist so its pager can be moved.
     */
    private fun createGlobalLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (scrollCallback != null) {
                    scrollCallback?.onLayoutComplete()
                }
                if (arguments != null && arguments?.getString("tab_type") != null && response != null) {
                    // Select the tab requested by the arguments, falling back to the first one
                    var index = 0
                    for (i in response!!.items.indices) {
                        if ((response!!.items[i] as CommentDetails).content == arguments?.getString("tab_type")) {
                            index = i
                            break
                        }
                    }
                    binding?.tabsView!!.scrollTabs(index)
                    adapter?.setPriteNexPosition(index)
                    items.clear()
                    items.add(response!!.items[index])
                    items.add(response!!)
                    if (binding != null) {
                        adapter?.notifyItemChanged(0)
                        val vh = binding!!.recyclerView.findViewHolderForAdapterPosition(1)
                        if (vh?.itemView != null) {
                            val feedPager = vh.itemView.findViewById<ViewPager>(R.id.viewPager_2)
                            feedPager?.currentItem = index
                        }
                    }
                }

                // this here is the listener object, so only this listener is removed.
                binding!!.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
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

    companion object
}
