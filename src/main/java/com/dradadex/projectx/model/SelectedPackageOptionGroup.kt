package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SelectedPackageOptionGroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("option_ids") val optionIds: List<String>? = null
)
