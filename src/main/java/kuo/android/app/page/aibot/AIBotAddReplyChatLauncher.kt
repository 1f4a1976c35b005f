package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchAddReplyChat(adapter: AIBotChatAdapter, replyBotChat: AIChatBotChatDataVerbatim) {
    // The dispatch job is stored as typingJob, replacing any typing job reference.
    adapter.typingJob = launch { dispatchReplyChatSuspend(adapter, replyBotChat) }
}
