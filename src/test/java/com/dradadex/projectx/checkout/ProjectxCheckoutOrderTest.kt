package com.dradadex.projectx.checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseResponse
import com.dradadex.projectx.databinding.FragmentUserAddressListBinding
import com.dradadex.projectx.order.OrderListActivity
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
import kuo.android.app.page.main.MainActivityNew
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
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
import stubs.server.CoreRoutes
import stubs.server.ShopState
import stubs.server.ShopStub

/**
 * Placing an order from the cart through the checkout's pages: delivery and payment through their sheets, the receiver's
 * and the buyer's address, the invoice, the phone code screen; the server holds the order, the paid cart lines are gone;
 * the payment page leads to the success page, and the order list shows the order paid.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCheckoutOrderTest {
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        user = CheckoutTestSupport.signIn()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for the address list a section's tap opens, with its rows laid out. */
    private fun addressList(activity: CheckOutActivity): FragmentUserAddressListBinding {
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<UserAddressListFragment>(activity)?.view != null })
        return CheckoutTestSupport.page<UserAddressListFragment>(activity)!!._binding as FragmentUserAddressListBinding
    }

    @Test
    fun orderFromTheCartThroughThePagesShowsInTheOrderList() {
        // A new member with two charging cables in the cart and no saved address yet.
        ShopStub.state.cartOf("u:${user.id}").add(ShopState.CartLine("10006", "pk-10006-1", 2))
        val activity = CheckoutTestSupport.openCheckoutFromCart()
        val fragment = CheckoutTestSupport.page<CheckoutFragment>(activity)!!
        val vm = activity.aViewModel
        // The action bar above the pages shows each page's title (its back text first).
        fun bar() = texts(activity.binding.actionbar.root)
        assertTrue(CheckoutTestSupport.waitFor { bar().last() == activity.getString(R.string.checkout_info_title) })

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
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<DeliveryMethodBottomSheet>(activity) == null })

        // Payment: the sheet's page lists the methods; the credit card is chosen there and confirmed.
        fragment.binding.viewSelectPaymentType.root.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<PaymentMethodsSelectBottomSheetDialog>(activity) != null })
        val paySheet = CheckoutTestSupport.layOut(CheckoutTestSupport.page<PaymentMethodsSelectBottomSheetDialog>(activity)!!.requireView())
        val methods = CheckoutTestSupport.rowsOf(paySheet.findViewById(R.id.paymentMethodsList))
        (0 until methods.childCount).map { methods.getChildAt(it) }.first { "信用卡" in texts(it) }.performClick()
        paySheet.findViewById<View>(R.id.btn_methods_confirm).performClick()
        assertTrue(CheckoutTestSupport.waitFor {
            vm.selectPaymentMethod.value?.method == "creditcard" && CheckoutTestSupport.page<PaymentMethodsSelectBottomSheetDialog>(activity) == null
        })
        // 298 is under the free-shipping line: this site's price detail holds the delivery fee.
        assertEquals("$358", vm.totalAmount.value)
        // 付款明細 shows 小計, then the fee (no coupon reaches 298), then 應付金額, the amount to pay.
        val detail = fragment.binding.viewCheckoutPayment.viewCheckoutPaymentPriceDetailGroups
        fragment.binding.executePendingBindings()
        val detailRows = CheckoutTestSupport.rowsOf(detail.priceDetailGroups)
        assertEquals("$298", detail.subtotalTitlePrice.text.toString())
        assertEquals(listOf(listOf("運費", "$60")), (0 until detailRows.childCount).map { texts(detailRows.getChildAt(it)) })
        assertEquals(vm.totalAmount.value, detail.totalPrice.text.toString())

        // Receiver: the section opens the address list; a new address is added there and confirmed.
        fragment.binding.viewReceiveInfo.root.performClick()
        addressList(activity).rlAddressAddBtn.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<CheckoutAddAddressFragment>(activity)?.view != null })
        val add = CheckoutTestSupport.page<CheckoutAddAddressFragment>(activity)!!
        // laid out once, the city spinner fills the area spinner
        CheckoutTestSupport.layOut(add.requireView())
        CheckoutTestSupport.idle()
        add.binding.etName.setText("王小明")
        add.binding.etPhone.setText("0912345678")
        add.binding.etAddress.setText("復興南路一段 1 號")
        add.binding.btnSave.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<CheckoutAddAddressFragment>(activity) == null })
        addressList(activity).okBtn.performClick()
        assertTrue(CheckoutTestSupport.waitFor { vm.receivePersonalInfo.value?.name == "王小明" })

        // Buyer: still to be added; its section opens the buyer's address list, where the saved address is chosen.
        fragment.binding.executePendingBindings()
        assertEquals("請新增訂購人", fragment.binding.viewBuyerInfo.tvBuyerName.text.toString())
        fragment.binding.viewBuyerInfo.root.performClick()
        val buyers = addressList(activity)
        CheckoutTestSupport.rowsOf(buyers.rvAddress).getChildAt(0).performClick()
        buyers.okBtn.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<UserAddressListFragment>(activity) == null })
        fragment.binding.executePendingBindings()
        assertEquals("王小明", fragment.binding.viewBuyerInfo.tvBuyerName.text.toString())
        assertEquals("0912345678", fragment.binding.viewBuyerInfo.tvBuyerPhone.text.toString())

        // Invoice: 捐贈發票 chosen in the receipt selector.
        val selector = fragment.binding.receiptTypeSelector
        selector.setSelection((0 until selector.count).first { selector.adapter.getItem(it) == "捐贈發票" })
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.layOut(fragment.requireView()); vm.selectedReceiptType.value == "donate" })

        // 付款: the server sends the one-time code and the page opens the code screen.
        fragment.binding.confirmButton.performClick()
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<PhoneCaptchaVerifyFragment>(activity) != null && bar().last() == "輸入驗證碼" })
        val code = ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!
        val captcha = CheckoutTestSupport.page<PhoneCaptchaVerifyFragment>(activity)!!
        captcha.binding.etCaptcha.setText(code)
        captcha.binding.btnVerify.performClick()

        // Verified: back on the checkout page the order is placed; the server holds it and the cart line is gone.
        assertTrue(CheckoutTestSupport.waitFor { ShopStub.state.orders.isNotEmpty() && vm.loadingLiveData.value == false })
        val order = ShopStub.state.orders.single()
        assertEquals(listOf(user.id, "creditcard", "home"), listOf(order.userId, order.payment, order.delivery))
        assertEquals(vm.totalAmount.value, "$${order.amount}")
        assertTrue(ShopStub.state.cartOf("u:${user.id}").isEmpty())

        // The payment web view opens on the stand-in's payment page. Robolectric's WebView loads no page, so the test
        // plays its part: it fetches the pages and hands the web view's client the addresses.
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.page<PaymentWebViewFragment>(activity)?.view != null })
        val webView = CheckoutTestSupport.page<PaymentWebViewFragment>(activity)!!.binding.paymentWebView
        val pageUrl = "${ShopStub.baseUrl}/payment/page/${order.no}"
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)
        fun fetch(url: HttpUrl) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        val page = fetch(pageUrl.toHttpUrl())
        val button = page.request.url.resolve(Regex("href=\"([^\"]+)\"").find(page.body.string())!!.groupValues[1])!!
        // The button's tap is loaded by the web view; the stand-in marks the order paid and leads on to the success address.
        webView.webViewClient.shouldOverrideUrlLoading(webView, button.toString())
        assertTrue(CheckoutTestSupport.waitFor { shadowOf(webView).lastLoadedUrl == button.toString() })
        val successUrl = fetch(button).request.url.toString()
        webView.webViewClient.shouldOverrideUrlLoading(webView, successUrl)
        val tracked = ShopStub.state.part("core") { CoreRoutes.CoreState() }.trackedOrders
        assertTrue(CheckoutTestSupport.waitFor { activity.aViewModel.backText.value == "回首頁" && order.no in tracked })
        assertEquals(successUrl, shadowOf(webView).lastLoadedUrl)
        assertEquals("pending_shipment", order.status)
        // An order no longer awaiting payment (as a cash-on-delivery order is from the start) is sent to that success address.
        assertEquals(successUrl, runBlocking { fragment.postPaymentResponse(order.no) }?.get("url"))
        // The bar's 回首頁 takes the app home (the payment page's back callback).
        assertTrue(CheckoutTestSupport.waitFor { bar().first() == "回首頁" })
        (activity.binding.actionbar.root as ViewGroup).getChildAt(0).performClick()
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .any { it.component?.className == MainActivityNew::class.java.name })

        // The order list shows it, waiting for shipment, at the amount the checkout page showed.
        val orders = Robolectric.buildActivity(OrderListActivity::class.java).setup().get()
        val rows = orders.findViewById<RecyclerView>(R.id.orderListRecyclerView)
        assertTrue(CheckoutTestSupport.waitFor { CheckoutTestSupport.rowsOf(rows).childCount == 1 })
        assertEquals(order.no, rows.getChildAt(0).findViewById<TextView>(R.id.orderListOrderNoTxt).text.toString())
        assertTrue("待出貨" in texts(rows.getChildAt(0)))
        assertEquals(vm.totalAmount.value, rows.getChildAt(0).findViewById<TextView>(R.id.orderListPriceTxt).text.toString())
    }
}
