/*
 * Room access to the search keyword history, read as a Flow that emits again whenever the table
 * changes.
 */
package com.dradadex.projectx.room_database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjHistory
import kotlinx.coroutines.flow.Flow

@Dao
interface XProjHistoryDao {
    /** Newest first. */
    @Query("SELECT * FROM xproj_history ORDER BY time DESC")
    fun getSearchKeywordHistoryRecords(): Flow<List<XProjHistory>>

    /**
     * REPLACE on the keyword key overwrites the old row. A repeated keyword keeps one row with the
     * newer time and rises to the top of the flow.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: XProjHistory)

    /**
     * Clears every keyword, after which the flow above emits an empty list.
     */
    @Query("DELETE FROM xproj_history")
    suspend fun deleteAll()
}
