/*
 * Gson holder pairing a merchant coupon code with its title.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class MerchantCouponData(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null
)
