/*
 * Gson model of an action's payload: cart item ID, coupon code and points, each an optional
 * string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Action_Payload(
    @SerializedName("cart_item_id") var cart_item_id: String? = null,
    @SerializedName("coupon_code") var coupon_code: String? = null,
    @SerializedName("points") var points: String? = null
)
