/*
 * Gson model of a banner: its mobile image and in-app link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("mobile_image") val mobile_image: String? = null,
    @SerializedName("app_link") val appLink: String? = null
)
