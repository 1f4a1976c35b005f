/*
 * Exercises the shared model classes against the ShopStub server through their real network calls.
 * Answers arrive on the main looper, so asynchronous loads are awaited with idleUntil, which
 * advances that looper's clock. Blocking loads run on a thread of their own, which leaves the test
 * thread free to deliver their answers. Each test starts with the server reset and the app signed
 * out. Tests that need a member call signIn, which prepares the member's coupons and points on the
 * server and then logs in through User.login.
 */
package kuo.android.app.model

import android.app.Application
import android.os.Looper
import io.reactivex.functions.Consumer
import java.time.Duration
import kuo.android.app.utils.PreferenceStore
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ShopState
import stubs.server.ShopStub
import kuo.android.app.base.ContainerTestSupport

/** The shared models against the stand-in server: the init config, coupons, points, pushes, an item, the buses. */
@RunWith(RobolectricTestRunner::class)
class BaseModelsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ContainerTestSupport.start()
        // Signing out before every test keeps one test's member from carrying over into the next.
        ContainerTestSupport.signOut()
    }

    /** Volley answers on the main looper: run it until [done] or 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        // The loop gives up silently after 10 s; callers check their own condition afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 50 ms and runs whatever became due, so
            // delayed tasks fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun <T> result(load: (CouponsCallback<T>) -> Unit): T? {
        // answered is kept apart from value because a load may legitimately answer null, as the
        // unknown item does.
        var answered = false
        var value: T? = null
        load(object : CouponsCallback<T> {
            override fun onResult(result: T) {
                value = result
                answered = true
            }
        })
        idleUntil { answered }
        // Fails only when onResult was never called; a null value passes through.
        assertTrue("no answer", answered)
        return value
    }

    /** A blocking load (answered on the main looper) run on a thread of its own. */
    private fun <T> loadOffTheMainThread(load: () -> T): T {
        var value: T? = null
        // The load blocks until its answer is delivered on the main looper, which this test thread
        // drives in idleUntil; value!! then fails if the load returned null.
        val loader = Thread { value = load() }.apply { start() }
        idleUntil { !loader.isAlive }
        return value!!
    }

    /** A new member (who holds the welcome coupons, one of them used) with some points, signed in through the app. */
    private fun signIn(points: Int = 0): ShopState.User {
        val user = ShopStub.state.register("ann@example.com", "secret1", false, "dev-ann")
        // The first welcome coupon is marked used, so only the unused ones count as the member's
        // usable coupons.
        ShopStub.state.coupons[user.id]!![0].used = true
        ShopStub.state.points[user.id] = points
        var done = false
        // The wait ends when onLoginResult is called; nothing else from the login is checked here.
        User.login(false, user.email, "secret1", app, object : CouponsCallback<Any> {
            override fun onLoginResult(member: User?) {
                done = true
            }
        })
        idleUntil { done }
        return user
    }

    @Test
    fun initConfigFillsCouponsStampsPointsAndPushChannels() {
        // Invalidating forces loadInstance to fetch the init config again instead of keeping an
        // earlier one.
        AppConfig.invalidate()
        var config: AppConfig? = null
        val loader = Thread { config = AppConfig.loadInstance(app) }.apply { start() }
        idleUntil { !loader.isAlive }
        // The loaded config is the same object that getInstance returns afterwards.
        assertSame(AppConfig.getInstance(), config)
        // There is one coupon tab per catalogue coupon, in catalogue order, as the first tab's
        // batch id shows.
        assertEquals(ShopStub.state.catalogue.coupons.size, config!!.coupons.tabs.size)
        assertEquals(ShopStub.state.catalogue.coupons[0].batchid, config!!.coupons.tabs[0].batchId)
        assertEquals(1000, StampsConfig.getInstance().minConsumption)
        assertTrue(StampsConfig.hasReward)
        assertFalse(StampsConfig.expired)
        assertEquals("https://localhost/img/stamps/cp-new.png", StampsConfig.getInstance().rewards[0].imageUrl)
        assertEquals(10, config!!.pointActivity.amount)
        val channels = config!!.pushChannels
        assertEquals("訂閱通知", channels.title)
        assertEquals(listOf("general", "general", "personal"), channels.items.take(3).map { it.group })
        // a later call keeps the loaded state without asking again
        assertSame(config, AppConfig.loadInstance(app))
    }

    @Test
    fun theLoginCouponIsTheFirstWhoseWindowHoldsNow() {
        // badge and note serve as a coupon's start and end stamps, each offset from now in
        // milliseconds.
        fun coupon(from: Long, to: Long) = BannerItem().apply {
            badge = ShopState.stamp(System.currentTimeMillis() + from)
            note = ShopState.stamp(System.currentTimeMillis() + to)
        }
        val over = coupon(-7_200_000, -3_600_000)
        val running = coupon(-3_600_000, 3_600_000)
        // Both running (an hour either side of now) and the last coupon (a minute either side)
        // hold now; the expired one is passed over and the first match in list order wins.
        AppConfig.getInstance().coupons.menus = listOf(over, running, coupon(-60_000, 60_000))
        assertSame(running, AppConfig.getInstance().activeLoginDefaultCoupon)
        // An expired coupon and one that starts an hour from now leave no coupon active, so the
        // answer is null.
        AppConfig.getInstance().coupons.menus = listOf(over, coupon(3_600_000, 7_200_000))
        assertEquals(null, AppConfig.getInstance().activeLoginDefaultCoupon)
    }

    @Test
    fun generalCouponsListTheMembersAndThePublicOnes() {
        // held is the member's usable coupons after signIn has marked one of them used.
        val held = ShopStub.state.usableCoupons(signIn().id).map { it.coupon.id }
        val coupons = result<GeneralCoupons?> { GeneralCoupons.load(app, it) }!!
        assertEquals(held, coupons.memberCoupons.map { it.campaignId })
        // the public ones: those the member does not hold
        assertEquals(ShopStub.state.catalogue.coupons.map { it.id } - held.toSet(), coupons.publicCoupons.map { it.campaignId })
        assertEquals(coupons.memberCoupons + coupons.publicCoupons, coupons.toList())
        assertTrue(coupons.isExclusiveCoupon(coupons.memberCoupons[0], false))
        assertFalse(coupons.isExclusiveCoupon(coupons.publicCoupons[0], false))
        // The new member has one usable coupon left.
        assertEquals(1, coupons.memberCoupons.size)
    }

    @Test
    fun pointsManagerLoadsTheMembersPoints() {
        signIn(points = 120)
        // The callback's answer is only checked for presence; the total is read from the points
        // that PointsManager stores.
        val answer = result<JSONObject?> { PointsManager.loadPoints(app, false, it) }
        assertNotNull(answer)
        assertEquals(120, PointsManager.points.optInt("total"))
        assertEquals(0, PointsManager.logs.length())
    }

    @Test
    fun pushesKeepTheReadFlagsStoredOnTheDevice() {
        val store = PreferenceStore(app)
        // A read flag for p-1 is stored on the device before the load, in the form the app uses
        // for its push list.
        store.putString("localPushes", JSONArray().put(JSONObject().put("id", "p-1").put("is_read", true)).toString())
        var pushes: List<app.model.NotificationItem>? = null
        PushRepository().loadPushes(app, object : PushRepository.PushCallback {
            override fun onLoaded(result: java.util.ArrayList<app.model.NotificationItem>) {
                pushes = result
            }
        })
        idleUntil { pushes != null }
        assertEquals(ShopStub.state.pushes.size, pushes!!.size)
        // Only p-1 is read after the merge; every other push from the server arrives unread.
        assertEquals(setOf("p-1"), pushes!!.filter { it.isRead }.map { it.id }.toSet())
        // the stored list is now the server's, with the merged flags
        val stored = JSONArray(store.getString("localPushes"))
        assertEquals(pushes!!.size, stored.length())
    }

    @Test
    fun anItemLoadsFromItsContractId() {
        val item = Item()
        val loaded = result<Any?> { item.loadDetailFromContractId(app, it, "10001") } as Item
        assertEquals("不沾平底鍋 28cm", loaded.name)
        assertEquals(10001, loaded.contractid)
        // products come ordered by id
        assertEquals(listOf(1, 2), loaded.products.map { it.id })
        assertNotNull(loaded.findCouponTag("all_site"))
        // an unknown item answers with an error: no item
        assertEquals(null, result<Any?> { Item().loadDetailFromContractId(app, it, "99999") })
    }

    @Test
    fun aBusPostReachesItsSubscriberOnTheMainThread() {
        val onMain = mutableListOf<Boolean>()
        // Each consumer records whether it ran on the main looper, so the list gets one Boolean
        // per delivered event.
        val a = RxBus.getInstance()!!.subscribe(TextHolder::class.java, Consumer { onMain.add(Looper.myLooper() == Looper.getMainLooper()) }, Consumer { })
        val b = RxBus3.getInstance().subscribe(RefreshEvent::class.java, Consumer { onMain.add(Looper.myLooper() == Looper.getMainLooper()) }, Consumer { })
        // the subscriptions start on the io thread: post until each has heard one event
        idleUntil {
            // RxBus is posted to until its subscriber has heard one event, and RxBus3 only after
            // that, so the two entries come in that order.
            if (onMain.isEmpty()) RxBus.post(TextHolder())
            if (onMain.size == 1) RxBus3.post(RefreshEvent())
            onMain.size >= 2
        }
        a.dispose(); b.dispose()
        // Repeated posts can deliver more events, so only the first two entries are compared.
        assertEquals(listOf(true, true), onMain.take(2))
    }

    @Test
    fun aSecondConfigLoadDoesNotRepeatTheStampRewardsOrThePromotions() {
        // Two full invalidate-and-load cycles; the counts below would double if the second load
        // added to the first.
        repeat(2) {
            AppConfig.invalidate()
            loadOffTheMainThread { AppConfig.loadInstance(app) }
        }
        assertEquals(2, StampsConfig.getInstance().rewards.size)
        assertEquals(ShopStub.state.catalogue.json.getAsJsonArray("campaigns").size(), ActivityPromotion.getInstance().size)
    }

    @Test
    fun anEventWithoutRegistrationShowsNoneOfTheEventBefore() {
        signIn()
        // camp-spring answers with registration info, while the new-user event answers without it
        // and gives null.
        assertNotNull(loadOffTheMainThread { ActivityEvent.fetch(app, "camp-spring") }.registerInfo)
        assertEquals(null, loadOffTheMainThread { ActivityEvent.fetch(app, "get_new_user_event_info") }.registerInfo)
    }

    @Test
    fun theUserKeyIsStoredAndNotHandedToTheNextMember() {
        // A stored member with user_key key-900 is written straight into the preferences.
        PreferenceStore(app).putString("user", JSONObject().put("userid", 900).put("email", "old@example.com").put("user_key", "key-900").toString())
        User.refresh()
        // refresh reads that member back, and persist writes it again with the key still present.
        User.persist()
        assertEquals("key-900", JSONObject(PreferenceStore(app).getString("user")).optString("user_key"))
        signIn()
        // After another member signs in, the key is empty instead of carrying over key-900.
        assertEquals("", User.getInstance().userKey)
    }

    @Test
    fun aReceiverOfTheSignInHookHearsTheReloadedMember() {
        val user = signIn()
        var heard: User? = null
        // loadUser fetches the signed-in member again and hands it to onLoginResult.
        User.loadUser(object : CouponsCallback<User> {
            override fun onLoginResult(member: User?) {
                heard = member
            }
        }, app)
        idleUntil { heard != null }
        assertEquals(user.id, heard?.id)
    }

    @Test
    fun unregisteringTheFirstSubscriptionOfAnOwnerDisposesIt() {
        val owner = object {}
        val subscription = RxBus4.getInstance.register(owner, RefreshEvent::class.java, Consumer<RefreshEvent> { })
        // Unregistering with the owner and its subscription disposes that subscription.
        RxBus4.unregister(owner, subscription)
        assertTrue(subscription.isDisposed)
    }
}
