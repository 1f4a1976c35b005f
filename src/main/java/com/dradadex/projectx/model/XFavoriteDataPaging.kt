/*
 * Carries the paging block nested in XFavoriteData, with Gson's SerializedName mapping each
 * snake_case JSON key onto a Kotlin property, such as current_page onto currentPage.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XFavoriteDataPaging(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("direction") val direction: String?,
    @SerializedName("offset") val offset: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("sorting") val sorting: String?,
    @SerializedName("store_id") val storeId: String?,
    @SerializedName("total") val total: Int,
    @SerializedName("total_pages") val totalPages: Int
)
