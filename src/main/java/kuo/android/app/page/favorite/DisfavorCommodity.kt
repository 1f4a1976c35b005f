/*
 * Removes one favorite commodity through the fragment's view model, then records a disfavor
 * tracking event.
 */
package kuo.android.app.page.favorite

import com.dradadex.projectx.model.XFavoriteDataCommodity
import tracking.FavoriteTracking

/** 执行收藏项的取消收藏请求。 */
internal suspend fun disfavorCommodity(fragment: XMyFavoriteFragment, favoriteItem: XFavoriteDataCommodity) {
    // Missing ids are sent as empty strings, not null.
    fragment.fViewModel.removeFavourCommodity2(
        displayId = favoriteItem.displayId.orEmpty(),
        trackingId = favoriteItem.tracking?.trackingId.orEmpty(),
    )
    FavoriteTracking.trackDisfavor()
}
