/*
 * Gson model of one coupon offer: text fields, a nullable remaining count, a nested Cta and two
 * button text strings. coupon_cta and coupon_cta_text keep their snake_case names as property
 * names.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponForEachItem(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("style") val style: String? = null,
    @SerializedName("remain_coupon_count") val remainCouponCount: Int? = null,
    @SerializedName("coupon_cta") val coupon_cta: Cta? = null,
    @SerializedName("coupon_cta_text") val coupon_cta_text: String? = null,
    @SerializedName("package_cta_text") val packageCtaText: String? = null
)
