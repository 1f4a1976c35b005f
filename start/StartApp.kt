package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.time.Duration
import kuo.android.app.page.InitActivity
import kuo.android.app.page.livestream.NoEglSurfaceEnvelope
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.page.notificationcenter.NotificationCenterTutorialActivity
import kuo.android.app.service.MyFcmListenerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ShopStub

/**
 * The start command: runs the launcher (InitActivity) against the shop server stand-in, follows the
 * screens it opens (tapping through the one-time tutorial as a user would), then prints the screen
 * reached as a tree of visible views with their texts and saves a picture of it in
 * target/start-screen.png. `-Dstart.link=URL` opens the app with that link, as a tapped link or push does;
 * `-Dstub.onAir=ID` has the catalogue's live stream ID on air (ShopStub.settings.onAir).
 *
 *   mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.link=URL] [-Dstub.onAir=ID]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [NoEglSurfaceEnvelope::class], instrumentedPackages = ["com.devbrackets.android.exomedia.core.video.surface"])
class StartApp {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        ShopStub.settings.onAir = System.getProperty("stub.onAir") ?: ""
        ShopStub.start()
        // the device's id, as every device has one (Robolectric leaves it empty)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d7064")
        // the push service hands the app its token once it starts, on a thread of its own (Robolectric has none):
        // the app stores it, loads the general settings and subscribes the device
        val push = Robolectric.buildService(MyFcmListenerService::class.java).create().get()
        val token = Thread { push.onNewToken("fcm-5f2c8e1a9b3d7064") }.apply { start() }
        while (token.isAlive) idle()
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val launch = Intent(app, InitActivity::class.java)
        if (link != null) {
            launch.action = Intent.ACTION_VIEW
            launch.data = Uri.parse(link)
            // as the system does, the link goes to the activity whose filter names it (InitActivity's, for the most)
            app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, launch.data), 0)?.let { launch.setClassName(app, it.activityInfo.name) }
        }
        @Suppress("UNCHECKED_CAST")
        val first = Class.forName(launch.component!!.className) as Class<out Activity>
        println("start: ${first.name}" + (link?.let { " with $it" } ?: ""))
        var activity: Activity = Robolectric.buildActivity(first, launch).setup().visible().get()
        val deadline = System.currentTimeMillis() + 40_000
        var reached = false
        while (System.currentTimeMillis() < deadline && !reached) {
            idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null && next.component!!.packageName == app.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                println("  -> ${type.name}")
                activity = Robolectric.buildActivity(type, next).setup().visible().get()
                continue
            }
            reached = when {
                dialogShowing() != null -> true
                activity is NotificationCenterTutorialActivity -> { tapThroughTutorial(activity); false }
                activity is MainActivityNew -> activity.selectedTab >= 0
                // a page the opening link opened over the main screen
                else -> activity !is InitActivity
            }
        }
        // the page reached loads its data from the stand-in
        repeat(8) { idle() }
        println("screen reached: ${activity.javaClass.name}" + if (reached) "" else " (still waiting after 40 s)")
        val root = activity.window.decorView
        printTree(root, 1)
        val dialog = dialogShowing()
        if (dialog != null) {
            println("dialog:")
            printTree(dialog.window!!.decorView, 1)
        }
        savePicture(root, dialog?.window?.decorView)
    }

    /** The main looper runs what the app's worker threads (version check, tab list) posted back. */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            Thread.sleep(40)
        }
    }

    private fun dialogShowing(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The tutorial's button to the next page, and on the last page the page itself (allowing notifications). */
    private fun tapThroughTutorial(activity: Activity) {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val root = activity.window.decorView
        val button = visible(root).filterIsInstance<Button>().firstOrNull()
        if (button != null) {
            println("  tap \"${button.text}\"")
            button.performClick()
        } else {
            val pager = visible(root).filterIsInstance<ViewPager>().firstOrNull() ?: return
            val page = (0 until pager.childCount).map { pager.getChildAt(it) }.lastOrNull() ?: return
            println("  tap the last tutorial page")
            page.performClick()
        }
    }

    private fun visible(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) try {
            " #" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            ""
        } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }

    private fun savePicture(root: View, dialog: View?) {
        val file = File("target/start-screen.png")
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            root.draw(canvas)
            if (dialog != null && dialog.width > 0) {
                canvas.drawColor(0x99000000.toInt())
                canvas.save()
                canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
                dialog.draw(canvas)
                canvas.restore()
            }
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
        } catch (e: Throwable) {
            println("picture not saved: $e")
        }
    }
}
