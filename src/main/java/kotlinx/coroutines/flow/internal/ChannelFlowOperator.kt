/*
 * Runs an upstream transformation, supplied by subclasses through flowCollect, either inline in
 * the collector's coroutine or through ChannelFlow's channel-backed producer. When no channel is
 * required, collect tries direct collection or an undispatched context switch. Otherwise it defers
 * to super.collect, which calls collectTo so that flowCollect's output is sent into the channel.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

internal abstract class ChannelFlowOperator<S, T> (
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Without a channel, collect directly when the context allows it
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            // Merging the operator's context into the caller's context shows whether any element
            // actually changes.
            val newContext = collectContext.newCoroutineContext(context)
            if (newContext == collectContext) {
                flowCollect(collector)
                return
            }
            // With the same dispatcher only non-interceptor elements differ, so no thread switch
            // is needed.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                collectWithContextUndispatched(collector, newContext)
                return
            }
        }
        // A requested channel, or a change of dispatcher, needs the channel-backed path.
        super.collect(collector)
    }

    // Collects in the new context without dispatching, emitting back in the collector's original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val originalContextCollector = collector.withUndispatchedContextCollector(coroutineContext)
        withContextUndispatched(newContext, originalContextCollector) { flowCollect(it) }
    }

    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    protected override suspend fun collectTo(scope: ProducerScope<T>) {
        // SendingCollector sends each emitted value into the producer's channel.
        flowCollect(SendingCollector(scope))
    }

    override fun toString(): String =
        "$flow -> ${super.toString()}"

}
