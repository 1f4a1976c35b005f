/*
 * Gson model of a title, a source_site string and an Int count that is null, not zero, when
 * missing.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CartTab(
    @SerializedName("title") val title: String? = null,
    @SerializedName("source_site") val sourceSite: String? = null,
    @SerializedName("count") val count: Int? = null
)
