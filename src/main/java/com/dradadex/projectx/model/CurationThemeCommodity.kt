/*
 * Gson model of a name and its CommodityLink, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CurationThemeCommodity(
    @SerializedName("name") val name: String? = null,
    @SerializedName("link") val link: CommodityLink? = null
)
