/*
 * Holds one favorite filter as Gson reads it from JSON through the SerializedName keys, plus
 * mutable display and selection state kept beside it.
 */
package com.dradadex.projectx.model

import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName

/**
 * The fields after type have no JSON key. index starts at -1, and selectedOptionsMap maps Int keys
 * to chosen options, which may be null.
 */
data class FavoriteFilter(
    @SerializedName("name") val name: String?,
    @SerializedName("bar_group_key") val barGroupKey: String?,
    @SerializedName("options") val options: ArrayList<FavoriteFilterOption>? = ArrayList(),
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,

    var index: Int = -1,
    var isSelected: Boolean = false,
    val selectedOptionsMap: ArrayMap<Int, FavoriteFilterOption?> = ArrayMap(),
    var displayTitle: String? = null,
    var displayCountAfterTitle: String? = null,
    var displaySelectedName: String? = null
)
