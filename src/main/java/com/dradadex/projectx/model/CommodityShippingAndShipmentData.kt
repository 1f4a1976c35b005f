/*
 * Gson model wrapping a nullable "methods" list of ShipmentDescriptionData.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityShippingAndShipmentData(
    @SerializedName("methods") val methods: List<ShipmentDescriptionData>? = null
)
