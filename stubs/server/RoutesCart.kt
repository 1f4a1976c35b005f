// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.ok

/**
 * The endpoints of the cart page; null for a path they do not serve. The lines are ShopState's cart (added by
 * POST /cart/item); a line's id is its package id. What the cart page adds per owner: the lines left out of
 * checkout, the points to use, the cart coupon and the coupons on single lines.
 */
object CartRoutes {
    class CartChoices {
        val unselected = mutableSetOf<String>()
        var points = 0
        var cartCoupon: String? = null
        val lineCoupons = mutableMapOf<String, String>()
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val owner = user?.let { "u:${it.id}" } ?: "d:" + (call.cookies["x_device_hash"] ?: call.cookies["device_hash"] ?: "")
        val choices = state.part("cart") { mutableMapOf<String, CartChoices>() }.getOrPut(owner) { CartChoices() }
        val cart = state.cartOf(owner)
        return when {
            p == "/cart/item" && call.method == "GET" -> ok(cartInfo(state, user, cart, choices))
            p == "/cart/config" -> ok(mapOf(
                "tabs" to listOf(mapOf("title" to "購物車", "source_site" to (call.query["site"] ?: "buy123"), "count" to cart.size)),
                "icons" to emptyList<Any>(), "payment_possibility" to 0.5))
            p == "/cart/selectItems" || p == "/cart/unselectItems" -> {
                val ids = ids(call)
                if (p == "/cart/selectItems") choices.unselected.removeAll(ids) else choices.unselected.addAll(ids)
                ok(cartInfo(state, user, cart, choices))
            }
            p == "/cart/deleteItems" -> {
                val ids = ids(call)
                if (ids.isEmpty()) return fail("3004", "請選擇要刪除的商品")
                cart.removeAll { it.packageId in ids }
                ids.forEach { choices.lineCoupons.remove(it) }
                ok(cartInfo(state, user, cart, choices) + ("action_is_delete" to true))
            }
            p == "/cart/validate" -> validate(call, state, user, cart, choices)
            p == "/recommend/cart" || p == "/recommend/cart-coupon" -> recommend(state, user, cart, choices, p.endsWith("coupon"))
            else -> null
        }
    }

    private fun ids(call: Call): Set<String> =
        (call.body.get("cart_item_ids") as? JsonArray)?.map { it.asString }?.toSet().orEmpty()

    private class Line(val c: Catalogue.Commodity, val pack: Catalogue.Package?, val line: ShopState.CartLine) {
        val available get() = pack != null && pack.quantity >= line.quantity
        val amount get() = (pack?.price ?: 0) * line.quantity
    }

    private fun lines(state: ShopState, cart: List<ShopState.CartLine>) = cart.mapNotNull { l ->
        state.catalogue.commodity(l.displayId)?.let { c -> Line(c, c.packages.firstOrNull { it.id == l.packageId }, l) }
    }

    /** What the selection costs: goods, the cart coupon (if its minimum is met), line coupons and points. */
    class Totals(val subtotal: Int, val coupon: ShopState.UserCoupon?, val couponInvalid: Boolean, val lineDiscount: Int,
                 val owned: Int, val pointLimit: Int, val points: Int) {
        val couponDiscount get() = if (couponInvalid) 0 else coupon?.coupon?.discount?.toIntOrNull() ?: 0
        val final get() = subtotal - couponDiscount - lineDiscount - points
    }

    /** Points: 1 point = $1, at most a tenth of what is left after the coupons, and no more than the member owns. */
    fun totals(subtotal: Int, coupon: ShopState.UserCoupon?, lineDiscount: Int, owned: Int, requested: Int): Totals {
        val invalid = coupon != null && (coupon.coupon.min_amount.toIntOrNull() ?: 0) > subtotal
        val afterCoupons = subtotal - (if (invalid) 0 else coupon?.coupon?.discount?.toIntOrNull() ?: 0) - lineDiscount
        val limit = minOf(owned, maxOf(afterCoupons, 0) / 10)
        return Totals(subtotal, coupon, invalid, lineDiscount, owned, limit, requested.coerceIn(0, limit))
    }

    private fun usable(state: ShopState, user: ShopState.User?, serial: String?) =
        user?.let { u -> state.usableCoupons(u.id).firstOrNull { it.serial == serial } }

