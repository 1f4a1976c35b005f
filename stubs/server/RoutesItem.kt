// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.ok

/** The endpoints of the item pages (item, reviews, gallery); null for a path they do not serve. */
object ItemRoutes {
    /** Who liked which review (review id to user ids); dropped by reset(). */
    class ItemState {
        val reviewLikes = mutableMapOf<String, MutableSet<Int>>()
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val s = p.trim('/').split('/')
        return when {
            // The app asks /commodity/{display_id}/ with an empty commodity id unless its caller knows one.
            s.size == 2 && s[0] == "commodity" && call.method == "GET" -> commodity(state, user, s[1])
            s.size == 3 && s[0] == "commodity" && s[2] == "recommends" -> recommends(state, s[1], false, null)
            s.size == 4 && s[0] == "commodity" && s[2] == "recommendations" && s[3] == "customization" ->
                recommends(state, s[1], true, user)
            s.size == 3 && s[0] == "commodity" && s[2] == "loginCouponStatus" -> known(state, s[1]) {
                ok(mapOf("status" to if (user == null) "guest" else "member", "highlight" to (user == null),
                    "packages_highlight" to packagesHighlight(state, user)))
            }
            s.size == 3 && s[0] == "promotions" && s[1] == "commodities" -> known(state, s[2]) { promotions(state, it) }
            s.size == 3 && s[0] == "commodity" && s[2] == "shipping" -> known(state, s[1]) { shipping(it) }
            s.size == 3 && s[0] == "commodity" && s[2] == "payment" -> known(state, s[1]) { ok(payments(state)) }
            s.size == 3 && s[0] == "commodity" && s[2] == "rewards" -> known(state, s[1]) { rewards(state, it) }
            s.size == 3 && s[0] == "commodity" && s[2] == "reviews" -> known(state, s[1]) { reviews(state, user, it, call) }
            s.size == 3 && s[0] == "review" && (s[2] == "like" || s[2] == "unlike") && call.method == "POST" ->
                likeReview(state, user, s[1], s[2] == "like")
            s.size == 4 && s[0] == "commodity" && s[2] == "coupons" && s[3] == "guest" -> known(state, s[1]) { coupons(state, null, it) }
            s.size == 5 && s[0] == "v2" && s[1] == "commodity" && s[3] == "coupons" && s[4] == "user" ->
                if (user == null) Routes.notSignedIn() else known(state, s[2]) { coupons(state, user, it) }
            // A coupon claimed in an item's coupon sheet (its api_param names the item): the answer is that sheet's list.
            p == "/coupon/applyLoginCoupon" && call.query["display_id"] != null ->
                known(state, call.query["display_id"]!!) { claim(state, user, call.query["id"].orEmpty(), it) }
            else -> null
        }
    }

    private fun known(state: ShopState, displayId: String, answer: (Catalogue.Commodity) -> MockResponse): MockResponse =
        state.catalogue.commodity(displayId)?.let(answer) ?: fail("3001", "找不到商品")

    private fun image(name: String) = "${ShopStub.baseUrl}/img/$name.png"

    private fun seconds(millis: Long) = (millis / 1000).toString()

    private fun campaignOf(state: ShopState, c: Catalogue.Commodity): JsonObject? = c.campaign?.let { id ->
        state.catalogue.json.getAsJsonArray("campaigns").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
    }

    private fun categoryName(state: ShopState, id: String) = state.catalogue.json.getAsJsonArray("categories")
        .map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.get("name")?.asString ?: id

    /** The reviews of a commodity as the catalogue has them (item_reviews), newest first. */
    private fun reviewsOf(state: ShopState, displayId: String): List<JsonObject> =
        state.catalogue.json.getAsJsonObject("item_reviews")?.getAsJsonArray(displayId)
            ?.map { it.asJsonObject }?.sortedByDescending { it.get("create_time").asString }.orEmpty()

    private fun likesOf(state: ShopState, review: JsonObject): Int =
        review.get("likes").asInt + (state.part("item") { ItemState() }.reviewLikes[review.get("id").asString]?.size ?: 0)

