/*
 * Gson model of an app and a web link string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityLink(
    @SerializedName("app") val app: String? = null,
    @SerializedName("web") val web: String? = null
)
