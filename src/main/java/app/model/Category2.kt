/*
 * Holds a name, an icon and an untyped options list, all starting empty.
 */
package app.model

class Category2 {
    var name = ""
    var options = ArrayList<Any>()

    var icon = ""
}
