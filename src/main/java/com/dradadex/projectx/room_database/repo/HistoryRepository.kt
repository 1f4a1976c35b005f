/*
 * Exposes stored search-keyword history as LiveData, converted from the DAO's stream with
 * asLiveData, and lets callers insert one entry or clear every entry through the DAO.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dradadex.projectx.room_database.XProjHistory
import com.dradadex.projectx.room_database.dao.XProjHistoryDao

class HistoryRepository(private val historyDao: XProjHistoryDao) {

    /**
     * This is built once when the repository is created.
     */
    val searchKeywordHistoryRecords: LiveData<List<XProjHistory>> = historyDao.getSearchKeywordHistoryRecords().asLiveData()

    suspend fun insert(word: XProjHistory) {
        historyDao.insert(word)
    }

    suspend fun clearAll(){
        historyDao.deleteAll()
    }
}
