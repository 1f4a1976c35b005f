/*
 * Banner image, target link and pixel size read from JSON by Gson; any field may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CategoryBanner(
    @SerializedName("link")
    val link: String?,
    @SerializedName("width")
    val width: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("image")
    val image: String?)
