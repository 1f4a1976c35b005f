package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Title, message and button texts of a plain two-button dialog (Context.showDefaultDialog).
 */
data class AlertDialogData(
    @SerializedName("title") val title: CharSequence? = null,
    @SerializedName("message") val message: CharSequence? = null,
    @SerializedName("positive_button_text") val positiveButtonText: String? = null,
    @SerializedName("negative_button_text") val negativeButtonText: String? = null
)
