/*
 * Holds one purchasable package of a commodity as Gson reads it from JSON, with @SerializedName
 * mapping each snake_case key to a property. Every property is nullable, since a key missing from
 * the JSON leaves its field null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * The nested option_groups list is filled by Gson as CommodityOptionGroup objects, and the data
 * class bases equality and copy on all fourteen fields.
 */
data class CommodityPackage(
        @SerializedName("cod_limit") val codLimit: Int?,
        @SerializedName("display_best_price") val displayBestPrice: String?,
        @SerializedName("display_original_price") val displayOriginalPrice: String?,
        @SerializedName("display_price") val displayPrice: String?,
        @SerializedName("display_unit_best_price") val displayUnitBestPrice: String?,
        @SerializedName("display_unit_original_price") val displayUnitOriginalPrice: String?,
        @SerializedName("display_unit_price") val displayUnitPrice: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("option_groups") val optionGroups: List<CommodityOptionGroup>?,
        @SerializedName("price") val price: Int?,
        @SerializedName("quantity") val quantity: Int?,
        @SerializedName("shipping_method_icons") val shippingMethodIcons: List<String>?,
        @SerializedName("soldout") val soldout: Boolean?
)
