/*
 * Holds a merchant coupon payload mapped from JSON keys; only usageRules is non-nullable, while
 * hintText and coupons may be null.
 */
package com.dradadex.projectx.model

import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName

data class MerchantCoupons(
    @SerializedName("usage_rules")
    val usageRules: ArrayMap<String, String>,
    @SerializedName("hint_text")
    val hintText: String?,
    @SerializedName("coupons")
    val coupons: ArrayList<MerchantCouponData>?,
)
