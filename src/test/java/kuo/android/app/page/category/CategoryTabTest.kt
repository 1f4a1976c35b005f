package kuo.android.app.page.category

import androidx.paging.PagingSource
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository
import kotlinx.coroutines.runBlocking
import kuo.android.app.page.favorite.TabsTestSupport
import kuo.android.app.page.favorite.TabsTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShopStub

/** The category tab's view model against the shop stand-in: the category levels, sorting, favouring. */
@RunWith(RobolectricTestRunner::class)
class CategoryTabTest {
    @Before
    fun setUp() = TabsTestSupport.start()

    /** The first page of the list the tab would show now (the paging source its flow is made with). */
    private fun shown(vm: XHotCategoryFragmentViewModel): List<String?> {
        vm.createPagingFlow(1)
        val source = vm.javaClass.getDeclaredField("dataPagingSource").apply { isAccessible = true }.get(vm) as XHotCategoryDataPagingSource
        return runBlocking { (source.load(PagingSource.LoadParams.Refresh("1", 20, false)) as PagingSource.LoadResult.Page).data.map { it.displayId } }
    }

    private fun loaded(): XHotCategoryFragmentViewModel {
        val vm = XHotCategoryFragmentViewModel(PersistentDbRepository.favourRepo)
        vm.loadCategoriesData()
        waitFor("the category tree") { vm.selectedCategory.value != null }
        return vm
    }

    @Test
    fun choosingCategoryLevelsAndSortingChangesTheList() {
        val vm = loaded()
        // The first main category is chosen, with its first sub-category's banner.
        assertEquals("m-life", vm.selectedCategory.value?.id)
        assertEquals("c-kitchen", vm.subCategory.value?.id)
        assertEquals(6, shown(vm).size)
        val main = vm.hotCategories.value!!.mainCategories!!
        vm.selectSubCategory(1, main[0].subcategories!![1])
        assertEquals(setOf("10010", "10011", "10012"), shown(vm).toSet())
        vm.selectMainCategory(1, main[1])
        assertEquals("c-digital", vm.subCategory.value?.id)
        vm.selectThirdLevelCategory(0, main[0].subcategories!![0].thirdLevelCategories!![0])
        // The price tab sorts low to high after its first tap, high to low after the next.
        val price = vm.sortOptions.first { it.name == "price" }
        price.direction = "asc"
        vm.sortOption.value = price
        assertEquals(listOf("10003", "10001"), shown(vm))
        price.direction = "desc"
        assertEquals(listOf("10001", "10003"), shown(vm))
        // Choosing another category drops the sort.
        vm.selectMainCategory(0, main[0])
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
}
