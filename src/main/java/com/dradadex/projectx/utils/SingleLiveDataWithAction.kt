package com.dradadex.projectx.utils

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A SingleLiveEvent whose value travels with the action that produced it: each value set is handed
 * once to the observer together with its action (null when posted without one).
 */
class SingleLiveDataWithAction<T, A> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var action: A? = null

    override fun postValue(value: T?) = postValue(value, null)

    fun postValue(value: T?, action: A?) {
        mainHandler.post { setValue(value, action) }
    }

    @MainThread
    fun setValue(value: T?, action: A?) {
        this.action = action
        setValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun observe(owner: LifecycleOwner, observer: (value: T & Any, action: A?) -> Unit) {
        super.observe(owner) { t ->
            if (t != null && pending.compareAndSet(true, false)) {
                observer(t, action)
            }
        }
    }
}
