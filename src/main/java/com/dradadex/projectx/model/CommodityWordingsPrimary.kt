/*
 * Gson model of a label with a display price and suffix; the property keeps the JSON spelling
 * lable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityWordingsPrimary(
    @SerializedName("lable") val lable: String? = null,
    @SerializedName("display_price") val displayPrice: String? = null,
    @SerializedName("display_price_suffix") val displayPriceSuffix: String? = null
)
