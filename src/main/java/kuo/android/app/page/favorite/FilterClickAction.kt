/*
 * Click handler for one filter chip. It logs a tracking event and toggles the expanded filter in
 * shared Compose state. It then updates selection by filter type: checkbox filters flip their
 * view-model selection by index, and multiple-choice filters load their options into the shared
 * list.
 */
package kuo.android.app.page.favorite

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterOption
import tracking.FavoriteTracking

internal class FilterClickAction(
    private val fragment: XMyFavoriteFragment,
    private val filter: FavoriteFilter,
    private val filterState: MutableState<FavoriteFilter?>,
    private val selectedOptions: SnapshotStateList<FavoriteFilterOption>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        FavoriteTracking.trackFilterSearch(
            "a_favorite_filter_" + fragment.camelCaseFilterType(filter.name)
        )
        // Tapping the filter already held in the state collapses it. Matching is by name, not
        // identity, so a different object with the same name also collapses it.
        if (filterState.value?.name == filter.name) filterState.value = null
        else filterState.value = filter
        if (filter.type == "checkbox") {
            filter.name?.let {
                if (filter.isSelected) fragment.fViewModel.clearSelectedFilter(index)
                else fragment.fViewModel.setSelectedFilter(index)
            }
        } else if (filter.type == "multiple") {
            selectedOptions.clear()
            selectedOptions.addAll(filter.options ?: arrayListOf())
        }
    }
}
