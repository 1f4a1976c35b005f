package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class CampaignLabel(
    @SerializedName("text") val text: String? = null
)
