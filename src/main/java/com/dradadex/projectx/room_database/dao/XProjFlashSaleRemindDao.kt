package com.dradadex.projectx.room_database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjFlashSaleRemind

/** The `type` parameters are the user id the reminders belong to. */
@Dao
interface XProjFlashSaleRemindDao {
    @Query("SELECT remindId FROM xproj_flash_sale_remind WHERE userId = :type")
    suspend fun getRemindIdList(type: Int): List<String>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFlashSaleRemind(list: XProjFlashSaleRemind)

    @Query("DELETE FROM xproj_flash_sale_remind WHERE userId = :type AND remindId = :remindId")
    suspend fun removeFlashSaleRemind(type: Int, remindId: String?)
}
