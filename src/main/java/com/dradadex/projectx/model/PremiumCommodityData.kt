/*
 * Gson holder of FlashSaleCommodity entries for premium commodities plus a show_more Cta.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PremiumCommodityData(
    @SerializedName("commodities") val commodities: List<FlashSaleCommodity>? = null,
    @SerializedName("show_more") val showMore: Cta? = null
)
