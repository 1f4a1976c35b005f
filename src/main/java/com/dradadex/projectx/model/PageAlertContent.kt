/*
 * Gson holder of an alert's title, message, link and action_value; the last keeps its snake_case
 * name in Kotlin too.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PageAlertContent(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("action_value") val action_value: String? = null
)
