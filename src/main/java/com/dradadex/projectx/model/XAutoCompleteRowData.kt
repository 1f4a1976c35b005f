/*
 * Gson holder for one autocomplete row: its text, a grey_text part and a link.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XAutoCompleteRowData(
    @SerializedName("text") val text: String? = null,
    @SerializedName("grey_text") val greyText: String? = null,
    @SerializedName("link") val link: String? = null
)
