/*
 * Gson model of discount values: cart, point and product as text, plus total, cart and point
 * amounts as nullable Ints from the *_num keys.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Discount(
    @SerializedName("cart") val cart: String? = null,
    @SerializedName("point") val point: String? = null,
    @SerializedName("product") val product: String? = null,
    @SerializedName("total_num") val totalNum: Int? = null,
    @SerializedName("cart_num") val cartNum: Int? = null,
    @SerializedName("point_num") val pointNum: Int? = null
)
