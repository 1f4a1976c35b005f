/*
 * Returns favourRepo's favour record for this user and commodity, or null, passing both ids
 * through unchanged, nulls included.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbIsFavourCommodity(userId: String?, commodityId: String?): XProjFavour? {
    return PersistentDbRepository.favourRepo.isFavourCommodity(userId, commodityId)
}
