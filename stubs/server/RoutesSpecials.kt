// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.io.File
import java.security.MessageDigest
import stubs.server.Answer.fail
import stubs.server.Answer.json
import stubs.server.Answer.ok

/** The endpoints of the special-event, new-user and daily-deal pages; null for a path they do not serve. */
object SpecialsRoutes {
    /** Members who opened a special event's treasure chest, per event. */
    class SpecialsState {
        val checkedIn = mutableSetOf<Pair<String, Int>>()
        /** Devices and members that took the new-user gift (one each). */
        val giftDevices = mutableSetOf<String>()
        val giftUsers = mutableSetOf<Int>()
    }

    /** The key the app signs the new-user gift request with: the app's own setting (res/values/strings_specials.xml). */
    private val tokenKey: String by lazy {
        Regex("""name="api_token_key"[^>]*>([^<]*)<""").find(File("src/main/res/values/strings_specials.xml").readText())!!.groupValues[1]
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val specials = state.catalogue.json.getAsJsonObject("specials")
        return when {
            call.method == "POST" && p == "/api/user_api/get_new_user_gift" -> newUserGift(call, state, user, specials)
            call.method != "GET" -> null
            p == "/api/activity_api/get_new_user_event_info" -> json(mapOf("data" to specials.getAsJsonObject("new_user")))
            p.startsWith("/api/special_api/special/") -> special(state, specials, p.substringAfterLast('/'))
            p == "/api/item_api/functional_list" -> json(specials.get("functional_list"))
            p.startsWith("/api/coupon_api/lottery/") -> lottery(state, user, p.substringAfterLast('/'))
            p.startsWith("/api/activity_api/daily_campaign_items_v2") -> dailyCampaign(state)
            else -> null
        }
    }

    /** GET special_api/special/{event_name}: the event with its categories' items taken from the catalogue; {} for an unknown event. */
    private fun special(state: ShopState, specials: JsonObject, eventName: String): MockResponse {
        val event = specials.getAsJsonArray("events").map { it.asJsonObject }
            .firstOrNull { it.get("event_name").asString == eventName } ?: return json(emptyMap<String, Any>())
        fun text(key: String) = event.get(key)?.asString ?: ""
        val coupons = event.getAsJsonArray("coupons").map { id -> state.catalogue.coupons.first { it.id == id.asString } }
            .map { mapOf("batchid" to it.batchid, "coupon" to it.id, "min_amount" to it.min_amount, "value" to it.value, "discount" to it.discount) }
        val categories = event.getAsJsonArray("categories").map { it.asJsonObject }.map { category ->
            // the page lists the first limit_quantity items (16 for "0"); when more follow, the last one listed leads to "view more"
            val items = category.getAsJsonArray("items").map { it.asString }
            val shown = category.get("limit_quantity").asInt.let { if (it == 0) 16 else it }
            mapOf(
                "id" to category.get("id").asString, "name" to category.get("name").asString,
                "limit_quantity" to category.get("limit_quantity").asString, "open_link" to true,
                "special_items" to items.mapIndexed { i, id -> item(state, id) + ("load_more" to (i == shown - 1 && items.size > shown)) }
            )
        }
        return json(mapOf("special" to mapOf(
            "id" to eventName, "name" to text("name"), "alias" to text("alias"), "banner" to text("banner"),
            "banner_url" to text("banner_url"), "banner_coupon" to text("banner_coupon"), "bg_color" to text("bg_color"),
            "show_coupon" to text("show_coupon"), "subs" to (event.get("subs")?.toString() ?: ""), "coupon" to Catalogue.gson.toJson(coupons), "activity_detail" to text("activity_detail"),
            "treasure" to (event.get("treasure")?.toString() ?: ""), "product_keywords" to event.getAsJsonArray("product_keywords").toString(),
            "special_main_item" to item(state, text("main_item")), "special_categories" to categories
        )))
    }

    private fun item(state: ShopState, displayId: String): Map<String, Any?> {
        val c = state.catalogue.commodity(displayId) ?: return emptyMap()
        return mapOf(
            "skuid" to c.display_id.toInt(), "name" to c.name, "price" to c.price.toString(), "original_price" to c.original_price.toString(),
            "display_price" to c.price.toString(), "square_img" to "${c.display_id}.png", "thumb_img" to "${c.display_id}.png",
            "quantity_with_unit" to c.unit, "url" to "/site/item/${c.display_id}"
        )
    }

