package com.dradadex.projectx.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Provide an observable View data.
 * @param defaultValue the default value of this class
 */
class NotifyOrNotLiveData<T>(private val defaultValue: T) : MutableLiveData<T>() {
  /**
   * Shared by all observers; setValue(notify = false) clears it for one dispatch.
   */
  private var notify = true

  override fun getValue() = super.getValue() ?: defaultValue

  fun observe(owner: LifecycleOwner, body: (T) -> Unit) {
    super.observe(owner, Observer<T> {
      // The first observer to see a muted value swallows it and resets the flag, so later
      // observers still receive it.
      if (!notify) {
        notify = true
        return@Observer
      }
      body(it ?: defaultValue)
    })
  }

  /**
   * @param notify set true if you want to notify the observer when the value is set,
   *  otherwise the observer will not receive onChanged when there is a value set.
   */
  fun setValue(value: T, notify: Boolean = true) {
    // Set before super.setValue, which dispatches to observers immediately.
    this.notify = notify
    super.setValue(value)
  }
}
