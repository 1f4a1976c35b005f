package com.dradadex.projectx.room_database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A commodity the user added to favourites; one row per user and commodity.
 */
@Entity(tableName = "xproj_favour", indices = [Index(value = ["userId", "commodityId"], unique = true)])
data class XProjFavour(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val userId: String,
    val commodityId: String?,
    val addTime: String
)
