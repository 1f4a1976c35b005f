/*
 * Runs an AI chat screen: it starts a chat session, loads the daily message limit, streams replies
 * over server-sent events, and also loads commodity info and adds items to the cart. initAiChatBot
 * must finish first, because it fills sessionIdData and authToken, which postChatToAIBotWithSSE
 * puts into its request. Before each send, the token's expiry and the per-day usage count (kept in
 * PersistentDbRepository) are checked; a failed check emits a notice on messageFlow and clears the
 * session. Stream events are parsed into AIChatBotChatDataVerbatim and emitted on messageFlow,
 * while broken streams post a TIMEOUT item to errorMessage and loadingState and canSend follow the
 * connection's lifecycle.
 */
package kuo.android.app.page.aibot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.item.PackageSelectBottomSheetViewModel
import com.dradadex.projectx.model.AIChatBotChatDataVerbatim
import com.dradadex.projectx.model.AIChatConfigData
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.CartAddedCompleteInfo
import com.dradadex.projectx.model.ShopCartAddOrRemoveCartInfo
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

import java.io.EOFException
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import kuo.android.app.utils.JwtTokenParser

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import sse.SseClient
import sse.SseConnection

import tracking.AiChatBotTrackingManager

class AIChatBotActivityViewModel : BaseViewModel() {
    private val tag = AIChatBotActivityViewModel::class.java.simpleName
    companion object
    /**
     * Holds the session id from initAiChatBot; it is posted null when the token expires or the
     * limit is hit, so getOrGenerateSessionId then returns null.
     */
    val sessionIdData = MutableLiveData<String?>()
    val chatMessages = MutableLiveData<AIChatBotChatDataVerbatim>()
    /**
     * Main output for bot replies, notices and error bubbles; emitted from viewModelScope
     * coroutines, so items reach collectors asynchronously.
     */
    val messageFlow = MutableSharedFlow<AIChatBotChatDataVerbatim>()
    val errorMessage = MutableLiveData<AIChatBotChatDataVerbatim>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Daily message cap; starts at 30 and is replaced by the config's chatLimit in
     * fetchAIBotConfig, and readers also fall back to 30 when it is null.
     */
    val chatLimit = MutableLiveData<Int>(30)
    /**
     * Set false when a stream opens and true when it closes.
     */
    var canSend = true
    @Volatile
    private var terminalEventReceived = false
    var authToken: String? = null
    private var usageCount = 0
    /**
     * A single shared instance, emitted by initAiChatBot and getOrGenerateSessionId whenever a
     * session cannot be used.
     */
    private val errorChatData by lazy { createErrorChatData() }
    private val httpClient: OkHttpClient by lazy { createHttpClient() }

