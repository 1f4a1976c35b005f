/*
 * Gson model grouping a title with a nullable list of Item entries.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Cart_Group(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<Item>? = null
)
