/*
 * Gson-mapped order base data: an announcement message, tab entries and business icons keyed by
 * string.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.BusinessIcon
import java.util.HashMap

/**
 * businessIcons is declared as java.util.HashMap, so Gson builds that concrete map type.
 */
data class OrdersBaseInfo(
  @SerializedName("announcement_message")
  val announcementMessage: String?,
  @SerializedName("tabs")
  val tabs: List<OrdersBaseInfo_Tab>?,
  @SerializedName("business_icons")
  val businessIcons: HashMap<String, BusinessIcon>?
)
