/*
 * Sends age and phone verification analytics events to GTM through EventCenter. Each event carries
 * one dejavu_payload entry, built by getDejavuPayload from an action, a page and the caller's ref.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object AlcoholSellingTrackingManager {

    fun sendViewAlcoholVerify(ref: String) {
        EventCenter.sendToGtm(VIEW_ALCOHOL_VERIFY, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "alcoholVerify", ref)))
    }

    fun sendViewPhoneVerify(ref: String) {
        EventCenter.sendToGtm(VIEW_PHONE_VERIFY, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "phoneVerify", ref)))
    }

    /**
     * Uses the same ViewPhoneVerify event name as sendViewPhoneVerify. Only the payload's page
     * value, checkout, tells the two events apart.
     */
    fun sendViewPhoneVerifyConfirm(ref: String) {
        EventCenter.sendToGtm(VIEW_PHONE_VERIFY, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", "checkout", ref)))
    }

    /** The KYC page's promotion banner was tapped. */
    fun sendClickAlcoholVerify(ref: String?) {
        // Unlike the view methods, ref is nullable here and is passed on to getDejavuPayload
        // unchanged.
        EventCenter.sendToGtm(CLICK_ALCOHOL_VERIFY, mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("click", "alcoholVerify", ref)))
    }

    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val CLICK_ALCOHOL_VERIFY = "ClickAlcoholVerify"
    private const val VIEW_ALCOHOL_VERIFY = "ViewAlcoholVerify"
    private const val VIEW_PHONE_VERIFY = "ViewPhoneVerify"
}
