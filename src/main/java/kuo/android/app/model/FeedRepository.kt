/*
 * Fetches a feed over the network and turns its JSON into an ItemGroup, which a CouponsCallback
 * receives. requestFeed builds the request from a stored domain with /api appended and an optional
 * topId query. It then hands the response to parseFeedResponse, which maps each feed entry to a
 * NoteDetail with nested ContactInfo, ScheduledTask, CouponSearch, Category2 and ShareInfo
 * objects. The last parsed group is kept in the object-wide cachedFeed.
 */
package kuo.android.app.model

import android.content.Context
import app.model.Category2
import app.model.ContactInfo
import app.model.CouponSearch
import app.model.ItemGroup
import app.model.NoteDetail
import app.model.ScheduledTask
import app.model.ShareInfo
import app.model.TextHolder
import app.net.ApiClient
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.PreferenceStore
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONArray
import org.json.JSONObject

object FeedRepository {
    private var cachedFeed: ItemGroup? = null
    private var tag = FeedRepository::class.java.simpleName

    fun loadFeed(context: Context, postId: String, cb: CouponsCallback<ItemGroup?>) {
        requestFeed(context, cb, postId)
    }

    fun requestFeed(context: Context, cb: CouponsCallback<ItemGroup?>, postId: String) {
        val endpoint = "/readFeed"
        val apiClient = ApiClient.getInstance(context)
        val preferenceStore = PreferenceStore(context)

        // Example: postId "42" gives the path "/readFeed?topId=42", while an empty postId leaves
        // just "/readFeed".
        val topId = if (postId != "") """?topId=$postId""" else ""

        // The store is refreshed from ApplicationService before every request, and the value read
        // back below is what this request uses.
        preferenceStore.put("newsFeedDomain", ApplicationService.getNewsFeedDomain())

        var domainUrl = preferenceStore.get("newsFeedDomain", "https://newsfeed.shop.example")
        domainUrl += "/api"

        apiClient.getApi(context, domainUrl, endpoint + topId) { response ->
            run {
                // The response must be a JSONObject or null, because this cast throws for any
                // other type before parsing starts.
                parseFeedResponse(cb, response as JSONObject?)
            }
        }
    }

