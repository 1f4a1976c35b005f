package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim

/**
 * With no chat data, null questions are passed on rather than skipping the render.
 */
internal suspend fun renderDefaultQuestions(holder: AIBotChatAdapter.AIBotDefaultQuestionViewHolder, currentChatData: AIChatBotChatDataVerbatim?, adapter: AIBotChatAdapter) {
    val binding = holder.binding
    holder.renderQuestionsFor(binding, currentChatData?.questions, adapter.listener)
}
