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
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.widget.CouponOverlayActivity
import kuo.android.app.page.main.MainActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopStub

/** The home tab of the main screen against the stand-in: its modules, the personalized list, refresh and its taps. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
    }

    private fun waitFor(what: String, detail: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what ${detail()}")
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shownTexts(view: View) = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The main screen from its start, with the home tab's modules and personalized rows loaded. */
    private fun home(): XMainFragment {
        val main = Robolectric.buildActivity(MainActivityNew::class.java, Intent(app, MainActivityNew::class.java)).setup().get()
        lateinit var page: XMainFragment
        waitFor("the home tab") { (main.supportFragmentManager.findFragmentById(R.id.main_actionbar_params) as? XMainFragment)?.also { page = it } != null }
        waitFor("the modules and the personalized list", { "${shownTexts(page.binding.xMainRv)} ${page.binding.xMainRv.childCount} ${page.personalizedItemAdapter.itemCount}" }) {
            "3C 周邊" in shownTexts(page.binding.xMainRv) && page.personalizedItemAdapter.itemCount > 0
        }
        return page
    }

    private fun rowAt(page: XMainFragment, position: Int): RecyclerView.ViewHolder {
        val rv = page.binding.xMainRv
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!
    }

    private fun nextStarted(tap: () -> Unit): Intent {
        shadowOf(app).clearNextStartedActivities()
        tap()
        lateinit var started: Intent
        waitFor("a page to open") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun homeShowsModulesAndPersonalizedListAndPullToRefreshReloads() {
        val page = home()
        val mainCount = MainAdapter.Companion.Module.values().size
        assertTrue(shownTexts(rowAt(page, mainCount).itemView).isNotEmpty())

        val hotSearch = { rowAt(page, MainAdapter.Companion.Module.HOT_SEARCH.ordinal).itemView }
        waitFor("the hot keywords") { "平底鍋" in shownTexts(hotSearch()) }
        page.fViewModel.hotSearch.value = null
        waitFor("the hot keywords hidden") { "平底鍋" !in shownTexts(hotSearch()) }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(page.binding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the modules reloaded") { "平底鍋" in shownTexts(hotSearch()) }
    }

    @Test
    fun homeTapsOpenSearchFlashSaleCouponOverlayAndLogin() {
        val page = home()
        val search = nextStarted { page.binding.rowXSearchBar.searchBarFrame.performClick() }
        assertEquals(XAutoCompleteActivity::class.java.name, search.component!!.className)

        val banner = rowAt(page, MainAdapter.Companion.Module.TOP_BANNER.ordinal).itemView
        val overlay = nextStarted { views(banner).first { it is ImageView && it.contentDescription == "領券中心" && it.isShown }.performClick() }
        assertEquals(CouponOverlayActivity::class.java.name, overlay.component!!.className)

        val flashSale = rowAt(page, MainAdapter.Companion.Module.LIMITED_CAMPAIGN_SPECIAL.ordinal) as MainAdapter.LimitedCampaignSpecialViewHolder
        val more = nextStarted { flashSale.binding.titleWatchMore.performClick() }
        assertEquals(FlashSaleActivity::class.java.name, more.component!!.className)

        val item = rowAt(page, MainAdapter.Companion.Module.values().size)
        val login = nextStarted { item.itemView.findViewById<View>(R.id.searchPageFavoriteButtonImageView)!!.performClick() }
        assertEquals("kuo.android.app.page.login.LoginActivity", login.component!!.className)
    }
}
