/*
 * Gson wrapper for personalized XProjSearchResultDataCommodity entries under commodities.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PersonalizedItems(
    @SerializedName("commodities") val commodities: List<XProjSearchResultDataCommodity>? = null
)
