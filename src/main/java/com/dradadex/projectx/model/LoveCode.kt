/*
 * Gson holder of a love code entry with its code, name and content strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class LoveCode(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("content") val content: String? = null
)
