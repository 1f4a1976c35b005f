/*
 * Gson model bundling a Commodity and its CommodityTracking with name, display_id and product_line
 * strings; every field defaults to null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityData(
    @SerializedName("commodity") val commodity: Commodity? = null,
    @SerializedName("tracking") val tracking: CommodityTracking? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("product_line") val productLine: String? = null
)
