package com.dradadex.projectx.checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopState
import stubs.server.ShopStub

/** Test support for the checkout tests: a signed-in member with a cart, the checkout page, waiting for the main looper. */
object CheckoutTestSupport {
    /** Starts the stand-in server and the shop module, and signs a new member in (the user_token cookie). */
    fun signIn(): ShopState.User {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        val user = ShopStub.state.register("amy@example.com", "secret1", false, "uuid-amy")
        val token = ShopStub.state.openSession(user.id)
        ProjectXInitializedManager.xCookieManager?.cookieStore?.add(
            URI("https://localhost:18443/"), HttpCookie("user_token", token).apply { path = "/"; version = 0 }
        )
        return user
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds or the time is up. */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Two pans in the member's cart, a saved address, and the hash key the cart's "checkout" gets. */
    fun cartAndHashKey(user: ShopState.User): String {
        ShopStub.state.cartOf("u:${user.id}").add(ShopState.CartLine("10001", "pk-10001-1", 2))
        return runBlocking {
            ApiRepository.postUserAddress(PostUserAddressModel(null, "王小明", "0912345678", "1", "106", "復興南路一段 1 號"))
            ApiRepository.postPreprocess(ShopCartPreprocessRequestParameter("buy123", "a_cart_checkout")).data!!.hashKey!!
        }
    }

    /** Opens the checkout page as the cart does (IntentUtils.intentToCheckout extras) and waits for its data. */
    fun openCheckout(hashKey: String): CheckOutActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckOutActivity::class.java)
            .putExtra("HASHKEY", hashKey).putExtra("ref", "a_cart_checkout")
        val activity = Robolectric.buildActivity(CheckOutActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.aViewModel.checkoutInfo.value != null && activity.aViewModel.userInfo.value != null })
        idle()
        return activity
    }

    fun pages(activity: CheckOutActivity): List<Fragment> =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments

    inline fun <reified T : Fragment> page(activity: CheckOutActivity): T? = pages(activity).filterIsInstance<T>().firstOrNull()

    /** Lays out a list that no window has measured yet, so its rows exist. */
    fun rowsOf(list: RecyclerView): RecyclerView {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }
}
