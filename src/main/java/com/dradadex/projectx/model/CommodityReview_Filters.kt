/*
 * Wraps the list of filter options that Gson reads from the filters object.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityReview_Filters (
    @SerializedName("options") val options: List<CommodityReview_Option>?
)
