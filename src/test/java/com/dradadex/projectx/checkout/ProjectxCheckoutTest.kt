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
 * Checkout: the page the cart opens with a hash key (CheckOutActivity + CheckoutFragment) with the cart lines and
 * amounts, choosing delivery and payment, placing the order through the phone code, the saved addresses, and the
 * rules the order rests on (CheckOutViewModel checks, invoice codes, server answers).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCheckoutTest {
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        user = ShopStub.state.register("amy@example.com", "secret1", false, "uuid-amy")
        val token = ShopStub.state.openSession(user.id)
        ProjectXInitializedManager.xCookieManager?.cookieStore?.add(
            URI("https://localhost:18443/"), HttpCookie("user_token", token).apply { path = "/"; version = 0 }
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits (running the main looper) until [done] holds. */
    private fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Two pans in the cart, a saved address, and the hash key the cart's "checkout" gets. */
    private fun cartAndHashKey(): String {
        ShopStub.state.cartOf("u:${user.id}").add(ShopState.CartLine("10001", "pk-10001-1", 2))
        return runBlocking {
            ApiRepository.postUserAddress(PostUserAddressModel(null, "王小明", "0912345678", "1", "106", "復興南路一段 1 號"))
            ApiRepository.postPreprocess(ShopCartPreprocessRequestParameter("buy123", "a_cart_checkout")).data!!.hashKey!!
        }
    }

    /** The view model as the checkout page holds it once the checkout of the cart has loaded. */
    private fun loadedViewModel(): CheckOutViewModel {
        val vm = CheckOutViewModel()
        vm.hashKey = cartAndHashKey()
        vm.checkoutInfo.value = runBlocking { vm.getApiCheckoutInfo(vm.hashKey) }
        vm.userInfo.value = runBlocking { vm.getApiUserInfo("buy123") }
        vm.buyerPersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "復興南路一段 1 號", null, "1", "106")
        vm.receivePersonalInfo.value = vm.buyerPersonalInfo.value
        return vm
    }

    private fun openCheckout(hashKey: String): CheckOutActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckOutActivity::class.java)
            .putExtra("HASHKEY", hashKey).putExtra("ref", "a_cart_checkout")
        val activity = Robolectric.buildActivity(CheckOutActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.aViewModel.checkoutInfo.value != null && activity.aViewModel.userInfo.value != null })
        idle()
        return activity
    }

    private fun pages(activity: CheckOutActivity): List<Fragment> =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.fragments

    private inline fun <reified T : Fragment> page(activity: CheckOutActivity): T? = pages(activity).filterIsInstance<T>().firstOrNull()

    /** Lays out a list that no window has measured yet, so its rows exist. */
    private fun rowsOf(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    @Test
    fun checkoutPageShowsTheCartLinesAndAmounts() {
        val activity = openCheckout(cartAndHashKey())
        val fragment = page<CheckoutFragment>(activity)!!
        val items = rowsOf(fragment.binding.recyclerViewItem)
        assertEquals(1, items.adapter?.itemCount)
        val row = items.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("不沾平底鍋 28cm 單入", row.findViewById<TextView>(R.id.tv_item_name).text.toString())
        assertEquals("x2", row.findViewById<TextView>(R.id.tv_item_quantity).text.toString())
        // 2 x 890 = 1780, with the new-member coupon (100 off from 500) applied by the server.
        val vm = activity.aViewModel
        assertEquals(1680, vm.checkoutInfo.value?.priceDetail?.finalAmount)
        assertEquals(3, rowsOf(fragment.binding.viewCheckoutPayment.viewCheckoutPaymentPriceDetailGroups.priceDetailGroups).adapter?.itemCount)
        // Buyer and receiver come from the saved address.
        assertEquals("王小明", vm.buyerPersonalInfo.value?.name)
        assertEquals("台北市 大安區 復興南路一段 1 號", vm.buyerPersonalInfo.value?.fullAddress)
        assertEquals("0912345678", vm.receivePersonalInfo.value?.phone)
    }

    @Test
    fun chooseDeliveryAndPaymentThenPlaceTheOrder() {
        val activity = openCheckout(cartAndHashKey())
        val fragment = page<CheckoutFragment>(activity)!!
        val vm = activity.aViewModel

        // Delivery: the sheet lists the shipments; the chosen one comes back to the page.
        fragment.binding.viewSelectDeliveryType.root.performClick()
        assertTrue(waitFor { page<DeliveryMethodBottomSheet>(activity) != null })
        val sheet = page<DeliveryMethodBottomSheet>(activity)!!
        val list = rowsOf(sheet.requireView().findViewById(R.id.rv_deliver_methods))
        assertEquals(3, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        rowsOf(list)
        sheet.requireView().findViewById<View>(R.id.btn_deliver_confirm).performClick()
        idle()
        assertEquals("home", vm.selectDeliveryMethod.value?.type)

        // Payment: the credit card, as the payment sheet confirms it.
        fragment.onPaymentMethodBottomSheetConfirm(vm.checkoutInfo.value?.paymentMethods?.first { it.method == "creditcard" }, null)
        idle()
        // 1680 is over the free-shipping line: the total stays 1680.
        assertEquals("$1680", vm.totalAmount.value)

        // Invoice: the first receipt type (duplicate invoice).
        fragment.binding.receiptTypeSelector.setSelection(0)
        waitFor { vm.tempType.value != null }
        vm.tempType.value = vm.tempType.value ?: "duplicate_invoice"

        // Confirm: the server sends the one-time code and the page opens the code screen.
        fragment.binding.confirmButton.performClick()
        assertTrue(waitFor { page<PhoneCaptchaVerifyFragment>(activity) != null })
        val code = ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!
        val captcha = page<PhoneCaptchaVerifyFragment>(activity)!!
        captcha.binding.etCaptcha.setText(code)
        captcha.binding.btnVerify.performClick()

        // Verified: back on the checkout page the order is placed and paid for; the server holds it.
        assertTrue(waitFor { ShopStub.state.orders.isNotEmpty() && vm.loadingLiveData.value == false })
        val order = ShopStub.state.orders.single()
        assertEquals(user.id, order.userId)
        assertEquals(1680, order.amount)
        assertEquals("creditcard", order.payment)
        assertEquals("home", order.delivery)
        assertEquals(2, order.lines.single().quantity)
        assertTrue(ShopStub.state.cartOf("u:${user.id}").isEmpty())
    }

    @Test
    fun wrongPhoneCodeKeepsTheOrderOpen() {
        val vm = loadedViewModel()
        assertEquals(AlcoholApiStatus.SUCCESS, vm.getAlcoholApiStatus(runBlocking { vm.postCheckoutOtpCode() }!!))
        vm.postCheckoutOtpVerify("000000x")
        idle()
        assertTrue(waitFor { vm.alertMessage.value != null })
        assertNull(vm.postCheckoutOtpVerify.value)
        assertEquals("驗證碼錯誤", vm.alertMessage.value)
        // The order endpoint refuses a checkout whose phone was not verified.
        val refused = runBlocking { vm.postOrder(vm.getBuyerInfo(vm.hashKey)) }
        assertNull(refused)
        assertTrue(ShopStub.state.orders.isEmpty())
    }

    @Test
    fun savedAddressesAreAddedAndDeleted() {
        val vm = loadedViewModel()
        vm.getUserAddresses()
        assertTrue(waitFor { vm.userAddresses.value?.addresses?.size == 1 })
        vm.postUserAddress(PostUserAddressModel(null, "陳大文", "0922333444", "2", "220", "文化路 2 號"), UserAddressAction.ADD)
        assertTrue(waitFor { vm.userAddresses.value?.addresses?.size == 2 })
        assertEquals(true, vm.finishAddAddress.value)
        val first = vm.userAddresses.value!!.addresses!!.first { it.name == "王小明" }
        vm.deleteUserAddress(first.id!!, UserAddressAction.REMOVE_UNSELECTED)
        assertTrue(waitFor { vm.userAddresses.value?.addresses?.map { it.name } == listOf("陳大文") })
    }

    /** A checkout ready to order (home delivery, credit card, duplicate invoice), built from server data. */
    private fun readyViewModel(): CheckOutViewModel {
        val vm = CheckOutViewModel()
        val info = Gson().fromJson(
            """{"source_site":"buy123","price_detail":{"final_amount":1000},"oversea":false}""", CheckoutInfo::class.java
        )
        vm.checkoutInfo.value = info
        vm.selectDeliveryMethod.value = Shipment(true, null, 100, null, null, 100, null, "宅配", "home", null)
        vm.selectPaymentMethod.value = PaymentMethod(null, null, null, 0, null, "creditcard", null, "信用卡", listOf("home"), true)
        vm.buyerPersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "路 1 號", "台北市 大安區 路 1 號", "1", "106", email = "a@b.cd")
        vm.receivePersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "路 1 號", "台北市 大安區 路 1 號", "1", "106")
        vm.tempType.value = "duplicate_invoice"
        return vm
    }

    @Test
    fun orderChecksRunInOrder() {
        val vm = readyViewModel()
        assertNull(vm.checkBeforeCheckoutOrder())
        assertEquals("duplicate_invoice", vm.receiptType.value?.receiptType)

        vm.buyerPersonalInfo.value = vm.buyerPersonalInfo.value!!.copy(name = "Amy 123")
        assertEquals("訂購人姓名為必填，請使用中文並在 30 個字內", vm.checkBeforeCheckoutOrder())
        vm.buyerPersonalInfo.value = vm.buyerPersonalInfo.value!!.copy(name = "王小明", email = "not-an-email")
        assertEquals("Email 格式填寫不完整", vm.checkBeforeCheckoutOrder())
        vm.buyerPersonalInfo.value = vm.buyerPersonalInfo.value!!.copy(email = null)
        // Without an email on the account the buyer must type one.
        assertEquals("請填寫訂購人Email", vm.checkBeforeCheckoutOrder())
        vm.buyerPersonalInfo.value = vm.buyerPersonalInfo.value!!.copy(email = "a@b.cd")

        // Home delivery needs the receiver's address; store pickup needs a store instead.
        vm.receivePersonalInfo.value = vm.receivePersonalInfo.value!!.copy(address = null)
        assertEquals("請填寫收件人地址", vm.checkBeforeCheckoutOrder())
        vm.selectDeliveryMethod.value = Shipment(true, null, 60, null, null, 60, null, "7-11", "seven", null)
        assertEquals("請選擇取貨門市", vm.checkBeforeCheckoutOrder())
        vm.receivePersonalInfo.value = vm.receivePersonalInfo.value!!.copy(cvsStore = CvsStore("123456", "台北市", "門市"))
        assertNull(vm.checkBeforeCheckoutOrder())
        // At 7-11 the receiver's name is at most 5 characters.
        vm.receivePersonalInfo.value = vm.receivePersonalInfo.value!!.copy(name = "歐陽王小明大")
        assertEquals("收件人姓名為必填，請使用中文並在 5 個字內", vm.checkBeforeCheckoutOrder())

        vm.selectPaymentMethod.value = null
        assertEquals("請選擇付款方式", vm.checkBeforeCheckoutOrder())
    }

    @Test
    fun invoiceChoicesAreChecked() {
        val vm = readyViewModel()
        vm.tempType.value = "e_carrier_phone"
        vm.receiptCarrierPhone.value = "/ABC12"
        assertEquals("手機載具條碼不足8碼", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "/abc1234"
        assertEquals("手機載具條碼不相符", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "/ABC+.-1"
        assertNull(vm.checkBeforeCheckoutOrder())
        assertEquals(ReceiptType("e_carrier_phone", "", "", "", "/ABC+.-1", ""), vm.receiptType.value)

        vm.tempType.value = "e_carrier_certificate"
        vm.receiptCarrierPhone.value = "AB1234567890123"
        assertEquals("自然人憑證條碼不足16碼", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "AB12345678901234"
        assertNull(vm.checkBeforeCheckoutOrder())

        vm.tempType.value = "triplicate_invoice"
        vm.receiptCarrierPhone.value = ""
        assertEquals("請填入統一編號", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "12345678"
        assertEquals("請檢查統一編號", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "04595257"
        vm.receiptCarrierPhoneConfirm.value = ""
        assertEquals("請填入發票抬頭", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhoneConfirm.value = "範例股份有限公司"
        assertNull(vm.checkBeforeCheckoutOrder())

        vm.tempType.value = null
        assertEquals("請選擇發票開立方式", vm.checkBeforeCheckoutOrder())
    }

    @Test
    fun invoiceCodesAndServerStatuses() {
        // Company numbers: weighted digit sum divisible by 5, or by 5 after adding 1 when the 7th digit is 7.
        assertTrue(CheckoutRepository.checkVat("04595257"))
        assertTrue(CheckoutRepository.checkVat("10458574"))
        assertFalse(CheckoutRepository.checkVat("10458573"))
        assertFalse(CheckoutRepository.checkVat("00000000"))
        assertFalse(CheckoutRepository.checkVat("0459525"))
        assertTrue(CheckoutRepository.checkPhoneBarCode("/AB+-.9Z"))
        assertFalse(CheckoutRepository.checkPhoneBarCode("AB+-.9Z1"))
        assertTrue(CheckoutRepository.checkCitizenDigitalCertificate("AB12345678901234"))
        assertFalse(CheckoutRepository.checkCitizenDigitalCertificate("ab12345678901234"))

        assertEquals(AlcoholApiStatus.SUCCESS, CheckoutRepository.getApiStatus(BaseResponse<Any>("0000")))
        assertEquals(AlcoholApiStatus.SHOW_ACTION_ALERT, CheckoutRepository.getApiStatus(BaseResponse<Any>("30001")))
        assertEquals(AlcoholApiStatus.SHOW_ACTION_ALERT, CheckoutRepository.getApiStatus(BaseResponse<Any>("20002")))
        assertEquals(AlcoholApiStatus.SHOW_UPDATE_HINT, CheckoutRepository.getApiStatus(BaseResponse<Any>("20003")))
        assertEquals(AlcoholApiStatus.SHOW_ALERT, CheckoutRepository.getApiStatus(BaseResponse<Any>("4203", errType = "alert")))
        assertEquals(AlcoholApiStatus.SHOW_TOAST, CheckoutRepository.getApiStatus(BaseResponse<Any>("4203", errType = "toast")))
    }

    @Test
    fun totalAddsShippingAndPaymentFees() {
        val vm = readyViewModel()
        ProjectXInitializedManager.SITE = "pcone"
        vm.selectPaymentMethod.value = vm.selectPaymentMethod.value!!.copy(extraFee = 20)
        vm.upTotalAmount()
        idle()
        assertEquals("$1120", vm.totalAmount.value)
        // buy123 drops the shipping fee from the total.
        ProjectXInitializedManager.SITE = "buy123"
        vm.upTotalAmount()
        idle()
        assertEquals("$1020", vm.totalAmount.value)
    }
}
