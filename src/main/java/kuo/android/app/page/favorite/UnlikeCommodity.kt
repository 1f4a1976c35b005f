/*
 * Removes a favorite through the view model, then adds it to unlikedItems and records a disfavor
 * event.
 */
package kuo.android.app.page.favorite

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dradadex.projectx.model.XFavoriteDataCommodity
import tracking.FavoriteTracking

/** 执行收藏项的取消喜欢请求。 */
internal suspend fun unlikeCommodity(
    fragment: XMyFavoriteFragment,
    favoriteItem: XFavoriteDataCommodity,
    unlikedItems: SnapshotStateList<XFavoriteDataCommodity>,
) {
    fragment.fViewModel.removeFavourCommodity2(
        displayId = favoriteItem.displayId.orEmpty(),
        trackingId = favoriteItem.tracking?.trackingId.orEmpty(),
    )
    // Skipped if the removal throws. Repeated calls add duplicates, since the list allows repeats.
    unlikedItems.add(favoriteItem)
    FavoriteTracking.trackDisfavor()
}
