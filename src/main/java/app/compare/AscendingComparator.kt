/*
 * Singleton comparator ordering Comparable values by their own compareTo; reversed() returns the
 * descending singleton instead of wrapping.
 */
package app.compare

import java.util.Comparator

internal object AscendingComparator : Comparator<Comparable<Any>> {
    fun compareAscending(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = compareAscending(a, b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
