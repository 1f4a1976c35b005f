/*
 * Exercises the order list, order detail and rating screens of the member pages under Robolectric,
 * with ShopStub answering the app's requests. Each test seeds orders or ratings straight into
 * ShopStub.state. It then opens OrderListActivity or RatingPopupActivity, or calls a view model
 * directly, and reads either what the screens show or what the stub stored. setUp starts and
 * resets the stub, starts CoreTestStart and then signs a member in by placing a session cookie in
 * the app's cookie store, so requests carry that member's session unless a test empties the store.
 * Results arrive as posts to the paused main looper, which is why until idles that looper while it
 * polls.
 */
package com.dradadex.projectx.order

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.checkout.CheckOutViewModel
import com.dradadex.projectx.checkout.CheckoutTestSupport
import com.dradadex.projectx.checkout.UserInfoDataBindData
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.net.HttpCookie
import java.net.URI
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.CheckoutState
import stubs.server.OrderRoutes
import stubs.server.ShopState
import stubs.server.ShopStub

/**
 * The order pages against the shop stand-in: a member's orders and their detail, rating what was delivered
 * (the popup, its 10-day skip, the server's refusals).
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxOrderTest {

    /**
     * Set by setUp; addOrder puts this member's id on each order it creates, so those orders
     * belong to the signed-in session.
     */
    private lateinit var user: ShopState.User

    @Before
    fun setUp() {
        ShopStub.start()
        // signIn comes after the reset so the member and session it adds to ShopStub.state are
        // part of the state this test runs on.
        ShopStub.reset()
        CoreTestStart.start()
        user = signIn()
    }

    /**
     * Runs the tasks due on the paused main looper; LiveData posts and view updates land there and
     * stay pending until it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> await(liveData: LiveData<T>, until: (T) -> Boolean = { true }) = CoreTestStart.await(liveData, until = until)

    /**
     * Polls condition for up to 15 seconds of wall-clock time, idling the main looper and sleeping
     * 20 ms between checks; on timeout it returns without failing, so the assertion after it is
     * what reports the problem.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
    }

    /**
     * The stub's "order" part, made from an empty OrderRoutes.OrderState on first use; its ratings
     * map is keyed "<orderNo>-<n>", and an order from addOrder has one line, so its key ends in
     * -0.
     */
    private val orderState get() = ShopStub.state.part("order") { OrderRoutes.OrderState() }

    /** The host app's router, as the Application registers it: records the logins and links it is asked to open. */
    private class RecordingRouter : DeeplinkHandler.Listener {
        /**
         * Request codes passed to openLoginPage, in call order.
         */
        val logins = mutableListOf<Int>()
        val opened = mutableListOf<String?>()
        override fun openSecretDialog(context: Context?) = Unit
        override fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {
            // Besides recording, it starts an activity for result with action test.LOGIN and the
            // session code as request code, so a test can answer it with receiveResult; context
            // must be an Activity or the cast throws.
            logins += currentSessionSelect
            (context as android.app.Activity).startActivityForResult(Intent("test.LOGIN"), currentSessionSelect)
        }
        override fun openNotificationPage(context: Context?, allowOpenList: Boolean?, openFrom: String?) = Unit
        override fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?, attribution: String?, sourceSkuId: String?) = Unit
        override fun openSettingsPage(context: Context?, openFrom: String?) = Unit
        override fun openAiChatBot(context: Context?, openFrom: String?) = Unit
        override fun openHistoryPage(context: Context?, openFrom: String?) = Unit
        override fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom: String?) = Unit
        /**
         * Links are recorded here instead of being opened.
         */
        override fun handleDeeplink(context: Context?, deeplink: String?, openFrom: String?) { opened += deeplink }
        override fun startCustomerService(info: OrdersInfo?) = Unit
        override fun onBackToHomeClicked(openFrom: String?) = Unit
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its first load has
     * begun when this returns; extras such as orderStatus and orderNo go in the intent.
     */
    private fun openOrders(intent: Intent = Intent()) =
        Robolectric.buildActivity(OrderListActivity::class.java, intent).setup()

    private fun OrderListActivity.list(): RecyclerView = findViewById(R.id.orderListRecyclerView)

    /**
     * Collects the text of each TextView under recycler_order_info, depth first in child order; it
     * returns an empty list while that view is not in the hierarchy, so polling it waits for the
     * detail to open.
     */
    private fun OrderListActivity.detailTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.recycler_order_info) ?: return emptyList()
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(list)
    }

    /**
     * One pending_shipment order must give one row, and clicking it must open a detail showing the
     * same number, the commodity and the status text.
     */
    @Test
    fun orderListListsTheOrderAndOpensItsDetail() {
        val order = addOrder("pending_shipment")
        val activity = openOrders().get()
        // The list fills after an asynchronous load, so the row count is polled rather than read
        // at once.
        until { activity.list().childCount == 1 }
        val row = activity.list().getChildAt(0)
        assertEquals(order.no, row.findViewById<TextView>(R.id.orderListOrderNoTxt).text.toString())
        // Each row holds its own RecyclerView of order lines; its first row names the commodity.
        assertEquals(firstCommodity().name, row.findViewById<RecyclerView>(R.id.orderListItemRecyclerView)
            .getChildAt(0).findViewById<TextView>(R.id.orderItemName).text.toString())

        row.performClick()
        // The detail opens inside the same activity, so the wait looks for the order number among
        // its texts.
        until { activity.detailTexts().any { order.no in it } }
        assertTrue(activity.detailTexts().contains(firstCommodity().name))
        assertTrue(activity.detailTexts().any { "待出貨" in it })
    }

    /**
     * The order is placed through CheckOutViewModel's own calls, so the detail must show back what
     * the checkout sent.
     */
    @Test
    fun orderDetailShowsTheReceiverInvoiceDeliveryAndPaymentAsOrdered() {
        // Placed through the checkout: home delivery, credit card, the buyer as receiver, 捐贈發票 to 創世基金會 (919).
        val vm = CheckOutViewModel()
        // Prepares a cart for the member and returns the hash key the checkout calls are made
        // with.
        vm.hashKey = CheckoutTestSupport.cartAndHashKey(user)
        // Suspend calls are run blocking and their results put straight into the view model's
        // LiveData.
        vm.checkoutInfo.value = runBlocking { vm.getApiCheckoutInfo(vm.hashKey) }
        vm.userInfo.value = runBlocking { vm.getApiUserInfo("buy123") }
        // first() throws if the stub offers no home shipment or no creditcard method, which fails
        // the test here.
        vm.selectDeliveryMethod.value = vm.checkoutInfo.value!!.shipments!!.first { it.type == "home" }
        vm.selectPaymentMethod.value = vm.checkoutInfo.value!!.paymentMethods!!.first { it.method == "creditcard" }
        vm.buyerPersonalInfo.value = UserInfoDataBindData("王小明", "0912345678", "復興南路一段 1 號", null, "1", "106")
        vm.receivePersonalInfo.value = vm.buyerPersonalInfo.value
        vm.selectedReceiptType.value = "donate"
        vm.loveCode.value = "919"
        // A null result means the form passes the view model's own check before ordering.
        assertNull(vm.checkBeforeCheckoutOrder())
        runBlocking { vm.postCheckoutOtpCode() }
        // The OTP is read back from the stub's checkout part; single() requires exactly one
        // checkout there, the one just requested.
        vm.postCheckoutOtpVerify(ShopStub.state.part("checkout") { CheckoutState() }.checkouts.values.single().otpCode!!)
        // The verify call answers through LiveData, so the test waits for a value before posting
        // the order.
        until { vm.postCheckoutOtpVerify.value != null }
        val no = runBlocking { vm.postOrder(vm.getBuyerInfo(vm.hashKey)) }!!.orderNo!!

        val activity = openOrders().get()
        until { activity.list().childCount == 1 }
        activity.list().getChildAt(0).performClick()
        until { activity.detailTexts().any { no in it } }
        val texts = activity.detailTexts()
        // Each detail row reads label, two spaces, value, so whole strings are compared.
        assertTrue(texts.containsAll(listOf("姓名  王小明", "電話  0912345678", "地址  台北市大安區復興南路一段 1 號",
            "配送  宅配到府", "發票類型  捐贈發票", "捐贈單位  創世基金會", "付款方式", "信用卡")))
    }

    /**
     * With two orders more than a page, scrolling to the end must load the rest; the orderStatus
     * and orderNo extras must filter the list and open a detail.
     */
    @Test
    fun orderListPagesFiltersAndFollowsTheDeeplink() {
        // The first order is unpaid and the others delivered, so only the first counts as pending
        // below.
        repeat(OrderRoutes.PAGE_SIZE + 2) { addOrder(if (it == 0) "unpaid" else "delivered") }
        orderState.ratings.putAll(ShopStub.state.orders.associate { "${it.no}-0" to OrderRoutes.OrderState.Rating(it.no, "${it.no}-0", 5, "", 0) })
        val all = openOrders().get()
        // The first load returns one page of PAGE_SIZE orders.
        until { all.list().adapter?.itemCount == OrderRoutes.PAGE_SIZE }
        // Reaching the last row requests the next page, which brings the two remaining orders.
        all.list().scrollToPosition(OrderRoutes.PAGE_SIZE - 1)
        until { all.list().adapter?.itemCount == OrderRoutes.PAGE_SIZE + 2 }
        assertEquals(OrderRoutes.PAGE_SIZE + 2, all.list().adapter?.itemCount)

        // orderStatus "pending" lists the orders still in progress only; an orderNo opens that order's detail.
        val first = ShopStub.state.orders.first()
        val pending = openOrders(Intent().putExtra("orderStatus", "pending").putExtra("orderNo", first.no)).get()
        until { pending.detailTexts().any { first.no in it } }
        // Backing out of the detail shows the filtered list underneath.
        pending.onBackPressedDispatcher.onBackPressed()
        until { pending.list().adapter?.itemCount == 1 }
        assertEquals(first.no, pending.list().getChildAt(0).findViewById<TextView>(R.id.orderListOrderNoTxt).text.toString())
    }

    /**
     * With no session cookie, opening the orders asks the router for a login with
     * flag_order_login, and cancelling that login finishes the page.
     */
    @Test
    fun signedOutMembersLogInFirst() {
        // Emptying the cookie store drops the session signIn put there.
        ProjectXInitializedManager.xCookieManager!!.cookieStore!!.removeAll()
        val router = RecordingRouter()
        DeeplinkHandler.registerDeeplinkHandler(router)
        val controller = openOrders()
        assertEquals(listOf(Constants.flag_order_login), router.logins)
        // Backing out of the login closes the orders.
        val login = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Constants.flag_order_login, login.requestCode)
        // RESULT_CANCELED answers the login request with its own intent and request code.
        shadowOf(controller.get()).receiveResult(login.intent, android.app.Activity.RESULT_CANCELED, null)
        assertTrue(controller.get().isFinishing)
    }

    /**
     * The view model gets a detail for the member's order, and for another member's order it posts
     * null together with the server's message.
     */
    @Test
    fun orderDetailShowsTheMembersOrder() {
        val order = addOrder("pending_shipment")
        val vm = OrderDetailViewModel()
        runBlocking { vm.getOrderDetailInfo(order.no) }
        val info = await(vm.ordersInfo) { it != null }
        assertEquals(order.no, info?.orderInfo?.orderNo)
        assertEquals(firstCommodity().name, info?.commodities?.single()?.name)
        // The price text is the order amount with a $ prefix, e.g. amount 300 gives "$300".
        assertEquals("$${order.amount}", info?.payment?.price)
        // The status text sits in the body of the last line of the first detail group.
        assertEquals("待出貨", info?.orderInfo?.details?.first()?.lines?.last()?.body)

        // Another member's order is not found: null is posted and the server's message shown.
        val other = ShopStub.state.register("bob@example.com", "secret2", false, "uuid-bob")
        // X000 is added straight to the stub's orders under the other member's id, reusing this
        // order's lines.
        ShopStub.state.orders += ShopState.Order("X000", other.id, order.lines, 10, "creditcard", "home", order.createdTs, "unpaid")
        runBlocking { vm.getOrderDetailInfo("X000") }
        // The null and the message are posted, so the looper is idled before they are read.
        idle()
        assertNull(vm.ordersInfo.value)
        assertEquals("找不到訂單", vm.alertMessage.value)
    }

    /**
     * A delivered order with an unrated line makes the orders page start RatingPopupActivity; the
     * popup shows the line, hands a FileProvider Uri to a camera, and posts a score and comment.
     */
    @Test
    fun ratingPopupPostsTheReview() {
        val order = addOrder("delivered")
        // The orders page opens the popup when a delivered line waits for a rating.
        val orders = openOrders().get()
        var popup: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one found is kept in
        // popup.
        until { shadowOf(orders).nextStartedActivity?.also { popup = it } != null }
        assertEquals(RatingPopupActivity::class.java.name, popup?.component?.className)
        assertEquals(Constants.dejavu_page_orders, popup?.getStringExtra("page"))
        // The popup is built from the captured intent, as the system would start it.
        val controller = Robolectric.buildActivity(RatingPopupActivity::class.java, popup).setup()
        val activity = controller.get()
        await(activity.aViewModel.reviewListInfo) { it != null }
        // The pager tags each page "View" plus its index; View0 is the first line waiting for a
        // rating.
        until { activity.binding.ratingPager.findViewWithTag<android.view.View>("View0") != null }
        val page = activity.binding.ratingPager.findViewWithTag<android.view.View>("View0")
        assertEquals(firstCommodity().name, page.findViewById<TextView>(R.id.itemDescriptionTxt).text.toString())
        assertEquals("1/1待評價", activity.binding.ratingCountTxt.text.toString())
        // 相機拍照: the camera app gets a content Uri of the app's FileProvider (as on a device, DCIM lies in the external storage)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).parentFile!!.toPath())
        // The camera permission is granted and an activity answering ACTION_IMAGE_CAPTURE is
        // registered, so the capture intent resolves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val camera = ComponentName("camera.app", "camera.app.Camera")
        shadowOf(activity.packageManager).addActivityIfNotPresent(camera)
        shadowOf(activity.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        page.findViewById<View>(R.id.photoLayout1).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1)
        // The dialog's position 1 is the camera choice; the capture intent it starts carries an
        // output Uri whose authority is the app's FileProvider.
        assertEquals("com.dradadex.projectx.fileprovider", shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.authority)

        page.findViewById<AppCompatRatingBar>(R.id.rating_score_px).rating = 4f
        page.findViewById<EditText>(R.id.writeRatingEditText).setText("很好用")
        page.findViewById<TextView>(R.id.submitTxt).performClick()
        // Submitting finishes the popup once no line is left to rate.
        until { activity.isFinishing }

        // The stub stored the score and comment under the order's first line.
        val rating = orderState.ratings["${order.no}-0"]
        assertEquals(4, rating?.rating)
        assertEquals("很好用", rating?.comment)
        assertEquals("感謝您的評價！", ShadowToast.getTextOfLatestToast())
        // Nothing is left to rate: the popup finished.
        assertTrue(activity.isFinishing)
    }

    /**
     * checkOrderRatingSkip returns true while a page's saved skip time is within the last 10 days,
     * and also for a null context.
     */
    @Test
    fun ratingPopupSkipsForTenDaysPerPage() {
        val context = RuntimeEnvironment.getApplication()
        // The orders page's skip time is stored as a millisecond string under skip_rating_time in
        // this preferences file.
        val prefs = context.getSharedPreferences("SharePreferenceDBPx", Context.MODE_PRIVATE)
        // With no saved skip time the popup may show.
        assertFalse(RatingPopupActivity.checkOrderRatingSkip(context, Constants.dejavu_page_orders))
        assertTrue(RatingPopupActivity.checkOrderRatingSkip(null, Constants.dejavu_page_orders))

        val now = System.currentTimeMillis()
        prefs.edit().putString("skip_rating_time", now.toString()).commit()
        // A skip saved just now is within 10 days.
        assertTrue(RatingPopupActivity.checkOrderRatingSkip(context, Constants.dejavu_page_orders))
        // The main page keeps its own skip time.
        assertFalse(RatingPopupActivity.checkOrderRatingSkip(context, Constants.dejavu_page_main))

        // Eleven days back is past the 10-day window, so the popup is due again.
        val elevenDaysAgo = Calendar.getInstance().apply { add(Calendar.DATE, -11) }.timeInMillis
        prefs.edit().putString("skip_rating_time", elevenDaysAgo.toString()).commit()
        assertFalse(RatingPopupActivity.checkOrderRatingSkip(context, Constants.dejavu_page_orders))
    }

    /**
     * The stub refuses a score outside 1 to 5, a line the order lacks and a second rating of a
     * line; only the first valid rating is stored.
     */
    @Test
    fun ratingsTheServerRefuses() {
        val order = addOrder("delivered")
        val vm = RatingViewModel()
        // Wraps a string as a multipart form-data part.
        fun text(s: String) = s.toRequestBody("multipart/form-data".toMediaType())
        fun post(score: String, sub: String = "${order.no}-0") = runBlocking {
            vm.postReviewCreateInfo(ProjectXInitializedManager.SITE, text(""), emptyArray(), text(order.no), text(score), text(sub))
            idle()
        }

        post("0")
        assertEquals("請給 1 到 5 顆星", vm.alertMessage.value)
        post("5", sub = "${order.no}-7")
        assertEquals("找不到要評價的商品", vm.alertMessage.value)
        // A refused post leaves reviewCreateInfo without a value.
        assertNull(vm.reviewCreateInfo.value)

        post("5")
        assertEquals("感謝您的評價！", vm.reviewCreateInfo.value?.toastNotice)
        post("3")
        assertEquals("此商品已評價", vm.alertMessage.value)
        // The refused second rating does not overwrite the stored 5.
        assertEquals(5, orderState.ratings["${order.no}-0"]?.rating)

        // A rated line no longer waits in the review list.
        runBlocking { vm.getReviewListInfo("") }
        assertEquals(0, await(vm.reviewListInfo) { it != null }?.commodities?.size)
    }

    private fun firstCommodity() = ShopStub.state.catalogue.commodities.first()

    /**
     * Orders two of the first package of the first commodity, so the amount is twice its price
     * (price 150 gives 300), and appends the order to the stub's orders. The number ends in the
     * order count plus one, padded to two digits: with no orders yet it ends in 01.
     */
    private fun addOrder(status: String): ShopState.Order {
        val c = firstCommodity()
        val pk = c.packages.first()
        val no = "X2026121500%02d".format(ShopStub.state.orders.size + 1)
        return ShopState.Order(no, user.id, listOf(ShopState.CartLine(c.display_id, pk.id, 2)), pk.price * 2,
            "creditcard", "home", ShopState.stamp(System.currentTimeMillis()), status).also { ShopStub.state.orders += it }
    }

    companion object {
        /** A member signed in as the app is after login: the server's session cookie in the app's cookie store. */
        fun signIn(email: String = "amy@example.com"): ShopState.User {
            // Registers the member in the stub and opens a session whose token becomes the
            // user_token cookie.
            val user = ShopStub.state.register(email, "secret1", false, "uuid-$email")
            val token = ShopStub.state.openSession(user.id)
            val store = ProjectXInitializedManager.xCookieManager!!.cookieStore!!
            // The store is emptied first so this member's cookie is the only session sent.
            store.removeAll()
            // Version 0 makes it a plain Netscape-style cookie, and path / sends it for each path
            // under the base URL.
            store.add(URI(ShopStub.baseUrl + "/"), HttpCookie("user_token", token).apply { path = "/"; version = 0 })
            return user
        }
    }
}
