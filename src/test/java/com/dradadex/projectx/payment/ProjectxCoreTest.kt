package com.dradadex.projectx.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import java.net.URLEncoder
import kuo.android.app.model.User
import kuo.android.app.utils.callback.CouponsCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.CoreRoutes
import stubs.server.ShopState
import stubs.server.ShopStub

/**
 * The payment page (PaymentWebViewFragment, here in the payment-success screen opened by its deeplink): the order
 * lookup its success tracking makes (GET /orders/tracking/{x_order_no}), whose failures stay silent, and the links it
 * hands to the deeplink handler instead of loading them.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCoreTest {

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    @Test
    fun successScreenKeepsItsDeeplink() {
        // The page address is already percent-encoded; the view model must hand the link on
        // unchanged, not decoded.
        val link = "shopapp://payment/success/https%3A%2F%2Flocalhost%3A18443%2Forder%2Fsuccess%2FX1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ExternalSuccessActivity::class.java).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(ExternalSuccessActivity::class.java, intent).setup().get()
        assertEquals(link, CoreTestStart.await(activity.aViewModel.deepLinkLiveData))
    }

    @Test
    fun trackingLookupFailsSilently() {
        val vm = PaymentViewModel()
        // An order the stub does not know gives null.
        assertNull(runBlocking { vm.getOrderInfoForTracking("NO-SUCH-ORDER") })
        // Waits at most 200 ms for a toast; none must have been posted.
        CoreTestStart.await(vm.toastLiveData, timeoutMs = 200)
        assertNull(vm.toastLiveData.value)
    }

    /**
     * Idles the main looper, then checks done, every 20 ms until timeoutMs passes; the last check
     * after the loop lets a result that came at the very end still count. Returns whether done was
     * met.
     */
    private fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun successScreen(pageUrl: String): ExternalSuccessActivity {
        val link = "shopapp://payment/success/" + URLEncoder.encode(pageUrl, "UTF-8")
        val intent = Intent(RuntimeEnvironment.getApplication(), ExternalSuccessActivity::class.java).setData(Uri.parse(link))
        return Robolectric.buildActivity(ExternalSuccessActivity::class.java, intent).setup().get()
    }

    @Test
    fun successPageSendsTheOrderTracking() {
        val app = RuntimeEnvironment.getApplication()
        val member = ShopStub.state.register("pay@example.com", "secret1", false, "uuid-pay")
        var signedIn: User? = null
        // Signs in through the host app's User.login so the payment screen's requests carry that
        // member's session; the callback sets signedIn.
        User.login(false, "pay@example.com", "secret1", app, object : CouponsCallback<Any> {
            override fun onLoginResult(user: User?) { signedIn = user }
        })
        assertTrue("signed in", waitFor { signedIn != null })
        val package1 = ShopStub.state.catalogue.commodities.first().packages.first()
        val line = ShopState.CartLine(ShopStub.state.catalogue.commodities.first().display_id, package1.id, 2)
        // Order X100 is added straight to the stub for the signed-in member, so the tracking
        // lookup can find it.
        ShopStub.state.orders += ShopState.Order("X100", member.id, listOf(line), package1.price * 2, "credit_card", "home",
            ShopState.stamp(System.currentTimeMillis()), "paid")

        val pageUrl = "${ShopStub.baseUrl}/order/success/X100"
        val activity = successScreen(pageUrl)
        // trackedOrders collects the order numbers the tracking endpoint was asked for.
        val tracked = ShopStub.state.part("core") { CoreRoutes.CoreState() }.trackedOrders
        assertTrue("tracking fetched", waitFor { "X100" in tracked })
        val webView = activity.findViewById<WebView>(R.id.paymentWebView)
        // The web view loads the decoded page address.
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.action_bar_navigation_icon_back_to_home), activity.aViewModel.backText.value)
    }

    @Test
    fun shopLinksGoToTheDeeplinkHandler() {
        // Each handed-on link is recorded with the openFrom value it came with.
        val opened = mutableListOf<Pair<String?, String?>>()
        DeeplinkHandler.registerDeeplinkHandler(object : DeeplinkHandler.Listener {
            override fun handleDeeplink(context: Context?, deeplink: String?, openFrom: String?) { opened += deeplink to openFrom }
            override fun openSecretDialog(context: Context?) {}
            override fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {}
            override fun openNotificationPage(context: Context?, allowOpenList: Boolean?, openFrom: String?) {}
            override fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?, attribution: String?, sourceSkuId: String?) {}
            override fun openSettingsPage(context: Context?, openFrom: String?) {}
            override fun openAiChatBot(context: Context?, openFrom: String?) {}
            override fun openHistoryPage(context: Context?, openFrom: String?) {}
            override fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {}
            override fun startCustomerService(info: OrdersInfo?) {}
            override fun onBackToHomeClicked(openFrom: String?) {}
        })
        try {
            // An item link with a #fragment whose ref is a_pay_item.
            val activity = successScreen("${ShopStub.baseUrl}/site/sku/10001#ref=a_pay_item&x=1")
            waitFor { opened.isNotEmpty() }
            // The item link is handed on with the ref from its #fragment, and the web view does not load it.
            assertEquals(listOf("${ShopStub.baseUrl}/site/sku/10001#ref=a_pay_item&x=1" to "a_pay_item"), opened)
            assertNull(shadowOf(activity.findViewById<WebView>(R.id.paymentWebView)).lastLoadedUrl)
        } finally {
            // The handler is held on DeeplinkHandler itself, so it is cleared even when an
            // assertion fails, keeping this listener out of later tests.
            DeeplinkHandler.deeplinkHandler = null
        }
    }
}
