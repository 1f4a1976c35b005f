/*
 * One line inside an OrdersInfo_Detail block.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Gson can use the generated no-argument constructor, so
 * missing keys stay empty strings.
 */
data class OrdersInfo_Detail_Line(
    @field:SerializedName("body")
    var body: String = "",
    @field:SerializedName("link")
    var link: String = "",
    @field:SerializedName("title")
    var title: String = "",
    @field:SerializedName("type")
    var type: String = "",
    @field:SerializedName("message")
    var message: String = ""
)
