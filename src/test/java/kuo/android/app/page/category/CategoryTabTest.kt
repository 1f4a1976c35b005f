package kuo.android.app.page.category

import android.view.View
import android.widget.EditText
import androidx.paging.PagingSource
import com.dradadex.projectx.R
import com.dradadex.projectx.model.HotCategoryCommodity
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository
import kotlinx.coroutines.runBlocking
import kuo.android.app.page.favorite.TabsTestSupport
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.favorite.TabsTestSupport.click
import kuo.android.app.page.favorite.TabsTestSupport.texts
import kuo.android.app.page.favorite.TabsTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ShopStub

/** The category tab against the shop stand-in: the category levels, sorting, filters, favouring (logged out: after the login). */
@RunWith(RobolectricTestRunner::class)
class CategoryTabTest {
    @Before
    fun setUp() = TabsTestSupport.start()

    /** The first page of the list the tab would show now (the paging source its flow is made with). */
    private fun shown(vm: XHotCategoryFragmentViewModel) = cells(vm).map { it.displayId }

    private fun cells(vm: XHotCategoryFragmentViewModel): List<HotCategoryCommodity> {
        vm.createPagingFlow(1)
        val source = vm.javaClass.getDeclaredField("dataPagingSource").apply { isAccessible = true }.get(vm) as XHotCategoryDataPagingSource
        return runBlocking { (source.load(PagingSource.LoadParams.Refresh("1", 20, false)) as PagingSource.LoadResult.Page).data }
    }

    @Test
    fun choosingCategoryLevelsAndSortingChangesTheList() {
        val page = TabsTestSupport.show(XHotCategoryFragment())
        waitFor("the category tabs") { "美食飲品" in texts(page) }
        val vm = page.fViewModel
        // The first main category is chosen, with its first sub-category's banner.
        assertEquals("m-life", vm.selectedCategory.value?.id)
        assertEquals("c-kitchen", vm.subCategory.value?.id)
        assertEquals(6, shown(vm).size)
        click(page, "美食飲品")
        assertEquals(setOf("10010", "10011", "10012"), shown(vm).toSet())
        click(page, "3C 美妝")
        assertEquals("c-digital", vm.subCategory.value?.id)
        click(page, "居家生活")
        click(page, "鍋具")
        // The price tab sorts low to high after its first tap, high to low after the next.
        click(page, "價格")
        assertEquals(listOf("10003", "10001"), shown(vm))
        click(page, "價格")
        assertEquals(listOf("10001", "10003"), shown(vm))
        // Choosing another category drops the sort.
        click(page, "3C 美妝")
        assertEquals(null, vm.sortOption.value)
    }

    @Test
    fun aDeeplinkedCategoryIsChosenAndFavouringRecordsOnTheServer() {
        val user = TabsTestSupport.signIn()
        val vm = XHotCategoryFragmentViewModel(PersistentDbRepository.favourRepo)
        vm.deeplinkCategoryId = "t-cup"
        vm.loadCategoriesData()
        waitFor("the category tree") { vm.selectedCategory.value != null }
        assertEquals("t-cup", vm.selectedCategory.value?.id)
        assertEquals(listOf("10002"), shown(vm))

        vm.addToFavour(XProjFavour(null, user.id.toString(), "10002", "1"), true, null)
        waitFor("the like on the server") { ShopStub.state.favourites[user.id]?.contains("10002") == true && "10002" in vm.favourCommodityIds }
        vm.addToFavour(XProjFavour(null, user.id.toString(), "10002", "1"), false, null)
        waitFor("the unlike on the server") { ShopStub.state.favourites[user.id]?.contains("10002") == false && "10002" !in vm.favourCommodityIds }
        assertTrue(vm.pendingFavourAction == null)
    }

    @Test
    fun aFilterNarrowsTheList() {
        val page = TabsTestSupport.show(XHotCategoryFragment())
        waitFor("the category tabs") { "3C 美妝" in texts(page) }
        val vm = page.fViewModel
        click(page, "3C 美妝")
        click(page, "美妝保養")
        assertEquals(setOf("10007", "10008", "10009"), shown(vm).toSet())
        waitFor("the filters") { "有現貨" in texts(page) }
        click(page, "有現貨")
        assertEquals(setOf("10007", "10009"), shown(vm).toSet())
    }

    /** A tall screen, so the cells under the tabs and the pinned bar are laid out. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aFavouriteTappedLoggedOutRunsAfterTheLogin() {
        val member = ShopStub.state.register("cat@example.com", "secret1", false, "")
        val page = TabsTestSupport.show(XHotCategoryFragment())
        waitFor("the cells") { "♡" in texts(page) }
        click(page, "♡")
        val opened = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(680, opened.intent.getIntExtra("flag", 0))
        val id = page.fViewModel.pendingFavourAction!!.commodityId

        val login = Robolectric.buildActivity(LoginActivity::class.java, opened.intent).setup().get()
        login.findViewById<EditText>(R.id.emailInput).setText("cat@example.com")
        login.findViewById<EditText>(R.id.passwordInput).setText("secret1")
        login.findViewById<View>(R.id.loginButton).performClick()
        waitFor("the sign-in") { login.isFinishing }
        shadowOf(page.requireActivity()).receiveResult(opened.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // Until the page's heart fills, its answer is still in flight: left so at the end, it would post to a main looper
        // that Robolectric empties between tests, and Compose's main dispatcher (one per JVM) would run nothing after it.
        waitFor("the favourite on the server and on the page") { ShopStub.state.favourites[member.id]?.contains(id) == true && "♥" in texts(page) }
        assertTrue(page.fViewModel.pendingFavourAction == null)
    }
}
