/*
 * Gson model of two link strings, app_link and web_link, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityShare(
    @SerializedName("app_link") val appLink: String? = null,
    @SerializedName("web_link") val webLink: String? = null
)
