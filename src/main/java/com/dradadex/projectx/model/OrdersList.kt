/*
 * Gson holder for one page of OrdersList_Order entries and the page_info that holds the next
 * marker.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersList(
    @SerializedName("orders") val orders: List<OrdersList_Order>? = null,
    @SerializedName("page_info") val pageInfo: OrdersListPageInfo? = null
)
