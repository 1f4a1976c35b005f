// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/**
 * The endpoints of the pages the fragment container hosts (campaigns, settings, notifications, ranking) and the web
 * pages the app's pages open in a web view; null for a path they do not serve.
 */
object ContainerRoutes {
    /** Per member: the personal push channels switched on, and the pushes read; per device token: its general categories on or off. */
    class ContainerState {
        val subscribed = mutableMapOf<Int, MutableSet<String>>()
        val read = mutableMapOf<Int, MutableSet<String>>()
        val devices = mutableMapOf<String, Map<String, Boolean>>()
    }

    private val personalChannels = listOf("orders", "personal")

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val segments = p.trim('/').split('/')
        val part = state.part("container") { ContainerState() }
        return when {
            p == "/api/activity_api/campaigns" -> json(mapOf("campaign_categories" to campaignCategories(state)))
            p == "/api/item_api/ranklists" -> json(mapOf("tabs" to rankingTabs(state)))
            p == "/api/item_api/search" -> search(state, call)
            p == "/api/push_api/personal" -> user?.let { json(personalPushes(state, part, it)) } ?: Routes.notSignedIn()
            segments.size == 4 && p.startsWith("/api/push_api/read/") -> user?.let {
                part.read.getOrPut(it.id) { mutableSetOf() }.add(segments[3]); json(mapOf("status" to "success"))
            } ?: Routes.notSignedIn()
            segments.size == 4 && p.startsWith("/api/push_api/read_all/") -> user?.let { u ->
                val ids = personalPushes(state, part, u).filter { it["channel"] == segments[3] }.map { it["id"] as String }
                part.read.getOrPut(u.id) { mutableSetOf() }.addAll(ids); json(mapOf("status" to "success", "count" to ids.size))
            } ?: Routes.notSignedIn()
            segments.size == 5 && p.startsWith("/api/push_api/subscribe/") -> user?.let { u ->
                val channels = part.subscribed.getOrPut(u.id) { personalChannels.toMutableSet() }
                if (segments[4] == "1") channels.add(segments[3]) else channels.remove(segments[3])
                json(mapOf("status" to "success"))
            } ?: Routes.notSignedIn()
            p == "/api/actions/subscribePush" -> subscribePush(state, part, call)
            // ---- web pages (the container's web view, the cart's notice sheet) ----
            call.method == "GET" && segments.size == 2 && segments[0] == "page" -> page(state, segments[1])
            call.method == "GET" && segments.size == 2 && segments[0] == "event" -> eventRules(state, segments[1])
            call.method == "GET" && p == "/cart/notice" -> html("合計", "<p>合計為商品小計扣除折價券與點數折抵後的金額，運費於結帳時另計。</p>")
            else -> null
        }
    }

    /** GET actions/subscribePush (the push token's registration): the device's token with the catalogue's general categories, "1" on. */
    private fun subscribePush(state: ShopState, part: ContainerState, call: Call): MockResponse {
        val token = call.query["deviceToken"].orEmpty()
        if (call.query["action"] != "subscribePush" || token.isEmpty()) return json(mapOf("status" to "fail", "msg" to "deviceToken is required"), 400)
        val general = state.catalogue.json.getAsJsonObject("push_channels").getAsJsonArray("notification_types").map { it.asJsonObject }
            .filter { it.get("push_type").asString == "general" }.map { it.get("id").asString }
        val on = general.associateWith { call.query[it] == "1" }
        part.devices[token] = on
        return json(mapOf("status" to "success", "msg" to "subscribed: " + on.filterValues { it }.keys.joinToString(",")))
    }

    /** What userinfo reports of the member's personal channels: 1 on, 0 off (all on until switched). */
    fun pushCenterStatus(state: ShopState, user: ShopState.User): Map<String, Int> {
        val on = state.part("container") { ContainerState() }.subscribed[user.id] ?: personalChannels.toSet()
        return personalChannels.associateWith { if (it in on) 1 else 0 }
    }

    /** "All campaigns" first, then one category per product category whose goods take part in a campaign. */
    private fun campaignCategories(state: ShopState): List<Map<String, Any>> {
        val campaigns = state.catalogue.json.getAsJsonArray("campaigns").map { it.asJsonObject }
        fun row(id: String, name: String, type: String, ids: Set<String>) = mapOf(
            "campaign_category_id" to id, "campaign_category_name" to name, "campaign_category_type" to type,
            "campaigns" to campaigns.filter { it.get("id").asString in ids }.mapIndexed { i, c ->
                val cid = c.get("id").asString
                mapOf("title" to c.get("title").asString, "image" to "${ShopStub.baseUrl}/img/$cid.png",
                    "start_ts" to c.get("start_ts").asString, "end_ts" to c.get("end_ts").asString,
                    "button_text" to c.get("discount_wording").asString, "desktop_link" to "${ShopStub.baseUrl}/campaign/$cid",
                    "mobile_link" to "${ShopStub.baseUrl}/campaign/$cid", "app_link" to "shopapp://site/items/$cid",
                    "seq" to "$i", "sync" to "1")
            })
        val byCategory = state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject }.mapNotNull { cat ->
            val ids = state.catalogue.commodities.filter { it.category == cat.get("id").asString }.mapNotNull { it.campaign }.toSet()
            if (ids.isEmpty()) null else row(cat.get("id").asString, cat.get("name").asString, cat.get("id").asString, ids)
        }
        return listOf(row("all", "全部活動", "campaign", campaigns.map { it.get("id").asString }.toSet())) + byCategory
    }

    /** A commodity as the app's item lists read it (Item.applyListJson). */
    private fun listItem(state: ShopState, c: Catalogue.Commodity) = mapOf(
        "id" to c.display_id.toInt(), "skuid" to c.display_id.toInt(), "contractid" to c.contract_id.filter { it.isDigit() }.toInt(),
        "name" to c.name, "price" to "${c.price}", "original_price" to "${c.original_price}", "count" to c.sold_count,
        "square_img" to "${ShopStub.baseUrl}/img/${c.display_id}.png", "thumb_img" to "${ShopStub.baseUrl}/img/${c.display_id}.png",
        "bgless_img" to "${ShopStub.baseUrl}/img/${c.display_id}.png", "soldout" to if (c.soldout) 1 else 0,
        "new_display_user_rating" to Routes.rating(state, c)
    )

    /** One ranking tab per product category: its best sellers; the search on the tab leaves them out. */
    private fun rankingTabs(state: ShopState) = state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject }.map { cat ->
        val top = state.catalogue.commodities.filter { it.category == cat.get("id").asString }.sortedByDescending { it.sold_count }.take(5)
        mapOf("tab_name" to cat.get("id").asString, "tab_title" to cat.get("name").asString,
            "excluded_sku_list" to "&exclude=" + top.joinToString(",") { it.display_id },
            "items" to top.mapIndexed { i, c -> listItem(state, c) + mapOf("item_wording" to "熱銷第 ${i + 1} 名", "is_personal" to false) })
    }

    /** GET item_api/search: goods whose name or category matches q ("deals"), less the excluded ones; the rest by popularity as recommendations. */
    private fun search(state: ShopState, call: Call): MockResponse {
        val q = call.query["q"].orEmpty().trim()
        val excluded = call.query["exclude"].orEmpty().split(',').toSet()
        val goods = state.catalogue.commodities.filter { it.display_id !in excluded }
        val deals = goods.filter { q.isNotEmpty() && (it.category == q || q in it.name) }
        val others = (goods - deals.toSet()).sortedByDescending { it.favorite_count }
        return json(mapOf("deals" to deals.map { listItem(state, it) }, "recommended_items" to others.map { listItem(state, it) }))
    }

    /** The member's pushes: order news and a welcome on the personal channels, then the general ones, newest first. */
    private fun personalPushes(state: ShopState, part: ContainerState, user: ShopState.User): List<Map<String, Any>> {
        val read = part.read[user.id].orEmpty()
        val own = state.orders.filter { it.userId == user.id }.map {
            ShopState.Push("order-${it.no}", "orders", "訂單成立", "訂單 ${it.no} 已成立", "shopapp://site/orders/${it.no}", it.createdTs)
        } + ShopState.Push("welcome-${user.id}", "personal", "歡迎加入", "${user.name} 您好，新會員好禮等您領取", "shopapp://site/points", ShopState.stamp(System.currentTimeMillis() - 3_600_000))
        return (own + state.pushes).sortedByDescending { it.ts }.map {
            mapOf("id" to it.id, "channel" to it.channel, "title" to it.title, "message" to it.message, "uri" to it.uri,
                "ts" to it.ts, "is_read" to (it.id in read))
        }
    }

    private fun html(title: String, body: String): MockResponse = MockResponse()
        .setHeader("Content-Type", "text/html; charset=utf-8").setHeader("Cache-Control", "no-cache")
        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body><h1>$title</h1>$body</body></html>")

    /** GET page/{tos|privacy|terms}: the register page's 服務條款 and 隱私權政策, the incentive popups' 活動說明 (the catalogue's offers). */
    private fun page(state: ShopState, name: String): MockResponse? = when (name) {
        "tos" -> html("服務條款", "<p>註冊或使用好品商城，即表示您同意本服務條款。商品的訂購、付款、配送與退換貨，依商品頁及訂單所載辦理。</p>")
        "privacy" -> html("隱私權政策", "<p>好品商城蒐集您的姓名、電子郵件、電話與收件資料，僅用於會員服務、訂單處理與配送；" +
            "優惠訊息僅在您同意後寄送，您可隨時取消。</p>")
        "terms" -> html("活動說明", state.catalogue.json.getAsJsonObject("incentive_popups").entrySet().joinToString("") { (_, offer) ->
            "<h2>${offer.asJsonObject.get("title").asString}</h2><p>${offer.asJsonObject.get("subtitle").asString}</p>" })
        else -> null
    }

    /** GET event/{event_name}: a special event's 活動辦法 (its coupon bar's link), the catalogue's activity_detail; null for an unknown event. */
    private fun eventRules(state: ShopState, eventName: String): MockResponse? =
        state.catalogue.json.getAsJsonObject("specials").getAsJsonArray("events").map { it.asJsonObject }
            .firstOrNull { it.get("event_name").asString == eventName }
            ?.let { html("${it.get("name").asString} 活動辦法", "<p>${it.get("activity_detail").asString}</p>") }
}
