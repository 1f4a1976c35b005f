package app.media

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a periodic task at specified intervals using Handler.
 */
class PeriodicRunner(
    private val intervalMillis: Long = 33L, // ~30 FPS
    private val handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper()),
    private val callback: () -> Unit,
) {
    private val running = AtomicBoolean(false)
    private var task = ScheduledTask()

    /**
     * Starts the periodic task.
     * If already running, this is a no-op.
     */
    fun start() {
        // getAndSet means repeated start calls post only one task chain while the flag stays set.
        if (!running.getAndSet(true)) {
            handler.postDelayed(task, intervalMillis)
        }
    }

    /**
     * Stops the periodic task.
     * If not running, this is a no-op.
     */
    fun stop() {
        // This clears the flag and removes a task that is already posted, so it does not run
        // and a later start posts the only task chain.
        running.getAndSet(false)
        handler.removeCallbacks(task)
    }

    companion object

    /**
     * Inner task that reschedules itself on the same Handler.
     */
    private inner class ScheduledTask : Runnable {
        override fun run() {
            // The callback runs before the flag is checked, so a stop made during the callback
            // ends the chain after it.
            callback()
            // Reschedule while still running
            if (running.get()) {
                handler.postDelayed(task, intervalMillis)
            }
        }
    }
}
