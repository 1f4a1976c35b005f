/*
 * Drives the live-stream pages under Robolectric against ShopStub and LiveSocket: the live list
 * with its trailers and replays, the Socket.IO live room, the replay players, and the trailer
 * reminders with their alarms and notification. Before each test, setUp starts and resets ShopStub
 * and clears the statics the pages share, so no session, stream URL or socket is carried over.
 * Tests then build activities or open links and poll the main looper through waitFor until the
 * worker-thread answers have been posted back. signIn goes through the app's own ApiClient and
 * User, so the room sees a real session cookie, and tearDown closes whatever socket a room left in
 * MainActivityNew.socket.
 */
package kuo.android.app.page.livestream

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.ListItemBindingBase
import app.livestream.LiveStreamFragment
import app.net.ApiClient
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.model.LiveStreamBlock
import kuo.android.app.model.User
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.service.FloatingWindow
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.callback.CouponsCallback
import kuo.android.app.utils.callback.LiveStreamingAlarmReceiver
import kuo.android.app.view.MyEMVideoView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.devbrackets.android.exomedia.core.video.surface.BaseSurfaceEnvelope
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import stubs.server.LiveSocket
import stubs.server.ShopStub

/** The video renderer is not rebuilt: clearing the player's surface (EGL, not in Robolectric) does nothing. */
@Implements(BaseSurfaceEnvelope::class)
class NoEglSurfaceEnvelope {
    @Implementation
    fun clearSurface() {
    }
}

