/*
 * Gson model of a named action with an optional Action_Payload.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("name") var name: String? = null,
    @SerializedName("payload") var payload: Action_Payload? = null
)
