// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse

/** The endpoints of the coupon tab and the coupon overlay list; null for a path they do not serve. */
object CouponRoutes {
    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            else -> null
        }
    }
}
