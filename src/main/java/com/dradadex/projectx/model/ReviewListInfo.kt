/*
 * Gson wrapper for the ReviewListInfo_Commodity list under commodities.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReviewListInfo(
    @SerializedName("commodities") val commodities: List<ReviewListInfo_Commodity>? = null
)
