/*
 * Gson holder for one promotion's name, icon, url and label, each a nullable string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("label") val label: String? = null
)
