package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Login-coupon gray bars of the page, keyed by the gray bar status.
 */
data class PageLoginCoupon(
    @SerializedName("ui") val ui: Map<String,PageLoginCouponUi>? = null
)
