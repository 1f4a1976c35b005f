/*
 * Gson-mapped pair of a tab's title and its type string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersBaseInfo_Tab(
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
