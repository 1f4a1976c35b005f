package kuo.android.app.page.category

import com.dradadex.projectx.model.HotCategoryFilter

class ItemKeyLambda(private val list: List<HotCategoryFilter>) : (Int) -> Any? {
    // Every item has the null content type; the lookup only reads the item.
    fun itemKey(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException here.
        list[index]
        return null
    }

    override fun invoke(index: Int): Any? = itemKey(index)
}
