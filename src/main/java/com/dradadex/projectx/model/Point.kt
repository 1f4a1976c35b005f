/*
 * Gson holder for points: available and visible flags, plus used, owned, limit and hint values
 * that are all kept as strings rather than numbers.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("available") val available: Boolean? = null,
    @SerializedName("visible") val visible: Boolean? = null,
    @SerializedName("used") val used: String? = null,
    @SerializedName("hint") val hint: String? = null,
    @SerializedName("owned") val owned: String? = null,
    @SerializedName("limit") val limit: String? = null
)
