package kuo.android.app.page.coupon

import android.app.AlertDialog
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.model.AppConfig
import kuo.android.app.model.Coupon2
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ShopStub

/** The coupon tab of the main screen: its coupons (with a sign-in event's and the partner gift coupons), copying a code, the rules, claiming when signed out. */
@RunWith(RobolectricTestRunner::class)
class CouponTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ContainerTestSupport.start()

    private fun openTab(): Pair<ActivityController<MainActivityNew>, MyCouponListFragment> {
        ContainerTestSupport.loadGeneralConfig()
        val intent = Intent(app, MainActivityNew::class.java).setData(Uri.parse("shopapp://site/mycoupons"))
        val main = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup()
        lateinit var page: MyCouponListFragment
        waitFor("the coupon tab") {
            (main.get().supportFragmentManager.findFragmentById(R.id.main_actionbar_params) as? MyCouponListFragment)?.also { page = it } != null
        }
        return main to page
    }

    /** The coupon rows, once [count] of them are there. */
    private fun coupons(page: MyCouponListFragment, count: Int): RecyclerView {
        var rows: RecyclerView? = null
        waitFor("$count coupons") { rows = rowsOf(page.list).findViewById(R.id.couponList); rows?.adapter?.itemCount == count }
        return rowsOf(rows!!)
    }

    private fun tap(rows: RecyclerView, position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.couponContainer).performClick()

    @Test
    fun listsTheMembersCouponsWithTheSignInEventsOnceAndCopiesACode() {
        ShopStub.settings.loginActivity = "general_login"
        val user = ContainerTestSupport.signIn()
        PreferenceStore(app).putString("userId", user.id.toString())
        val (main, page) = openTab()
        // the two sign-up coupons and the sign-in event's, then the two partner gift coupons
        coupons(page, 5)
        // the tab is built again on return, and asks for the event again: its coupon is given once
        main.pause().resume()
        val rows = coupons(page, 5)
        val serial = ShopStub.state.usableCoupons(user.id).single { it.coupon.id == "cp-login" }.serial
        tap(rows, 2)
        ContainerTestSupport.idle()
        assertEquals(serial, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals("優惠券序號${serial}已複製", ShadowToast.getTextOfLatestToast())
        // the partner's serial is copied from its row; the other's serial is a link, opened in the app's web page
        val (gift, link) = ShopStub.state.catalogue.json.getAsJsonObject("external_coupons").getAsJsonArray("coupons").map { it.asJsonObject }
        assertEquals(gift.get("title").asString, rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.giftTitle).text.toString())
        tap(rows, 3)
        assertEquals(gift.get("serial").asString, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        rows.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.serialNumber).performClick()
        assertEquals(link.get("serial").asString, shadowOf(main.get()).nextStartedActivity.getStringExtra(IntentKeys.URL))
    }

    @Test
    fun couponOverlayListsTheSortedCouponsItsSummaryCounts() {
        // the stand-in's own event (no sign-in event): an earlier case's settings may still be loaded
        AppConfig.invalidate()
        ContainerTestSupport.loadGeneralConfig()
        ContainerTestSupport.signIn()
        val overlay = Robolectric.buildActivity(MyCouponListActivity::class.java).setup().get()
        val list = overlay.findViewById<RecyclerView>(R.id.couponListView)
        waitFor("the coupon overlay's list") { list.adapter != null }
        val adapter = list.adapter as CouponAdapter2
        val shown = (0 until adapter.itemCount).map { adapter.getItem(it) }.filterIsInstance<Coupon2>()
        // the member's sign-up coupons and the public ones, by end date, as many as the summary says
        assertEquals("你獲得了${shown.size}張優惠折價券", overlay.findViewById<TextView>(R.id.summaryText).text.toString())
        assertEquals(shown.sortedBy { it.endDate.substring(0, 10) }, shown)
    }

    @Test
    fun rulesButtonShowsTheRules() {
        val (_, page) = openTab()
        rowsOf(page.list).findViewById<android.view.View>(R.id.ruleButton).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.ruleText), (shadowOf(dialog).view as TextView).text.toString())
    }

    @Test
    fun claimingWhenSignedOutOpensTheSignIn() {
        val (main, page) = openTab()
        // signed out, both catalogue coupons are public and ask for a sign-in
        val rows = coupons(page, 2)
        assertEquals("100元", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.couponValue).text.toString())
        tap(rows, 0)
        val started = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, started.intent.component!!.className)
        assertEquals(0, started.requestCode)
    }
}
