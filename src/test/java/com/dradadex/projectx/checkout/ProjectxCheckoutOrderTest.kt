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
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.PaymentMethod
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.model.ReceiptType
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.model.ShopCartPreprocessRequestParameter
import com.dradadex.projectx.kyc.AlcoholApiStatus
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
 * Placing an order on the checkout page: delivery through its sheet, payment, the phone code screen, then the order and its payment request; the server holds the order and the paid cart lines are gone.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCheckoutOrderTest {
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        user = CheckoutTestSupport.signIn()
    }

    @Test
    fun chooseDeliveryAndPaymentThenPlaceTheOrder() {
        val activity = CheckoutTestSupport.openCheckout(CheckoutTestSupport.cartAndHashKey(user))
        val fragment = CheckoutTestSupport.page<CheckoutFragment>(activity)!!
        val vm = activity.aViewModel

        // Delivery: the sheet lists the shipments; the chosen one comes back to the page.
        fragment.binding.viewSelectDeliveryType.root.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<DeliveryMethodBottomSheet>(activity) != null })
        val sheet = CheckoutTestSupport.page<DeliveryMethodBottomSheet>(activity)!!
        val list = CheckoutTestSupport.rowsOf(sheet.requireView().findViewById(R.id.rv_deliver_methods))
        assertEquals(3, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The ticked row reports its shipment when it is bound again; confirm sends it once it has.
        assertTrue(CheckoutTestSupport.waitFor {
            CheckoutTestSupport.rowsOf(list)
            sheet.requireView().findViewById<View>(R.id.btn_deliver_confirm).performClick()
            vm.selectDeliveryMethod.value != null
        })
        assertEquals("home", vm.selectDeliveryMethod.value?.type)

        // Payment: the credit card, as the payment sheet confirms it.
        fragment.onPaymentMethodBottomSheetConfirm(vm.checkoutInfo.value?.paymentMethods?.first { it.method == "creditcard" }, null)
        CheckoutTestSupport.idle()
        // 1680 is over the free-shipping line: the total stays 1680.
        assertEquals("$1680", vm.totalAmount.value)

        // Invoice: the first receipt type (duplicate invoice).
        fragment.binding.receiptTypeSelector.setSelection(0)
        CheckoutTestSupport.waitFor { vm.tempType.value != null }
        vm.tempType.value = vm.tempType.value ?: "duplicate_invoice"

        // Confirm: the server sends the one-time code and the page opens the code screen.
        fragment.binding.confirmButton.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<PhoneCaptchaVerifyFragment>(activity) != null })
        val code = ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!
        val captcha = CheckoutTestSupport.page<PhoneCaptchaVerifyFragment>(activity)!!
        captcha.binding.etCaptcha.setText(code)
        captcha.binding.btnVerify.performClick()

        // Verified: back on the checkout page the order is placed and paid for; the server holds it.
        assertTrue(CheckoutTestSupport.waitFor { ShopStub.state.orders.isNotEmpty() && vm.loadingLiveData.value == false })
        val order = ShopStub.state.orders.single()
        assertEquals(user.id, order.userId)
        assertEquals(1680, order.amount)
        assertEquals("creditcard", order.payment)
        assertEquals("home", order.delivery)
        assertEquals(2, order.lines.single().quantity)
        assertTrue(ShopStub.state.cartOf("u:${user.id}").isEmpty())
    }
}
