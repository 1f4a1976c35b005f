package com.dradadex.projectx.room_database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search keyword the user ran. The keyword is the key, so searching it again only moves its time
 * forward.
 */
@Entity(tableName = "xproj_history")
data class XProjHistory(
    @PrimaryKey val keyword: String,
    val time: Long
)
