/*
 * LiveData whose reads and lambda observers substitute defaultValue for null.
 */
package com.dradadex.projectx.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullLiveData<T>(private val defaultValue: T) : MutableLiveData<T>() {

    override fun getValue(): T {
        return super.getValue() ?: defaultValue
    }

    fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
        super.observe(owner, Observer<T> {
            // A set or posted null reaches body as defaultValue instead.
            body(it ?: defaultValue)
        })
    }
}
