/*
 * Tracks liked reviews. It reads them per product as LiveData and turns a like flag into an insert
 * or a delete on the review DAO.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjReviewLike
import com.dradadex.projectx.room_database.dao.XProjReviewDao

class ReviewRepository(private val reviewDao: XProjReviewDao) {

    fun getLikedReviewsLiveData(productId: String): LiveData<List<XProjReviewLike>>{
        return reviewDao.getLikedReviewsLiveData(productId)
    }

    fun isThisReviewLikedRecordExist(reviewId: String?): Boolean{
        // Counts as liked only when the DAO result equals exactly 1. A null reviewId is queried as
        // an empty string.
        return reviewDao.getReviewLikedRecordExist(reviewId = reviewId ?:"") == 1
    }

    fun setLikeThisReview(
        reviewId: String?,
        displayId: String?,
        uid: String?,
        siteType: String?,
        doLike: Boolean
    ){
        // A null reviewId makes the call do nothing, for both like and unlike.
        reviewId?.let { id ->
            if(doLike){
                // A null uid is stored as "", and the like is stamped with the current time in
                // milliseconds.
                reviewDao.setLikeThisReview(
                    xProjReviewLike = XProjReviewLike(
                        reviewId = id,
                        user_id = uid ?: "",
                        product_display_id = displayId,
                        site = siteType,
                        date = System.currentTimeMillis()
                    )
                )
            }else{
                // Unlike deletes by review ID alone, so uid, displayId and siteType play no part.
                reviewDao.setUnlikeThisReview(reviewId = id)
            }
        }
    }
}
