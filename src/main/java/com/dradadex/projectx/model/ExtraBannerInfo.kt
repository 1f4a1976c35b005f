/*
 * Gson model of a title, content and link string, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ExtraBannerInfo(
    @SerializedName("title") val title: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("link") val link: String? = null
)
