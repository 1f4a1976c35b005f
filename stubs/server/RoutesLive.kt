// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/**
 * The endpoints of the live streams; null for a path they do not serve. The videos are the catalogue's "live"
 * streams: trailers (streams to come) and replays ("old", a video file on this server or a YouTube id). The room
 * itself (the stream on air, chat, likes) is LiveSocket.
 */
object LiveRoutes {
    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            p == "/api/live_api/list" -> {
                val replays = blocks(state, "old")
                json(mapOf("trailers" to blocks(state, "trailer"), "history" to replays, "thumbnails" to replays))
            }
            p == "/api/live_api/history" -> json(mapOf("blocks" to blocks(state, "old")))
            p.startsWith("/live/") -> MockResponse().setHeader("Content-Type", "video/mp4").setBody("")
            else -> null
        }
    }

    /** The streams of one type, as the live pages' blocks read them. */
    private fun blocks(state: ShopState, type: String) = state.catalogue.json.getAsJsonObject("live").getAsJsonArray("streams")
        .map { it.asJsonObject }.filter { it.get("type").asString == type }.map { s ->
            fun text(key: String) = s.get(key)?.asString ?: ""
            val id = text("live_video_id")
            val image = "${ShopStub.baseUrl}/img/$id.png"
            mapOf(
                "live_video_id" to id, "type" to type, "streamer_id" to text("streamer_id"), "intro" to text("intro"),
                "header" to mapOf("name" to text("name"), "start_ts" to text("start_ts"), "banner_src" to image),
                "live_ts" to text("start_ts"), "cover_img" to image, "banner_img" to image, "youtube_id" to text("youtube_id"),
                "video_url" to text("video").takeIf { it.isNotEmpty() }?.let { "${ShopStub.baseUrl}/live/$it" }.orEmpty(),
                "items" to s.getAsJsonArray("products").mapNotNull { LiveSocket.productJson(state, it.asString) }
            )
        }
}
