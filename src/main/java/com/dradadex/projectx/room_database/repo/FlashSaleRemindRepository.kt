package com.dradadex.projectx.room_database.repo

import com.dradadex.projectx.room_database.XProjFlashSaleRemind
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao

class FlashSaleRemindRepository(private val xProjFlashSaleRemindDao: XProjFlashSaleRemindDao) {

    /**
     * Reminder IDs are kept per type, so each type gets its own list.
     */
    suspend fun getRemindIdList(type: Int): List<String>?{
        return xProjFlashSaleRemindDao.getRemindIdList(type = type)
    }

    suspend fun addFlashSaleRemind(list: XProjFlashSaleRemind){
        xProjFlashSaleRemindDao.addFlashSaleRemind(list = list)
    }

    /**
     * Removal is keyed by both type and remindId, and a null remindId is passed on as is.
     */
    suspend fun removeFlashSaleRemind(type: Int, remindId: String?){
        xProjFlashSaleRemindDao.removeFlashSaleRemind(type = type, remindId = remindId)
    }

}
