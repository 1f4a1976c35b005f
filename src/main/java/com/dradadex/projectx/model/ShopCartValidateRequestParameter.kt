/*
 * Gson holder of the site, the ref and a list of Action entries; all are vars.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartValidateRequestParameter(
    @SerializedName("site") var site: String? = null,
    @SerializedName("actions") var actions: List<Action>? = null,
    @SerializedName("ref") var ref: String? = null
)
