/*
 * Reports an app launch: it wraps the caller's referrer in an appOpen/launch dejavu payload and
 * sends it to GTM under the dejavu event name.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.utils.EventCenter

object AppOpenReferrerTrackingManager {
    fun sendAppOpenReferrer(ref: String) {
        val dejavuPayload = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("appOpen", "launch", ref))
        EventCenter.sendToGtm(DEJAVU, dejavuPayload)
    }

    private const val DEJAVU = "dejavu"
    private const val DEJAVU_PAYLOAD = "dejavu_payload"
}
