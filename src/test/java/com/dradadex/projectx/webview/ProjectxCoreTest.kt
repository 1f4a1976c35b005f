/*
 * Checks how the web view layer classifies the links a page tries to open, and how it handles
 * them. BaseWebViewInspectorImp turns a URL into a WebViewInspectAction, and uriDoAction carries
 * that action out on an Activity. BaseWebViewClient, which XWebView installs on itself, uses the
 * same result in shouldOverrideUrlLoading to decide whether the app or the web view takes a link.
 * XWebView's loadUrl also rewrites page addresses and adds a header. Deeplinks reach the host
 * through the listener registered with DeeplinkHandler, so webViewRoutesLinks registers a
 * recording one before it builds the view.
 */
package com.dradadex.projectx.webview

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.net.Uri
import android.webkit.PermissionRequest
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What a web view does with a link it is asked to open (BaseWebViewInspectorImp, used by BaseWebViewClient).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCoreTest {

    @Before
    fun setUp() = CoreTestStart.start()

    /**
     * Builds a fresh inspector for each URL, so every assertion classifies its link from scratch.
     */
    private fun action(url: String) = BaseWebViewInspectorImp(url).inspectAction

    @Test
    fun linksAreSortedByScheme() {
        assertEquals(WebViewInspectAction.DEEPLINK, action("shopapp://site/cart"))
        // The scheme decides before the query: a tel: link that carries app=close still counts as
        // TEL.
        assertEquals(WebViewInspectAction.TEL, action("tel:0212345678?app=close"))
        assertEquals(WebViewInspectAction.SMS, action("sms:0912345678"))
        assertEquals(WebViewInspectAction.INTENT, action("intent://scan/#Intent;scheme=zxing;end"))
        assertEquals(WebViewInspectAction.MARKET, action("market://details?id=x"))
        assertEquals(WebViewInspectAction.OPEN_BROWSER, action("https://m.shop.example/a?open_browser=1"))
        // The parameter spelled open_broswer is asserted to open the browser, just as open_browser
        // does.
        assertEquals(WebViewInspectAction.OPEN_BROWSER, action("https://m.shop.example/a?open_broswer=1"))
        assertEquals(WebViewInspectAction.APP_CLOSE, action("https://m.shop.example/done?app=close"))
        assertEquals(WebViewInspectAction.FB_SHARER, action("https://www.facebook.com/sharer/sharer.php?u=x"))
        // A plain https page with none of the recognised parameters or hosts stays UNCONFIRMED,
        // and the next line checks that such a link is not inspected.
        assertEquals(WebViewInspectAction.UNCONFIRMED, action("https://m.shop.example/page"))
        assertFalse(BaseWebViewInspectorImp("https://m.shop.example/page").isInspect())
    }

    @Test
    fun actionsOpenTheRightPlace() {
        // A set-up Activity lets its shadow record started intents and report isFinishing after
        // finish is called.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        BaseWebViewInspectorImp("tel:0212345678").uriDoAction(activity)
        // nextStartedActivity pops the oldest recorded intent, so each check uses up the start it
        // made, and a later null means nothing new was started.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:0212345678", dial.dataString)

        // An intent: link is opened only when some page can take it, and never with an explicit component.
        BaseWebViewInspectorImp("intent://scan/#Intent;scheme=zxing;component=a.b/.C;end").uriDoAction(activity)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The app=close action is carried out by finishing the activity, not by starting one.
        BaseWebViewInspectorImp("https://m.shop.example/done?app=close").uriDoAction(activity)
        assertTrue(activity.isFinishing)
    }

    /** The host app's deeplink router, as the Application registers it; records what it is asked to open. */
    private class RecordingRouter : DeeplinkHandler.Listener {
        /**
         * Holds each deeplink passed to handleDeeplink, in order; every other listener method does
         * nothing.
         */
        val opened = mutableListOf<String?>()
        override fun openSecretDialog(context: Context?) = Unit
        override fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom: String?) = Unit
        override fun openNotificationPage(context: Context?, allowOpenList: Boolean?, openFrom: String?) = Unit
        override fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?, attribution: String?, sourceSkuId: String?) = Unit
        override fun openSettingsPage(context: Context?, openFrom: String?) = Unit
        override fun openAiChatBot(context: Context?, openFrom: String?) = Unit
        override fun openHistoryPage(context: Context?, openFrom: String?) = Unit
        override fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom: String?) = Unit
        override fun handleDeeplink(context: Context?, deeplink: String?, openFrom: String?) { opened += deeplink }
        override fun startCustomerService(info: OrdersInfo?) = Unit
        override fun onBackToHomeClicked(openFrom: String?) = Unit
    }

    @Test
    fun webViewRoutesLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = RecordingRouter()
        DeeplinkHandler.registerDeeplinkHandler(router)
        val webView = XWebView(activity)
        // The client is the one XWebView installed on itself, cast so that its
        // shouldOverrideUrlLoading can be called directly.
        val client = shadowOf(webView).webViewClient as BaseWebViewClient

        // true means the app handled the link and the web view must not load it; here an activity
        // for the sms: address is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "sms:0912345678"))
        assertEquals("sms:0912345678", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(client.shouldOverrideUrlLoading(webView, "shopapp://site/cart"))
        // A deeplink is handed to the registered router instead of starting an activity.
        assertEquals(listOf<String?>("shopapp://site/cart"), router.opened)
        // false leaves an ordinary page for the web view to load itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.shop.example/page"))

        // Pages load over https with the app's header.
        webView.loadUrl("http://m.shop.example/page")
        assertEquals("https://m.shop.example/page", shadowOf(webView).lastLoadedUrl)
        assertEquals("android", shadowOf(webView).lastAdditionalHttpHeaders["kuo-app"])
    }

    @Test
    fun aReturnAddressInThePageAddressIsKeptAsItIs() {
        val webView = XWebView(Robolectric.buildActivity(Activity::class.java).setup().get())
        webView.loadUrl("http://m.shop.example/pay?return=http://m.shop.example/done")
        // Only the page's own scheme is upgraded to https; the http address inside the return
        // parameter is left as it is.
        assertEquals("https://m.shop.example/pay?return=http://m.shop.example/done", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun aPageAskingForTheMicrophoneOnlyIsAnswered() {
        var denied = false
        // The page asks for RESOURCE_AUDIO_CAPTURE alone; the anonymous request records whether
        // deny is called, and the assertion expects it to be.
        BaseWebChromeClient(Robolectric.buildActivity(Activity::class.java).setup().get()).onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://m.shop.example")
            override fun getResources() = arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>?) = Unit
            override fun deny() { denied = true }
        })
        assertTrue(denied)
    }
}
