/*
 * Returns the larger value by the comparator; a tie returns a.
 */
package app.compare

import java.util.Comparator

fun <T> maxWithComparator(a: T, b: T, comparator: Comparator<in T>): T {
    return if (comparator.compare(a, b) >= 0) a else b
}
