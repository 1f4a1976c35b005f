package kuo.android.app.model

import android.content.Context
import kuo.android.app.utils.callback.CouponsCallback

/**
 * The replays of the trailer page (GET {api}/live_api/history): every replay (items, shown as "old videos") and,
 * by streamer id, each streamer's own videos.
 */
class LiveHistoryStickyBlock {
    @JvmField var items = ArrayList<LiveStreamBlock>()
    @JvmField var oldVideos = ArrayList<LiveStreamBlock>()
    private val introList = LinkedHashMap<String, LiveStreamer>()

    /** Streamer id to that streamer's videos. */
    fun getIntroList(): Map<String, LiveStreamer> = introList

    companion object {
        /** Loads the replays; the callback gets null when the request fails. */
        @JvmStatic
        fun load(callback: CouponsCallback<Any?>, context: Context?) = loadLive(context, "/live_api/history", callback) {
            LiveHistoryStickyBlock().apply {
                items = LiveStreamBlock.listOf(it.optJSONArray("blocks"), "old")
                oldVideos = items
                items.groupBy { block -> block.streamer_id }.forEach { (id, videos) ->
                    introList[id] = LiveStreamer().apply { liveStreamerVideos.addAll(videos) }
                }
            }
        }
    }
}

/** One streamer's videos (the trailer page's first list). */
class LiveStreamer {
    @JvmField val liveStreamerVideos = ArrayList<LiveStreamBlock>()
}
