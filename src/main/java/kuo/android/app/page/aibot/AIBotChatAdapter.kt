/*
 * Renders an AI chat conversation in a RecyclerView from one mutable list of rows, each tagged
 * with a string type that getItemViewType maps to a ChatUIType position and onCreateViewHolder
 * maps to a layout and view holder. Questions, timeouts and fallback answers are inserted just
 * above the loading row, which setLoading adds once and afterwards only shows or hides. Server
 * replies go through addReplyChat, which queues each one behind the shared typingJob;
 * processReplyChat then turns the server type into one or more row types and merges streamed DELTA
 * and COMPLETE parts into the row with the same messageId. Reply-text holders type text out one
 * character at a time and also store their job in typingJob, so later replies and default-question
 * rendering wait for typing to end. alreadyShowed records the positions already reported through
 * onMessageShown.
 */
package kuo.android.app.page.aibot

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import com.dradadex.projectx.model.ExternalLink
import com.dradadex.projectx.utils.SpacingItemDecoration
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import databinding.ItemAiBotCampaignListBinding
import databinding.ItemAiBotDefaultQuestionsBinding
import databinding.ItemAiBotReplyActionButtonBinding
import databinding.ItemAiBotReplyErrorTimeoutBinding
import databinding.ItemAiBotReplyItemListBinding
import databinding.ItemAiBotReplyLoadingBinding
import databinding.ItemAiBotReplyTextBinding
import app.databinding.SingleTextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The listener receives item taps, link taps, retries and question taps from the view holders,
 * plus one shown notice per position; when it is null, these events are dropped.
 */
