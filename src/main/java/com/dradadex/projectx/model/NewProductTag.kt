/*
 * Maps a product tag's key, title and nullable list of option strings from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class NewProductTag(
    @SerializedName("key")
    val key: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("options")
    val options: List<String>?,
)
