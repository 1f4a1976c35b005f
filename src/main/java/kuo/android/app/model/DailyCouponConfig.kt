package kuo.android.app.model

import org.json.JSONObject

/**
 * The daily lottery page's settings: the "daily_coupon" object of init_api/general (AppConfig fills it): its
 * "description", "coupon_share_background_color", "coupon_result_background" and "animation_url"; null until loaded.
 */
class DailyCouponConfig private constructor() {
    var config: JSONObject? = null

    companion object {
        private val instance = DailyCouponConfig()
        @JvmStatic fun getInstance() = instance
    }
}
