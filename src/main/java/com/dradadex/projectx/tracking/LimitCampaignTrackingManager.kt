/*
 * Sends flash-sale analytics: subscribe and unsubscribe clicks carrying a
 * commodity/sku/source_site payload, and a page view carrying a JSON list of product summaries.
 * getProductAmount turns each product's tracking fields into a rounded amount for that list. Every
 * method ends in EventCenter.sendToGtm and no state is kept.
 */
package com.dradadex.projectx.tracking

import com.google.gson.Gson
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils
import java.math.BigDecimal

object LimitCampaignTrackingManager {
    // event
    private const val VIEW_FLASH_SALE = "ViewFlashSale"
    private const val CLICK_FLASH_SALE_TAB = "ClickFlashSaleTab"
    private const val CLICK_SUBSCRIBED = "Subscribed"
    private const val CLICK_UNSUBSCRIBED = "Unsubscribed"

    // parameter key
    private const val PRODUCTS = "products"

    // dejavu payload
    private const val DEJAVU_PAYLOAD = "dejavu_payload"


    /**
     * Multiplies the parsed amount by the possibility, reading a null possibility as 1.0 and a
     * null amount as "0.0", then rounds half up to two decimals; e.g. "99.99" and 0.333 give
     * 33.29667, which is sent as 33.3.
     */
    private fun getProductAmount(trackingPaymentAmount: String?, defaultPaymentPossibility: Double?): Double {
        val amount = Utils.parseDouble(trackingPaymentAmount ?: "0.0")
        return BigDecimal.valueOf(amount * (defaultPaymentPossibility ?: 1.0)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 在限時促銷頁+【訂閱提醒】Tracking
     */
    fun sendClickSubscribed(ref: String, trackingId: String, sku: String, sourceSite: String) {
        // The page is fixed to flashsale and the tracking id goes under the payload key commodity.
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("subscribed", "flashsale", ref, mapOf("commodity" to trackingId, "sku" to sku, "source_site" to sourceSite))
        )
        EventCenter.sendToGtm(CLICK_SUBSCRIBED, params)
    }

    /**
     * 在限時促銷頁+【取消訂閱】Tracking
     */
    fun sendClickUnsubscribed(ref: String, trackingId: String, sku: String, sourceSite: String) {
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("unsubscribed", "flashsale", ref, mapOf("commodity" to trackingId, "sku" to sku, "source_site" to sourceSite))
        )
        // Same payload layout as sendClickSubscribed; only the action and event name differ.
        EventCenter.sendToGtm(CLICK_UNSUBSCRIBED, params)
    }

    /**
     * 進入限時促銷頁 Tracking
     */
    fun sendViewFlashSale(products: List<FlashSaleCommodity?>?, ref: String) {
        // Every product gets an entry, null ones included; those become empty strings plus the
        // amount from the fallbacks.
        val productList = mutableListOf<Map<String, Any?>>()
        // A null products list skips the loop and leaves the list empty.
        products?.forEach { product ->
            val params = mapOf(
                    "sku_id" to (product?.displayId ?: ""),
                    "dejavu_contract_id" to (product?.tracking?.trackingId ?: ""),
                    "product_line" to (product?.productLine ?: ""),
                    "product_category" to (product?.tracking?.productCategory ?: ""),
                    "product_name" to (product?.name ?: ""),
                    "product_amount" to getProductAmount(product?.tracking?.trackingPaymentAmount, product?.tracking?.defaultPaymentPossibility)
            )
            // Maps are built for every product before the take(10) cut, so all are read though at
            // most ten are sent.
            productList.add(params)
        }
        // only the first 10 products are reported
        val dejavuProducts = Gson().toJson(productList.asSequence().take(10).toList())
        // products is a JSON string, not a list; a null or empty argument produces an empty JSON
        // array.
        val params = mapOf(
                PRODUCTS to dejavuProducts,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "flashsale", ref)
        )
        EventCenter.sendToGtm(VIEW_FLASH_SALE, params)
    }
}
