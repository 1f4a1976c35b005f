/*
 * Checks how MainActivityNew answers links and tab requests: which tab a link selects, which page
 * it starts on top, and what the member-centre and review-feed tabs show. open builds the activity
 * with an optional link as its intent data and waits until selectedTab is non-negative, which
 * marks the tab bar as set up. texts and views walk a view tree recursively; texts keeps only the
 * text of shown TextViews, so a test can find an entry by its label and climb from it to the view
 * that takes the click.
 */
package kuo.android.app.page.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.user_dashboard.XUserDashBoardAdapter
import com.dradadex.projectx.user_dashboard.XUserDashBoardFragment
import kuo.android.app.page.webview.WebviewFragment
import kuo.android.app.utils.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import kuo.android.app.base.ContainerTestSupport
import kuo.android.app.base.ContainerTestSupport.waitFor

/** The main screen: the tab a link names, the page a link opens over it, the member-centre and review-feed tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityNewTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ContainerTestSupport.start()

    /**
     * A view that is not shown, by itself or through a hidden ancestor, yields nothing, along with
     * its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun open(link: String?): ActivityController<MainActivityNew> {
        // A null link leaves the intent without data, so the main screen opens as it would from
        // the launcher.
        val intent = Intent(app, MainActivityNew::class.java).apply { link?.let { data = Uri.parse(it) } }
        val controller = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup()
        // selectedTab stays negative until the tab bar is ready; any tab index ends the wait.
        waitFor("the tab bar") { controller.get().selectedTab >= 0 }
        return controller
    }

    @Test
    fun itemLinkOpensTheItemPageOverTheMainScreen() {
        val main = open("shopapp://site/sku/10001").get()
        // An item link keeps the first tab and opens the item page on top, so the main screen
        // stays open.
        assertEquals(0, main.selectedTab)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ItemActivity::class.java.name, started.component!!.className)
        assertTrue(!main.isFinishing)
        val item = Robolectric.buildActivity(ItemActivity::class.java, started).setup().get()
        // The item page shows the commodity whose display id the link named.
        waitFor("the commodity of the link") { item.getItemFragment()?.commodityData?.commodity?.displayId == "10001" }
    }

    @Test
    fun memberCentreTabLinkShowsTheDashboard() {
        val main = open("shopapp://site/usercenter").get()
        // The member-centre link selects tab index 4.
        assertEquals(4, main.selectedTab)
        assertEquals("會員中心", main.findViewById<TextView>(R.id.action_title).text.toString())
        lateinit var page: XUserDashBoardFragment
        // The member centre is the fragment in the main_actionbar_params container; the wait keeps
        // the first instance found.
        waitFor("the member centre page") {
            (main.supportFragmentManager.findFragmentById(R.id.main_actionbar_params) as? XUserDashBoardFragment)?.also { page = it } != null
        }
        val rows = page.binding.xDashboardRv
        // The adapter places the entrance module at a known position in the list.
        val entrances = XUserDashBoardAdapter.modulePosition(XUserDashBoardAdapter.Companion.Module.ENTRANCE)
        lateinit var row: View
        waitFor("the entrances") {
            // Scrolling on every check makes the list bind the entrance row; until it is bound and
            // shows its labels, the wait goes on.
            rows.scrollToPosition(entrances)
            rows.findViewHolderForAdapterPosition(entrances)?.itemView?.also { row = it }?.let { "我的訂單" in texts(it) } == true
        }
        // an entry opens its page
        shadowOf(app).clearNextStartedActivities()
        var entry: View = views(row).first { it is TextView && it.text == "我的訂單" }
        // The label may sit inside the layout that handles the click, so the search climbs to the
        // nearest ancestor with a click listener.
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
        waitFor("the orders page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(OrderListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Lists the view and all its descendants in pre-order, hidden ones included.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun tabPageTypeFromAnotherPageSelectsThatTabAndTheReviewFeedTabShowsItsPage() {
        val controller = open(null)
        val main = controller.get()
        assertEquals(0, main.selectedTab)
        // A new intent naming the dashboard fragment type as a tab request moves the open screen
        // to tab 4.
        controller.newIntent(Intent().putExtra("fragmentType", app.getString(R.string.fragment_user_dashboard)).putExtra(IntentKeys.IS_FROM_TAB, true))
        assertEquals(4, main.selectedTab)
        // the review-feed tab of the server's list shows the web page of its link
        main.findViewById<LinearLayout>(R.id.main_tab_bar).getChildAt(3).performClick()
        waitFor("the review feed") { main.supportFragmentManager.findFragmentById(R.id.main_actionbar_params) is WebviewFragment }
        val review = main.supportFragmentManager.findFragmentById(R.id.main_actionbar_params) as WebviewFragment
        // The review feed is a WebviewFragment given the tab's link as its URL argument.
        assertEquals("https://m.shop.example/reviewfeed", review.arguments?.getString(IntentKeys.URL))
        assertEquals("口碑", main.findViewById<TextView>(R.id.action_title).text.toString())
    }
}
