package kuo.android.app.page.favorite

import com.dradadex.projectx.model.FavoriteFilter

/**
 * An index outside the list throws, rather than returning null.
 */
class FilterItemAccessor(private val filters: List<FavoriteFilter>) :
    Function1<Int, Any?> {
    // Reads the item at the index; the content type itself is always null
    override fun invoke(i: Int): Any? {
        filters[i]
        return null
    }
}
