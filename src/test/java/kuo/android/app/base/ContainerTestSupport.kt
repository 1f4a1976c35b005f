package kuo.android.app.base

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.dradadex.projectx.R
import java.net.HttpCookie
import java.net.URI
import kuo.android.app.model.GeneralConfig
import kuo.android.app.model.User
import kuo.android.app.page.main.MainActivityNew
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopState
import stubs.server.ShopStub

/** Test support for the fragment container's pages: the stand-in, a signed-in member, a page in a plain host. */
object ContainerTestSupport {
    fun start() {
        ShopStub.start()
        ShopStub.reset()
    }

    /** A member with a session, signed in as the login page leaves the app (the user_token cookie). */
    fun signIn(email: String = "page@example.com"): ShopState.User {
        val user = ShopStub.state.register(email, "secret1", false, "")
        ApiClient.getInstance(RuntimeEnvironment.getApplication()).cookieStore
            .add(URI(ShopStub.baseUrl), HttpCookie("user_token", ShopStub.state.openSession(user.id)).apply { path = "/"; version = 0 })
        return user
    }

    /**
     * Signs the app out (User.logout) and waits for the server's answer: its cookies, landing after a later sign-in,
     * would sign that member out again.
     */
    fun signOut() {
        val client = ApiClient.getInstance(RuntimeEnvironment.getApplication())
        client.removeCookie("uid")
        User.logout()
        waitFor("the sign-out's answer") { client.getCookie("uid") != null }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            idle()
            Thread.sleep(20)
        }
        idle()
    }

    /** The general settings (push channels) as the splash loads them: a blocking fetch off the main thread. */
    fun loadGeneralConfig() {
        val loader = Thread { GeneralConfig.loadInstance(RuntimeEnvironment.getApplication()) }.apply { start() }
        waitFor("init_api/general") { !loader.isAlive }
    }

    /** The next activity the app started of this class (those started before it are passed over). */
    fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("${cls.simpleName} started") {
            intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        return intent!!
    }

    /** The page a link opens as the program opens it: the main screen gets the link and starts the fragment container. */
    fun <F : Fragment> openByLink(link: String): F {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivityNew::class.java, Intent(app, MainActivityNew::class.java).setData(Uri.parse(link))).setup()
        val container = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, started(MyBaseFragmentContainerActivity::class.java)).setup().get()
        @Suppress("UNCHECKED_CAST")
        return container.supportFragmentManager.findFragmentById(R.id.fragment_activity_container) as F
    }

    /** The page in a plain host activity (the container's own layout slot is android.R.id.content here). */
    fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(MyBaseAppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /** Lays out a list that no window has measured yet, so its rows exist. */
    fun rowsOf(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }
}