    private fun cartInfo(state: ShopState, user: ShopState.User?, cart: List<ShopState.CartLine>, ch: CartChoices): Map<String, Any?> {
        val all = lines(state, cart)
        val (valid, invalid) = all.partition { it.available }
        val selected = valid.filter { it.line.packageId !in ch.unselected }
        val lineDiscount = selected.sumOf { l -> usable(state, user, ch.lineCoupons[l.line.packageId])?.coupon?.discount?.toIntOrNull() ?: 0 }
        val t = totals(selected.sumOf { it.amount }, usable(state, user, ch.cartCoupon), lineDiscount,
            user?.let { state.points[it.id] } ?: 0, ch.points)
        val carts = mutableListOf<Map<String, Any?>>()
        if (valid.isNotEmpty()) carts += mapOf("type" to "normal", "site" to "buy123", "title" to "一般商品",
            "groups" to valid.groupBy { it.c.business }.map { (business, ls) ->
                mapOf("title" to "${Routes.businesses[business] ?: business} 出貨", "items" to ls.map { item(it, ch, user, state) })
            })
        if (invalid.isNotEmpty()) carts += mapOf("type" to "invalid", "site" to "buy123", "title" to "失效商品",
            "items" to invalid.map { item(it, ch, user, state) })
        val groups = mutableListOf(mapOf("type" to "normal", "title" to "商品小計", "amount" to "$${t.subtotal}"))
        t.coupon?.takeIf { !t.couponInvalid }?.let { groups += mapOf("type" to "discount", "title" to it.coupon.title, "amount" to "-$${t.couponDiscount}") }
        if (t.lineDiscount > 0) groups += mapOf("type" to "discount", "title" to "商品折價券", "amount" to "-$${t.lineDiscount}")
        if (t.points > 0) groups += mapOf("type" to "discount", "title" to "點數折抵", "amount" to "-$${t.points}")
        groups += mapOf("type" to "subtotal", "title" to "合計", "amount" to "$${t.final}",
            "notice_link" to "${ShopStub.baseUrl}/cart/notice")
        return mapOf(
            "carts" to carts, "is_checkoutable" to selected.isNotEmpty(), "valid_items_count" to valid.sumOf { it.line.quantity },
            "validate" to true, "toast_notice" to null, "affiliate_notice" to "",
            "coupon" to mapOf("visible" to (user != null), "applied" to (t.coupon != null && !t.couponInvalid),
                "invalid" to t.couponInvalid, "groups" to couponGroups(state, user, t, ch)),
            "point" to mapOf("visible" to (user != null), "available" to (t.pointLimit > 0), "used" to t.points.toString(),
                "owned" to t.owned.toString(), "limit" to t.pointLimit.toString(),
                "hint" to if (user == null) "" else "可用 ${t.pointLimit} 點（持有 ${t.owned} 點）"),
            "price" to mapOf(
                "final" to "$${t.final}", "shipment_notice" to "",
                "discount" to mapOf("total_num" to (t.couponDiscount + t.lineDiscount + t.points), "cart_num" to t.couponDiscount,
                    "point_num" to t.points, "cart" to "-$${t.couponDiscount}", "point" to "-$${t.points}"),
                "detail_groups" to groups)
        )
    }

    private fun couponGroups(state: ShopState, user: ShopState.User?, t: Totals, ch: CartChoices): List<Any> {
        user ?: return emptyList()
        val coupons = state.usableCoupons(user.id).filter { it.serial !in ch.lineCoupons.values }.map {
            mapOf("type" to "coupon", "code" to it.serial, "title" to it.coupon.title,
                "subtitle" to "滿 ${it.coupon.min_amount} 折 ${it.coupon.discount}", "desc" to it.coupon.title,
                "duration" to "至 ${it.expireTs}", "applied" to (it.serial == ch.cartCoupon),
                "useable" to ((it.coupon.min_amount.toIntOrNull() ?: 0) <= t.subtotal))
        }
        return listOf(mapOf("title" to "可使用的折價券", "can_unselect" to true, "coupons" to coupons))
    }

    private fun item(l: Line, ch: CartChoices, user: ShopState.User?, state: ShopState): Map<String, Any?> = mapOf(
        "id" to l.line.packageId, "sku_id" to l.c.id, "dejavu_contract_id" to l.c.contract_id, "store_id" to l.c.business,
        "category_name" to l.c.category, "product_line" to l.c.business, "name" to l.c.name,
        "app_link" to "shopapp://site/sku/${l.c.display_id}", "image" to "${ShopStub.baseUrl}/img/${l.c.display_id}.png",
        "available" to l.available, "unavailable_desc" to if (l.available) null else "庫存不足",
        "package_id" to l.line.packageId, "package_quantity" to l.line.quantity, "package_num" to l.line.quantity.toString(),
        "package_desc" to "${l.pack?.name ?: ""} x${l.line.quantity}", "price" to "$${l.amount}", "price_num" to l.amount.toString(),
        "discount_price_num" to l.amount.toString(), "select_to_checkout" to (l.available && l.line.packageId !in ch.unselected),
        "coupon_applied" to (ch.lineCoupons[l.line.packageId] != null), "option_groups" to emptyList<Any>(),
        "coupon_groups" to if (user == null) emptyList<Any>() else listOf(mapOf("title" to "商品折價券", "can_unselect" to true,
            "coupons" to state.usableCoupons(user.id).map { mapOf("type" to "coupon", "code" to it.serial, "title" to it.coupon.title,
                "applied" to (ch.lineCoupons[l.line.packageId] == it.serial), "useable" to true) }))
    )

