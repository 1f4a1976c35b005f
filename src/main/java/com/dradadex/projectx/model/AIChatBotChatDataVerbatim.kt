package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class AIChatBotChatDataVerbatim(
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("message_type") var messageType: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("questions") var questions: List<String>? = null,
    @SerializedName("events") var events: List<String>? = null,
    @SerializedName("external_links") var externalLinks: List<ExternalLink>? = null,
    @SerializedName("products") var products: List<CommodityData>? = null,
    @SerializedName("force_typing_effect") var forceTypingEffect: Boolean? = null
)
