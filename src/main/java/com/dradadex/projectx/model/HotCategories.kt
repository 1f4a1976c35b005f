/*
 * Gson wrapper for the MainCategory list under main_categories.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class HotCategories(
    @SerializedName("main_categories") val mainCategories: List<MainCategory>? = null
)
