package app.util.map

import kotlin.collections.j_2

/**
 * An abstract set of [Map.Entry] elements.
 *
 * @param K the type of keys maintained by this map
 * @param V the type of mapped values
 */
abstract class MapEntrySet<K, V> : j_2<Map.Entry<K, V>>() {

    /**
     * Returns `true` if this set contains the specified [element].
     */
    final override fun contains(element: Map.Entry<K, V>): Boolean {
        // This override is final, so subclasses answer membership only by implementing hasEntry,
        // which is reached through containsEntry.
        return containsEntry(element)
    }

    /**
     * Returns `true` if this set contains the specified [element].
     */
    fun containsEntry(element: Map.Entry<K, V>): Boolean {
        return hasEntry(element)
    }

    /**
     * Returns `true` if this set contains the specified [entry].
     */
    abstract fun hasEntry(entry: Map.Entry<K, V>): Boolean

    /**
     * Returns `false` in case of failure to remove the element, or if the element is not an object of type `Map.Entry`.
     */
    final override fun remove(element: Map.Entry<K, V>): Boolean {
        // This override is final, so removal behaviour comes only from deleteEntry in subclasses.
        return deleteEntry(element)
    }

    /**
     * Returns `false` in case of failure to remove the [entry].
     */
    abstract fun deleteEntry(entry: Map.Entry<K, V>): Boolean
}
