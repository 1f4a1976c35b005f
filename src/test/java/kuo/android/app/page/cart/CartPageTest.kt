/*
 * Signs a user in, puts two lines into the ShopStub cart, opens CartActivity from a cart deeplink
 * the way the app does, and waits for the fragment's first cart answer before any test runs. Each
 * test drives the CartFragmentPx views and then checks two things: the fragment's
 * cartInfoLiveData, and the server's own state read through ShopStub.state. The changes helper is
 * the sync point for every server round trip. It runs an action, waits for a new ShopCartInfo
 * object, and then idles the main looper so the bound views match that answer.
 */
package kuo.android.app.page.cart

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.checkout.CheckOutActivity
import com.dradadex.projectx.checkout.CheckoutTestSupport
import com.dradadex.projectx.checkout.CheckoutTestSupport.idle
import com.dradadex.projectx.checkout.CheckoutTestSupport.waitFor
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.ShopCartAddCartRequestParameter
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.Utils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.CheckoutState
import stubs.server.ShopState
import stubs.server.ShopStub

/** The cart page against the stand-in server, opened from a cart link as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class CartPageTest {
    /**
     * Signed in by setUp. Its id keys the server's cart as "u:${user.id}" and picks the coupons
     * from usableCoupons.
     */
    private lateinit var user: ShopState.User
    private lateinit var activity: CartActivity
    /**
     * Assigned only after the first cart answer has arrived, so info and bottom can be read
     * straight away in each test.
     */
    private lateinit var cart: CartFragmentPx

    @Before
    fun setUp() {
        // Sign-in comes before the adds, so they land in the cart that later asserts read through
        // cartOf("u:${user.id}").
        user = CheckoutTestSupport.signIn()
        // Lines added as the item page adds them (POST /cart/item): two pans, one kettle.
        add("cm-10001", "pk-10001-1", 2)
        // The second catalogue commodity with its first package, quantity 1. The tests call it the
        // kettle.
        add(ShopStub.state.catalogue.commodities[1].id, ShopStub.state.catalogue.commodities[1].packages[0].id, 1)
        // A cart link, as a page hands it to the deeplink handler.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DeeplinkHandler.goHandleDeeplink(host, Utils.getDeeplinkPrefix(host) + "site/cart", "a_test")
        var intent: android.content.Intent? = null
        // The handler starts the cart for a result, so the intent is taken from
        // nextStartedActivityForResult. waitFor returns false on timeout, which is why it is
        // wrapped in assertTrue.
        assertTrue(waitFor { intent = shadowOf(host).nextStartedActivityForResult?.intent; intent != null })
        assertEquals(CartActivity::class.java.name, intent!!.component?.className)
        // The activity is built from the handler's own intent, so whatever extras it carries reach
        // CartActivity.
        activity = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        // fragment() stays null until the activity attaches the fragment, so the condition covers
        // both the fragment and its first answer.
        assertTrue(waitFor { fragment()?.fViewModel?.cartInfoLiveData?.value != null })
        cart = fragment()!!
    }

    /**
     * runBlocking makes each add finish on the server before setUp goes on to open the page.
     * "buy123" is the same value later passed to postValidate.
     */
    private fun add(commodityId: String, packageId: String, quantity: Int) = runBlocking {
        ApiRepository.addToCart(ShopCartAddCartRequestParameter(commodityId, null, packageId, quantity, "buy123", null, null))
    }

    /**
     * Returns null rather than throwing while the fragment is not attached yet.
     */
    private fun fragment() = activity.supportFragmentManager.fragments.filterIsInstance<CartFragmentPx>().firstOrNull()
    /**
     * The !! throws if read before any answer. setUp waits for one, so tests can use it freely.
     */
    private val info: ShopCartInfo get() = cart.fViewModel.cartInfoLiveData.value!!
    private val bottom get() = cart._binding!!.checkoutBottom
    /**
     * A display string such as "$1200", compared against "$"-prefixed numbers below.
     */
    private fun price() = info.price?.final

    /** Waits for the next cart answer after [action]. */
    private fun changes(action: () -> Unit): ShopCartInfo {
        // The wait compares by identity. Any new ShopCartInfo object counts as the next answer,
        // even one whose content equals the old one.
        val before = info
        action()
        assertTrue(waitFor { info !== before })
        // Without this idle, views fed from the new answer could still show the old values when
        // the asserts run.
        idle()
        return info
    }

    private fun rows(): List<View> {
        // Keeps only cart lines. Views without a cartItemCheck, such as titles, headers and
        // spacers, are dropped.
        val list = CheckoutTestSupport.rowsOf(cart._binding!!.cartListPx)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.cartItemCheck) != null }
    }

    /**
     * Matches on a substring of the name. It throws if no line matches.
     */
    private fun rowOf(name: String) = rows().first { it.findViewById<TextView>(R.id.cartItemName).text.contains(name) }

    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Needs an exact text match and returns the first TextView found depth-first, or null.
     */
    private fun textView(v: View, text: String): TextView? = if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else (v as? TextView)?.takeIf { it.text.toString() == text }

    /**
     * Looks only at dialogs still showing and matches a substring anywhere in their view tree.
     */
    private fun alert(text: String) =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }

    @Test
    fun linesSelectionPointsCouponsBreakdownAndCheckout() {
        val pan = ShopStub.state.catalogue.commodity("10001")!!
        val kettle = ShopStub.state.catalogue.commodities[1]
        // Both sides are sorted, so the order of the rows in the list does not matter.
        assertEquals(listOf(pan.name, kettle.name).sorted(), rows().map { it.findViewById<TextView>(R.id.cartItemName).text.toString() }.sorted())
        // Two pans from setUp plus one kettle. For example, a pan at 500 and a kettle at 800 give
        // 1800.
        val all = 2 * pan.packages[0].price + kettle.packages[0].price
        assertEquals("合計$$all", bottom.totalPriceText.text.toString())

        // Unselecting a line takes it out of the total.
        changes { rowOf(kettle.name).findViewById<View>(R.id.cartItemCheck).performClick() }
        // The kettle's price drops out of the final price, leaving only the two pans.
        assertEquals("$${all - kettle.packages[0].price}", price())

        // Points: at most a tenth of the total, and the member's own.
        val subtotal = all - kettle.packages[0].price
        // The amount asked for is far above both caps, so the smaller cap decides how many points
        // are used.
        bottom.pointInputEdit.setText("100000")
        changes { bottom.applyPointTxt.performClick() }
        // Worked numbers: a subtotal of 1000 with 500 member points uses 100; with 60 member
        // points it uses 60. The division is integer division, so 1005 also caps at 100.
        val used = minOf(subtotal / 10, ShopStub.state.catalogue.registerPoints)
        assertEquals(used, info.price?.discount?.pointNum)
        assertEquals("$${subtotal - used}", price())

        // Coupons: a wrong code shows the server's message; the member's coupon applies and comes off again.
        bottom.useCouponLayout.performClick(); idle()
        val sheet = cart.childFragmentManager.findFragmentByTag("UseCouponBottomSheet") as UseCouponBottomSheetDialog
        val sheetView = sheet.requireView()
        sheetView.findViewById<TextView>(R.id.inputCouponEditText).text = "NOPE"
        sheetView.findViewById<View>(R.id.useCouponTxt).performClick()
        assertTrue(waitFor { alert("折價券代碼無效") != null })
        alert("折價券代碼無效")!!.dismiss()
        // The first coupon whose minimum the current subtotal reaches, so applying it is accepted.
        val coupon = ShopStub.state.usableCoupons(user.id).first { it.coupon.min_amount.toInt() <= subtotal }
        sheetView.findViewById<TextView>(R.id.inputCouponEditText).text = coupon.serial
        changes { sheetView.findViewById<View>(R.id.useCouponTxt).performClick() }
        assertEquals(true, info.coupon?.applied)
        assertEquals(coupon.coupon.discount.toInt(), info.price?.discount?.cartNum)
        assertEquals("已套用折價券", bottom.applyCouponTxt.text.toString())

        // The price breakdown lists the goods, the coupon and the points.
        bottom.checkoutDetailText.performClick(); idle()
        val detailSheet = cart.childFragmentManager.findFragmentByTag("CheckoutDetailListBottomSheet") as CheckoutDetailListBottomSheetDialog
        val detailRows = CheckoutTestSupport.rowsOf(detailSheet.requireView().findViewById<RecyclerView>(R.id.cartCheckoutDetailRecyclerView))
        val lines = texts(detailRows)
        // lines.toString() is the failure message, so a failing run shows what the breakdown
        // actually held.
        assertTrue(lines.toString(), lines.containsAll(listOf("商品小計", coupon.coupon.title, "點數折抵")))
        // 合計's notice opens in a web sheet; Robolectric's web view loads no page, so the test fetches it from the stand-in.
        (0 until detailRows.childCount).map { detailRows.getChildAt(it) }.first { "合計" in texts(it) }.performClick()
        // Child 1 of the sheet's root is taken to be its WebView.
        val noticeSheet = detailSheet.childFragmentManager.findFragmentByTag("BaseWebViewBottomSheet")!!.requireView() as ViewGroup
        // The URL the web view was asked to load is fetched with a plain OkHttp call to the
        // ShopStub server.
        val notice = OkHttpClient().newCall(Request.Builder().url(shadowOf(noticeSheet.getChildAt(1) as WebView).lastLoadedUrl).build()).execute()
        assertEquals(200, notice.code)
        assertTrue(notice.body.string().contains("<h1>合計</h1>"))
        // Only the breakdown sheet closes. The coupon sheet stays open and is used again through
        // sheetView below.
        detailSheet.dismiss()

        // The sheet's "不使用折價券" row, then its confirm, takes the coupon off.
        val couponRows = CheckoutTestSupport.rowsOf(sheetView.findViewById<RecyclerView>(R.id.useCouponBottomSheetDialogRV))
        (0 until couponRows.childCount).map { couponRows.getChildAt(it) }.first { "不使用折價券" in texts(it) }.performClick()
        changes { sheetView.findViewById<View>(R.id.confirmTxt).performClick() }
        assertEquals(false, info.coupon?.applied)

        // Checkout gets the hash key the server made for this cart.
        bottom.goCheckoutTxt.performClick()
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(waitFor {
            // Each call to nextStartedActivityForResult takes one started intent. The sequence
            // skips any other started activity, ends on null, and keeps the first one aimed at
            // CheckOutActivity.
            started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == CheckOutActivity::class.java.name }
            started != null
        })
        assertEquals(118, started!!.requestCode)
        val hashKey = started!!.intent.getStringExtra("HASHKEY")
        // The HASHKEY extra is the key into the server's checkout records, and that record belongs
        // to this user.
        assertEquals("u:${user.id}", ShopStub.state.part("checkout") { CheckoutState() }.checkouts[hashKey]?.owner)
    }

    @Test
    fun deleteOneAndInEditMode() {
        val pan = ShopStub.state.catalogue.commodity("10001")!!
        rowOf(pan.name).findViewById<View>(R.id.cartItemDelete).performClick(); idle()
        // The delete button only asks. The dialog's positive button is what sends the delete.
        changes { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        assertEquals(1, rows().size)
        assertTrue(ShopStub.state.cartOf("u:${user.id}").none { it.displayId == "10001" })

        // A cart coupon whose minimum the cart no longer reaches stays on but takes nothing off.
        val left = ShopStub.state.catalogue.commodities[1].packages[0].price
        // A coupon whose minimum is above the kettle's price alone, so the remaining cart cannot
        // reach it.
        val newMember = ShopStub.state.usableCoupons(user.id).first { it.coupon.min_amount.toInt() > left }
        // Applies the coupon by calling postValidate directly, with the same action list shape the
        // coupon sheet sends.
        changes { runBlocking { cart.fViewModel.postValidate("buy123", org.json.JSONArray(
            """[{"name":"apply_cart_coupon","payload":{"coupon_code":"${newMember.serial}"}}]""")) } }
        assertEquals(true, info.coupon?.invalid)
        assertEquals("條件不符", bottom.applyCouponTxt.text.toString())
        // The final price is the kettle's full price: the out-of-reach coupon takes nothing off.
        assertEquals("$$left", price())

        // Edit mode: "all" then "刪除" empties the cart.
        textView(activity.window.decorView, "編輯")!!.performClick(); idle()
        // The 編輯 text is looked up in the whole activity window, and the tap flips the activity
        // view model's edit flag.
        assertTrue(activity.aViewModel.isEditMode.value)
        cart._binding!!.editModeBottom.selectAllCheckbox.performClick()
        changes { cart._binding!!.editModeBottom.deleteText.performClick() }
        assertTrue(ShopStub.state.cartOf("u:${user.id}").isEmpty())
        // With every line deleted, the fragment shows its empty-cart layout.
        assertEquals(View.VISIBLE, cart._binding!!.emptyCartLayout.root.visibility)
    }

    @Test
    fun afterADeleteNoStickyHeaderIsLeftOverTheSpacerBelowTheLastGroup() {
        val pan = ShopStub.state.catalogue.commodity("10001")!!
        rowOf(pan.name).findViewById<View>(R.id.cartItemDelete).performClick(); idle()
        changes { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // now: spacer, title, the kettle's group (header and line), spacer; the list shows from that spacer on
        val list = cart._binding!!.cartListPx
        (list.layoutManager as GridLayoutManager).scrollToPositionWithOffset(4, -1)
        // Measuring and laying out at a fixed 1080×200 makes the layout manager place rows, so the
        // first visible position and any sticky overlays are real.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        assertEquals(4, (list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition())
        val parent = list.parent as ViewGroup
        // Sticky headers are drawn as siblings of the list in its parent. Any such view carrying a
        // header or group-title id counts as stuck.
        val stuck = (0 until parent.childCount).map { parent.getChildAt(it) }
            .filter { it !== list && (it.findViewById<View>(R.id.headerStickyText) != null || it.findViewById<View>(R.id.cartGroupTitle) != null) }
        assertEquals(emptyList<View>(), stuck)
    }

    @Test
    fun unselectingOneLineAfterSelectAllDeletesTheOthers() {
        val pan = ShopStub.state.catalogue.commodity("10001")!!
        textView(activity.window.decorView, "編輯")!!.performClick(); idle()
        cart._binding!!.editModeBottom.selectAllCheckbox.performClick(); idle()
        // Unticking a line unticks "all" too, which takes no other line off the delete list.
        rowOf(pan.name).findViewById<View>(R.id.cartItemCheck).performClick(); idle()
        changes { cart._binding!!.editModeBottom.deleteText.performClick() }
        // Only the pan's line (display id 10001) is left on the server.
        assertEquals(listOf("10001"), ShopStub.state.cartOf("u:${user.id}").map { it.displayId })
    }

    @Test
    fun changingToAPackageWhoseAddIsRefusedShowsTheCartWithoutTheOldLine() {
        // The other package is in the cart up to its stock, so its add is refused after the old line is deleted.
        val pan = ShopStub.state.catalogue.commodity("10001")!!
        // Fills the pan's second package up to its stock quantity, so moving the first line onto
        // it is refused.
        add(pan.id, pan.packages[1].id, pan.packages[1].quantity)
        rowOf(pan.name).findViewById<View>(R.id.cartItemPackage).performClick()
        var sheet: PackagesSelectBottomSheetDialog? = null
        assertTrue(waitFor { sheet = cart.childFragmentManager.fragments.filterIsInstance<PackagesSelectBottomSheetDialog>().firstOrNull(); sheet != null })
        // Chooses the second package through the sheet's own selection method instead of tapping
        // its row.
        sheet!!.packageSelect(sheet!!.fViewModel.itemInfo.value!!.commodity!!.packages!![1])
        changes { sheet!!.requireView().findViewById<View>(R.id.nextBtn).performClick() }
        // The old first-package line is gone from the cart answer even though the add was refused.
        assertTrue(info.carts.orEmpty().flatMap { it.groups.orEmpty() }.flatMap { it.items.orEmpty() }.none { it.packageId == pan.packages[0].id })
    }

    @Test
    fun changePackageAndAddRecommended() {
        // The line's package text opens the package sheet in "modify" mode; its submit swaps the line.
        rowOf("不沾平底鍋").findViewById<View>(R.id.cartItemPackage).performClick()
        var sheet: PackagesSelectBottomSheetDialog? = null
        assertTrue(waitFor { sheet = cart.childFragmentManager.fragments.filterIsInstance<PackagesSelectBottomSheetDialog>().firstOrNull(); sheet != null })
        val pan = ShopStub.state.catalogue.commodity("10001")!!
        // The other package's row, then the sheet's last step ("修改購物車").
        sheet!!.packageSelect(sheet!!.fViewModel.itemInfo.value!!.commodity!!.packages!![1])
        changes { sheet!!.requireView().findViewById<View>(R.id.nextBtn).performClick() }
        // The pan now has one line on the server, and it is on the second package.
        assertEquals(listOf(pan.packages[1].id), ShopStub.state.cartOf("u:${user.id}").filter { it.displayId == "10001" }.map { it.packageId })

        // A recommended item goes into the cart through the same sheet.
        val list = CheckoutTestSupport.rowsOf(cart._binding!!.cartListPx)
        // Waits for the recommendation row, whose add button appears after the line rows.
        assertTrue(waitFor { CheckoutTestSupport.rowsOf(list).findViewById<View>(R.id.cartRecommendAdd) != null })
        list.findViewById<View>(R.id.cartRecommendAdd).performClick()
        val first = sheet
        // The recommendation's sheet is the last PackagesSelectBottomSheetDialog that is not the
        // earlier package sheet.
        assertTrue(waitFor { sheet = cart.childFragmentManager.fragments.filterIsInstance<PackagesSelectBottomSheetDialog>().lastOrNull { it !== first }; sheet != null })
        // The line count on the server before the add, compared with the page's count once the add
        // is through.
        val before = ShopStub.state.cartOf("u:${user.id}").size
        val name = sheet!!.fViewModel.itemInfo.value!!.commodity!!.name
        sheet!!.packageSelect(sheet!!.fViewModel.itemInfo.value!!.commodity!!.packages!![0])
        sheet!!.requireView().findViewById<View>(R.id.nextBtn).performClick()
        // This add is not wrapped in changes, so the wait is for the page's cart to grow by
        // exactly one line.
        assertTrue(waitFor { info.carts.orEmpty().flatMap { it.groups.orEmpty() }.flatMap { it.items.orEmpty() }.size == before + 1 })
        assertNotNull(rows().firstOrNull { it.findViewById<TextView>(R.id.cartItemName).text == name })
    }
}
