/*
 * Holds untyped items under an optional header, which starts as null.
 */
package app.model

class ItemGroup {
    var header:  TextHolder? = null
    var items = ArrayList<Any>()
}
