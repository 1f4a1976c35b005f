/*
 * Sends chatbot tracking events through EventCenter.sendToGtm. trackBotChat and trackSseLog log
 * their raw arguments through XLog first, and send nothing unless both arguments are non-null and
 * non-blank. ViewChatbot sends unconditionally, with a pageview payload from getDejavuPayload.
 */
package tracking

import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.XLog

object AiChatBotTrackingManager {
    fun trackBotChat(userQuestion: String?, scenarioId: String?) {
        XLog.i("AIChatBotTrackingManager",
            "botChat, userQuestion=${userQuestion}, scenarioId=$scenarioId")
        // A null or blank value in either argument skips both the event and the debug log, but the
        // info log above has already recorded the values.
        if (!userQuestion.isNullOrBlank() && !scenarioId.isNullOrBlank()) {
            EventCenter.sendToGtm("BotChat", mapOf(
                "text" to userQuestion,
                "scenario" to scenarioId
            ))
            XLog.d("AIChatBotTrackingManager", "botChat, userQuestion=${userQuestion}, scenarioId=${scenarioId}")
        }
    }

    fun trackSseLog(xTraceId: String?, deviceHash: String?) {
        XLog.i("AIChatBotTrackingManager", "SSELog, xTraceId=$xTraceId, device_hash=$deviceHash")
        // Same guard as trackBotChat: both the trace id and the device hash must be present before
        // the SSELog event is sent.
        if (!xTraceId.isNullOrBlank() && !deviceHash.isNullOrBlank()) {
            EventCenter.sendToGtm("SSELog", mapOf(
                 "x_trace_id" to xTraceId,
                "device_hash" to deviceHash
            ))
            XLog.d("AIChatBotTrackingManager",
                "SSELog, xTraceId=$xTraceId, device_hash=$deviceHash")
        }
    }

    /**
     * refURL may be null and is passed to getDejavuPayload unchecked.
     */
    fun ViewChatbot(refURL: String?) {
        EventCenter.sendToGtm(
            "ViewChatbot",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                   event = "pageview",
                   page = "ai_chatbot",
                   ref = refURL
               )
            ))
    }
}
