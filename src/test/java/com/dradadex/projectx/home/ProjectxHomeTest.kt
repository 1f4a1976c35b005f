/*
 * Checks the home part at unit level under Robolectric. Each test starts from freshly reset
 * ShopStub state, CoreTestStart.start and an empty cookie store. XMainViewModel is driven to load
 * its modules, and FlashSaleFragmentViewModel turns a hand-built groups model into typed rows.
 * CountDownView, GridCommodityRowViewBuy123 and WrapContentHeightViewPagerPx are built directly
 * and checked for what they show or how tall they measure.
 */
package com.dradadex.projectx.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import kotlinx.coroutines.MainScope
import com.dradadex.projectx.limited_campaign.FlashSaleFragmentViewModel
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.FlashSaleGroup
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.FlashSaleTabsModel
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.google.gson.Gson
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.widget.CountDownView
import com.dradadex.projectx.widget.GridCommodityRowViewBuy123
import com.dradadex.projectx.widget.WrapContentHeightViewPagerPx
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.ShopStub

/**
 * The home part: the rules the flash sale page rests on (its rows and their CTA states, computed by the page's view
 * model from the groups answer) and the countdown of the flash sale, coupon overlay and gray bar (time formatting,
 * deadline forms, attributes).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxHomeTest {

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        ProjectXInitializedManager.xCookieManager?.cookieStore?.removeAll()
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds or 15 s pass. */
    private fun waitFor(what: String, detail: () -> Any? = { null }, done: () -> Boolean) {
        // The condition is checked right after each idle, so work that is already posted counts
        // before the first 20 ms sleep; on timeout the detail, or nothing, is appended.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what ${detail() ?: ""}")
    }

    // ---- the home tab's data (XMainViewModel, from the stand-in) ----

    @Test
    fun homeModulesAndFlashSaleComeFromTheServer() {
        // All three loads start before any wait, so they run together.
        val vm = XMainViewModel(PersistentDbRepository.favourRepo)
        vm.getHomepageData()
        vm.getFlashSaleLimitDataBuy123Only()
        vm.getHotCategoryDataPconeOnly()
        // Only mainBanner is awaited; dailySale and homepageDataCallback are read straight away,
        // so they must be set by the time the banner is.
        val banner = CoreTestStart.await(vm.mainBanner) { it != null }
        assertEquals(listOf("領券中心", "廚房好物"), banner?.items?.map { it.title })
        assertEquals(4, vm.dailySale.value?.items?.size)
        assertEquals(true, vm.homepageDataCallback.value)
        val limited = CoreTestStart.await(vm.flashSaleLimit) { it != null }
        assertEquals("limited", limited?.tabType)
        // buy123 has no hot-category module (pcone only)
        assertEquals(null, vm.hotCategory.value)
    }

    // ---- rules of the flash-sale rows ----

    @Test
    fun flashSaleRowsAreTabsGroupsCommoditiesAndFooterWithCtaStates() {
        // Start times are epoch seconds: the first group began 60 s ago, and the second starts in
        // 3600 s.
        val now = System.currentTimeMillis() / 1000
        fun commodity(id: String, soldout: Boolean) = Gson().fromJson(
            """{"display_id":"$id","soldout":$soldout,"ctaType":"SALE","trackingIndex":0}""", FlashSaleCommodity::class.java)
        val model = FlashSaleGroupsModel(
            listOf(
                FlashSaleGroup(title = "now", starttime = (now - 60).toString(), commodities = listOf(commodity("a", false), commodity("b", true))),
                FlashSaleGroup(title = "later", starttime = (now + 3600).toString(), groupDisplayId = "g2",
                    commodities = listOf(commodity("c", false), commodity("d", false)))
            ), tabType = "normal", tabDisplayId = "t1")
        // The last argument holds reminder keys; t1_d_g2 combines tab id t1, commodity d and group
        // id g2, which marks only d as already reminded.
        val rows = FlashSaleFragmentViewModel().getFlashSaleList(FlashSaleTabsModel(), model, listOf("t1_d_g2"))
        // Types in order: a tab row (0), a group header (1) with its two commodities (2), the
        // second header and its two commodities, then a footer (3).
        assertEquals(listOf(0, 1, 2, 2, 1, 2, 2, 3), rows.map { it.type })
        val commodities = rows.mapNotNull { it.flashSaleCommodity }
        // A running group sells (a sold-out one of a normal tab offers similar items); an upcoming one offers a
        // reminder, or its cancellation when the reminder is already set.
        assertEquals(
            listOf(FlashSaleCommodity.CtaType.SALE, FlashSaleCommodity.CtaType.SOLD_OUT_NORMAL,
                FlashSaleCommodity.CtaType.REMIND, FlashSaleCommodity.CtaType.CANCEL_REMIND),
            commodities.map { it.ctaType })
        // The tracking index runs across the groups.
        assertEquals(listOf(0, 1, 2, 3), commodities.map { it.trackingIndex })
        // Only the first group's header carries firstGroup true.
        assertEquals(true, rows[1].flashSaleGroup?.firstGroup)
        assertEquals(false, rows[4].flashSaleGroup?.firstGroup)
    }

    // ---- the countdown (widget/CountDownView) ----

    private fun countDown(vararg attrs: Pair<Int, String>): CountDownView {
        // Each pair is an attribute resource id and its string value, added to a Robolectric
        // attribute set.
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { (k, v) -> addAttribute(k, v) } }.build()
        return CountDownView(RuntimeEnvironment.getApplication(), set)
    }

    /**
     * Renders the four boxes as hours:minutes:seconds:tenths, joined with colons.
     */
    private fun shown(view: CountDownView) = with(view.binding) {
        listOf(tvH, tvM, tvS, tvSs).joinToString(":") { it.text.toString() }
    }

    @Test
    fun countDownShowsHoursMinutesSecondsAndTenths() {
        val view = countDown()
        // The countdown ticks on this scope; cancelling it at the end stops the ticking.
        val scope = MainScope()
        // 26 h 5 min 9.75 s ahead: hours are not capped at 24; the last box holds tenths of a second.
        view.start((System.currentTimeMillis() + ((26 * 60 + 5) * 60 + 9) * 1000L + 750).toString(), scope)
        waitFor("the first tick") { view.binding.tvH.text.isNotEmpty() }
        val time = shown(view)
        assertTrue(time, time.startsWith("26:05:09:") || time.startsWith("26:05:08:"))
        assertEquals(":", view.binding.tvHoursDot.text)
        scope.cancel()
    }

    @Test
    fun countDownReadsDeadlinesInSecondsAndEndsAtOnceWhenPast() {
        val events = mutableListOf<String>()
        val listener = object : CountDownView.CountDownViewListener {
            override fun onTimeIn10Minutes() { events += "10min" }
            override fun onTimeIn1Hour() { events += "1h" }
            override fun onTimeFinish() { events += "finish" }
        }
        val scope = MainScope()
        // A 10-digit deadline is in seconds: 30 min ahead falls in the one-hour window.
        val inSeconds = countDown().apply { countDownListener = listener }
        // The ten-digit value is now/1000 + 1800, so the view must show 00:29 or 00:30 and fire
        // the 1h event before any other.
        inSeconds.start((System.currentTimeMillis() / 1000 + 30 * 60).toString(), scope)
        waitFor("the first tick") { inSeconds.binding.tvM.text.isNotEmpty() }
        assertTrue(shown(inSeconds), shown(inSeconds).startsWith("00:29:") || shown(inSeconds).startsWith("00:30:"))
        assertEquals("1h", events.first())

        events.clear()
        val past = countDown().apply { countDownListener = listener }
        // A deadline 5000 ms in the past fires only finish and leaves the hours box empty.
        past.start((System.currentTimeMillis() - 5000).toString(), scope)
        waitFor("the end") { events.isNotEmpty() }
        assertEquals(listOf("finish"), events)
        assertEquals("", past.binding.tvH.text.toString())
        scope.cancel()
    }

    @Test
    fun countDownAttributesHideBoxesAndUseChineseUnits() {
        // Each attribute is passed as a string: hours and tenths hidden, and the Chinese unit
        // separators in place of colons.
        val view = countDown(R.attr.setHourVisibility to "false", R.attr.setMillisSecondVisibility to "false", R.attr.colonTypeChinese to "true")
        assertEquals(View.GONE, view.binding.tvH.visibility)
        assertEquals(View.GONE, view.binding.tvSs.visibility)
        assertEquals(View.VISIBLE, view.binding.tvM.visibility)
        assertEquals(listOf("時", "分", "秒"), listOf(view.binding.tvHoursDot, view.binding.tvMinuteDot, view.binding.tvMillisDot).map { it.text.toString() })
        // Hiding hours and tenths leaves the seconds box shown.
        assertFalse(view.binding.tvS.visibility == View.GONE)
    }

    // ---- the commodity row and the pager (widget/GridCommodityRowViewBuy123, WrapContentHeightViewPagerPx) ----

    @Test
    fun aGridRowBoundToACommodityWithoutTagsHeaderShowsNoHeaderBackground() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The row is bound only once GeneralInfoManager's tagsHeader holds c-kitchen, the key used
        // by the first binding.
        waitFor("the general info") { GeneralInfoManager.getGeneralInfo()?.tagsHeader?.containsKey("c-kitchen") == true }
        fun commodity(tagsHeader: String?) = Gson().fromJson(
            Gson().toJson(mapOf("display_id" to "10001", "name" to "不沾平底鍋 28cm", "tags_header" to tagsHeader)), XProjSearchResultDataCommodity::class.java)
        val row = GridCommodityRowViewBuy123(host)
        row.setData(commodity("c-kitchen"), 0, null)
        assertNotNull(row.binding!!.llServiceTagParentLayout.background)
        // Rebinding the same row to a commodity without tags_header must clear the background
        // rather than keep the earlier one.
        row.setData(commodity(null), 1, null)
        assertNull(row.binding!!.llServiceTagParentLayout.background)
    }

    @Test
    fun theWrapContentPagerIsAsTallAsItsCurrentPage() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = WrapContentHeightViewPagerPx(host, Robolectric.buildAttributeSet().build())
        // Two plain pages with minimum heights of 300 and 120.
        val pages = listOf(300, 120).map { View(host).apply { minimumHeight = it } }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int) = pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
            // setPrimaryItem hands the current page to measureCurrentView, which tells the pager
            // which child to take its height from.
            override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) =
                (container as WrapContentHeightViewPagerPx).measureCurrentView(obj as View)
        }
        host.setContentView(pager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The first idle lets the pager lay out its initial page before pages are switched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The adapter hands the pager its page as the page changes; the pager takes its height on the next frame.
        for (page in listOf(1, 0)) {
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(pages[page].minimumHeight, pager.height)
        }
    }
}
