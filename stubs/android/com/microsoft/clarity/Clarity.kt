// Stand-in for Microsoft Clarity's entry point (the session-recording SDK is not served on Maven Central); records nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    /** The config of the last successful initialize, or null before it. */
    @Volatile
    var config: ClarityConfig? = null
        private set

    /** Starts the (local, recording-free) session; false when the project id is blank, as the real SDK refuses it. */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        if (config.projectId.isBlank()) return false
        this.config = config
        return true
    }
}
