/*
 * Gson holder pairing a chosen option id with its quantity.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SelectedOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("quantity") val quantity: Int? = null
)
