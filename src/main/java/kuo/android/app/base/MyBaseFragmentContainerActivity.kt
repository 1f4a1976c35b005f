/*
 * Shows one page fragment in a single container, picked by the launching intent's "fragmentType"
 * string, which is compared with string resources. onCreate reads that type, sets the tracker page
 * label and captures the dejavu ref, then openFragmentByType builds the fragment with arguments
 * copied from intent extras and calls replaceFragment. Several pages are gated on login: without
 * it they launch LoginActivity for a result with a request code, and onActivityResult either shows
 * the page or closes. With no type, the intent goes to DeeplinkHandler2 and returnToMain is set.
 * finish() then opens the main screen, sets results and restores the tracker page.
 */
package kuo.android.app.base

import app.newuser.SpecialFragment
import app.newuser.FirstBuyFragment
import app.newuser.NewUserFragment

import app.notification.NotificationFragment
import app.notification.NotificationCenterFragment

import app.campaign.CampaignFragment
import app.campaign.NotificationSettingsFragment

import app.special.SpecialsFragment

import app.points.redeem.CoinBalanceFragment
import app.points.redeem.RedeemDetailFragment

import app.page.password.ChangePasswordFragment

import app.ranking.RankingListFragment

import app.livestream.LiveStreamFragment

import app.net.ApiClient

import app.history.BrowseHistoryFragment
import app.pritenex.DailyCampaignFragment

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.dradadex.projectx.order.OrderListMainFragment
import com.dradadex.projectx.user_dashboard.XUserDashBoardFragment
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.setResultParams

import kuo.android.app.model.User
import kuo.android.app.page.category.XHotCategoryFragment
import kuo.android.app.page.coupon.NewCouponShareFragment
import kuo.android.app.page.favorite.XMyFavoriteFragment
import kuo.android.app.page.index.IndexFragment
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.page.newsfeed.NewsFeedCommentBoardFragment
import kuo.android.app.page.newsfeed.NewsfeedFragment
import kuo.android.app.page.webview.WebviewFragment
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.callback.CouponsCallback

import com.dradadex.projectx.R
import kuo.android.app.utils.DeeplinkHandler2

/**
 * Hosts a single page fragment chosen by the "fragmentType" intent extra.
 */
open class MyBaseFragmentContainerActivity : MyBaseAppCompatActivity(), CouponsCallback<Any?> {
    /**
     * Holds the fragment this class last built for the container, or the order list after result
     * code 4. It is lateinit, so reading it before any branch assigns it throws.
     */
    private lateinit var currentFragment: Fragment
    /**
     * Arguments built for the current page. Some branches use a local bundle instead, and others
     * attach no arguments at all.
     */
    private lateinit var fragmentArgs: Bundle
    /**
     * Written only when result code 99 arrives. It is read from this activity's own launching
     * intent, not from the result data, and defaults to true when the "dislike" extra is absent.
     */
    private var dislikeFlag = false
    /**
     * Set only when onCreate finds no fragment type. finish() then starts MainActivityNew before
     * closing this activity.
     */
    private var returnToMain = false // 需要返回到 main
    /**
     * The launching intent's "flag" extra, 0 when absent. finish() checks it for 111.
     */
    private var flagCode = 0
    private val logTag = MyBaseFragmentContainerActivity::class.java.simpleName
    /**
     * Null when the extra is missing, which sends onCreate to the deep-link path. The initial
     * empty value is overwritten in onCreate before anything reads it.
     */
    private var fragmentType: String? = ""// 要開哪一頁

    /**
     * Tracker page name for this screen. It stays empty when resolvePageLabel has no branch for
     * the type, and finish() and onActivityResult re-apply it.
     */
    private var pageLabel = ""
    /**
     * Tracker ref captured in onCreate, or empty when the tracker returns null. It is passed as
     * "ref" to the index, favorite, hot category and campaign pages and to the deep-link handler.
     */
    private var dejavuRef = ""

