package kuo.android.app.page.aibot

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.item.PackagesSelectBottomSheetDialog
import com.dradadex.projectx.utils.PersistentDbRepository
import com.google.gson.JsonObject
import java.time.Duration
import kuo.android.app.model.BottomMenuItems
import kuo.android.app.page.main.MainActivityNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LoginRoutes
import stubs.server.ShopStub

/** The chat bot, opened from the main screen by its link, against the stand-in's chat endpoints. */
@RunWith(RobolectricTestRunner::class)
class AIChatBotTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val chat get() = ShopStub.state.part("login") { LoginRoutes.LoginState() }

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
    }

    /** Runs the main looper, its clock too (the typing effect waits 50 ms a character), until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The chat bot as the main screen opens it for its link (DeeplinkModel -> IntentRouter.navigateToChatbot). */
    private fun open(): AIChatBotActivity {
        Robolectric.buildActivity(MainActivityNew::class.java,
            Intent(app, MainActivityNew::class.java).setData(Uri.parse("shopapp://chatbot"))).setup().get()
        var next: Intent? = null
        waitFor("the chat bot to be started") { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(AIChatBotActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(AIChatBotActivity::class.java, next).setup().get()
    }

    private fun AIChatBotActivity.list() = findViewById<RecyclerView>(R.id.aiBotRecyclerView)
    private fun AIChatBotActivity.rows() = texts(list())

    /** The view in the chat list that shows [text]. */
    private fun AIChatBotActivity.row(text: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(list())!!
    }

    private fun AIChatBotActivity.ask(question: String) {
        findViewById<EditText>(R.id.aiBotInput).setText(question)
        findViewById<View>(R.id.aiBotSendButton).performClick()
    }

    /** The text shows in one row (the parts of an answer grow one row). */
    private fun AIChatBotActivity.answered(text: String) = waitFor("the answer $text") { rows().count { it == text } == 1 }

    /** The chat bot, open and greeted, with its suggested questions. */
    private fun greeted(): AIChatBotActivity {
        val bot = open()
        waitFor("the greeting") { bot.rows().containsAll(listOf(GREETING, "春季好物節", "推薦廚房用品好物")) }
        return bot
    }

    @Test
    fun theTabBarsChatbotEntryOpensTheChatBot() {
        // the server's tab bar with the chatbot entry among the five it reads: four tabs and the entry
        ShopStub.state.catalogue.json.getAsJsonArray("tab_bar")
            .set(4, JsonObject().apply { addProperty("name", "小幫手"); addProperty("link", "shopapp://chatbot") })
        BottomMenuItems.instance.clear()
        val bar = Robolectric.buildActivity(MainActivityNew::class.java).setup().get().findViewById<LinearLayout>(R.id.main_tab_bar)
        waitFor("the tab bar") { bar.childCount == 5 }
        assertEquals("小幫手", texts(bar.getChildAt(4)).single())
        bar.getChildAt(4).performClick()
        waitFor("the chat bot to be started") { shadowOf(app).nextStartedActivity?.component?.className == AIChatBotActivity::class.java.name }
    }

    /** A tall screen: the whole conversation stays in view (the list scrolls to each new row). */
    @Test
    @Config(qualifiers = "h1600dp")
    fun opensASessionAndAnswersATypedAndASuggestedQuestionInParts() {
        val bot = greeted()
        assertEquals(1, chat.chatSessions.size)
        // The answer comes as DELTA parts of one message, then its COMPLETE: one row with the whole text.
        bot.row("推薦3C 周邊好物").performClick()
        bot.answered("為你找到 3 件好物：無線藍牙耳機、20000mAh 行動電源、Type-C 快充線 1m。")
        bot.ask("想買真空保溫杯")
        bot.answered("為你找到 1 件好物：真空保溫杯 500ml。")
        assertEquals(2, PersistentDbRepository.aiChatBotUsageCount)
    }

    @Test
    fun aCutAnswerOffersARetryThatAsksAgain() {
        val bot = greeted()
        chat.cutNextAnswer = true
        bot.ask("想買真空保溫杯")
        // the two parts that came before the stall grow one row as they arrive
        waitFor("the parts so far") { "為你找到 1 件好物：真空保溫杯" in bot.rows() }
        val retry = bot.getString(R.string.ai_bot_retry)
        waitFor("the retry row") { retry in bot.rows() }
        bot.row(retry).performClick()
        bot.answered("為你找到 1 件好物：真空保溫杯 500ml。")
        assertTrue(retry !in bot.rows())
    }

    @Test
    fun aFailedAnswerOffersARetryThatAsksTheQuestionAgain() {
        val bot = greeted()
        // the server refuses the session: the answer fails before any part, the retry row right below the question
        val session = chat.chatSessions.entries.single().toPair()
        chat.chatSessions.clear()
        bot.ask("想買真空保溫杯")
        val retry = bot.getString(R.string.ai_bot_retry)
        waitFor("the retry row") { retry in bot.rows() }
        chat.chatSessions += session
        bot.row(retry).performClick()
        bot.answered("為你找到 1 件好物：真空保溫杯 500ml。")
    }

    @Test
    fun addsARecommendedProductToTheCart() {
        val bot = greeted()
        bot.ask("想買真空保溫杯")
        waitFor("the recommended product") { "真空保溫杯 500ml" in bot.rows() }
        (bot.row("真空保溫杯 500ml").parent as View).findViewById<View>(R.id.aiBotAddToCart).performClick()
        lateinit var sheet: PackagesSelectBottomSheetDialog
        waitFor("the package sheet") {
            bot.supportFragmentManager.fragments.filterIsInstance<PackagesSelectBottomSheetDialog>().firstOrNull()?.also { sheet = it } != null
        }
        sheet.requireView().findViewById<View>(R.id.nextBtn).performClick()
        waitFor("the cart line") { ShopStub.state.carts.values.flatten().any { it.displayId == "10002" } }
    }

    @Test
    fun theDailyLimitStopsAskingUntilTheNextDay() {
        chat.chatLimit = 1
        val bot = greeted()
        bot.ask("想買真空保溫杯")
        bot.answered("為你找到 1 件好物：真空保溫杯 500ml。")
        bot.ask("想買無線藍牙耳機")
        bot.answered(LIMIT)
        assertEquals(1, PersistentDbRepository.aiChatBotUsageCount)
        assertTrue("為你找到 1 件好物：無線藍牙耳機。" !in bot.rows())

        // The count is of a calendar day: the last chat yesterday clears it, one today keeps it.
        val model = ViewModelProvider(bot)[AIChatBotActivityViewModel::class.java]
        PersistentDbRepository.setAiChatBotUsageDateTimestamp(System.currentTimeMillis())
        model.resetUsageCountIfLastChatOverOneDay()
        assertEquals(1, PersistentDbRepository.aiChatBotUsageCount)
        PersistentDbRepository.setAiChatBotUsageDateTimestamp(System.currentTimeMillis() - 86_400_000)
        model.resetUsageCountIfLastChatOverOneDay()
        assertEquals(0, PersistentDbRepository.aiChatBotUsageCount)
    }

    @Test
    fun anExpiredTokenEndsTheConversationWithoutAsking() {
        chat.tokenSeconds = -5
        val bot = greeted()
        bot.ask("想買真空保溫杯")
        bot.answered(EXPIRED)
        assertEquals(0, PersistentDbRepository.aiChatBotUsageCount)
    }

    private companion object {
        const val GREETING = "嗨！我是小吉，想找什麼好物都可以問我喔！"
        const val LIMIT = "哎呀～看來今天我們聊得太盡興啦！小吉要去休息下，明天再繼續為你服務喔！"
        const val EXPIRED = "此次對話時間已結束，若仍有需要請關閉對話視窗並重新打開，小吉將會再次為您服務～"
    }
}
