/*
 * Holds one frozen-goods store entry from JSON, with Gson mapping the snake_case keys onto
 * camelCase properties.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Start and end dates stay raw strings, so any date parsing happens wherever they are read.
 */
data class CheckoutFamiFrozen(
    @SerializedName("eshop_id")
    val eshopId: String?,
    @SerializedName("eshop_type")
    val eshopType: String?,
    @SerializedName("frozen_parent_id")
    val frozenParentId: String?,
    @SerializedName("length")
    val length: Int?,
    @SerializedName("store_end_date")
    val storeEndDate: String?,
    @SerializedName("store_start_date")
    val storeStartDate: String?,
    @SerializedName("id")
    val id: String?
)
