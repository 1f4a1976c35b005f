/*
 * Maximum helpers; on ties, the earlier argument is returned.
 */
package app.compare

fun maxOfInts(a: Int, vararg other: Int): Int {
    return other.fold(a) { acc, item ->
        Math.max(acc, item)
    }
}

fun <T : Comparable<T>> maxOfComparables(a: T, b: T): T = if (a >= b) a else b
