package kuo.android.app.page.favorite

import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.net.HttpCookie
import java.net.URI
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopState
import stubs.server.ShopStub

/** Test support for the tab pages (favourites, category, coupons): a member, a page in a plain host, its compose texts. */
object TabsTestSupport {
    fun start() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        ProjectXInitializedManager.xCookieManager?.cookieStore?.removeAll()
    }

    /** A member signed in as the login page leaves the shop module: the user_token and uid cookies. */
    fun signIn(email: String = "tabs@example.com"): ShopState.User {
        val user = ShopStub.state.register(email, "secret1", false, "uuid-tabs")
        val store = ProjectXInitializedManager.xCookieManager!!.cookieStore!!
        val uri = URI("https://localhost:18443/")
        store.add(uri, HttpCookie("user_token", ShopStub.state.openSession(user.id)).apply { path = "/"; version = 0 })
        store.add(uri, HttpCookie("uid", user.id.toString()).apply { path = "/"; version = 0 })
        return user
    }

    fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        frames()
        return fragment
    }

    /** Lets the main looper's clock run a few frames (compose recomposes and lays out on frames). */
    fun frames() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            frames()
            Thread.sleep(20)
        }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Compose lays out a change (say a paged list's rows arriving) on the view's next draw, and Robolectric's windows
     * never draw: the roots are measured and laid out here, before their semantics are read.
     */
    private fun nodes(fragment: Fragment) = roots(fragment.requireView()).flatMap {
        it.measureAndLayoutForTest()
        all(it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts the page's composables show. */
    fun texts(fragment: Fragment): List<String> = nodes(fragment).flatMap { it.texts() }

    /** Taps the composable that shows [text] (or its nearest clickable parent). */
    fun click(fragment: Fragment, text: String, nth: Int = 0) {
        var node: SemanticsNode? = nodes(fragment).filter { n -> n.texts().any { it.trimEnd('\uFFFD') == text } }[nth]
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Drags the composable that shows [text] 150 px to the left, as a finger would, and lets it go. */
    fun swipeLeft(fragment: Fragment, text: String) {
        val (view, node) = roots(fragment.requireView()).firstNotNullOf { root ->
            root.measureAndLayoutForTest()
            all(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text in it.texts() }?.let { (root as ViewRootForTest).view to it }
        }
        val (x, y) = node.boundsInRoot.center.let { it.x to it.y }
        val down = SystemClock.uptimeMillis()
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - 15f * minOf(step, 10), y, 0)
            view.dispatchTouchEvent(event.apply { source = InputDevice.SOURCE_TOUCHSCREEN })
            frames()
        }
    }
}
