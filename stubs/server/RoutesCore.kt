// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.ok

/** The endpoints of the core pages (the payment page, the success page and its tracking); null for a path they do not serve. */
object CoreRoutes {
    /** Orders whose success tracking was already fetched (the trackers count a purchase once). */
    class CoreState {
        val trackedOrders = mutableSetOf<String>()
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        val segments = p.trim('/').split('/')
        return when {
            call.method == "GET" && segments.size == 3 && segments[0] == "orders" && segments[1] == "tracking" ->
                orderTracking(state, user, segments[2])
            call.method == "GET" && segments.size == 3 && segments[0] == "payment" && segments[1] == "page" ->
                paymentPage(state, segments[2])
            call.method == "GET" && segments.size == 4 && segments[0] == "payment" && segments[1] == "page" && segments[3] == "pay" ->
                markPaid(state, segments[2])
            call.method == "GET" && segments.size == 3 && segments[0] == "order" && segments[1] == "success" ->
                successPage(state, segments[2])
            else -> null
        }
    }

    /** A plain HTML page, as the payment web view shows it. */
    private fun html(title: String, body: String, status: Int = 200): MockResponse = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "text/html; charset=utf-8").setHeader("Cache-Control", "no-cache")
        .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body><h1>$title</h1>$body</body></html>")

    /** The order by its number, as a card gateway knows it (the web view may carry none of the shop's cookies). */
    private fun order(state: ShopState, orderNo: String) = state.orders.firstOrNull { it.no == orderNo }

    private fun noOrderPage() = html("查無此訂單", "", 404)

    /** GET /payment/page/{no}: the payment page (the card gateway can't be had here): the order, its amount and one button. */
    private fun paymentPage(state: ShopState, orderNo: String): MockResponse {
        val order = order(state, orderNo) ?: return noOrderPage()
        return html("付款", "<p>訂單編號 ${order.no}</p><p>應付金額 $${order.amount}</p>" +
            "<a id=\"pay\" href=\"/payment/page/${order.no}/pay\" style=\"display:block;padding:12px;background:#d32f2f;" +
            "color:#fff;text-align:center;text-decoration:none\">確認付款</a>")
    }

    /** GET /payment/page/{no}/pay: the button: an unpaid order is paid (waits for shipment); on to the success address. */
    private fun markPaid(state: ShopState, orderNo: String): MockResponse {
        val order = order(state, orderNo) ?: return noOrderPage()
        if (order.status == "unpaid") order.status = "pending_shipment"
        return MockResponse().setResponseCode(302).setHeader("Location", "${ShopStub.baseUrl}/order/success/${order.no}")
    }

    /** GET /order/success/{no}: the success page the payment web view watches for. */
    private fun successPage(state: ShopState, orderNo: String): MockResponse {
        val order = order(state, orderNo) ?: return noOrderPage()
        return html("訂購完成", "<p>訂單編號 ${order.no}</p>")
    }

    /** GET /orders/tracking/{x_order_no}: what the success page's trackers send for one of the member's orders. */
    private fun orderTracking(state: ShopState, user: ShopState.User?, orderNo: String): MockResponse {
        if (user == null) return Routes.notSignedIn()
        val order = state.orders.firstOrNull { it.no == orderNo && it.userId == user.id }
            ?: return fail("4004", "查無此訂單")
        val firstFetch = state.part("core") { CoreState() }.trackedOrders.add(order.no)
        val lines = order.lines.map { line ->
            val commodity = state.catalogue.commodity(line.displayId)
            val pack = commodity?.packages?.firstOrNull { it.id == line.packageId }
            Triple(line, commodity, (pack?.price ?: 0) * line.quantity)
        }
        val subtotal = lines.sumOf { it.third }
        val discount = (subtotal - order.amount).coerceAtLeast(0)
        val products = lines.map { (line, commodity, amount) ->
            mapOf(
                "sku_id" to line.displayId, "dejavu_contract_id" to commodity?.contract_id, "merchant_id" to commodity?.business,
                "product_name" to commodity?.name, "product_category" to commodity?.category,
                "product_line" to commodity?.packages?.firstOrNull { it.id == line.packageId }?.name,
                "product_quantity" to line.quantity, "product_amount" to amount,
                "product_coupon_amount" to if (subtotal > 0) discount * amount / subtotal else 0
            )
        }
        val dedup = if (firstFetch) 1 else 0
        return ok(mapOf(
            "payment_amount" to order.amount, "payment_possibility" to 1.0, "products" to products,
            "new_user" to if (state.orders.count { it.userId == user.id } == 1) 1 else 0,
            "criteo_deduplication" to dedup, "rtb_deduplication" to dedup, "source" to "app", "source_site" to "buy123"
        ))
    }
}
