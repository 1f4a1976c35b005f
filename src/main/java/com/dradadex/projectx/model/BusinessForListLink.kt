/*
 * Gson model holding one "url" string that stays null when the key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class BusinessForListLink(
    @SerializedName("url") val url: String? = null
)
