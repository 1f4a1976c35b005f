package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartSettingInfo(
    @SerializedName("tabs") val tabs: List<CartTab>? = null,
    @SerializedName("icons") val icons: List<CartIcon>? = null,
    @SerializedName("banners") val banners: Map<String, List<Banner>>? = null,
    @SerializedName("payment_possibility") val payment_possibility: Float? = null
) {
    /** The banners shown on the cart of this site. */
    fun getFilteredBanners(site: String): List<Banner> = banners?.get(site).orEmpty()
}

/** An icon shown beside a cart line, chosen by name. */
data class CartIcon(
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null
)
