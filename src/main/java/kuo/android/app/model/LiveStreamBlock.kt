package kuo.android.app.model

import java.io.Serializable
import org.json.JSONObject

/**
 * One live-stream video of the live list: a trailer ("trailer"), a replay ("old") or the stream on air, with its
 * products. Passed between the live pages as a Serializable extra.
 */
class LiveStreamBlock : Serializable {
    /** The heading of the block: its banner, its name and its start time ("yyyy-MM-dd HH:mm"). */
    class Header : Serializable {
        @JvmField var banner_src: String = ""
        @JvmField var name: String = ""
        @JvmField var start_ts: String = ""
    }

    @JvmField var liveStreamBlockHeader = Header()
    @JvmField var items = ArrayList<Item>()
    @JvmField var type: String = ""
    @JvmField var youtube_id: String = ""
    @JvmField var videoUrl: String = ""
    @JvmField var intro: String = ""
    @JvmField var live_video_id: String = ""
    @JvmField var live_ts: String = ""
    @JvmField var cover_img: String = ""
    @JvmField var banner_img: String = ""
    @JvmField var streamer_id: String = ""
    /** The block's place in its list, set by the adapter that shows it (tracking refs). */
    @JvmField var position: Int = 0

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject, type: String): LiveStreamBlock = LiveStreamBlock().apply {
            this.type = json.optString("type", type)
            json.optJSONObject("header")?.let {
                liveStreamBlockHeader.banner_src = it.optString("banner_src")
                liveStreamBlockHeader.name = it.optString("name")
                liveStreamBlockHeader.start_ts = it.optString("start_ts")
            }
            youtube_id = json.optString("youtube_id")
            videoUrl = json.optString("video_url")
            intro = json.optString("intro")
            live_video_id = json.optString("live_video_id")
            live_ts = json.optString("live_ts")
            cover_img = json.optString("cover_img")
            banner_img = json.optString("banner_img")
            streamer_id = json.optString("streamer_id")
            val products = json.optJSONArray("items")
            for (i in 0 until (products?.length() ?: 0)) {
                items.add(Item().apply { applyDetailJson(products!!.getJSONObject(i), null) })
            }
        }

        /** The blocks of a JSON array (null: none). */
        @JvmStatic
        fun listOf(array: org.json.JSONArray?, type: String): ArrayList<LiveStreamBlock> {
            val blocks = ArrayList<LiveStreamBlock>()
            for (i in 0 until (array?.length() ?: 0)) blocks.add(fromJson(array!!.getJSONObject(i), type))
            return blocks
        }
    }
}
