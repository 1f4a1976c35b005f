/*
 * Gson model of one selectable option. Every field is a var, so a screen can change stock counts
 * or selection in place; limited_quantity keeps its snake_case name, unlike isSelected.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CommodityOption(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("soldout") var soldout: Boolean? = null,
    @SerializedName("limited_quantity") var limited_quantity: Int? = null,
    @SerializedName("remaining") var remaining: Int? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null
)
