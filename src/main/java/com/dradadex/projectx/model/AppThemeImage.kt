/*
 * Gson model wrapping a single optional image URL.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AppThemeImage(
    @SerializedName("url") val url: String? = null
)
