package com.dradadex.projectx.payment

import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.CoreTestStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.ShopStub

/**
 * The payment-success screen opened by its deeplink, and the order lookup its tracking makes
 * (GET /orders/tracking/{x_order_no}), whose failures stay silent.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCoreTest {

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    @Test
    fun successScreenKeepsItsDeeplink() {
        val link = "shopapp://payment/success/https%3A%2F%2Flocalhost%3A18443%2Forder%2Fsuccess%2FX1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ExternalSuccessActivity::class.java).setData(Uri.parse(link))
        val activity = Robolectric.buildActivity(ExternalSuccessActivity::class.java, intent).setup().get()
        assertEquals(link, CoreTestStart.await(activity.aViewModel.deepLinkLiveData))
    }

    @Test
    fun trackingLookupFailsSilently() {
        val vm = PaymentViewModel()
        assertNull(runBlocking { vm.getOrderInfoForTracking("NO-SUCH-ORDER") })
        CoreTestStart.await(vm.toastLiveData, timeoutMs = 200)
        assertNull(vm.toastLiveData.value)
    }
}
