package com.dradadex.projectx.room_database.repo

import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao

class FlashSaleRemindRepository(private val xProjFlashSaleRemindDao: XProjFlashSaleRemindDao) {

    /**
     * Reminder IDs are kept per user, so each user gets its own list.
     */
    suspend fun getRemindIdList(userId: Int): List<String>?{
        return xProjFlashSaleRemindDao.getRemindIdList(userId = userId)
    }

    suspend fun addFlashSaleRemind(remind: XProjFlashSaleRemind){
        xProjFlashSaleRemindDao.addFlashSaleRemind(remind = remind)
    }

    /**
     * Removal is keyed by both userId and remindId, and a null remindId is passed on as is.
     */
    suspend fun removeFlashSaleRemind(userId: Int, remindId: String?){
        xProjFlashSaleRemindDao.removeFlashSaleRemind(userId = userId, remindId = remindId)
    }

}
