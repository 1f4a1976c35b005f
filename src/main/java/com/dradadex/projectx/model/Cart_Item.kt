/*
 * Gson model of three id strings (id, sku_id and dejavu_contract_id), each nullable and null when
 * missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Cart_Item(
    @SerializedName("id") val id: String? = null,
    @SerializedName("sku_id") val skuId: String? = null,
    @SerializedName("dejavu_contract_id") val dejavuContractId: String? = null
)
