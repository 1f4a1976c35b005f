/*
 * Wraps a single untyped list of items, which starts empty.
 */
package app.model

class ItemList {
    var items = ArrayList<Any>()
}
