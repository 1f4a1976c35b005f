/*
 * Tests BaseViewModel and a BaseActivity subclass, with the ShopStub server started and reset
 * before each test. Values the view model posts reach its LiveData, and toasts and dialogs appear,
 * only after the main looper runs, so each step idles before reading. Calls answered by the server
 * are polled with CoreTestStart.await or the local waitFor until their LiveData or listener has a
 * value. The last test drives the same page-event and popup calls through a fragment of
 * ExternalSuccessActivity, then signs a member in and checks the member's popup.
 */
package com.dradadex.projectx.base

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.model.BaseDataClass
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.payment.ExternalSuccessActivity
import com.dradadex.projectx.payment.PaymentWebViewFragment
import com.dradadex.projectx.widget.IncentivePopupBottomSheetDialog
import com.dradadex.projectx.widget.PageEventView
import com.dradadex.projectx.widget.SiteLoadingAlertDialog
import android.view.View
import android.widget.TextView
import kuo.android.app.model.User
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.callback.CouponsCallback
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import stubs.server.ShopStub

/**
 * The screen bases: how BaseViewModel turns answers and failures into toasts, alerts, redirects and the loading
 * flag, the page events it loads (GET /initialization/page, gray bar, incentive popup), and how BaseActivity shows them.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxCoreTest {

    @Before
    fun setUp() {
        // The server is started and reset before the shop module's start, so each test begins with
        // fresh server state.
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
    }

    /**
     * Runs what is queued on the main looper, where posted LiveData values, toasts and dialogs
     * land.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun answersByErrCodeAndErrType() {
        val vm = BaseViewModel()
        var received: String? = null
        // "0000" with data passes the data to the callback.
        vm.complete(BaseResponse("0000", "", "", "data")) { received = it }
        assertEquals("data", received)

        // "0000" without data is an error: the message is toasted and loading is cleared.
        vm.showLoading()
        // This callback must not run; received keeping "data" shows it did not.
        vm.complete(BaseResponse<String>("0000", "沒有資料", "", null)) { received = "wrong" }
        idle()
        assertEquals("data", received)
        assertEquals("沒有資料", vm.toastLiveData.value)
        // showLoading set the flag, and the failed answer cleared it to false.
        assertEquals(false, vm.loadingLiveData.value)

        // errType "alert" sends the message to alertMessage instead of the toast.
        vm.showToastOrAlert(BaseResponse<Any>("1001", "請先登入", "alert", null))
        idle()
        assertEquals("請先登入", vm.alertMessage.value)

        val redirect = BaseDataClass().apply { warningText = "已售完"; redirectUrl = "shopapp://site/cart" }
        vm.showToastOrAlert(BaseResponse<Any>("1002", "", "redirect", redirect))
        idle()
        // Identity check: the view model passes on the same redirect object.
        assertTrue(vm.redirectAlertDataResponse.value === redirect)

        // errType "none" posts nothing, so the toast still holds the earlier message.
        vm.showToastOrAlert(BaseResponse<Any>("1003", "不顯示", "none", null))
        idle()
        assertEquals("沒有資料", vm.toastLiveData.value)

        // Chat-bot answers succeed on status "ok" or "200" and fail silently.
        var chat: String? = null
        vm.complete(ChatBotResponse("200", "hi")) { chat = it }
        // The failing status neither calls the callback nor replaces chat.
        vm.complete(ChatBotResponse("error", "no")) { chat = it }
        assertEquals("hi", chat)
    }

    @Test
    fun failuresBecomeToasts() {
        val vm = BaseViewModel()
        // An unknown host is reported with the no_network string.
        vm.callApi { throw UnknownHostException("localhost") }
        idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_network), vm.toastLiveData.value)

        vm.callApi { throw HttpException(Response.error<Any>(404, "".toResponseBody())) }
        idle()
        assertEquals("HttpException 404", vm.toastLiveData.value)

        var handled: Exception? = null
        // With handleError false the exception goes to the callback and no toast is posted, so the
        // 404 toast stays.
        vm.callApi({ throw IllegalStateException("boom") }, { handled = it }, handleError = false)
        idle()
        assertEquals("HttpException 404", vm.toastLiveData.value)
        assertTrue(handled is IllegalStateException)

        // callApiNew returns null on failure and toasts "system error".
        assertNull(vm.callApiNew<String> { throw IllegalStateException("boom") })
        idle()
        assertEquals("system error", vm.toastLiveData.value)
    }

    @Test
    fun pageEventsFromTheServer() {
        val vm = BaseViewModel()
        vm.getInitializationPage()
        val page = CoreTestStart.await(vm.initializationPageLiveData)
        // The current toast is in the failure message, so a failed request's reason shows in the
        // report.
        assertEquals("toast: ${vm.toastLiveData.value}", "guest", page?.loginCoupon?.ui?.get("guest")?.graybar?.status)

        vm.getGrayBar(isLogin = false)
        val bar = CoreTestStart.await(vm.grayBarLiveData)
        assertEquals("guest", bar?.graybar?.status)

        vm.getIncentivePopup("newUser", "3", "item", "a_item")
        val popup = CoreTestStart.await(vm.incentivePopupInfo)
        assertEquals(true, popup?.show)
        assertEquals("3", popup?.num)
        assertEquals("item", popup?.page)
        // A number that is not positive is shown as "$---".
        vm.getIncentivePopup("cart", "0", "cart", null)
        // The cart popup replaces the earlier one in the same LiveData, so await waits for type
        // "cart"; "0" is not positive and shows as "$---".
        assertEquals("$---", CoreTestStart.await(vm.incentivePopupInfo) { it.type == "cart" }?.num)
    }

    /**
     * A minimal BaseActivity; ViewModelProvider returns the same BaseViewModel instance for the
     * activity on each get.
     */
    class ScreenUnderTest : BaseActivity<BaseViewModel>() {
        override val aViewModel: BaseViewModel
            get() = ViewModelProvider(this)[BaseViewModel::class.java]
    }

    @Test
    fun screenShowsToastAlertAndLoading() {
        // setup() takes the activity through create, start and resume before the view model is
        // used.
        val activity = Robolectric.buildActivity(ScreenUnderTest::class.java).setup().get()
        val vm = activity.aViewModel

        vm.showToast("已加入購物車")
        idle()
        assertEquals("已加入購物車", ShadowToast.getTextOfLatestToast())

        vm.showAlert("庫存不足")
        idle()
        val alert = ShadowDialog.getLatestDialog()
        assertTrue(alert.isShowing)

        vm.showLoading()
        idle()
        val loading = ShadowDialog.getLatestDialog()
        // The loading dialog is a SiteLoadingAlertDialog, separate from the alert shown before it,
        // and hideLoading dismisses it.
        assertTrue(loading is SiteLoadingAlertDialog)
        assertTrue(loading.isShowing)
        vm.hideLoading()
        idle()
        assertFalse(loading.isShowing)
    }

    /**
     * Returns one last check of done after the timeout, so a condition met at the very end still
     * passes.
     */
    private fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun pageEventsThroughAScreensFragment() {
        val activity = Robolectric.buildActivity(ExternalSuccessActivity::class.java).setup().get()
        // ExternalSuccessActivity hosts a PaymentWebViewFragment, which offers the page-event
        // calls.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_success_fragment_container) as PaymentWebViewFragment
        var page: InitializationPageData? = null
        var bar: GrayBarModel? = null
        fragment.loadPageEventData(object : PageEventView.PageEventViewListener {
            override fun getInitPage(initData: InitializationPageData) { page = initData }
            override fun getGrayBar(data: GrayBarModel) { bar = data }
        })
        // The page's events come first, then the gray bar of a guest.
        assertTrue(waitFor { bar != null })
        // The page's data is expected to have arrived by the time the gray bar has.
        assertEquals("guest", page?.loginCoupon?.ui?.get("guest")?.graybar?.status)
        assertEquals("guest", bar?.graybar?.status)

        // A guest's popup shows the number it was opened with.
        fragment.getIncentivePopupInfo("newUser", "3", "item", null)
        // The popup is found by its tag; as? gives null while it is not yet added.
        fun popup() = activity.supportFragmentManager.findFragmentByTag("incentive") as? IncentivePopupBottomSheetDialog
        fun text(d: IncentivePopupBottomSheetDialog?, id: Int) = d?.view?.findViewById<TextView>(id)?.text?.toString()
        // The popup is added by a fragment transaction, so its view exists only after the looper
        // runs.
        assertTrue(waitFor { popup()?.view != null })
        assertEquals("新會員註冊送 100 元", text(popup(), R.id.incentivePopupTitle))
        assertEquals("3", text(popup(), R.id.incentivePopupPoints))
        // Its 活動說明 opens the offers' page in the web view; Robolectric's loads none, so the test fetches it from the stand-in.
        popup()!!.requireView().findViewById<View>(R.id.incentivePopupDetail).performClick()
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        // The click starts an activity for a result, carrying the offers' URL as its LINK_URL
        // extra.
        val terms = shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra(IntentKeys.LINK_URL)!!
        val termsPage = OkHttpClient().newCall(Request.Builder().url(terms).build()).execute()
        assertEquals(200, termsPage.code)
        assertTrue(termsPage.body.string().contains("新會員註冊送 100 元"))
        // Dismissed now so the next lookup by tag finds the member's popup, not this one.
        popup()?.dismissNow()

        // A member's popup shows the member's points from GET /user/points.
        ShopStub.state.register("points@example.com", "secret1", false, "uuid-points")
        var signedIn: User? = null
        // The callback receives the user once the login answer arrives; the test polls for it.
        User.login(false, "points@example.com", "secret1", activity, object : CouponsCallback<Any> {
            override fun onLoginResult(user: User?) { signedIn = user }
        })
        assertTrue(waitFor { signedIn != null })
        fragment.getIncentivePopupInfo("cart", "1", "cart", null)
        assertTrue(waitFor { popup()?.view != null })
        assertEquals("結帳再享 App 折扣", text(popup(), R.id.incentivePopupTitle))
        // A member's popup shows the catalogue's registerPoints value, not the "1" it was opened
        // with.
        assertEquals(ShopStub.state.catalogue.registerPoints.toString(), text(popup(), R.id.incentivePopupPoints))
    }
}
