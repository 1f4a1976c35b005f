/*
 * Reports whether the screen density is standard or zoomed as a dejavu GTM event for the launch
 * page, gated by a stored send time in PersistentDbRepository. Once the gate passes, densityDpi is
 * compared with DENSITY_DEVICE_STABLE, at most one payload is sent, and the current time is saved
 * so later calls stay quiet until the gate reopens.
 */
package com.dradadex.projectx.tracking

import android.content.res.Resources
import android.util.DisplayMetrics

import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.PersistentDbRepository

/**
 * send is_display_scale
 */
object DisplayScaleTrackingManager {

    private const val LAUNCH = "launch"
    private const val DEJAVU = "dejavu"

    fun sendIsDisplayScale(resources: Resources) {
        // 超過 30 天
        if (PersistentDbRepository.isSendDisplayScaleOver30Day()) {
            // 標準或放大
            when {
                // Exact equality counts as standard, for example 420 against 420; a ratio above 1
                // such as 480/420 falls to the zoomed branch.
                resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_DEVICE_STABLE -> {
                    // 標準
                    EventCenter.sendToGtm(
                        event = DEJAVU,
                        map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = DISPLAY_STANDARD,
                            page = LAUNCH))
                    )
                }
                (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE) > 1f -> {
                    // 放大
                    EventCenter.sendToGtm(
                        event = DEJAVU,
                        map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = DISPLAY_ZOOMED,
                            page = LAUNCH))
                    )
                }
            }
            // The time is saved even when neither branch matched (a density below stable, e.g.
            // 360/420 < 1), so that case resets the gate without sending any event.
            PersistentDbRepository.setSendDisplayScaleTime(System.currentTimeMillis())
        }
    }

    private const val DEJAVU_PAYLOAD = "dejavu_payload"
    private const val DISPLAY_STANDARD = "displayStandard"
    private const val DISPLAY_ZOOMED = "displayZoomed"
}
