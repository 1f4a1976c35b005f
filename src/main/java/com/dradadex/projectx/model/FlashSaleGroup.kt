package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class FlashSaleGroup(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("starttime") val starttime: String? = null,
    @SerializedName("endtime") val endtime: String? = null,
    @SerializedName("tab_type") val tabType: String? = null,
    @SerializedName("group_display_id") val groupDisplayId: String? = null,
    @SerializedName("count_down_time") val countDownTime: String? = null,
    @SerializedName("count_down_title") val countDownTitle: String? = null,
    @SerializedName("commodities") val commodities: List<FlashSaleCommodity>? = null
)
