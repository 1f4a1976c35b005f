/*
 * Carries a display block read by Gson: a show flag, left and right titles, a subtitle, an image,
 * an action and a link, all nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityPoint(
       @SerializedName("show") val show: Boolean?,
       @SerializedName("title_left") val title_left: String?,
       @SerializedName("image") val image: String?,
       @SerializedName("subtitle") val subtitle: String?,
       @SerializedName("title_right") val title_right: String?,
       @SerializedName("action") val action: String?,
       @SerializedName("link") val link: String?
)
