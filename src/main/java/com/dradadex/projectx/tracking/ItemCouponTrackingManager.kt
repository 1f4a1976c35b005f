/*
 * Sends coupon-wall and gray-bar analytics events, each as one dejavu payload passed to
 * EventCenter.sendToGtm under its own event name, with no state between calls.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object ItemCouponTrackingManager {
    // event
    private const val CLICK_DISCOUNT_COUPON = "ClickDiscountCoupon"
    private const val FOLD_GRAY_BAR = "FoldGraybar"
    private const val UNFOLD_GRAY_BAR = "UnfoldGraybar"
    private const val VIEW_COUPON_OVERLAY = "ViewCouponOverlay"

    // parameter key
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * 進入優惠牆 Tracking
     */
    fun sendClickDiscountCoupon(event: String, page: String, ref: String) {
        // Unlike the other methods here, the payload action comes from the caller, so it can vary
        // while the event name stays ClickDiscountCoupon.
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event, page, ref)
        )
        EventCenter.sendToGtm(CLICK_DISCOUNT_COUPON, params)
    }

    /**
     * 灰色gray bar Fold Tracking
     */
    fun sendFoldGraybar(page: String, ref: String) {
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("fold", page, ref)
        )
        EventCenter.sendToGtm(FOLD_GRAY_BAR, params)
    }

    /**
     * 灰色gray bar Unfold Tracking
     */
    fun sendUnfoldGraybar(page: String, ref: String) {
        // Mirrors sendFoldGraybar; only the action and the event name differ.
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("unfold", page, ref)
        )
        EventCenter.sendToGtm(UNFOLD_GRAY_BAR, params)
    }

    /**
     * 優惠牆出現 Tracking
     */
    fun sendViewCouponOverlay(ref: String) {
        // The page is fixed to couponOverlay, so only the ref changes from call to call.
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "couponOverlay", ref)
        )
        EventCenter.sendToGtm(VIEW_COUPON_OVERLAY, params)
    }
}
