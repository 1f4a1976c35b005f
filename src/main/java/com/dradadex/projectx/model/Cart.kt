/*
 * Describes one cart's title, image, links, groups, items, shipment, tags, site and store, with
 * Gson mapping each property from the key in its SerializedName.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * isAllItemsSelected has no SerializedName, so Gson matches it only to a key spelled exactly
 * isAllItemsSelected.
 */
data class Cart(
    @SerializedName("title_image") val titleImage: ShopCartInfoTitleImage?,
    @SerializedName("app_link") val appLink: String?,
    @SerializedName("groups") val groups: List<Cart_Group>?,
    @SerializedName("image") val image: String?,
    @SerializedName("items") val items: List<Item>?,
    @SerializedName("shipment") val shipment: Cart_Shipment?,
    @SerializedName("site") val site: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("track_type") val track_type: String?,
    @SerializedName("product_tags") val productTags: List<String>?,
    @SerializedName("web_link") val webLink: String?,
    @SerializedName("store_id") var store_id: String? = "",
    var isAllItemsSelected: Boolean = false
)
