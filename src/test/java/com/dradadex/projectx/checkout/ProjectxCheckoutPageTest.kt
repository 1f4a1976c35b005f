/*
 * Drives the checkout page the way a signed-in member reaches it from the cart. Each test signs in
 * during setUp, opens CheckOutActivity with a hash key for that member's cart, and finds
 * CheckoutFragment on it. It then reads the fragment's bound views and the activity's aViewModel.
 * These tests cover what the page shows, keeping the saved buyer through the buyer's address list,
 * and returning from the payment page after a verified order without placing it again.
 */
package com.dradadex.projectx.checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.databinding.FragmentUserAddressListBinding
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.ReceiptType
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.kyc.AlcoholApiStatus
import com.dradadex.projectx.payment.PaymentWebViewFragment
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.google.gson.Gson
import java.net.HttpCookie
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.CheckoutState
import stubs.server.ShopState
import stubs.server.ShopStub

/**
 * The checkout page the cart opens with a hash key: CheckOutActivity hosts CheckoutFragment, which shows the cart lines, amounts and the saved buyer.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCheckoutPageTest {
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        user = CheckoutTestSupport.signIn()
    }

    @Test
    fun checkoutPageShowsTheCartLinesAndAmounts() {
        // The page loads its checkout from the hash key, so the assertions below read data the
        // server returned for this member's cart.
        val activity = CheckoutTestSupport.openCheckout(CheckoutTestSupport.cartAndHashKey(user))
        val fragment = CheckoutTestSupport.page<CheckoutFragment>(activity)!!
        val items = CheckoutTestSupport.rowsOf(fragment.binding.recyclerViewItem)
        // The cart holds a single line, so position 0 is the only row and its view holder exists
        // once the rows are laid out.
        assertEquals(1, items.adapter?.itemCount)
        val row = items.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("不沾平底鍋 28cm 單入", row.findViewById<TextView>(R.id.tv_item_name).text.toString())
        assertEquals("x2", row.findViewById<TextView>(R.id.tv_item_quantity).text.toString())
        // 2 x 890 = 1780, with the new-member coupon (100 off from 500) applied by the server.
        val vm = activity.aViewModel
        assertEquals(1680, vm.checkoutInfo.value?.priceDetail?.finalAmount)
        // The price detail list holds exactly one group row for this cart.
        assertEquals(1, CheckoutTestSupport.rowsOf(fragment.binding.viewCheckoutPayment.viewCheckoutPaymentPriceDetailGroups.priceDetailGroups).adapter?.itemCount)
        // Buyer and receiver come from the saved address.
        assertEquals("王小明", vm.buyerPersonalInfo.value?.name)
        // fullAddress puts the city and area before the street, with spaces between them.
        assertEquals("台北市 大安區 復興南路一段 1 號", vm.buyerPersonalInfo.value?.fullAddress)
        assertEquals("0912345678", vm.receivePersonalInfo.value?.phone)
    }

    @Test
    fun confirmingTheLastUsedBuyerKeepsIt() {
        val activity = CheckoutTestSupport.openCheckout(CheckoutTestSupport.cartAndHashKey(user))
        val fragment = CheckoutTestSupport.page<CheckoutFragment>(activity)!!
        // The saved buyer is the last-used one: the buyer's list opens with its row ticked, and 確定 keeps it.
        fragment.binding.viewBuyerInfo.root.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<UserAddressListFragment>(activity)?.view != null })
        val list = CheckoutTestSupport.page<UserAddressListFragment>(activity)!!._binding as FragmentUserAddressListBinding
        // The row for the last-used address starts ticked, so pressing 確定 without touching
        // anything confirms that same buyer.
        assertTrue(list.lastUseAddress.radioBtn.isChecked)
        list.okBtn.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<UserAddressListFragment>(activity) == null })
        assertEquals("王小明", activity.aViewModel.buyerPersonalInfo.value?.name)
    }

    @Test
    fun backFromThePaymentPageTheVerifiedOrderIsNotPlacedAgain() {
        val activity = CheckoutTestSupport.openCheckout(CheckoutTestSupport.cartAndHashKey(user))
        val fragment = CheckoutTestSupport.page<CheckoutFragment>(activity)!!
        val vm = activity.aViewModel
        // The test calls the fragment's confirm callbacks directly instead of going through the
        // bottom sheets, picking home delivery and then credit card from the loaded checkout.
        fragment.onDeliveryMethodBottomSheetConfirm(vm.checkoutInfo.value!!.shipments!!.first { it.type == "home" })
        fragment.onPaymentMethodBottomSheetConfirm(vm.checkoutInfo.value!!.paymentMethods!!.first { it.method == "creditcard" }, null)
        vm.selectedReceiptType.value = "duplicate_invoice"
        // A null result means every pre-order check passed, so the OTP step can start.
        assertNull(vm.checkBeforeCheckoutOrder())
        runBlocking { vm.postCheckoutOtpCode() }
        vm.postCheckoutOtpVerify(ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!)
        // postCheckoutOtpVerify only becomes non-null after a successful verification, so this
        // wait marks the point where the phone is verified.
        assertTrue(CheckoutTestSupport.waitFor { vm.postCheckoutOtpVerify.value != null })
        // As the code screen ends: verified, so the page places the order and opens the payment page.
        vm.hasAlcoholVerify.value = true
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<PaymentWebViewFragment>(activity)?.view != null })
        // Exactly one order exists before going back; the check after the back press shows that no
        // second one was sent.
        assertEquals(1, ShopStub.state.orders.size)
        // Back from the unpaid payment page, the checkout page's view is made again. It sends the order no second time,
        // which the server would refuse with 此筆訂單已成立.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<CheckoutFragment>(activity)?.view != null })
        // The wait's result is ignored on purpose. It gives any late alert up to 3000 to arrive,
        // so the null check below is not passing just because it ran too early.
        CheckoutTestSupport.waitFor(3000) { vm.alertMessage.value != null }
        assertNull(vm.alertMessage.value)
    }
}
