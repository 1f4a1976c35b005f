package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchDefaultQuestionRender(
    adapter: AIBotChatAdapter,
    holder: AIBotChatAdapter.AIBotDefaultQuestionViewHolder,
    currentChatData: AIChatBotChatDataVerbatim?,
) {
    // The new job replaces any earlier typingJob reference; nothing here cancels the previous job.
    adapter.typingJob = launch { renderDefaultQuestions(holder, currentChatData, adapter) }
}
