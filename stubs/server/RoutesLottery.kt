// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import okhttp3.mockwebserver.MockResponse

/** The endpoints of the daily lottery and coupon-share page; null for a path they do not serve. */
object LotteryRoutes {
    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            else -> null
        }
    }
}
