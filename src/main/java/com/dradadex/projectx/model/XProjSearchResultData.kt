/*
 * Gson-mapped search response holding commodities, paging, a hint flag and the next page token;
 * any JSON key that is absent leaves its field null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XProjSearchResultData(
    @SerializedName("commodities") val commodities: List<XProjSearchResultDataCommodity>?,
    @SerializedName("paging") val paging: XProjSearchResultDataPaging?,
    @SerializedName("show_hint_text") val show_hint_text: Boolean?,
    @SerializedName("next_page_token") val nextPageToken: String?
)
