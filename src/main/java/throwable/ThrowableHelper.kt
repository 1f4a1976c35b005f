/*
 * Wraps Throwable's addSuppressed and getSuppressed, which are looked up by reflection once when
 * SuppressedMethods is first used, so callers can add or read suppressed exceptions without
 * calling them directly. It also supplies a Random through an overridable factory.
 */
package throwable

import random.DefaultRandomImpl
import kotlin.random.Random

/**
 * A helper class for [Throwable] functionality.
 */
abstract class ThrowableHelper {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If addSuppressed was not found, the safe call makes this do nothing.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressedSafely(exception: Throwable): List<Throwable> {
        // When getSuppressed is absent, the null falls through to orEmpty, so an empty list is
        // returned.
        return SuppressedMethods.getSuppressedMethod?.invoke(exception, *emptyArray<Any>())?.let {
            @Suppress("UNCHECKED_CAST")
            (it as Array<Throwable>).toList()
        }.orEmpty()
    }


    open fun createRandom(): Random = DefaultRandomImpl()


    // Looked up reflectively, since these methods may be missing on older platforms.
    private object SuppressedMethods {
        // Matches a method only when it takes exactly one parameter, of type Throwable.
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}
