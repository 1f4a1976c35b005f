/*
 * Gson wrapper for the LightweightTheme list under lightweight_themes.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LightweightThemes(
    @SerializedName("lightweight_themes") val lightweightThemes: List<LightweightTheme>? = null
)
