/*
 * Gson holder for a title and its list of ShipmentDescriptionData guarantees, each nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Guarantee(
    @SerializedName("title") val title: String? = null,
    @SerializedName("guarantees") val guarantees: List<ShipmentDescriptionData>? = null
)
