/*
 * Drives the app's start from InitActivity against the ShopStub server; each test sets the
 * server's version answer and update frequency before launching. The splash checks the version and
 * may show a lock or update dialog. It then starts either the notification tutorial or
 * MainActivityNew. A started activity is never run unless the test builds it itself, as the first
 * test does with the main screen. Starts are read from the application's recorded intents while
 * the main looper's clock is advanced. The tutorial is marked seen by storing its current version.
 */
package kuo.android.app.page

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.dradadex.projectx.R
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.page.notificationcenter.NotificationCenterTutorialActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.PreferenceStore
import org.junit.Assert.assertEquals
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
import stubs.server.ShopStub
import java.time.Duration
import kuo.android.app.base.ContainerTestSupport

/** The start: splash and version check against the shop server stand-in, then the tutorial once, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
    }


    /**
     * Storing the current tutorial version marks the tutorial as already seen, so the start goes
     * straight to the main screen.
     */
    private fun tutorialSeen() =
        PreferenceStore(app).putValue(IntentKeys.NOTIFICATION_TUTORIAL_KEY, IntentKeys.NOTIFICATION_TUTORIAL_VERSION)

    /** A device's window shows the splash animation, which plays out before the next screen; Robolectric's leaves its drawable hidden. */
    private fun launch(): Activity = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        .also { it.findViewById<LottieAnimationView>(R.id.splash_animation).drawable.setVisible(true, false) }

    /**
     * Pops the oldest intent the application recorded as started, or gives null when none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Runs the main looper with its clock (the splash animation plays out before the next screen) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) =
        ContainerTestSupport.waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    @Test
    fun startReachesTheMainScreenWithItsTabs() {
        tutorialSeen()
        val splash = launch()
        var next: Intent? = null
        // Polls until the splash has started something, and keeps that intent.
        waitFor("the main screen to be started") { next = nextStarted(); next != null }
        assertEquals(MainActivityNew::class.java.name, next!!.component!!.className)
        // The splash finishes once it has handed over.
        assertTrue(splash.isFinishing)

        // The main screen is built from the very intent the splash started.
        val main = Robolectric.buildActivity(MainActivityNew::class.java, next).setup().get()
        // selectedTab stays below zero until the tab bar has been built from the server's menus.
        waitFor("the tab bar") { main.selectedTab >= 0 }
        val tabs = main.findViewById<android.widget.LinearLayout>(R.id.main_tab_bar)
        // the server's tab list, up to the cap of five
        assertEquals(IntentKeys.MAX_BOTTOM_MENUS, tabs.childCount)
        assertEquals("所有好康", main.findViewById<TextView>(R.id.action_title).text.toString())
    }

    @Test
    fun firstStartShowsTheTutorialOnce() {
        // Without tutorialSeen, the first start goes to the tutorial.
        launch()
        var next: Intent? = null
        waitFor("the tutorial") { next = nextStarted(); next != null }
        assertEquals(NotificationCenterTutorialActivity::class.java.name, next!!.component!!.className)

        // The tutorial activity was never run, so the first start alone recorded it as shown, and
        // the second start skips it.
        launch()
        waitFor("the second start") { next = nextStarted(); next != null }
        assertEquals(MainActivityNew::class.java.name, next!!.component!!.className)
    }

    @Test
    fun startGoesOnWhenTheVersionCheckGetsNoAnswer() {
        tutorialSeen()
        // With the server stopped, the version check gets no answer, and the start is expected to
        // carry on.
        ShopStub.stop()
        launch()
        var next: Intent? = null
        waitFor("the main screen to be started") { next = nextStarted(); next != null }
        assertEquals(MainActivityNew::class.java.name, next!!.component!!.className)
    }

    @Test
    fun lockedVersionShowsTheLockDialogAndGoesNoFurther() {
        tutorialSeen()
        // With versionAnswer set to lock, the splash shows the lock dialog and not the update one.
        ShopStub.settings.versionAnswer = "lock"
        val splash = launch()
        waitFor("the lock dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("請更新 App", dialog.findViewById<TextView>(R.id.lock_dialog_title).text.toString())
        // Running whatever is still queued makes sure no late start slips past the assertion
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextStarted())
        // The splash stays open behind the lock dialog.
        assertTrue(!splash.isFinishing)
    }

    @Test
    fun softUpdateWaitsForTheUserThenStarts() {
        tutorialSeen()
        ShopStub.settings.versionAnswer = "update"
        launch()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Nothing is started while the update dialog is showing.
        assertNull(nextStarted())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Dismissing the dialog with the negative button lets the start carry on.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        var next: Intent? = null
        waitFor("the main screen to be started") { next = nextStarted(); next != null }
        assertEquals(MainActivityNew::class.java.name, next!!.component!!.className)
    }

    @Test
    fun dailySoftUpdateIsOfferedOncePerDay() {
        tutorialSeen()
        ShopStub.settings.versionAnswer = "update"
        ShopStub.settings.updateFrequency = "daily"
        // A soft update offered just now keeps the daily offer from showing on this start.
        ApplicationService.pushHistoryEditor().edit().putLong("soft_update_time", System.currentTimeMillis()).apply()
        launch()
        var next: Intent? = null
        waitFor("the start without the dialog") { next = nextStarted(); next != null }
        assertEquals(MainActivityNew::class.java.name, next!!.component!!.className)

        // Moving the last offer back 86,400,000 ms (a whole day) makes the dialog due again.
        ApplicationService.pushHistoryEditor().edit().putLong("soft_update_time", System.currentTimeMillis() - 86_400_000L).apply()
        launch()
        waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
