/*
 * Gson model wrapping a ShopCartAddOrRemoveCartInfo with a ref string; ref is a var, so callers
 * can set it after parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartAddedCompleteInfo(
    @SerializedName("shop_cart_add_or_remove_cart_info") val shopCartAddOrRemoveCartInfo: ShopCartAddOrRemoveCartInfo? = null,
    @SerializedName("ref") var ref: String? = null
)
