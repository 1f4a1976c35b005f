package sse

import java.io.EOFException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Server-sent events on okhttp-sse. The end of the stream is reported as an EOFException to onRetryError
 * (the listener tells a finished answer from a cut one), then onClosed; a failure goes to onRetryError,
 * which may ask for a new connection.
 */
class SseClient(private val client: OkHttpClient) {

    fun newEventSource(request: Request, listener: SseConnection.Listener): SseConnection {
        val connection = object : SseConnection {
            var source: EventSource? = null
            var retry: SseConnection? = null
            override fun request() = request
            override fun close() {
                source?.cancel()
                retry?.close()
            }
        }
        connection.source = EventSources.createFactory(client).newEventSource(request, object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) = listener.onOpen(connection, response)

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) =
                listener.onMessage(connection, id, type, data)

            override fun onClosed(eventSource: EventSource) = end(EOFException("end of stream"), null)

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) = end(t, response)

            private fun end(e: Throwable?, response: Response?) {
                if (listener.onRetryError(connection, e, response)) {
                    connection.retry = newEventSource(listener.onPreRetry(connection, request), listener)
                } else {
                    listener.onClosed(connection)
                }
            }
        })
        return connection
    }
}
