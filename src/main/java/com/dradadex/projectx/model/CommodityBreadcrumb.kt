/*
 * Gson model of one breadcrumb step made only of nullable strings; title_img keeps its JSON key as
 * the property name, while bgless_img becomes bglessImg.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityBreadcrumb(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("title_img") val title_img: String? = null,
    @SerializedName("bgless_img") val bglessImg: String? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("icon") val icon: String? = null
)
