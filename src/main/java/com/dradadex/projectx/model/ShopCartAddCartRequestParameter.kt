/*
 * Request body for adding an item to the cart, with each property sent under the snake_case key
 * given by its SerializedName annotation.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Only uncheckOthers and check are var and default to null, so callers can set them after building
 * the rest.
 */
data class ShopCartAddCartRequestParameter(
    @SerializedName("item_id")
    val itemId: String?,
    @SerializedName("option_groups")
    val optionGroups: List<OptionGroup>?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("product_quantity")
    val productQuantity: Int?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("sku_id")
    val skuId: String?,
    @SerializedName("source_site")
    val source_site: String?,
    @SerializedName("uncheck_others")
    var uncheckOthers: Int? = null,
    @SerializedName("check")
    var check: Int? = null
)