    private fun validate(call: Call, state: ShopState, user: ShopState.User?, cart: List<ShopState.CartLine>, ch: CartChoices): MockResponse {
        for (action in (call.body.get("actions") as? JsonArray ?: JsonArray())) {
            val a = action as? JsonObject ?: continue
            val payload = a.getAsJsonObject("payload")
            fun arg(name: String) = payload?.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            val lineId = arg("cart_item_id")
            if (lineId.isNotEmpty() && cart.none { it.packageId == lineId }) return fail("3005", "購物車內沒有這項商品")
            when (a.get("name")?.asString) {
                "use_points" -> {
                    if (user == null) return fail("1001", "請先登入")
                    ch.points = arg("points").toIntOrNull()?.takeIf { it >= 0 } ?: return fail("6002", "請輸入正確的點數")
                }
                "apply_cart_coupon", "apply_coupon" -> {
                    if (user == null) return fail("1001", "請先登入")
                    val coupon = usable(state, user, arg("coupon_code").trim()) ?: return fail("6001", "折價券代碼無效或已使用")
                    if (lineId.isEmpty()) ch.cartCoupon = coupon.serial else ch.lineCoupons[lineId] = coupon.serial
                }
                "remove_cart_coupon" -> ch.cartCoupon = null
                "remove_coupon" -> ch.lineCoupons.remove(lineId)
                // A promotion is the best coupon the member holds that the selection reaches.
                "apply_cart_promotion", "apply_promotion" -> {
                    if (user == null) return fail("1001", "請先登入")
                    val subtotal = lines(state, cart).filter { it.available && it.line.packageId !in ch.unselected }.sumOf { it.amount }
                    val best = state.usableCoupons(user.id).filter { (it.coupon.min_amount.toIntOrNull() ?: 0) <= subtotal }
                        .maxByOrNull { it.coupon.discount.toIntOrNull() ?: 0 } ?: return fail("6003", "目前沒有可套用的優惠")
                    if (lineId.isEmpty()) ch.cartCoupon = best.serial else ch.lineCoupons[lineId] = best.serial
                }
                else -> return fail("2002", "unknown action")
            }
        }
        return ok(cartInfo(state, user, cart, ch))
    }

    /** Commodities not in the cart, after a title row; the coupon list also names the coupon they help reach. */
    private fun recommend(state: ShopState, user: ShopState.User?, cart: List<ShopState.CartLine>, ch: CartChoices, forCoupon: Boolean): MockResponse {
        val inCart = cart.map { it.displayId }.toSet()
        val picks = state.catalogue.commodities.filter { it.display_id !in inCart && !it.soldout }
            .let { if (forCoupon) it.sortedBy { c -> c.price }.take(4) else it.sortedByDescending { c -> c.sold_count }.take(6) }
        val items = listOf(mapOf("type" to "title")) + picks.map { c ->
            mapOf("type" to "commodity", "item" to mapOf("display_id" to c.display_id, "id" to c.id, "name" to c.name,
                "price" to c.price.toString(), "source_site" to c.business, "is_pcone_choice" to false,
                "images" to mapOf("frames" to listOf("${ShopStub.baseUrl}/img/${c.display_id}.png"))))
        }
        if (!forCoupon) return ok(mapOf("items" to items))
        val coupon = user?.let { u -> state.usableCoupons(u.id).minByOrNull { it.coupon.min_amount.toIntOrNull() ?: 0 } }
        val subtotal = lines(state, cart).filter { it.available && it.line.packageId !in ch.unselected }.sumOf { it.amount }
        return ok(mapOf("items" to if (coupon == null) emptyList() else items, "coupon" to coupon?.let {
            val missing = (it.coupon.min_amount.toIntOrNull() ?: 0) - subtotal
            mapOf("code" to it.serial, "title" to it.coupon.title, "expire_ts" to (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it.expireTs)!!.time / 1000).toString(),
                "bottom_anchor_message" to if (missing > 0) "再買 $$missing 可用「${it.coupon.title}」" else "已可使用「${it.coupon.title}」")
        }))
    }
}
