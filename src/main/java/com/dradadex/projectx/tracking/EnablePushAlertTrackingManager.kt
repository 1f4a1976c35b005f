/*
 * Sends dejavu-style GTM events for the push-permission prompt and for the push state at launch.
 * The four prompt methods each log a tag, then send an event whose GTM name and payload event are
 * the same constant on the askOpenPush page. sendLaunchPushEnableEvent instead waits for the
 * remote-config callback and sends the generic dejavu event, carrying pushEnable or pushDisable
 * and a ref that includes the config version it was given.
 */
package com.dradadex.projectx.tracking

import android.content.Context

import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.FirebaseRemoteConfigManager
import com.dradadex.projectx.utils.NotificationsUtils
import com.dradadex.projectx.utils.XLog

object EnablePushAlertTrackingManager {

    private const val EVENT_SHOW_ASK_OPEN_PUSH = "show"
    private const val ENABLE_OPEN_PUSH = "enable"
    private const val ENABLE_PUSH_CANCEL = "cancel"
    private const val ENABLE_PUSH_GO = "go"
    private const val PAGE = "askOpenPush"
    private const val DEJAVU = "dejavu"

    fun showAskOpenPush() {
        XLog.e("EnablePushAlertTrackingManager", "showAskOpenPush")

        // Using the same string for the GTM event and the payload event is what separates these
        // prompt events from the launch event, which is always sent under the generic dejavu name.
        EventCenter.sendToGtm(
            event = EVENT_SHOW_ASK_OPEN_PUSH,
            map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = EVENT_SHOW_ASK_OPEN_PUSH,
                page = PAGE))
        )
    }

    fun enableOpenPush() {
        XLog.e("EnablePushAlertTrackingManager", "enableOpenPush")

        EventCenter.sendToGtm(
            event = ENABLE_OPEN_PUSH,
            map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = ENABLE_OPEN_PUSH,
                page = PAGE))
        )
    }

    fun enablePushCancel() {
        XLog.e("EnablePushAlertTrackingManager", "enablePushCancel")

        EventCenter.sendToGtm(
            event = ENABLE_PUSH_CANCEL,
            map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = ENABLE_PUSH_CANCEL,
                page = PAGE))
        )
    }

    fun enablePushGo() {
        XLog.e("EnablePushAlertTrackingManager", "enablePushGo")

        EventCenter.sendToGtm(
            event = ENABLE_PUSH_GO,
            map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = ENABLE_PUSH_GO,
                page = PAGE))
        )
    }

    fun sendLaunchPushEnableEvent(context: Context) {
        // All work happens inside the callback, so nothing is sent until getShowUpRate invokes it,
        // and the notification setting is read at that moment rather than when this method was
        // called.
        FirebaseRemoteConfigManager.getShowUpRate { configVersion ->
            val push = if (NotificationsUtils.isNotificationEnabled(context)) "pushEnable" else "pushDisable"
            EventCenter.sendToGtm(
                event = DEJAVU,
                map = mapOf(DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(event = push,
                    page = "launch",
                    ref = "a_launch_$configVersion"))
            )
        }
    }
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

}
