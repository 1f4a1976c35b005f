/*
 * Request body naming only site and source_site, both non-null, so Kotlin callers must always
 * supply them.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartClearInvalidItemsRequestParameter (
    @SerializedName("site")
    val site: String,
    @SerializedName("source_site")
    val source_site: String
)