    private fun reviewFields(state: ShopState, review: JsonObject): Map<String, Any?> {
        val id = review.get("id").asString
        val images = (1..review.get("images").asInt).map { n ->
            mapOf("id" to "$id-img-$n", "large" to image("$id-$n-large"), "small" to image("$id-$n-small"))
        }
        // the reviewer's own ratings, over every commodity's reviews
        val byUser = state.catalogue.json.getAsJsonObject("item_reviews").entrySet().flatMap { it.value.asJsonArray }
            .map { it.asJsonObject }.filter { it.get("user_name").asString == review.get("user_name").asString }
        return mapOf(
            "id" to id, "rating" to review.get("rating").asInt, "comment" to review.get("comment").asString,
            "create_time" to review.get("create_time").asString, "options_name" to review.get("options_name").asString,
            "user_name" to review.get("user_name").asString, "user_image" to image("user-${review.get("user_name").asString.hashCode()}"),
            "likes_count" to likesOf(state, review), "images" to images, "image_frames" to emptyList<String>(),
            "user_rating_count" to byUser.size.toString(), "user_avg_rating" to average(byUser)
        )
    }

    private fun average(reviews: List<JsonObject>) =
        if (reviews.isEmpty()) "0" else "%.1f".format(reviews.sumOf { it.get("rating").asInt }.toDouble() / reviews.size)

    fun commodity(state: ShopState, user: ShopState.User?, displayId: String): MockResponse {
        val c = state.catalogue.commodity(displayId) ?: return fail("3001", "找不到商品")
        HomeRoutes.viewed(state, user, displayId)
        val now = System.currentTimeMillis()
        val campaign = campaignOf(state, c)
        val reviews = reviewsOf(state, displayId)
        val unit = c.unit
        return ok(mapOf("commodity" to mapOf(
            "display_id" to c.display_id, "id" to c.id, "contract_id" to c.contract_id, "name" to c.name,
            "business" to c.business, "source_site" to c.business, "price" to c.price,
            "favorite_count" to state.likeCount(displayId).toString(), "sold_count" to c.sold_count.toString(),
            "soldout" to c.soldout, "adult" to false, "app_only" to false, "tags" to listOf(categoryName(state, c.category)),
            "description" to "<p>${c.description}</p>", "specification" to "<p>${c.specification}</p>", "unit" to unit,
            "quantity" to c.packages.sumOf { it.quantity },
            // On sale from yesterday for thirty days (epoch seconds, as Commodity.isExpired/isCountDownSale read them).
            "start_ts" to seconds(now - 86_400_000L), "end_ts" to seconds(now + 30 * 86_400_000L),
            "images" to mapOf("details" to listOf(image(c.display_id), image("${c.display_id}-2")), "frames" to emptyList<String>(),
                "names" to listOf(c.name, c.name)),
            "categories" to mapOf("breadcrumbs" to listOf(listOf(mapOf("id" to c.category, "name" to categoryName(state, c.category))))),
            "campaign" to campaign?.let { mapOf("type" to "campaign", "title" to it.get("title").asString, "wording" to it.get("discount_wording").asString) },
            "share" to mapOf("app_link" to "shopapp://site/sku/${c.display_id}", "web_link" to "${ShopStub.baseUrl}/sku/${c.display_id}"),
            "tracking" to mapOf("tracking_id" to "tr-${c.display_id}"),
            "shipping" to shippingFee(state), "payments" to paymentMethods(state).joinToString("、") { it["title"].toString() },
            "is_favorite" to (user != null && state.favourites[user.id]?.contains(displayId) == true),
            "reviews_info" to mapOf("avg" to average(reviews), "count" to reviews.size.toString(),
                "reviews" to reviews.take(2).map { reviewFields(state, it) }),
            "packages" to c.packages.map {
                val each = if (it.name.contains("兩入")) it.price / 2 else it.price
                mapOf("id" to it.id, "name" to it.name, "price" to it.price, "quantity" to it.quantity,
                    "soldout" to (it.quantity <= 0), "display_price" to "$${it.price}", "display_best_price" to "$${it.price}",
                    "display_unit_best_price" to "$$each", "display_unit_price" to "$$each", "display_original_price" to "$${c.original_price}",
                    "option_groups" to emptyList<Any>())
            }
        )))
    }

    private fun listFields(state: ShopState, c: Catalogue.Commodity): Map<String, Any?> = mapOf(
        "display_id" to c.display_id, "id" to c.id, "name" to c.name, "business" to c.business, "source_site" to c.business,
        "adult" to false, "is_oversea" to false, "price" to "$${c.price}",
        "images" to mapOf("main_image" to image(c.display_id), "rect_image" to image(c.display_id)),
        "wordings" to mapOf("primary" to mapOf("display_price" to "$${c.price}")), "tracking" to mapOf("tracking_id" to "tr-${c.display_id}"),
        "favorite_count" to state.likeCount(c.display_id).toString(), "sold_count" to c.sold_count.toString()
    )

