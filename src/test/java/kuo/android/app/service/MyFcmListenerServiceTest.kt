/*
 * Feeds Firebase messages straight into the push service's callbacks and checks what follows on
 * the device and in the stub. The first test builds the notification, then follows its tap intent
 * through the splash and the main screen to the item page. The second sends a push with a picture
 * and, while that push is still being handled, a second push without one. The third hands the
 * service a token on its own thread, checks the subscription in the stub's container state, and
 * then opens a campaign to read its stamp card.
 */
package kuo.android.app.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.campaign.CampaignFragment
import com.airbnb.lottie.LottieAnimationView
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import kuo.android.app.base.ContainerTestSupport
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.page.InitActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.PreferenceStore
import kuo.android.app.view.StampsCampaignView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.ContainerRoutes
import stubs.server.ShopStub

@RunWith(RobolectricTestRunner::class)
class MyFcmListenerServiceTest {
    @Test
    fun aPushShowsANotificationThatOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate, so onMessageReceived is called on a service in its
        // started state.
        val service = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        // The alert text inside the aps JSON becomes the notification text, and the d value
        // becomes the tap intent's data.
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("aps", """{"alert":"春季好物節開跑"}""").addData("c", "edm").addData("at", "限時優惠")
            .addData("d", "shopapp://site/sku/10001").build())
        // The notification is posted through the main looper, so the looper must run before the
        // manager's shadow holds it.
        shadowOf(Looper.getMainLooper()).idle()

        // Only notifications that carry a content intent are checked; the first of them is the
        // pushed one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.first { it.contentIntent != null }
        assertEquals("春季好物節開跑", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("shopapp://site/sku/10001", tap.dataString)
        assertEquals(InitActivity::class.java.name, tap.component!!.className)

        // The tap: the splash passes the link to the main screen, which opens the item page over it.
        ContainerTestSupport.start()
        // The tutorial key is stored before the splash is built, so it already holds the current
        // tutorial version when the splash starts.
        PreferenceStore(app).putValue(IntentKeys.NOTIFICATION_TUTORIAL_KEY, IntentKeys.NOTIFICATION_TUTORIAL_VERSION)
        // the splash animation plays out first (a device's window shows it; Robolectric's leaves its drawable hidden)
        Robolectric.buildActivity(InitActivity::class.java, tap).setup().get()
            .findViewById<LottieAnimationView>(R.id.splash_animation).drawable.setVisible(true, false)
        var main: Intent? = null
        // Each check lets 100 ms pass on the main looper and takes the next started intent; the
        // loop stops at the first one that is non-null.
        waitFor("the main screen") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main = shadowOf(app).nextStartedActivity; main != null }
        assertEquals("shopapp://site/sku/10001", main!!.dataString)
        Robolectric.buildActivity(MainActivityNew::class.java, main).setup()
        // The item page is started by the main screen, with the link unchanged from the push to
        // the main screen's intent.
        waitFor("the item page") { shadowOf(app).nextStartedActivity?.component?.className == ItemActivity::class.java.name }
    }

    @Test
    fun aPushWhosePictureIsStillLoadingKeepsItsOwnText() {
        ContainerTestSupport.start()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("aps", """{"alert":"春季好物節開跑"}""").addData("c", "edm").addData("i", "${ShopStub.baseUrl}/img/spring.png").build())
        // the second push comes while the first one's picture loads
        ShadowSystemClock.advanceBy(Duration.ofMillis(5))
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("aps", """{"alert":"廚房用品特賣"}""").addData("c", "edm").build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // texts() reads the shadow again on each call, so the wait sees notifications as they are
        // added.
        fun texts() = notifications.allNotifications.filter { it.contentIntent != null }
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        waitFor("both notifications") { texts().size == 2 }
        // The texts are compared as a set because the push without a picture may be shown first.
        assertEquals(setOf("春季好物節開跑", "廚房用品特賣"), texts().toSet())
    }

    @Test
    fun aNewTokenSubscribesTheDeviceAndTheCampaignShowsItsStampCard() {
        ContainerTestSupport.start()
        // the push service hands the token over on a thread of its own, as at the start
        val service = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        // onNewToken runs off the main thread, as it does when the push service calls it.
        Thread { service.onNewToken("fcm-test-token") }.start()
        // part() gives the container section of the stub's state, made with ContainerState() when
        // absent, and devices is keyed by token.
        val devices = ShopStub.state.part("container") { ContainerRoutes.ContainerState() }.devices
        waitFor("the subscription") { devices["fcm-test-token"] != null }
        // A new device is subscribed to both the discount and the system channels.
        assertEquals(mapOf("discount" to true, "system" to true), devices["fcm-test-token"])

        // 優惠活動總覽 → 春季好物節: the stamp block on top of the campaign's page
        val list = openByLink<CampaignFragment>("shopapp://site/campaigns").requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the campaigns") { list.adapter?.itemCount == 3 }
        // The second campaign row opens the campaign page in the container activity, whose intent
        // started() returns.
        rowsOf(list).getChildAt(1).performClick()
        val index = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, started(MyBaseFragmentContainerActivity::class.java)).setup().get()
        val items = index.findViewById<RecyclerView>(R.id.index_list)
        waitFor("the campaign's page") { rowsOf(items).getChildAt(0) is StampsCampaignView }
        val stamps = items.getChildAt(0) as StampsCampaignView
        // Every child of the stamp block is cast to TextView, so a child of any other type fails
        // the test.
        val lines = (0 until stamps.childCount).map { (stamps.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("集點卡", "每滿 1000 元得一點（每滿 1000 元得一點，每 5 點一份獎勵）",
            "新會員禮 100 元：集滿 5 點兌換", "App 專屬 50 元：集滿 10 點兌換"), lines)
    }
}
