/*
 * Drives the main screen and the pages it opens under Robolectric, with ShopStub serving the data
 * and holding member, coupon and favourite state. Each test resets ShopStub and empties the app's
 * cookie store first. Helper builders create MainActivityNew and wait until the home tab's
 * RecyclerView shows loaded rows. Taps are made on real views: the intent each tap starts is
 * captured through the application's shadow, and open turns it into the next activity, whose
 * fragments are found across nested fragment managers. Effects on the server side are then checked
 * directly on ShopStub.state.
 */
package com.dradadex.projectx.home

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dradadex.projectx.R
import com.dradadex.projectx.limited_campaign.FlashSaleActivity
import com.dradadex.projectx.limited_campaign.FlashSaleFragment
import com.google.gson.JsonArray
import io.intercom.android.sdk.Intercom
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.widget.CouponOverlayActivity
import kuo.android.app.page.main.MainActivityNew
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.widget.EditText
import com.dradadex.projectx.item.ItemActivity
import com.dradadex.projectx.search.XAutoCompleteFragment
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.search.XProjSearchFragment
import kuo.android.app.page.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dradadex.projectx.utils.ProjectXInitializedManager
import stubs.server.ShopStub
import java.net.HttpCookie
import java.net.URI

/**
 * The home tab of the main screen against the stand-in: its modules, the personalized list, refresh and the pages its
 * taps open (search to the item page, the flash sale, the coupon overlay, the login a logged-out favourite waits for,
 * Intercom from the flash sale's error view).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * The Application Robolectric creates for this test; it is the intent context for built pages
     * and the shadow that records started activities.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        // Clearing cookies keeps a session from an earlier test from signing this one in; the ?.
        // chain skips the clear when no manager or store exists yet.
        ProjectXInitializedManager.xCookieManager?.cookieStore?.removeAll()
    }

    private fun waitFor(what: String, detail: () -> Any? = { null }, condition: () -> Boolean) {
        // Each wait may take up to 60 s of wall time; on timeout the AssertionError carries the
        // detail lambda's output, which is evaluated only then.
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what ${detail()}")
            // Advancing the paused main looper by 50 ms runs posted and delayed UI work, and the
            // short sleep gives work on other threads real time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Lists a view and all its descendants depth first, the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * isShown is true only when the view and all its ancestors are visible and attached, so text
     * in hidden views is ignored.
     */
    private fun shownTexts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The main screen from its start, with the home tab's modules and personalized rows loaded. */
    private fun home(): XMainFragment {
        val main = Robolectric.buildActivity(MainActivityNew::class.java, Intent(app, MainActivityNew::class.java)).setup().get()
        lateinit var page: XMainFragment
        // The home fragment is looked up in the container with id main_actionbar_params; also both
        // stores it in page and makes the condition true once it is found.
        waitFor("the home tab") { (main.supportFragmentManager.findFragmentById(R.id.main_actionbar_params) as? XMainFragment)?.also { page = it } != null }
        // Requires one module label on screen and a non-empty personalized adapter; the detail
        // reports the current texts and counts if this times out.
        waitFor("the modules and the personalized list", { "${shownTexts(page.binding.xMainRv)} ${page.binding.xMainRv.childCount} ${page.personalizedItemAdapter.itemCount}" }) {
            "3C 周邊" in shownTexts(page.binding.xMainRv) && page.personalizedItemAdapter.itemCount > 0
        }
        return page
    }

    private fun rowAt(page: XMainFragment, position: Int): RecyclerView.ViewHolder {
        val rv = page.binding.xMainRv
        // scrollToPosition lays the row out only once the looper runs, which waitFor does, so the
        // holder is fetched again after the wait.
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    private fun nextStarted(tap: () -> Unit): Intent {
        // Clearing first means the intent captured afterwards comes from this tap and not from an
        // earlier start.
        shadowOf(app).clearNextStartedActivities()
        tap()
        lateinit var started: Intent
        waitFor("a page to open") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun homeShowsModulesAndPersonalizedListAndPullToRefreshReloads() {
        val page = home()
        // Module rows come first, one per Module constant at its ordinal, so the first
        // personalized row sits at position Module.values().size.
        val mainCount = MainAdapter.Companion.Module.values().size
        // the most sold commodity first, with its price
        val first = shownTexts(rowAt(page, mainCount).itemView)
        assertTrue(first.toString(), "Type-C 快充線 1m" in first && "$149" in first)

        // Kept as a lambda so each check fetches the holder again, since recycling may replace it
        // after a data change.
        val hotSearch = { rowAt(page, MainAdapter.Companion.Module.HOT_SEARCH.ordinal).itemView }
        waitFor("the hot keywords") { "平底鍋" in shownTexts(hotSearch()) }
        // Clearing hotSearch in the view model must hide the keywords, which shows the row follows
        // that value.
        page.fViewModel.hotSearch.value = null
        waitFor("the hot keywords hidden") { "平底鍋" !in shownTexts(hotSearch()) }
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly; the keywords coming back show that the modules were fetched again.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(page.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the modules reloaded") { "平底鍋" in shownTexts(hotSearch()) }
    }

    /** A page started from [intent], once its activity has been set up. */
    private fun <T : FragmentActivity> open(cls: Class<T>, intent: Intent): T {
        // The intent must name exactly this class before the activity is built from it, so a tap
        // that opens another page fails here.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Collects fragments recursively through each child fragment manager, each parent before its
     * children.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Returns the first fragment of type T anywhere in the activity's fragment tree; first()
     * throws if there is none.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T = fragments(supportFragmentManager).filterIsInstance<T>().first()

    @Test
    fun searchBarLeadsThroughSuggestionsAndResultsToTheItemPage() {
        val page = home()
        // Tapping the search bar frame must open the typing page, whose field then gets the query
        // text.
        val typing = open(XAutoCompleteActivity::class.java, nextStarted { page.binding.rowXSearchBar.searchBarFrame.performClick() })
        typing.binding.actionbar.searchViewEditText.setText("耳機")
        val suggestions = typing.page<XAutoCompleteFragment>().binding.xProjAutoSuggestionPageAutoCompleteRecyclerView
        waitFor("the suggestions") { "無線藍牙耳機" in shownTexts(suggestions) }
        val results = open(XProjSearchActivity::class.java, nextStarted { suggestions.getChildAt(0).performClick() })
        val rows = results.page<XProjSearchFragment>().binding.searchedCommodityRv
        waitFor("the results", { shownTexts(rows) }) { "無線藍牙耳機" in shownTexts(rows) }
        val bar = results.binding.xSearchActionbar.root
        val box = results.binding.navSearchContainer
        // Layout check: the action bar has a height, the results container starts at or below the
        // bar's bottom, and it reaches the bottom of the root view.
        assertTrue("bar ${bar.bottom}, results ${box.top}-${box.bottom}", bar.bottom > 0 && box.top >= bar.bottom && box.bottom == results.binding.root.height)
        val filters = results.page<XProjSearchFragment>().binding
        // getChildAt returns null until the first label is laid out, hence the comparison with
        // true.
        waitFor("the filter labels", { filters.filterLabelRv.childCount }) { filters.filterLabelRv.getChildAt(0)?.isShown == true }
        val item = nextStarted { rows.getChildAt(0).performClick() }
        assertEquals(ItemActivity::class.java.name, item.component!!.className)
    }

    @Test
    fun flashSaleMoreAndTheOverlayBannerOpenPagesShowingTheirRows() {
        val page = home()
        // The cast fails if the flash-sale module position is bound to another holder type.
        val flashSale = rowAt(page, MainAdapter.Companion.Module.LIMITED_CAMPAIGN_SPECIAL.ordinal) as MainAdapter.LimitedCampaignSpecialViewHolder
        val sale = open(FlashSaleActivity::class.java, nextStarted { flashSale.binding.titleWatchMore.performClick() })
        waitFor("the flash-sale rows", { shownTexts(sale.window.decorView) }) {
            shownTexts(sale.window.decorView).containsAll(listOf("不沾平底鍋 28cm", "去搶購"))
        }

        val banner = rowAt(page, MainAdapter.Companion.Module.TOP_BANNER.ordinal).itemView
        // a member who holds none of the catalogue's coupons takes one with its row's button
        val member = ShopStub.state.register("overlay@example.com", "secret1", false, "").also { ShopStub.state.coupons.remove(it.id) }
        // The user_token cookie holds a session opened for this member; path / and version 0 give
        // a plain cookie sent with requests to ShopStub's base URL.
        ProjectXInitializedManager.xCookieManager!!.cookieStore!!.add(URI(ShopStub.baseUrl), HttpCookie("user_token", ShopStub.state.openSession(member.id)).apply { path = "/"; version = 0 })
        val overlay = open(CouponOverlayActivity::class.java,
            nextStarted { views(banner).first { it is ImageView && it.contentDescription == "領券中心" && it.isShown }.performClick() })
        waitFor("the coupon rows", { shownTexts(overlay.window.decorView) }) {
            shownTexts(overlay.window.decorView).containsAll(listOf("新會員禮 100 元", "App 專屬 50 元"))
        }
        // Taps the first shown take button; the member must then hold cp-new on the server, and
        // the overlay must show its browse label.
        views(overlay.window.decorView).first { it is TextView && it.text.toString() == "領取" && it.isShown }.performClick()
        waitFor("the coupon taken", { shownTexts(overlay.window.decorView) }) {
            ShopStub.state.coupons[member.id].orEmpty().any { it.coupon.id == "cp-new" } && "去逛逛" in shownTexts(overlay.window.decorView)
        }
    }

    @Test
    fun withNoFlashSaleTheErrorViewsCustomerServiceOpensIntercom() {
        // Robolectric makes an Application for each test, Intercom keeps the one it was first initialised with (and
        // starts its page from there): it starts again on this test's, as the Application does once on a device.
        Intercom::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Intercom.initialize(app, app.getString(R.string.intercom_api_key), app.getString(R.string.intercom_app_id))
        // Intercom presents only to a member the sign-in has registered with it.
        ShopStub.state.register("cs@example.com", "secret1", false, "")
        // Signs in through the real login page; that page finishing is the signal that the sign-in
        // went through.
        val login = open(LoginActivity::class.java, Intent(app, LoginActivity::class.java))
        login.findViewById<EditText>(R.id.emailInput).setText("cs@example.com")
        login.findViewById<EditText>(R.id.passwordInput).setText("secret1")
        login.findViewById<View>(R.id.loginButton).performClick()
        waitFor("the sign-in") { login.isFinishing }
        // The catalogue's flash_sale tabs are swapped for an empty array, so the page has nothing
        // to list and shows its error view. The finally block puts the original array back
        // whatever the outcome.
        val flashSale = ShopStub.state.catalogue.json.getAsJsonObject("flash_sale")
        val tabs = flashSale.remove("tabs")
        flashSale.add("tabs", JsonArray())
        try {
            val error = open(FlashSaleActivity::class.java, Intent(app, FlashSaleActivity::class.java)).page<FlashSaleFragment>().binding.viewErrorFlashSale
            waitFor("the error view") { error.root.isShown }
            val opened = nextStarted { error.tvToService.performClick() }
            // The started activity's class is compared by name as a string.
            assertEquals("io.intercom.android.sdk.m5.IntercomRootActivity", opened.component!!.className)
        } finally {
            flashSale.add("tabs", tabs)
        }
    }

    @Test
    fun aFavouriteTappedLoggedOutOpensTheLoginAndRunsAfterIt() {
        val member = ShopStub.state.register("fav@example.com", "secret1", false, "")
        val page = home()
        val main = page.requireActivity()
        // The heart on the first personalized row, fetched again on each call so that it reflects
        // rebinding.
        val heart = { rowAt(page, MainAdapter.Companion.Module.values().size).itemView.findViewById<View>(R.id.searchPageFavoriteButtonImageView)!! }
        heart().performClick()
        // While logged out, the tap starts the login for a result with request code 625 and leaves
        // a pending favourite action in the view model that holds the commodity id.
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(625, opened.requestCode)
        val id = page.fViewModel.pendingAddToFavourAction!!.commodityId

        val login = open(LoginActivity::class.java, opened.intent)
        login.findViewById<EditText>(R.id.emailInput).setText("fav@example.com")
        login.findViewById<EditText>(R.id.passwordInput).setText("secret1")
        login.findViewById<View>(R.id.loginButton).performClick()
        waitFor("the sign-in") { login.isFinishing }
        // The login activity was built on its own, so its result code and intent are handed to the
        // main activity through receiveResult, which lets the pending favourite run.
        shadowOf(main).receiveResult(opened.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        waitFor("the favourite on the server", { ShopStub.state.favourites[member.id] }) { ShopStub.state.favourites[member.id]?.contains(id) == true }
        // The heart turns selected once the favourite is reflected in the row.
        waitFor("the favourite shown") { heart().isSelected }
    }
}