    /**
     * recommends: same category; merchant_recommends: same business; best sellers: most sold; grid: the rest.
     * The customization (a member) keeps to the categories of the member's favourites, empty without any.
     */
    private fun recommends(state: ShopState, displayId: String, customization: Boolean, member: ShopState.User?): MockResponse {
        val c = state.catalogue.commodity(displayId) ?: return fail("3001", "找不到商品")
        val others = state.catalogue.commodities.filter { it.display_id != displayId && !it.soldout }
        if (customization) {
            val liked = state.favourites[member?.id].orEmpty().mapNotNull { state.catalogue.commodity(it)?.category }.toSet()
            val picks = others.filter { it.category in liked }
            return ok(mapOf("display_id" to displayId, "recommends" to picks.map { listFields(state, it) },
                "merchant_recommends" to emptyList<Any>(), "best_sellers_ranks" to emptyList<Any>(), "recommends_grid" to emptyList<Any>()))
        }
        val sameCategory = others.filter { it.category == c.category }
        return ok(mapOf(
            "display_id" to displayId,
            "recommends" to sameCategory.map { listFields(state, it) },
            "merchant_recommends" to others.filter { it.business == c.business }.take(6).map { listFields(state, it) },
            "best_sellers_ranks" to others.sortedByDescending { it.sold_count }.take(5).map { listFields(state, it) },
            "recommends_grid" to (others - sameCategory.toSet()).map { listFields(state, it) }
        ))
    }

    private fun promotions(state: ShopState, c: Catalogue.Commodity): MockResponse {
        val campaign = campaignOf(state, c)
        return ok(mapOf("promotions" to listOfNotNull(campaign?.let {
            mapOf("name" to it.get("discount_wording").asString, "label" to it.get("title").asString,
                "url" to "shopapp://site/items/${it.get("id").asString}")
        })))
    }

    /** Home delivery for everything; store pickup too for a commodity light enough (under 3000). */
    private fun shipping(c: Catalogue.Commodity): MockResponse {
        val methods = mutableListOf(mapOf("shippingType" to "home", "avgDays" to "2", "estimateDays" to "3",
            "sourceSite" to c.business, "dataSource" to "stock"))
        if (c.price < 3000) methods.add(mapOf("shippingType" to "cvs", "avgDays" to "3", "estimateDays" to "4",
            "sourceSite" to c.business, "dataSource" to "stock"))
        return ok(mapOf("methods" to methods))
    }

    private fun checkout(state: ShopState) = state.catalogue.json.getAsJsonObject("checkout")

    /** The item page's shipping cell: the lowest fee of the checkout's shipments, and the free-shipping threshold. */
    private fun shippingFee(state: ShopState): Map<String, String> {
        val fees = checkout(state).getAsJsonArray("shipments").map { it.asJsonObject.get("ship_fee").asInt }
        return mapOf("title" to "$${fees.min()} 起", "notice" to "滿 $${checkout(state).get("free_shipping_from").asInt} 免運")
    }

    /** The checkout's payment methods, with the shipments each takes and its fee. */
    private fun paymentMethods(state: ShopState): List<Map<String, Any?>> {
        val shipments = checkout(state).getAsJsonArray("shipments").map { it.asJsonObject }
            .associate { it.get("type").asString to it.get("title").asString }
        return checkout(state).getAsJsonArray("payment_methods").map { it.asJsonObject }.map { m ->
            val fee = m.get("extra_fee").asInt
            mapOf("method" to m.get("method").asString, "title" to m.get("title").asString,
                "notice" to "適用：" + m.getAsJsonArray("shipment_types").joinToString("、") { shipments[it.asString].orEmpty() },
                "fee_notice" to if (fee > 0) "手續費 $$fee" else null)
        }
    }

    /** The payment sheet: the payment methods, and the checkout's invoice types. */
    private fun payments(state: ShopState) = mapOf("payments" to paymentMethods(state),
        "invoice" to "發票：" + checkout(state).getAsJsonArray("receipt_types").joinToString("、") { it.asJsonObject.get("title").asString })

    /** The commodity's rewards and events as the catalogue has them (item_rewards); empty lists for one without any. */
    private fun rewards(state: ShopState, c: Catalogue.Commodity): MockResponse {
        val entry = state.catalogue.json.getAsJsonObject("item_rewards")?.getAsJsonObject(c.display_id)
        return ok(mapOf("rewards" to (entry?.getAsJsonArray("rewards") ?: JsonArray()),
            "events" to (entry?.getAsJsonArray("events") ?: JsonArray())))
    }

