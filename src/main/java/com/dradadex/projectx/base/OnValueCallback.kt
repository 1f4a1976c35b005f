package com.dradadex.projectx.base

/**
 * A one-method callback that hands a value (a clicked position, a chosen store) back to its owner.
 */
abstract class OnValueCallback<T> {
    abstract fun getValue(value: T)
}
