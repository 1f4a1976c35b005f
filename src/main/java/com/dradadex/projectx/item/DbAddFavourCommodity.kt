/*
 * Saves a favour record straight through the shared favourRepo, with no view-model step
 * afterwards.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbAddFavourCommodity(favour: XProjFavour) {
    PersistentDbRepository.favourRepo.addFavourCommodity(favour)
}
