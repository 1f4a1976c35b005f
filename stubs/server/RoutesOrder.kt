// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.ok

/** The endpoints of the order pages (orders, rating, KYC, vouchers); null for a path they do not serve. */
object OrderRoutes {
    /** What the order pages remember: ratings per sub-order ("<order no>-<line index>") and KYC submissions per user. */
    class OrderState {
        class Rating(val orderNo: String, val subOrderId: String, val rating: Int, val comment: String, val images: Int)
        class Kyc(val name: String, val phone: String, var status: String)

        val ratings = mutableMapOf<String, Rating>()
        val kyc = mutableMapOf<Int, Kyc>()
    }

    const val PAGE_SIZE = 10
    private val statusText = mapOf("unpaid" to "待付款", "pending_shipment" to "待出貨", "shipped" to "已出貨",
        "delivered" to "已送達", "cancelled" to "已取消")

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val served = p == "/orders/baseInfo" || p == "/orders/list" || p.startsWith("/orders/info/") ||
            p == "/review/list" || p == "/review/create" || p == "/user/verify" || p == "/user/vouchers"
        if (!served) return null
        if (user == null) return fail("1001", "請先登入")
        val os = state.part("order") { OrderState() }
        return when {
            p == "/orders/baseInfo" -> ok(mapOf("announcement_message" to "",
                "tabs" to listOf(mapOf("title" to "全部", "type" to "all"), mapOf("title" to "處理中", "type" to "pending")),
                "business_icons" to emptyMap<String, Any>()))
            p == "/orders/list" -> ordersList(state, user, call.query["type"].orEmpty(), call.query["next"].orEmpty())
            p.startsWith("/orders/info/") -> orderInfo(state, user, p.substringAfterLast('/'))
            p == "/review/list" -> ok(mapOf("commodities" to toRate(state, os, user, call.query["order_no"].orEmpty())))
            p == "/review/create" && call.method == "POST" -> rate(state, os, user, call)
            p == "/user/verify" && call.method == "POST" -> verify(os, user, call)
            p == "/user/verify" -> ok(kycInfo(os.kyc[user.id]))
            p == "/user/vouchers" -> vouchers(state, user, call.query["type"].orEmpty(), call.query["next"].orEmpty())
            else -> null
        }
    }

    private fun ordersOf(state: ShopState, user: ShopState.User) = state.orders.filter { it.userId == user.id }.asReversed()

    private fun isPending(order: ShopState.Order) = order.status == "unpaid" || order.status == "pending_shipment"

    /** Newest first, PAGE_SIZE a page; "next" is the index of the next page's first order, absent on the last page. */
    private fun ordersList(state: ShopState, user: ShopState.User, type: String, next: String): MockResponse {
        if (type != "all" && type != "pending") return fail("4501", "訂單類型錯誤")
        val orders = ordersOf(state, user).filter { type == "all" || isPending(it) }
        val from = next.toIntOrNull()?.coerceIn(0, orders.size) ?: 0
        val page = orders.subList(from, minOf(from + PAGE_SIZE, orders.size))
        val nextIndex = (from + PAGE_SIZE).takeIf { it < orders.size }?.toString()
        return ok(mapOf("orders" to page.map { listRow(state, it) }, "page_info" to mapOf("next" to nextIndex)))
    }

    private fun listRow(state: ShopState, order: ShopState.Order): Map<String, Any?> {
        val items = commodities(state, order)
        return mapOf("order_no" to order.no, "status" to statusText[order.status], "price" to "$${order.amount}",
            "name" to items.firstOrNull()?.get("name"), "image" to items.firstOrNull()?.get("image"),
            "details" to listOf(order.createdTs), "commodities" to items)
    }

    private fun commodities(state: ShopState, order: ShopState.Order) = order.lines.map { line ->
        val c = state.catalogue.commodity(line.displayId)
        val pk = c?.packages?.firstOrNull { it.id == line.packageId }
        mapOf("name" to (c?.name ?: line.displayId), "image" to "${ShopStub.baseUrl}/img/${line.displayId}.png",
            "package" to pk?.name, "options" to "x${line.quantity}", "price" to "$${(pk?.price ?: 0) * line.quantity}",
            "status" to statusText[order.status], "app_link" to "shopapp://site/sku/${line.displayId}")
    }

    private fun line(title: String, body: String) = mapOf("title" to title, "body" to body, "type" to "normal")

    private fun orderInfo(state: ShopState, user: ShopState.User, no: String): MockResponse {
        val order = state.orders.firstOrNull { it.no == no && it.userId == user.id } ?: return fail("4401", "找不到訂單")
        val items = commodities(state, order)
        return ok(mapOf(
            "announcement_message" to "", "source" to "buy123",
            "order_info" to mapOf("order_no" to order.no, "notices" to emptyList<String>(),
                "payment_notice" to if (order.status == "unpaid") "尚未付款" else "",
                "details" to listOf(mapOf("title" to "", "lines" to listOf(line("訂單編號", order.no),
                    line("訂購時間", order.createdTs), line("訂單狀態", statusText[order.status] ?: order.status))))),
            "commodities" to items,
            "receiver" to mapOf("details" to listOf(mapOf("title" to "", "lines" to receiverLines(state, order)),
                mapOf("title" to "配送方式", "lines" to listOf(line("配送", title(state, "shipments", "type", order.delivery)))))),
            "invoice" to mapOf("details" to listOf(mapOf("title" to "", "lines" to invoiceLines(state, order))), "notice" to ""),
            "payment" to mapOf("price" to "$${order.amount}", "commodities_count" to order.lines.size.toString(), "notice" to "",
                "details" to listOf(mapOf("title" to "付款方式", "lines" to listOf(line("付款方式",
                    title(state, "payment_methods", "method", order.payment)))))),
            "warning_text" to "", "redirect_url" to ""))
    }

    /** The entry of the catalogue's checkout list [key] whose [idKey] is [id]: its [field] ("title"), else the id itself. */
    private fun title(state: ShopState, key: String, idKey: String, id: String, field: String = "title") =
        state.catalogue.json.getAsJsonObject("checkout").getAsJsonArray(key).map { it.asJsonObject }
            .firstOrNull { it.get(idKey).asString == id }?.get(field)?.asString ?: id

    private fun JsonObject?.text(name: String) = this?.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    /** The receiver as the checkout sent it: the address with its city and district, or the pickup store. */
    private fun receiverLines(state: ShopState, order: ShopState.Order): List<Map<String, String>> {
        val r = order.receiver
        val city = state.catalogue.json.getAsJsonObject("checkout").getAsJsonArray("areas").map { it.asJsonObject }
            .firstOrNull { it.get("id").asString == r.text("receiver_area_city_id") }
        val area = city?.getAsJsonArray("districts")?.map { it.asJsonObject }
            ?.firstOrNull { it.get("id").asString == r.text("receiver_area_code_id") }
        val address = order.store?.let { line("取貨門市", "${it.storename}（${it.storeaddr}）") }
            ?: line("地址", city?.get("city")?.asString.orEmpty() + area?.get("area")?.asString.orEmpty() + r.text("receiver_address"))
        return listOf(line("姓名", r.text("receiver_name")), line("電話", r.text("receiver_phone")), address)
    }

    /** The invoice as chosen: its type's title, then what it carries (the organisation a donation goes to, the codes). */
    private fun invoiceLines(state: ShopState, order: ShopState.Order): List<Map<String, String>> {
        val r = order.receipt
        return listOf(line("發票類型", title(state, "receipt_types", "type", r.text("receipt_type"))),
            line("捐贈單位", title(state, "love_codes", "code", r.text("love_code"), "name")),
            line("手機條碼", r.text("email")), line("統一編號", r.text("vat")), line("發票抬頭", r.text("vat_title")))
            .filter { it["body"]!!.isNotEmpty() }
    }

    /** The lines of the member's delivered orders (or of one order) that wait for a rating, newest order first. */
    private fun toRate(state: ShopState, os: OrderState, user: ShopState.User, orderNo: String) =
        ordersOf(state, user).filter { it.status == "delivered" && (orderNo.isEmpty() || it.no == orderNo) }
            .flatMap { order ->
                order.lines.mapIndexedNotNull { i, line ->
                    val sub = "${order.no}-$i"
                    if (sub in os.ratings) null else mapOf("order_no" to order.no, "sub_order_id" to sub,
                        "name" to (state.catalogue.commodity(line.displayId)?.name ?: line.displayId),
                        "image" to "${ShopStub.baseUrl}/img/${line.displayId}.png", "top_wording" to "您覺得這個商品如何？",
                        "is_rating" to false, "show_rating" to true, "show_comment" to true, "show_images" to true)
                }
            }

    private fun rate(state: ShopState, os: OrderState, user: ShopState.User, call: Call): MockResponse {
        val sub = call.field("sub_order_id")
        val order = state.orders.firstOrNull { it.no == call.field("order_no") && it.userId == user.id }
            ?: return fail("4401", "找不到訂單")
        val index = sub.removePrefix("${order.no}-").toIntOrNull()
        if (!sub.startsWith("${order.no}-") || index == null || index !in order.lines.indices) return fail("4601", "找不到要評價的商品")
        if (order.status != "delivered") return fail("4602", "商品送達後才能評價")
        if (sub in os.ratings) return fail("4603", "此商品已評價")
        val rating = call.field("rating").toIntOrNull()
        if (rating == null || rating !in 1..5) return fail("4604", "請給 1 到 5 顆星")
        os.ratings[sub] = OrderState.Rating(order.no, sub, rating, call.field("comment"),
            call.files.keys.count { it.startsWith("images[") })
        return ok(mapOf("toast_notice" to "感謝您的評價！"))
    }

    private fun kycInfo(kyc: OrderState.Kyc?) = mapOf(
        "name" to kyc?.name.orEmpty(), "phone" to kyc?.phone.orEmpty(), "status" to (kyc?.status ?: "not_found"),
        "text" to when (kyc?.status) { "pending" -> "資料審核中，請耐心等候"; "approved" -> "已完成驗證"; "reject" -> "驗證未通過，請重新上傳"; else -> "" })

    /** A new submission needs both photos, a name and a mobile number; it waits for review (status pending). */
    private fun verify(os: OrderState, user: ShopState.User, call: Call): MockResponse {
        val current = os.kyc[user.id]
        if (current != null && current.status != "reject") return fail("4701", "驗證資料已送出")
        if ("self_identity_card" !in call.files || "identity_card" !in call.files) return fail("4702", "請上傳本人與身分證照片")
        val name = call.field("name").trim()
        val phone = call.field("phone").trim()
        if (name.isEmpty()) return fail("4703", "請填寫姓名")
        if (!phone.matches(Regex("^09\\d{8}$"))) return fail("4704", "手機號碼格式錯誤")
        val kyc = OrderState.Kyc(name, phone, "pending")
        os.kyc[user.id] = kyc
        return ok(kycInfo(kyc))
    }

    /** The member's coupons as vouchers: "available" are unused and unexpired, "unavailable" the rest; PAGE_SIZE a page. */
    private fun vouchers(state: ShopState, user: ShopState.User, type: String, next: String): MockResponse {
        val usable = state.usableCoupons(user.id)
        val list = when (type) {
            "available" -> usable
            "unavailable" -> state.coupons[user.id].orEmpty().filter { it !in usable }
            else -> return fail("4801", "票券類型錯誤")
        }
        val from = next.toIntOrNull()?.coerceIn(0, list.size) ?: 0
        val page = list.subList(from, minOf(from + PAGE_SIZE, list.size))
        return ok(mapOf(
            "vouchers" to page.map { mapOf("text" to "${it.coupon.title}（${it.expireTs.take(10)} 到期）",
                "link" to "shopapp://site/mycoupons") },
            "next" to (from + PAGE_SIZE).takeIf { it < list.size }?.toString()))
    }
}
