package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class PersonalizedItems(
    @SerializedName("items") val items: List<XProjSearchResultDataCommodity>? = null
)
