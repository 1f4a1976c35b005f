/*
 * Gson model of a tab's title, type and display id together with a nullable list of
 * FlashSaleGroup.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleGroupsModel(
    @SerializedName("flash_sale_groups") val flashSaleGroups: List<FlashSaleGroup>? = null,
    @SerializedName("tab_title") val tabTitle: String? = null,
    @SerializedName("tab_type") val tabType: String? = null,
    @SerializedName("tab_display_id") val tabDisplayId: String? = null
)
