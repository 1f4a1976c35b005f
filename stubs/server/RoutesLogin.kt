// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import java.util.Base64
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/** The endpoints of sign-in and account pages, the AI chat bot and the news feed; null for a path they do not serve. */
object LoginRoutes {
    /** SMS codes sent (phone to code), verified phones per member, password mails sent. */
    class LoginState {
        val codes = mutableMapOf<String, String>()
        val verifiedPhones = mutableMapOf<Int, String>()
        val passwordMails = mutableListOf<String>()
        /** Chat sessions (id to the token given), the daily limit the configs tell, a token's lifetime. */
        val chatSessions = mutableMapOf<String, String>()
        var chatLimit = 30
        var tokenSeconds = 3600L
        /** The next chat answer stalls after its first parts and breaks off (as when the bot times out). */
        var cutNextAnswer = false
    }

    private val random = Random()
    private val phonePattern = Regex("^09\\d{8}$")

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val login = state.part("login") { LoginState() }
        return when {
            p == "/api/user_api/forget_password" && call.method == "POST" -> forgetPassword(call, state, login)
            p == "/api/user_api/verify_number" && call.method == "POST" -> sendCode(call, login)
            p == "/api/user_api/verify" && call.method == "POST" -> verify(call, user, login)
            p == "/api/user_api/change_password" && call.method == "POST" -> changePassword(call, state, user)
            p == "/ai-chat/chat/init" && call.method == "POST" -> chatInit(state, login)
            p == "/ai-chat/chat/configs" -> json(mapOf("status" to "ok", "data" to mapOf("chat_limit" to login.chatLimit, "status" to "ok")))
            p.startsWith("/ai-chat/chat/") && call.method == "DELETE" -> chatClose(p.substringAfterLast('/'), login)
            p == "/ai-chat/sse" -> chatAnswer(call, state, login)
            else -> null
        }
    }

    /** Mails a reset link to a member's address (kept in passwordMails); an unknown address is refused. */
    private fun forgetPassword(call: Call, state: ShopState, login: LoginState): MockResponse {
        val member = state.userByEmail(call.field("email").trim())
            ?: return json(mapOf("status" to "error", "msg" to "此信箱尚未註冊"), 400)
        login.passwordMails.add(member.email)
        return json(mapOf("status" to "success", "msg" to "重設密碼信已寄至 ${member.email}"))
    }

    /** Sends a new six-digit code to a mobile number (09 and eight digits); a later one replaces it. */
    private fun sendCode(call: Call, login: LoginState): MockResponse {
        val phone = call.field("phone")
        if (!phonePattern.matches(phone)) return json(mapOf("status" to "error", "msg" to "手機號碼格式錯誤"))
        login.codes[phone] = "%06d".format(random.nextInt(1_000_000))
        return json(mapOf("status" to "success", "res" to mapOf("msg" to "驗證碼已寄至 $phone")))
    }

    /** Checks the code last sent to the phone; a right one verifies the phone for the member and is used up. */
    private fun verify(call: Call, user: ShopState.User?, login: LoginState): MockResponse {
        val phone = call.field("phone")
        if (user == null) return Routes.notSignedIn()
        if (login.codes[phone] == null || login.codes[phone] != call.field("verify")) {
            return json(mapOf("status" to "error", "msg" to "驗證碼錯誤"))
        }
        login.codes.remove(phone)
        login.verifiedPhones[user.id] = phone
        val msg = if (call.field("type") == "newCoupon") "驗證成功，新會員禮已送出" else "手機驗證成功"
        return json(mapOf("status" to "success", "res" to mapOf("msg" to msg)))
    }

    /** A new password for the signed-in member when the current one matches. */
    private fun changePassword(call: Call, state: ShopState, user: ShopState.User?): MockResponse {
        if (user == null) return Routes.notSignedIn()
        if (!state.checkPassword(user, call.field("currentPassword"))) return json(mapOf("status" to "error", "msg" to "舊密碼錯誤"))
        if (call.field("password").length < 6) return json(mapOf("status" to "error", "msg" to "密碼至少需要 6 個字元"))
        state.users[user.id] = ShopState.User(user.id, user.email, ShopState.hash(call.field("password")), user.subscribed, user.uuid)
        return json(mapOf("status" to "success", "msg" to "密碼變更成功"))
    }

    // ---------------------------------------------------------------- AI chat bot

    private val secret = SecretKeySpec("shop-stub-chat".toByteArray(), "HmacSHA256")
    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    private fun sign(text: String) = b64(Mac.getInstance("HmacSHA256").apply { init(secret) }.doFinal(text.toByteArray()))

    /** A JWT (HS256) for the session whose exp is [seconds] from now. */
    fun chatToken(sessionId: String, seconds: Long): String {
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64(Catalogue.gson.toJson(mapOf("sid" to sessionId, "exp" to System.currentTimeMillis() / 1000 + seconds)).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    private fun categories(state: ShopState) = state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }

    /** A new session with its token, the greeting, the running campaigns and questions to start with. */
    private fun chatInit(state: ShopState, login: LoginState): MockResponse {
        val id = UUID.randomUUID().toString()
        val token = chatToken(id, login.tokenSeconds)
        login.chatSessions[id] = token
        val campaigns = state.catalogue.json.getAsJsonArray("campaigns").map { it.asJsonObject.get("title").asString }
        return json(mapOf("status" to "ok", "data" to mapOf(
            "session_id" to id, "token" to token, "type" to "INIT",
            "message" to mapOf("message_id" to "m-$id", "text" to "嗨！我是小吉，想找什麼好物都可以問我喔！"),
            "events" to campaigns, "questions" to categories(state).take(3).map { "推薦${it}好物" })))
    }

    private fun chatClose(id: String, login: LoginState): MockResponse =
        if (login.chatSessions.remove(id) == null) json(mapOf("status" to "error"), 404)
        else json(mapOf("status" to "ok", "data" to mapOf("session_id" to id, "status" to "closed")))

    /**
     * The answer as server-sent events: START, the text in DELTA parts, COMPLETE; products of the catalogue whose
     * name or category the question names as a RECOMMEND part; then run.done. The bearer token must be the
     * session's, correctly signed and not expired.
     */
    private fun chatAnswer(call: Call, state: ShopState, login: LoginState): MockResponse {
        val token = call.authorization.removePrefix("Bearer ")
        val parts = token.split('.')
        val exp = runCatching { Catalogue.gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), Map::class.java)["exp"] as Double }.getOrNull()
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2] || login.chatSessions[call.query["sessionId"]] != token ||
            exp == null || exp < System.currentTimeMillis() / 1000) {
            return json(mapOf("status" to "error", "msg" to "unauthorized"), 401)
        }
        val question = call.query["message"].orEmpty()
        val hits = state.catalogue.commodities.filter { c ->
            c.name.split(' ').any { it.length >= 2 && question.contains(it) } || question.contains(Routes.categoryName(state, c.category))
        }.take(4)
        val text = if (hits.isEmpty()) "這個問題小吉還在學習中，試試問我「推薦${categories(state).first()}好物」吧！"
        else "為你找到 ${hits.size} 件好物：${hits.joinToString("、") { it.name }}。"
        val mid = "m-" + UUID.randomUUID()
        val events = mutableListOf("asgard.message.start" to mapOf("type" to "DEFAULT", "message_type" to "START", "message" to mapOf("message_id" to mid)))
        text.chunked(8).forEach {
            events += "asgard.message.delta" to mapOf("type" to "DEFAULT", "message_type" to "DELTA", "message" to mapOf("message_id" to mid, "text" to it))
        }
        if (login.cutNextAnswer) {
            login.cutNextAnswer = false
            // The start and the first two parts, then the stream stalls a second and ends without the answer's end.
            val parts = text(events.take(3))
            return sse("$parts:\n\n").throttleBody(parts.toByteArray().size.toLong(), 1, TimeUnit.SECONDS)
        }
        events += "asgard.message.complete" to mapOf("type" to "DEFAULT", "message_type" to "COMPLETE",
            "message" to mapOf("message_id" to mid, "text" to text), "questions" to categories(state).shuffled().take(2).map { "推薦${it}好物" })
        if (hits.isNotEmpty()) events += "asgard.message.complete" to mapOf("type" to "RECOMMEND",
            "message" to mapOf("message_id" to "r-$mid", "text" to "小吉推薦"),
            "products" to hits.map { mapOf("name" to it.name, "display_id" to it.display_id, "commodity" to Routes.commodityFields(state, it)) })
        events += "asgard.run.done" to emptyMap<String, Any>()
        return sse(text(events))
    }

    private fun text(events: List<Pair<String, Any>>) =
        events.joinToString("") { (name, data) -> "event: $name\ndata: ${Catalogue.gson.toJson(data)}\n\n" }

    private fun sse(body: String) = MockResponse().setHeader("Content-Type", "text/event-stream")
        .setHeader("x-trace-id", UUID.randomUUID().toString()).setBody(body)
}
