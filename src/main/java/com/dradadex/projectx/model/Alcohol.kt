/*
 * Gson model holding the wording of an alcohol checkbox.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Alcohol(
    @SerializedName("checkbox_wording") val checkboxWording: String? = null
)
