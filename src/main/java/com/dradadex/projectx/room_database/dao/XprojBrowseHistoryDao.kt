/*
 * Room access to the browse history of commodity pages.
 */
package com.dradadex.projectx.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjBrowseHistory

@Dao
interface XprojBrowseHistoryDao {
    /**
     * REPLACE on the unique displayId index removes the same commodity's old row and inserts the
     * new one with a new id and time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addBrowseCommodity(browseHistory: XProjBrowseHistory)

    /**
     * Only strictly older rows are removed: with timestamp 1000, a row at 999 is deleted and a row
     * at 1000 is kept. Runs on the calling thread.
     */
    @Query("DELETE FROM xproj_browse_history WHERE time < :timestamp")
    fun deleteBrowseHistoryBeforeTimestamp(timestamp: Long)

    /** Last viewed first. */
    @Query("SELECT * FROM xproj_browse_history ORDER BY time DESC")
    fun getBrowseHistoryLiveData(): LiveData<List<XProjBrowseHistory>>

    /**
     * A one-shot read of the same rows, in the same order as the LiveData above, on the calling
     * thread.
     */
    @Query("SELECT * FROM xproj_browse_history ORDER BY time DESC")
    fun getBrowseHistoryCommodity(): List<XProjBrowseHistory>?

    @Query("DELETE FROM xproj_browse_history")
    suspend fun deleteAllBrowseHistory()
}
