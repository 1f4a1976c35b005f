/*
 * Gson model of a name and a text string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReward(
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null
)
