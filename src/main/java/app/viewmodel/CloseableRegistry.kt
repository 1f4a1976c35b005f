/*
 * Holds closeables, plain or under a string key, until closeAll closes them all; anything added
 * after that is closed at once instead of stored. Replacing a keyed entry closes the one it
 * replaced.
 */
package app.viewmodel

internal class CloseableRegistry {
    /**
     * Checked before the lock is taken; it is volatile so that a close on one thread is seen by
     * the others.
     */
    @Volatile
    private var isClosed = false
    private val lock = SynchronizedLock()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    public fun addCloseable(closeable: AutoCloseable) {
        if (isClosed) {
            closeNow(closeable)
            return
        }

        synchronized(lock) { closeables.add(closeable) }
    }

    public fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            closeNow(closeable)
            return
        }
        var oldCloseable: AutoCloseable?
        synchronized(lock) { oldCloseable = keyedCloseables.put(key, closeable) }
        // Closed outside the lock; it is null when the key was new, and closeNow ignores null.
        closeNow(oldCloseable)
    }

    public fun closeAll() {
        if (isClosed) return
        isClosed = true
        synchronized(lock) {
            for (value: AutoCloseable? in keyedCloseables.values) {
                closeNow(value)
            }
            for (closeable: AutoCloseable? in closeables) {
                closeNow(closeable)
            }
            closeables.clear()
        }
    }

    public fun getCloseable(key: String): AutoCloseable? =
        synchronized(lock) { keyedCloseables[key] }
}

private fun closeNow(autoCloseable: AutoCloseable?) {
    try {
        if (autoCloseable != null) CloseableCompat.close(autoCloseable)
    } catch (e: Exception) {
        // Any failure to close reaches the caller as a RuntimeException.
        throw RuntimeException(e)
    }
}
