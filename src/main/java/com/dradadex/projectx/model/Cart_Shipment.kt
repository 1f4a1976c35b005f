/*
 * Gson model of a type string and a notice string, both nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Cart_Shipment(
    @SerializedName("type") val type: String? = null,
    @SerializedName("notice") val notice: String? = null
)
