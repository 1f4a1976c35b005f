/*
 * Exercises deeplinks at two levels. DeeplinkParse is checked directly: which page predicate each
 * app-scheme or web URL satisfies, and how shop-domain web URLs convert into app links. The
 * routing tests start ShopStub and CoreTestStart and build an ExternalSuccessActivity as the
 * calling screen. Each then passes a link to DeeplinkHandler.goHandleDeeplink and reads the intent
 * that Robolectric recorded as started. The last test resolves a payment-return link through the
 * package manager and checks which page its WebView loads.
 */
package com.dradadex.projectx.deeplink

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.deeplink.DeeplinkParse
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import com.dradadex.projectx.payment.ExternalSuccessActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.utils.DeeplinkHandler
import java.net.URLEncoder
import kuo.android.app.page.InitActivity
import kuo.android.app.utils.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopStub

/**
 * Deeplinks: DeeplinkHandler.goHandleDeeplink (the listener the app registers at start, through DeeplinkHandler2)
 * opens the page a link names; and the URL matching that routing rests on: web links on the shop's domain are read as
 * the app link they stand for, then the page is told by host and first path segment.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCoreTest {

    /**
     * Every case goes through Uri.parse, so the predicates see the scheme, host, path segments and
     * query as Android splits them.
     */
    private fun parse(url: String) = DeeplinkParse(Uri.parse(url))

    @Test
    fun appLinksByHostAndFirstSegment() {
        // Both an sku path under the site host and the deal host are item pages: one is picked by
        // the segment under site, the other by the host alone.
        assertTrue(parse("shopapp://site/sku/12345").isItem())
        assertTrue(parse("shopapp://deal/777").isItem())
        assertTrue(parse("shopapp://site/myfavorite").isMyFavorite())
        assertTrue(parse("shopapp://site/usercenter").isUserCenter())
        assertTrue(parse("shopapp://category/12").isHotCategory())
        // The url segment carries its target address percent-encoded as a single following
        // segment.
        assertTrue(parse("shopapp://site/url/https%3A%2F%2Fexample.org").isUrlOrSpecial())
        assertTrue(parse("shopapp://site/order/info/A1").isOrder())
        assertTrue(parse("shopapp://orders/pending/info/A1").isToOrder())
        assertTrue(parse("shopapp://cart").isToCart())
        assertTrue(parse("shopapp://site/search?q=tea").isToSearch())
        assertFalse(parse("shopapp://site/usercenter").isItem())
        // The orders host does not satisfy isOrder even for its list path; isOrder holds for
        // site/order/info, and the orders host's info path satisfies isToOrder instead.
        assertFalse(parse("shopapp://orders/all").isOrder())
    }

    @Test
    fun webLinksOnTheShopDomain() {
        val cart = parse("https://m.shop.example/site/cart?ref=a")
        // Conversion keeps the path and query and swaps the scheme and host for the app scheme, so
        // site/cart and ref=a come through unchanged.
        assertEquals("shopapp://site/cart?ref=a", cart.getConvertDeeplink().toString())
        assertTrue(cart.isToCart())
        assertTrue(parse("https://www.shop.example/deal/55").isItem())
        // Any other page on the shop's domain stays in the app's web view; other https sites leave the app.
        val other = parse("https://m.shop.example/about")
        assertTrue(other.isWebView())
        assertFalse(other.isOutside())
        assertTrue(parse("https://news.example.org/a").isOutside())
        // Only https links to foreign hosts count as outside; the same foreign URL over http does
        // not.
        assertFalse(parse("http://news.example.org/a").isOutside())
        // A host that only ends in the same letters as the shop's domain does not get the web
        // view, so the match is not a plain string suffix.
        assertFalse(parse("https://notshop.example/a").isWebView())
    }

    @Test
    fun linksOpenThePagesTheyName() {
        ShopStub.start()
        ShopStub.reset()
        // ShopStub is started and reset before CoreTestStart.start, so the app starts against
        // freshly reset ShopStub state.
        CoreTestStart.start()
        val screen = Robolectric.buildActivity(ExternalSuccessActivity::class.java).setup().get()
        val started = shadowOf(screen)

        // The third argument is the ref, which reaches the item page as its ref extra.
        DeeplinkHandler.goHandleDeeplink(screen, "shopapp://site/sku/10001", "a_test_item")
        // nextStartedActivity pops the oldest recorded start, so each check reads the intent from
        // the call just made.
        val item = started.nextStartedActivity
        assertEquals(ItemActivity::class.java.name, item.component?.className)
        assertEquals("10001", item.getStringExtra(IntentKeys.SKU_ID))
        assertEquals("a_test_item", item.getStringExtra("ref"))

        // A web link on the shop's domain opens the same page, with the ref of its #fragment.
        DeeplinkHandler.goHandleDeeplink(screen, "https://m.shop.example/site/sku/10002#ref=a_web", null)
        // With a null ref argument, the ref comes from the ref pair in the link's fragment.
        val webItem = started.nextStartedActivity
        assertEquals(ItemActivity::class.java.name, webItem.component?.className)
        assertEquals("10002", webItem.getStringExtra(IntentKeys.SKU_ID))
        assertEquals("a_web", webItem.getStringExtra("ref"))

        DeeplinkHandler.goHandleDeeplink(screen, "shopapp://site/search?q=tea", "a_test_search")
        // Search is started for a result, so its intent lands in the for-result queue with request
        // code 620 rather than in nextStartedActivity.
        val search = started.nextStartedActivityForResult
        assertEquals(XProjSearchActivity::class.java.name, search.intent.component?.className)
        assertEquals(620, search.requestCode)
    }

    @Test
    fun hotCategoryLinkOpensItsCategory() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        val screen = Robolectric.buildActivity(ExternalSuccessActivity::class.java).setup().get()
        DeeplinkHandler.goHandleDeeplink(screen, "shopapp://site/hotcategory/c-kitchen", "a_test_category")
        // The category page is also started for a result (code 502); the last path segment becomes
        // its id extra.
        val category = shadowOf(screen).nextStartedActivityForResult
        assertEquals(502, category.requestCode)
        assertEquals("c-kitchen", category.intent.getStringExtra("id"))
    }

    @Test
    fun paymentReturnLinkOpensTheSuccessPage() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        val app = RuntimeEnvironment.getApplication()
        val page = "${ShopStub.baseUrl}/order/success/X1"
        // The success page URL is percent-encoded into a single path segment, so its own slashes
        // do not split the link's path.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://payment/success/" + URLEncoder.encode(page, "UTF-8")))
        // The system opens the activity the manifest gives the link; other shopapp links still open the launcher.
        val opened = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(ExternalSuccessActivity::class.java.name, opened)
        assertEquals(InitActivity::class.java.name, app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://site/cart")), 0)!!.activityInfo.name)
        // setClassName makes the link explicit for the resolved activity before the activity is
        // built from it.
        val screen = Robolectric.buildActivity(ExternalSuccessActivity::class.java, link.setClassName(app, opened)).setup().get()
        // await waits until backText is non-empty; it must then be the back-to-home label, and the
        // WebView's last loaded URL must be the decoded success page.
        assertEquals(app.getString(R.string.action_bar_navigation_icon_back_to_home), CoreTestStart.await(screen.aViewModel.backText) { it.isNotEmpty() })
        assertEquals(page, shadowOf(screen.findViewById<WebView>(R.id.paymentWebView)).lastLoadedUrl)
    }
}
