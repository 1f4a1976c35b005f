/*
 * Sends coupon page-view and coupon-click events to GTM through EventCenter, each with a
 * "dejavu_payload" built by EventCenter.getDejavuPayload. The three view methods share one event
 * name and differ in page and extra fields. The object holds no mutable state.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.XLog

object CouponsTrackingManager {
    private const val EVENT_VIEW_COUPONS = "ViewCoupons"
    private const val EVENT_CLICK_COUPONS = "ClickCoupons"
    private const val EVENT_DEJAVU_PAYLOAD = "dejavu_payload"
    /**
     * Public, unlike the other constants; inside this object it is used only as the click event's
     * page.
     */
    const val DEJAVU_PAGE = "coupons"

    fun sendViewCoupons(dejavuRef: String?) {
        XLog.d("", "sendViewCoupons, dejavuRef=$dejavuRef")
        // Only the general coupons view skips a null or blank ref; the store and category variants
        // take non-null refs and do no check.
        if (dejavuRef.isNullOrBlank()) return
        EventCenter.sendToGtm(
            EVENT_VIEW_COUPONS,
            mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "coupons", dejavuRef)
            )
        )
    }

    fun sendStoreViewCoupons(storeId: String, dejavuRef: String) {
        XLog.d("", "sendStoreViewCoupons, storeId=$storeId, dejavuRef=$dejavuRef")
        EventCenter.sendToGtm(
            EVENT_VIEW_COUPONS,
            mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "store", dejavuRef, mapOf("store_id" to storeId))
            )
        )
    }

    fun sendCategoryViewCoupons(categoryId: String, dejavuRef: String) {
        XLog.d("", "sendStoreViewCoupons, categoryId=$categoryId, dejavuRef=$dejavuRef")
        EventCenter.sendToGtm(
            EVENT_VIEW_COUPONS,
            mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "index", dejavuRef, mapOf("category" to categoryId))
            )
        )
    }

    fun sendCouponsClickTracking(dejavuRef: String) {
        EventCenter.sendToGtm(
            EVENT_CLICK_COUPONS,
            mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("click", DEJAVU_PAGE, dejavuRef)
            )
        )
    }
}
