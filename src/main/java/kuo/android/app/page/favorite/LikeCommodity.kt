/*
 * Re-favorites a commodity through the view model, then drops it from unlikedItems and records an
 * add-to-favorite event.
 */
package kuo.android.app.page.favorite

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dradadex.projectx.model.XFavoriteDataCommodity
import tracking.FavoriteTracking

/** 执行收藏项的喜欢请求。 */
internal suspend fun likeCommodity(
    fragment: XMyFavoriteFragment,
    favoriteItem: XFavoriteDataCommodity,
    unlikedItems: SnapshotStateList<XFavoriteDataCommodity>,
) {
    fragment.fViewModel.addFavourCommodity2(
        displayId = favoriteItem.displayId.orEmpty(),
        trackingId = favoriteItem.tracking?.trackingId.orEmpty(),
    )
    // Reached only if the add call returns without throwing.
    unlikedItems.remove(favoriteItem)
    FavoriteTracking.trackAddToFavorite()
}
