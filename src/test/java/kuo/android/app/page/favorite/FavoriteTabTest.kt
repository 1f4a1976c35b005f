/*
 * Drives the favourites tab against ShopStub's server state. Each case resets that state through
 * TabsTestSupport.start and seeds a member's favourites straight into ShopStub.state. It then
 * works either the paging source and view model directly, or the compose page hosted by
 * TabsTestSupport.show and read through its semantics helpers. Every asynchronous effect is polled
 * with waitFor until the server state or the page texts match, and the timeout fails the test.
 * Results are checked on the server side (favourites, carts) as well as on screen.
 */
package kuo.android.app.page.favorite

import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.PersistentDbRepository
import kotlinx.coroutines.runBlocking
import kuo.android.app.page.favorite.TabsTestSupport.click
import kuo.android.app.page.favorite.TabsTestSupport.show
import kuo.android.app.page.favorite.TabsTestSupport.signIn
import kuo.android.app.page.favorite.TabsTestSupport.swipeLeft
import kuo.android.app.page.favorite.TabsTestSupport.texts
import kuo.android.app.page.favorite.TabsTestSupport.waitFor
import org.junit.Assert.assertEquals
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

    /**
     * Signs a member in by cookies and seeds 10004, 10001, 10011 in that order; the linked set
     * keeps insertion order, which the "latest liked first" check reverses. Returns the member's
     * id for the server-side checks.
     */
    private fun liked(): Int {
        val user = signIn()
        ShopStub.state.favourites[user.id] = linkedSetOf("10004", "10001", "10011")
        return user.id
    }

    /**
     * Loads the first page straight from XFavoriteDataPagingSource, with key "1" and load size 20,
     * so the three seeded rows fit in one page. The cast fails with a ClassCastException if the
     * source answers anything but a Page.
     */
    private fun names(query: Map<String, String>) = runBlocking {
        (XFavoriteDataPagingSource(query, null).load(PagingSource.LoadParams.Refresh("1", 20, false)) as PagingSource.LoadResult.Page).data
    }.map { it.displayId }

    /**
     * Adapts CoreTestStart.await to a trailing lambda, so calls read await(data) { condition }.
     */
    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean) = CoreTestStart.await(data, until = until)

    @Test
    fun loggedOutShowsTheLoginButton() {
        // No signIn here: setUp cleared the cookie store, so the page sees no member.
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
        // The view model is built on its own rather than through the fragment, so its filter state
        // is driven only by the direct calls below.
        val vm = XMyFavoriteFragmentViewModel(PersistentDbRepository.favourRepo)
        vm.getFiltersData()
        // Waits for the filters answer before filtersSnapshot is read, because the lines below
        // index it by position.
        await(vm.filtersData) { it?.filters?.size == 3 }
        assertEquals(listOf("on_sale", "in_stock", "category"), vm.filtersSnapshot.map { it.name })
        // A multiple-choice chip loads its options into the panel; an option is ticked, then confirmed.
        val category = vm.filtersSnapshot[2]
        // The options panel is filled by hand, as a chip tap would fill it, so the index passed to
        // selectFilterOption points into category's options.
        vm.filterOptionsSnapshot.addAll(category.options!!)
        val digital = category.options!!.indexOfFirst { it.value == "c-digital" }
        vm.selectFilterOption(digital, "category", "c-digital")
        // Confirms the ticked option, moving it into the selection that getSelectedOptions reads.
        vm.applySelectedOptions("category")
        assertEquals(listOf("c-digital"), vm.getSelectedOptions("category"))
        // Of the three favourites, only 10004 comes back for the c-digital category.
        assertEquals(listOf("10004"), names(mapOf("category" to "c-digital")))
        // A checkbox chip toggles its filter; "clear all" drops every choice.
        vm.setSelectedFilter(0)
        // Index 0 is on_sale; toggling it stores "1" under that name.
        assertEquals("1", vm.selectedFilters.value["on_sale"])
        vm.clearAllFilters()
        // Summing both sizes checks that the checkbox filters and the option choices are both
        // emptied.
        assertEquals(0, vm.selectedFilters.value.size + vm.selectedOptions.value.size)
    }

    @Test
    fun swipingARowAwayUnfavouritesItAndTheHeartTogglesTheLike() {
        val userId = liked()
        val page = show(XMyFavoriteFragment())
        waitFor("the rows") { "不沾平底鍋 28cm" in texts(page) }
        swipeLeft(page, "不沾平底鍋 28cm")
        // The swipe removes 10001 on the server, so the pan row is 10001's.
        waitFor("the unlike on the server") { ShopStub.state.favourites[userId] == setOf("10004", "10011") }
        waitFor("the row gone") { "不沾平底鍋 28cm" !in texts(page) }
        // The first row's heart unlikes it, the emptied heart likes it again.
        click(page, "♥")
        // The first heart belongs to 10011, the latest liked, so 10004 alone remains and that
        // row's heart shows empty.
        waitFor("the unlike on the server") { ShopStub.state.favourites[userId] == setOf("10004") && "♡" in texts(page) }
        click(page, "♡")
        // Only membership is checked, since re-liking may place 10011 anywhere in the set.
        waitFor("the like on the server") { ShopStub.state.favourites[userId]?.contains("10011") == true }
    }

    @Test
    fun addToCartOpensThePackageSheetThenAddsThePackage() {
        val userId = liked()
        val page = show(XMyFavoriteFragment())
        waitFor("the rows") { "不沾平底鍋 28cm" in texts(page) }
        // nth 1 picks the second row's button, which is 10001, as the next assertion checks.
        click(page, "加入購物車", 1)
        waitFor("the package sheet") { page.bottomSheetDialog?.isAdded == true }
        val sheet = page.bottomSheetDialog!!
        assertEquals("10001", sheet.fViewModel.itemInfo.value?.commodity?.displayId)
        // Picks the commodity's second package, whose id is pk-10001-2.
        sheet.packageSelect(sheet.fViewModel.itemInfo.value!!.commodity!!.packages!![1])
        sheet.requireView().findViewById<View>(R.id.nextBtn).performClick()
        // A member's cart is keyed "u:" followed by the user id.
        waitFor("the cart line") { ShopStub.state.carts["u:$userId"].orEmpty().isNotEmpty() }
        assertEquals("pk-10001-2", ShopStub.state.carts["u:$userId"]!!.single().packageId)
    }
}
