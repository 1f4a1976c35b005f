package com.dradadex.projectx.checkout

import android.webkit.WebView
import com.dradadex.projectx.R
import com.dradadex.projectx.checkout.CheckoutTestSupport.page
import com.dradadex.projectx.checkout.CheckoutTestSupport.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CheckoutState
import stubs.server.ShopStub

/** Store pickup: the receiver row opens the receiver page, its store map picks a 7-11 store, and the order has it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutStorePickupTest {
    @Test
    fun aStorePickedOnTheStoreMapIsTheOrdersPickupStore() {
        val user = CheckoutTestSupport.signIn()
        val activity = CheckoutTestSupport.openCheckout(CheckoutTestSupport.cartAndHashKey(user))
        val fragment = page<CheckoutFragment>(activity)!!
        val vm = activity.aViewModel
        // 7-11 pickup, paid at the store (as the delivery and payment sheets confirm them): no store yet.
        fragment.onDeliveryMethodBottomSheetConfirm(vm.checkoutInfo.value!!.shipments!!.first { it.type == "seven" })
        fragment.onPaymentMethodBottomSheetConfirm(vm.checkoutInfo.value!!.paymentMethods!!.first { it.method == "cvs_cod_711" }, null)
        assertEquals("請選擇7-11取貨門市", vm.receivePersonalInfo.value?.fullAddress)

        // The receiver row opens the receiver page; its store button opens the store map.
        fragment.binding.viewReceiveInfo.root.performClick()
        assertTrue(waitFor { page<CheckoutReceiverInfoFragment>(activity)?.view != null })
        page<CheckoutReceiverInfoFragment>(activity)!!.binding.cvsCodAddBtn.performClick()
        assertTrue(waitFor { page<CvsSelectWebViewFragment>(activity)?.view != null })
        // Robolectric's WebView loads no page, so the test plays its part: it fetches the stand-in's map, follows the
        // store's link and hands the web view's client the pages as a WebView reports them.
        val webView = page<CvsSelectWebViewFragment>(activity)!!.requireView().findViewById<WebView>(R.id.content)
        fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        val map = fetch(shadowOf(webView).lastLoadedUrl)
        webView.webViewClient.onPageFinished(webView, map.request.url.toString())
        val link = Regex("href=\"([^\"]+)\"[^>]*><b>敦南門市").find(map.body.string())!!.groupValues[1]
        webView.webViewClient.doUpdateVisitedHistory(webView, fetch(link).request.url.toString(), false)

        // Back on the receiver page the store is ticked; 確認 takes it, with the saved address's name and phone.
        assertTrue(waitFor { page<CheckoutReceiverInfoFragment>(activity)?.view != null })
        page<CheckoutReceiverInfoFragment>(activity)!!.binding.okBtn.performClick()
        assertTrue(waitFor { page<CheckoutFragment>(activity)?.view != null })
        fragment.binding.executePendingBindings()
        assertEquals("敦南門市", fragment.binding.viewReceiveInfo.tvCvsStoreName.text.toString())
        assertEquals("王小明", fragment.binding.viewReceiveInfo.tvReceiveName.text.toString())

        // The order is placed with that store.
        vm.selectedReceiptType.value = "duplicate_invoice"
        assertNull(vm.checkBeforeCheckoutOrder())
        runBlocking { vm.postCheckoutOtpCode() }
        vm.postCheckoutOtpVerify(ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!)
        assertTrue(waitFor { vm.postCheckoutOtpVerify.value != null })
        assertTrue(runBlocking { vm.postOrder(vm.getBuyerInfo(vm.hashKey)) } != null)
        assertEquals("152344 敦南門市", ShopStub.state.orders.single().store?.let { "${it.cvsspot} ${it.storename}" })
    }
}