/** The live streams against the stand-in: the room over Socket.IO, replays, trailers and their reminders. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoEglSurfaceEnvelope::class], instrumentedPackages = ["com.devbrackets.android.exomedia.core.video.surface"])
class LiveStreamTest {
    /**
     * The one application context, used for ApiClient, the system services and every intent the
     * tests build.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built on ShopStub's base URL and handed to LiveSocket.startStream, so the URL the room
     * reports can be compared with this exact string.
     */
    private val stream = "${ShopStub.baseUrl}/live/on-air.mp4"

    @Before
    fun setUp() {
        ShopStub.start()
        // reset runs on every test after start, so what an earlier test left on the server does
        // not leak into this one.
        ShopStub.reset()
        // the classes' statics outlive a test: no session, no stream, no socket
        ApiClient.getInstance(app).clearCookies()
        // Emptied so that waitFor on streamUrl == stream only passes once this test's room has
        // taken the stream from its join answer.
        LiveStreamingActivityNew.streamUrl = ""
        // Without a socket left over, the room under test opens its own, and listeners("init")
        // reaches only that socket.
        MainActivityNew.socket = null
    }

    @After
    fun tearDown() {
        // The safe call covers tests that never build a room and so never open a socket.
        MainActivityNew.socket?.close()
    }

    /** Socket.IO and Volley answer on worker threads and post to the main looper: run it until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A 20-second deadline; past it, the assertion below fails the test with the name of what
        // it was waiting for.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // Callbacks that Socket.IO and Volley post to the main looper only run when the test
            // idles it; without this, done() would never turn true.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the worker threads time to receive the server's answer before
            // the next check.
            Thread.sleep(20)
        }
    }

    /**
     * Registers the address, then logs in with the same password. The steps are sequential because
     * the login needs the account the registration creates, and each waits for its own callback.
     */
    private fun signIn(email: String) {
        val form = JSONObject().put("email", email).put("password", "secret1").put("subscription", "NO").put("uuid", "dev-1")
        var registered = false
        ApiClient.getInstance(app).postApi(app, "/user_api/register", form) { registered = true }
        waitFor("the registration") { registered }
        var signedIn = false
        User.login(false, email, "secret1", app, object : CouponsCallback<Any> {
            override fun onLoginResult(user: User?) { signedIn = true }
        })
        waitFor("the sign-in") { signedIn }
        // A ci_session cookie in ApiClient shows that the login left a session for the room's
        // later requests.
        assertNotNull(ApiClient.getInstance(app).getCookie("ci_session"))
    }

    /**
     * setup() takes the activity through create, start and resume, so the room is visible before
     * any socket answer arrives.
     */
    private fun room() = Robolectric.buildActivity(LiveStreamingActivityNew::class.java).setup().get()

    /**
     * Throws if the view is null or not a TextView, which turns a missing or wrong id into a test
     * failure.
     */
    private fun text(view: View?) = (view as TextView).text.toString()

    /** Lays a list out so that its rows are made. */
    private fun layOut(list: RecyclerView) {
        // An exact 1080 by 4000 measure is tall enough that the laid-out list creates its first
        // rows; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** Opens the live list by its link and lays it out; its one row holds the trailers and the replays. */
    private fun liveListRow(): Pair<LiveStreamFragment, View> {
        val fragment = openByLink<LiveStreamFragment>("shopapp://site/livelist")
        val list = fragment.getListBinding()!!.recyclerView
        // The list is ready when the adapter holds its single row; the row is laid out only after
        // that, so its holder exists.
        waitFor("the live list") { list.adapter?.itemCount == 1 }
        layOut(list)
        return fragment to list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun liveListShowsTrailersAndReplaysAndFollowsTheStream() {
        // the live area's link: the main screen opens the page container's live list
        val (fragment, row) = liveListRow()
        // ShopStub's live list yields two trailers in the pager and two replays in the history
        // list.
        assertEquals(2, row.findViewById<ViewPager>(R.id.trailerPager).adapter!!.count)
        assertEquals(2, row.findViewById<RecyclerView>(R.id.historyList).adapter!!.itemCount)
        // a trailer's product opens its item page
        val firstTrailer = row.findViewById<ViewPager>(R.id.trailerPager).getChildAt(0)
        // The trailer page is a data-binding layout, so its binding is fetched from the pager's
        // first child to reach the product area.
        DataBindingUtil.getBinding<ListItemBindingBase>(firstTrailer)!!.firstItemLayout.performClick()
        // started returns the intent the click produced, and building ItemActivity from it shows
        // which product the trailer named.
        val item = Robolectric.buildActivity(ItemActivity::class.java, started(ItemActivity::class.java)).setup().get()
        // The item page loads its commodity asynchronously; the name check confirms that the
        // trailer's product reached the page.
        waitFor("the trailer's product") { item.getItemFragment()?.commodityData?.commodity?.name == "不沾平底鍋 28cm" }

        // the stream goes on air and off again: the live header follows
        val header = fragment.getPlayerBinding()!!
        // The arguments are the stream URL, an empty second value, the title and the ids of the
        // products shown in the stream.
        LiveSocket.startStream(stream, "", "週末廚房好物開箱", listOf("10001"))
        waitFor("the live header") { header.root.visibility == View.VISIBLE && text(header.liveTitle) == "現正直播中" }
        // the header leaves the page room for the list under it
        val page = fragment.requireView()
        // A 1080 by 1920 screen-sized layout: if the header took the full height, the list's
        // swipeRefresh would start at 1920 or lower.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        assertTrue(fragment.getListBinding()!!.swipeRefresh.top < 1920)
        LiveSocket.stopStream()
        // Stopping the stream must hide the whole header (GONE, not just invisible), which gives
        // the list its room back.
        waitFor("the header to go") { header.root.visibility == View.GONE }
    }

    @Test
    fun liveListTrailerReminderIsCancelledByTheSecondTap() {
        // The trailer pager's first page holds the reminder button checked below.
        val firstTrailer = liveListRow().second.findViewById<ViewPager>(R.id.trailerPager).getChildAt(0)
        val reminder = DataBindingUtil.getBinding<ListItemBindingBase>(firstTrailer)!!.remainButtonTxt
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // the first tap sets the trailer's alarm, the second (past the half-second guard) takes it back
        reminder.performClick()
        // The first tap must have scheduled an alarm with the shadow AlarmManager.
        assertNotNull(alarms.peekNextScheduledAlarm())
        // Advances the main looper's clock by a second, past the half-second guard; without it the
        // second tap would be ignored and the alarm would remain.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        reminder.performClick()
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun trailerLinkOpensTheListAndFromItTheTrailer() {
        // The link names the trailer lv-302 under the trailor path segment, and the fragment then
        // starts the trailer page itself.
        openByLink<LiveStreamFragment>("shopapp://site/livelist/trailor/lv-302")
        // The trailer page gets its block as the serializable extra liveStreamBlock; its id shows
        // that the link's trailer was passed on.
        val trailer = started(LiveStreamerIntroActivity::class.java).getSerializableExtra("liveStreamBlock") as LiveStreamBlock
        assertEquals("lv-302", trailer.live_video_id)
    }

    @Test
    fun liveRoomJoinsChatsLikesAndShowsItsProducts() {
        // Signed in before the room is built, so the room joins with a session and the chat can be
        // used.
        signIn("viewer@example.com")
        // The stream is started before the room exists, so the room's join answer already carries
        // it and both products.
        LiveSocket.startStream(stream, "", "週末廚房好物開箱", listOf("10001", "10002"))
        val room = room()
        // the server's answers to the join: the stream, its title, the viewer count and the products
        waitFor("the title") { text(room.findViewById(R.id.title)) == "週末廚房好物開箱" }
        assertEquals(stream, LiveStreamingActivityNew.streamUrl)
        assertEquals(stream, room.findViewById<MyEMVideoView>(R.id.videoView).mediaItem?.uri.toString())
        // Only this test's room is watching, so the viewer text ends with a count of 1.
        waitFor("the viewer count") { text(room.findViewById(R.id.viewer)).endsWith(" 1") }
        val products = room.findViewById<RecyclerView>(R.id.productRecycler)
        waitFor("the products") { products.adapter?.itemCount == 2 }

        // no chat name yet: the input asks for one (change_username), then sends
        val essay = room.findViewById<EditText>(R.id.essay)
        // With no chat name set yet, tapping the input opens the nickname dialog instead of taking
        // text.
        essay.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.nickname).setText("阿美")
        dialog.findViewById<View>(R.id.sendBtn).performClick()
        // The dialog closes only once the name is accepted, so its closing marks the name as set.
        waitFor("the name to be taken") { !dialog.isShowing }
        essay.setText("這鍋子好用嗎？")
        room.findViewById<View>(R.id.sendBtn).performClick()
        val chat = room.findViewById<RecyclerView>(R.id.chatRecycler)
        // The chat list shows a message only when the room sends it back, so one row proves the
        // round trip.
        waitFor("the message back from the room") { chat.adapter?.itemCount == 1 }

        // a like is batched by the timer and comes back with the room's total
        room.findViewById<View>(R.id.likeIcon).performClick()
        // Both sides are checked: LiveSocket counted the single like, and the heart shows the
        // total the room sent back.
        waitFor("the like back from the room") { LiveSocket.totalLikes == 1 && text(room.findViewById(R.id.heart)) == "1" }

        // a product opens the item page
        layOut(products)
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.dradadex.projectx.item.ItemActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun liveRoomKeepsItsLikeCountWhenAnInitComesWithoutContent() {
        // The stream has no products, so only the like count matters here.
        LiveSocket.startStream(stream, "", "3C 配件直播", listOf())
        val room = room()
        waitFor("the stream") { LiveStreamingActivityNew.streamUrl == stream }
        // Calls each init listener directly with an empty JSON object, as if the server had sent
        // an init without content; the idle lets the UI update it posts run.
        MainActivityNew.socket!!.listeners("init").forEach { it.call(JSONObject()) }
        shadowOf(Looper.getMainLooper()).idle()
        // The heart still shows 0, so an empty init leaves the count as it was.
        assertEquals("0", text(room.findViewById(R.id.heart)))
    }

    @Test
    fun signedOutChatOpensTheLoginPageAndLeavingStartsTheFloatingPlayer() {
        // setUp cleared the cookies and this test does not sign in, so the room is signed out.
        LiveSocket.startStream(stream, "", "3C 配件直播", listOf())
        val room = room()
        waitFor("the stream") { LiveStreamingActivityNew.streamUrl == stream }
        room.findViewById<View>(R.id.essay).performClick()
        // A signed-out tap on the chat input starts LoginActivity from the room.
        assertEquals(LoginActivity::class.java.name, shadowOf(room).nextStartedActivity.component!!.className)

        // Grants the overlay permission through ShadowSettings before the tap that starts the
        // floating window.
        ShadowSettings.setCanDrawOverlays(true)
        room.findViewById<View>(R.id.small).performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingWindow::class.java.name, started.component!!.className)
        // The room finishes itself once it has handed the stream to the floating window.
        assertTrue(room.isFinishing)
        // The service is built from the intent the room started, then created and given a start
        // command (flags 0, start id 1).
        val window = Robolectric.buildService(FloatingWindow::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(window)
        // the stream goes off air: every viewer hears it
        LiveSocket.stopStream()
    }

    @Test
    fun replayPlaysItsVideoOrItsYoutubeVideoAndSharesTheLink() {
        // A replay with its own video file, served under ShopStub's live path.
        val video = "${ShopStub.baseUrl}/live/lv-201.mp4"
        val replay = Robolectric.buildActivity(LiveHistoryStreamActivity::class.java,
            Intent(app, LiveHistoryStreamActivity::class.java).putExtra("urlStream", video).putExtra("title", "料理鏟實測")).setup().get()
        // The player is given the urlStream extra unchanged as its media URI.
        assertEquals(video, replay.findViewById<MyEMVideoView>(R.id.videoView).mediaItem?.uri.toString())

        // Here urlStream is a YouTube video id rather than a URL; the shared link below is built
        // from it.
        val youtube = Robolectric.buildActivity(LiveHistoryStreamWebviewYoutubeActivity::class.java,
            Intent(app, LiveHistoryStreamWebviewYoutubeActivity::class.java).putExtra("urlStream", "yt202abcdEF").putExtra("title", "快充線大評比"))
            .setup().get()
        // myTextView2 opens the share panel as a popup window, read back through the application's
        // shadow.
        youtube.findViewById<View>(R.id.myTextView2).performClick()
        val panel = shadowOf(app).latestPopupWindow.contentView
        panel.findViewById<View>(R.id.copy_link_option).performClick()
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copied text ends with the title, a newline and the watch URL made from the video id.
        assertTrue(copied, copied.endsWith("快充線大評比\nhttp://www.youtube.com/watch?v=yt202abcdEF"))
    }

    @Test
    fun replaySharesOneMessageAfterAScreenshot() {
        val youtube = Robolectric.buildActivity(LiveHistoryStreamWebviewYoutubeActivity::class.java,
            Intent(app, LiveHistoryStreamWebviewYoutubeActivity::class.java).putExtra("urlStream", "yt202abcdEF")
                .putExtra("title", "快充線大評比").putExtra("intro", "三款實測")).setup().get()
        // An 8 by 8 bitmap stands for the screenshot; after it, the share copies one message
        // instead of several.
        youtube.onScreenshotTaken(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "shot.png")
        youtube.findViewById<View>(R.id.myTextView2).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.copy_link_option).performClick()
        val copied = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The whole message, traced: two newlines, the title, a newline, the intro extra, a
        // newline, then the watch URL made from the id.
        assertEquals("\n\n快充線大評比\n三款實測\nhttp://www.youtube.com/watch?v=yt202abcdEF", copied)
    }

    /**
     * Loads the live list through the app's model and returns trailer lv-301 from it; the !! fails
     * the test if the load hands back null.
     */
    private fun trailer(): LiveStreamBlock {
        var block: LiveStreamBlock? = null
        kuo.android.app.model.LiveStreamList.load(object : CouponsCallback<kuo.android.app.model.LiveStreamList?> {
            override fun onResult(result: kuo.android.app.model.LiveStreamList?) { block = result!!.findTrailerBlock("lv-301") }
        }, app)
        waitFor("the live list") { block != null }
        return block!!
    }

    @Test
    fun trailerSetsAndCancelsItsReminderAndTheAlarmShowsTheNotification() {
        val block = trailer()
        val page = Robolectric.buildActivity(LiveStreamerIntroActivity::class.java,
            Intent(app, LiveStreamerIntroActivity::class.java).putExtra("liveStreamBlock", block)).setup().get()
        val reminder = page.findViewById<TextView>(R.id.reminder)
        // The reminder's text is set once the page has loaded the trailer, so empty text means it
        // is not ready yet.
        waitFor("the trailer page") { reminder.text.isNotEmpty() }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        reminder.performClick()
        assertEquals("取消提醒", reminder.text.toString())
        // A set reminder is also recorded under the stream id in ApplicationService's live pushes.
        assertTrue(ApplicationService.getLivePushes().containsKey("lv-301"))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm rings at the trailer's start, 2030-01-05 20:00, parsed here in the JVM's
        // default time zone.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-05 20:00")!!.time, alarm.triggerAtTime)

        // The alarm's intent is kept now, because the cancel below removes the alarm and the later
        // broadcast needs this intent.
        val fired = shadowOf(alarm.operation).savedIntent

        // taps closer than half a second apart count once
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        reminder.performClick()
        assertEquals("開播提醒", reminder.text.toString())
        // The second tap cancels the alarm: none is left scheduled.
        assertNull(alarms.peekNextScheduledAlarm())

        // the alarm's broadcast: the notification that opens the live room, and the reminder is done
        ApplicationService.saveLivePushes(mapOf("lv-301" to JSONObject()))
        // Runs the receiver directly with the saved intent, as the alarm's broadcast would.
        LiveStreamingAlarmReceiver().onReceive(app, fired)
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("週末廚房好物開箱", shadowOf(posted).contentText)
        // The notification's content intent opens the live room.
        assertEquals(LiveStreamingActivityNew::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        assertFalse(ApplicationService.getLivePushes().containsKey("lv-301"))
    }

    /**
     * A block with only its id, name and start time set; the id doubles as the name, which is all
     * scheduleLiveAlarm and cancelLiveAlarm are given here.
     */
    private fun block(id: String, start: String) = LiveStreamBlock().apply {
        live_video_id = id
        liveStreamBlockHeader.name = id
        liveStreamBlockHeader.start_ts = start
    }

    @Test
    fun reminderAlarmsRingAtTheStartOfComingStreamsAndCancelOneStreamOnly() {
        // The activity is only constructed, not set up; its alarm methods are called with the
        // application context.
        val page = Robolectric.buildActivity(LiveStreamerIntroActivity::class.java).get()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // A start time in the past schedules nothing.
        page.scheduleLiveAlarm(app, block("lv-past", "2020-01-01 20:00"))
        assertTrue(alarms.scheduledAlarms.isEmpty())

        page.scheduleLiveAlarm(app, block("lv-a", "2030-01-05 20:00"))
        page.scheduleLiveAlarm(app, block("lv-b", "2030-01-12 20:00"))
        // Cancelling lv-a leaves lv-b's alarm alone, so each stream's alarm can be cancelled
        // separately.
        page.cancelLiveAlarm(app, block("lv-a", "2030-01-05 20:00"))
        val left = alarms.scheduledAlarms.single()
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-01-12 20:00")!!.time, left.triggerAtTime)
        // The remaining alarm carries its stream id as the live_video_id extra.
        assertEquals("lv-b", shadowOf(left.operation).savedIntent.getStringExtra("live_video_id"))
    }
}
