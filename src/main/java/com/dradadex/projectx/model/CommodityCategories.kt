/*
 * Gson model of breadcrumbs as a list of paths, each path a list of CommodityBreadcrumb.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityCategories(
    @SerializedName("breadcrumbs") val breadcrumbs: List<List<CommodityBreadcrumb>>? = null
)
