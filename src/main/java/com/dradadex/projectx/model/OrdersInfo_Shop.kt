/*
 * Gson holder pairing a shop name with its link string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersInfo_Shop(
    @SerializedName("name") val name: String? = null,
    @SerializedName("link") val link: String? = null
)
