package kuo.android.app.page.aibot

import com.dradadex.projectx.model.AIChatBotChatDataVerbatim

/**
 * Same steps as renderDefaultQuestions; null chat data passes null questions on.
 */
internal suspend fun renderDefaultQuestionsOnce(holder: AIBotChatAdapter.AIBotDefaultQuestionViewHolder, currentChatData: AIChatBotChatDataVerbatim?, adapter: AIBotChatAdapter) {
    val binding = holder.binding
    holder.renderQuestionsFor(binding, currentChatData?.questions, adapter.listener)
}
