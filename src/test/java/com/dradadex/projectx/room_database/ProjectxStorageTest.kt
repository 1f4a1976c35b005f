/*
 * Writes records through the repositories PersistentDbRepository exposes and reads them back from
 * the Room database XProjRoomDatabase opens for the app. setUp sets the application context the
 * database needs, opens the database and clears all its tables, so each test starts empty. Suspend
 * calls run under runBlocking. LiveData results are read with read(), which observes and idles the
 * main looper until Room's posted value meets a condition.
 */
package com.dradadex.projectx.room_database

import androidx.lifecycle.LiveData
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Local storage of the shop module: each kind of record is written and read back through
 * PersistentDbRepository's repositories over the app's own Room database.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxStorageTest {
    /**
     * Only used to clear the tables before each test.
     */
    private lateinit var db: XProjRoomDatabase

    @Before
    fun setUp() {
        // What the Application's ProjectXInitializedManager.init does first; the database opens on it.
        if (ProjectXInitializedManager.applicationContext == null) {
            ProjectXInitializedManager.applicationContext = RuntimeEnvironment.getApplication()
        }
        // A fresh SupervisorJob scope is handed to getDatabase; clearAllTables runs synchronously,
        // so each test starts from empty tables.
        db = XProjRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob()))
        db.clearAllTables()
    }

    /** The value once it meets [until]: Room runs the query on its executor and posts to the main looper. */
    private fun <T> LiveData<T>.read(until: (T) -> Boolean = { true }): T? {
        // The observer is added and not removed; it keeps the last value delivered.
        var v: T? = null
        observeForever { v = it }
        // Up to 100 rounds of a 20 ms sleep and a main-looper idle, about two seconds, stopping
        // once the value meets until; the last value is returned even if it never does, so the
        // assertion shows what arrived.
        repeat(100) { if (v?.let(until) != true) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        return v
    }

    @Test
    fun searchHistoryKeepsEachKeywordOnceNewestFirstAndClears() = runBlocking {
        val repo = PersistentDbRepository.historyRepo
        repo.insert(XProjHistory("shoes", 1L))
        repo.insert(XProjHistory("tea", 2L))
        repo.insert(XProjHistory("shoes", 3L))
        assertEquals(listOf("shoes", "tea"), repo.searchKeywordHistoryRecords.read { it.size == 2 }?.map { it.keyword })
        repo.clearAll()
        assertEquals(emptyList<XProjHistory>(), repo.searchKeywordHistoryRecords.read { it.isEmpty() })
    }

    @Test
    fun favouritesArePerUserAndSignedOutUsesEmptyId() = runBlocking {
        val repo = PersistentDbRepository.favourRepo
        repo.addFavourCommodity(XProjFavour(null, "u1", "D100", "10"))
        repo.addFavourCommodity(XProjFavour(null, "u1", "D200", "20"))
        // A signed-out favourite is stored under the empty user id.
        repo.addFavourCommodity(XProjFavour(null, "", "D300", "30"))
        assertEquals("D100", repo.isFavourCommodity("u1", "D100")?.commodityId)
        assertNull(repo.isFavourCommodity("u2", "D100"))
        // A null user id finds the row stored under the empty id.
        assertEquals("D300", repo.isFavourCommodity(null, "D300")?.commodityId)
        assertEquals(setOf("D100", "D200"), repo.getFavourListLiveData("u1").read { it.size == 2 }?.map { it.commodityId }?.toSet())
        repo.removeFavourCommodity("u1", "D100")
        assertNull(repo.isFavourCommodity("u1", "D100"))
        // Looks up by commodity alone and returns the remaining u1 row.
        assertEquals("u1", repo.getFavourCommodityBy("D200")?.userId)
    }

    @Test
    fun reviewLikeIsStoredPerProductAndUnlikeRemovesIt() {
        val repo = PersistentDbRepository.reviewRepo
        repo.setLikeThisReview("r1", "D100", "u1", "buy123", true)
        repo.setLikeThisReview("r2", "D999", "u1", "buy123", true)
        // A like with a null review id; isThisReviewLikedRecordExist(null) answers false.
        repo.setLikeThisReview(null, "D100", "u1", "buy123", true)
        assertTrue(repo.isThisReviewLikedRecordExist("r1"))
        assertFalse(repo.isThisReviewLikedRecordExist(null))
        // Only r1 comes back for D100: r2 belongs to D999 and the null-id like is not listed.
        val liked = repo.getLikedReviewsLiveData("D100").read { it.isNotEmpty() }
        assertEquals(listOf("r1"), liked?.map { it.reviewId })
        assertEquals("u1", liked?.single()?.user_id)
        // Passing false removes the like instead of storing it.
        repo.setLikeThisReview("r1", "D100", "u1", "buy123", false)
        assertFalse(repo.isThisReviewLikedRecordExist("r1"))
    }

    @Test
    fun browseHistoryReplacesRevisitsAndDropsRecordsOlderThan30Days() = runBlocking {
        val repo = PersistentDbRepository.browseHistoryRepo
        val now = System.currentTimeMillis()
        // D1 was browsed 31 days ago, past the 30-day limit; D3 is browsed twice, the second time
        // just now with new JSON.
        repo.addBrowseCommodity(XProjBrowseHistory("D1", "{\"display_id\":\"D1\"}", now - 31L * 24 * 3600 * 1000))
        repo.addBrowseCommodity(XProjBrowseHistory("D2", "{\"display_id\":\"D2\"}", now - 1000))
        repo.addBrowseCommodity(XProjBrowseHistory("D3", "{\"display_id\":\"D3\"}", now - 2000))
        repo.addBrowseCommodity(XProjBrowseHistory("D3", "{\"display_id\":\"D3\",\"v\":2}", now))
        // Newest first: D3's revisit replaced its row and time, so it leads.
        assertEquals(listOf("D3", "D2", "D1"), repo.getBrowseHistoryWithJava()?.map { it.displayId })
        // Drops only rows older than 30 days, here D1.
        repo.clearBrowseHistoryOver30Days()
        val left = repo.getBrowseHistoryLiveData().read { it.size == 2 }
        assertEquals(listOf("D3", "D2"), left?.map { it.displayId })
        assertEquals("{\"display_id\":\"D3\",\"v\":2}", left?.first()?.commodityJsonData)
        repo.deleteAllBrowseHistory()
        assertEquals(0, repo.getBrowseHistoryWithJava()?.size)
    }

    @Test
    fun flashSaleRemindersArePerUser() = runBlocking {
        val repo = PersistentDbRepository.flashSaleRemindRepo
        // Reminders are keyed by id and user number; the same id under user 8 is a separate row,
        // and removing it for user 7 leaves user 8's.
        repo.addFlashSaleRemind(XProjFlashSaleRemind("T1_D1_G1", 7, "1"))
        repo.addFlashSaleRemind(XProjFlashSaleRemind("T1_D2_G1", 7, "2"))
        repo.addFlashSaleRemind(XProjFlashSaleRemind("T1_D1_G1", 8, "3"))
        assertEquals(setOf("T1_D1_G1", "T1_D2_G1"), repo.getRemindIdList(7)?.toSet())
        repo.removeFlashSaleRemind(7, "T1_D1_G1")
        assertEquals(listOf("T1_D2_G1"), repo.getRemindIdList(7))
        assertEquals(listOf("T1_D1_G1"), repo.getRemindIdList(8))
    }
}
