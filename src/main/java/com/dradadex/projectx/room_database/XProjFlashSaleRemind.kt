package com.dradadex.projectx.room_database

import androidx.room.Entity

/**
 * A flash-sale reminder the user set: remindId is "<tab>_<commodity>_<group>", per user.
 */
@Entity(tableName = "xproj_flash_sale_remind", primaryKeys = ["remindId", "userId"])
data class XProjFlashSaleRemind(
    val remindId: String,
    val userId: Int,
    val addTime: String
)
