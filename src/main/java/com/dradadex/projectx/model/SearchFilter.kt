/*
 * Gson holder for one search filter with its SearchFilterOption list and display strings for the
 * title, the count after it and the selected name. All fields are vars and can change after
 * parsing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SearchFilter(
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("options") var options: List<SearchFilterOption>? = null,
    @SerializedName("display_title") var displayTitle: String? = null,
    @SerializedName("display_count_after_title") var displayCountAfterTitle: String? = null,
    @SerializedName("display_selected_name") var displaySelectedName: String? = null
)
