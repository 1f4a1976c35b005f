/*
 * Drives ItemActivity under Robolectric against the ShopStub server. Before each test the server
 * is reset, the app core is started, stored cookies are cleared and Opened is registered as the
 * deeplink listener. Tests that need a member call signIn before openItem, which puts session
 * cookies in the app's cookie store. A test then acts through the page's views, fragment callbacks
 * and bottom sheets, and polls the server state, the Room repositories or the view tree through
 * waitFor until the effect shows. waitFor idles the main looper and retries its condition for up
 * to 15 s.
 */
package com.dradadex.projectx.item

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.net.HttpCookie
import java.net.URI
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.Catalogue
import stubs.server.ItemRoutes
import stubs.server.ShopState
import stubs.server.ShopStub

/**
 * The item page against the shop stand-in: a commodity opened as IntentUtils/deeplinks open it, add to cart through
 * the package sheet, favourite, review likes; then the rules they rest on (site extras, sale state, login gates).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxItemTest {

    /** Stands in for the host app's page opener (login, cart): records what the item page asks for. */
    private class Opened : DeeplinkHandler.Listener {
        /**
         * Records the currentSessionSelect of each login request in call order; the guest test
         * compares the whole list.
         */
        val logins = mutableListOf<Int>()
        /**
         * Records the sourceSite of each cart page opening; tests only check that it stops being
         * empty.
         */
        val carts = mutableListOf<String?>()
        /**
         * The remaining callbacks do nothing, so only login and cart openings can be observed.
         */
        override fun openSecretDialog(context: Context?) {}
        override fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom: String?) { logins += currentSessionSelect }
        override fun openNotificationPage(context: Context?, allowOpenList: Boolean?, openFrom: String?) {}
        override fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?, attribution: String?, sourceSkuId: String?) { carts += sourceSite }
        override fun openSettingsPage(context: Context?, openFrom: String?) {}
        override fun openAiChatBot(context: Context?, openFrom: String?) {}
        override fun openHistoryPage(context: Context?, openFrom: String?) {}
        override fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {}
        override fun handleDeeplink(context: Context?, deeplink: String?, openFrom: String?) {}
        override fun startCustomerService(info: OrdersInfo?) {}
        override fun onBackToHomeClicked(openFrom: String?) {}
    }

    /**
     * JUnit builds a new test instance for each test, so both lists start empty every time.
     */
    private val opened = Opened()

    @Before
    fun setUp() {
        // ShopStub is started and reset before CoreTestStart runs, so the app core starts against
        // the server's fresh state.
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        // A failure on a background thread is reported by the test, not by a crash reporter that ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error"); error.printStackTrace() }
        // Cookies left by an earlier signIn would otherwise make the guest tests run as a member;
        // if there is no cookie manager, the safe calls skip the clearing.
        ProjectXInitializedManager.xCookieManager?.cookieStore?.removeAll()
        // Registered after the core starts, so the item page's login and cart requests reach this
        // test's Opened.
        DeeplinkHandler.registerDeeplinkHandler(opened)
    }

    /**
     * Runs the tasks queued on the Robolectric main looper that are due now, without moving its
     * clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds or 15 s pass. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is measured in wall-clock milliseconds, because background network and Room
        // work runs on real threads.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            idle()
            // The condition is checked after each idle, so a condition that already holds returns
            // after one pass; the 20 ms sleep lets background threads post their results.
            if (done()) return
            Thread.sleep(20)
        }
        // The message names what was awaited, so a timeout shows which step hung.
        throw AssertionError("timed out waiting for $what")
    }

    /** A member of the stand-in, signed in as the login page leaves it: the session cookies in the app's store. */
    private fun signIn(): ShopState.User {
        // Registers the account directly in the server state without going through the app's
        // sign-up screens.
        val user = ShopStub.state.register("item@example.com", "secret1", false, "")
        val token = ShopStub.state.openSession(user.id)
        val store = ProjectXInitializedManager.xCookieManager!!.cookieStore!!
        // Each cookie is stored under the server's base URI with path "/", so the app sends it on
        // every request to that server.
        listOf("user_token" to token, "uid" to user.id.toString()).forEach { (name, value) ->
            store.add(URI(ShopStub.baseUrl), HttpCookie(name, value).apply { path = "/"; version = 0 })
        }
        return user
    }

    /** ItemActivity as IntentUtils.intentToItem starts it (buy123: the "skuid" extra), until the commodity is shown. */
    private fun openItem(displayId: String): ActivityController<ItemActivity> {
        // setup() takes the activity through create, start and resume; the "skuid" extra carries
        // the display id.
        val controller = Robolectric.buildActivity(ItemActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ItemActivity::class.java).putExtra("skuid", displayId).putExtra("ref", "test")).setup()
        // commodityData is filled once the commodity response has been parsed, so later steps can
        // read packages and rows.
        waitFor("the commodity of $displayId") { controller.get().getItemFragment()?.commodityData != null }
        return controller
    }

    /**
     * Collects the text of every TextView in the tree, depth first in child order. A RecyclerView
     * yields only the rows it has laid out, which is why tests scroll to a module before reading.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws if the activity has no item fragment yet.
     */
    private fun fragment(controller: ActivityController<ItemActivity>) = controller.get().getItemFragment()!!

    @Test
    fun opensACatalogueCommodityWithItsNameAndPrice() {
        val item = fragment(openItem("10001"))
        val list = item.requireView().findViewById<RecyclerView>(com.dradadex.projectx.R.id.rvMain)
        // Scrolls so that the row of this module is bound; texts cannot see rows that are not laid
        // out.
        list.scrollToPosition(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.COMMODITY_INFO))
        waitFor("the commodity info row") { texts(list).contains("不沾平底鍋 28cm") }
        // The visible texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts(list).toString(), texts(list).contains("$890"))
        // each package row with its price per piece
        list.scrollToPosition(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.PACKAGE))
        waitFor("the package rows") { texts(list).contains("兩入組") }
        assertTrue(texts(list).toString(), texts(list).contains("$845"))
        // The visit is kept in the browse history (Room), as the history page reads it.
        waitFor("the browse history") { PersistentDbRepository.browseHistoryRepo.getBrowseHistoryWithJava().orEmpty().any { it.displayId == "10001" } }
    }

    @Test
    fun addsTheChosenPackageToTheMembersCart() {
        val user = signIn()
        val item = fragment(openItem("10001"))
        // Index 1 is the second package; the cart line is later expected to carry pk-10001-2.
        val pack = item.commodityData!!.commodity!!.packages!![1]
        // A package row of the page opens the sheet with that package chosen (quantity 1); its last step adds to cart.
        item.onItemViewAction(ItemViewAction.PackageClick(pack))
        // Lets the transaction that shows the sheet commit before its fragment is looked up.
        idle()
        // single() fails if no sheet or more than one sheet is showing.
        val sheet = item.requireActivity().supportFragmentManager.fragments.filterIsInstance<PackagesSelectBottomSheetDialog>().single()
        sheet.requireView().findViewById<View>(com.dradadex.projectx.R.id.nextBtn).performClick()
        // The server keys a member's cart as "u:" followed by the user id.
        waitFor("the cart line") { ShopStub.state.carts["u:${user.id}"].orEmpty().isNotEmpty() }
        val line = ShopStub.state.carts["u:${user.id}"]!!.single()
        assertEquals("pk-10001-2", line.packageId)
        assertEquals(1, line.quantity)
        // Opened from a package row (check = 1), a completed add goes on to the cart page.
        waitFor("the cart page") { opened.carts.isNotEmpty() }
    }

    @Test
    fun aRowOnceSoldOutShowsAnAvailablePackageInItsOwnColours() {
        signIn()
        // The server has the single pan sold out; the pair is still on sale.
        val packages = ShopStub.state.catalogue.commodity("10001")!!.packages as MutableList<Catalogue.Package>
        val single = packages[0]
        // Rebuilt with the same id, name and price and 0 in the last field, which the test treats
        // as sold out.
        packages[0] = Catalogue.Package(single.id, single.name, single.price, 0)
        try {
            val controller = openItem("10001")
            // Add to cart opens the package sheet with nothing chosen yet.
            controller.get().findViewById<View>(com.dradadex.projectx.R.id.ivAddToCart).performClick()
            waitFor("the package sheet") { controller.get().supportFragmentManager.fragments.any { it is PackagesSelectBottomSheetDialog } }
            val sheet = controller.get().supportFragmentManager.fragments.filterIsInstance<PackagesSelectBottomSheetDialog>().single()
            // Robolectric does not lay out the list inside the sheet on its own, so each poll
            // measures it at 1080 px wide and up to 1920 px tall and lays it out until position 1
            // has a holder.
            var rows: RecyclerView? = null
            waitFor("the package rows") {
                rows = sheet.view?.findViewById(com.dradadex.projectx.R.id.packageList)
                rows?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                rows?.layout(0, 0, 1080, rows!!.measuredHeight)
                rows?.findViewHolderForAdapterPosition(1) != null
            }
            val soldOut = rows!!.findViewHolderForAdapterPosition(0) as PackageListRowViewHolder
            val available = rows!!.findViewHolderForAdapterPosition(1) as PackageListRowViewHolder
            // The list reuses the sold-out row's holder for the available package.
            (rows!!.adapter as PackageListRowAdapter).bindViewHolder(soldOut, 1)
            assertEquals(available.binding.packageName.currentTextColor, soldOut.binding.packageName.currentTextColor)
            assertEquals(available.binding.displayUnitBestPrice.currentTextColor, soldOut.binding.displayUnitBestPrice.currentTextColor)
        } finally {
            // Puts the original package back even when an assertion above fails.
            packages[0] = single
        }
    }

    @Test
    fun favouriteTogglesOnTheServerAndInRoom() {
        val user = signIn()
        val controller = openItem("10002")
        val heart = controller.get().findViewById<View>(com.dradadex.projectx.R.id.ivFavour)
        // A tap sends the like; the heart's tag becomes "click" when liked and "un_click" when
        // not.
        heart.performClick()
        waitFor("the like on the server") { ShopStub.state.favourites[user.id]?.contains("10002") == true }
        waitFor("the favourite in Room") { heart.tag == "click" &&
            runBlocking { PersistentDbRepository.favourRepo.isFavourCommodity(user.id.toString(), "10002") } != null }
        // A second tap counts only after the page's one-second guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Sent only after idleFor has moved the looper clock 1100 ms, which is past the one-second
        // guard.
        heart.performClick()
        waitFor("the unlike on the server") { ShopStub.state.favourites[user.id]?.contains("10002") == false }
        waitFor("the favourite gone from Room") { heart.tag == "un_click" &&
            runBlocking { PersistentDbRepository.favourRepo.isFavourCommodity(user.id.toString(), "10002") } == null }
    }

    @Test
    fun likesAReviewOnTheServerAndInRoom() {
        val user = signIn()
        val item = fragment(openItem("10001"))
        // The like goes straight through the fragment's callback; no view is tapped.
        item.onLikeReviewButtonClicked(PendingActionsDoReviewLike("rv-10001-2", true, "10001", "ct-10001"))
        waitFor("the review like in Room") { PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist("rv-10001-2") }
        waitFor("the like on the server") {
            // Review likes are kept in the item routes' part of the server state, keyed by review
            // id, as a collection of user ids.
            ShopStub.state.part("item") { ItemRoutes.ItemState() }.reviewLikes["rv-10001-2"]?.contains(user.id) == true
        }
    }

    @Test
    fun theRewardRowOpensTheRewardsSheet() {
        val item = fragment(openItem("10001"))
        // The reward row of the page: the related-event sheet of the commodity's rewards, through nav_item.
        item.onItemViewAction(ItemViewAction.RewardItemClick)
        // The rewards sheet is added to the fragment's parent manager, unlike the shipping sheet,
        // which is added to its child manager.
        waitFor("the rewards sheet") { item.parentFragmentManager.fragments.any { it is RelatedEventBottomSheetDialog } }
        val sheet = item.parentFragmentManager.fragments.filterIsInstance<RelatedEventBottomSheetDialog>().single()
        waitFor("the reward row") { sheet.view?.let { texts(it).contains("LINE POINTS 回饋") } == true }
        assertTrue(texts(sheet.requireView()).contains("購買後回饋 3% 點數"))
        // A tapped row opens its contents on the sheet's second page.
        val rows = sheet.requireView().findViewById<RecyclerView>(com.dradadex.projectx.R.id.payment_bottom_sheet_recy)
        // Taps the first reward row; the sheet's ViewPager2 should move to page 1.
        rows.getChildAt(0).performClick()
        val pager = sheet.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.dradadex.projectx.R.id.relatedEventViewPager)
        waitFor("the contents page") { pager.currentItem == 1 }
    }

    @Test
    fun theDeliveryRowOpensTheShippingAndPaymentSheets() {
        val item = fragment(openItem("10001"))
        val list = item.requireView().findViewById<RecyclerView>(com.dradadex.projectx.R.id.rvMain)
        list.scrollToPosition(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.DELIVERY_INFO))
        // Both strings must be on screen: the lowest shipping fee and the free-shipping threshold.
        waitFor("the delivery row") { texts(list).containsAll(listOf("$60 起", "滿 $490 免運")) }
        list.findViewById<View>(com.dradadex.projectx.R.id.cl_shipping_item).performClick()
        // No wait is needed here: single() fails unless the shipping sheet was added at the moment
        // of the click.
        val shipping = item.childFragmentManager.fragments.filterIsInstance<ItemShipppingInfoBottomSheetDialog>().single()
        waitFor("the shipping methods") { texts(shipping.requireView()).contains("預計 3 個工作日內出貨") }
        // dismissNow removes the sheet at once, so the payment sheet is not opened on top of it.
        shipping.dismissNow()
        list.findViewById<View>(com.dradadex.projectx.R.id.cl_payment_item).performClick()
        waitFor("the payment sheet") { item.parentFragmentManager.fragments.any { it is PaymentBottomSheetDialog } }
        val payment = item.parentFragmentManager.fragments.filterIsInstance<PaymentBottomSheetDialog>().single()
        // One TextView holds the method name, where it applies and its fee, joined by line breaks.
        waitFor("the payment methods") { payment.view?.let { texts(it).contains("ibon 代碼繳費\n適用：宅配到府\n手續費 $20") } == true }
    }

    @Test
    fun theCouponLineOpensTheSheetWhereAMemberClaimsACoupon() {
        val user = signIn()
        // a member who holds none of the catalogue's coupons (sign-up gives them all)
        ShopStub.state.coupons.remove(user.id)
        val item = fragment(openItem("10001"))
        val list = item.requireView().findViewById<RecyclerView>(com.dradadex.projectx.R.id.rvMain)
        list.scrollToPosition(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.PACKAGE))
        waitFor("the coupon line") { texts(list).contains("領券再折 $100，共 2 張可領 ›") }
        list.findViewById<View>(com.dradadex.projectx.R.id.tvWordind).performClick()
        waitFor("the coupon sheet") { item.parentFragmentManager.fragments.any { it is CouponListBottomSheet } }
        val sheet = item.parentFragmentManager.fragments.filterIsInstance<CouponListBottomSheet>().single()
        waitFor("the coupon rows") { sheet.view?.findViewById<View>(com.dradadex.projectx.R.id.row_coupon_amount_copy_section) != null }
        sheet.requireView().findViewById<View>(com.dradadex.projectx.R.id.row_coupon_amount_copy_section).performClick()
        // The claim is confirmed when the member's coupons on the server include cp-new.
        waitFor("the claim on the server") { ShopStub.state.coupons[user.id].orEmpty().any { it.coupon.id == "cp-new" } }
        waitFor("the claimed row") { texts(sheet.requireView()).contains("已領取") }
    }

    @Test
    fun aReviewPhotoOpensTheGallery() {
        val item = fragment(openItem("10001"))
        val list = item.requireView().findViewById<RecyclerView>(com.dradadex.projectx.R.id.rvMain)
        list.scrollToPosition(ItemMainAdapter.modulePosition(ItemMainAdapter.Companion.Module.RATING))
        waitFor("the rating row") { list.findViewById<View>(com.dradadex.projectx.R.id.reviewsPageSeeMoreButton) != null }
        list.findViewById<View>(com.dradadex.projectx.R.id.reviewsPageSeeMoreButton).performClick()
        // Robolectric does not start activities by itself, so the intent recorded by the tap is
        // used to build XReviewListActivity.
        val reviews = Robolectric.buildActivity(com.dradadex.projectx.reviewlist.XReviewListActivity::class.java,
            shadowOf(item.requireActivity()).nextStartedActivity).setup()
        waitFor("a review photo") { reviews.get().findViewById<View>(com.dradadex.projectx.R.id.reviewImgImageView) != null }
        reviews.get().findViewById<View>(com.dradadex.projectx.R.id.reviewImgImageView).performClick()
        // The gallery's photo pages are laid out in its ViewPager2, which takes only pages that fill it.
        val gallery = Robolectric.buildActivity(com.dradadex.projectx.gallery.XGalleryContainerActivity::class.java,
            shadowOf(reviews.get()).nextStartedActivity).setup()
        // Only an attached gesture view shows that the photo page was actually laid out inside the
        // pager.
        waitFor("the photo page") { gallery.get().findViewById<View>(com.dradadex.projectx.R.id.gestureImageView)?.isAttachedToWindow == true }
    }

    // ---- rules the page rests on

    @Test
    fun withoutADisplayIdThePageExplainsAndCloses() {
        // No "skuid" extra, so the page has no display id to load.
        val controller = Robolectric.buildActivity(ItemActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ItemActivity::class.java)).setup()
        // The explanation is the most recent dialog, cast to the appcompat AlertDialog so its
        // button can be reached.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(controller.get().isFinishing)
        // The page sets result code 401 before it finishes.
        assertEquals(401, shadowOf(controller.get()).resultCode)
    }

    @Test
    fun aGuestIsSentToLoginBeforeAddingToCartOrBuying() {
        val controller = openItem("10001")
        controller.get().findViewById<View>(com.dradadex.projectx.R.id.ivAddToCart).performClick()
        controller.get().findViewById<View>(com.dradadex.projectx.R.id.clBtnBuy).performClick()
        idle()
        // Each tap asks for login, in tap order and each with its own session value, and neither
        // opens the package sheet.
        assertEquals(listOf(101, 102), opened.logins)
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is PackagesSelectBottomSheetDialog })
    }

}
