/*
 * Mutable holder of ten string fields, all empty at first, with no behavior of its own.
 */
package kuo.android.app.model

class ItemDetails {
    var title: String = ""
    var category: String = ""
    var subtitle: String = ""
    var description: String = ""
    var imageUrl: String = ""
    var url: String = ""
    var name: String = ""
    var code: String = ""
    var tag: String = ""
    var label: String = ""
}
