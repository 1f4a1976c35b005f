/*
 * Gson model for one commodity of an order; each property is read from its annotated JSON key, and
 * details reuse the shared OrdersInfo_Detail structure.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable; the "package" key maps to packageX because package is a Kotlin
 * keyword.
 */
data class OrdersInfo_Commodity(
    @field:SerializedName("app_link")
    val appLink: String?,
    @field:SerializedName("details")
    val details: List<OrdersInfo_Detail>?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("options")
    val options: String?,
    @field:SerializedName("package")
    val packageX: String?,
    @field:SerializedName("price")
    val price: String?,
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("web_link")
    val webLink: String?,
    @field:SerializedName("notices")
    val notices: List<String>?,
    @field:SerializedName("delivery_status_icon")
    val deliveryStatusIcon: List<DeliveryStatusIcon>?
)
