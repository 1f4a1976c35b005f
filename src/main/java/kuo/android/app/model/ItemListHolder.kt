/*
 * Wraps an untyped list of items that starts out empty.
 */
package kuo.android.app.model

class ItemListHolder {
    var items: List<Any> = ArrayList()
}
