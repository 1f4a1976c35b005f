/*
 * Pairs a shipment progress value with its wording; Gson leaves either null when its key is
 * absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfoShipmentProgress(
    @SerializedName("value")
    val value: Int?,
    @SerializedName("wording")
    val wording: String?
)
