/*
 * Gson model of one tab: display id, titles, type, a sneakpeek flag that is null rather than false
 * when absent, and background image and color strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleTab(
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("sneakpeek") val sneakpeek: Boolean? = null,
    @SerializedName("background_image_url") val backgroundImageUrl: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null
)
