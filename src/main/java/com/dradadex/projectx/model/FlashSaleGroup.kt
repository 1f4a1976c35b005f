/*
 * Gson model of one group: titles, start, end and count-down values as strings, tab and group ids,
 * a first_group flag and a FlashSaleCommodity list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var, so a caller can replace the commodities or times after parsing; the times
 * stay strings and are not parsed here.
 */
data class FlashSaleGroup(
    @SerializedName("title") var title: String? = null,
    @SerializedName("subtitle") var subtitle: String? = null,
    @SerializedName("starttime") var starttime: String? = null,
    @SerializedName("endtime") var endtime: String? = null,
    @SerializedName("tab_type") var tabType: String? = null,
    @SerializedName("group_display_id") var groupDisplayId: String? = null,
    @SerializedName("count_down_time") var countDownTime: String? = null,
    @SerializedName("count_down_title") var countDownTitle: String? = null,
    @SerializedName("first_group") var firstGroup: Boolean? = null,
    @SerializedName("commodities") var commodities: List<FlashSaleCommodity>? = null
)
