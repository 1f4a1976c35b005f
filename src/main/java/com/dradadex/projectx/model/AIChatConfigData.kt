/*
 * Gson model of the AI chat config: a chat limit and a status string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AIChatConfigData(
    @SerializedName("chat_limit") val chatLimit: Int? = null,
    @SerializedName("status") val status: String? = null
)
