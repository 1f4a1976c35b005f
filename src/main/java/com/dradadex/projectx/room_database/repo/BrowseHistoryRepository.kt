/*
 * Wraps the browse-history DAO so callers can add, read and prune viewed commodities. Each method
 * forwards to one DAO call, and only the 30-day cutoff is computed here.
 */
package com.dradadex.projectx.room_database.repo

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.room_database.dao.XprojBrowseHistoryDao

class BrowseHistoryRepository(private val browseHistoryDao: XprojBrowseHistoryDao) {

    suspend fun addBrowseCommodity(browseHistory: XProjBrowseHistory){
        browseHistoryDao.addBrowseCommodity(browseHistory = browseHistory)
    }

    @WorkerThread
    fun clearBrowseHistoryOver30Days(){
        // 30 days is 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Int's maximum.
        // The 30L keeps the product in Long.
        val thirtyDaysAgoMillis = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000

        browseHistoryDao.deleteBrowseHistoryBeforeTimestamp(thirtyDaysAgoMillis)
    }

    fun getBrowseHistoryLiveData(): LiveData<List<XProjBrowseHistory>>{
        return browseHistoryDao.getBrowseHistoryLiveData()
    }

    fun getBrowseHistoryWithJava(): List<XProjBrowseHistory>?{
        return browseHistoryDao.getBrowseHistoryCommodity()
    }

    suspend fun deleteAllBrowseHistory(){
        browseHistoryDao.deleteAllBrowseHistory()
    }
}
