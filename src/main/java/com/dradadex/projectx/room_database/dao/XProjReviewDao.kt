/*
 * Room access to the reviews liked on this device. The check, like and unlike calls are not
 * suspend and run on the calling thread.
 */
package com.dradadex.projectx.room_database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dradadex.projectx.room_database.XProjReviewLike

@Dao
interface XProjReviewDao {
    /**
     * Emits again whenever the table changes, with one product's liked reviews, newest like first.
     */
    @Query("SELECT * FROM xproj_review_like WHERE product_display_id = :productId ORDER BY date DESC")
    fun getLikedReviewsLiveData(productId: String): LiveData<List<XProjReviewLike>>

    /** 1 when the review is liked, else 0. */
    @Query("SELECT COUNT(*) FROM xproj_review_like WHERE reviewId = :reviewId")
    fun getReviewLikedRecordExist(reviewId: String): Int

    /**
     * Liking an already liked review replaces its row and updates its date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setLikeThisReview(xProjReviewLike: XProjReviewLike)

    /**
     * Unliking a review that has no row does nothing.
     */
    @Query("DELETE FROM xproj_review_like WHERE reviewId = :reviewId")
    fun setUnlikeThisReview(reviewId: String)
}