    /**
     * Branches are tested top to bottom against resource strings, and the first match wins. Each
     * page branch passes false to replaceFragment, so the back stack is cleared and the new
     * fragment replaces the container's contents. Each fragment is tagged with the same resource
     * string it matched, which onBackPressed relies on for the webview.
     */
    private fun openFragmentByType() {
        when (fragmentType) {
            getString(R.string.fragment_index) -> {
                // The full-window request is made before the fragment transaction, as in the other
                // full-window branches.
                requestFullWindow()
                currentFragment = IndexFragment()
                fragmentArgs = Bundle().apply {
                    // Absent extras are stored as null values in the bundle rather than being
                    // skipped.
                    putString(IntentKeys.INDEX_CATEGORY, intent.getStringExtra(IntentKeys.INDEX_CATEGORY))
                    putString("title", intent.getStringExtra("title"))
                    putString("ref", dejavuRef)
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_index), false)
            }
            getString(R.string.fragment_daily_campaign) -> {
                // Only this page sends its own pageview here, with the page "dailycampaign" and
                // the action "pageview", before the fragment is shown.
                tracker.setPage("dailycampaign")
                tracker.setAction("pageview")
                sendPageView()
                requestFullWindow()
                currentFragment = DailyCampaignFragment()
                // The fragment gets arguments only when "tab_type" is present. Otherwise its
                // arguments stay null.
                if (intent.getStringExtra("tab_type") != null) {
                    val args = Bundle().apply {
                        putString("tab_type", intent.getStringExtra("tab_type"))
                    }
                    currentFragment.arguments = args
                }
                replaceFragment(currentFragment, getString(R.string.fragment_daily_campaign), false)
            }
            getString(R.string.fragment_order) -> {
                // When logged in, no fragment is shown: the order screen is opened through
                // IntentUtils and this activity closes at once.
                if (ApiClient.getInstance(this).isLogin()) {
                    IntentUtils.intentToOrderForResult(this)
                    finish()
                } else {
                    val intent = Intent(
                        this,
                        LoginActivity::class.java
                    )
                    intent.putExtra("flag", Constants.flag_order_login)
                    // The same code is sent as the "flag" extra and used as the request code.
                    // onActivityResult compares both codes with it.
                    startActivityForResult(intent, Constants.flag_order_login)
                }
            }
            getString(R.string.fragment_webview) -> {
                currentFragment = WebviewFragment()
                fragmentArgs = Bundle().apply {
                    putString("popup", intent.getStringExtra("popup"))
                    putString("number", intent.getStringExtra("number"))
                    // The URL falls back to the LINK_URL extra when the URL extra is null, so
                    // either key can carry the address.
                    putString(IntentKeys.URL, intent.getStringExtra(IntentKeys.URL) ?: intent.getStringExtra(IntentKeys.LINK_URL))
                    putString(IntentKeys.TITLE, intent.getStringExtra(IntentKeys.TITLE))
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_webview), false)
            }
            getString(R.string.fragment_my_coupon) -> {
                currentFragment = kuo.android.app.page.coupon.MyCouponListFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_my_coupon), false)
            }
            getString(R.string.fragment_coupon_share) -> {
                // Without a login, the page is deferred: request code 112 returns to
                // onActivityResult, which shows NewCouponShareFragment only when the result code
                // is also 112.
                if (ApiClient.getInstance(this).isLogin()) {
                    currentFragment = NewCouponShareFragment()
                    replaceFragment(currentFragment, getString(R.string.fragment_coupon_share), false)
                } else {
                    val intent = Intent(
                        this,
                        LoginActivity::class.java
                    )
                    intent.putExtra("flag", 112)
                    startActivityForResult(intent, 112)
                }
            }
            getString(R.string.fragment_my_favorite) -> {
                currentFragment = XMyFavoriteFragment()
                fragmentArgs = Bundle().apply {
                    putString("ref", dejavuRef)
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_my_favorite), false)
            }
            getString(R.string.fragment_first_buy) -> {
                // This is the same login gate with code 106. A matching result shows
                // FirstBuyFragment, and any other result closes the activity.
                if (ApiClient.getInstance(this).isLogin()) {
                    currentFragment = FirstBuyFragment()
                    replaceFragment(currentFragment, getString(R.string.fragment_first_buy), false)
                } else {
                    val intent = Intent(
                        this,
                        LoginActivity::class.java
                    )
                    intent.putExtra("flag", 106)
                    startActivityForResult(intent, 106)
                }
            }
            getString(R.string.fragment_new_user_event) -> {
                // This is the same login gate with code 115, resolved in onActivityResult for
                // NewUserFragment.
                if (ApiClient.getInstance(this).isLogin()) {
                    currentFragment = NewUserFragment()
                    replaceFragment(currentFragment, getString(R.string.fragment_new_user_event), false)
                } else {
                    val intent = Intent(
                        this,
                        LoginActivity::class.java
                    )
                    intent.putExtra("flag", 115)
                    startActivityForResult(intent, 115)
                }
            }
            getString(R.string.fragment_special) -> {
                currentFragment = SpecialsFragment()
                fragmentArgs = Bundle().apply {
                    // Unlike the new-user gift branch, the event name comes from PATH_ID and the
                    // category from SUB_PATH_ID, while "ct" and "it" are copied under their own
                    // keys.
                    putString("event_name", intent.getStringExtra(IntentKeys.PATH_ID))
                    putString("ct", intent.getStringExtra("ct"))
                    putString("it", intent.getStringExtra("it"))
                    putString("categoryId", intent.getStringExtra(IntentKeys.SUB_PATH_ID))
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_special), false)
            }
            getString(R.string.fragment_new_user_gift) -> {
                // This branch uses a different fragment class from the special page, and it reads
                // the event name from the literal "event_name" extra.
                currentFragment = SpecialFragment()
                fragmentArgs = Bundle().apply {
                    putString("event_name", intent.getStringExtra("event_name"))
                    putString("ct", intent.getStringExtra("ct"))
                    putString("it", intent.getStringExtra("it"))
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_new_user_gift), false)
            }
            getString(R.string.fragment_hot_category) -> {
                requestFullWindow()
                currentFragment = XHotCategoryFragment()
                fragmentArgs = Bundle().apply {
                    putString("id", intent.getStringExtra("id"))
                    putString("ref", dejavuRef)
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_hot_category), false)
            }
            getString(R.string.fragment_reset_password) -> {
                currentFragment = ChangePasswordFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_reset_password), false)
            }
            getString(R.string.fragment_notification_center) -> {
                currentFragment = NotificationCenterFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_notification_center), false)
            }
            getString(R.string.fragment_browse_history) -> {
                requestFullWindow()
                currentFragment = BrowseHistoryFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_browse_history), false)
            }
            getString(R.string.fragment_user_dashboard) -> {
                currentFragment = XUserDashBoardFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_user_dashboard), false)
            }
            getString(R.string.fragment_collect_point) -> {
                currentFragment = CoinBalanceFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_collect_point), false)
            }
            getString(R.string.fragment_single_use_point_record) -> {
                currentFragment = RedeemDetailFragment()
                val args = Bundle().apply {
                    // A missing "position" extra becomes 0.
                    putInt("position", intent.getIntExtra("position", 0))
                }
                currentFragment.arguments = args
                replaceFragment(currentFragment, getString(R.string.fragment_single_use_point_record), false)
            }
            getString(R.string.fragment_preferential) -> {
                requestFullWindow()
                currentFragment = CampaignFragment()
                fragmentArgs = Bundle().apply {
                    putString("category_type", intent.getStringExtra(IntentKeys.CAMPAIGN_ID))
                    putString("ref", dejavuRef)
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_preferential), false)
            }
            getString(R.string.fragment_flash_sale) -> {
                requestFullWindow()
                // This reuses the daily campaign fragment with no arguments and without the
                // pageview call, under the flash-sale tag.
                currentFragment = DailyCampaignFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_flash_sale), false)
            }
            getString(R.string.fragment_new_notification_center) -> {
                currentFragment = NotificationFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_new_notification_center), false)
            }
            getString(R.string.fragment_notification_setting) -> {
                currentFragment = NotificationSettingsFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_notification_setting), false)
            }
            getString(R.string.fragment_news_feed) -> {
                currentFragment = NewsfeedFragment()
                fragmentArgs = Bundle().apply {
                    putString(IntentKeys.NEWS_FEED_ID, intent.getStringExtra(IntentKeys.NEWS_FEED_ID))
                }
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_news_feed), false)
            }
            getString(R.string.fragment_news_feed_comment_board) -> {
                currentFragment = NewsFeedCommentBoardFragment()
                // bundleOf keeps all five keys even when an extra is null, so the fragment sees a
                // null value rather than a missing key.
                fragmentArgs = bundleOf(
                    IntentKeys.COMMENT_BOARD_FEED_ID to intent.getStringExtra(IntentKeys.COMMENT_BOARD_FEED_ID),
                    IntentKeys.COMMENT_BOARD_POST_ID to intent.getStringExtra(IntentKeys.COMMENT_BOARD_POST_ID),
                    IntentKeys.COMMENT_BOARD_AUTHOR_ID to intent.getStringExtra(IntentKeys.COMMENT_BOARD_AUTHOR_ID),
                    IntentKeys.COMMENT_BOARD_TITLE to intent.getStringExtra(IntentKeys.COMMENT_BOARD_TITLE),
                    IntentKeys.COMMENT_BOARD_SOURCE to intent.getStringExtra(IntentKeys.COMMENT_BOARD_SOURCE),
                )
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_news_feed_comment_board), false)
            }
            getString(R.string.fragment_ranking_tabs_list) -> {
                requestFullWindow()
                currentFragment = RankingListFragment()
                // The intent's CATEGORY_ID extra is forwarded under the RANKING_TAB key.
                fragmentArgs = bundleOf(
                    IntentKeys.RANKING_TAB to intent.getStringExtra(IntentKeys.CATEGORY_ID) // the ranklists link's tab
                )
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_ranking_tabs_list), false)
            }
            getString(R.string.fragment_live_streaming_list) -> {
                currentFragment = LiveStreamFragment()
                // The live list's link opens a live room or a trailer (OPEN_LIVE / OPEN_TRAILER with
                // LIVE_ID); each missing boolean extra defaults to false.
                fragmentArgs = bundleOf(
                    IntentKeys.VIDEO_ID to intent.getStringExtra(IntentKeys.LIVE_ID),
                    IntentKeys.FROM_LIVE_LIST_LIVE to intent.getBooleanExtra(IntentKeys.OPEN_LIVE, false),
                    IntentKeys.FROM_LIVE_LIST_TRAILER to intent.getBooleanExtra(IntentKeys.OPEN_TRAILER, false),
                )
                currentFragment.arguments = fragmentArgs
                replaceFragment(currentFragment, getString(R.string.fragment_live_streaming_list), false)
            }
            else -> {
                // Any type that matches no branch closes the activity immediately. It still passes
                // through the overridden finish(), so results and main-screen handling apply.
                finish()
            }
        }
    }

    private fun setPageLabel(label: String) {
        pageLabel = label
    }

    /**
     * Runs in onCreate before super.onCreate, so the tracker already holds the page when the base
     * class starts. Types without a branch leave pageLabel at its current value, which is empty on
     * first run, and setPage is still called with it.
     */
    private fun resolvePageLabel() {
        when (fragmentType) {
            getString(R.string.fragment_index) -> {
                setPageLabel("items")
                val categoryGa = intent.getStringExtra(IntentKeys.INDEX_CATEGORY)
                // The tracker category is set only when the index category extra exists. Otherwise
                // any earlier category is left in place.
                if (categoryGa != null) {
                    tracker.setCategory(categoryGa)
                }
            }
            getString(R.string.fragment_daily_campaign) -> setPageLabel("dailycampaign")
            getString(R.string.fragment_order) -> setPageLabel("orders")
            getString(R.string.fragment_webview) -> setPageLabel("webview")
            getString(R.string.fragment_my_coupon) -> setPageLabel("coupons")
            getString(R.string.fragment_coupon_share) -> setPageLabel("dailylottery")
            getString(R.string.fragment_my_favorite) -> setPageLabel("favorite")
            getString(R.string.fragment_first_buy) -> setPageLabel("firstbuy")
            getString(R.string.fragment_special) -> {
                setPageLabel("special")
                // A missing event name sets the category to "", replacing any earlier value.
                val categoryGa = intent.getStringExtra(IntentKeys.PATH_ID) ?: ""
                tracker.setCategory(categoryGa)
            }
            getString(R.string.fragment_new_user_gift) -> {
                // This shares the "special" label with the special page and is told apart only by
                // the fixed category "newuserpresent".
                setPageLabel("special")
                tracker.setCategory("newuserpresent")
            }
            getString(R.string.fragment_hot_category) -> setPageLabel("category")
            getString(R.string.fragment_reset_password) -> setPageLabel("passwordEdit")
            // This type has a label here but no branch in openFragmentByType, so opening it
            // reaches that method's finish() path.
            getString(R.string.fragment_cs_center) -> setPageLabel("cscenter")
            getString(R.string.fragment_new_notification_center) -> setPageLabel("notification")
            getString(R.string.fragment_browse_history) -> setPageLabel("history")
            getString(R.string.fragment_user_dashboard) -> setPageLabel("usercenter")
            getString(R.string.fragment_preferential) -> setPageLabel("campaign")
            getString(R.string.fragment_collect_point) -> {
                setPageLabel("points")
            }
            getString(R.string.fragment_flash_sale) -> {
                setPageLabel("flashsalecampaign")
            }
            getString(R.string.fragment_notification_setting) -> setPageLabel("notificationsetting")
            getString(R.string.fragment_news_feed) -> {
                setPageLabel("newsfeed")
            }
            getString(R.string.fragment_news_feed_comment_board) -> {
                setPageLabel("feed")
            }
            getString(R.string.fragment_ranking_tabs_list) -> {
                setPageLabel("ranklists")
            }
            getString(R.string.fragment_live_streaming_list) -> {
                setPageLabel("liveList")
            }
        }
        // This runs for every type, including unmatched ones, so the tracker page is always reset
        // to pageLabel.
        tracker.setPage(pageLabel)
    }

    // ADD WITH BACK STACK
    fun replaceFragment(fragment: Fragment, tagName: String, addToBackStack: Boolean) {
        // With addToBackStack true, the fragment is added over the current one with enter and exit
        // animations for push and pop, and a back-stack entry is recorded. With false, the stack
        // is cleared and the container's contents are replaced. Every call in this class passes
        // false.
        Logger.debug(logTag, "fragment Transaction")
        val manager = supportFragmentManager
        if (addToBackStack) {
            manager.beginTransaction()
                .setCustomAnimations(
                    R.anim.page_enter,
                    R.anim.page_exit,
                    R.anim.page_enter,
                    R.anim.page_exit
                )
                .add(R.id.fragment_activity_container, fragment, tagName)
                .addToBackStack(null)
                .commit()
            // executePendingTransactions runs the commit immediately, so the fragment is attached
            // before this method returns.
            manager.executePendingTransactions()
        } else {
            // The pops are only queued here. They run, in order before the replace, when
            // executePendingTransactions is called below.
            clearBackStack()
            manager.beginTransaction()
                .replace(R.id.fragment_activity_container, fragment, tagName)
                .commitAllowingStateLoss()
            manager.executePendingTransactions()
        }
    }

    /**
     * User updates are ignored by this activity.
     */
    override fun onUserUpdated(user: User?) {}
    /**
     * Queues one pop for each entry present on entry. For example, three entries lead to three
     * popBackStack calls, and the entries are removed only when the manager next executes pending
     * work.
     */
    fun clearBackStack() {
        val mgr = supportFragmentManager
        // The range end is evaluated once before the loop, so popBackStack() is called as many
        // times as there were entries at entry, even if each call changes that count.
        for (i in 0 until mgr.backStackEntryCount) {
            mgr.popBackStack()
        }
    }

    /**
     * Overridden so that every exit path also runs this result and navigation logic: back presses,
     * unknown types, failed logins and order hand-offs. Results must be set before super.finish(),
     * because the result is delivered when the activity finishes.
     */
    override fun finish() {
        Logger.error(logTag, "finish")
        if (returnToMain) {
            // The tracker page is set to "main" before the main screen starts. It is then set back
            // to pageLabel a few lines later.
            tracker.setPage("main")
            startActivity(
                Intent(
                    this,
                    MainActivityNew::class.java
                )
            )
        }
        if (flagCode == 111) {
            // Result 111 is forwarded only when the activity was launched with the flag extra 111.
            setResult(111)
        }
        tracker.setPage(pageLabel)

        // For seven page types, code 401 is sent with a "ref" pair and a page-specific pair. For
        // example, the special page sends "special_back_to_main" with "a_special_backToPrevious",
        // and the index page pairs its key with the "items" value. Other types keep whatever
        // result was set earlier.
        when (fragmentType) {
            getString(R.string.fragment_special) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "special_back_to_main" to "a_special_backToPrevious"
            )
            getString(R.string.fragment_daily_campaign) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "dailycampaign_back_to_main" to "a_dailycampaign_backToPrevious"
            )
            getString(R.string.fragment_coupon_share) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "dailylottery_back_to_main" to "a_dailylottery_backToPrevious"
            )
            getString(R.string.fragment_new_notification_center) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "notification_back_to_main" to "a_notification_backToPrevious"
            )
            getString(R.string.fragment_preferential) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "campaign_back_to_main" to "a_campaign_backToPrevious"
            )
            getString(R.string.fragment_webview) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "webview_back_to_main" to "a_webview_backToPrevious"
            )
            getString(R.string.fragment_index) -> setResultParams(
                401,
                "ref" to "a_backToPrevious",
                "index_back_to_main" to "a_items_backToPrevious"
            )
        }
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are forwarded first to any campaign or specials fragment in the manager, through
        // the RootFragment type they are cast to. This happens before this activity's own
        // handling.
        for (f in supportFragmentManager.fragments) {
            if (f is CampaignFragment || f is SpecialsFragment) {
                (f as RootFragment).onActivityResult(requestCode, resultCode, data)
            }
        }
        // The tracker page is restored, since the screen that returned may have changed it.
        tracker.setPage(pageLabel)
        super.onActivityResult(requestCode, resultCode, data)
        Logger.error(logTag, " onActivityResult :$resultCode $pageLabel")
        when (resultCode) {
            99 -> {
                Logger.debug(logTag, "from fav")
                // Result code 99 is handled by reading "dislike" from this activity's launching
                // intent, which defaults to true.
                dislikeFlag = intent.getBooleanExtra("dislike", true)
            }
            4 -> {
                Logger.debug(logTag, "refresh order")
                // Result code 4 replaces the container with the order list under the order tag,
                // whatever the request code.
                currentFragment = OrderListMainFragment()
                replaceFragment(currentFragment, getString(R.string.fragment_order), false)
            }
        }
        // a login succeeded when request and result code both equal the login flag
        if (listOf(requestCode, resultCode, 112).toSet().size == 1) {
            Logger.debug(logTag, "flag_draw_coupon_login")
            currentFragment = NewCouponShareFragment()
            replaceFragment(currentFragment, getString(R.string.fragment_coupon_share), false)
        } else if (listOf(requestCode, resultCode, 106).toSet().size == 1) {
            Logger.debug(logTag, "flag_firstbuy_login")
            currentFragment = FirstBuyFragment()
            replaceFragment(currentFragment, getString(R.string.fragment_first_buy), false)
        } else if (listOf(requestCode, resultCode, 115).toSet().size == 1) {
            Logger.debug(logTag, "flag_new_user_event_login")
            currentFragment = NewUserFragment()
            replaceFragment(currentFragment, getString(R.string.fragment_new_user_event), false)
        } else if (listOf(requestCode, resultCode, Constants.flag_order_login).toSet().size == 1) {
            Logger.debug(logTag, "flag_order_login")
            // After a successful order login, the order screen is opened and this container
            // closes, as in the logged-in branch of openFragmentByType.
            IntentUtils.intentToOrderForResult(this)
            finish()
        } else if (requestCode == 106) {
            finish()
        } else if (requestCode == 115) {
            finish()
        } else if (requestCode == 112) {
            finish()
        } else if (requestCode == Constants.flag_order_login) {
            finish()
        }
    }

    override fun onBackPressed() {
        // A fragment tagged with the default-back string takes precedence and gets the standard
        // back behavior.
        if (supportFragmentManager.findFragmentByTag(getString(R.string.fragment_default_back)) != null) {
            super.onBackPressed()
        } else {
            if (supportFragmentManager.findFragmentByTag(getString(R.string.fragment_webview)) != null) {
                val f =
                    supportFragmentManager.findFragmentByTag(getString(R.string.fragment_webview))
                // The cast relies on the webview tag being given only to WebviewFragment in this
                // class. When canCloseOnBack returns false, the press is consumed and nothing else
                // happens here.
                if ((f as WebviewFragment).canCloseOnBack()) {
                    super.onBackPressed()
                }
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // callingActivity is null unless this activity was started for a result, so the log may
        // show null.
        val fromAct = callingActivity
        Logger.error(logTag, "onCreate from : ${fromAct?.className}")
        // The type is read before resolvePageLabel because that method branches on it.
        fragmentType = intent.getStringExtra("fragmentType")
        Logger.error(logTag, "fragmentType : $fragmentType")
        resolvePageLabel()
        Logger.error(logTag, "dejavu_ref : ${tracker.getDejavuRef()}")
        // The ref is captured before openFragmentByType, since several argument bundles and the
        // deep-link handler use it.
        dejavuRef = tracker.getDejavuRef() ?: ""
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        Logger.error(logTag, "onCreate")
        // The flag is read before any branch can call finish(), so finish() sees the launch value.
        flagCode = intent.getIntExtra("flag", 0)
        if (fragmentType != null) {
            openFragmentByType()
        } else {
            // returnToMain is set before the handler runs, so any later finish() opens
            // MainActivityNew.
            returnToMain = true
            DeeplinkHandler2().handleIntent(this, intent, dejavuRef)
        }
    }

    override fun onDestroy() {
        // Destruction is only logged here before the base class runs.
        Logger.error(logTag, "onDestroy")
        super.onDestroy()
    }
}
