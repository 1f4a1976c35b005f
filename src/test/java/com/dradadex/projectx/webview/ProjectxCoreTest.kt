package com.dradadex.projectx.webview

import android.app.Activity
import android.content.Intent
import com.dradadex.projectx.CoreTestStart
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

    private fun action(url: String) = BaseWebViewInspectorImp(url).inspectAction

    @Test
    fun linksAreSortedByScheme() {
        assertEquals(WebViewInspectAction.DEEPLINK, action("shopapp://site/cart"))
        assertEquals(WebViewInspectAction.TEL, action("tel:0212345678?app=close"))
        assertEquals(WebViewInspectAction.SMS, action("sms:0912345678"))
        assertEquals(WebViewInspectAction.INTENT, action("intent://scan/#Intent;scheme=zxing;end"))
        assertEquals(WebViewInspectAction.MARKET, action("market://details?id=x"))
        assertEquals(WebViewInspectAction.OPEN_BROWSER, action("https://m.shop.example/a?open_browser=1"))
        assertEquals(WebViewInspectAction.OPEN_BROWSER, action("https://m.shop.example/a?open_broswer=1"))
        assertEquals(WebViewInspectAction.APP_CLOSE, action("https://m.shop.example/done?app=close"))
        assertEquals(WebViewInspectAction.FB_SHARER, action("https://www.facebook.com/sharer/sharer.php?u=x"))
        assertEquals(WebViewInspectAction.UNCONFIRMED, action("https://m.shop.example/page"))
        assertFalse(BaseWebViewInspectorImp("https://m.shop.example/page").isInspect())
    }

    @Test
    fun actionsOpenTheRightPlace() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        BaseWebViewInspectorImp("tel:0212345678").uriDoAction(activity)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, dial.action)
        assertEquals("tel:0212345678", dial.dataString)

        // An intent: link is opened only when some page can take it, and never with an explicit component.
        BaseWebViewInspectorImp("intent://scan/#Intent;scheme=zxing;component=a.b/.C;end").uriDoAction(activity)
        assertNull(shadowOf(activity).nextStartedActivity)

        BaseWebViewInspectorImp("https://m.shop.example/done?app=close").uriDoAction(activity)
        assertTrue(activity.isFinishing)
    }
}
