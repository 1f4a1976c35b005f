/*
 * Gson holder for a list of HotCategoryCommodity entries together with its
 * XProjSearchResultDataPaging paging block.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotCategoryCommodities(
    @SerializedName("commodities") val commodities: List<HotCategoryCommodity>? = null,
    @SerializedName("paging") val paging: XProjSearchResultDataPaging? = null
)
