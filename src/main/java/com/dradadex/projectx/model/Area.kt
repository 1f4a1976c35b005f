/*
 * Gson model of an area that nests: districts holds further Area objects, so the tree can be any
 * depth.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("id") val id: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("districts") val districts: List<Area>? = null,
    @SerializedName("area") val area: String? = null
)
