/*
 * Gson holder for a floating event's image and link, with the link_type string beside them.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PageFloatingEvent(
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("link_type") val linkType: String? = null
)
