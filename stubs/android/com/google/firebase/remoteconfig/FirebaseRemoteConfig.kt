// Stand-in for Firebase Remote Config (firebase-config is not served on Maven Central): no backend, so fetches fail and values stay at their defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    var configSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Fails: this build has no Remote Config backend to fetch from. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IllegalStateException("No Remote Config backend in this build"))

    /** Nothing is ever activated, so every key reads as the default for doubles. */
    @Suppress("UNUSED_PARAMETER")
    fun getDouble(key: String): Double = DEFAULT_VALUE_FOR_DOUBLE

    companion object {
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
