/*
 * Declares the app's local Room database and hands out one shared instance through getDatabase.
 * The database holds search keywords, liked reviews, favourites, browse history and flash-sale
 * reminders, each reached through its own DAO.
 */
package com.dradadex.projectx.room_database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dradadex.projectx.room_database.dao.XProjFavourDao
import com.dradadex.projectx.room_database.dao.XProjFlashSaleRemindDao
import com.dradadex.projectx.room_database.dao.XProjHistoryDao
import com.dradadex.projectx.room_database.dao.XProjReviewDao
import com.dradadex.projectx.room_database.dao.XprojBrowseHistoryDao
import kotlinx.coroutines.CoroutineScope

/**
 * At version 1 with no migrations, so changing any listed entity needs a version bump and a
 * migration added to the builder.
 */
@Database(
    entities = [XProjHistory::class, XProjReviewLike::class, XProjFavour::class,
        XProjBrowseHistory::class, XProjFlashSaleRemind::class],
    version = 1,
    exportSchema = false
)
abstract class XProjRoomDatabase : RoomDatabase() {
    abstract fun historyDao(): XProjHistoryDao
    abstract fun reviewDao(): XProjReviewDao
    abstract fun favourDao(): XProjFavourDao
    abstract fun browseHistoryDao(): XprojBrowseHistoryDao
    abstract fun flashSaleRemindDao(): XProjFlashSaleRemindDao

    companion object {
        /**
         * Volatile so that a thread outside the lock sees the built instance. The second null
         * check inside synchronized stops two threads from building two databases.
         */
        @Volatile
        private var INSTANCE: XProjRoomDatabase? = null

        /**
         * One database per process. The review-like, favour and browse-history lookups are plain
         * (non-suspend) DAO calls made from list adapters, hence main-thread queries are allowed.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): XProjRoomDatabase =
            INSTANCE ?: synchronized(this) {
                // The application context keeps the database from holding an activity alive.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    XProjRoomDatabase::class.java,
                    "xproj_database"
                )
                    .allowMainThreadQueries()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
