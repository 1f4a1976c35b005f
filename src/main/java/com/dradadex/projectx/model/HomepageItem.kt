/*
 * Gson holder for one homepage entry with its text, link, image, delay and CommodityTracking. Its
 * items field nests further HomepageItem objects, so entries can form a tree of any depth.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HomepageItem(
    @SerializedName("display_id") val displayId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("product_line") val productLine: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("delay") val delay: Int? = null,
    @SerializedName("tracking") val tracking: CommodityTracking? = null,
    @SerializedName("items") val items: List<HomepageItem>? = null,
    @SerializedName("action") val action: String? = null
) {
    /** The same picture under the name MainAdapter reads (Gson allows one field per JSON name). */
    val image_url: String? get() = imageUrl
}
