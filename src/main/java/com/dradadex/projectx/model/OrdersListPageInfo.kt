/*
 * Gson holder for the next value of the orders list paging.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersListPageInfo(
    @SerializedName("next") val next: String? = null
)
