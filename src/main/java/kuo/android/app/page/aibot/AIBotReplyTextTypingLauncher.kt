package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchReplyTextTyping(
    adapter: AIBotChatAdapter,
    holder: AIBotChatAdapter.AIBotReplyTextViewHolder,
    holderData: AIChatBotChatDataVerbatim,
    textShowChat: String,
) {
    // Reply typing becomes typingJob, replacing the reference to any earlier render or dispatch
    // job.
    adapter.typingJob = launch { typeReplyText(holder, holderData, adapter, textShowChat) }
}