    private fun createHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }

    private fun createErrorChatData(): AIChatBotChatDataVerbatim {
        return AIChatBotChatDataVerbatim(
            message = AIChatBotChatDataVerbatim.AIChatBotChatDataVerbatimMessage(
                text = "Oops！有些地方出錯了，請關閉重開或是稍後再試哦！",
            ),
            messageType = "COMPLETE",
            type = "DEFAULT",
        )
    }

    /**
     * Runs the daily reset before reading, so a count stored on an earlier day comes back as 0.
     */
    private fun fetchUsageCount(): Int {
        resetUsageCountIfLastChatOverOneDay()
        val tempUsageCount = PersistentDbRepository.aiChatBotUsageCount
        XLog.i(tag, "_isChatBotUsageCount, count=${tempUsageCount}")
        return tempUsageCount
    }

    private fun isChatLimitReached(): Boolean {
        // The elvis binds tighter than >=, so this compares against (value ?: 30); with count 30
        // and limit 30 the limit is reached.
        if (getUsageCount() >= chatLimit.value ?: 30) {
            XLog.e(
                tag,
                "isChatBotUsageOverChatLimit, isChatBotUsageCount=${getUsageCount()}"
            )
            // The notice is emitted later in a coroutine while true is returned at once, so the
            // caller stops sending without waiting for the emit.
            viewModelScope.launch {
                messageFlow.emit(
                    AIChatBotChatDataVerbatim(
                        message = AIChatBotChatDataVerbatim.AIChatBotChatDataVerbatimMessage(
                            text = "哎呀～看來今天我們聊得太盡興啦！小吉要去休息下，明天再繼續為你服務喔！",
                        ),
                        messageType = "COMPLETE",
                        type = "DEFAULT"
                    )
                )
                sessionIdData.postValue(null)
            }
            return true
        }
        return false
    }

    private fun getUsageCount(): Int {
        return fetchUsageCount()
    }

    /**
     * Stores the count together with the current timestamp, which is the date
     * resetUsageCountIfLastChatOverOneDay compares against.
     */
    private fun saveUsageCount(count: Int) {
        PersistentDbRepository.setAiChatBotUsageCount(count)
        PersistentDbRepository.setAiChatBotUsageDateTimestamp(System.currentTimeMillis())
        usageCount = count
    }

    private fun isTokenExpired(token: String?): Boolean {
        // A token that cannot be parsed counts as expired.
        val jwtParseResult = JwtTokenParser.parseJwtPayload(token)
        val expiredTimeSeconds: String? = jwtParseResult?.optString("exp")
        val isTokenExpired = if (jwtParseResult == null || expiredTimeSeconds == null) {
            true
        } else {
            // optString gives an empty string for a missing exp, so the timestamp becomes 0 and
            // any current time is later, which counts as expired; with exp=1000 and now=1001 the
            // token is also expired.
            val expirationTimestamp = expiredTimeSeconds.toLongOrNull() ?: 0
            // JWT exp is in seconds, so milliseconds are divided by 1000 before comparing.
            val now = System.currentTimeMillis() / 1000
            XLog.d(tag, "isTokenExpired, expirationTimestamp=$expirationTimestamp, now=$now")
            now > expirationTimestamp
        }
        if (isTokenExpired) {
            XLog.e(tag, "isTokenExpired, token expired")
            viewModelScope.launch {
                messageFlow.emit(
                    AIChatBotChatDataVerbatim(
                        message = AIChatBotChatDataVerbatim.AIChatBotChatDataVerbatimMessage(
                            text = "此次對話時間已結束，若仍有需要請關閉對話視窗並重新打開，小吉將會再次為您服務～",
                        ),
                        messageType = "COMPLETE",
                        type = "DEFAULT"
                    )
                )
                // Clearing the session makes later getOrGenerateSessionId calls return null and
                // emit the error bubble.
                sessionIdData.postValue(null)
            }
            return true
        }
        return false
    }

    fun resetUsageCountIfLastChatOverOneDay() {
        // These three values are used only by the log line below; the check after it recomputes
        // the same comparison.
        val now = Utils.timestampToDate(System.currentTimeMillis(), "yyyy-MM-dd")
        val lastChatTime = Utils.timestampToDate(PersistentDbRepository.aiChatBotUsageDateTimestamp, "yyyy-MM-dd")
        val isChatBotUsageEarlierThanLastChanged =
            Utils.timestampToDate(System.currentTimeMillis(), "yyyy-MM-dd")
                ?.after(Utils.timestampToDate(PersistentDbRepository.aiChatBotUsageDateTimestamp, "yyyy-MM-dd"))
        XLog.i(
            tag,
            "resetAiChatUsageCountIfLastChatOverOneDay, now=$now, getAiChatBotUsageDateTimestamp=$lastChatTime, 是否超過一天?=$isChatBotUsageEarlierThanLastChanged"
        )
        // 檢查當前日期是否超過上次聊天日期，超過就歸零
        if (Utils.timestampToDate(System.currentTimeMillis(), "yyyy-MM-dd")
                ?.after(Utils.timestampToDate(PersistentDbRepository.aiChatBotUsageDateTimestamp, "yyyy-MM-dd")) == true
        ) {
            // Only the stored count is cleared; the timestamp and the in-memory usageCount are
            // left as they are.
            PersistentDbRepository.setAiChatBotUsageCount(0)
        }
    }

    /**
     * Sets the value directly, so it has to be called on the main thread.
     */
    fun addUserMessage(inputText: String) {
        chatMessages.value =
            AIChatBotChatDataVerbatim(
                message = AIChatBotChatDataVerbatim.AIChatBotChatDataVerbatimMessage(
                    text = inputText
                ),
            )
    }

    fun closeAIBot(sessionId: String?) {
        // A null or empty id means no session is open, so nothing is sent.
        if (sessionId.isNullOrEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            val response = try {
                ApiRepository.closeAIBot(sessionId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                XLog.e(tag, "initAIChatBot,  error=$e")
                loadingState.postValue(false)
                null
            }
            if (response != null) {
                // && binds tighter than ||, so this fails when the status is neither "ok" nor
                // "200", or when data is null.
                if (response.status != "ok" && response.status != "200" || response.data == null) {
                    hideLoading()
                    loadingState.postValue(false)
                } else {
                    val response = response.data!!
                    XLog.d(tag, "initAIChatBot,  response=$response")
                    loadingState.postValue(false)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Only returns the current id and never creates one; a null or blank id emits the error bubble
     * and returns null.
     */
    fun getOrGenerateSessionId(): String? {
        val sessionId = sessionIdData.value
        return if (sessionId.isNullOrBlank()) {
            viewModelScope.launch {
                messageFlow.emit(errorChatData)
            }
            null
        } else {
            sessionId
        }
    }

    fun fetchAIBotConfig() {
        XLog.i(tag, "getAIBotConfig")
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                ApiRepository.getAIBotConfig()
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                XLog.e(tag, "getAIBotConfig, error=$e, errorMessage=${e.message}")
                null
            }
            if (response != null) {
                if (response.status != "ok" && response.status != "200" || response.data == null) {
                    hideLoading()
                } else {
                    val response: AIChatConfigData = response.data!!
                    XLog.d(tag, "getAIBotConfig : response=$response")
                    // A missing chatLimit in the config keeps the default of 30.
                    chatLimit.postValue(response.chatLimit ?: 30)
                }
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Returns the item data on success; a non-success response shows a toast or alert, an
     * exception goes to handleException, and both of those return null.
     */
    suspend fun fetchCommodityInfo(commodityId: String?, source: String?): Any? {
        try {
            showLoading()
            val response = ApiRepository.getItemInfo(commodityId.orEmpty(), source.orEmpty())
            if (response.isSuccess) {
                return response.data
            }
            hideLoading()
            showToastOrAlert(response)
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
        }
        return null
    }

    /**
     * Any failure returns null after handling; on success it shows the optional toast notice and
     * pairs the cart info with parameter.ref for the caller.
     */
    suspend fun postAddToCart(parameter: PackageSelectBottomSheetViewModel.AddToCartParameter): CartAddedCompleteInfo? {
        val addOrRemoveCartInfo: ShopCartAddOrRemoveCartInfo? = try {
            val response =
                ApiRepository.addToCart(parameter.shopCartAddCartRequestParameter)

            if (response.isSuccess) {
                response.data
            } else {
                hideLoading()
                showToastOrAlert(response)
                null
            }
        } catch (e: Exception) {
            hideLoading()
            handleException(e)
            null
        }

        if (addOrRemoveCartInfo == null) return null

        addOrRemoveCartInfo.toast_notice?.let { showToast(it) }

        return CartAddedCompleteInfo(addOrRemoveCartInfo, parameter.ref)
    }

    /**
     * Any failure emits the error bubble, so the user sees a message even when no session is
     * started.
     */
    fun initAiChatBot() {
        XLog.i(tag, "initAIChatBot")
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.postValue(true)
            val response = try {
                val deviceId = ProjectXInitializedManager.deviceId
                ApiRepository.initAIChatBot(deviceId)
            } catch (e: Exception) {
                hideLoading()
                handleException(e, true)
                XLog.e(tag, "initAIChatBot, error=$e, errorMessage=${e.message}")
                loadingState.postValue(false)
                messageFlow.emit(errorChatData)
                null
            }
            if (response != null) {
                if (response.status != "ok" && response.status != "200" || response.data == null) {
                    hideLoading()
                    loadingState.postValue(false)
                    messageFlow.emit(errorChatData)
                } else {
                    val response = response.data!!
                    val sessionId = response.sessionId
                    val jwtParseResult = JwtTokenParser.parseJwtPayload(response.token)
                    XLog.d(
                        tag,
                        "initAIChatBot, it.sessionId=$sessionId, response=$response, JwtParseResult=$jwtParseResult"
                    )
                    loadingState.postValue(false)
                    // postValue delivers the id later on the main thread, so sessionIdData.value
                    // may still be stale right after this line; authToken, by contrast, is set
                    // directly.
                    sessionIdData.postValue(response.sessionId)
                    authToken = response.token
                    // The init response itself is emitted as the first chat item.
                    messageFlow.emit(response)
                }
            } else {
                hideLoading()
            }
        }
    }

    fun postChatToAIBotWithSSE(inputText: String?, sessionId: String?) {
        XLog.w(tag, "postChatToAIBotWithSSE, message=$inputText, sessionId=$sessionId")
        // Token expiry is checked before the limit, so an expired session shows only the expiry
        // notice and is never counted.
        if (isTokenExpired(authToken)) return
        if (isChatLimitReached()) return
        loadingState.postValue(true)
        val factory = SseClient(httpClient)
        // 訊息內容需編碼，避免 & 或 # 等字元破壞查詢參數
        val encodedMessage = URLEncoder.encode(inputText.toString(), "UTF-8")
        val request = Request.Builder()
            .url("${RetrofitManager.aiChatBaseUrl}ai-chat/sse?message=$encodedMessage&sessionId=$sessionId")
            .header("Authorization", "Bearer $authToken")
            .header("Accept", "text/event-stream")
            .build()
        factory.newEventSource(
            request, object : SseConnection.Listener {
                override fun onComment(sse: SseConnection?, comment: String?) {
                    XLog.w(tag, "postChatToAIBotWithSSE, onComment, sse=$sse, comment=$comment")
                }

                override fun onPreRetry(sse: SseConnection?,
                    request: Request?): Request {
                    XLog.i(tag, "postChatToAIBotWithSSE, onPreRetry, sse=$sse, originalRequest=$request")
                    // Retries reuse the original request unchanged.
                    return request!!
                }

                override fun onMessage(sse: SseConnection?, id: String?, event: String?, text: String?) {
                    XLog.i(tag, "postChatToAIBotWithSSE, onMessage, sse=$sse, id=$id")
                    XLog.w(tag, "postChatToAIBotWithSSE, onMessage, event=$event, message=$text")
                    // Either of these event names marks the reply as finished, so an EOF that
                    // comes afterwards is not treated as an error.
                    if (event == "asgard.message.complete" || event == "asgard.run.done") {
                        terminalEventReceived = true
                    }
                    loadingState.postValue(false)
                    // Parsing and emitting run in a coroutine, so this callback returns before the
                    // message reaches messageFlow.
                    viewModelScope.launch {
                        try {
                            val gson = Gson()
                            val jsonObject = gson.fromJson(text, AIChatBotChatDataVerbatim::class.java)
                            messageFlow.emit(jsonObject)
                            XLog.d(tag, "postChatToAIBotWithSSE, onMessage, " +
                                    "messageType=${jsonObject.messageType}, " +
                                    "scenarioId=${jsonObject.scenarioId}, " +
                                    "message=${jsonObject.message?.text}")
                            // Extra questions are only split out of finished DEFAULT messages, not
                            // START ones; the original message has already been emitted above, so
                            // both items reach the collector.
                            if (jsonObject.type == "DEFAULT" && jsonObject.messageType != "START") {
                                if (jsonObject.questions.isNullOrEmpty().not()) {
                                    XLog.i(tag, "postChatToAIBotWithSSE, onMessage, " +
                                            "questions=${jsonObject.questions}, " +
                                            "message=$text")
                                    /**
                                     * 預設問題會塞在questions欄位中
                                     * type 設置為"DEFAULT_QUESTIONS"
                                     */
                                    val questions = AIChatBotChatDataVerbatim(
                                        type = "DEFAULT_QUESTIONS",
                                        questions = jsonObject.questions
                                    )
                                    messageFlow.emit(questions)
                                }
                            }
                        } catch (e: Exception) {
                            // Malformed JSON is logged and dropped, and the stream carries on.
                            e.printStackTrace()
                        }
                    }
                    loadingState.postValue(true)
                }

                override fun onRetryTime(sse: SseConnection?, milliseconds: Long): Boolean {
                    XLog.i(tag, "postChatToAIBotWithSSE, onRetryTime, sse=$sse, milliseconds=$milliseconds")
                    return true
                }

                override fun onOpen(sse: SseConnection?, response: Response?) {
                    XLog.e(
                        tag,
                        "postChatToAIBotWithSSE, onOpen, code=${response?.code}, " +
                                "sse=$sse, response.headers=${response?.headers}, response=$response"
                    )
                    response?.headers?.get("x-trace-id")?.let { xTraceId ->
                        XLog.d(
                            tag,
                            "postChatToAIBotWithSSE, onOpen, xTraceId=$xTraceId"
                        )
                        AiChatBotTrackingManager.trackSseLog(xTraceId, getDeviceHash())
                    }
                    // Usage is counted once per opened stream, not per message; a stored 4 becomes
                    // 5 and the date is refreshed.
                    saveUsageCount(getUsageCount() + 1)
                    loadingState.postValue(true)
                    canSend = false
                    // Resets the flag so an earlier stream's terminal event cannot hide an EOF on
                    // this one.
                    terminalEventReceived = false
                }

                override fun onRetryError(sse: SseConnection?, e: Throwable?, response: Response?): Boolean {
                    XLog.e(
                        tag,
                        "postChatToAIBotWithSSE, onRetryError, " +
                                "request.url=${sse?.request()?.url}, " +
                                "throwable=$e, " +
                                "response.request.url=${response?.request?.url}, " +
                                "response?.code=${response?.code}, " +
                                "response=$response"
                    )
                    loadingState.postValue(false)
                    // An EOF after a terminal event is the server closing a finished reply and
                    // shows no error; an EOF before it, or any other throwable, is reported.
                    if (e is EOFException) {
                        if (!terminalEventReceived) {
                            XLog.e(tag, "postChatToAIBotWithSSE, onRetryError, EOF before terminal event, treat as broken stream")
                            handleSseFailure(sse, e, response)
                        }
                    } else {
                        handleSseFailure(sse, e, response)
                    }
                    // Each error path returns false, including an EOF that was not reported.
                    return false
                }

                override fun onClosed(sse: SseConnection?) {
                    loadingState.postValue(false)
                    canSend = true
                }
            })
    }

    /**
     * Reports the throwable with its HTTP code and URL, then posts a TIMEOUT-typed bubble on
     * errorMessage rather than on messageFlow.
     */
    private fun handleSseFailure(sse: SseConnection?, e: Throwable?, response: Response?) {
        handleSSEThrowable(e, response?.code, sse?.request()?.url?.toString())
        errorMessage.postValue(
            AIChatBotChatDataVerbatim(
                message = AIChatBotChatDataVerbatim.AIChatBotChatDataVerbatimMessage(
                    text = "Oops！有些地方出錯了，請關閉重開或是稍後再試哦！",
                ),
                messageType = "COMPLETE",
                type = "TIMEOUT",
            )
        )
    }
}
