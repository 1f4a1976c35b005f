// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/**
 * The endpoints of the news feed and its comment board: a comment floor, likes of posts and comments, following a
 * page; null for a path they do not serve. The posts and comments themselves are read through BaseRoutes
 * (api/readFeed, api/comments), which asks this part for the likes, follows and the comments.
 */
object FeedRoutes {
    /** Members who like a post (by feed id) or a comment ("feedId/sortKey"), members who follow a page (by author id). */
    class FeedState(catalogue: Catalogue) {
        val postLikes = mutableMapOf<String, MutableSet<Int>>()
        val commentLikes = mutableMapOf<String, MutableSet<Int>>()
        val follows = mutableMapOf<String, MutableSet<Int>>()
        /** The comments of each post (the catalogue's feed_comments), floor 1 first. */
        val comments: Map<String, List<Pair<String, String>>> = catalogue.json.getAsJsonObject("feed_comments").entrySet()
            .associate { (id, list) -> id to list.asJsonArray.map { it.asJsonObject.get("userName").asString to it.asJsonObject.get("comment").asString } }
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val feed = feed(state)
        return when {
            p == "/api/floor" -> comments(state, user, call.query["feedId"].orEmpty())
                .firstOrNull { it["sortKey"] == call.query["sortKey"] }
                ?.let { json(mapOf("status" to "success", "data" to it)) } ?: json(mapOf("status" to "error", "msg" to "此樓層不存在"))
            p == "/api/likeFeed" && call.method == "POST" -> toggle(user, feed.postLikes, call.field("feedId"), call.field("like"))
            p == "/api/likeComment" && call.method == "POST" ->
                toggle(user, feed.commentLikes, call.field("feedId") + "/" + call.field("floor"), call.field("like"))
            p == "/api/subscribeFeed" && call.method == "POST" -> toggle(user, feed.follows, call.field("authorId"), call.field("subscribe"))
            else -> null
        }
    }

    private fun feed(state: ShopState) = state.part("feed") { FeedState(state.catalogue) }

    /** Adds or removes the member; answers the new count. A visitor is refused. */
    private fun toggle(user: ShopState.User?, members: MutableMap<String, MutableSet<Int>>, key: String, on: String): MockResponse {
        user ?: return json(mapOf("status" to "error", "msg" to "請先登入"), 401)
        val set = members.getOrPut(key) { mutableSetOf() }
        if (on == "true") set.add(user.id) else set.remove(user.id)
        return json(mapOf("status" to "success", "data" to mapOf("count" to set.size)))
    }

    fun postLikes(state: ShopState, feedId: String) = feed(state).postLikes[feedId].orEmpty()
    fun follows(state: ShopState, authorId: String) = feed(state).follows[authorId].orEmpty()

    /** A post's comments as the app reads them: floor n has sort key n (the post itself is floor 0). */
    fun comments(state: ShopState, user: ShopState.User?, feedId: String): List<Map<String, Any?>> =
        feed(state).comments[feedId].orEmpty().mapIndexed { i, (name, text) ->
            val likes = feed(state).commentLikes["$feedId/${i + 1}"].orEmpty()
            mapOf("likes" to likes.size, "comment" to text, "feedId" to feedId, "sortKey" to "${i + 1}", "userId" to i + 1,
                "floor" to "${i + 1}樓", "is_highlight" to false, "pastTime" to "${i + 1} 小時前", "userName" to name,
                "avatarImg" to "${ShopStub.baseUrl}/img/avatar/${i + 1}.png", "liked" to (user?.id in likes))
        }
}