    /**
     * Calls cb.onResult exactly once. It passes null for a null response, for a response without a
     * data object, or when any Throwable is thrown while mapping, and the new group otherwise.
     */
    private fun parseFeedResponse(cb: CouponsCallback<ItemGroup?>, response: JSONObject?) {
        if (response == null) {
            cb.onResult(null)
            return
        }

        var result: ItemGroup? = null
        try {
            if (response.optJSONObject("data") != null) {
                val data = response.optJSONObject("data")

                // cachedFeed is replaced only once a data object is found. On a null response or
                // missing data the previous group stays, and after an exception it may hold a
                // partly filled group.
                cachedFeed = ItemGroup()

                if (data.optJSONObject("pagination") != null) {
                    val pagination = data.optJSONObject("pagination")

                    val header = TextHolder()
                    header.text = pagination.optString("next")
                    cachedFeed?.header = header
                }

                if (data.optJSONArray("feeds") != null) {
                    val feeds = data.optJSONArray("feeds")

                    val items = ArrayList<NoteDetail>()

                    for (j in 0 until feeds.length()) {
                        // An entry that is not a JSON object gives null here, which the non-null
                        // declared type turns into an exception, so the whole result becomes null.
                        val feed: JSONObject = feeds.optJSONObject(j)

                        val note = NoteDetail()
                        note.id = feed.optString("feedId")
                        // Fields come from keys with other names: title takes type, author takes
                        // likes, avatar takes views and location takes link. Readers of NoteDetail
                        // must follow this pairing.
                        note.title = feed.optString("type")
                        note.liked = feed.optBoolean("liked")
                        note.author = feed.optString("likes")
                        note.avatar = feed.optString("views")
                        note.location = feed.optString("link")

                        if (feed.optJSONObject("author") != null) {
                            val author = feed.optJSONObject("author")

                            val contactInfo = ContactInfo()
                            contactInfo.displayName = author.optString("name")
                            contactInfo.description = author.optString("info")
                            contactInfo.avatarUrl = author.optString("avatar")

                            note.stats = contactInfo
                        }

                        if (feed.optJSONArray("covers") != null) {
                            val covers = feed.optJSONArray("covers")

                            val coverImages = ArrayList<ScheduledTask>()

                            for (k in 0 until covers.length()) {
                                val coverImage = ScheduledTask()
                                // Each cover object gives one ScheduledTask, whose message holds
                                // the cover's format and whose code holds its url.
                                coverImage.message = covers.optJSONObject(k).optString("format")
                                coverImage.code = covers.optJSONObject(k).optString("url")
                                coverImages.add(coverImage)
                            }

                            note.images = ArrayList<Any>(coverImages)
                        }

                        note.createTime = feed.optString("content")
                        // Example: content of four lines a, b, c and d sets commentCount to "1"
                        // and summary to the first three lines, each ending in a newline, followed
                        // by six spaces. Content of three lines or fewer leaves both fields
                        // untouched.
                        val texts = note.createTime.split("\n")
                        if (texts.size > 3) {
                            note.commentCount = "1"
                            note.summary = texts[0] + "\n" + texts[1] + "\n" + texts[2] + "\n      "
                        }

                        // coverUrl holds scheduleTs, and tagLine holds pastTime.
                        note.coverUrl = feed.optString("scheduleTs")

                        note.tagLine = feed.optString("pastTime")

                        if (feed.optJSONArray("items") != null) {
                            // This JSONArray named items hides the NoteDetail list only inside
                            // this block; the note itself is added to that list after the block.
                            val items: JSONArray = feed.optJSONArray("items")

                            val coupons = ArrayList<CouponSearch>()

                            for (k in 0 until items.length()) {
                                val item = items.optJSONObject(k)

                                val coupon = CouponSearch()
                                coupon.title = item.optString("name")
                                // Each coupon uses other keys too: subtitle holds originalPrice,
                                // imageUrl holds price, validity holds discount, rule holds url
                                // and amount holds imageUrl.
                                coupon.subtitle = item.optString("originalPrice")
                                coupon.imageUrl = item.optString("price")
                                coupon.validity = item.optString("discount")
                                coupon.rule = item.optString("url")
                                coupon.amount = item.optString("imageUrl")
                                coupons.add(coupon)
                            }

                            note.comments = ArrayList<Any>(coupons)
                        }

                        if (feed.optJSONObject("comments") != null) {
                            val comments = feed.optJSONObject("comments")
                            val category = Category2()
                            // The comments object becomes a Category2 whose name comes from
                            // loadMore and whose icon comes from total. Its list entries become
                            // ShareInfo options, where a missing or non-numeric userId gives
                            // shareType 0.
                            category.name = comments.optString("loadMore")

                            if (comments.optJSONArray("list") != null) {
                                val list = comments.optJSONArray("list")

                                val options = ArrayList<ShareInfo>()

                                for (k in 0 until list.length()) {
                                    val share = ShareInfo()
                                    val item = list.optJSONObject(k)
                                    share.title = item.optString("likes")
                                    share.shareUrl = item.optString("comment")
                                    share.shareImage = item.optString("feedId")
                                    share.shareDesc = item.optString("sortKey")
                                    share.shareType = item.optInt("userId")
                                    share.qrCode = item.optString("userName")
                                    share.reportReason = item.optString("avatarImg")
                                    options.add(share)
                                }

                                category.options = ArrayList<Any>(options)
                            }

                            category.icon = comments.optString("total")
                            note.owner = category
                        }

                        items.add(note)
                    }

                    // items is set only when feeds exists, and header only when pagination exists,
                    // so with neither the callback gets an ItemGroup with neither field assigned
                    // here, not null.
                    cachedFeed?.items = ArrayList<Any>(items)
                }
                result = cachedFeed
            } else {
                result = null
            }
        } catch (e: Throwable) {
            result = null
            e.printStackTrace()
        }
        cb.onResult(result)
    }
}
