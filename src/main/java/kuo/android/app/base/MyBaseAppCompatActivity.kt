package kuo.android.app.base

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import kuo.android.app.model.User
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
        fun getDejavuRef(): String? = dejavuRef
    }

    /** Adapters whose images reload when the screen comes back. */
    interface ReloadListener {
        fun reloadImages()
    }

    val tracker = PageTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug(javaClass.simpleName, "onCreate")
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

    /** A fragment made the action bar transparent. */
    open fun onActionBarTransparent() {}

    /** The signed-in member changed (null: signed out). */
    open fun onUserUpdated(user: User?) {}

    companion object {
        /** The "ref" of the link or push that opened the app, until the next one. */
        private var dejavuRef: String? = null

        @JvmStatic
        fun setDejavuRef(ref: String?) {
            dejavuRef = ref
        }
    }
}
