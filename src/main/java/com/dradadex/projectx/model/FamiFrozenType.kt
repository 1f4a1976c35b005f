/*
 * Gson model of six nullable strings, eshop_type through ship_date; order_date and ship_date stay
 * raw text and are not parsed into dates here.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FamiFrozenType(
    @SerializedName("eshop_type") val eshopType: String? = null,
    @SerializedName("measurement") val measurement: String? = null,
    @SerializedName("chan_item") val chanItem: String? = null,
    @SerializedName("reserved_no") val reservedNo: String? = null,
    @SerializedName("order_date") val orderDate: String? = null,
    @SerializedName("ship_date") val shipDate: String? = null
)
