/*
 * Robolectric tests that sign a member in against the shop stub server, then check the vouchers
 * screen and its view model against the coupons the stub holds, and the order list's action bar
 * layout. Expected values come from ShopStub.state rather than fixed numbers, so the assertions
 * follow whatever the stub is seeded with. Screens are built with Robolectric and polled by idling
 * the main looper until the wanted views appear or fifteen seconds pass.
 */
package com.dradadex.projectx.vouchers

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.order.ProjectxOrderTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.OrderRoutes
import stubs.server.ShopStub

/** The member's vouchers (GET /user/vouchers): the usable ones, page by page. */
@RunWith(RobolectricTestRunner::class)
class ProjectxOrderTest {

    /**
     * Runs before each test, so the stub is reset before any test signs in or seeds coupons.
     */
    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    @Test
    fun vouchersPageListsThemAndOpensOne() {
        val user = ProjectxOrderTest.signIn()
        val opened = mutableListOf<String?>()
        // Only handleDeeplink records anything; every other navigation hook is a no-op, so the
        // final assertion sees just the links a voucher row hands over.
        DeeplinkHandler.registerDeeplinkHandler(object : DeeplinkHandler.Listener {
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
        })
        val coupons = ShopStub.state.usableCoupons(user.id)
        val activity = Robolectric.buildActivity(VouchersListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.voucherListRecyclerView)
        val end = System.currentTimeMillis() + 15000
        // Rows load asynchronously, so this idles the main looper every 20 ms until there is one
        // child per usable coupon or 15 s pass; the assertion below then reports any shortfall.
        while (list.childCount < coupons.size && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(coupons.size, list.childCount)
        val row = list.getChildAt(0)
        assertTrue(row.findViewById<TextView>(R.id.voucherListItemTxt).text.startsWith(coupons.first().coupon.title))
        row.performClick()
        // A tapped row opens the coupons page link, not a link to that one coupon.
        assertEquals(listOf<String?>("shopapp://site/mycoupons"), opened)
    }

    @Test
    fun vouchersListTheMembersUsableCoupons() {
        val user = ProjectxOrderTest.signIn()
        val coupon = ShopStub.state.catalogue.coupons.first()
        // Adds PAGE_SIZE copies of one catalogue coupon on top of any the member already holds, so
        // the usable list runs past the first page.
        repeat(OrderRoutes.PAGE_SIZE) { ShopStub.state.giveCoupon(user.id, coupon) }
        val usable = ShopStub.state.usableCoupons(user.id)
        // Marked used only after the list is read; the last page must then leave it out, so the
        // full list is one shorter than usable, e.g. 12 usable gives 11 listed.
        usable.last().used = true

        val vm = VouchersListMainViewModel()
        runBlocking { vm.getVouchers() }
        val first = CoreTestStart.await(vm.vouchers) { it.isNotEmpty() }.orEmpty()
        assertEquals(OrderRoutes.PAGE_SIZE, first.size)
        assertTrue(first.first().text!!.startsWith(usable.first().coupon.title))
        assertTrue(vm.hasMore())

        // The second call appends the next page to vm.vouchers, which is why the wait is for more
        // than PAGE_SIZE items.
        runBlocking { vm.getVouchers(firstPage = false) }
        val all = CoreTestStart.await(vm.vouchers) { it.size > OrderRoutes.PAGE_SIZE }.orEmpty()
        assertEquals(usable.size - 1, all.size)
        assertFalse(vm.hasMore())
        assertFalse(all.any { it.link!!.endsWith(usable.last().serial) })
    }

    @Test
    fun orderListShowsItsTitleInTheBarAboveThePage() {
        ProjectxOrderTest.signIn()
        val activity = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val bar = activity.findViewById<ViewGroup>(R.id.actionbar)
        // Matches the title by its text among the bar's direct TextView children, looked up again
        // on each call since the bar may be filled after setup.
        fun title() = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == "訂單查詢" }
        val end = System.currentTimeMillis() + 15000
        while (title()?.isShown != true && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(title()!!.isShown && title()!!.width > 0)
        // The page's container must start exactly at the bar's bottom edge, neither under the bar
        // nor below a gap.
        assertEquals(bar.bottom, activity.findViewById<View>(R.id.nav_host_fragment_container).top)
    }
}
