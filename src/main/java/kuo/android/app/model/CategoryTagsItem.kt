package kuo.android.app.model

/** The index page's row of tagged items (its sales ranking strip); the adapter fills [tags]. */
class CategoryTagsItem {
    @JvmField
    var tags: List<*>? = null
}
