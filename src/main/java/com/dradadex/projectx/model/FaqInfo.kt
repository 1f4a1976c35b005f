/*
 * Gson model of a title and a link string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FaqInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("link") val link: String? = null
)
