/*
 * Gson model of a title and a nullable list of item strings.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("title") val title: String? = null,
    @SerializedName("items") val items: List<String>? = null
)
