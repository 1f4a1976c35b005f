package kuo.android.app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.R
import kuo.android.app.model.User
import kuo.android.app.utils.DeeplinkHandler2
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger

/**
 * Base of the app's activities: full-window mode, the page tracker (page, action and category of
 * the screen, and the "ref" the user came by, shared by all screens) and the hooks that screens
 * and their fragments override.
 */
open class MyBaseAppCompatActivity : AppCompatActivity() {

    /** What the analytics reports name this screen by; screens set page/action/category. */
    class PageTracker {
        var page: String = ""
            private set
        var action: String = ""
            private set
        var category: String = ""
            private set

        fun setPage(page: String) { this.page = page }
        fun setAction(action: String) { this.action = action }
        fun setCategory(category: String) { this.category = category }
        /** The report's label (the campaign overview's category, for one). */
        var label: String = ""
        fun getDejavuRef(): String? = dejavuRef

        /** A screen shown (the sign-in pages name theirs). */
        fun logScreen(name: String) {
            setPage(name)
            ApplicationService.trackEvent(name, "pageview", null, dejavuRef)
        }

        /** A user action on this screen. */
        fun logEvent(name: String) = ApplicationService.trackEvent(page.ifEmpty { name }, name, null, dejavuRef)
    }

    /** Adapters whose images reload when the screen comes back. */
    interface ReloadListener {
        fun reloadImages()
    }

    @JvmField
    val tracker = PageTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug(javaClass.simpleName, "onCreate")
        if (currentPage.isNotEmpty()) {
            tracker.setPage(currentPage)
            currentPage = ""
        }
    }

    /** Draws the screen over the status bar (splash, full-screen pages). */
    fun requestFullWindow() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Reports the tracker's page as viewed. */
    fun sendPageView() {
        val category = tracker.category.ifEmpty { tracker.page }
        ApplicationService.trackEvent(category, tracker.action.ifEmpty { "pageview" }, tracker.page, dejavuRef)
    }

    /** Hides the soft keyboard that [view] of [activity] opened. */
    fun hideKeyboard(activity: Activity, view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens an in-app link (shopapp:// or a shop web page) the way the app's link handler routes it. */
    fun openLink(link: String?) {
        if (!link.isNullOrEmpty()) DeeplinkHandler2().handleDeeplink(this, link, dejavuRef)
    }

    /** A campaign's app link opens as any in-app link. */
    fun openCampaignDetail(link: String?) = openLink(link)

    /** The opacity of the screen's action bar as its page scrolls (0 clear, 1 solid). */
    fun setHeaderAlpha(alpha: Float) {
        findViewById<View>(R.id.actionbar_base_layout)?.background?.mutate()?.alpha = (alpha * 255).toInt()
    }

    /** A list that reloads when the item page it opened returns (prices, stock may have changed). */
    interface Refreshable {
        fun refresh()
    }

    private var refreshable: Refreshable? = null

    fun setRefreshable(list: Refreshable) {
        refreshable = list
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        refreshable?.refresh()
    }

    /** A link to the sign-in page: the sign-in screen opens. */
    @Suppress("UNUSED_PARAMETER")
    fun showLoginFragment(link: String?) =
        startActivity(android.content.Intent(this, kuo.android.app.page.login.LoginActivity::class.java))

    /** A fragment made the action bar transparent. */
    open fun onActionBarTransparent() {}

    /** The signed-in member changed (null: signed out). */
    open fun onUserUpdated(user: User?) {}

    companion object {
        /** The "ref" of the link or push that opened the app, until the next one. */
        private var dejavuRef: String? = null

        /** The page the next screen's reports name (set before the screen starts). */
        @JvmStatic
        fun setCurrentPage(page: String) {
            currentPage = page
        }

        private var currentPage: String = ""

        /** The contract of the item a list opened last, for the item page's reports. */
        var contractId: Int = 0

        @JvmStatic
        fun saveContractId(id: Int) {
            contractId = id
        }

        /** A user action of a page without a tracker at hand (an adapter's tap). */
        @JvmStatic
        fun logEvent(name: String) = ApplicationService.trackEvent(currentPage.ifEmpty { name }, name, null, dejavuRef)

        @JvmStatic
        fun setDejavuRef(ref: String?) {
            dejavuRef = ref
        }

        // ---- what the next page's report carries (special, new-user and daily-deal pages set it) ----
        /** The "ref" of the next report (the value setDejavuRef sets). */
        var ref: String?
            get() = dejavuRef
            set(value) { dejavuRef = value }

        /** The page the next report names (the value setCurrentPage sets). */
        var page: String
            get() = currentPage
            set(value) { currentPage = value }

        /** The report's event ("pageview"). */
        @JvmStatic var event: String = ""

        /** The event, list alias and search keyword a special page reports its taps with. */
        @JvmStatic var eventName: String = ""
        @JvmStatic var alias: String = ""
        @JvmStatic var searchKeyword: String = ""
    }
}