    /** One page of reviews: filter all | with_media | 1..5 (stars); sorting default (most liked) | time. */
    private fun reviews(state: ShopState, user: ShopState.User?, c: Catalogue.Commodity, call: Call): MockResponse {
        val all = reviewsOf(state, c.display_id)
        val filter = call.query["filter"].orEmpty().ifEmpty { "all" }
        val filtered = when {
            filter == "with_media" -> all.filter { it.get("images").asInt > 0 }
            filter.toIntOrNull() != null -> all.filter { it.get("rating").asInt == filter.toInt() }
            else -> all
        }
        val ascending = call.query["direction"] == "asc"
        val sorted = when (call.query["sorting"]) {
            "time" -> filtered.sortedBy { it.get("create_time").asString }.let { if (ascending) it else it.asReversed() }
            else -> filtered.sortedByDescending { likesOf(state, it) }
        }
        val size = call.query["page_size"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val options = listOf(mapOf("type" to "all", "name" to "全部", "text" to "全部", "count" to all.size),
            mapOf("type" to "with_media", "name" to "有照片", "text" to "有照片", "count" to all.count { it.get("images").asInt > 0 })) +
            (5 downTo 1).map { n -> mapOf("type" to "$n", "name" to "$n 星", "text" to "$n 星", "count" to all.count { it.get("rating").asInt == n }) }
        return ok(mapOf(
            "reviews" to sorted.drop((page - 1) * size).take(size).map { reviewFields(state, it) },
            "paging" to mapOf("total" to sorted.size, "total_pages" to (sorted.size + size - 1) / size,
                "total_reviews" to all.size, "current_page" to page, "filter" to filter),
            "info" to mapOf("total" to all.size, "images_count" to all.sumOf { it.get("images").asInt }, "avg" to average(all)),
            "filters" to mapOf("options" to options)
        ))
    }

    private fun likeReview(state: ShopState, user: ShopState.User?, reviewId: String, like: Boolean): MockResponse {
        if (user == null) return Routes.notSignedIn()
        val review = state.catalogue.json.getAsJsonObject("item_reviews")?.entrySet()
            ?.flatMap { it.value.asJsonArray.map { r -> r.asJsonObject } }?.firstOrNull { it.get("id").asString == reviewId }
            ?: return fail("3003", "找不到評價")
        val likers = state.part("item") { ItemState() }.reviewLikes.getOrPut(reviewId) { mutableSetOf() }
        if (like) likers.add(user.id) else likers.remove(user.id)
        return ok(mapOf("count" to likesOf(state, review)))
    }

    /** The catalogue's coupons: a guest sees them to claim after login, a member claims those not held yet. */
    private fun coupons(state: ShopState, user: ShopState.User?, c: Catalogue.Commodity): MockResponse {
        return ok(mapOf("coupons" to state.catalogue.coupons.map {
            val own = HomeRoutes.holds(state, user, it.id)
            mapOf("code" to it.batchid, "title" to "$${it.value}", "desc" to "滿 ${it.min_amount} 元可用",
                "duration" to "領取後 ${it.days} 天內有效", "style" to if (own) "disabled" else "normal",
                "coupon_cta" to mapOf("action" to "get_coupon", "api_param" to "?id=${it.id}&display_id=${c.display_id}"),
                "coupon_cta_text" to if (own) "已領取" else "領取")
        }))
    }

    /** GET /coupon/applyLoginCoupon?id=&display_id=: the member takes one coupon; the answer is the item's coupon list after it. */
    private fun claim(state: ShopState, user: ShopState.User?, couponId: String, c: Catalogue.Commodity): MockResponse =
        HomeRoutes.takeCoupon(state, user, couponId) { coupons(state, it, c) }

    /** The package row's coupon line while the visitor has catalogue coupons left to claim; none once all are held. */
    private fun packagesHighlight(state: ShopState, user: ShopState.User?): Map<String, String>? {
        val open = state.catalogue.coupons.filter { !HomeRoutes.holds(state, user, it.id) }
        if (open.isEmpty()) return null
        return mapOf("heading_text" to "領券再折 $${open.maxOf { it.value.toInt() }}，共 ${open.size} 張可領 ›",
            "background_mobile" to image("coupon-highlight"))
    }
}
