/*
 * Room queries for the flash-sale reminders a user has set. Adding the same remindId and user
 * again replaces the row, with the new addTime.
 */
package com.dradadex.projectx.room_database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjFlashSaleRemind

@Dao
interface XProjFlashSaleRemindDao {
    /**
     * Room returns an empty list when the user has no reminders.
     */
    @Query("SELECT remindId FROM xproj_flash_sale_remind WHERE userId = :userId")
    suspend fun getRemindIdList(userId: Int): List<String>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFlashSaleRemind(remind: XProjFlashSaleRemind)

    /**
     * Deleting a reminder that is not there changes nothing; a null remindId matches no row.
     */
    @Query("DELETE FROM xproj_flash_sale_remind WHERE userId = :userId AND remindId = :remindId")
    suspend fun removeFlashSaleRemind(userId: Int, remindId: String?)
}
