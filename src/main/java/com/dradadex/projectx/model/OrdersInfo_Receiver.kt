/*
 * Gson wrapper for the receiver's OrdersInfo_Detail list under details.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Receiver(
    @SerializedName("details") val details: List<OrdersInfo_Detail>? = null
)
