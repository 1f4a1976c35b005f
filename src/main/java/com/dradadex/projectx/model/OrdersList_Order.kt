/*
 * Gson holder for one order row. Order number, status, name, image, price and options are all
 * strings; it also carries notices, detail strings, delivery status icons and its
 * OrdersInfo_Commodity list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrdersList_Order(
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("options") val options: String? = null,
    @SerializedName("package") val packageX: String? = null,
    @SerializedName("app_link") val appLink: String? = null,
    @SerializedName("notices") val notices: List<String>? = null,
    @SerializedName("delivery_status_icon") val deliveryStatusIcon: List<DeliveryStatusIcon>? = null,
    @SerializedName("details") val details: List<String>? = null,
    @SerializedName("commodities") val commodities: List<OrdersInfo_Commodity>? = null
)
