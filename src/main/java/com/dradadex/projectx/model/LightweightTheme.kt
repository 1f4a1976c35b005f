/*
 * Gson holder for one theme's LightweightThemeCommodity list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LightweightTheme(
    @SerializedName("commodities") val commodities: List<LightweightThemeCommodity>? = null
)
