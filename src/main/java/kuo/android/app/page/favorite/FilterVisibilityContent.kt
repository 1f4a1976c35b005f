/*
 * Content for an animated-visibility block. It ignores the animation scope and draws the
 * fragment's options grid, bound to the shared selected-option list and the expanded-filter state.
 */
package kuo.android.app.page.favorite

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterOption

internal class FilterVisibilityContent(
    private val fragment: XMyFavoriteFragment,
    private val selectedOptions: SnapshotStateList<FavoriteFilterOption>,
    private val filterState: MutableState<FavoriteFilter?>
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        fragment.optionsGrid(selectedOptions, filterState)
    }

}
