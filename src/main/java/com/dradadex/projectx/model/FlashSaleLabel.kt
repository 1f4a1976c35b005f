/*
 * Gson model of a text and a color string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleLabel(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null
)
