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
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.runBlocking
import kuo.android.app.page.cart.CartActivity
import kuo.android.app.page.cart.CartFragmentPx
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopState
import stubs.server.ShopStub

/** Test support for the checkout tests: a signed-in member with a cart, the checkout page, waiting for the main looper. */
object CheckoutTestSupport {
    /**
     * Starts the stand-in server and the shop module, and signs a new member in (the user_token cookie, with the domain
     * java.net.CookieManager gives a server's cookie for a host without a dot).
     */
    fun signIn(): ShopState.User {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        val user = ShopStub.state.register("amy@example.com", "secret1", false, "uuid-amy")
        val token = ShopStub.state.openSession(user.id)
        ProjectXInitializedManager.xCookieManager?.cookieStore?.add(
            URI("https://localhost:18443/"), HttpCookie("user_token", token).apply { path = "/"; version = 0; domain = "localhost.local" }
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
    fun openCheckout(hashKey: String): CheckOutActivity = openCheckout(
        Intent(RuntimeEnvironment.getApplication(), CheckOutActivity::class.java).putExtra("HASHKEY", hashKey).putExtra("ref", "a_cart_checkout")
    )

    /** The member's cart, opened from a cart link as a page hands it to the deeplink handler; its 去結帳 opens the checkout page. */
    fun openCheckoutFromCart(): CheckOutActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DeeplinkHandler.goHandleDeeplink(host, Utils.getDeeplinkPrefix(host) + "site/cart", "a_test")
        var intent: Intent? = null
        assertTrue(waitFor { intent = shadowOf(host).nextStartedActivityForResult?.intent; intent != null })
        val cartActivity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        var cart: CartFragmentPx? = null
        assertTrue(waitFor {
            cart = cartActivity.supportFragmentManager.fragments.filterIsInstance<CartFragmentPx>().firstOrNull()
            cart?.fViewModel?.cartInfoLiveData?.value != null
        })
        cart!!._binding!!.checkoutBottom.goCheckoutTxt.performClick()
        assertTrue(waitFor {
            intent = generateSequence { shadowOf(cartActivity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == CheckOutActivity::class.java.name }?.intent
            intent != null
        })
        return openCheckout(intent!!)
    }

    fun openCheckout(intent: Intent): CheckOutActivity {
        val activity = Robolectric.buildActivity(CheckOutActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.aViewModel.checkoutInfo.value != null && activity.aViewModel.userInfo.value != null })
        idle()
        return activity
    }

    fun pages(activity: CheckOutActivity): List<Fragment> =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments

    inline fun <reified T : Fragment> page(activity: CheckOutActivity): T? = pages(activity).filterIsInstance<T>().firstOrNull()

    /** One measure and layout of a page, as a device's next frame would (Robolectric's windows don't run one by themselves). */
    fun layOut(view: View): View {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, 1920)
        return view
    }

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
