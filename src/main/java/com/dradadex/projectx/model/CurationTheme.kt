/*
 * Gson model holding a nullable list of CurationThemeCommodity.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CurationTheme(
    @SerializedName("commodities") val commodities: List<CurationThemeCommodity>? = null
)
