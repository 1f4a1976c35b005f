/*
 * Gson wrapper for the CouponForEachItem list under coupons.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ItemCouponList(
    @SerializedName("coupons") val coupons: List<CouponForEachItem>? = null
)
