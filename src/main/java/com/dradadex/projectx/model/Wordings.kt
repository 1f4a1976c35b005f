/*
 * Gson holder pairing an XProjSearchResultDataPrimary primary wording with a unit string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Wordings(
    @SerializedName("primary") val primary: XProjSearchResultDataPrimary? = null,
    @SerializedName("unit") val unit: String? = null
)
