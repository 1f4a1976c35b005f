package kuo.android.app.page.category

import com.dradadex.projectx.model.HotCategoryFilter

// Adds or removes the filter at index in the selection, then reports the clicked filter.
internal class FilterToggleAction(
    private val map: MutableMap<Int, HotCategoryFilter>,
    private val index: Int,
    private val filter: HotCategoryFilter,
    private val onClick: (HotCategoryFilter) -> Unit
) : () -> Unit {

    fun toggle() {
        if (map.containsKey(index)) {
            map.remove(index)
        } else {
            map[index] = filter
        }
        // Runs after the map is updated, on both add and remove, so the callback sees the new
        // selection.
        onClick(filter)
    }

    override fun invoke() {
        toggle()
    }
}
