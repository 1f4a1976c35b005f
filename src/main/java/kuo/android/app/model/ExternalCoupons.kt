package kuo.android.app.model

import org.json.JSONArray

/** The partner gift coupons of the last coupon-api answer (its "external" list; see GeneralCoupons). */
object ExternalCoupons {
    private val coupons = ArrayList<ExternalCoupon>()

    @JvmStatic fun getCoupons(): List<ExternalCoupon> = coupons

    fun fill(array: JSONArray?) {
        coupons.clear()
        for (i in 0 until (array?.length() ?: 0)) coupons.add(ExternalCoupon.fromJson(array!!.optJSONObject(i)))
    }
}
