/*
 * Gson model holding one message string, null when the key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleRemindMsg(
    @SerializedName("message") val message: String? = null
)
