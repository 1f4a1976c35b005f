package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * Like typeReplyText, but logs at info level and marks viewHolder, not holder, as shown.
 */
internal suspend fun typeReplyTextLogged(holder: AIBotChatAdapter.AIBotReplyTextViewHolder, itemData: AIChatBotChatDataVerbatim, adapter: AIBotChatAdapter, textShowChat: String, viewHolder: AIBotChatAdapter.AIBotReplyTextViewHolder) {
    // The loading image is visible only for "DELTA" messages, applied before typing and again in
    // the callback.
    setVisibleOrGone(holder.binding.aibotReplyLoadingImageView, itemData.messageType == "DELTA")
    adapter.typingEffectSuspend(holder.binding.aibotReplyTextview, textShowChat) {
        XLog.i(adapter.tag, "AIBotReplyTextViewHolder, typingEffect, onBindFinished, alreadyShowed[${holder.bindingAdapterPosition}]=${adapter.alreadyShowed[holder.bindingAdapterPosition]}")
        setVisibleOrGone(holder.binding.aibotReplyLoadingImageView, itemData.messageType == "DELTA")
        viewHolder.callMarkShown()
    }
}
