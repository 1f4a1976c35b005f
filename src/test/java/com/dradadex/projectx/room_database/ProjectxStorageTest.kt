package com.dradadex.projectx.room_database

import androidx.lifecycle.LiveData
import com.dradadex.projectx.room_database.repo.BrowseHistoryRepository
import com.dradadex.projectx.room_database.repo.FavourRepository
import com.dradadex.projectx.room_database.repo.FlashSaleRemindRepository
import com.dradadex.projectx.room_database.repo.HistoryRepository
import com.dradadex.projectx.room_database.repo.ReviewRepository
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
 * Local storage of the shop module: each kind of record is written and read back through its
 * repository over the app's own Room database.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxStorageTest {
    private lateinit var db: XProjRoomDatabase

    @Before
    fun setUp() {
        db = XProjRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), CoroutineScope(SupervisorJob()))
        db.clearAllTables()
    }

    private fun <T> LiveData<T>.read(): T? {
        var v: T? = null
        observeForever { v = it }
        // Room runs the query on its executor and posts the answer to the main looper.
        repeat(50) { if (v == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        return v
    }

    @Test
    fun searchHistoryKeepsEachKeywordOnceNewestFirstAndClears() = runBlocking {
        val repo = HistoryRepository(db.historyDao())
        repo.insert(XProjHistory("shoes", 1L))
        repo.insert(XProjHistory("tea", 2L))
        repo.insert(XProjHistory("shoes", 3L))
        assertEquals(listOf("shoes", "tea"), repo.searchKeywordHistoryRecords.read()?.map { it.keyword })
        repo.clearAll()
        assertEquals(emptyList<XProjHistory>(), HistoryRepository(db.historyDao()).searchKeywordHistoryRecords.read())
    }

    @Test
    fun favouritesArePerUserAndSignedOutUsesEmptyId() = runBlocking {
        val repo = FavourRepository(db.favourDao())
        repo.addFavourCommodity(XProjFavour(null, "u1", "D100", "10"))
        repo.addFavourCommodity(XProjFavour(null, "u1", "D200", "20"))
        repo.addFavourCommodity(XProjFavour(null, "", "D300", "30"))
        assertEquals("D100", repo.isFavourCommodity("u1", "D100")?.commodityId)
        assertNull(repo.isFavourCommodity("u2", "D100"))
        assertEquals("D300", repo.isFavourCommodity(null, "D300")?.commodityId)
        assertEquals(setOf("D100", "D200"), repo.getFavourListLiveData("u1").read()?.map { it.commodityId }?.toSet())
        repo.removeFavourCommodity("u1", "D100")
        assertNull(repo.isFavourCommodity("u1", "D100"))
        assertEquals("u1", repo.getFavourCommodityBy("D200")?.userId)
    }

    @Test
    fun reviewLikeIsStoredPerProductAndUnlikeRemovesIt() {
        val repo = ReviewRepository(db.reviewDao())
        repo.setLikeThisReview("r1", "D100", "u1", "buy123", true)
        repo.setLikeThisReview("r2", "D999", "u1", "buy123", true)
        repo.setLikeThisReview(null, "D100", "u1", "buy123", true)
        assertTrue(repo.isThisReviewLikedRecordExist("r1"))
        assertFalse(repo.isThisReviewLikedRecordExist(null))
        val liked = repo.getLikedReviewsLiveData("D100").read()
        assertEquals(listOf("r1"), liked?.map { it.reviewId })
        assertEquals("u1", liked?.single()?.user_id)
        repo.setLikeThisReview("r1", "D100", "u1", "buy123", false)
        assertFalse(repo.isThisReviewLikedRecordExist("r1"))
    }

    @Test
    fun browseHistoryReplacesRevisitsAndDropsRecordsOlderThan30Days() = runBlocking {
        val repo = BrowseHistoryRepository(db.browseHistoryDao())
        val now = System.currentTimeMillis()
        repo.addBrowseCommodity(XProjBrowseHistory("D1", "{\"display_id\":\"D1\"}", now - 31L * 24 * 3600 * 1000))
        repo.addBrowseCommodity(XProjBrowseHistory("D2", "{\"display_id\":\"D2\"}", now - 1000))
        repo.addBrowseCommodity(XProjBrowseHistory("D3", "{\"display_id\":\"D3\"}", now - 2000))
        repo.addBrowseCommodity(XProjBrowseHistory("D3", "{\"display_id\":\"D3\",\"v\":2}", now))
        assertEquals(listOf("D3", "D2", "D1"), repo.getBrowseHistoryWithJava()?.map { it.displayId })
        repo.clearBrowseHistoryOver30Days()
        val left = repo.getBrowseHistoryLiveData().read()
        assertEquals(listOf("D3", "D2"), left?.map { it.displayId })
        assertEquals("{\"display_id\":\"D3\",\"v\":2}", left?.first()?.commodityJsonData)
        repo.deleteAllBrowseHistory()
        assertEquals(0, repo.getBrowseHistoryWithJava()?.size)
    }

    @Test
    fun flashSaleRemindersArePerUser() = runBlocking {
        val repo = FlashSaleRemindRepository(db.flashSaleRemindDao())
        repo.addFlashSaleRemind(XProjFlashSaleRemind("T1_D1_G1", 7, "1"))
        repo.addFlashSaleRemind(XProjFlashSaleRemind("T1_D2_G1", 7, "2"))
        repo.addFlashSaleRemind(XProjFlashSaleRemind("T1_D1_G1", 8, "3"))
        assertEquals(setOf("T1_D1_G1", "T1_D2_G1"), repo.getRemindIdList(7)?.toSet())
        repo.removeFlashSaleRemind(7, "T1_D1_G1")
        assertEquals(listOf("T1_D2_G1"), repo.getRemindIdList(7))
        assertEquals(listOf("T1_D1_G1"), repo.getRemindIdList(8))
    }
}
