package kuo.android.app.model

/**
 * Untyped list; readers must check each element's type before use.
 */
class ItemList {
    var items: ArrayList<Any> = ArrayList()
}
