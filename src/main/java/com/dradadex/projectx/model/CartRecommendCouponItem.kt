package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartRecommendCouponItem(
    @SerializedName("coupon") val coupon: CartRecommendCoupon? = null,
    @SerializedName("items") val items: List<HomeRecommendAllItem>? = null
)

/** The coupon the cart recommendations are picked for: its expiry (epoch seconds) and the bar's message. */
data class CartRecommendCoupon(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("expire_ts") val expireTs: String? = null,
    @SerializedName("bottom_anchor_message") val bottomAnchorMessage: String? = null
)
