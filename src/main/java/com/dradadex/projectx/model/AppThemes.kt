/*
 * Gson model of theme settings: a list background image and colour, a navigation colour, and text
 * colours as a string-to-string map, with every colour kept as a string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AppThemes(
    @SerializedName("list_background_image") val list_background_image: AppThemeImage? = null,
    @SerializedName("list_background_color") val list_background_color: String? = null,
    @SerializedName("navigation_color") val navigation_color: String? = null,
    @SerializedName("text_colors") val text_colors: Map<String, String>? = null
)
