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
import com.dradadex.projectx.user_dashboard.XUserDashBoardViewModel
import com.dradadex.projectx.utils.PersistentDbRepository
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
 * Checkout's view model against the server (phone code, saved addresses, an order the member centre counts) and the rules the order rests on (the
 * checks before ordering, invoice codes, answer statuses, the total). The page and placing an order: ProjectxCheckoutPageTest,
 * ProjectxCheckoutOrderTest (each in a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCheckoutTest {
    /**
     * Filled in setUp before every test; loadedViewModel passes it to cartAndHashKey.
     */
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        user = CheckoutTestSupport.signIn()
    }

    /** The view model as the checkout page holds it once the checkout of the cart has loaded. */
    private fun loadedViewModel(): CheckOutViewModel {
        val vm = CheckOutViewModel()
        vm.hashKey = CheckoutTestSupport.cartAndHashKey(user)
        // Each server call runs inside runBlocking, so the checkout and user info are already in
        // the LiveData when this method returns.
        vm.checkoutInfo.value = runBlocking { vm.getApiCheckoutInfo(vm.hashKey) }
        vm.userInfo.value = runBlocking { vm.getApiUserInfo("buy123") }
        vm.buyerPersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "復興南路一段 1 號", null, "1", "106")
        // The receiver is the same UserInfoDataBindData instance as the buyer.
        vm.receivePersonalInfo.value = vm.buyerPersonalInfo.value
        return vm
    }

    @Test
    fun wrongPhoneCodeKeepsTheOrderOpen() {
        val vm = loadedViewModel()
        // The !! asserts that the code request got a response, and getAlcoholApiStatus maps it to
        // SUCCESS.
        assertEquals(AlcoholApiStatus.SUCCESS, vm.getAlcoholApiStatus(runBlocking { vm.postCheckoutOtpCode() }!!))
        // The code sent here is not the one the server stored, so verification fails.
        vm.postCheckoutOtpVerify("000000x")
        CheckoutTestSupport.idle()
        assertTrue(CheckoutTestSupport.waitFor { vm.alertMessage.value != null })
        // On failure the verify LiveData stays null and only alertMessage is set; other tests wait
        // for it to become non-null as the sign of success.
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
        // After sign-in the member has one saved address, the same one the page test reads as 王小明.
        assertTrue(CheckoutTestSupport.waitFor { vm.userAddresses.value?.addresses?.size == 1 })
        // A null first argument adds a new address rather than editing one. After an ADD,
        // finishAddAddress turns true and the list reloads with two entries.
        vm.postUserAddress(PostUserAddressModel(null, "陳大文", "0922333444", "2", "220", "文化路 2 號"), UserAddressAction.ADD)
        assertTrue(CheckoutTestSupport.waitFor { vm.userAddresses.value?.addresses?.size == 2 })
        assertEquals(true, vm.finishAddAddress.value)
        val first = vm.userAddresses.value!!.addresses!!.first { it.name == "王小明" }
        // Removing the first address leaves only the newly added one, which shows that the delete
        // reloads the list.
        vm.deleteUserAddress(first.id!!, UserAddressAction.REMOVE_UNSELECTED)
        assertTrue(CheckoutTestSupport.waitFor { vm.userAddresses.value?.addresses?.map { it.name } == listOf("陳大文") })
    }

    /** The member centre's main entrances (待付款, 待收貨) as its view model loads them. */
    private fun dashboardCounts(): List<String?> {
        val dashboard = XUserDashBoardViewModel(PersistentDbRepository.favourRepo)
        dashboard.getUserDashBoardDataData()
        assertTrue(CheckoutTestSupport.waitFor { dashboard.userDashBoardData.value != null })
        // The amounts follow the order of mainEntrances: 待付款 first, then 待收貨.
        return dashboard.userDashBoardData.value!!.mainEntrances!!.map { it.amount }
    }

    @Test
    fun theMemberCentreCountsAnOrderPlacedThroughTheCheckout() {
        assertEquals(listOf("0", "0"), dashboardCounts())
        val vm = loadedViewModel()
        // The selections are set directly on the LiveData, which stands in for what the sheets
        // would confirm.
        vm.selectDeliveryMethod.value = vm.checkoutInfo.value!!.shipments!!.first { it.type == "home" }
        vm.selectPaymentMethod.value = vm.checkoutInfo.value!!.paymentMethods!!.first { it.method == "creditcard" }
        vm.selectedReceiptType.value = "duplicate_invoice"
        assertNull(vm.checkBeforeCheckoutOrder())
        runBlocking { vm.postCheckoutOtpCode() }
        vm.postCheckoutOtpVerify(ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!)
        assertTrue(CheckoutTestSupport.waitFor { vm.postCheckoutOtpVerify.value != null })
        // A non-null result means the server accepted the order after the phone was verified.
        assertTrue(runBlocking { vm.postOrder(vm.getBuyerInfo(vm.hashKey)) } != null)
        // a credit-card order waits for its payment
        assertEquals(listOf("1", "0"), dashboardCounts())
    }

    /** A checkout ready to order (home delivery, credit card, duplicate invoice), built from server data. */
    private fun readyViewModel(): CheckOutViewModel {
        val vm = CheckOutViewModel()
        // Only source_site, price_detail.final_amount and oversea come from the JSON; Gson does
        // not set any field the JSON omits.
        val info = Gson().fromJson(
            """{"source_site":"buy123","price_detail":{"final_amount":1000},"oversea":false}""", CheckoutInfo::class.java
        )
        vm.checkoutInfo.value = info
        // Home delivery; the 100s in it are what the total test below adds as shipping.
        vm.selectDeliveryMethod.value = Shipment(true, null, 100, null, null, 100, null, "宅配", "home", null)
        // The card method lists "home", the type of the shipment above, and its 0 is replaced by
        // extraFee = 20 in the total test.
        vm.selectPaymentMethod.value = PaymentMethod(null, null, null, 0, null, "creditcard", null, "信用卡", listOf("home"), true)
        // Only the buyer carries an email; the receiver is built without one.
        vm.buyerPersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "路 1 號", "台北市 大安區 路 1 號", "1", "106", email = "a@b.cd")
        vm.receivePersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "路 1 號", "台北市 大安區 路 1 號", "1", "106")
        vm.selectedReceiptType.value = "duplicate_invoice"
        return vm
    }

    @Test
    fun orderChecksRunInOrder() {
        val vm = readyViewModel()
        assertNull(vm.checkBeforeCheckoutOrder())
        // The check also builds receiptType from the selected type, so receiptType holds a value
        // only after it has run.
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
        // The over-long receiver name is still set, yet the payment message comes back, so the
        // payment method is checked before the receiver's name length.
        assertEquals("請選擇付款方式", vm.checkBeforeCheckoutOrder())
    }

    @Test
    fun invoiceChoicesAreChecked() {
        val vm = readyViewModel()
        vm.selectedReceiptType.value = "e_carrier_phone"
        vm.receiptCarrierPhone.value = "/ABC12"
        // "/ABC12" has 6 characters, short of the 8 a phone carrier needs.
        assertEquals("手機載具條碼不足8碼", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "/abc1234"
        assertEquals("手機載具條碼不相符", vm.checkBeforeCheckoutOrder())
        // Eight characters: a leading slash, then upper-case letters, digits and the symbols + .
        // -, which are all accepted.
        vm.receiptCarrierPhone.value = "/ABC+.-1"
        assertNull(vm.checkBeforeCheckoutOrder())
        // Only the fifth field carries the carrier; the others stay empty strings.
        assertEquals(ReceiptType("e_carrier_phone", "", "", "", "/ABC+.-1", ""), vm.receiptType.value)

        vm.selectedReceiptType.value = "e_carrier_certificate"
        vm.receiptCarrierPhone.value = "AB1234567890123"
        // Two letters plus 13 digits make 15 characters, one short of 16; adding one more digit
        // passes on the next line.
        assertEquals("自然人憑證條碼不足16碼", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "AB12345678901234"
        assertNull(vm.checkBeforeCheckoutOrder())

        vm.selectedReceiptType.value = "triplicate_invoice"
        vm.receiptCarrierPhone.value = ""
        assertEquals("請填入統一編號", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "12345678"
        // Eight digits in the right form can still fail the checksum, and this number does.
        assertEquals("請檢查統一編號", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhone.value = "04595257"
        vm.receiptCarrierPhoneConfirm.value = ""
        assertEquals("請填入發票抬頭", vm.checkBeforeCheckoutOrder())
        vm.receiptCarrierPhoneConfirm.value = "範例股份有限公司"
        assertNull(vm.checkBeforeCheckoutOrder())

        vm.selectedReceiptType.value = null
        // With no receipt type selected, the invoice check fails before any carrier or number is
        // looked at.
        assertEquals("請選擇發票開立方式", vm.checkBeforeCheckoutOrder())
    }

    @Test
    fun invoiceCodesAndServerStatuses() {
        // Company numbers: weighted digit sum divisible by 5, or by 5 after adding 1 when the 7th digit is 7.
        assertTrue(CheckoutRepository.checkVat("04595257"))
        // 10458574 and 10458573 differ only in the last digit and share a 7th digit of 7, so the
        // extra-1 case is what separates them.
        assertTrue(CheckoutRepository.checkVat("10458574"))
        assertFalse(CheckoutRepository.checkVat("10458573"))
        // All zeros sum to 0, which 5 divides, so its rejection comes from a check other than the
        // sum; 0459525 has only 7 digits and fails on length.
        assertFalse(CheckoutRepository.checkVat("00000000"))
        assertFalse(CheckoutRepository.checkVat("0459525"))
        assertTrue(CheckoutRepository.checkPhoneBarCode("/AB+-.9Z"))
        // Without the leading slash the same characters are rejected.
        assertFalse(CheckoutRepository.checkPhoneBarCode("AB+-.9Z1"))
        assertTrue(CheckoutRepository.checkCitizenDigitalCertificate("AB12345678901234"))
        // Lower-case leading letters are rejected for a citizen certificate.
        assertFalse(CheckoutRepository.checkCitizenDigitalCertificate("ab12345678901234"))

        assertEquals(AlcoholApiStatus.SUCCESS, CheckoutRepository.getApiStatus(BaseResponse<Any>("0000")))
        assertEquals(AlcoholApiStatus.SHOW_ACTION_ALERT, CheckoutRepository.getApiStatus(BaseResponse<Any>("30001")))
        // Both 30001 and 20002 map to SHOW_ACTION_ALERT.
        assertEquals(AlcoholApiStatus.SHOW_ACTION_ALERT, CheckoutRepository.getApiStatus(BaseResponse<Any>("20002")))
        assertEquals(AlcoholApiStatus.SHOW_UPDATE_HINT, CheckoutRepository.getApiStatus(BaseResponse<Any>("20003")))
        // For the same code, errType picks between SHOW_ALERT and SHOW_TOAST.
        assertEquals(AlcoholApiStatus.SHOW_ALERT, CheckoutRepository.getApiStatus(BaseResponse<Any>("4203", errType = "alert")))
        assertEquals(AlcoholApiStatus.SHOW_TOAST, CheckoutRepository.getApiStatus(BaseResponse<Any>("4203", errType = "toast")))
    }

    @Test
    fun totalAddsShippingAndPaymentFees() {
        val vm = readyViewModel()
        // SITE is global state; updateTotalAmount reads it, as the two totals below show.
        ProjectXInitializedManager.SITE = "pcone"
        vm.selectPaymentMethod.value = vm.selectPaymentMethod.value!!.copy(extraFee = 20)
        vm.updateTotalAmount()
        CheckoutTestSupport.idle()
        // 1000 final amount + 100 shipping + 20 payment fee = 1120.
        assertEquals("$1120", vm.totalAmount.value)
        // buy123 drops the shipping fee from the total.
        ProjectXInitializedManager.SITE = "buy123"
        vm.updateTotalAmount()
        CheckoutTestSupport.idle()
        // 1000 + 20 payment fee = 1020, with the 100 shipping fee left out.
        assertEquals("$1020", vm.totalAmount.value)
    }
}
