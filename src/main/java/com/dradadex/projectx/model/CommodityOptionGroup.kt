package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * An option group of a package. selectedOptions (option id -> quantity) is what the user picks in
 * the package sheet.
 */
data class CommodityOptionGroup(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("notice_link") var noticeLink: String? = null,
    @SerializedName("amount") var amount: Int? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("option_ids") var optionIds: List<String>? = null,
    @SerializedName("option_image_urls") var optionImageUrls: ArrayList<String>? = null
) {
    var selectedOptions: HashMap<String, Int> = HashMap()
    var optionImageNames: ArrayList<String>? = null
}
