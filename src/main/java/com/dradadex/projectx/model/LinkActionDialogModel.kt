package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * An answer that asks for a dialog: a title, a message and one call to action.
 */
open class LinkActionDialogModel {
    @SerializedName("title")
    open val title: String? = null

    @SerializedName("msg")
    open val msg: String? = null

    @SerializedName("cta")
    open val cta: Cta? = null
}
