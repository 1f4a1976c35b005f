/*
 * Gson holder for one commodity in the review list, with its sub order id, order number, name,
 * image, options, wording, deadline and show flags.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReviewListInfo_Commodity(
    @SerializedName("sub_order_id") val subOrderId: String? = null,
    @SerializedName("order_no") val orderNo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("options") val options: String? = null,
    @SerializedName("top_wording") val topWording: String? = null,
    @SerializedName("deadline") val deadline: String? = null,
    @SerializedName("deadline_notice") val deadlineNotice: String? = null,
    @SerializedName("is_rating") var isRating: Boolean = false,
    @SerializedName("show_rating") val showRating: Boolean? = null,
    @SerializedName("show_comment") val showComment: Boolean? = null,
    @SerializedName("show_images") val showImages: Boolean? = null
)
