/*
 * Gson model of a display_name and a url string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ExternalLink(
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("url") val url: String? = null
)
