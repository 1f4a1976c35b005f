package kuo.android.app.model

import android.content.Context
import app.net.ApiClient
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONArray
import org.json.JSONObject

/**
 * The coupons of the coupon api (coupon_api/general_coupons): the member's own ("member") and the
 * public ones anyone may take ("public"); the list itself holds both. A coupon applies to an item
 * when its categories (skuids, comma separated) name the item or are empty.
 */
class GeneralCoupons private constructor() : ArrayList<Coupon2>() {
    val memberCoupons = ArrayList<Coupon2>()
    val publicCoupons = ArrayList<Coupon2>()

    fun getCoupons(): List<Coupon2> = this

    /** The applicable coupon with the deepest discount (the smallest rate), or null. */
    fun findCoupon(skuid: String): Coupon2? =
        filter { coupon -> coupon.categories.isEmpty() || coupon.categories.split(',').any { it.trim() == skuid } }.minByOrNull { it.discount }
    fun getCouponBySkuid(skuid: String) = findCoupon(skuid)
    fun getCouponBySkuId(skuid: String) = findCoupon(skuid)
    fun findCouponBySkuid(skuid: String) = findCoupon(skuid)
    fun findCouponBySku(skuid: String) = findCoupon(skuid)

    /** A coupon only this member holds. */
    fun isExclusiveCoupon(coupon: Coupon2, daily: Boolean) = coupon in memberCoupons
    fun isSpecialCoupon(coupon: Coupon2, daily: Boolean) = isExclusiveCoupon(coupon, daily)

    private fun fill(json: JSONObject) {
        clear(); memberCoupons.clear(); publicCoupons.clear()
        for ((key, list) in listOf("member" to memberCoupons, "public" to publicCoupons)) {
            val array = json.optJSONArray(key) ?: JSONArray()
            for (i in 0 until array.length()) list.add(Coupon2.fromJson(array.optJSONObject(i)))
            addAll(list)
        }
        ExternalCoupons.fill(json.optJSONArray("external"))
    }

    companion object {
        private val instance = GeneralCoupons()

        @JvmStatic fun getInstance() = instance

        /** The callback gets the list, or null when the request failed. */
        @JvmStatic fun load(context: Context, callback: CouponsCallback<GeneralCoupons?>) {
            ApiClient.getInstance(context).getApi(context, ApiClient.secondaryApiUrl, "/coupon_api/general_coupons") { response ->
                (response as JSONObject?)?.let { instance.fill(it) }
                callback.onResult(if (response == null) null else instance)
            }
        }

        @JvmStatic fun requestCoupons(context: Context, callback: CouponsCallback<GeneralCoupons?>) = load(context, callback)
    }
}
