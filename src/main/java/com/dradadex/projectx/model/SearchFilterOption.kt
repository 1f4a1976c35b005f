/*
 * Gson holder for one filter option: name, value, text and a count that is null when missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SearchFilterOption(
    @SerializedName("name") val name: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("count") val count: Int? = null
)
