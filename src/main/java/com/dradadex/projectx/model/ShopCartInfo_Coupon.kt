/*
 * Gson holder for the cart's coupon block: visible, invalid and applied flags, each null when
 * absent, and its coupon groups.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfo_Coupon(
    @SerializedName("visible") val visible: Boolean? = null,
    @SerializedName("invalid") val invalid: Boolean? = null,
    @SerializedName("applied") val applied: Boolean? = null,
    @SerializedName("groups") val groups: List<ShopCartInfo_Coupon_Group>? = null
)
