package com.dradadex.projectx.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A LiveData of one SharedPreferences key: it holds getter(prefs, key, default) and is updated
 * whenever that key changes while it has observers.
 */
class SharedPreferencesLiveData<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defValue: T,
    private val getter: (SharedPreferences, String, T) -> T
) : LiveData<T>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) value = getter(sharedPreferences, key, defValue)
    }

    override fun onActive() {
        super.onActive()
        value = getter(sharedPreferences, key, defValue)
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
