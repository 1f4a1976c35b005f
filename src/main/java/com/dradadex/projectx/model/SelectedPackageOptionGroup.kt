/*
 * Gson holder pairing an option group id with the SelectedOption entries chosen in it.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class SelectedPackageOptionGroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("selected_options") val selectedOptions: List<SelectedOption>? = null
)
