// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.ok

/** The endpoints of the home pages; null for a path they do not serve. */
object HomeRoutes {
    /** Flash-sale reminders each member has set (remind ids: tab_commodity_group), made on first use. */
    class HomeState {
        val reminders = mutableMapOf<Int, MutableSet<String>>()
        /** The commodities each member opened, latest first (the recently viewed module). */
        val viewed = mutableMapOf<Int, MutableList<String>>()
    }

    /** Called by the item page's answer: a member opened this commodity. */
    fun viewed(state: ShopState, user: ShopState.User?, displayId: String) {
        val list = state.part("home") { HomeState() }.viewed.getOrPut(user?.id ?: return) { mutableListOf() }
        list.remove(displayId)
        list.add(0, displayId)
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val s = p.trim('/').split('/')
        return when {
            // ---- home (home/XMainFragment) ----
            call.method == "GET" && p == "/home/modules" -> ok(modules(state))
            call.method == "GET" && p == "/commodities/new-commodities" -> ok(mapOf("new_commodities" to
                state.catalogue.commodities.takeLast(6).reversed().map { c ->
                    mapOf("name" to c.name, "image_url" to Routes.imageOf(c), "frames" to emptyList<String>(), "link" to itemLink(c),
                        "price_text" to "$${c.price}", "display_original_price" to "$${c.original_price}")
                }))
            call.method == "GET" && p == "/search/hot" -> ok(mapOf("hot_search_data" to home(state).getAsJsonArray("hot_search").map {
                mapOf("keyword" to it.asString, "link" to "shopapp://site/search?q=${it.asString}") }))
            call.method == "GET" && p == "/flashsale/groups/current" ->
                flashSaleNow(state, if (call.query["limited"] == "1") "limited" else "normal")
            call.method == "GET" && p == "/themes/curation" -> ok(mapOf("curation_themes" to themes(state, "curation_themes")))
            call.method == "GET" && p == "/themes/lightweight" -> ok(mapOf("lightweight_themes" to themes(state, "lightweight_themes")))
            call.method == "GET" && p == "/hot-category" -> ok(mapOf("shuffled_hot_categories" to
                state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject }.shuffled().map { cat ->
                    mapOf("title" to cat.str("name"), "image_url" to "${ShopStub.baseUrl}/img/${cat.str("id")}.png",
                        "link" to "shopapp://category/${cat.str("id")}")
                }, "show_more" to mapOf("text" to "看更多", "action" to "link", "app_link" to "shopapp://category")))
            call.method == "GET" && p == "/home/premium-merchant" -> ok(mapOf("premium_merchants" to
                state.catalogue.commodities.groupBy { it.category }.map { (category, list) ->
                    mapOf("name" to Routes.categoryName(state, category), "link" to "shopapp://category/$category",
                        "commodities" to list.take(3).map { Routes.commodityFields(state, it) })
                }))
            call.method == "GET" && p == "/flashsale/premium-commodities" -> ok(mapOf(
                "commodities" to state.catalogue.commodities.sortedByDescending { it.sold_count }.take(5).map { Routes.commodityFields(state, it) },
                "show_more" to mapOf("text" to "看更多", "action" to "link", "app_link" to "shopapp://site/flashsale")))
            call.method == "GET" && p == "/recently-viewed-items" -> ok(mapOf("recently_viewed_items" to mapOf("commodities" to
                state.part("home") { HomeState() }.viewed[user?.id].orEmpty().mapNotNull { state.catalogue.commodity(it) }
                    .map { Routes.commodityFields(state, it) })))
            call.method == "GET" && p == "/recommend/advanced" -> advanced(state, user, call.query["page"]?.toIntOrNull() ?: 1)
            call.method == "GET" && p == "/account/overview.html" -> pointsPage(state, user)
            // ---- flash sale (limited_campaign) ----
            call.method == "GET" && p == "/flashsale/tabs" -> ok(mapOf("tabs" to flashTabs(state).map { tabFields(it) }))
            call.method == "GET" && s.size == 4 && s[0] == "flashsale" && s[1] == "tab" && s[3] == "groups" ->
                flashGroups(state, s[2], call.query["it"])
            call.method == "POST" && p == "/flashsale/remind" -> remind(call, state, user)
            // ---- member centre (user_dashboard) ----
            call.method == "GET" && p == "/user/dashboard" -> ok(dashboard(state, user))
            // ---- coupon overlay (widget/CouponOverlayActivity) ----
            call.method == "GET" && (p == "/coupons/user" || p == "/coupons/guest") -> ok(couponOverlay(state, user))
            p == "/coupon/applyLoginCoupon" -> applyCoupon(state, user, call.query["id"].orEmpty())
            call.method == "POST" && p == "/coupons" -> takeAllCoupons(state, user)
            else -> null
        }
    }

    // ---- home ----

    private fun home(state: ShopState) = state.catalogue.json.getAsJsonObject("home")

    private fun itemLink(c: Catalogue.Commodity) = "shopapp://site/sku/${c.display_id}"

    /** The banners of one module as homepage items; a module with no link opens the first commodity. */
    private fun banners(state: ShopState, name: String) = home(state).getAsJsonArray(name).mapIndexed { i, it ->
        val o = it.asJsonObject
        mapOf("display_id" to "$name-$i", "title" to o.str("title"), "action" to (o.str("action") ?: "link"), "link" to o.str("link"),
            "image_url" to "${ShopStub.baseUrl}/img/$name-$i.png", "delay" to 3000)
    }

    /** GET /home/modules: the home modules by name; daily sale and area killer are the most and the least sold commodities. */
    private fun modules(state: ShopState): Map<String, Any?> {
        fun items(list: List<Catalogue.Commodity>) = list.map { c ->
            mapOf("display_id" to c.display_id, "name" to c.name, "title" to c.name, "amount" to "$${c.price}",
                "image_url" to Routes.imageOf(c), "link" to itemLink(c), "tracking" to mapOf("tracking_id" to "tr-${c.display_id}"))
        }
        val bySales = state.catalogue.commodities.filter { !it.soldout }.sortedByDescending { it.sold_count }
        return mapOf(
            "main_banner" to mapOf("type" to "main_banner", "items" to banners(state, "main_banner")),
            "small_banner" to mapOf("type" to "small_banner", "items" to banners(state, "small_banner")),
            "banner_two" to mapOf("type" to "banner_two", "items" to banners(state, "banner_two")),
            "hot_events" to mapOf("type" to "hot_events", "items" to banners(state, "hot_events")),
            "daily_sale" to mapOf("type" to "daily_sale", "title" to "每日精選", "items" to items(bySales.take(4))),
            "area_killer" to mapOf("type" to "area_killer", "title" to "區域殺價", "items" to items(bySales.takeLast(4))),
            "points" to mapOf("type" to "points", "title" to "會員點數",
                "point_promote_default" to mapOf("title" to "登入看點數", "link" to "shopapp://site/usercenter"))
        )
    }

    /** The themes of the catalogue, each with the commodities of its category. */
    private fun themes(state: ShopState, name: String) = home(state).getAsJsonArray(name).map { it.asJsonObject }.map { t ->
        mapOf("title" to t.str("title"), "image_url" to "${ShopStub.baseUrl}/img/${t.str("category")}.png",
            "link" to mapOf("app" to "shopapp://category/${t.str("category")}"),
            "commodities" to state.catalogue.commodities.filter { it.category == t.str("category") }.map { c ->
                Routes.commodityFields(state, c) + ("link" to mapOf("app" to itemLink(c)))
            })
    }

    /** GET /flashsale/groups/current[?limited=1]: the groups of the first tab of that type. */
    private fun flashSaleNow(state: ShopState, type: String): MockResponse {
        val tab = flashTabs(state).firstOrNull { it.str("type") == type } ?: return ok(mapOf("flash_sale_groups" to emptyList<Any>()))
        return flashGroups(state, tab.str("display_id").orEmpty(), null)
    }

    /** GET recommend/advanced?page=: the personalized list, 6 a page: the member's unliked commodities, the most sold first. */
    private fun advanced(state: ShopState, user: ShopState.User?, page: Int): MockResponse {
        val liked = user?.let { state.favourites[it.id] }.orEmpty()
        val items = state.catalogue.commodities.filter { it.display_id !in liked }.sortedByDescending { it.sold_count }
            .drop((page.coerceAtLeast(1) - 1) * 6).take(6)
            .map { mapOf("type" to "item", "item" to Routes.commodityFields(state, it) + ("wordings" to mapOf("primary" to mapOf("display_price" to "$${it.price}"))), "tracking" to mapOf("tracking_id" to "tr-${it.display_id}")) }
        return ok(mapOf("items" to items))
    }

    // ---- coupon overlay ----

    fun holds(state: ShopState, user: ShopState.User?, couponId: String) =
        user != null && state.coupons[user.id].orEmpty().any { it.coupon.id == couponId }

    /**
     * GET /coupons/{user|guest}: every catalogue coupon, taken ones stamped for a member; the path
     * only says who asks, the session says who it is.
     */
    private fun couponOverlay(state: ShopState, user: ShopState.User?): Map<String, Any?> {
        val usable = user?.let { state.usableCoupons(it.id).size } ?: 0
        val rows = state.catalogue.coupons.mapIndexed { index, c ->
            val taken = holds(state, user, c.id)
            mapOf(
                "code" to c.id, "title" to c.title,
                "desc" to "滿 ${c.min_amount} 元可用", "duration" to "領取後 ${c.days} 天內有效",
                "style" to if (taken) "normal-applied" else "normal",
                "remain_coupon_count" to if (index == 0 && usable > 0) usable else null,
                "coupon_cta_text" to if (taken) "去逛逛" else "領取",
                "coupon_cta" to if (taken) mapOf("action" to "link", "app_link" to "shopapp://site/items/all")
                else mapOf("action" to "get_coupon", "api_param" to "?id=${c.id}")
            )
        }
        val claimable = state.catalogue.coupons.count { !holds(state, user, it.id) }
        val cta = when {
            user == null -> mapOf("text" to "登入領取全部優惠券", "action" to "get_coupon")
            claimable > 0 -> mapOf("text" to "一鍵領取 $claimable 張", "action" to "get_coupon")
            else -> mapOf("text" to "查看我的優惠券", "action" to "link", "app_link" to "shopapp://site/mycoupons")
        }
        return mapOf("title" to if (user == null) "登入領取專屬優惠" else "${user.name} 的專屬優惠", "coupons" to rows, "cta" to cta)
    }

    /** GET /coupon/applyLoginCoupon?id=: the member takes one coupon; the answer is the overlay after it. */
    private fun applyCoupon(state: ShopState, user: ShopState.User?, couponId: String): MockResponse =
        takeCoupon(state, user, couponId) { ok(couponOverlay(state, it)) }

    /** The member takes one catalogue coupon not yet held; [answer] gives what follows it. */
    fun takeCoupon(state: ShopState, user: ShopState.User?, couponId: String, answer: (ShopState.User) -> MockResponse): MockResponse {
        if (user == null) return Routes.notSignedIn()
        val coupon = state.catalogue.coupons.firstOrNull { it.id == couponId } ?: return fail("4004", "查無此優惠券")
        if (holds(state, user, coupon.id)) return fail("4009", "你已領取過此優惠券")
        state.giveCoupon(user.id, coupon)
        return answer(user)
    }

    /** POST /coupons: the member takes every coupon not yet held. */
    private fun takeAllCoupons(state: ShopState, user: ShopState.User?): MockResponse {
        if (user == null) return Routes.notSignedIn()
        val taken = state.catalogue.coupons.filter { !holds(state, user, it.id) }
        taken.forEach { state.giveCoupon(user.id, it) }
        val rows = taken.map { mapOf("code" to it.id, "title" to it.title, "style" to "normal-applied") }
        return ok(mapOf("message" to if (taken.isEmpty()) "沒有可領取的優惠券" else "已領取 ${taken.size} 張優惠券", "coupons" to rows))
    }

    // ---- flash sale ----

    private fun flashTabs(state: ShopState) = state.catalogue.json.getAsJsonObject("flash_sale").getAsJsonArray("tabs").map { it.asJsonObject }

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun tabFields(tab: JsonObject) = mapOf(
        "display_id" to tab.str("display_id"), "title" to tab.str("title"), "subtitle" to tab.str("subtitle"),
        "type" to tab.str("type"), "sneakpeek" to false, "background_color" to tab.str("background_color"),
        "background_image_url" to "${ShopStub.baseUrl}/img/${tab.str("display_id")}.png"
    )

    /**
     * GET /flashsale/tab/{id}/groups[?it=]: the tab's groups, their times counted from now (epoch seconds);
     * a group not yet started offers reminders, a sold-out item ("sold" reached "stock") is marked.
     * With it= only the group holding that commodity comes first.
     */
    private fun flashGroups(state: ShopState, tabId: String, commodityId: String?): MockResponse {
        val tab = flashTabs(state).firstOrNull { it.str("display_id") == tabId } ?: return fail("4004", "查無此場次")
        val now = System.currentTimeMillis() / 1000
        val groups = tab.getAsJsonArray("groups").map { it.asJsonObject }.map { g ->
            val start = now + g.get("start_hours").asLong * 3600
            val end = now + g.get("end_hours").asLong * 3600
            val started = start <= now
            val items = g.getAsJsonArray("items").map { it.asJsonObject }.mapNotNull { item ->
                val c = state.catalogue.commodity(item.str("display_id").orEmpty()) ?: return@mapNotNull null
                val stock = item.get("stock").asInt
                val sold = item.get("sold").asInt
                mapOf(
                    "display_id" to c.display_id, "commodity_id" to c.id, "contract_id" to c.contract_id, "item_id" to c.id,
                    "name" to c.name, "source_site" to "buy123", "product_line" to c.packages.firstOrNull()?.name,
                    "images" to mapOf("details" to listOf("${ShopStub.baseUrl}/img/${c.display_id}.png"), "frames" to emptyList<String>(),
                        "small" to "${ShopStub.baseUrl}/img/${c.display_id}.png"),
                    "labels" to listOf(mapOf("text" to "${item.get("price").asInt * 10 / c.original_price} 折", "color" to "#F7422F")),
                    "limit_count" to if (tab.str("type") == "limited") 1 else 5,
                    "soldout" to (sold >= stock),
                    "sale_progress" to mapOf("percent" to sold * 100 / stock, "text" to if (started) "已搶 ${sold * 100 / stock}%" else "即將開賣"),
                    "tracking" to mapOf("tracking_id" to "tr-${c.display_id}"),
                    "wordings" to mapOf("primary" to mapOf("display_price" to "$${item.get("price").asInt}", "display_price_suffix" to "起"),
                        "unit" to c.unit, "reminder" to if (started) null else "開賣前 5 分鐘提醒你")
                )
            }
            mapOf(
                "title" to g.str("title"), "subtitle" to g.str("subtitle"), "tab_type" to tab.str("type"),
                "group_display_id" to g.str("id"), "starttime" to start.toString(), "endtime" to end.toString(),
                "count_down_time" to (if (started) end else start).toString(),
                "count_down_title" to if (started) "距結束" else "距開賣",
                "commodities" to items
            )
        }
        val ordered = if (commodityId.isNullOrBlank()) groups
            else groups.sortedByDescending { g -> (g["commodities"] as List<*>).any { (it as Map<*, *>)["display_id"] == commodityId } }
        return ok(mapOf("flash_sale_groups" to ordered, "tab_title" to tab.str("title"), "tab_type" to tab.str("type"), "tab_display_id" to tabId))
    }

    /** POST /flashsale/remind: a member sets (or with cancel=true drops) the reminder of one commodity of a group. */
    private fun remind(call: Call, state: ShopState, user: ShopState.User?): MockResponse {
        if (user == null) return Routes.notSignedIn()
        val tabId = call.field("tab_display_id")
        val displayId = call.field("commodity_display_id")
        val groupId = call.field("group_display_id")
        val tab = flashTabs(state).firstOrNull { it.str("display_id") == tabId } ?: return fail("4004", "查無此場次")
        val group = tab.getAsJsonArray("groups").map { it.asJsonObject }.firstOrNull { it.str("id") == groupId }
            ?: return fail("4004", "查無此場次")
        if (group.getAsJsonArray("items").none { it.asJsonObject.str("display_id") == displayId }) return fail("4004", "查無此商品")
        if (group.get("start_hours").asLong <= 0) return fail("4009", "已開賣，無法設定提醒")
        val reminders = state.part("home") { HomeState() }.reminders.getOrPut(user.id) { mutableSetOf() }
        val key = "${tabId}_${displayId}_$groupId"
        val cancel = call.body.get("cancel")?.takeUnless { it.isJsonNull }?.asBoolean == true
        if (cancel) reminders.remove(key) else reminders.add(key)
        return ok(mapOf("message" to if (cancel) "開賣前 5 分鐘提醒你" else "已設定提醒，開賣前 5 分鐘通知你"))
    }

    /** GET /account/overview.html: the page the points header opens in the web view (which carries the shop's cookies). */
    private fun pointsPage(state: ShopState, user: ShopState.User?): MockResponse = MockResponse()
        .setHeader("Content-Type", "text/html; charset=utf-8").setHeader("Cache-Control", "no-cache")
        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>我的點數</title></head><body><h1>我的點數</h1>" +
            (if (user == null) "<p>請先登入</p>" else "<p>${user.email}</p><p>可用點數 ${state.points[user.id] ?: 0} 點</p>") + "</body></html>")

    // ---- member centre ----

    /** GET /user/dashboard: the catalogue's rows; a guest also gets the register promotion. */
    private fun dashboard(state: ShopState, user: ShopState.User?): Map<String, Any?> {
        val d = state.catalogue.json.getAsJsonObject("user_dashboard")
        fun rows(name: String) = d.getAsJsonArray(name).mapIndexed { i, it ->
            val o = it.asJsonObject
            mapOf("title" to o.str("title"), "link" to o.str("link"), "image_url" to "${ShopStub.baseUrl}/img/$name-$i.png")
        }
        val orders = user?.let { u -> state.orders.filter { it.userId == u.id } }
        // A main entrance counts the member's orders in the state its title names: unpaid, or on their way (not yet delivered).
        val states = mapOf("待付款" to setOf("unpaid"), "待收貨" to setOf("pending_shipment", "shipped"))
        val main = rows("main_entrances").map { row ->
            row + ("amount" to orders?.count { it.status in states[row["title"]].orEmpty() }?.toString())
        }
        return mapOf(
            "entrances" to rows("entrances"), "main_entrances" to main, "banners" to rows("banners"), "tasks" to rows("tasks"),
            "register_promote_image" to if (user == null) "${ShopStub.baseUrl}/img/register-promote.png" else null
        )
    }
}
