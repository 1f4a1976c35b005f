package sse

import okhttp3.Request
import okhttp3.Response

/** One server-sent-event stream opened by [SseClient]. */
interface SseConnection {
    fun request(): Request

    fun close()

    /** What the stream reports. onRetryError answers whether to connect again (with onPreRetry's request). */
    interface Listener {
        fun onOpen(sse: SseConnection?, response: Response?)
        fun onMessage(sse: SseConnection?, id: String?, event: String?, text: String?)
        fun onComment(sse: SseConnection?, comment: String?)
        fun onRetryTime(sse: SseConnection?, milliseconds: Long): Boolean
        fun onRetryError(sse: SseConnection?, e: Throwable?, response: Response?): Boolean
        fun onClosed(sse: SseConnection?)
        fun onPreRetry(sse: SseConnection?, request: Request?): Request
    }
}
