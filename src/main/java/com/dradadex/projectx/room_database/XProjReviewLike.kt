package com.dradadex.projectx.room_database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A review the user liked on this device; a row exists only while the like stands.
 */
@Entity(tableName = "xproj_review_like")
data class XProjReviewLike(
    @PrimaryKey val reviewId: String,
    val user_id: String,
    val product_display_id: String?,
    val site: String?,
    val date: Long
)
