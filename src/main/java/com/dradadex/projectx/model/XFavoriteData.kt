/*
 * Holds a decoded favorites response: its count, commodity list and paging, any of which may be
 * absent.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XFavoriteData(
    @SerializedName("favorite") val favoriteCount: FavoriteCount?,
    @SerializedName("commodities") val commodities: List<XFavoriteDataCommodity>?,
    @SerializedName("paging") val paging: XFavoriteDataPaging?
)
