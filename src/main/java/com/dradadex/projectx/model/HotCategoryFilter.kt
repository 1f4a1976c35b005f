/*
 * Gson holder for a filter whose options are themselves HotCategoryFilter objects, so filters
 * nest. Every field is a var, so index and selection can be changed after parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotCategoryFilter(
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("index") var index: Int? = null,
    @SerializedName("is_selected") var isSelected: Boolean? = null,
    @SerializedName("options") var options: List<HotCategoryFilter>? = null
)
