/*
 * Groups untyped children under a title and a code, all initially empty.
 */
package app.model

class CategoryGroup {
    var title = ""
    var code = ""
    var children= ArrayList<Any>()

}
