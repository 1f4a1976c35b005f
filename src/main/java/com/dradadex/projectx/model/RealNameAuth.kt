/*
 * Gson holder of a real-name authentication service_link and its description.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class RealNameAuth(
    @SerializedName("service_link") val serviceLink: String? = null,
    @SerializedName("description") val description: String? = null
)
