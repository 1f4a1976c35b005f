package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CheckoutItem(
    @SerializedName("sku_id") val skuId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("quantity") val quantity: Int? = null
)
