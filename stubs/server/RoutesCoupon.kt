// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/** The endpoints of the coupon tab and the coupon overlay list; null for a path they do not serve. */
object CouponRoutes {
    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            p == "/coupon_service/event/login" && call.method == "POST" -> eventLogin(call, state, user)
            else -> null
        }
    }

    /**
     * A sign-in event's coupons (the catalogue's coupon_events of that event) go to the signed-in member,
     * once each; the body names the member (user_id) and the event.
     */
    private fun eventLogin(call: Call, state: ShopState, user: ShopState.User?): MockResponse {
        if (user == null || call.field("user_id") != user.id.toString()) return json(mapOf("status" to "error", "msg" to "請先登入"), 401)
        val event = call.field("event")
        val coupons = state.catalogue.json.getAsJsonArray("coupon_events")
            .map { Catalogue.gson.fromJson(it, Catalogue.Coupon::class.java) }.filter { it.`for` == event }
        if (coupons.isEmpty()) return json(mapOf("status" to "error", "msg" to "活動不存在"), 404)
        val held = state.coupons[user.id].orEmpty().map { it.coupon.id }
        val given = coupons.filter { it.id !in held }.onEach { state.giveCoupon(user.id, it) }
        return json(mapOf("status" to "success", "data" to mapOf("coupons" to given.map { it.title })))
    }
}
