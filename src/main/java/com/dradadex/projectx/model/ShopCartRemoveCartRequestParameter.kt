/*
 * Gson holder listing the cart_item_ids to remove, together with the site and ref.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartRemoveCartRequestParameter(
    @SerializedName("cart_item_ids") val cartItemIds: List<String>? = null,
    @SerializedName("site") val site: String? = null,
    @SerializedName("ref") val ref: String? = null
)
