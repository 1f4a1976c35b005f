package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartRecommendCouponItem(
    @SerializedName("coupon") val coupon: List<ShopCartInfo_Coupon_Group>? = null,
    @SerializedName("items") val items: List<HomeRecommendAllItem>? = null
)
