/*
 * Gson model of a campaign block: display texts with their colors, a nested CampaignLabel, a
 * background image and countdown settings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * countdown is a nullable Boolean, so a missing key gives null rather than false. countdown_ts and
 * every color field stay raw strings, with no parsing here.
 */
data class CommodityCampaign(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("label") val label: CampaignLabel? = null,
    @SerializedName("primary_text") val primaryText: String? = null,
    @SerializedName("secondary_text") val secondaryText: String? = null,
    @SerializedName("strikethrough_text") val strikethroughText: String? = null,
    @SerializedName("wording") val wording: String? = null,
    @SerializedName("wording_color") val wordingColor: String? = null,
    @SerializedName("background_image") val backgroundImage: String? = null,
    @SerializedName("countdown") val countdown: Boolean? = null,
    @SerializedName("countdown_ts") val countdownTs: String? = null,
    @SerializedName("countdown_background_color") val countdownBackgroundColor: String? = null
)
