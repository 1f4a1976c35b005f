/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same lambda match as observers.
 */
package com.dradadex.projectx.item

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ItemFragmentObserver<T>(private val function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only other observers that also expose a function delegate can match, and they match when
        // the two delegates are equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(t: T?) {
        function.invoke(t)
    }

}
