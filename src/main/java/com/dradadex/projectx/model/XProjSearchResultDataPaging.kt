/*
 * Holds the paging metadata of a search response as Gson parses it, without Parcelable support.
 * Gson fills the fields reflectively, so a key absent from the JSON leaves an Int at 0 and a
 * String at null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class XProjSearchResultDataPaging(

    @SerializedName("current_page")
    val currentPage: Int,

    @SerializedName("direction")
    val direction: String?,

    @SerializedName("offset")
    val offset: Int,

    @SerializedName("size")
    val size: Int,

    @SerializedName("sorting")
    val sorting: String?,

    @SerializedName("store_id")
    val storeId: String?,

    @SerializedName("total")
    val total: Int,

    @SerializedName("total_pages")
    val totalPages: Int

)