class AIBotChatAdapter(
    private val scope: CoroutineScope?,
    private val listener: AIBotChatAdapter.ChatActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tag = AIBotChatAdapter::class.java.simpleName
    /**
     * Source for both getItemCount and binding; each mutation below is paired with a notify call
     * for the index it touches, so editing this list without notifying would leave the
     * RecyclerView out of step.
     */
    private val chatList = mutableListOf<AIChatBotChatDataVerbatim>()
    /**
     * Shared by addReplyChat, reply-text holders and the default-question holder; each new job
     * joins the job stored before it, so the work runs one job after another in the order it was
     * queued.
     */
    private var typingJob: Job? = null
    // 展示過，就不再播放typing 動畫 效果
    private var alreadyShowed = SparseBooleanArray()

    interface ChatActionListener {
        // Called with Item, LinkClick, Retry and Question actions built by the holders below.
        fun onAction(action: ChatAction)
        fun onTextSelected(text: String)
        // Fired by markShownOnce at most once per recorded position.
        fun onMessageShown()
    }

    /**
     * Inner view holders reach the listener through this getter when they build child adapters and
     * link buttons.
     */
    fun getListener(): ChatActionListener? {
        return this.listener
    }

    companion object {

        /**
         * Builds a fresh array on each call; its order is the order in which the enum is declared.
         */
        private fun chatUITypes(): Array<ChatUIType> {
            return ChatUIType.entries.toTypedArray()
        }

        /**
         * The declaration order sets the view-type ids: AIBotReplyText is 0, AIBotReplyLoading is
         * 6 and AIBotReplyDefaultQuestions is 8, so reordering the entries renumbers the view
         * types.
         */
        enum class ChatUIType {
            AIBotReplyText, AIBotAskText, AIBotCampaignList, AIBotReplyItemList,
            AIBotReplyRankItemList, AIBotReplyErrorTimeout, AIBotReplyLoading,
            AIBotReplyActionButton, AIBotReplyDefaultQuestions
        }
    }

    /**
     * Returns the entry's position in chatUITypes, e.g. AIBotCampaignList gives 2; 0, the
     * AIBotReplyText id, is the result if the entry is absent.
     */
    private fun getViewTypeId(name: ChatUIType): Int {

        val index = chatUITypes().indexOf(name)

        return if (index >= 0) {
            index
        } else {
            0
        }
    }

    /**
     * Read by the loading holder when it binds, so a change only shows after the loading row is
     * rebound, which setLoading triggers.
     */
    private var loading: Boolean = false

    /**
     * null counts as false, but because null never equals the stored Boolean, setLoading(null)
     * always gets past the early return; e.g. with loading false it stores false and still
     * notifies or adds the row.
     */
    fun setLoading(isLoading: Boolean?) {
        if (this.loading == isLoading) {
            return
        }

        this.loading = isLoading ?: false

        // When a loading row already exists, only the last one is rebound so it picks up the new
        // flag; the row itself stays in the list.
        if (this.chatList.any { it.type == "AIBotReplyLoading" }) {
            var indexOf = -1
            for (i in chatList.indices.reversed()) {
                if (chatList[i].type == "AIBotReplyLoading") {
                    indexOf = i
                    break
                }
            }

            val aiChatBotChatDataVerbatim =
                chatList.getOrNull(indexOf) ?: return

            notifyItemChanged(indexOf)
        } else {
            // The first call that gets this far appends the loading row at the end, even when the
            // new flag is false, and the holder then hides the GIF.
            val loadingChat = AIChatBotChatDataVerbatim(
                type = "AIBotReplyLoading"
            )
            chatList.add(loadingChat)
            notifyItemInserted(chatList.size - 1)
        }
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * A null or unknown type, and a position outside the list, both fall through to the reply-text
     * view type.
     */
    override fun getItemViewType(position: Int): Int {

        val chat = chatList.getOrNull(position)

        return when (chat?.type) {

            "AIBotReplyDefaultQuestions" ->
                getViewTypeId(ChatUIType.AIBotReplyDefaultQuestions)

            "AIBotReplyErrorTimeout" ->
                getViewTypeId(ChatUIType.AIBotReplyErrorTimeout)

            "AIBotReplyText" ->
                getViewTypeId(ChatUIType.AIBotReplyText)

            "AIBotAskText" ->
                getViewTypeId(ChatUIType.AIBotAskText)

            "AIBotReplyRankItemList" ->
                getViewTypeId(ChatUIType.AIBotReplyRankItemList)

            "AIBotCampaignList" ->
                getViewTypeId(ChatUIType.AIBotCampaignList)

            "AIBotReplyActionButton" ->
                getViewTypeId(ChatUIType.AIBotReplyActionButton)

            "AIBotReplyLoading" ->
                getViewTypeId(ChatUIType.AIBotReplyLoading)

            "AIBotReplyItemList" ->
                getViewTypeId(ChatUIType.AIBotReplyItemList)

            else -> getViewTypeId(ChatUIType.AIBotReplyText)

        }
    }

    /**
     * Inserts the user's question above the loading row so that the loading indicator stays below
     * the newest question.
     */
    fun addAskChat(chat: AIChatBotChatDataVerbatim) {

        if (chatList.isNotEmpty()) {
            val lastChat = chatList.getOrNull(chatList.size - 1)

            // A trailing timeout is cleared once the user asks again; removeAll also drops any
            // earlier timeout rows.
            if (lastChat?.type == "AIBotReplyErrorTimeout") {
                chatList.removeAll { it.type == "AIBotReplyErrorTimeout" }
                // After the removal the size equals the index that the single trailing timeout
                // held, e.g. a list of 5 with the timeout at 4 shrinks to 4 and position 4 is
                // reported removed.
                notifyItemRemoved(chatList.size)
            }
        }

        // This mutates the caller's object, so the caller's instance becomes the stored row.
        chat.type = "AIBotAskText"

        // With no loading row, findLoadingIndex returns -1, getOrNull gives null, and the question
        // is appended at the end instead.
        val aiChatBotChatDataVerbatim =
            chatList.getOrNull(findLoadingIndex()) ?: run {
                chatList.add(chat)
                notifyItemInserted(chatList.size - 1)
                return
            }

        chatList.add(findLoadingIndex(), chat)
        // The insert pushes the loading row down by one, so its new index minus 1 is the
        // question's position, e.g. loading at 3, question put at 3, loading moves to 4, and 3 is
        // notified.
        notifyItemInserted(findLoadingIndex() - 1)
    }

    /**
     * Dispatch is by holder class, not by the row's type; the item-list holder serves both plain
     * and rank lists with the flag set when it was created.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (holder) {

            is AIBotReplyTextViewHolder -> {
                holder.bind(chatList.getOrNull(position))
            }

            is AIBotAskTextViewHolder -> {
                holder.bind(chatList.getOrNull(position))
            }

            is AIBotCampaignListViewHolder -> {
                holder.bind(chatList.getOrNull(position))
            }

            is AIBotItemListViewHolder -> {
                holder.bind(chatList.getOrNull(position))
            }

            is AIBotErrorTimeoutViewHolder -> {

                // The retry text is the question nearest above the timeout, past any parts of a
                // cut answer. With no question above, Retry gets null.
                val message = chatList.take(position).lastOrNull { it.type == "AIBotAskText" }?.message?.text

                holder.bind(message)
            }

            is AIBotLoadingViewHolder -> {
                holder.bind()
            }

            is AIBotActionButtonViewHolder -> {
                holder.bind(chatList.getOrNull(position))
            }

            is AIBotDefaultQuestionViewHolder -> {
                holder.bind(chatList.getOrNull(position))
            }
        }
    }

    /**
     * Compares viewType against each ChatUIType id in turn and inflates the matching layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyText)) {
            val binding = ItemAiBotReplyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotReplyTextViewHolder(binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotAskText)) {
            val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotAskTextViewHolder(binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotCampaignList)) {
            val binding = ItemAiBotCampaignListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotCampaignListViewHolder(binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyItemList)) {
            val binding = ItemAiBotReplyItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The plain and rank item lists share one layout; only the isRankItemList flag passed
            // to the holder differs.
            return AIBotItemListViewHolder(false, binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyRankItemList)) {
            val binding = ItemAiBotReplyItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotItemListViewHolder(true, binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyErrorTimeout)) {
            val binding = ItemAiBotReplyErrorTimeoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotErrorTimeoutViewHolder(binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyLoading)) {
            val binding = ItemAiBotReplyLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotLoadingViewHolder(binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyActionButton)) {
            val binding = ItemAiBotReplyActionButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotActionButtonViewHolder(binding)
        }

        if (viewType == getViewTypeId(ChatUIType.AIBotReplyDefaultQuestions)) {
            val binding = ItemAiBotDefaultQuestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AIBotDefaultQuestionViewHolder(binding)
        }

        // 預設以 ItemAiBotReplyTextBinding 作為其他類型的 fallback
        val binding = ItemAiBotReplyTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // A viewType that matches none of the ids above gets the reply-text layout with
        // showAppUpdateHint set, so it shows the fixed update hint instead of the row's message.
        return AIBotReplyTextViewHolder(binding, true)
    }

    /**
     * Replies are processed on the main thread, one at a time, after whatever typing or rendering
     * job was stored last.
     */
    fun addReplyChat(
        chat: AIChatBotChatDataVerbatim
    ) {
        // Queue the reply behind the running job, or start a new one
        val previousJob = typingJob
        // previousJob is read before typingJob is replaced; joining typingJob inside the coroutine
        // would make the job wait on itself.
        typingJob = CoroutineScope(Dispatchers.Main).launch {
            previousJob?.join()
            processReplyChat(chat)
        }
    }

    /**
     * Maps a server reply type to one or more row types and adds or merges the rows; it needs the
     * loading row for the paths that end in addFallbackReply.
     */
    private fun processReplyChat(replyData: AIChatBotChatDataVerbatim) {


        val type = replyData.type
        val messageType = replyData.messageType
        val text = replyData.message?.text
        val messageId = replyData.message?.messageId

        XLog.d(tag, "addReplyChat, type=$type, messageType=$messageType, text=$text, messageId=$messageId")

        // A reply without a type is only logged.
        val replyType = replyData.type ?: return

        // Any type not listed here adds nothing.
        when (replyType) {

            "DEFAULT" -> {

                // Position of the newest row with the same messageId, or -1.
                val indexOf = findIndexByMessageId(replyData)


                XLog.i(tag, "addReplyChat, DEFAULT messageType=${replyData.messageType}, message?.messageId=${replyData.message?.messageId}, index=${indexOf}")

                when (replyData.messageType) {

                    "COMPLETE" -> {


                        XLog.d(tag, "addReplyChat, DEFAULT, COMPLETE, messageType=${replyData.messageType}, message=${replyData.message?.text}")


                        // Checks whether this message was already streamed as DELTA parts.
                        val containsTypingEffectMessageId = chatList.any {
                            XLog.w(tag, "addReplyChat, DEFAULT, any, messageType=${it.messageType}, it.message?.messageId=${it.message?.messageId}")
                            it.message?.messageId == replyData.message?.messageId && it.messageType == "DELTA"
                        }

                        XLog.d(tag, "addReplyChat, DEFAULT, containsTypingEffectMessageId=${containsTypingEffectMessageId}, messageType=${replyData.messageType}, messageId=${replyData.message?.messageId}")

                        // A COMPLETE message that arrived without streamed parts is typed out on
                        // screen; one that was streamed is shown at once, because its text is
                        // already visible.
                        replyData.forceTypingEffect = !containsTypingEffectMessageId

                        val chatText = replyData.message?.text
                        // An empty final answer is replaced by the canned fallback reply instead
                        // of an empty bubble.
                        if (chatText.isNullOrBlank()) {
                            addFallbackReply(chatList)
                            return
                        }

                        val aiChatBotChatDataVerbatim = chatList.getOrNull(indexOf)

                        // No earlier row for this messageId: the whole answer becomes a new
                        // reply-text row.
                        if (aiChatBotChatDataVerbatim == null) {
                            replyData.type = "AIBotReplyText"
                            replyData.messageType = "COMPLETE"
                            showChatContent(replyData)
                        } else {
                            // The existing streamed row is turned into a COMPLETE reply text and
                            // its text is replaced by the full answer, not appended to; COMPLETE
                            // hides the row's loading image on rebind.
                            chatList.getOrNull(indexOf)?.type = "AIBotReplyText"
                            chatList.getOrNull(indexOf)?.messageType = "COMPLETE"
                            chatList.getOrNull(indexOf)?.message?.text = replyData.message?.text.toString()
                            notifyItemChanged(indexOf)
                        }
                    }

                    "DELTA" -> {

                        // Blank parts are dropped; others go to showChatContent, which appends
                        // them to the row with the same messageId or adds a new row.
                        val chatText = replyData.message?.text
                        if (chatText.isNullOrBlank()) {
                            // skip
                        } else {
                            replyData.type = "AIBotReplyText"
                            showChatContent(replyData)
                        }
                    }

                    "START" -> {

                    }
                }
            }

            "RANK" -> {

                // A rank reply is shown if it has at least one of links, text or products;
                // otherwise the fallback is added.
                if (replyData.externalLinks.isNullOrEmpty() && replyData.message?.text.isNullOrBlank() && replyData.products.isNullOrEmpty()) {
                    addFallbackReply(chatList)
                } else {
                    replyData.type = "AIBotReplyRankItemList"
                    showChatContent(replyData)
                }
            }

            "INIT" -> {

                // INIT can add up to three rows in this order: greeting text, campaign list,
                // default questions.
                if (replyData.message?.text.isNullOrBlank().not()) {
                    showChatContent(
                        AIChatBotChatDataVerbatim(
                            type = "AIBotReplyText",
                            message = replyData.message
                        )
                    )
                }

                if (replyData.events.isNullOrEmpty().not()) {
                    showChatContent(
                        AIChatBotChatDataVerbatim(
                            type = "AIBotCampaignList",
                            events = replyData.events
                        )
                    )
                }

                if (replyData.questions.isNullOrEmpty().not()) {
                    showChatContent(
                        AIChatBotChatDataVerbatim(
                            type = "AIBotReplyDefaultQuestions",
                            questions = replyData.questions
                        )
                    )
                }

                // The fallback is added only when text, events and questions are all empty.
                if (replyData.message?.text.isNullOrBlank().not()) {
                    // skip
                } else if (replyData.events.isNullOrEmpty().not()) {
                    // skip
                } else if (replyData.questions.isNullOrEmpty().not()) {
                    // skip
                } else {
                    addFallbackReply(chatList)
                }
            }

            "LINKS" -> {

                // Links become a row of action buttons; with no links, the fallback is shown.
                if (replyData.externalLinks.isNullOrEmpty().not()) {
                    replyData.type = "AIBotReplyActionButton"
                    showChatContent(replyData)
                } else {
                    addFallbackReply(chatList)
                }
            }

            "EVENTS" -> {

                if (replyData.message?.text.isNullOrBlank().not()) {
                    showChatContent(
                        AIChatBotChatDataVerbatim(
                            type = "AIBotReplyText",
                            message = replyData.message
                        )
                    )
                }

                // The campaign row carries the message as well as the events, but its holder only
                // renders the events.
                if (replyData.events.isNullOrEmpty().not()) {
                    showChatContent(
                        AIChatBotChatDataVerbatim(
                            type = "AIBotCampaignList",
                            message = replyData.message,
                            events = replyData.events

                        )
                    )
                }

                // The fallback is added only when both text and events are empty.
                if (replyData.message?.text.isNullOrBlank().not()) {
                    // skip
                } else if (replyData.events.isNullOrEmpty().not()) {
                    // skip
                } else {
                    addFallbackReply(chatList)
                }
            }

            "DEFAULT_QUESTIONS" -> {

                // Empty questions add nothing, not even the fallback.
                if (replyData.questions.isNullOrEmpty().not()) {
                    replyData.type = "AIBotReplyDefaultQuestions"
                    showChatContent(replyData)
                }

            }

            "RECOMMEND" -> {

                if (replyData.externalLinks.isNullOrEmpty() && replyData.message?.text.isNullOrBlank() && replyData.products.isNullOrEmpty()) {
                    addFallbackReply(chatList)
                } else {
                    // Same rule as RANK, but the row uses the non-rank item-list layout.
                    replyData.type = "AIBotReplyItemList"
                    showChatContent(replyData)
                }
            }
        }
    }

    /**
     * Scans from the end, so the newest match wins; rows with a null or blank id are skipped, so
     * an incoming null or blank id never matches and the result is -1.
     */
    private fun findIndexByMessageId(replyData: AIChatBotChatDataVerbatim): Int {
        var indexOf = -1

        for (i in chatList.indices.reversed()) {
            val chat = chatList[i]

            if (chat.message?.messageId.isNullOrBlank()) {
                continue
            }

            if (chat.message?.messageId == replyData.message?.messageId) {
                indexOf = i
                break
            }
        }

        return indexOf
    }

    /**
     * Clears the view, then appends one character every 50 ms; e.g. a 3-character text takes about
     * 150 ms, and onFinished runs after the third delay.
     */
    private suspend fun typingEffect(
        textView: TextView,
        text: String,
        onFinished: () -> Unit
    ) {

        textView.text = ""

        for (i in text.indices) {

            textView.append(text[i].toString())

            // delay is cancellable, so cancelling the job stops typing part-way and onFinished is
            // skipped.
            delay(50)

            // With an empty text the loop never runs, so onFinished is never called.
            if (i == text.length - 1) {
                onFinished()
            }
        }
    }
    /**
     * Adds a COMPLETE reply-text row with a fixed apology; callers rely on the loading row already
     * being present, because the row is inserted at its index.
     */
    private fun addFallbackReply(chatList: MutableList<AIChatBotChatDataVerbatim>?) {

        if (chatList == null) {
            return
        }

        val fallbackChatData = AIChatBotChatDataVerbatim(
            message = AIChatBotChatDataVerbatim.AIChatBotChatDataVerbatimMessage(
                text = "Oops！我回答不出這個問題，你可以換個問題問或稍後再來喔！"
            ),
            messageType = "COMPLETE",
            type = "AIBotReplyText"
        )

        // Inserting at the loading row's index places the fallback above it; the loading row's new
        // index minus 1 is the fallback's position.
        chatList.add(findLoadingIndex(), fallbackChatData)

        notifyItemInserted(findLoadingIndex() - 1)
    }

    /**
     * Only chats of type TIMEOUT are accepted; the message is copied into a timeout row, whose
     * Retry later uses the nearest question above it.
     */
    fun addTimeoutChat(chat: AIChatBotChatDataVerbatim) {

        if (chat.type != "TIMEOUT") {
            return
        }

        val timeOutChat = AIChatBotChatDataVerbatim(
            message = chat.message,
            type = "AIBotReplyErrorTimeout"
        )

        // Placed above the loading row in the same way as addFallbackReply.
        chatList.add(findLoadingIndex(), timeOutChat)

        notifyItemInserted(findLoadingIndex() - 1)
    }

    /**
     * Builds a 30 dp, full-width container with an 8 dp top margin holding a centred button; the
     * container, not the button, handles taps.
     */
    private fun createExternalLinkButton(
        viewGroup: LinearLayout,
        externalLink: ExternalLink,
        position: Int,
        listener: ChatActionListener?
    ): View {
        val constraintLayout = ConstraintLayout(viewGroup.context)
        val linearLayoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dpToPx(30)
            )

        linearLayoutParams.setMargins(
            0,

            Utils.dpToPx(8),
            0,
            0
        )
        constraintLayout.layoutParams = linearLayoutParams
        constraintLayout.setBackgroundResource(R.drawable.bg_ai_bot_external_link)
        val button = Button(viewGroup.context)
        button.setBackgroundResource(R.drawable.bg_ai_bot_external_link_button)
        button.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(button.context, R.drawable.ic_ai_bot_external_link_arrow),
            null
        )

        button.text = externalLink.displayName
        // Weight-600 typefaces need API 28 (P); older versions fall back to bold.
        button.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(null, 600, false)
        } else {
            Typeface.DEFAULT_BOLD
        }
        button.layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Utils.dpToPx(30)
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        // The button does not take the click, so the tap reaches the container's listener below.
        button.isClickable = false
        button.setPadding(0, Utils.dpToPx(5), 0, Utils.dpToPx(5))
        constraintLayout.addView(button)

        // position is the adapter position captured when the row was bound, not when it is tapped.
        constraintLayout.setOnClickListener {

            listener?.onAction(ChatAction.LinkClick(position, externalLink.url))
        }

        return constraintLayout
    }

    /**
     * Index of the last loading row, or -1 when there is none.
     */
    private fun findLoadingIndex(): Int {

        for (i in chatList.indices.reversed()) {

            if (chatList[i].type == "AIBotReplyLoading") {
                return i
            }
        }

        return -1
    }

    /**
     * First tries to merge into the row with the same messageId; otherwise inserts above the
     * loading row, or appends when no loading row exists.
     */
    private fun showChatContent(incomingNewChatData: AIChatBotChatDataVerbatim) {

        val isSaved = mergePreviousChatIfSameMessageId(incomingNewChatData)

        if (isSaved) {

            XLog.i(tag,"showChatContent, merge倒數第一則訊息, messageType=${incomingNewChatData.messageType}, text=${incomingNewChatData.message?.text}")
            return
        } else {

            XLog.w(tag,"showChatContent, 不merge前一則訊息, messageType=${incomingNewChatData.messageType}, text=${incomingNewChatData.message?.text}, aiChatBotChatData=${incomingNewChatData}")

            // The loop only checks whether a loading row exists; the insert uses the last loading
            // row's index.
            for (aiChatBotChatDataVerbatim in chatList) {

                if (aiChatBotChatDataVerbatim.type == "AIBotReplyLoading") {

                    XLog.d(tag,"showChatContent, 不merge前一則訊息1,1 messageType=${incomingNewChatData.messageType}, text=${incomingNewChatData.message?.text}, chatList.size=${chatList.size}, aiChatBotChatData=${incomingNewChatData}")

                    chatList.add(findLoadingIndex(), incomingNewChatData)

                    notifyItemInserted(findLoadingIndex() - 1)

                    return
                }
            }

            XLog.i(tag,"showChatContent, 不merge前一則訊息1,2 messageType=${incomingNewChatData.messageType}, text=${incomingNewChatData.message?.text}, chatList.size=${chatList.size}, aiChatBotChatData=${incomingNewChatData}")

            // No loading row: the row goes to the end.
            chatList.add(incomingNewChatData)

            val lastIndex = chatList.size - 1

            notifyItemInserted(lastIndex)
        }
    }

    /**
     * Returns true when the incoming part was folded into an existing row and notified; false
     * tells showChatContent to add a new row.
     */
    private fun mergePreviousChatIfSameMessageId(incomingNewChatData: AIChatBotChatDataVerbatim): Boolean {

        // 找出 chatList 裡相同 messageId 的位置
        val indexOf = findIndexByMessageId(incomingNewChatData)

        when (incomingNewChatData.messageType) {

            "START" -> {
                // START parts never merge.
                return false
            }

            "DELTA" -> {

                XLog.w(tag,"mergePreviousChatIfSameMessageId, 0, DELTA, chatList.getOrNull($indexOf).messageId=${chatList.getOrNull(indexOf)?.message?.messageId}, chatList.text=${chatList.getOrNull(indexOf)?.message?.text}, incomingNewChatData.text=${incomingNewChatData.message?.text}, index=${indexOf}, chatList.size=${chatList.size}")

                if (chatList.getOrNull(indexOf) == null) {
                    return false
                }

                XLog.e(tag,"mergePreviousChatIfSameMessageId, DELTA, chatList.text=${chatList.getOrNull(indexOf)?.message?.text}, incomingNewChatData.text=${incomingNewChatData.message?.text}, index=${indexOf}, chatList.size=${chatList.size}")

                // DELTA text is appended, e.g. a row holding "Hel" plus an incoming "lo" becomes
                // "Hello"; the row's type and messageType stay as they were.
                chatList.getOrNull(indexOf)?.message?.text = chatList.getOrNull(indexOf)?.message?.text + incomingNewChatData.message?.text
                notifyItemChanged(indexOf)

                return true
            }

            "COMPLETE" -> {

                XLog.w(tag,"mergePreviousChatIfSameMessageId, 1, COMPLETE, chatList.getOrNull($indexOf).messageId=${chatList.getOrNull(indexOf)?.message?.messageId}, chatList.text=${chatList.getOrNull(indexOf)?.message?.text}, incomingNewChatData.text=${incomingNewChatData.message?.text}, index=${indexOf}, chatList.size=${chatList.size}")

                if (chatList.getOrNull(indexOf) == null) {
                    return false
                }

                // COMPLETE replaces the whole row object, including its type, messageType and
                // forceTypingEffect.
                chatList[indexOf] = incomingNewChatData
                notifyItemChanged(indexOf)

                return true
            }

            else -> {
                // Any other messageType, including null, adds a new row.
                return false
            }
        }
    }

    /**
     * Shows the user's question as plain text with no typing effect.
     */
    inner class AIBotAskTextViewHolder(private val binding: SingleTextBinding): BaseChatViewHolder(binding) {

        fun bind(chat: AIChatBotChatDataVerbatim?) {

            binding.textView.text = chat?.message?.text

            bindClickListener()

            markShownOnce()
        }
    }

    /**
     * Shows the events through a child CampaignAdapter that is rebuilt on each bind.
     */
    inner class AIBotCampaignListViewHolder(private val binding: ItemAiBotCampaignListBinding): BaseChatViewHolder(binding) {

        fun bind(chat: AIChatBotChatDataVerbatim?) {

            // Holders are reused, so the spacing decoration is added only once; adding it again on
            // each bind would stack the spacing.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        SpacingItemDecoration.Edge(16, null, 16, null),
                        SpacingItemDecoration.Horizontal(16, null, null),
                        SpacingItemDecoration.Vertical(null, 10, null),
                        true
                    )
                )
            }

            // 设置Adapter
            val campaignAdapter = CampaignAdapter(
                chat?.events,
                this@AIBotChatAdapter.getListener()
            )
            binding.recyclerView.adapter = campaignAdapter

            bindClickListener()

            markShownOnce()
        }
    }

    /**
     * Shows reply text either at once or typed out; showAppUpdateHint swaps the message for a
     * fixed hint.
     */
    inner class AIBotReplyTextViewHolder(val binding: ItemAiBotReplyTextBinding, private val showAppUpdateHint: Boolean? = false): BaseChatViewHolder(binding) {

        private var typingEffectJob: Job? = null

        fun bind(chat: AIChatBotChatDataVerbatim?) {

            // A recycled holder may still be typing another row's text; cancelling stops that job
            // before new text is set.
            typingEffectJob?.cancel()

            XLog.d(tag, "AIBotReplyTextViewHolder, showAppUpdateHint=$showAppUpdateHint, messageType=${chat?.messageType}, chat=$chat")
            XLog.d(tag, "AIBotReplyTextViewHolder, bindingAdapterPosition=$bindingAdapterPosition, messageType=${chat?.messageType}, alreadyShowed=$alreadyShowed, chat.message=${chat?.message?.text}")

            val text = if (showAppUpdateHint == true) {
                "請更新至最新版 App，即可享更優質的體驗喔！"
            } else {
                chat?.message?.text
            }

            // Returning here also skips bindClickListener for this bind.
            if (text == null) {
                return
            }

            // SparseBooleanArray returns false for absent keys, so unseen positions read as not
            // shown.
            val alreadyShowedText = alreadyShowed.get(bindingAdapterPosition)

            // forceTypingEffect that is null or false also shows the text at once; this branch
            // does not call markShownOnce.
            if (alreadyShowedText || chat?.forceTypingEffect != true) {

                binding.textView.text = text

                XLog.w(tag, "AIBotReplyTextViewHolder, typingEffect, onBindFinished, alreadyShowed[$bindingAdapterPosition]=${alreadyShowed.get(bindingAdapterPosition)}")

                binding.aibotReplyLoadingImageView.setVisibleOrGone(chat?.messageType == "DELTA")

            } else {

                // While typing, the loading image shows only for a DELTA part, set again once typed.
                binding.aibotReplyLoadingImageView.setVisibleOrGone(chat?.messageType == "DELTA")

                // Wait for the running job before typing, or start typing right away
                val previousJob = typingJob
                // typingJob is read before the launch, so the new job joins the job stored before
                // it rather than itself.
                typingEffectJob = CoroutineScope(Dispatchers.Main).launch {
                    previousJob?.join()

                    typingEffect(
                        textView = binding.textView,
                        text = text
                    ) {
                        binding.aibotReplyLoadingImageView.setVisibleOrGone(chat?.messageType == "DELTA")
                        markShownOnce()
                    }
                }
                // Stored as the shared job, so later replies and default questions wait for this
                // typing to finish.
                typingJob = typingEffectJob
            }

            XLog.e(tag, "AIBotReplyTextViewHolder, typingEffect, onBindFinished, alreadyShowed[$bindingAdapterPosition]=${alreadyShowed.get(bindingAdapterPosition)}")

            bindClickListener()
        }
    }

    /**
     * Shows the loading GIF, visible only while loading is true; this holder does not mark the row
     * as shown.
     */
    inner class AIBotLoadingViewHolder(private val binding: ItemAiBotReplyLoadingBinding): BaseChatViewHolder(binding) {

        fun bind() {

            XLog.d(tag, "AIBotReplyLoadingViewHolder, isLoading=$loading")

            // The GIF is loaded again on each bind; the view's visibility is set separately from
            // the load.
            Glide.with(binding.ivAiBotReplyLoading.context)
                .asGif()
                .load(R.drawable.gif_ai_bot_reply_loading)
                .into(binding.ivAiBotReplyLoading)

            binding.ivAiBotReplyLoading.setVisibleOrInvisible(loading)

            bindClickListener()
        }
    }

    /**
     * Shows a timeout row whose tap asks the listener to retry the given question text.
     */
    inner class AIBotErrorTimeoutViewHolder(private val binding: ItemAiBotReplyErrorTimeoutBinding): BaseChatViewHolder(binding) {

        fun bind(text: String?) {

            binding.textView.setOnClickListener {

                // bindingAdapterPosition is read at tap time; the third argument is true only when
                // the timeout row is the last row in the list.
                listener?.onAction(ChatAction.Retry(bindingAdapterPosition, text, bindingAdapterPosition == chatList.size - 1))

                // Indices are collected before removal so that each notify matches a position the
                // RecyclerView still knows.
                val removedIndices = chatList.indices.filter { chatList[it].type == "AIBotReplyErrorTimeout" }
                chatList.removeAll({ it.type == "AIBotReplyErrorTimeout" })

                // Notified from the highest index down, e.g. timeouts at 2 and 5 notify 5 then 2,
                // so removing a later row never shifts an index still to be reported.
                removedIndices.reversed().forEach { notifyItemRemoved(it) }

            }

            bindClickListener()

            markShownOnce()
        }
    }

    /**
     * Shows text, a product list and optional link buttons; isRankItemList is passed on to
     * ItemAdapter.
     */
    inner class AIBotItemListViewHolder(
        private val isRankItemList: Boolean?,
        private val binding: ItemAiBotReplyItemListBinding
    ): BaseChatViewHolder(binding) {

        /**
         * One ItemAdapter per holder, created on first use and given new data on each bind.
         */
        private val itemAdapter by lazy {
            ItemAdapter(this@AIBotChatAdapter.getListener(), isRankItemList)
        }

        fun bind(chat: AIChatBotChatDataVerbatim?) {

            XLog.e(tag, "AIBotReplyItemListViewHolder, chat.products=${chat?.products}, isRankItemList=$isRankItemList, adapter=$itemAdapter")

            binding.textView.text = chat?.message?.text

            binding.recyclerView.adapter = itemAdapter
            itemAdapter.setData(chat?.products)

            // The link container is shown only when there are links and is hidden otherwise.
            if (chat?.externalLinks?.isNotEmpty() == true) {
                binding.externalLinkButtonContainer.setVisibleOrGone(true)

                // Cleared first, because a reused holder would otherwise keep the buttons from the
                // earlier row.
                binding.externalLinkButtonContainer.removeAllViews()

                chat.externalLinks?.forEach {

                    binding.externalLinkButtonContainer.addView(this@AIBotChatAdapter.createExternalLinkButton(binding.externalLinkButtonContainer, it, bindingAdapterPosition, this@AIBotChatAdapter.getListener()))
                }

            } else {
                binding.externalLinkButtonContainer.setVisibleOrGone(false)
            }

            bindClickListener()

            markShownOnce()
        }
    }

    /**
     * Shows text above one button for each external link.
     */
    inner class AIBotActionButtonViewHolder(private val binding: ItemAiBotReplyActionButtonBinding): BaseChatViewHolder(binding) {

        fun bind(chat: AIChatBotChatDataVerbatim?) {

            binding.textView.text = chat?.message?.text

            // Cleared on each bind so that buttons don't pile up when the holder is reused.
            binding.externalLinkButtonContainer.removeAllViews()

            chat?.externalLinks?.forEach {

                binding.externalLinkButtonContainer.addView(this@AIBotChatAdapter.createExternalLinkButton(binding.externalLinkButtonContainer, it, bindingAdapterPosition, this@AIBotChatAdapter.getListener()))
            }

            bindClickListener()

            markShownOnce()
        }
    }

    /**
     * Shows the suggested questions as tappable chips, rendered only after the running typing job
     * ends.
     */
    inner class AIBotDefaultQuestionViewHolder(val binding: ItemAiBotDefaultQuestionsBinding): BaseChatViewHolder(binding) {

        fun bind(chat: AIChatBotChatDataVerbatim?) {

            // Render the questions after the running job, or in a new one
            typingJob?.invokeOnCompletion {
                // invokeOnCompletion runs the handler at once if the job has already finished, and
                // also after a cancel; typingJob is not replaced here, so later replies do not
                // wait for this render.
                CoroutineScope(Dispatchers.Main).launch {

                    renderQuestions(binding, chat?.questions, this@AIBotChatAdapter.getListener())
                }
            } ?: run {
                // When no job has been stored yet, the render job becomes typingJob.
                typingJob = CoroutineScope(Dispatchers.Main).launch {

                    renderQuestions(binding, chat?.questions, this@AIBotChatAdapter.getListener())
                }
            }

            bindClickListener()

            markShownOnce()
        }

        /**
         * Rebuilds the chips from scratch each time, one TextView per question, in list order.
         */
        private fun renderQuestions(
            binding: ItemAiBotDefaultQuestionsBinding,
            questions: List<String>?,
            listener: ChatActionListener?
        ) {

            // Removes chips from an earlier bind or render so that they are not doubled.
            binding.layout.removeAllViews()

            questions?.forEach { currentQuestion ->
                val button = TextView(binding.root.context).apply {
                    text = currentQuestion
                    setTextColor(Color.parseColor("#FF6B00"))
                    setBackgroundResource(R.drawable.bg_ai_bot_default_question)

                    setPadding(
                        Utils.dpToPx(10),
                        Utils.dpToPx(7),
                        Utils.dpToPx(10),
                        Utils.dpToPx(7)
                    )
                    typeface =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Typeface.create(null, 600, false)
                        } else {
                            Typeface.DEFAULT_BOLD
                        }
                    setOnClickListener {

                        // bindingAdapterPosition is read when the chip is tapped, together with
                        // the chip's question text.
                        listener?.onAction(ChatAction.Question(bindingAdapterPosition, currentQuestion))

                    }
                    layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // End and bottom margins of 12 dp space the chips apart as the flexbox
                        // wraps them.
                        setMargins(0, 0, Utils.dpToPx(12), Utils.dpToPx(12))
                    }
                }
                binding.layout.addView(button)
            }

        }
    }

    /**
     * Shared by all holders: a row tap hides the keyboard and reports the position, and
     * markShownOnce reports each position once.
     */
    abstract inner class BaseChatViewHolder(private val binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaces any earlier listener on the root view, so calling it on each bind is harmless.
         */
        fun bindClickListener() {

            binding.root.setOnClickListener { onItemClick(it) }
        }

        /**
         * Hides the keyboard before notifying the listener with the position at tap time.
         */
        private fun onItemClick(view: View) {

            binding.root.context.hideSoftKeyboard(binding.root.windowToken)

            listener?.onAction(ChatAction.Item(bindingAdapterPosition))
        }

        /**
         * Uses the position at call time; for typed reply text this is when typing finishes.
         */
        fun markShownOnce() {

            // The first call for a position fires onMessageShown and records it; later calls for
            // that position do nothing.
            if (alreadyShowed[bindingAdapterPosition] == false) {

                listener?.onMessageShown()

                alreadyShowed.put(bindingAdapterPosition, true)
            }
        }
    }
}
