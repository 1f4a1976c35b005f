/*
 * Pairs an option id, read from the JSON "id" key, with a nullable quantity.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("id")
    val optionId: String?,

    @SerializedName("quantity")
    val quantity: Int?,
)
