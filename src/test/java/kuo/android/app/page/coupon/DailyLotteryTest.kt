package kuo.android.app.page.coupon

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.layer.Layer
import com.android.volley.RequestQueue
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import kuo.android.app.base.ContainerTestSupport.idle
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.model.DailyCoupons
import kuo.android.app.model.GeneralConfig
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ShopStub

/** The daily lottery (shopapp://site/coupon) against the stand-in: the draw, its result, the products, the share row. */
@RunWith(RobolectricTestRunner::class)
class DailyLotteryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val member by lazy { signIn() }

    @Before
    fun setUp() {
        start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "lottery-device")
        member
    }

    /** The lottery link from the main screen: the container with the lottery page, its products listed. */
    private fun openLottery(): MyBaseFragmentContainerActivity {
        val intent = Intent(app, MainActivityNew::class.java).setData(Uri.parse("shopapp://site/coupon"))
        val main = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup().get()
        var next: Intent? = null
        waitFor("the lottery page to be started") { next = shadowOf(app).nextStartedActivity; next != null }
        val page = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, next).setup().get()
        waitFor("the products") { (list(page).adapter?.itemCount ?: 0) > 4 }
        assertFalse(main.isFinishing)
        return page
    }

    private fun list(page: MyBaseFragmentContainerActivity) = page.findViewById<RecyclerView>(R.id.couponShareList)

    private fun row(page: MyBaseFragmentContainerActivity, position: Int): View =
        rowsOf(list(page)).findViewHolderForAdapterPosition(position)!!.itemView

    private fun dailyCoupons() = ShopStub.state.coupons[member.id].orEmpty().filter { it.coupon.type == "daily" }

    /**
     * Taps the play animation; once the result animation has loaded, it ends and the draw is asked. Robolectric never
     * makes the Lottie drawable visible, so the animation doesn't run: it is ended as an interrupted one (Lottie calls
     * the listeners' cancel, then end).
     */
    private fun play(page: MyBaseFragmentContainerActivity) {
        row(page, 1).findViewById<View>(R.id.loadingAnimation).performClick()
        val result = row(page, 1).findViewById<LottieAnimationView>(R.id.emptyAnimation)
        waitFor("the result animation") { result.composition != null }
        result.cancelAnimation()
    }

    @Test
    fun dailyLotteryPlaysAndShowsItsResult() {
        val page = openLottery()
        // the play area draws the stand-in's placeholder shape, and so does the result animation
        val loop = row(page, 1).findViewById<LottieAnimationView>(R.id.loadingAnimation)
        waitFor("the play animation") { loop.composition != null }
        assertEquals(Layer.LayerType.SHAPE, loop.composition!!.layers.single().layerType)
        play(page)
        assertEquals(Layer.LayerType.SHAPE, row(page, 1).findViewById<LottieAnimationView>(R.id.emptyAnimation).composition!!.layers.single().layerType)
        waitFor("the coupon drawn") { dailyCoupons().size == 1 }
        val card = row(page, 1)
        waitFor("the result card") { card.findViewById<TextView>(R.id.messageText).text.isNotEmpty() }
        assertEquals(dailyCoupons()[0].coupon.title, card.findViewById<TextView>(R.id.messageText).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.couponResultLayout).visibility)
        // once drawn, the page opened again shows the result and takes no second tap; the share row shows
        val again = openLottery()
        assertFalse(row(again, 1).findViewById<View>(R.id.loadingAnimation).hasOnClickListeners())
        assertEquals(View.VISIBLE, row(again, 2).visibility)
        // each share button shows its art and its word
        for ((id, word) in listOf(R.id.facebookButton to "Facebook", R.id.messengerButton to "Messenger", R.id.lineButton to "LINE")) {
            val button = row(again, 2).findViewById<ImageView>(id)
            assertTrue(button.width > 0 && button.drawable.bounds.width() == button.width)
            assertEquals(word, ((button.parent as ViewGroup).getChildAt(1) as TextView).text.toString())
        }
    }

    @Test
    fun theServerRefusesASecondDrawTheSameDay() {
        play(openLottery())
        waitFor("the coupon drawn") { DailyCoupons.hasPlayed() }
        // the app's own record gone (data cleared), the same device and member try again
        ApplicationService.getPreferences().edit().clear().commit()
        play(openLottery())
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "領取失敗" }
        assertTrue(ShadowToast.showedToast("今天已經抽過了，明天再來"))
        assertEquals(1, dailyCoupons().size)
    }

    @Test
    fun playedPageStandsWhenItsResultAnimationCannotBeHad() {
        play(openLottery())
        waitFor("the coupon drawn") { DailyCoupons.hasPlayed() }
        // the result animation's address now answers 404
        val gone = "${ShopStub.baseUrl}/lottie-gone.json"
        val urls = GeneralConfig.getInstance().couponSettings.animationUrls!!
        val resultUrl = urls.resultUrl
        urls.resultUrl = gone
        try {
            val again = openLottery()
            row(again, 1)
            var failed = false
            LottieCompositionFactory.fromUrl(app, gone).addFailureListener { failed = true }
            waitFor("the result animation's failure") { failed }
            assertNull(row(again, 1).findViewById<LottieAnimationView>(R.id.emptyAnimation).composition)
        } finally {
            urls.resultUrl = resultUrl
        }
    }

    @Test
    fun productsAreListedOnceWhenThePageIsBuiltAgain() {
        val page = openLottery()
        val count = list(page).adapter!!.itemCount
        var searched = false
        ApiClient.getInstance(app).requestQueue.addRequestEventListener { request, event ->
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && "/item_api/search/" in request.url) searched = true
        }
        // the page's view destroyed and built again, as on a return from the back stack
        val fragment = page.supportFragmentManager.findFragmentById(R.id.fragment_activity_container)!!
        page.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        page.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        waitFor("the products again") { searched }
        assertEquals(count, list(page).adapter!!.itemCount)
    }

    @Test
    fun productTapOpensTheItemPage() {
        val page = openLottery()
        // the row's rating is the commodity's (the server's new_display_user_rating), not NaN
        assertEquals("4.9", row(page, 4).findViewById<TextView>(R.id.ratingValue).text.toString())
        row(page, 4).performClick()
        val item = shadowOf(page).nextStartedActivity
        assertEquals(ItemActivity::class.java.name, item.component!!.className)
        assertEquals("10010", item.extras!!.get(IntentKeys.SKU_ID).toString())
    }

    @Test
    fun shareRowSharesTheResult() {
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        val page = openLottery()
        play(page)
        waitFor("the share row") { row(page, 2).findViewById<View>(R.id.facebookButton).hasOnClickListeners() }
        row(page, 2).findViewById<View>(R.id.facebookButton).performClick()
        // Facebook's share dialog (the SDK's own page: the app is not installed here)
        assertTrue(shadowOf(page).nextStartedActivity.component!!.className.startsWith("com.facebook."))
        row(page, 2).findViewById<View>(R.id.lineButton).performClick()
        idle()
        assertEquals("尚未安裝此應用程式", ShadowToast.getTextOfLatestToast())
    }
}
