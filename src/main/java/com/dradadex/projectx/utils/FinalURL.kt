/*
 * Builds a query-style string from the params map: each entry becomes key=value, entries are
 * joined by "&", and iterable values are flattened into a comma-separated list with null elements
 * written as empty text.
 */
package com.dradadex.projectx.utils

/**
 * To create finalUrl from map.
 */
data class FinalURL(
    var params: Map<String,Any> = mutableMapOf()
) {
    // Joins the values with ",", flattening nested iterables
    private fun createPairs(name: String, values: Iterable<*>) : String{
        return values.map {
            if (it is Iterable<*>){
                createPairs("$name", it)
            }
            else{
                "${it?.toString() ?: ""}"
            }
        }.joinToString(",")

    }
    override fun toString(): String {
        return params.map {
            // For example, "a" to listOf(1, listOf(2, 3)) plus "b" to 4 gives a=1,2,3&b=4.
            if (it.value is Iterable<*>) {
                "${it.key}=${createPairs(it.key, it.value as Iterable<*>)}"
            } else {
                "${it.key}=${it.value}"
            }
        }.joinToString("&")
    }
}
