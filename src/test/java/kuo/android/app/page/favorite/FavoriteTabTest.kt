package kuo.android.app.page.favorite

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.item.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.utils.PersistentDbRepository
import kotlinx.coroutines.runBlocking
import kuo.android.app.page.favorite.TabsTestSupport.click
import kuo.android.app.page.favorite.TabsTestSupport.show
import kuo.android.app.page.favorite.TabsTestSupport.signIn
import kuo.android.app.page.favorite.TabsTestSupport.texts
import kuo.android.app.page.favorite.TabsTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopStub

/** The favourites tab against the shop stand-in: the list and its filters, unfavouriting, adding to cart; logged out. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTabTest {
    @Before
    fun setUp() = TabsTestSupport.start()

    private fun liked(): Int {
        val user = signIn()
        ShopStub.state.favourites[user.id] = linkedSetOf("10004", "10001", "10011")
        return user.id
    }

    private fun names(query: Map<String, String>) = runBlocking {
        (XFavoriteDataPagingSource(query, null).load(PagingSource.LoadParams.Refresh("1", 20, false)) as PagingSource.LoadResult.Page).data
    }.map { it.displayId }

    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean) = CoreTestStart.await(data, until = until)

    @Test
    fun loggedOutShowsTheLoginButton() {
        val page = show(XMyFavoriteFragment())
        waitFor("the login button") { "去登入" in texts(page) }
        click(page, "去登入")
        assertEquals("kuo.android.app.page.login.LoginActivity",
            shadowOf(page.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun theListNarrowsByTheChosenFiltersAndClearingBringsAllBack() {
        liked()
        // Latest liked first.
        assertEquals(listOf("10011", "10001", "10004"), names(emptyMap()))
        val vm = XMyFavoriteFragmentViewModel(PersistentDbRepository.favourRepo)
        vm.getFiltersData()
        await(vm.filtersData) { it?.filters?.size == 3 }
        assertEquals(listOf("on_sale", "in_stock", "category"), vm.filtersSnapshot.map { it.name })
        // A multiple-choice chip loads its options into the panel; an option is ticked, then confirmed.
        val category = vm.filtersSnapshot[2]
        vm.filterOptionsSnapshot.addAll(category.options!!)
        val digital = category.options!!.indexOfFirst { it.value == "c-digital" }
        vm.selectFilterOption(digital, "category", "c-digital")
        vm.applySelectedOptions("category")
        assertEquals(listOf("c-digital"), vm.getSelectedOptions("category"))
        assertEquals(listOf("10004"), names(mapOf("category" to "c-digital")))
        // A checkbox chip toggles its filter; "clear all" drops every choice.
        vm.setSelectedFilter(0)
        assertEquals("1", vm.selectedFilters.value["on_sale"])
        vm.clearAllFilters()
        assertEquals(0, vm.selectedFilters.value.size + vm.selectedOptions.value.size)
    }

    @Test
    fun swipingARowAwayUnfavouritesItAndTheHeartLikesItAgain() {
        val userId = liked()
        val vm = XMyFavoriteFragmentViewModel(PersistentDbRepository.favourRepo)
        // What the row's swipe (and heart) calls.
        runBlocking { vm.removeFavourCommodity2(displayId = "10001", trackingId = "") }
        assertEquals(setOf("10004", "10011"), ShopStub.state.favourites[userId])
        assertEquals(listOf("10011", "10004"), names(emptyMap()))
        runBlocking { vm.addFavourCommodity2(displayId = "10001", trackingId = "") }
        assertEquals(true, ShopStub.state.favourites[userId]?.contains("10001"))
    }

    @Test
    fun addToCartTakesTheCommodityForThePackageSheetThenAddsThePackage() {
        val userId = liked()
        val vm = XMyFavoriteFragmentViewModel(PersistentDbRepository.favourRepo)
        val data = runBlocking { vm.getCommodityInfo("10001", "cm-10001") }
        val pack = data!!.commodity!!.packages!![1]
        val request = ShopCartAddCartRequestParameter("10001", emptyList(), pack.id, 1, "buy123", "10001", "buy")
        assertNotNull(runBlocking { vm.postAddToCart(PackageSelectBottomSheetViewModel.AddToCartParameter(request, "a_favorite")) })
        assertEquals("pk-10001-2", ShopStub.state.carts["u:$userId"]!!.single().packageId)
    }
}
