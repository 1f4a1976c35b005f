/*
 * Gson holder carrying valid_items_count, which is null rather than zero when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartItemsCountInfo(
    @SerializedName("valid_items_count") val validItemsCount: Int? = null
)
