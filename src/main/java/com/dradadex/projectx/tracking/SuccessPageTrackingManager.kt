package com.dradadex.projectx.tracking

import com.google.gson.Gson
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData
import com.dradadex.projectx.tracking.tagprovider.FirebaseEventManager
import com.dradadex.projectx.utils.EventCenter

/**
 * Tracking of the order-success page: one "Purchase" event to GTM (read by the RTB, Yahoo and
 * Facebook tag providers: order_no, products as a JSON string, payment_amount and the dedup flags
 * as Doubles) and the Firebase purchase.
 */
object SuccessPageTrackingManager {
    private const val EVENT_PURCHASE = "Purchase"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val DEJAVU_PAGE = "success"

    fun onOrderSuccess(orderNo: String, data: OrderSuccessTrackingInfoData) {
        EventCenter.sendToGtm(
            EVENT_PURCHASE, mapOf(
                "order_no" to orderNo,
                "products" to Gson().toJson(data.products ?: listOf<Any>()),
                "payment_amount" to data.payment_amount?.toDouble(),
                "payment_possibility" to data.payment_possibility,
                "rtb_deduplication" to data.rtb_deduplication?.toDouble(),
                "criteo_deduplication" to data.criteo_deduplication?.toDouble(),
                "new_user" to data.new_user?.toString(),
                "source" to data.source,
                "source_site" to data.source_site,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    "purchase", DEJAVU_PAGE, null,
                    mapOf(
                        "order_no" to orderNo,
                        "source_site" to data.source_site,
                        "fbConversionData" to FBConversionDataObject.getFBConversionData(
                            EVENT_PURCHASE, "pc", data.products, data.payment_amount?.toDouble()
                        )
                    )
                )
            )
        )
        FirebaseEventManager.sendFirebasePurchase(orderNo, data)
    }
}
