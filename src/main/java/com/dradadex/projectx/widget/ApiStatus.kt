package com.dradadex.projectx.widget

/**
 * The outcome of an API call as CouponOverViewModel posts it: the answer's data, or the exception.
 */
sealed class ApiStatus<out T> {
    data class Success<out T>(val data: T) : ApiStatus<T>()
    data class Failed(val e: Exception) : ApiStatus<Nothing>()
}
