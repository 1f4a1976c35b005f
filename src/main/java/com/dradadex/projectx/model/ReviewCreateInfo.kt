/*
 * Wraps the single toast_notice string read from JSON, declared non-null.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ReviewCreateInfo(
    @SerializedName("toast_notice")
    val toastNotice: String
)
