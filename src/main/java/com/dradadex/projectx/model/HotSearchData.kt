/*
 * Gson holder pairing a hot search keyword with its link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotSearchData(
    @SerializedName("keyword") val keyword: String? = null,
    @SerializedName("link") val link: String? = null
)
