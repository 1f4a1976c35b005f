/*
 * Stores a browse-history row stamped with the current epoch milliseconds; a null strJson throws
 * before anything is saved.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.utils.PersistentDbRepository

suspend fun dbAddBrowseHistory(displayId: String?, strJson: String?) {
    PersistentDbRepository.browseHistoryRepo.addBrowseCommodity(XProjBrowseHistory(displayId, strJson!!,
        System.currentTimeMillis()))
}