    /**
     * POST user_api/get_new_user_gift {device_id, token = md5(device_id + key)}: a signed-in member takes the gift coupon,
     * once per member and per device.
     */
    private fun newUserGift(call: Call, state: ShopState, user: ShopState.User?, specials: JsonObject): MockResponse {
        val device = call.field("device_id")
        val expected = MessageDigest.getInstance("MD5").digest((device + tokenKey).toByteArray()).joinToString("") { "%02x".format(it) }
        if (call.field("token") != expected) return fail("4003", "驗證失敗")
        if (user == null) return fail("1001", "請先登入")
        val taken = state.part("specials") { SpecialsState() }
        if (device in taken.giftDevices || user.id in taken.giftUsers) return fail("2007", "您已領取過新人禮")
        taken.giftDevices.add(device)
        taken.giftUsers.add(user.id)
        val gift = Catalogue.gson.fromJson(specials.getAsJsonObject("new_user").get("gift"), Catalogue.Coupon::class.java)
        state.giveCoupon(user.id, gift)
        return ok(mapOf("msg" to "已領取${gift.title}，請至我的折價券查看"))
    }

    /**
     * GET activity_api/daily_campaign_items_v2/{pending url}: the daily-deal tabs, made from the flash-sale tabs of the
     * catalogue (the same sale the home page shows); times are hours from now.
     */
    private fun dailyCampaign(state: ShopState): MockResponse {
        val now = System.currentTimeMillis() / 1000
        val tabs = state.catalogue.json.getAsJsonObject("flash_sale").getAsJsonArray("tabs").map { it.asJsonObject }.map { tab ->
            mapOf(
                "tab_name" to tab.get("title").asString, "tab_type" to tab.get("display_id").asString, "style" to tab.get("type").asString,
                "banner" to "", "banner_url" to "", "share_url" to "https://localhost:18443/site/daily_campaign?tab=${tab.get("display_id").asString}",
                "categories" to tab.getAsJsonArray("groups").map { it.asJsonObject }.map { group ->
                    val start = now + group.get("start_hours").asLong * 3600
                    val end = now + group.get("end_hours").asLong * 3600
                    mapOf(
                        "category_name" to group.get("title").asString, "counter_ts" to end.toString(),
                        "items" to group.getAsJsonArray("items").map { it.asJsonObject }.mapNotNull { entry ->
                            val c = state.catalogue.commodity(entry.get("display_id").asString) ?: return@mapNotNull null
                            val stock = entry.get("stock").asInt
                            val sold = entry.get("sold").asInt
                            mapOf(
                                "id" to c.display_id, "contractid" to c.contract_id.filter { it.isDigit() }, "name" to c.name,
                                "price" to c.original_price.toString(), "after_discount_price" to entry.get("price").asInt.toString(),
                                "url" to "/site/item/${c.display_id}", "square_img" to "${c.display_id}.png",
                                "start_ts" to start.toString(), "end_ts" to end.toString(), "max_quantity" to stock.toString(),
                                "sold_text" to "已售 $sold", "sold_out" to if (sold >= stock) 1 else 0,
                                "reminder_url" to "https://localhost:18443/site/item/${c.display_id}", "same_skuid" to "", "quantity_with_unit" to c.unit
                            )
                        }
                    )
                }
            )
        }
        return json(mapOf("tabs" to tabs))
    }

    /** GET coupon_api/lottery/{event_name}: the member opens the event's treasure chest once, for 10 points. */
    private fun lottery(state: ShopState, user: ShopState.User?, eventName: String): MockResponse {
        if (user == null) return json(mapOf("status" to "fail", "msg" to "請先登入"))
        val first = state.part("specials") { SpecialsState() }.checkedIn.add(eventName to user.id)
        if (first) state.points.merge(user.id, 10, Int::plus)
        return json(if (first) mapOf("status" to "success", "msg" to "簽到成功，獲得 10 點") else mapOf("status" to "fail", "msg" to "今天已經簽到過了"))
    }
}
