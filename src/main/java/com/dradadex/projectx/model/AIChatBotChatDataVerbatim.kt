package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * One AI-chat item: a streamed reply chunk (messageType START/DELTA/COMPLETE) or a local row the
 * chat screen adds (questions, campaign list, error text), told apart by type.
 */
data class AIChatBotChatDataVerbatim(
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("scenario_id") var scenarioId: String? = null,
    @SerializedName("message") var message: AIChatBotChatDataVerbatimMessage? = null,
    @SerializedName("message_type") var messageType: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("questions") var questions: List<String>? = null,
    @SerializedName("events") var events: List<String>? = null,
    @SerializedName("external_links") var externalLinks: List<ExternalLink>? = null,
    @SerializedName("products") var products: List<CommodityData>? = null,
    @SerializedName("force_typing_effect") var forceTypingEffect: Boolean? = null
) {
    data class AIChatBotChatDataVerbatimMessage(
        @SerializedName("message_id") var messageId: String? = null,
        @SerializedName("text") var text: String? = null
    )
}
