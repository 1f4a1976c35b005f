/*
 * Wraps the JSON "new_commodities" array as a nullable list of NewCommodity entries.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class NewCommodityData(
    @SerializedName("new_commodities")
    val newCommodities: List<NewCommodity>?,
)
