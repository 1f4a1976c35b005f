/*
 * Gson model holding just one nullable title string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AfterLogin(
    @SerializedName("title") val title: String? = null
)
