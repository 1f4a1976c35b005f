/*
 * Gson model of a message string and a nullable list of CouponForEachItem.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class GetCouponsResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("coupons") val coupons: List<CouponForEachItem>? = null
)
