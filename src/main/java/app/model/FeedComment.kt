/*
 * Holds one feed comment and fills it from a JSON object.
 */
package app.model

import org.json.JSONObject

class FeedComment {
    var likes: Int = 0
    var comment: String = ""
    var feedId: String = ""
    var sortKey: String = ""
    var userId: Int = 0
    var floor: String = ""
    var highlight: Boolean = true
    var pastTime: String = ""
    var userName: String = ""
    var avatarImg: String = ""
    var liked: Boolean = false

    /**
     * Overwrites every field through opt getters, so a missing key yields 0, an empty string or
     * false instead of throwing; highlight reads "is_highlight", so it becomes false when that key
     * is absent despite its true default.
     */
    fun parseFromJson(response: JSONObject) {
        likes = response.optInt("likes")
        comment = response.optString("comment")
        feedId = response.optString("feedId")
        sortKey = response.optString("sortKey")
        userId = response.optInt("userId")
        floor = response.optString("floor")
        highlight = response.optBoolean("is_highlight")
        pastTime = response.optString("pastTime")
        userName = response.optString("userName")
        avatarImg = response.optString("avatarImg")
        liked = response.optBoolean("liked")
    }
}
