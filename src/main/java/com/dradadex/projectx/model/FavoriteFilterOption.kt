/*
 * One filter option with JSON text and value, plus a mutable isSelected flag starting false.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FavoriteFilterOption(
    @SerializedName("text") val text: String?,
    @SerializedName("value") val value: String?,

    var isSelected: Boolean = false
)
