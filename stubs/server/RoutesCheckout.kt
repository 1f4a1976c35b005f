// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.json
import stubs.server.Answer.ok

/** What checkout remembers: the checkouts the cart opened (by hash key), saved addresses, phone codes, stores used. */
class CheckoutState {
    class Checkout(val hashKey: String, val owner: String, val userId: Int?, val sourceSite: String, val ref: String) {
        var otpCode: String? = null
        var otpVerified = false
        var orderNo: String? = null
    }
    class Address(val id: String, var name: String, var phone: String, var cityId: String, var areaId: String, var address: String)
    class Store(val cvsspot: String, val storename: String, val storeaddr: String)
    /** What the last order of a user used, offered again as the default buyer/receiver. */
    class LastOrder(val buyer: JsonObject, val sevenStore: Store?, val famiStore: Store?)

    val checkouts = mutableMapOf<String, Checkout>()
    val addresses = mutableMapOf<Int, MutableList<Address>>()
    val lastOrders = mutableMapOf<Int, LastOrder>()
    /** Phone number verification codes (getVerifyNumber / verify), per phone. */
    val phoneCodes = mutableMapOf<String, String>()
    var nextAddressId = 1
    var nextOrder = 1
}

/** The endpoints of the checkout pages; null for a path they do not serve. */
object CheckoutRoutes {
    private val random = java.util.Random()

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val cs = state.part("checkout") { CheckoutState() }
        return when {
            // The cart's "go to checkout": the checkout of the whole current cart gets a hash key.
            p == "/cart/preprocess" && call.method == "POST" -> preprocess(call, state, cs, user)
            p.startsWith("/checkout/info/") -> withCheckout(cs, p.substringAfterLast('/'), user) { info(state, it, user!!) }
            p == "/checkout/userInfo" -> user?.let { ok(userInfo(state, cs, it)) } ?: notSignedIn()
            p == "/checkout/immutableData" -> ok(immutableData(state))
            p == "/user/addresses" && call.method == "GET" -> user?.let { ok(addressList(cs, it)) } ?: notSignedIn()
            p == "/user/addresses" && call.method == "POST" -> user?.let { saveAddress(state, cs, it, call) } ?: notSignedIn()
            p.startsWith("/user/addresses/") && call.method == "DELETE" ->
                user?.let { deleteAddress(cs, it, p.substringAfterLast('/')) } ?: notSignedIn()
            p == "/checkout/otpCode" || p == "/checkout/reOtpCode" ->
                withCheckout(cs, call.field("hash_code"), user) { sendOtp(it, call) }
            p == "/checkout/otpVerify" -> withCheckout(cs, call.field("hash_code"), user) { verifyOtp(it, call) }
            p == "/checkout/getVerifyNumber" -> sendPhoneCode(cs, call)
            p == "/checkout/verify" -> checkPhoneCode(cs, call)
            p == "/orders/checkout" && call.method == "POST" ->
                withCheckout(cs, call.field("hashkey"), user) { placeOrder(state, cs, it, user!!, call) }
            p == "/payment/pay" && call.method == "POST" -> user?.let { pay(state, it, call) } ?: notSignedIn()
            p == "/cvsmap/seven" || p == "/cvsmap/fami" -> storeMap(state, p.substringAfterLast('/'), call)
            // the return addresses the app gives the store maps ("{api_base_domain}/checkout/...")
            p.trimStart('/') == "checkout/sevenReturn" || p.trimStart('/') == "checkout/famiReturn" -> page("已選擇門市", "")
            else -> null
        }
    }

    private fun notSignedIn() = fail("1001", "請先登入")

    private fun cartOwner(user: ShopState.User?, call: Call) =
        user?.let { "u:${it.id}" } ?: "d:" + (call.cookies["x_device_hash"] ?: call.cookies["device_hash"] ?: "")

    private fun settings(state: ShopState): JsonObject = state.catalogue.json.getAsJsonObject("checkout")

    private fun preprocess(call: Call, state: ShopState, cs: CheckoutState, user: ShopState.User?): MockResponse {
        val owner = cartOwner(user, call)
        if (onSale(state, state.cartOf(owner)).isEmpty()) return fail("3003", "購物車內沒有可結帳的商品")
        val hash = ShopState.hash("checkout:$owner:${System.nanoTime()}:${random.nextLong()}").take(32)
        val site = call.field("site").ifEmpty { "pcone" }
        cs.checkouts[hash] = CheckoutState.Checkout(hash, owner, user?.id, site, call.field("ref"))
        return ok(mapOf("hash_key" to hash, "ref" to call.field("ref")))
    }

    /** A checkout belongs to the signed-in user who opened it; one already paid is over. */
    private fun withCheckout(cs: CheckoutState, hash: String, user: ShopState.User?, block: (CheckoutState.Checkout) -> MockResponse): MockResponse {
        if (user == null) return notSignedIn()
        val checkout = cs.checkouts[hash]
        if (checkout == null || checkout.owner != "u:${user.id}") return fail("4001", "結帳資訊已失效，請回購物車重新結帳")
        if (checkout.orderNo != null) return fail("4005", "此筆訂單已成立")
        return block(checkout)
    }

    private class Line(val commodity: Catalogue.Commodity, val pack: Catalogue.Package, val cartLine: ShopState.CartLine) {
        val amount get() = pack.price * cartLine.quantity
    }

    private fun onSale(state: ShopState, cart: List<ShopState.CartLine>): List<Line> = cart.mapNotNull { line ->
        val c = state.catalogue.commodity(line.displayId) ?: return@mapNotNull null
        val pack = c.packages.firstOrNull { it.id == line.packageId && it.quantity >= line.quantity } ?: return@mapNotNull null
        Line(c, pack, line)
    }

    /** The amounts of a checkout: goods, the best usable coupon, and the total before shipping. */
    private class Amounts(val subtotal: Int, val coupon: ShopState.UserCoupon?) {
        val discount get() = coupon?.coupon?.discount?.toIntOrNull() ?: 0
        val total get() = subtotal - discount
    }

    private fun amounts(state: ShopState, lines: List<Line>, userId: Int): Amounts {
        val subtotal = lines.sumOf { it.amount }
        val coupon = state.usableCoupons(userId)
            .filter { (it.coupon.min_amount.toIntOrNull() ?: 0) <= subtotal }
            .maxByOrNull { it.coupon.discount.toIntOrNull() ?: 0 }
        return Amounts(subtotal, coupon)
    }

    /**
     * The delivery fee, none over the free-shipping line. buy123's app adds no shipment's fee to the total it shows (the
     * price detail's final amount): there one fee, the lowest, goes for every shipment and is in the price detail.
     * A null shipment asks what the price detail holds.
     */
    private fun shipFee(state: ShopState, site: String, shipment: JsonObject?, total: Int): Int = when {
        total >= settings(state).get("free_shipping_from").asInt -> 0
        site == "buy123" -> settings(state).getAsJsonArray("shipments").minOf { it.asJsonObject.get("ship_fee").asInt }
        else -> shipment?.get("ship_fee")?.asInt ?: 0
    }

    private fun info(state: ShopState, checkout: CheckoutState.Checkout, user: ShopState.User): MockResponse {
        val lines = onSale(state, state.cartOf(checkout.owner))
        if (lines.isEmpty()) return fail("3003", "購物車內沒有可結帳的商品")
        val a = amounts(state, lines, user.id)
        val freeFrom = settings(state).get("free_shipping_from").asInt
        val delivery = shipFee(state, checkout.sourceSite, null, a.total)
        val groups = mutableListOf<Map<String, String>>()
        a.coupon?.let { groups += mapOf("type" to "discount", "title" to it.coupon.title, "amount" to "-$${a.discount}") }
        if (delivery > 0) groups += mapOf("type" to "normal", "title" to "運費", "amount" to "$$delivery")
        val points = a.total / 100
        val data = mapOf(
            "source_site" to checkout.sourceSite,
            "items" to lines.map {
                mapOf(
                    "sku_id" to it.pack.id, "dejavu_contract_id" to it.commodity.contract_id,
                    "name" to "${it.commodity.name} ${it.pack.name}", "category_name" to it.commodity.category,
                    "product_line" to it.commodity.business, "price_num" to it.pack.price,
                    "discount_price_num" to it.pack.price, "quantity" to it.cartLine.quantity
                )
            },
            "price_detail" to mapOf(
                "total" to "$${a.subtotal}", "final" to "$${a.total + delivery}", "final_amount" to a.total + delivery, "detail_groups" to groups
            ),
            "price_info" to mapOf("installments" to emptyList<Any>()),
            "shipments" to settings(state).getAsJsonArray("shipments").map { it.asJsonObject }.map { s ->
                val fee = shipFee(state, checkout.sourceSite, s, a.total)
                mapOf(
                    "type" to s.get("type").asString, "title" to s.get("title").asString, "available" to true,
                    "ship_fee" to fee, "original_ship_fee" to s.get("ship_fee").asInt,
                    "free_shipping_notice" to if (fee == 0) "" else "滿 $$freeFrom 免運"
                )
            },
            "shipment_wording" to "",
            "payment_methods" to settings(state).getAsJsonArray("payment_methods").map { it.asJsonObject }.map { m ->
                mapOf(
                    "method" to m.get("method").asString, "title" to m.get("title").asString,
                    "extra_fee" to m.get("extra_fee").asInt, "available" to true,
                    "shipment_types" to m.getAsJsonArray("shipment_types").map { it.asString }
                )
            },
            "payment_method_wording" to "",
            "receipt_types" to settings(state).getAsJsonArray("receipt_types"),
            "activities" to if (points > 0) listOf(mapOf("type" to "point", "title" to "購物回饋", "desc" to "+$points 點")) else emptyList(),
            "show_auto_checkin" to false,
            "oversea" to false
        )
        return ok(data)
    }

    private fun userInfo(state: ShopState, cs: CheckoutState, user: ShopState.User): Map<String, Any?> {
        val last = cs.lastOrders[user.id]
        val saved = cs.addresses[user.id].orEmpty()
        return mapOf(
            "email" to user.email,
            "default_address" to (last?.buyer ?: saved.firstOrNull()?.let { a ->
                mapOf(
                    "buyer_name" to a.name, "buyer_phone" to a.phone, "buyer_address" to a.address, "buyer_address_id" to a.id,
                    "buyer_area_city_id" to a.cityId, "buyer_area_code_id" to a.areaId,
                    "receiver_name" to a.name, "receiver_phone" to a.phone, "receiver_address" to a.address,
                    "receiver_address_id" to a.id, "receiver_area_city_id" to a.cityId, "receiver_area_code_id" to a.areaId
                )
            }),
            "seven_stores" to listOfNotNull(last?.sevenStore),
            "fami_stores" to listOfNotNull(last?.famiStore),
            "has_phone_verify" to false,
            "is_first_verified_credit_card" to false,
            "verified_creditcard" to emptyList<Any>()
        )
    }

    private fun immutableData(state: ShopState): Map<String, Any?> = mapOf(
        "area_list" to settings(state).getAsJsonArray("areas"),
        "love_code_list" to settings(state).getAsJsonArray("love_codes"),
        "offshore_islands_list" to settings(state).getAsJsonArray("offshore_islands")
    )

    private fun addressList(cs: CheckoutState, user: ShopState.User) = mapOf(
        "addresses" to cs.addresses[user.id].orEmpty().reversed().map { a ->
            mapOf("id" to a.id, "name" to a.name, "phone" to a.phone, "area_city_id" to a.cityId,
                "area_code_id" to a.areaId, "address" to a.address)
        }
    )

    private fun areaKnown(state: ShopState, cityId: String, areaId: String) = settings(state).getAsJsonArray("areas")
        .map { it.asJsonObject }.firstOrNull { it.get("id").asString == cityId }
        ?.getAsJsonArray("districts")?.any { it.asJsonObject.get("id").asString == areaId } == true

    /** Adds an address, or edits the user's own one when an id is given. */
    private fun saveAddress(state: ShopState, cs: CheckoutState, user: ShopState.User, call: Call): MockResponse {
        val name = call.field("name").trim()
        val phone = call.field("phone").trim()
        val address = call.field("address").trim()
        val cityId = call.field("area_city_id")
        val areaId = call.field("area_code_id")
        when {
            name.isEmpty() -> return fail("4101", "請填寫姓名")
            !phone.matches(Regex("^09\\d{8}$")) -> return fail("4102", "手機號碼格式錯誤")
            address.isEmpty() -> return fail("4103", "請填寫地址")
            !areaKnown(state, cityId, areaId) -> return fail("4104", "請選擇區域")
        }
        val list = cs.addresses.getOrPut(user.id) { mutableListOf() }
        val id = call.field("id")
        val existing = list.firstOrNull { it.id == id }
        if (id.isNotEmpty() && existing == null) return fail("4105", "找不到此地址")
        if (existing != null) {
            existing.name = name; existing.phone = phone; existing.cityId = cityId; existing.areaId = areaId; existing.address = address
        } else {
            list += CheckoutState.Address((cs.nextAddressId++).toString(), name, phone, cityId, areaId, address)
        }
        return ok(addressList(cs, user))
    }

    private fun deleteAddress(cs: CheckoutState, user: ShopState.User, id: String): MockResponse {
        val list = cs.addresses[user.id]
        if (list == null || list.none { it.id == id }) return fail("4105", "找不到此地址")
        list.removeAll { it.id == id }
        return ok(addressList(cs, user))
    }

    /** The order's one-time code goes to the buyer's phone (a text message, so it is only kept here). */
    private fun sendOtp(checkout: CheckoutState.Checkout, call: Call): MockResponse {
        val phone = call.field("buyer_phone")
        if (call.field("buyer_name").isBlank()) return fail("4201", "請填寫訂購人姓名")
        if (!phone.matches(Regex("^09\\d{8}$"))) return fail("4202", "手機號碼格式錯誤")
        checkout.otpCode = "%06d".format(random.nextInt(1_000_000))
        checkout.otpVerified = false
        return ok(mapOf("title" to "手機驗證", "msg" to phone.take(4) + "***" + phone.takeLast(3)))
    }

    private fun verifyOtp(checkout: CheckoutState.Checkout, call: Call): MockResponse {
        if (checkout.otpCode == null || call.field("otp_code") != checkout.otpCode) return fail("4203", "驗證碼錯誤")
        checkout.otpVerified = true
        return ok(mapOf("status" to "success"))
    }

    /** Answers of the phone-number check are plain maps (no errCode envelope). */
    private fun sendPhoneCode(cs: CheckoutState, call: Call): MockResponse {
        val phone = call.field("verify_phone")
        if (!phone.matches(Regex("^09\\d{8}$"))) return json(mapOf("status" to "error", "msg" to "手機號碼格式錯誤"))
        cs.phoneCodes[phone] = "%06d".format(random.nextInt(1_000_000))
        return json(mapOf("status" to "success", "res" to mapOf("msg" to "驗證碼已傳送")))
    }

    private fun checkPhoneCode(cs: CheckoutState, call: Call): MockResponse {
        val phone = call.field("verify_phone")
        val code = cs.phoneCodes[phone]
        if (code == null || code != call.field("verify")) return json(mapOf("status" to "error", "msg" to "驗證碼錯誤"))
        cs.phoneCodes.remove(phone)
        return json(mapOf("status" to "success"))
    }

    private fun placeOrder(state: ShopState, cs: CheckoutState, checkout: CheckoutState.Checkout, user: ShopState.User, call: Call): MockResponse {
        if (!checkout.otpVerified) return fail("4204", "請先完成手機驗證")
        val lines = onSale(state, state.cartOf(checkout.owner))
        if (lines.isEmpty()) return fail("3003", "購物車內沒有可結帳的商品")
        val shipType = call.field("ship_type")
        val payment = call.field("payment_method")
        val shipment = settings(state).getAsJsonArray("shipments").map { it.asJsonObject }
            .firstOrNull { it.get("type").asString == shipType } ?: return fail("4301", "請選擇配送方式")
        val method = settings(state).getAsJsonArray("payment_methods").map { it.asJsonObject }
            .firstOrNull { it.get("method").asString == payment } ?: return fail("4302", "請選擇付款方式")
        if (method.getAsJsonArray("shipment_types").none { it.asString == shipType }) return fail("4303", "此付款方式不適用所選配送方式")
        val buyer = call.body.getAsJsonObject("user_info") ?: JsonObject()
        fun f(name: String) = buyer.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (f("buyer_name").isBlank() || !f("buyer_phone").matches(Regex("^09\\d{8}$"))) return fail("4304", "請確認訂購人資料")
        if (f("receiver_name").isBlank() || f("receiver_phone").isBlank()) return fail("4305", "請確認收件人資料")
        val store = if (shipType == "home") null else call.field("cvsspot")
            .takeIf { it.isNotBlank() }?.let { CheckoutState.Store(it, call.field("cvsspot_name"), call.field("cvsspot_addr")) }
        if (shipType == "home" && f("receiver_address").isBlank()) return fail("4306", "請填寫收件人地址")
        if (shipType != "home" && store == null) return fail("4307", "請選擇取貨門市")
        val receipt = call.body.getAsJsonObject("receipt")
        if (receipt?.get("receipt_type")?.asString.isNullOrBlank()) return fail("4308", "請選擇發票開立方式")

        val a = amounts(state, lines, user.id)
        val amount = a.total + shipFee(state, checkout.sourceSite, shipment, a.total) + method.get("extra_fee").asInt
        val no = "X%s%04d".format(ShopState.stamp(System.currentTimeMillis()).filter { it.isDigit() }.take(8), cs.nextOrder++)
        val paid = lines.map { ShopState.CartLine(it.cartLine.displayId, it.cartLine.packageId, it.cartLine.quantity) }
        state.orders += ShopState.Order(no, user.id, paid, amount, payment, shipType, ShopState.stamp(System.currentTimeMillis()),
            if (payment.startsWith("cvs_cod")) "pending_shipment" else "unpaid", buyer, receipt, store)
        a.coupon?.used = true
        state.cartOf(checkout.owner).removeAll { line -> lines.any { it.cartLine === line } }
        checkout.orderNo = no
        cs.lastOrders[user.id] = CheckoutState.LastOrder(
            buyer = JsonObject().apply {
                listOf("buyer_name", "buyer_phone", "buyer_address", "receiver_name", "receiver_phone", "receiver_address")
                    .forEach { addProperty(it, f(it)) }
                listOf("buyer_area_city_id", "buyer_area_code_id", "receiver_area_city_id", "receiver_area_code_id")
                    .forEach { addProperty(it, f(it)) }
            },
            sevenStore = if (shipType == "seven") store else cs.lastOrders[user.id]?.sevenStore,
            famiStore = if (shipType == "fami") store else cs.lastOrders[user.id]?.famiStore
        )
        return ok(mapOf("order_no" to no, "total_price" to amount, "vendor_order_ids" to listOf(no)))
    }

    private fun page(title: String, body: String, status: Int = 200): MockResponse = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "text/html; charset=utf-8").setHeader("Cache-Control", "no-cache")
        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body><h1>$title</h1>$body</body></html>")

    /**
     * GET /cvsmap/{seven|fami}: a convenience store chain's store map (the chains' map services can't be had here): the
     * catalogue's stores, each a link to the return address the app gave, with the store as the chain's map sends it
     * (7-11: url, storeid/storename/storeaddress/tempvar; FamilyMart: cvslink, cvsspot/name/addr/cvstemp).
     */
    private fun storeMap(state: ShopState, chain: String, call: Call): MockResponse {
        val seven = chain == "seven"
        val back = call.query[if (seven) "url" else "cvslink"].orEmpty()
        if (back.isEmpty()) return page("選擇門市", "<p>缺少回傳網址</p>", 400)
        fun enc(v: String) = java.net.URLEncoder.encode(v, "UTF-8").replace("+", "%20")
        val links = state.catalogue.json.getAsJsonObject("cvs_stores").getAsJsonArray(chain).map { it.asJsonObject }.joinToString("") { s ->
            val (id, name, address) = listOf("id", "name", "address").map { s.get(it).asString }
            val store = if (seven) "storeid=$id&storename=${enc(name)}&storeaddress=${enc(address)}&tempvar=${enc(call.query["tempvar"].orEmpty())}"
            else "cvsspot=$id&name=${enc(name)}&addr=${enc(address)}&cvstemp=${enc(call.query["cvstemp"].orEmpty())}"
            "<a href=\"$back${if ('?' in back) "&" else "?"}$store\" style=\"display:block;padding:12px;border-bottom:1px solid #ddd;" +
                "color:#333;text-decoration:none\"><b>$name</b><br>$address</a>"
        }
        return page(if (seven) "7-11 門市地圖" else "全家門市地圖", links)
    }

    /** Where the app goes to pay: unpaid orders open the payment page in the web view; others (cash on delivery) the success page. */
    private fun pay(state: ShopState, user: ShopState.User, call: Call): MockResponse {
        val order = state.orders.firstOrNull { it.no == call.field("xOrderNo") && it.userId == user.id }
            ?: return fail("4401", "找不到訂單")
        val url = if (order.status == "unpaid") "${ShopStub.baseUrl}/payment/page/${order.no}"
        else "${ShopStub.baseUrl}/order/success/${order.no}"
        return ok(mapOf("urlMethod" to "webview", "url" to url, "orderNo" to order.no))
    }
}
