package com.dradadex.projectx.room_database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A commodity page the user opened, kept as the commodity's JSON; viewing it again replaces its row.
 */
@Entity(tableName = "xproj_browse_history", indices = [Index(value = ["displayId"], unique = true)])
data class XProjBrowseHistory(
    val displayId: String?,
    val commodityJsonData: String,
    val time: Long,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
