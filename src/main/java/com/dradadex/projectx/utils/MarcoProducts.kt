/*
 * One product line item; Gson maps each property to its JSON key.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

/**
 * Only id has a default, so other fields must be passed explicitly.
 */
data class MarcoProducts(

    @SerializedName("id")
    var id: String = "",

    @SerializedName("name")
    var name: String,

    @SerializedName("seller")
    var seller: String,

    @SerializedName("quantity")
    var quantity: Int,

    @SerializedName("value")
    var value: Float,

    @SerializedName("currency")
    var currency: String
) {

}
