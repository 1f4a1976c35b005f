/*
 * Robolectric tests that drive the campaign pages and the notification-settings list through the
 * ContainerTestSupport helpers, checking results both on screen and in ShopStub.state. Each test
 * starts from start() in setUp, opens a page by its link or shows a fragment, and polls with
 * waitFor until an adapter reaches an expected row count before touching rows. The campaign list
 * holds a leading tab row, so its itemCount is one more than the campaigns shown. The settings
 * tests flip toggles returned by switches() and read the channel state back, per member or per
 * device token.
 */
package app.campaign

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport.loadGeneralConfig
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.show
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.base.ProductListAdapter
import kuo.android.app.utils.ApplicationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ContainerRoutes
import stubs.server.ShopStub

/** The campaign overview (a campaign opens its commodities) and the notification settings against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CampaignPagesTest {
    @Before
    fun setUp() = start()

    @Test
    fun campaignOverviewSwitchesCategories() {
        val page = openByLink<CampaignFragment>("shopapp://site/campaigns")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // the tab row, then the campaigns of the first category (all two)
        waitFor("the campaigns") { list.adapter?.itemCount == 3 }
        val header = rowsOf(list).getChildAt(0)
        assertEquals("全部活動", header.findViewById<TextView>(R.id.tabTitle0).text.toString())
        // After this tap the list still starts with the tab row, so one campaign gives a count of
        // 2.
        header.findViewById<TextView>(R.id.tabTitle1).performClick()
        // the second category: the kitchen goods' campaign only
        waitFor("the second category") { list.adapter?.itemCount == 2 }
        // Row 1 is the first campaign, because row 0 stays the tab row after the switch.
        assertEquals("春季好物節", rowsOf(list).getChildAt(1).findViewById<TextView>(R.id.campaignTitle).text.toString())
    }

    @Test
    fun aLinkToTheFifthCategoryHighlightsMore() {
        // all campaigns, then kitchen, 3C, beauty and food: food is reached through "more"
        val page = openByLink<CampaignFragment>("shopapp://site/campaigns/c-food")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the food category") { list.adapter?.itemCount == 2 }
        // Compares resolved colour ints, so the label must use exactly the colorPink resource for
        // the selected fifth category.
        assertEquals(ContextCompat.getColor(page.requireContext(), R.color.colorPink), page.requireView().findViewById<TextView>(R.id.more_text).currentTextColor)
    }

    @Test
    fun aCampaignTapOpensItsCommodities() {
        val page = openByLink<CampaignFragment>("shopapp://site/campaigns")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the campaigns") { list.adapter?.itemCount == 3 }
        val row = rowsOf(list).getChildAt(1)
        assertEquals("春季好物節", row.findViewById<TextView>(R.id.campaignTitle).text.toString())
        row.performClick()
        // started yields the Intent the tap launched; building and setting up an activity from it
        // is what makes the commodity list readable.
        val index = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, started(MyBaseFragmentContainerActivity::class.java)).setup().get()
        val items = index.findViewById<RecyclerView>(R.id.index_list)
        // The expected names are every catalogue commodity tagged camp-spring; comparing as sets
        // ignores row order and repeated names.
        val campaign = ShopStub.state.catalogue.commodities.filter { it.campaign == "camp-spring" }.map { it.name }.toSet()
        // Only rows whose holder is a ProductViewHolder count, since mapNotNull drops every other
        // row type.
        waitFor("the campaign's commodities") {
            rowsOf(items).let { l -> (0 until l.childCount).mapNotNull { (l.getChildViewHolder(l.getChildAt(it)) as? ProductListAdapter.ProductViewHolder)?.titleText?.text?.toString() } }.toSet() == campaign
        }
    }

    @Test
    fun campaignsAreListedOnceWhenTheViewIsMadeAgain() {
        val page = openByLink<CampaignFragment>("shopapp://site/campaigns")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the campaigns") { list.adapter?.itemCount == 3 }
        val firstAdapter = list.adapter
        // back navigation: the page keeps its view and loads the campaigns again
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // A new adapter object marks the reload as finished; the count of 3 then shows the
        // campaigns were replaced, not appended to the earlier ones.
        waitFor("the campaigns again") { list.adapter !== firstAdapter }
        assertEquals(3, list.adapter!!.itemCount)
    }

    /**
     * Shows a fresh settings fragment on each call, waits for its four channel rows and returns
     * their toggles in row order, so a second call reads the state a newly made page would show.
     */
    private fun switches(): List<SwitchCompat> {
        val page = show(NotificationSettingsFragment())
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the channels") { list.adapter?.itemCount == 4 }
        // Its result is discarded; the call is kept for its effect on the list before getChildAt
        // reads the rows.
        rowsOf(list)
        // Indices 0 to 3 go straight to list children, so all four rows must be attached at once.
        return (0 until 4).map { list.getChildAt(it).findViewById(R.id.toggleSwitch) }
    }

    @Test
    fun notificationChannelsStaySwitchedOff() {
        val user = signIn()
        loadGeneralConfig()
        // discount, system (general: kept on the device), orders, personal (the member's: kept on the server)
        switches().let { it[0].performClick(); it[2].performClick() }
        // The member's status map uses 0 for off and 1 for on.
        waitFor("the orders channel off on the server") { ContainerRoutes.pushCenterStatus(ShopStub.state, user)["orders"] == 0 }
        val again = switches()
        // The new page shows discount and orders off while system and personal stay on, so both
        // taps were kept.
        assertEquals(listOf(false, true, false, true), again.map { it.isChecked })
        again[2].performClick()
        waitFor("the orders channel on again") { ContainerRoutes.pushCenterStatus(ShopStub.state, user)["orders"] == 1 }
        assertTrue(again[2].isChecked)
        assertFalse(again[0].isChecked)
    }

    @Test
    fun switchingOffOneGeneralChannelKeepsTheOtherOn() {
        // A push token is stored first; the device's switch state is then looked up under that
        // same key.
        ApplicationService.pushHistoryEditor().edit().putString("token", "settings-token").apply()
        loadGeneralConfig()
        switches()[0].performClick()
        val devices = ShopStub.state.part("container") { ContainerRoutes.ContainerState() }.devices
        waitFor("the device's categories") { devices["settings-token"] != null }
        // Only discount turns false and system stays true, so one general switch does not
        // overwrite the other.
        assertEquals(mapOf("discount" to false, "system" to true), devices["settings-token"])
    }
}
