/*
 * Gson model of an activity entry: type, title, description, detail and tag, all nullable strings
 * defaulting to null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Activity(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("detail") val detail: String? = null,
    @SerializedName("tag") val tag: String? = null
)
