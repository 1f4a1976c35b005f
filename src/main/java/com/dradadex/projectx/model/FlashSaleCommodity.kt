/*
 * Models one flash-sale item: Gson fills the fields marked with SerializedName from JSON, while
 * the start and end times, tab, title, tracking index and CTA fields have no JSON name. setCtaType
 * combines the item's sold-out flag, tab type and start time with a list of saved reminder keys to
 * pick one CtaType. It returns that value without assigning ctaType.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong

data class FlashSaleCommodity(
    @SerializedName("display_id")
    val displayId: String?,
    @SerializedName("commodity_id")
    val commodityId: String?,
    @SerializedName("contract_id")
    val contract_id: String?,
    @SerializedName("item_id")
    val item_id: String?,
    @SerializedName("images")
    val images: XProjSearchResultDataImages?,
    @SerializedName("labels")
    val labels: List<FlashSaleLabel>?,
    @SerializedName("limit_count")
    val limitCount: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sale_progress")
    val saleProgress: SaleProgress?,
    @SerializedName("soldout")
    val soldout: Boolean?,
    @SerializedName("source_site")
    val sourceSite: String?,
    @SerializedName("tracking")
    val tracking: CommodityTracking?,
    @SerializedName("product_line")
    val productLine: String?,
    @SerializedName("wordings")
    val wordings: FlashSaleWordings?,
    var endtime: String?,
    var starttime: String?,
    var title: String?,
    var tabType: String?,
    var tabDisplayId: String?,
    var ctaType: CtaType,
    var subTitle: String?,
    var trackingIndex: Int,
    var groupDisplayId: String?
) {
    /**
     * Sold-out is split in two by whether tabType equals "limited".
     */
    enum class CtaType {
        REMIND, CANCEL_REMIND, SALE, SOLD_OUT_LIMIT, SOLD_OUT_NORMAL
    }

    // Works out the call-to-action state from sold-out status, start time and the stored reminder keys.
    fun setCtaType(flashSaleCommodity: FlashSaleCommodity, remindIdList: List<String>?): CtaType {
        // The sold-out checks come first, so a sold-out item gets a SOLD_OUT value even if it has
        // not started yet.
        if (soldout == true && tabType == "limited") {
            return CtaType.SOLD_OUT_LIMIT
        } else if (soldout == true && tabType != "limited") {
            return CtaType.SOLD_OUT_NORMAL
        } else if ((starttime?.let { it.convertToLong() } ?: 0L) > Utils.getCurrentTimeSecond().convertToLong()) {
            // The key comes from the passed-in commodity, not from this one, with null parts
            // written as "null". For example, "t1", "d2" and "g3" give "t1_d2_g3".
            val key = flashSaleCommodity.tabDisplayId + "_" + flashSaleCommodity.displayId + "_" + flashSaleCommodity.groupDisplayId
            XLog.i(
                "FlashSaleCommodity",
                "setCtaType notifyDataSetChanged list.contains(key): $key, list: $remindIdList"
            )
            // A null list is treated as having no saved reminder, so the result is REMIND.
            if (remindIdList != null && remindIdList.contains(key)) {
                return CtaType.CANCEL_REMIND
            } else {
                return CtaType.REMIND
            }
        } else {
            // Reached when the item is not sold out and its start time is not after the current
            // time.
            return CtaType.SALE
        }
    }
}
