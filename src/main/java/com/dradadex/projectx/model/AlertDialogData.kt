package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AlertDialogData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("positive_button_text") val positiveButtonText: String? = null,
    @SerializedName("negative_button_text") val negativeButtonText: String? = null
)
