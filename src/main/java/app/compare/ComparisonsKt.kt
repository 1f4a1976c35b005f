/*
 * Builds comparators that apply selector functions in turn, return the first nonzero comparison,
 * and order null before any non-null value.
 */
package app.compare

import java.util.Comparator

fun <T> comparatorBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // At least one selector is required; passing none throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator {
        o1, o2 ->
        compareWithSelectors(selectors, o1, o2)
    }
}

private fun <T> compareWithSelectors(
    selectors: Array<out (T) -> Comparable<*>?>,
    a: T,
    b: T
): Int {
    return compareInOrder(a, b, selectors)
}

// null 視為小於任何非 null 的值
@Suppress("UNCHECKED_CAST")
fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
    return when {
        // The identity check also covers two nulls, giving 0.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }
}

fun <T> compareBySelectors(
    a: T,
    b: T,
    vararg selectors: (T) -> Comparable<*>?
): Int {
    require(selectors.isNotEmpty())
    return compareInOrder(a, b, selectors)
}

// 依序套用選擇器，回傳第一個不為 0 的比較結果
private fun <T> compareInOrder(
    a: T,
    b: T,
    selectors: Array<out (T) -> Comparable<*>?>
): Int {
    // Example: selectors age then name on (30, "Ann") and (30, "Bob"): age gives 0, name gives
    // negative, so Ann sorts first.
    for (selector in selectors) {
        val result = compareNullable(selector(a), selector(b))
        if (result != 0) return result
    }
    return 0
}

/**
 * Hands out the shared ascending object, so reversed() on it gives the descending object.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = AscendingComparator as Comparator<T>
