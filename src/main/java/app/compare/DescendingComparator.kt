/*
 * Singleton comparator ordering values by b.compareTo(a), largest first; reversed() returns the
 * ascending singleton.
 */
package app.compare

import java.util.Comparator

internal object DescendingComparator : Comparator<Comparable<Any>> {
    fun compareDescending(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = compareDescending(a, b)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
