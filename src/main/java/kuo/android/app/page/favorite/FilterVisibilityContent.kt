package kuo.android.app.page.favorite

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterOption

/**
 * Content of the animated filter panel. It draws the options grid for the open filter from the
 * shared selection and open-filter state.
 */
internal class FilterVisibilityContent(
    private val fragment: XMyFavoriteFragment,
    private val selectedOptions: SnapshotStateList<FavoriteFilterOption>,
    private val filterState: MutableState<FavoriteFilter?>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Trace events are only emitted while a trace is being recorded. Each start is paired with
        // the end below.
        if (isTraceInProgress()) {
            traceEventStart(
                -323565414,
                changed,
                -1,
                "kuo.android.app.page.favorite.XMyFavoriteFragment.initFilters.<anonymous>.<anonymous>.<anonymous>.<anonymous> (XMyFavoriteFragment.kt:380)"
            )
        }
        // The composer is passed through so the grid joins the current composition.
        fragment.optionsGrid(selectedOptions, filterState, composer, 48)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
