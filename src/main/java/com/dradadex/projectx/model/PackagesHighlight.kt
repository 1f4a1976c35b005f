/*
 * Gson maps JSON keys onto these nullable fields; background reads the background_mobile key.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PackagesHighlight(
    @SerializedName("background_mobile")
    val background: String?,
    @SerializedName("cta")
    val cta: Cta?,
    @SerializedName("heading_text")
    val headingText: String?
)
