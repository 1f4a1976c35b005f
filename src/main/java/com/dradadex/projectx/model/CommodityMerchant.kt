/*
 * Gson model of a display_id and a name, both nullable strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityMerchant(
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("name") val name: String? = null
)
