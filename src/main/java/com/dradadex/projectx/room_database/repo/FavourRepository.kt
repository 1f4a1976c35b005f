/*
 * Forwards favourite-commodity queries and edits to the favour DAO, keyed by user ID and display
 * ID. A null user ID becomes an empty string before it reaches the DAO, while a null display ID is
 * passed on unchanged.
 */
package com.dradadex.projectx.room_database.repo

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.XProjFavour
import com.dradadex.projectx.room_database.dao.XProjFavourDao

class FavourRepository(private val favourDao: XProjFavourDao) {

    suspend fun isFavourCommodity(
        userID: String?,
        displayId: String?
    ): XProjFavour? {
        return favourDao
            .isFavourCommodity(
                userId = userID ?: "",
                displayId = displayId
            )
    }

    fun getFavourListLiveData(userId: String): LiveData<List<XProjFavour>> {
        return favourDao.getFavourListLiveData(userId = userId)
    }

    suspend fun addFavourCommodity(favour: XProjFavour){
        favourDao.addFavourCommodity(favour = favour)
    }

    suspend fun removeFavourCommodity(
        userId: String?,
        displayId: String?
    ){
        favourDao.removeFavourCommodity(
            userId = userId ?: "",
            displayId = displayId
        )
    }

    /**
     * This lookup is not suspending and matches on display ID alone, with no user ID.
     */
    fun getFavourCommodityBy(displayId: String): XProjFavour?{
        return favourDao.getFavourCommodityBy(displayId = displayId)
    }
}
