/*
 * Holds a Gson-parsed list of hot keywords, each possibly null, and placeholder text.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class InitializationData(
    @SerializedName("hot_keywords")
    val hotKeywords: List<String?>?,

    @SerializedName("place_holder")
    val placeHolder: String?
)
