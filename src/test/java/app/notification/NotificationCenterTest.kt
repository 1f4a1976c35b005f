/*
 * Drives the notification center page and checks both its list and the read records in
 * ShopStub.state. One test adds a paid order, filters the list by channel through the grid, reads
 * one push and then marks a whole channel read. The other two cover a signed-out first run and the
 * dropping of locally stored pushes older than 30 days. readIds returns the ids marked read for a
 * member, or an empty collection when there are none.
 */
package app.notification

import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.dradadex.projectx.R
import com.dradadex.projectx.order.OrderListActivity
import java.text.SimpleDateFormat
import java.util.Date
import kuo.android.app.base.ContainerTestSupport.loadGeneralConfig
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.show
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.utils.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ContainerRoutes
import stubs.server.ShopState
import stubs.server.ShopStub

/** The notification center against the stand-in: a member's pushes, the channel filter, reading one and reading all. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = start()

    private fun readIds(user: ShopState.User) =
        ShopStub.state.part("container") { ContainerRoutes.ContainerState() }.read[user.id].orEmpty()

    @Test
    fun listsFiltersByChannelReadsOneAndReadsAll() {
        val user = signIn()
        // This paid order leads to the order push; its id A0001 comes back as order-A0001 among
        // the read ids.
        ShopStub.state.orders.add(ShopState.Order("A0001", user.id, emptyList(), 890, "cod", "home", "2026-12-10 10:00:00", "paid"))
        loadGeneralConfig()
        val page = openByLink<NotificationFragment>("shopapp://site/notification")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the order, the welcome and the two general pushes
        waitFor("the member's pushes") { list.adapter?.itemCount == 4 }

        val grid = page.requireView().findViewById<GridView>(R.id.gridView)
        // all, discount, system, orders, personal
        grid.adapter.getView(3, null, grid).performClick()
        // Only the order push is in the orders channel; the count is asserted without waiting,
        // straight after the filter tap.
        assertEquals(1, list.adapter!!.itemCount)

        rowsOf(list).getChildAt(0).performClick()
        waitFor("the order push read on the server") { "order-A0001" in readIds(user) }
        // its link (the order) opens
        started(OrderListActivity::class.java)

        grid.adapter.getView(4, null, grid).performClick()
        // With the personal channel selected, tapping the title marks that channel read, which
        // reaches the server as the welcome push's id.
        page.requireView().findViewById<View>(R.id.titleView).performClick()
        waitFor("the personal channel read on the server") { "welcome-${user.id}" in readIds(user) }
    }

    @Test
    fun visitorOnFreshInstallSeesTheGeneralPushes() {
        // a fresh install: no sign-in left from an earlier test
        ApiClient.getInstance(app).cookieStore.removeAll()
        val page = openByLink<NotificationFragment>("shopapp://site/notification")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // With no member only the two general pushes appear.
        waitFor("the general pushes") { list.adapter?.itemCount == 2 }
        // seeded as the local copy, unread
        assertEquals(2, JSONArray(PreferenceStore(app).getString("localPushes")).length())
    }

    @Test
    fun storedPushesOlderThan30DaysAreDropped() {
        signIn()
        loadGeneralConfig()
        // Formats the stored ts values; the old entry lies 31 days back and the recent one 1 day
        // back, on either side of the 30-day limit.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // One day is 24 × 3600 × 1000 = 86,400,000 ms; the Long keeps 31 days (2,678,400,000) from
        // overflowing Int.
        val day = 24 * 3600 * 1000L
        val stored = JSONArray()
            .put(JSONObject().put("id", "old").put("ts", format.format(Date(System.currentTimeMillis() - 31 * day))))
            .put(JSONObject().put("id", "recent").put("ts", format.format(Date(System.currentTimeMillis() - day))))
        PreferenceStore(app).putString("localPushes", stored.toString())
        show(NotificationFragment())
        // Read right after show, with no wait, so the old entry must already be gone from the
        // stored copy.
        val kept = JSONArray(PreferenceStore(app).getString("localPushes"))
        assertEquals(listOf("recent"), (0 until kept.length()).map { kept.getJSONObject(it).getString("id") })
    }
}
