/*
 * Groups Option entries under a group id; both the id and the list may be null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OptionGroup(
    @SerializedName("id")
    val id: String?,

    @SerializedName("options")
    val options: List<Option>?,
)
