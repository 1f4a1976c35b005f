/*
 * Room queries over the favourites table, with one row per user and commodity.
 */
package com.dradadex.projectx.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjFavour

@Dao
interface XProjFavourDao {
    /**
     * Null when the user has not favoured the commodity. A null displayId matches no row, because
     * SQL = is never true for NULL.
     */
    @Query("SELECT * FROM xproj_favour WHERE userId = :userId AND commodityId = :displayId LIMIT 1")
    suspend fun isFavourCommodity(userId: String, displayId: String?): XProjFavour?

    /** The user's favourites, newest first. */
    @Query("SELECT * FROM xproj_favour WHERE userId = :userId ORDER BY id DESC")
    fun getFavourListLiveData(userId: String): LiveData<List<XProjFavour>>

    /**
     * REPLACE on the (userId, commodityId) unique index drops the old row and inserts a new one
     * with a new id. A re-added commodity therefore moves to the top of the newest-first list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavourCommodity(favour: XProjFavour)

    @Query("DELETE FROM xproj_favour WHERE userId = :userId AND commodityId = :displayId")
    suspend fun removeFavourCommodity(userId: String, displayId: String?)

    /**
     * Not filtered by user, so a row from any user is returned. It is not suspend and runs on the
     * calling thread.
     */
    @Query("SELECT * FROM xproj_favour WHERE commodityId = :displayId LIMIT 1")
    fun getFavourCommodityBy(displayId: String): XProjFavour?
}
