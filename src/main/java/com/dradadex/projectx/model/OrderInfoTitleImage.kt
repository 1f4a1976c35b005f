/*
 * Gson-mapped image reference: a URL plus width and height, each nullable.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class OrderInfoTitleImage(
  @SerializedName("url")
  val url: String?,
  @SerializedName("width")
  val width: Int?,
  @SerializedName("height")
  val height: Int?
)
