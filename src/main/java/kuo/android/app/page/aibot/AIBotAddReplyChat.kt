package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim

/**
 * Suspend wrapper so launchAddReplyChat can run dispatchReplyChat inside a coroutine.
 */
internal suspend fun dispatchReplyChatSuspend(adapter: AIBotChatAdapter, replyBotChat: AIChatBotChatDataVerbatim) {
    adapter.dispatchReplyChat(replyBotChat)
}
