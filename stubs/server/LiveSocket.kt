// Part of the stand-in for the shop's own server (see ShopStub.kt): the live room's Socket.IO server.
package stubs.server

import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The live room over Socket.IO (protocol 5 on Engine.IO 4, what socket.io-client 2.x speaks), long-polling only
 * (the handshake offers no upgrade): GET /socket.io/ opens a session or waits for its packets, POST brings the
 * client's packets. One room: the stream on air (startStream/stopStream, what the streamer's console does), its
 * title and products, its viewers (counted), likes and chat, relayed to every client in it.
 */
object LiveSocket {
    private class Client(val sid: String) {
        val outbox = LinkedBlockingQueue<String>()
        var token = ""
        var joined = false
        var lastPing = System.currentTimeMillis()
        fun emit(event: String, data: Any) = outbox.add("42" + Catalogue.gson.toJson(listOf(event, data)))
    }

    private val clients = mutableMapOf<String, Client>()
    /** The stream on air (null: none), its cover, title and products (catalogue display ids). */
    @JvmField var streamUrl: String? = null
    @JvmField var cover = ""
    @JvmField var title = ""
    @JvmField var products = listOf<String>()
    /** The likes of the stream on air. */
    @JvmStatic var totalLikes = 0
        private set
    /** Chat names chosen with change_username, by user id. */
    private val nicknames = mutableMapOf<Int, String>()

    @JvmStatic
    @Synchronized
    fun reset() {
        clients.clear(); nicknames.clear(); streamUrl = null; cover = ""; title = ""; products = listOf(); totalLikes = 0
    }

    /** The streamer goes on air: every client hears start_stream, the viewers get the title and products. */
    @JvmStatic
    @Synchronized
    fun startStream(url: String, cover: String, title: String, products: List<String>) {
        streamUrl = url; this.cover = cover; this.title = title; this.products = products; totalLikes = 0
        clients.values.forEach { it.emit("start_stream", startPayload()) }
        clients.values.filter { it.joined }.forEach { joinAnswers(it, ShopStub.state) }
    }

    /** One of the catalogue's live streams goes on air: its title and products, its video /live/<id>.mp4. */
    fun startCatalogueStream(state: ShopState, id: String) {
        val stream = state.catalogue.json.getAsJsonObject("live").getAsJsonArray("streams").map { it.asJsonObject }
            .first { it.get("live_video_id").asString == id }
        startStream("${ShopStub.baseUrl}/live/$id.mp4", "${ShopStub.baseUrl}/img/$id.png", stream.get("name").asString,
            stream.getAsJsonArray("products").map { it.asString })
    }

    @JvmStatic
    @Synchronized
    fun stopStream() {
        streamUrl = null
        clients.values.forEach { it.emit("stop_stream", content("")) }
    }

    /** A /socket.io/ request, or null for any other path (answered outside the state lock: polls wait). */
    fun answer(request: RecordedRequest, state: ShopState): MockResponse? {
        val path = request.path ?: return null
        if (!path.startsWith("/socket.io")) return null
        val sid = Regex("[?&]sid=([^&]*)").find(path)?.groupValues?.get(1) ?: return open()
        val client = synchronized(this) { clients[sid] } ?: return text("{\"code\":1,\"message\":\"Session ID unknown\"}", 400)
        if (request.method == "POST") {
            request.body.readUtf8().split('\u001e').forEach { packet(client, it, state) }
            return text("ok")
        }
        // Long poll, kept short (1 s): over HTTP/2 the client's posts share the connection with it. With nothing
        // to send it answers a noop, and a ping every 20 s.
        val now = System.currentTimeMillis()
        val first = client.outbox.poll(1, TimeUnit.SECONDS)
            ?: if (now - client.lastPing > 20_000) "2".also { client.lastPing = now } else "6"
        val packets = mutableListOf(first)
        client.outbox.drainTo(packets)
        return text(packets.joinToString("\u001e"))
    }

