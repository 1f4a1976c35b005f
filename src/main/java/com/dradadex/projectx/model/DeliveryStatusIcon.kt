/*
 * Gson model holding one url string, null when absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class DeliveryStatusIcon(
    @SerializedName("url") val url: String? = null
)
