/*
 * Gson model of a title, a list of CouponForEachItem and one Cta.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CouponOverlayModel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("coupons") val coupons: List<CouponForEachItem>? = null,
    @SerializedName("cta") val cta: Cta? = null
)