    @Synchronized
    private fun open(): MockResponse {
        val client = Client(UUID.randomUUID().toString())
        clients[client.sid] = client
        return text("0" + Catalogue.gson.toJson(mapOf("sid" to client.sid, "upgrades" to listOf<String>(),
            "pingInterval" to 25000, "pingTimeout" to 20000, "maxPayload" to 1000000)))
    }

    @Synchronized
    private fun packet(client: Client, packet: String, state: ShopState) {
        when {
            packet == "1" -> leave(client, remove = true)
            packet == "40" || packet.startsWith("40{") -> {
                client.outbox.add("40" + Catalogue.gson.toJson(mapOf("sid" to UUID.randomUUID().toString())))
                // A client that comes while a stream is on hears of it as one that was there when it began.
                if (streamUrl != null) client.emit("start_stream", startPayload())
            }
            packet == "41" -> leave(client, remove = false)
            packet.startsWith("42") -> {
                val args = JsonParser.parseString(packet.substring(2)).asJsonArray
                event(client, args[0].asString, args.takeIf { it.size() > 1 }?.get(1), state)
            }
        }
    }

    private fun event(client: Client, name: String, arg: JsonElement?, state: ShopState) {
        val text = arg?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val userId = synchronized(state) { state.sessions[client.token] }
        when (name) {
            "login" -> {
                client.token = text
                client.joined = true
                client.emit("login", if (synchronized(state) { state.sessions[client.token] } != null) "ok" else "guest")
                joinAnswers(client, state)
                broadcastCount()
            }
            "logout" -> leave(client, remove = false)
            "change_username" -> if (userId != null) {
                nicknames[userId] = text
                client.emit("init", initPayload(userId))
            }
            "message" -> {
                val nick = userId?.let { nicknames[it] } ?: return
                broadcast("message", content(listOf(mapOf("type" to "user", "message" to text, "username" to nick,
                    "user_id" to userId.toString(), "color" to "", "collapse" to 0))))
            }
            "like" -> {
                val count = text.toIntOrNull() ?: 0
                totalLikes += count
                broadcast("like", content(mapOf("explode" to count, "total_likes" to totalLikes)))
            }
            "buy" -> {
                val name = state.catalogue.commodities.firstOrNull { it.contract_id == text }?.name ?: return
                broadcast("message", content(listOf(mapOf("type" to "buy", "message" to "有人買了 $name"))))
            }
        }
    }

    /** What a viewer gets on joining: the room's state and its title and products. */
    private fun joinAnswers(client: Client, state: ShopState) {
        client.emit("init", initPayload(synchronized(state) { state.sessions[client.token] }))
        if (streamUrl == null) return
        client.emit("title", content(title))
        client.emit("product", content(products.mapNotNull { productJson(state, it) }))
    }

    private fun content(value: Any) = mapOf("content" to value)

    private fun initPayload(userId: Int?) = content(mapOf("has_nickname" to (userId != null && userId in nicknames), "total_likes" to totalLikes))

    private fun startPayload() = mapOf("content" to streamUrl, "cover" to cover)

    private fun leave(client: Client, remove: Boolean) {
        client.joined = false
        if (remove) clients.remove(client.sid)
        broadcastCount()
    }

    /** The viewer count goes to every client, the live area's too. */
    private fun broadcastCount() = content(clients.values.count { it.joined }.toString()).let { count -> clients.values.forEach { it.emit("live_count", count) } }

    private fun broadcast(event: String, data: Any) = clients.values.filter { it.joined }.forEach { it.emit(event, data) }

    /** A catalogue commodity as the live pages' product rows read it. */
    fun productJson(state: ShopState, displayId: String): Map<String, Any>? = state.catalogue.commodity(displayId)?.let {
        val image = "${ShopStub.baseUrl}/img/${it.display_id}.png"
        mapOf("id" to it.id, "contractid" to it.contract_id, "skuid" to it.display_id, "name" to it.name,
            "price" to it.price.toString(), "original_price" to it.original_price.toString(), "square_img" to image, "main_img" to image,
            "new_display_user_rating" to Routes.rating(state, it))
    }

    private fun text(body: String, status: Int = 200) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "text/plain; charset=UTF-8").setHeader("Cache-Control", "no-cache").setBody(body)
}
