/*
 * Builds analytics parameters for a listed commodity being added to or removed from favourites,
 * and for recommended items coming into view, then hands each map to EventCenter.sendToGtm under a
 * fixed event name. Both favourite methods copy product fields from BaseListCommodityData, derive
 * an amount from its tracking block and add a dejavu payload built from page, ref and a
 * commodity/sku/source_site map. No state is kept, so calls can come in any order.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils

object FunctionalByPageTracking {
    // event
    private const val CLICK_TO_FAVORITE = "ClickToFavorite"
    private const val CLICK_TO_DISFAVOR = "ClickToDisfavor"
    private const val VIEW_RECOMMENDED_ITEMS = "ViewRecommendedItems"

    // parameter key
    private const val SKU_ID = "sku_id"
    /**
     * Key for the tracking id; the favourite payloads also send that same id as "commodity".
     */
    private const val DEJAVU_CONTRACT_ID = "dejavu_contract_id"
    private const val PRODUCT_LINE = "product_line"
    private const val PRODUCT_CATEGORY = "product_category"
    private const val PRODUCT_NAME = "product_name"
    private const val PRODUCT_AMOUNT = "product_amount"

    // dejavu payload
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * 移除最愛 Tracking
     */
    fun sendClickDisfavorItems(page: String, ref: String, data: BaseListCommodityData?) {
        // A null item sends no event at all, so callers need no null check of their own.
        if (data != null) {
            val tracking = data.tracking
            // Amount is the parsed payment amount times the default payment possibility,
            // unrounded; e.g. "120" and 0.5 give 60.0. Without a tracking block it stays null and
            // is sent as a null map value.
            val amount: Double? = if (tracking != null) {
                // A null amount string falls back to parsing "0.0" rather than failing.
                val trackingPaymentAmount = Utils.parseDouble(tracking.trackingPaymentAmount ?: "0.0")
                val defaultPaymentPossibility = tracking.defaultPaymentPossibility
                trackingPaymentAmount * defaultPaymentPossibility
            } else {
                null
            }

            // The payload map uses empty strings for missing values, while the top-level params
            // below keep the raw nullable values.
            val commodity = data.tracking?.trackingId ?: ""
            val sku = data.displayId ?: ""
            val sourceSite = data.sourceSite ?: ""

            // Typed as Map<String, Any?> so nullable strings and the Double amount can share one
            // map.
            val params = mapOf<String, Any?>(
                    SKU_ID to data.displayId,
                    DEJAVU_CONTRACT_ID to data.tracking?.trackingId,
                    PRODUCT_LINE to data.productLine,
                    PRODUCT_CATEGORY to data.categories?.text,
                    PRODUCT_NAME to data.name,
                    PRODUCT_AMOUNT to amount,
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("disfavor", page, ref, mapOf("commodity" to commodity, "sku" to sku, "source_site" to sourceSite))
            )

            EventCenter.sendToGtm(CLICK_TO_DISFAVOR, params)
        }
    }

    /**
     * 加入最愛 Tracking
     */
    fun sendClickFavorItems(page: String, ref: String, data: BaseListCommodityData?) {
        // Same steps as sendClickDisfavorItems; only the payload action "favorite" and the event
        // name differ, so the two stay in step only if edited together.
        if (data != null) {
            val tracking = data.tracking
            val amount: Double? = if (tracking != null) {
                val trackingPaymentAmount = Utils.parseDouble(tracking.trackingPaymentAmount ?: "0.0")
                val defaultPaymentPossibility = tracking.defaultPaymentPossibility
                trackingPaymentAmount * defaultPaymentPossibility
            } else {
                null
            }

            val commodity = data.tracking?.trackingId ?: ""
            val sku = data.displayId ?: ""
            val sourceSite = data.sourceSite ?: ""

            val params =  mapOf<String, Any?>(
                    SKU_ID to data.displayId,
                    DEJAVU_CONTRACT_ID to data.tracking?.trackingId,
                    PRODUCT_LINE to data.productLine,
                    PRODUCT_CATEGORY to data.categories?.text,
                    PRODUCT_NAME to data.name,
                    PRODUCT_AMOUNT to amount,
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("favorite", page, ref, mapOf("commodity" to commodity, "sku" to sku, "source_site" to sourceSite))
            )

            EventCenter.sendToGtm(CLICK_TO_FAVORITE, params)
        }
    }

    /**
     * 推薦商品出現 Tracking
     */
    fun sendViewRecommendedItems(page: String? = "main", type: String, commodity: String, sku: String, contents: String, url: String? = "", keyword: String? = "", ref: String? = "") {
        // The page goes straight to getDejavuPayload and the ref slot is null; ref travels inside
        // the extra map instead, beside type, url, commodity, sku, contents and keyword. Left out,
        // page is "main" and url, keyword and ref are empty strings, but a caller may still pass
        // null for any of them.
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                        "recommended",
                        page,
                        null,
                        mapOf("type" to type, "url" to url, "commodity" to commodity, "sku" to sku, "contents" to contents, "keyword" to keyword, "ref" to ref)
                )
        )
        EventCenter.sendToGtm(VIEW_RECOMMENDED_ITEMS, params)
    }
}
