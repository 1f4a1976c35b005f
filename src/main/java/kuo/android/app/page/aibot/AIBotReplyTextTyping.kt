package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

internal suspend fun typeReplyText(holder: AIBotChatAdapter.AIBotReplyTextViewHolder, holderData: AIChatBotChatDataVerbatim, adapter: AIBotChatAdapter, textShowChat: String) {
    // The loading image is visible only while the message type is "DELTA", set before typing
    // starts.
    setVisibleOrGone(holder.binding.aibotReplyLoadingImageView, holderData.messageType == "DELTA")
    adapter.typingEffectSuspend(holder.binding.aibotReplyTextview, textShowChat) {
        XLog.d(adapter.tag, "AIBotReplyTextViewHolder, typingEffect, onBindFinished, alreadyShowed[${holder.bindingAdapterPosition}]=${adapter.alreadyShowed[holder.bindingAdapterPosition]}")
        setVisibleOrGone(holder.binding.aibotReplyLoadingImageView, holderData.messageType == "DELTA")
        // Marked shown only inside the callback given to typingEffectSuspend.
        holder.callMarkShown()
    }
}
