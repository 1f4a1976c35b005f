package kuo.android.app.model

import android.content.Context
import app.net.ApiClient
import com.android.volley.Response
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONObject

/**
 * The live list (GET {api}/live_api/list): the coming streams (trailers), the replays shown as large blocks and
 * the replays of the thumbnail strip.
 */
class LiveStreamList {
    @JvmField var liveTrailerBlocks = ArrayList<LiveStreamBlock>()
    @JvmField var liveHistoryStickyBlocks = ArrayList<LiveStreamBlock>()
    @JvmField var liveHistorySmallBlocks = ArrayList<LiveStreamBlock>()

    fun findTrailerBlock(videoId: String): LiveStreamBlock? = liveTrailerBlocks.firstOrNull { it.live_video_id == videoId }

    fun findHistoryBlock(videoId: String): LiveStreamBlock? =
        (liveHistoryStickyBlocks + liveHistorySmallBlocks).firstOrNull { it.live_video_id == videoId }

    companion object {
        /** Loads the list; the callback gets null when the request fails. */
        @JvmStatic
        fun load(callback: CouponsCallback<LiveStreamList?>, context: Context?) = loadLive(context, "/live_api/list", callback) {
            LiveStreamList().apply {
                liveTrailerBlocks = LiveStreamBlock.listOf(it.optJSONArray("trailers"), "trailer")
                liveHistoryStickyBlocks = LiveStreamBlock.listOf(it.optJSONArray("history"), "old")
                liveHistorySmallBlocks = LiveStreamBlock.listOf(it.optJSONArray("thumbnails"), "old")
            }
        }
    }
}

/** GET {api}<path>, the answer made into a T by parse; the callback gets null when the request fails. */
internal fun <T> loadLive(context: Context?, path: String, callback: CouponsCallback<in T?>, parse: (JSONObject) -> T) {
    ApiClient.getInstance(context).requestGet(context, false, path, Response.Listener<JSONObject?> { json -> callback.onResult(json?.let(parse)) })
}
