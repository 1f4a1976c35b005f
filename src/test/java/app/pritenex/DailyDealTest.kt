/*
 * Tests the daily-deal page opened in MyBaseFragmentContainerActivity: its tab row and pager, the
 * rows of the limited and normal adapters, opening an item, and adding then removing a calendar
 * reminder. Before each test, open() moves the first flash-sale group's start to an hour ahead in
 * the catalogue JSON, opens the page by link and waits for the pager's adapter, keeping container
 * and pager for the tests. pick taps a tab and polls that tab's fragment until its list shows the
 * given name view; all and find walk the view tree. The Calendar provider keeps inserted rows in
 * memory, so the reminder's calendar writes can be checked.
 */
package app.pritenex

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.model.CategoryGroup
import app.model.CommentDetails
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import kuo.android.app.base.ContainerTestSupport.idle
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items
import kuo.android.app.page.pritenex.PriteNexLimitedAdapter
import kuo.android.app.page.pritenex.PriteNexNormalAdapter
import kuo.android.app.utils.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopStub

/** The daily-deal page its link opens in the fragment container, against the stand-in: its tabs, an item, a calendar reminder. */
@RunWith(RobolectricTestRunner::class)
class DailyDealTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var container: MyBaseFragmentContainerActivity
    /**
     * Assigned inside open()'s waitFor, once the pager has an adapter.
     */
    private lateinit var pager: ViewPager

    /** The device calendar (CalendarContract's provider) as the reminder uses it: rows inserted, deleted by their uri. */
    class Calendar : ContentProvider() {
        /**
         * Keyed by the uri that insert returned, so a delete must use that exact uri.
         */
        val rows = mutableMapOf<Uri, ContentValues>()
        private var next = 0L
        /**
         * Ids count up from 1 for each provider instance; null values make the !! throw.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++next).also { rows[it] = values!! }
        /**
         * Returns 1 if a row was removed and 0 if not, ignoring selection and args.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (rows.remove(uri) != null) 1 else 0
        override fun onCreate() = true
        /**
         * Reads get no cursor, so only inserts and deletes are recorded.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Before
    fun open() {
        start()
        // the limited sale starts in an hour, so its items take reminders
        ShopStub.state.catalogue.json.getAsJsonObject("flash_sale").getAsJsonArray("tabs")[0].asJsonObject
            .getAsJsonArray("groups")[0].asJsonObject.addProperty("start_hours", 1)
        container = openByLink<DailyCampaignFragment>("shopapp://site/items/daily_campaign_items").requireActivity() as MyBaseFragmentContainerActivity
        // The also block stores the pager as a side effect of the poll.
        waitFor("the tab pages") { container.findViewById<ViewPager>(R.id.viewPager_2)?.also { pager = it }?.adapter != null }
    }

    /**
     * Lists a view and all its descendants depth-first, each parent before its children; a view
     * that is not a ViewGroup gives only itself.
     */
    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /**
     * The reified T lets filterIsInstance keep views of that class and its subclasses.
     */
    private inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

    /** The user picks a tab in the tab row: its page's item rows, known by their name view, once its list is laid out. */
    private fun pick(tab: Int, name: Int): List<View> {
        // The first LinearLayout found (tabsView itself if it is one) holds the tabs, and its
        // child at index tab is tapped.
        find<LinearLayout>(container.findViewById(R.id.tabsView))[0].getChildAt(tab).performClick()
        lateinit var list: RecyclerView
        waitFor("tab $tab's items") {
            val page = (pager.adapter as PriteNexPagerAdapter).instantiateItem(pager, tab) as Fragment
            // The poll returns false until the fragment has a view; the first RecyclerView in its
            // tree is taken as the item list.
            list = find<RecyclerView>(page.view ?: return@waitFor false).first()
            // Ready once any TextView with the requested id is attached under the list.
            find<TextView>(list).any { it.id == name }
        }
        // Keeps only the direct children that hold the name view, so rows without it are dropped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(name) != null }
    }

    @Test
    fun tabRowSwitchesTheDeals() {
        // tabsView must hold exactly these three TextViews, in tree order.
        assertEquals(listOf("限量秒殺", "10:00", "14:00"), find<TextView>(container.findViewById(R.id.tabsView)).map { it.text.toString() })
        val rows = pick(1, R.id.name)
        // The tab tap must also move the pager to page 1.
        assertEquals(1, pager.currentItem)
        assertTrue(rows.first().findViewById<TextView>(R.id.name).text.startsWith("矽膠料理鏟"))
    }

    @Test
    fun limitedRowShowsItsMaximumQuantity() {
        // Tab 0 uses the limited layout, whose rows are found by itemName rather than name.
        val row = pick(0, R.id.itemName).first()
        assertEquals("30 件", row.findViewById<TextView>(R.id.max_quantity_text).text.toString())
        // the deal's price, and the struck-out price before it
        assertEquals("590", row.findViewById<TextView>(R.id.discountPrice).text.toString())
        // The original price carries a dollar sign; the discount price does not.
        assertEquals("$1290", row.findViewById<TextView>(R.id.originalPrice).text.toString())
    }

    @Test
    fun itemOpensTheItemPage() {
        pick(1, R.id.name).first().performClick()
        // nextStartedActivity takes the Intent the tap started, which is then built into an
        // ItemActivity below.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ItemActivity::class.java.name, started.component!!.className)
        // The item is passed as a site path under IntentKeys.ITEM_URL.
        assertEquals("/site/item/10003", started.getStringExtra(IntentKeys.ITEM_URL))
        // the item page reads that link and shows its commodity
        val item = Robolectric.buildActivity(ItemActivity::class.java, started).setup().get()
        waitFor("the commodity of the link") { item.getItemFragment()?.commodityData?.commodity?.name == "矽膠料理鏟三件組" }
    }

    @Test
    fun reminderIsACalendarEventAfterThePermission() {
        // Registering under CalendarContract.AUTHORITY routes the reminder's calendar calls to
        // Calendar.
        val calendar = Robolectric.setupContentProvider(Calendar::class.java, CalendarContract.AUTHORITY)
        val row = pick(0, R.id.itemName).first()
        val reminder = row.findViewById<View>(R.id.reminderButton)
        reminder.performClick()
        // asked for the calendar first; the user allows it
        val asked = shadowOf(container).lastRequestedPermission
        // Both calendar permissions are asked for together, read first.
        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The result callback is called by hand with both grants, so the reminder goes on past the
        // permission request.
        container.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // Runs the main-looper work the grant started before the provider's rows are read.
        idle()
        // Only rows under the Events uri count, and single fails if more than one event was
        // inserted.
        val event = calendar.rows.entries.single { it.key.toString().startsWith(CalendarContract.Events.CONTENT_URI.toString()) }
        assertTrue(event.value.getAsString(CalendarContract.Events.TITLE).contains("下殺"))
        assertEquals("取消提醒", row.findViewById<TextView>(R.id.reminderText).text.toString())
        // a second tap (past the button's half-second guard) removes the event
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reminder.performClick()
        // The key can only disappear through delete with that exact uri.
        assertTrue(event.key !in calendar.rows)
        assertEquals("提醒我", row.findViewById<TextView>(R.id.reminderText).text.toString())
    }

    @Test
    fun limitedRowAfterASoldOutItemShowsAnItemOnSale() {
        // a sold-out item, then an item on sale that has no start time, in one row
        val hourAgo = Date(System.currentTimeMillis() - 3600_000)
        // Built directly with the container as its context and null as the second argument.
        val adapter = PriteNexLimitedAdapter(container, null, arrayListOf(
            PriteNexResponse_tabs_categories_items().apply { soto = hourAgo; start_ts = hourAgo; price = "1290"; afterDiscountPrice = "590" },
            PriteNexResponse_tabs_categories_items().apply { price = "990"; afterDiscountPrice = "390" }))
        // One holder is bound at position 0 and then 1, as when a row is reused; the checks show
        // nothing of the sold-out item stays on it.
        val row = adapter.onCreateViewHolder(FrameLayout(container), adapter.getItemViewType(0)) as PriteNexLimitedAdapter.ItemViewHolder
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.GONE, row.binding.soldOutView.visibility)
        assertEquals("立即搶購", row.binding.actionButton.text.toString())
        assertEquals("390", row.binding.discountPrice.text.toString())
    }

    @Test
    fun normalHeaderCountsDownToItsOwnCategory() {
        // one header row bound to a category ending in an hour, then one ending in three hours, then one without an end
        val secondsFromNow = { hours: Long -> (System.currentTimeMillis() / 1000 + hours * 3600).toString() }
        val adapter = PriteNexNormalAdapter(container, null, arrayListOf(
            CategoryGroup().apply { code = secondsFromNow(1) }, CategoryGroup().apply { code = secondsFromNow(3) }, CategoryGroup()), CommentDetails())
        val row = adapter.onCreateViewHolder(FrameLayout(container), adapter.getItemViewType(0)) as PriteNexNormalAdapter.SummaryViewHolder
        adapter.onBindViewHolder(row, 0)
        // Rebinding moves the holder from the one-hour category to the three-hour one.
        adapter.onBindViewHolder(row, 1)
        idle()
        // After idle a three-hour end reads 02 hours (2:59 left), while a countdown still tied to
        // the first bind would read 00; the text itself is the failure message.
        assertTrue(row.binding.countdown.text.toString(), row.binding.countdown.text.startsWith(" 02  時"))
        adapter.onBindViewHolder(row, 2)
        // A category without a code hides the countdown.
        assertEquals(View.GONE, row.binding.countdown.visibility)
    }
}
