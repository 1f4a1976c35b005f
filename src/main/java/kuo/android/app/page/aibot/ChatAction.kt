package kuo.android.app.page.aibot

import com.dradadex.projectx.model.CommodityData

/** What the user did in the chat list (AIBotChatAdapter and its row adapters); AIChatBotActivity acts on it. */
sealed class ChatAction {
    /** A tap on a row. */
    data class Item(val position: Int) : ChatAction()

    /** A suggested question (or a campaign) to ask. */
    data class Question(val position: Int, val text: String) : ChatAction()

    /** Ask again the question whose answer timed out. */
    data class Retry(val position: Int, val text: String?, val isLast: Boolean) : ChatAction()

    data class LinkClick(val position: Int, val url: String?) : ChatAction()

    /** A recommended product's add-to-cart button. */
    data class AddToCart(val product: CommodityData) : ChatAction()
}
