package com.dradadex.projectx.utils

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that reports every change at once (realTimeOnTextChanged) and once more after the
 * text has stayed the same for debounceMillis (debounceOnTextChanged).
 */
abstract class DebounceTextChangedListener(private val debounceMillis: Long = 500L) : TextWatcher {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    abstract fun realTimeOnTextChanged(text: String)
    abstract fun debounceOnTextChanged(debounceText: String)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        realTimeOnTextChanged(text)
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { debounceOnTextChanged(text) }.also { handler.postDelayed(it, debounceMillis) }
    }
}
