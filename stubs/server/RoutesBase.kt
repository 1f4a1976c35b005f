// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/** The endpoints of the shared models (init config, coupons menu, activity pages, points, pushes, item discount, functional list, news feed data); null for a path they do not serve. */
object BaseRoutes {
    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val commodities = state.catalogue.commodities
        return when {
            p == "/api/coupon_api/general_coupons" -> json(generalCoupons(state, user))
            p == "/api/user_api/get_mycoupons_menu_list" -> json(mapOf("data" to mapOf("title" to "我的優惠", "menus" to listOf(
                mapOf("menu_name" to "可使用", "type" to "usable", "deeplink" to "shopapp://site/mycoupons",
                    "btn_enable" to (user != null), "btn_text" to "${user?.let { state.usableCoupons(it.id).size } ?: 0} 張"),
                mapOf("menu_name" to "領取優惠", "type" to "claim", "deeplink" to "shopapp://site/mycoupons", "btn_enable" to true, "btn_text" to "去領取")))))
            p.startsWith("/api/activity_api/") && !p.contains("daily_campaign") -> activity(state, user, p.substringAfter("/api/activity_api/"))
            p == "/api/user_api/user_Points" || p == "/api/user_api/user_Points/true" -> user?.let { points(state, it) } ?: Routes.notSignedIn()
            p == "/api/push_api/personal" -> json(state.pushes.filter { user != null && it.channel == "personal" }.sortedByDescending { it.ts })
            p.startsWith("/api/item_api/discount/") ->
                commodities.firstOrNull { it.display_id == p.substringAfterLast('/') }?.let { json(item(state, user, it)) }
                    ?: json(mapOf("error" to "查無此商品"))
            p == "/api/item_api/functional_list" -> json(mapOf("data" to state.catalogue.json.getAsJsonArray("categories").map {
                val c = it.asJsonObject
                mapOf("name" to c.get("name").asString, "deeplink" to "shopapp://category/" + c.get("id").asString)
            }))
            p == "/api/readFeed" -> json(mapOf("data" to mapOf("pagination" to mapOf("next" to ""), "feeds" to feeds(state, user, call.query["topId"]))))
            p == "/api/comments" -> comments(state, user, call.query["feedId"].orEmpty())
            else -> null
        }
    }

    /** The member's own coupons, the catalogue's coupons a visitor could still take, and a member's partner gift coupons. */
    private fun generalCoupons(state: ShopState, user: ShopState.User?): Map<String, Any> {
        val held = user?.let { state.usableCoupons(it.id) }.orEmpty()
        fun row(c: Catalogue.Coupon, code: String, start: String, end: String, status: String) = mapOf(
            "id" to c.id, "batchid" to c.batchid, "type" to c.type, "coupon" to c.title, "code" to code, "min_amount" to c.min_amount,
            "value" to c.value, "discount" to c.discount, "status" to status, "start_ts" to start, "expire_ts" to end,
            "button_text" to if (status == "available") "領取" else "去使用", "action" to if (status == "available") "login" else "copy_coupon")
        val now = System.currentTimeMillis()
        return mapOf(
            "member" to held.map { row(it.coupon, it.serial, it.startTs, it.expireTs, "owned") },
            "public" to state.catalogue.coupons.filter { c -> held.none { it.coupon.id == c.id } }
                .map { row(it, "", ShopState.stamp(now), ShopState.stamp(now + it.days * 86_400_000L), "available") },
            "external" to if (user == null) emptyList() else state.catalogue.json.getAsJsonObject("external_coupons").getAsJsonArray("coupons")
                .map { it.asJsonObject.deepCopy().apply { addProperty("status", "owned"); addProperty("action", "copy_coupon") } }
        )
    }

    /** An activity page (activity_api/<name>) from the catalogue's campaign of that id. */
    private fun activity(state: ShopState, user: ShopState.User?, name: String): MockResponse {
        val campaign = state.catalogue.json.getAsJsonArray("campaigns").map { it.asJsonObject }.firstOrNull { it.get("id").asString == name.substringBefore('?') }
            ?: return json(mapOf("error" to "查無此活動"))
        return json(mapOf("data" to mapOf(
            "title" to campaign.get("title").asString, "img" to "/img/campaign/${campaign.get("id").asString}.png",
            "description_name" to "活動說明", "description_content" to campaign.get("discount_wording").asString,
            "description" to campaign.get("start_ts").asString + " ~ " + campaign.get("end_ts").asString,
            "background_color" to "#FFF6B1", "btn_color" to "#F7422F",
            "share_url" to "https://localhost/site/campaign/" + campaign.get("id").asString, "share_wording" to campaign.get("title").asString,
            "register_info" to user?.let { mapOf("register_account" to it.email, "register_date" to "", "send_date" to "") }
        )))
    }

    /** The member's points, their coupon records and the points banner. */
    private fun points(state: ShopState, user: ShopState.User): MockResponse {
        val balance = state.points[user.id] ?: 0
        val logs = state.orders.filter { it.userId == user.id }.map {
            mapOf("orderid" to it.no.filter(Char::isDigit).takeLast(9).toIntOrNull(), "num" to it.amount / 100, "is_valid" to 1,
                "created_ts" to it.createdTs, "expired_ts" to yearAfter(it.createdTs), "redeem" to 0, "title" to "購物回饋", "status" to it.status,
                "remain_status" to "", "refund" to false, "remain" to it.amount / 100, "redeem_details" to emptyList<Any>())
        }
        // what the points pages read: the usable balance, none waiting, and when the oldest points lapse
        val lapse = logs.map { it["expired_ts"] as String }.minOrNull()?.take(10)
        return json(mapOf(
            "points" to mapOf("total" to balance, "available" to balance, "valid" to balance, "wait_for_valid" to 0,
                "nearing_expired" to listOfNotNull(lapse?.let { mapOf(it to balance) }), "upcoming" to emptyList<Any>()),
            "point_logs" to mapOf("logs" to logs, "redeem_logs" to emptyList<Any>()),
            "point_banner" to mapOf("img_url_mweb" to "/img/points/banner.png", "deeplink" to "shopapp://site/points")
        ))
    }

    private fun yearAfter(ts: String): String = (ts.take(4).toInt() + 1).toString() + ts.drop(4)

    /** The item api's detail of a commodity (what Item.applyDetailJson reads). */
    fun item(state: ShopState, user: ShopState.User?, c: Catalogue.Commodity): Map<String, Any?> = mapOf(
        "skuid" to c.display_id.toInt(), "contractid" to c.display_id.toInt(), "id" to c.display_id.toInt(), "name" to c.name,
        "desc" to c.description, "specification" to c.specification, "price" to c.price.toString(), "original_price" to c.original_price.toString(),
        "discount" to c.price.toDouble() / c.original_price, "category_name" to c.category, "campaign" to c.campaign.orEmpty(),
        "count" to c.sold_count, "soldout" to if (c.soldout) 1 else 0, "unit" to c.unit, "thumb_img" to "/img/item/${c.display_id}.png",
        "new_display_user_rating" to Routes.rating(state, c),
        "display_rate_count" to (Routes.review(state, c)?.get("count")?.asInt ?: 0),
        "products" to c.packages.mapIndexed { i, p -> p.id to mapOf("id" to i + 1, "name" to p.name, "price" to p.price,
            "original_price" to c.original_price, "quantity" to p.quantity, "soldout" to if (p.quantity <= 0) 1 else 0) }.toMap(),
        "coupon_tag" to state.catalogue.coupons.filter { it.`for` != "new_user" || user == null }.map {
            mapOf("tag" to it.title, "coupon" to "all_site", "discount" to (1 - it.value.toDouble() / it.min_amount.toDouble()))
        }
    )

    /** One post per campaign: its wording and the campaign's commodities; topId puts that post first. */
    private fun feeds(state: ShopState, user: ShopState.User?, topId: String?): List<Map<String, Any?>> {
        val posts = state.catalogue.json.getAsJsonArray("campaigns").map { it.asJsonObject }.map { camp ->
            val id = camp.get("id").asString
            mapOf("feedId" to id, "type" to "campaign", "liked" to (user?.id in FeedRoutes.postLikes(state, id)), "likes" to FeedRoutes.postLikes(state, id).size.toString(), "views" to "0",
                "link" to "shopapp://site/items/$id", "content" to camp.get("discount_wording").asString,
                "scheduleTs" to camp.get("start_ts").asString, "pastTime" to "", "author" to mapOf("name" to "小編", "info" to camp.get("title").asString, "avatar" to "${ShopStub.baseUrl}/img/avatar/editor.png"),
                "covers" to listOf(mapOf("format" to "photo", "url" to "${ShopStub.baseUrl}/img/campaign/$id.png")),
                "items" to state.catalogue.commodities.filter { it.campaign == id }.map {
                    mapOf("name" to it.name, "originalPrice" to it.original_price.toString(), "price" to it.price.toString(),
                        "discount" to "", "url" to "shopapp://site/sku/${it.display_id}", "imageUrl" to Routes.imageOf(it), "is_item" to true)
                },
                "comments" to FeedRoutes.comments(state, user, id).let { mapOf("loadMore" to "", "total" to it.size.toString(), "list" to it) })
        }
        return posts.sortedByDescending { it["feedId"] == topId }
    }

    /** A post's comments with the post itself. */
    private fun comments(state: ShopState, user: ShopState.User?, feedId: String): MockResponse {
        val post = feeds(state, user, feedId).firstOrNull { it["feedId"] == feedId } ?: return json(mapOf("error" to "查無此貼文"))
        val list = FeedRoutes.comments(state, user, feedId)
        return json(mapOf("data" to mapOf("nextUrl" to "", "comments" to list,
            "feed" to post + mapOf("comments" to mapOf("total" to list.size.toString()), "subscribed" to (user?.id in FeedRoutes.follows(state, "editor")),
                "author" to mapOf("id" to "editor", "name" to "小編", "info" to "", "avatar" to "${ShopStub.baseUrl}/img/avatar/editor.png"),
                // the comment board reads the items' original price as original_price
                "items" to (post["items"] as List<*>).map { (it as Map<*, *>) + ("original_price" to it["originalPrice"]) }))))
    }
}
