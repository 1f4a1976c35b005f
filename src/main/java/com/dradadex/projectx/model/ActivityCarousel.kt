/*
 * Gson model of one carousel entry: title, image, link, and a delay that arrives as a string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ActivityCarousel(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("delay") val delay: String? = null
)
