/*
 * Gson model of a label's text and its two color strings, mapped from snake_case keys; each stays
 * null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CampaignLabel(
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null
)
