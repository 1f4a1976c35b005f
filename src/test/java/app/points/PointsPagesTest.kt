package app.points

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.points.redeem.CoinBalanceFragment
import app.points.redeem.CollectPointRecordFragment
import app.points.redeem.RedeemLogFragment
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.show
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.model.PointsManager
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ShopState
import stubs.server.ShopStub

/** The points pages (生活幣) its link opens, against the stand-in: balance, records, the use log and one record's detail; the sign-in first. */
@RunWith(RobolectricTestRunner::class)
class PointsPagesTest {
    @Before
    fun setUp() = start()

    @Test
    fun balanceRecordsRedeemLogAndDetail() {
        val user = signIn()
        ShopStub.state.orders.add(ShopState.Order("A0002", user.id, emptyList(), 1500, "cod", "home", "2026-12-10 10:00:00", "paid"))
        val page = openByLink<CoinBalanceFragment>("shopapp://site/points")
        // the balance is the list's first row, shown once (the page's own copy stays hidden)
        waitFor("the balance") { page.requireView().findViewById<TextView>(R.id.validText)?.text?.isNotEmpty() == true }
        // the sign-up points
        assertEquals("可用\$100生活幣", page.requireView().findViewById<TextView>(R.id.validText).text.toString())
        assertFalse(page.requireView().findViewById<TextView>(R.id.validCoins).isShown)
        assertEquals("2027-12-10", page.requireView().findViewById<TextView>(R.id.expiringText).text.toString().substringAfter("將於").take(10))
        assertEquals(listOf("購物回饋"), PointsManager.logItems.map { it.title })

        // no points used yet: the use log (the second tab) shows its empty page
        val log = page.childFragmentManager.fragments.filterIsInstance<RedeemLogFragment>().single()
        assertNotNull(log.requireView().findViewById<TextView>(R.id.app_points_redeem_log_empty_back_text_view))

        // the earned record opens its detail in the fragment container
        val records = page.childFragmentManager.fragments.filterIsInstance<CollectPointRecordFragment>().single()
        rowsOf(records.requireView().findViewById(R.id.recycler_view)).getChildAt(2).performClick()
        val detail = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, started(MyBaseFragmentContainerActivity::class.java)).setup().get()
            .supportFragmentManager.findFragmentById(R.id.fragment_activity_container)!!.requireView()
        assertEquals("訂單編號 2", detail.findViewById<TextView>(R.id.app_points_redeem_order_id_text_view).text.toString())
        assertEquals("獲得 \$15，使用 \$0，剩餘 \$15", detail.findViewById<TextView>(R.id.app_points_redeem_summary_text_view).text.toString())
    }

    @Test
    fun aRecordPageKeepsItsOwnMoreFooter() {
        val user = signIn()
        ShopStub.state.orders.add(ShopState.Order("A0002", user.id, emptyList(), 1500, "cod", "home", "2026-12-10 10:00:00", "paid"))
        var loaded = false
        PointsManager.loadPoints(RuntimeEnvironment.getApplication(), false, object : CouponsCallback<JSONObject?> {
            override fun onResult(result: JSONObject?) { loaded = true }
        })
        waitFor("the points") { loaded }
        val withFooter = CollectPointRecordFragment.newInstance(false)
        // another pager makes its record page without the footer
        CollectPointRecordFragment.newInstance(true)
        val list = show(withFooter).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // the two leading rows, the one record, then the "more" footer
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun signedOutTheLoginPageOpensFirst() {
        openByLink<CoinBalanceFragment>("shopapp://site/points")
        started(LoginActivity::class.java)
    }
}
