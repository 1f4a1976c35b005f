/*
 * Gson model of a status, background and icon strings, heading and count-down text, a count-down
 * timestamp kept as a string, and a Cta.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Graybar(
    @SerializedName("status") val status: String? = null,
    @SerializedName("cta_background_mobile") val ctaBackgroundMobile: String? = null,
    @SerializedName("heading_icon_mobile") val headingIconMobile: String? = null,
    @SerializedName("heading_text") val headingText: String? = null,
    @SerializedName("count_down_text") val countDownText: String? = null,
    @SerializedName("count_down_ts") val countDownTs: String? = null,
    @SerializedName("cta") val cta: Cta? = null
)
