package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjReviewLike
import com.dradadex.projectx.room_database.dao.XProjReviewDao

class ReviewRepository(private val reviewDao: XProjReviewDao) {

    fun getLikedReviewsLiveData(productId: String): LiveData<Array<XProjReviewLike>?>{
        return reviewDao.getLikedReviewsLiveData(productId)
    }

    fun isThisReviewLikedRecordExist(reviewId: String?): Boolean{
        // A null ID is checked as "", and only a result of exactly 1 counts as liked.
        return reviewDao.getReviewLikedRecordExist(reviewId = reviewId ?:"") == 1
    }

    fun setLikeThisReview(
        reviewId: String?,
        userId: String?,
        productDisplayId: String?,
        sku: String?,
        like: Boolean
    ){
        // A null reviewId makes this a no-op for both like and unlike.
        reviewId?.let { reviewId_ ->
            if(like){
                // A null userId is stored as "", and the like is stamped with the current time in
                // milliseconds.
                reviewDao.setLikeThisReview(
                    xProjReviewLike = XProjReviewLike(
                        id = reviewId_,
                        user_id = userId ?: "",
                        product_display_id = productDisplayId,
                        sku = sku,
                        date = System.currentTimeMillis()
                    )
                )
            }else{
                reviewDao.setUnlikeThisReview(reviewId = reviewId_)
            }
        }
    }
}
