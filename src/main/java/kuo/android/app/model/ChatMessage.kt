package kuo.android.app.model

/** One line of a live room's chat: type "user", "buy" or a system line; the sender's name and colour. */
class ChatMessage {
    @JvmField var type: String = ""
    @JvmField var message: String = ""
    @JvmField var username: String = ""
    @JvmField var userId: String = ""
    @JvmField var color: String = ""
}
