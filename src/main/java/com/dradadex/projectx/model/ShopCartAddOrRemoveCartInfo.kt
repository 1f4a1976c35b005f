/*
 * Gson fills this from the status, valid_items_count and toast_notice keys of a cart add or remove
 * reply.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartAddOrRemoveCartInfo(
    @SerializedName("status")
    val status: String?,
    @SerializedName("valid_items_count")
    val validItemsCount: Int?,
    @SerializedName("toast_notice")
    val toast_notice: String?
)
