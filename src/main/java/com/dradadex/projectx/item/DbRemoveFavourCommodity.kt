/*
 * Deletes the favour row for the given user and commodity, then logs the tracking id at error
 * level; trackingId only reaches the log.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.XLog

suspend fun dbRemoveFavourCommodity(userId: String?, commodityId: String?, trackingId: String?) {
    PersistentDbRepository.favourRepo.removeFavourCommodity(userId, commodityId)
    XLog.e("TrackingId", "tracking_id -> $trackingId")
}
