/*
 * Gson model pairing a "title" string with a "content" string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class BusinessInformation(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null
)
