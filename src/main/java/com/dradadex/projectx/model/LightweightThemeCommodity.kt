/*
 * Gson holder pairing a commodity name with its CommodityLink.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LightweightThemeCommodity(
    @SerializedName("name") val name: String? = null,
    @SerializedName("link") val link: CommodityLink? = null
)
