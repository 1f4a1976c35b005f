/*
 * Toggles a commodity's favourite state: false removes it by the current user and commodity id,
 * true stores the whole favour record.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.ProjectXInitializedManager

suspend fun ItemFragmentViewModel.addListCommodityToFavour(doAddFavor: Boolean, favour: XProjFavour) {
    val commodityId = favour.commodityId
    if(!doAddFavor) {
        repository.removeFavourCommodity(ProjectXInitializedManager.xCookieManager?.uId, commodityId)
        doRemoveFavourCommodity(commodityId)
    } else {
        repository.addFavourCommodity(favour)
        doAddFavourCommodity(commodityId)
    }
    // Runs after either branch, always with null.
    onAddToFavourClickedButNotLoginYet(null)
}
