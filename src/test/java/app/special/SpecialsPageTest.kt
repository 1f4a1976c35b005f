/*
 * Tests a special-event page opened by its shopapp link, reading rows by creating and binding them
 * straight from the list's adapter instead of laying out the screen. Before each test the
 * container starts and the page opens, and the test waits until the adapter reports 16 rows. Tests
 * that need other data edit the catalogue JSON in ShopStub.state, reopen the page, then restore
 * the field in a finally block so later tests see the original event. Clicks are checked through
 * the clipboard, the activities recorded as started, the latest dialog or popup window, and
 * SpecialMoreActivity built from the intent a row started.
 */
package app.special

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.SpecialsManager
import app.resources.ResourceIds
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import kuo.android.app.base.ContainerTestSupport.idle
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.signIn
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.page.special.SpecialMoreActivity
import kuo.android.app.utils.IntentKeys
import kuo.android.app.view.ScrollTabsViewBase
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ShopStub

/** A special-event page opened by its link (the main screen starts the fragment container), and its category page. */
@RunWith(RobolectricTestRunner::class)
class SpecialsPageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the application for the clipboard service again.
     */
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * Set by openThePage, so a reopen inside withSubEventField replaces both before the check
     * runs, and row() then binds the reopened list.
     */
    private lateinit var page: SpecialsFragment
    private lateinit var list: RecyclerView

    @Before
    fun openByLink() {
        // The container must be started before a link can be opened.
        start()
        openThePage()
    }

    private fun openThePage() {
        page = openByLink("shopapp://site/special/spring")
        list = page.requireView().findViewById(R.id.recycler_view)
        // banner, sub-events, main deal, tab row, two categories (3 and 2 of 3 items), keywords and the menu with their titles, tail
        waitFor("the special event and the menu") { list.adapter?.itemCount == 16 }
    }

    /** Opens the page again with a field of the sub-event at index set to value, runs check, then puts the field back. */
    private fun withSubEventField(index: Int, field: String, value: String, check: () -> Unit) {
        // Assumes the catalogue has a first event whose subs array is longer than index; a missing
        // part throws before anything is changed.
        val sub = ShopStub.state.catalogue.json.getAsJsonObject("specials").getAsJsonArray("events")[0].asJsonObject.getAsJsonArray("subs")[index].asJsonObject
        // Null when the field was absent, in which case the finally removes the added property
        // instead of writing a value back.
        val old = sub.get(field)
        sub.addProperty(field, value)
        try {
            // The page is opened again so the rows are built from the edited JSON.
            openThePage()
            check()
        } finally {
            // Runs even when check fails, so a failing test leaves the shared catalogue as it
            // found it.
            if (old == null) sub.remove(field) else sub.add(field, old)
        }
    }

    /** The row at position, bound as the list would bind it. */
    private fun row(position: Int): View {
        // The adapter's holder type is not known here; the cast lets createViewHolder and
        // bindViewHolder be called with any holder.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder is made on each call, so a row can be read and clicked without measuring
        // the list, and with the listeners its bind sets.
        return adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
    }

    /**
     * Fails with a null error if nothing has been copied yet.
     */
    private fun copied() = clipboard.primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun bannerCopiesItsCoupon() {
        // Row 0 is the banner, the first entry in the row order listed where the page is opened.
        row(0).findViewById<View>(R.id.special_banner_image).performClick()
        assertEquals("SPRING100", copied())
    }

    @Test
    fun categoryHeaderAndViewMoreOpenTheCategoryPage() {
        // as a device does: an activity the manifest does not declare is not found
        shadowOf(app).checkActivities(true)
        // Row 4 is taken to be the first category's header; the started intent carries that
        // category's id.
        row(4).performClick()
        assertEquals("sc-kitchen", started(SpecialMoreActivity::class.java).getStringExtra("id"))
        row(10).performClick()
        // A default of -1 makes a missing category_index fail the check instead of passing as 0.
        started(SpecialMoreActivity::class.java).let { assertEquals("sc-style", it.getStringExtra("id")); assertEquals(1, it.getIntExtra("category_index", -1)) }
    }

    @Test
    fun treasureChestChecksTheMemberIn() {
        // The check-in needs a signed-in member.
        signIn()
        page.requireView().findViewById<View>(R.id.treasure_image).performClick()
        // The dialog appears only once the check-in's answer arrives, so the test polls for it.
        waitFor("the check-in's answer") { ShadowDialog.getLatestDialog() != null }
        // The message is the first child of the dialog's custom view container.
        val message = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.custom).getChildAt(0) as TextView
        assertEquals("簽到成功，獲得 10 點", message.text.toString())
    }

    /** The sub-event bar's entry at index, as its grid shows it. */
    private fun subEvent(index: Int): TextView {
        // Row 1 holds the sub-event bar, a GridView whose adapter builds each entry.
        val grid = row(1).findViewById<GridView>(R.id.grid_view)
        // A null convertView makes the adapter inflate a fresh entry view on each call.
        return grid.adapter.getView(index, null, grid).findViewById(ResourceIds.resourceId2131365164)
    }

    @Test
    fun subEventsShowTheirNames() {
        assertEquals(listOf("滿千折百", "活動辦法"), (0..1).map { subEvent(it).text.toString() })
    }

    @Test
    fun subEventWithAShortHexColourShowsTheDefaultColour() {
        withSubEventField(0, "font_color", "#fff") {
            // A three-digit colour is expected to fall back to 0xFF3E3E3E; toInt turns that Long
            // literal into the signed Int a text colour is held in.
            assertEquals(0xFF3E3E3E.toInt(), subEvent(0).currentTextColor)
        }
    }

    @Test
    fun subEventLinkWithAPathInItsQueryOpens() {
        // the event's rules, linked with a path in the query
        withSubEventField(1, "url", "https://localhost:18443/event/spring?from=/site/special") {
            // Drains the activities already recorded as started, so the next one polled is the one
            // this click opens.
            while (shadowOf(app).nextStartedActivity != null) continue
            subEvent(1).performClick()
            // the link opens (its page, the event's rules)
            lateinit var opened: android.content.Intent
            // The predicate keeps the intent it finds, since reading nextStartedActivity removes
            // it.
            waitFor("the link's page") { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
            // toUri(0) writes out the whole intent, so only the path's presence is checked.
            assertTrue(opened.toUri(0).contains("event/spring"))
        }
    }

    @Test
    fun categoryPageSplitsACouponNameWithSpacesAround() {
        // longer than a line of the bar (8 characters with two coupons), with a space either side
        withSubEventField(0, "name", " 全館滿千折百再加碼 ") {
            row(4).performClick()
            // The category page is built from the intent the header click started.
            val more = Robolectric.buildActivity(SpecialMoreActivity::class.java, started(SpecialMoreActivity::class.java)).setup().get()
            // Expected: the surrounding spaces dropped and the name broken after 8 characters, the
            // ninth on a new line; the view with id 0 is the first coupon.
            assertEquals("全館滿千折百再加\n碼", more.findViewById<ViewGroup>(ResourceIds.resourceId2131364899).findViewById<TextView>(0).text.toString())
        }
    }

    @Test
    fun newUserCategoryPageShowsItsCouponsAcrossTheRow() {
        val event = ShopStub.state.catalogue.json.getAsJsonObject("specials").getAsJsonArray("events")[0].asJsonObject
        // This alias is what the category page is expected to lay out as a new-user event; the
        // finally sets the alias back to "spring" rather than to a saved value.
        event.addProperty("alias", "newuserpresent")
        try {
            openByLink<SpecialsFragment>("shopapp://site/special/spring")
            // The category page is built only after SpecialsManager holds the changed event.
            waitFor("the new-user event") { SpecialsManager.getCurrentSpecial()?.alias == "newuserpresent" }
            // Built from an intent with the category id directly rather than from a row click.
            val more = Robolectric.buildActivity(SpecialMoreActivity::class.java, Intent(app, SpecialMoreActivity::class.java).putExtra("id", "sc-kitchen")).setup().get()
            val content = more.findViewById<RecyclerView>(ResourceIds.resourceId2131364914)
            // the event's header, then its coupons across both columns
            assertEquals(2, (content.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(1))
        } finally {
            event.addProperty("alias", "spring")
        }
    }

    @Test
    fun productOpensTheItemPage() {
        // Row 5 is the first product, which is expected to open SKU 10001.
        row(5).performClick()
        assertEquals(10001, started(ItemActivity::class.java).getIntExtra(IntentKeys.SKUID, 0))
    }

    @Test
    fun productsShowTheirPrices() {
        // Reads a bound row's name, price label and price, in that order.
        fun shown(position: Int) = row(position).let { listOf(R.id.item_name, R.id.item_price_label, R.id.item_price).map { id -> it.findViewById<TextView>(id).text.toString() } }
        assertEquals(listOf("不沾平底鍋 28cm件", "特價", "$890"), shown(5))
        assertEquals(listOf("真空保溫杯 500ml件", "特價", "$399"), shown(6))
    }

    @Test
    fun tabRowScrollsToItsCategory() {
        val tabs = page.requireView().findViewById<ScrollTabsViewBase>(R.id.scroll_tabs)
        (tabs.getChildAt(0) as LinearLayout).getChildAt(1).performClick()
        // Robolectric lays out nothing by itself, so a measure and layout are needed before
        // visible positions can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        // Position 8 is where the second category is expected to begin after its tab is clicked.
        assertEquals(8, (list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun shareCopiesTheEventLink() {
        page.requireView().findViewById<View>(R.id.actionbar_base_layout).findViewById<View>(R.id.action_function2).performClick()
        // Lets the share popup window show before its option is looked up.
        idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(ResourceIds.resourceId2131362506).performClick()
        // From the event page the link carries sid o_specialshare; the category page's share below
        // expects o_specialactivity.
        assertEquals("https://www.shop.com.tw/site/special/spring?sid=o_specialshare&from=o_specialshare", copied())
    }

    @Test
    fun categoryPageListsSharesAndOpensItsCoupons() {
        row(4).performClick()
        val more = Robolectric.buildActivity(SpecialMoreActivity::class.java, started(SpecialMoreActivity::class.java)).setup().get()
        // the event's header, the category's three items, tail
        assertEquals(5, more.findViewById<RecyclerView>(ResourceIds.resourceId2131364914).adapter!!.itemCount)
        more.findViewById<View>(ResourceIds.resourceId2131364795).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(ResourceIds.resourceId2131362506).performClick()
        assertEquals("https://www.shop.com.tw/site/special/spring?sid=o_specialactivity&from=o_specialshare", copied())
        // the coupon bar: a code is copied, a link opens as a web page
        val coupons = more.findViewById<ViewGroup>(ResourceIds.resourceId2131364899)
        // The coupon bar's entries are looked up by ids 0 and 1.
        coupons.findViewById<View>(0).performClick()
        assertEquals("SPRING100", copied())
        coupons.findViewById<View>(1).performClick()
        // A link coupon opens the fragment container with the web-view fragment type and the link
        // as its URL extra.
        started(MyBaseFragmentContainerActivity::class.java).let {
            assertEquals(app.getString(R.string.fragment_webview), it.getStringExtra("fragmentType"))
            assertEquals("https://localhost:18443/event/spring", it.getStringExtra(IntentKeys.URL))
        }
        // the stand-in serves that page: the event's rules
        val rules = OkHttpClient().newCall(Request.Builder().url("https://localhost:18443/event/spring").build()).execute()
        // The test fetches the page over HTTP itself and checks the rules text it serves.
        assertEquals(200, rules.code)
        assertTrue(rules.body.string().contains("活動期間全館滿千折百。"))
    }
}
