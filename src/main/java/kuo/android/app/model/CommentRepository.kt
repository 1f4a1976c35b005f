/*
 * Loads the comments of one feed from the API and turns the JSON reply into a ResultWrapper for a
 * CouponsCallback. loadComments only forwards to fetchComments, which builds the query path and
 * passes the response to parseComments from the ApiClient callback. parseComments calls the
 * callback exactly once on every path. It passes null when the reply is null, lacks a data object
 * or throws while parsing. The object keeps no state between calls.
 */
package kuo.android.app.model

import android.content.Context
import app.model.CouponPage
import app.model.FeedComment
import app.model.ItemDetail
import app.model.ResultWrapper
import app.model.TimerState
import app.net.ApiClient
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONObject
import java.util.ArrayList

object CommentRepository {
    private val TAG: String = FeedRepository::class.java.getSimpleName()

    fun loadComments(context: Context, feedId: String, sortkey: String, floor: String, cb: CouponsCallback<ResultWrapper?>) {
        fetchComments(context, feedId, sortkey, floor, cb)
    }

    private fun parseComments(cb: CouponsCallback<ResultWrapper?>, json: JSONObject?) {
        if (json == null) {
            cb.onResult(null)
            return
        }

        // Stays null unless the whole data block parses. It is set only after every field is read,
        // so any exception below yields null rather than a partial result.
        var result: ResultWrapper? = null
        try {
            if (json.optJSONObject("data") != null) {
                val data: JSONObject = json.optJSONObject("data")
                val info: ResultWrapper = ResultWrapper()
                // nextUrl is kept in message, which gives callers the link for the next page. A
                // missing key gives an empty string.
                info.message = data.optString("nextUrl")
                if (data.optJSONArray("comments") != null) {
                    val commentList: ArrayList<FeedComment> = ArrayList<FeedComment>()
                    val sz: Int = data.optJSONArray("comments").length()
                    // With zero comments the range 0..-1 is empty and items becomes an empty list.
                    // An element that is not an object fails the non-null declaration on the next
                    // line and throws into the catch.
                    for (i in 0..sz-1) {
                        val commentJson: JSONObject = data.optJSONArray("comments").optJSONObject(i)
                        val comment: FeedComment = FeedComment()
                        comment.parseFromJson(commentJson)
                        commentList.add(comment)
                    }
                    info.items = ArrayList<Any>(commentList)
                }
                // The detail is built even without a feed object, but it is attached to info only
                // inside the feed branch.
                val detail: ItemDetail = ItemDetail()
                if (data.optJSONObject("feed") != null) {
                    // Feed keys are stored in ItemDetail fields with other names: feedId goes to
                    // title, type to subtitle, likes to coverImage, views to shopName, link to
                    // status, content to price, scheduleTs to originalPrice and pastTime to unit.
                    val rawFeed: JSONObject = data.optJSONObject("feed")
                    detail.title = rawFeed.optString("feedId")
                    detail.subtitle = rawFeed.optString("type")
                    detail.coverImage = rawFeed.optString("likes")
                    detail.shopName = rawFeed.optString("views")
                    if (rawFeed.optJSONObject("comments") != null) {
                        // Here comments is an object, and its total is stored as text in
                        // shopInfo.name.
                        detail.shopInfo.name = rawFeed.optJSONObject("comments").optString("total")
                    }
                    detail.status =
                        rawFeed.optString("link")
                    if (rawFeed.optJSONObject("author") != null) {
                        val author: JSONObject = rawFeed.optJSONObject("author")
                        detail.priceInfo.authorId = author.optString("id")
                        detail.priceInfo.displayName = author.optString("name")
                        detail.priceInfo.description = author.optString("info")
                        detail.priceInfo.avatarUrl = author.optString("avatar")
                    }
                    detail.price = rawFeed.optString("content")
                    detail.originalPrice = rawFeed.optString("scheduleTs")
                    detail.unit = rawFeed.optString("pastTime")
                    if (rawFeed.optJSONArray("covers") != null) {
                        // Each cover becomes a TimerState. format, url and preLoadPicture are read
                        // as text, while muted, autoPlay and playLoop are read as booleans that
                        // default to false when absent.
                        val imgList: ArrayList<TimerState> = ArrayList<TimerState>()
                        val array = rawFeed.optJSONArray("covers")
                        for (i in 0..array.length() - 1) {
                            val rawImg = array.optJSONObject(i)
                            val img: TimerState = TimerState()
                            img.message = rawImg.optString("format")
                            img.code = rawImg.optString("url")
                            img.deadline = rawImg.optString("preLoadPicture")
                            img.started = rawImg.optBoolean("muted")
                            img.cancelled = rawImg.optBoolean("autoPlay")
                            img.repeating = rawImg.optBoolean("playLoop")
                            imgList.add(img)
                        }
                        detail.images = ArrayList<Any>(imgList)
                    }
                    if (rawFeed.optJSONArray("items") != null) {
                        val reviewList: ArrayList<CouponPage> = ArrayList<CouponPage>()
                        val array = rawFeed.optJSONArray("items")
                        for (i in 0..array.length() - 1) {
                            val objR = array.optJSONObject(i)
                            val review: CouponPage = CouponPage()
                            review.title = objR.optString("name")
                            review.subtitle = objR.optString("original_price")
                            review.imageUrl = objR.optString("price")
                            review.linkUrl = objR.optString("after_discount_price")
                            review.validity = objR.optString("discount")
                            review.rule = objR.optString("url")

                            review.amount = objR.optString("imageUrl")
                            // discount_rules is read as an int and stored as text, so a missing or
                            // non-numeric value becomes "0".
                            review.pageIndex = objR.optInt("discount_rules").toString()
                            // Each coupon_tag entry is parsed by its own parseFromJson and
                            // appended to this review's coupons list.
                            if (objR.optJSONArray("coupon_tag") != null) {
                                val arr = objR.optJSONArray("coupon_tag")
                                val sz: Int = arr.length()
                                for (i in 0..sz-1) {
                                    val objD: JSONObject = objR.optJSONArray("coupon_tag").optJSONObject(i)
                                    val dis: ItemApi_couponTag = ItemApi_couponTag()
                                    dis.parseFromJson(objD)
                                    review.coupons.add(dis)
                                }
                            }
                            review.nextCursor = objR.optString("skuid")
                            review.hasMore = objR.optBoolean("is_item")
                            review.tagText = objR.optString("list_display_price")
                            review.footer = objR.optString("list_display_original_price")
                            reviewList.add(review)
                        }
                        detail.reviews = ArrayList<Any>(reviewList)
                    }
                    // liked maps to isLiked and subscribed to sold. A missing flag reads as
                    // false.
                    detail.isLiked =  rawFeed.optBoolean("liked")
                    detail.sold = rawFeed.optBoolean("subscribed")
                    info.detail = detail
                }
                result = info
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
        cb.onResult(result)
    }

    /**
     * sortKey wins over floor: with both set only sortKey is sent, and with both empty the path
     * carries just feedId. For example, feedId 42 with an empty sortkey and floor 3 gives
     * /comments?feedId=42&floor=3. Values are appended as given, without encoding.
     */
    fun fetchComments(
        context: Context,
        feedId: String,
        sortkey: String,
        floor: String,
        cb: CouponsCallback<ResultWrapper?>
    ) {
        var reqUrl = "/comments?feedId=" + feedId
        if (sortkey != "") {
            reqUrl = reqUrl + "&sortKey=" + sortkey
        } else if (floor != "") {
            reqUrl = reqUrl + "&floor=" + floor
        }

        val requester: ApiClient = ApiClient.getInstance(context)
        // The response is cast to a nullable JSONObject, so a null reply reaches parseComments and
        // yields a null result.
        requester.getApi(context, ApplicationService.getBaseUrl() + "/api", reqUrl, { response ->
            parseComments(cb, response as JSONObject?) })
    }
}
