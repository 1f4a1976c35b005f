/*
 * Gson model of a text string plus link, app_link, api_param and action strings, all nullable and
 * null when the key is missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Cta(
    @SerializedName("text") val text: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("api_param") val apiParam: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("app_link") val appLink: String? = null
)
