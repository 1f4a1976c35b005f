package kuo.android.app.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.dradadex.projectx.item.ItemActivity
import com.google.firebase.messaging.RemoteMessage
import kuo.android.app.base.ContainerTestSupport
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.page.InitActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFcmListenerServiceTest {
    @Test
    fun aPushShowsANotificationThatOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("aps", """{"alert":"春季好物節開跑"}""").addData("c", "edm").addData("at", "限時優惠")
            .addData("d", "shopapp://site/sku/10001").build())
        shadowOf(Looper.getMainLooper()).idle()

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.first { it.contentIntent != null }
        assertEquals("春季好物節開跑", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("shopapp://site/sku/10001", tap.dataString)
        assertEquals(InitActivity::class.java.name, tap.component!!.className)

        // The tap: the splash passes the link to the main screen, which opens the item page over it.
        ContainerTestSupport.start()
        PreferenceStore(app).putValue(IntentKeys.NOTIFICATION_TUTORIAL_KEY, IntentKeys.NOTIFICATION_TUTORIAL_VERSION)
        Robolectric.buildActivity(InitActivity::class.java, tap).setup()
        var main: Intent? = null
        waitFor("the main screen") { main = shadowOf(app).nextStartedActivity; main != null }
        assertEquals("shopapp://site/sku/10001", main!!.dataString)
        Robolectric.buildActivity(MainActivityNew::class.java, main).setup()
        waitFor("the item page") { shadowOf(app).nextStartedActivity?.component?.className == ItemActivity::class.java.name }
    }
}
