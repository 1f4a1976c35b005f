/*
 * Gson model wrapping a nullable list of FlashSaleTab.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleTabsModel(
    @SerializedName("tabs") val tabs: List<FlashSaleTab>? = null
)
