package com.dradadex.projectx.reviewlist

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.gallery.XGalleryContainerActivity
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import java.net.HttpCookie
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ItemRoutes
import stubs.server.ShopStub

/**
 * The review list of a commodity (XReviewListActivity, opened from the item page's rating module) and the review
 * gallery it opens, against the shop stand-in: paging, sorting, filters, likes.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectxItemTest {

    @Before
    fun setUp() {
        ShopStub.start()
        ShopStub.reset()
        CoreTestStart.start()
        // A failure on a background thread is reported by the test, not by a crash reporter that ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("uncaught in ${thread.name}: $error"); error.printStackTrace() }
        ProjectXInitializedManager.xCookieManager?.cookieStore?.removeAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun reviewListShowsTheCommoditysReviewsAndOpensAPictureInTheGallery() {
        val list = openList()
        val root = list.get().window.decorView
        // Most liked first (the default sorting): rv-10001-1 (3 likes) heads the list.
        val shown = texts(root).filter { it.contains("不沾") || it.contains("導熱") || it.contains("回購") || it.contains("壓傷") }
        assertTrue(shown.toString(), shown.first().contains("煎蛋完全不沾"))

        // A review picture opens the gallery on that review.
        listFragment(list).onReviewImageClicked("10001", "ct-10001", 0, "rv-10001-1-img-1", 1, 0, "")
        val gallery = shadowOf(list.get()).nextStartedActivity
        assertEquals(XGalleryContainerActivity::class.java.name, gallery.component?.className)
        val galleryActivity = Robolectric.buildActivity(XGalleryContainerActivity::class.java, gallery).setup()
        waitFor("the review in the gallery") { texts(galleryActivity.get().window.decorView).any { it.contains("煎蛋完全不沾") } }
    }


    private fun openList(): org.robolectric.android.controller.ActivityController<XReviewListActivity> {
        val list = Robolectric.buildActivity(XReviewListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), XReviewListActivity::class.java)
                .putExtra("display_id", "10001").putExtra("contract_id", "ct-10001")).setup()
        waitFor("the reviews") { texts(list.get().window.decorView).any { it.contains("煎蛋完全不沾") } }
        return list
    }

    private fun listFragment(list: org.robolectric.android.controller.ActivityController<XReviewListActivity>) =
        list.get().supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<XReviewListFragment>().single()

    @Test
    fun aMembersLikeFromTheListIsKeptInRoomAndOnTheServer() {
        val user = ShopStub.state.register("reviews@example.com", "secret1", false, "")
        val store = ProjectXInitializedManager.xCookieManager!!.cookieStore!!
        listOf("user_token" to ShopStub.state.openSession(user.id), "uid" to user.id.toString()).forEach { (name, value) ->
            store.add(URI(ShopStub.baseUrl), HttpCookie(name, value).apply { path = "/"; version = 0 })
        }
        val list = openList()
        listFragment(list).onReviewLikeButtonClicked(1, "rv-10001-2", true, "10001", "ct-10001")
        waitFor("the like in Room") { PersistentDbRepository.reviewRepo.isThisReviewLikedRecordExist("rv-10001-2") }
        waitFor("the like on the server") {
            ShopStub.state.part("item") { ItemRoutes.ItemState() }.reviewLikes["rv-10001-2"]?.contains(user.id) == true
        }
    }

    @Test
    fun aStarFilterShowsOnlyThoseReviews() {
        val list = openList()
        listFragment(list).onFilterCategoryClicked("3")
        waitFor("the 3-star review alone") {
            val shown = texts(list.get().window.decorView)
            shown.any { it.contains("外盒有點壓傷") } && shown.none { it.contains("煎蛋完全不沾") }
        }
    }
}
