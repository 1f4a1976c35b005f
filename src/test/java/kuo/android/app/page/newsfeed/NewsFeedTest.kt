/*
 * Drives the news-feed tab and a post's comment board in Robolectric against the shop stub,
 * following each screen from the link that opens it. Each test starts an activity with a link,
 * takes the intent it starts from the shadow application and builds that activity, then reads rows
 * of a RecyclerView. The likes and follows are checked in the stub's state through FeedRoutes.
 * board() is the common path into the board for post() and comment(), which return the bindings of
 * the post row and of a comment row.
 */
package kuo.android.app.page.newsfeed

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import app.databinding.ItemOrderViewBinding
import app.feed.PostViewModel
import app.model.CouponPage
import app.model.CouponSearch
import app.model.NoteDetail
import app.net.ApiClient
import com.google.gson.JsonObject
import kuo.android.app.base.ContainerTestSupport
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.model.BottomMenuItems
import kuo.android.app.model.ItemApi_couponTag
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.FeedRoutes
import stubs.server.ShopStub

/** The news-feed tab and a post's comment board against the shop stand-in: posts, likes, following, floors, login. */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    /**
     * The application is used to build the launching intents and, through its shadow, to read the
     * activities they start.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so each test builds its screens on a freshly started stub.
     */
    @Before
    fun setUp() = ContainerTestSupport.start()

    /** The comment board of the spring campaign's post, as its link opens it over the main screen. */
    private fun board(): RecyclerView {
        // The main screen does not host the board itself: for this link it starts the container
        // activity, which is caught below.
        Robolectric.buildActivity(MainActivityNew::class.java, Intent(app, MainActivityNew::class.java)
            .setData(Uri.parse("shopapp://feedComments?feedId=camp-spring"))).setup()
        lateinit var intent: Intent
        // nextStartedActivity removes each intent it returns from the queue, so started activities
        // for other classes are skipped, and the lambda assigns intent only when the target is the
        // container activity.
        waitFor("the comment board's start") {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MyBaseFragmentContainerActivity::class.java.name }?.also { intent = it } != null
        }
        // single() throws unless the container holds exactly one comment board fragment.
        val page = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<NewsFeedCommentBoardFragment>().single()
        val list = page.view!!.findViewById<RecyclerView>(R.id.itemList)
        // Four rows: the post at position 0, and the comments that the tests read at positions 2
        // and 3.
        waitFor("the post and its comments") { (list.adapter?.itemCount ?: 0) == 4 }
        return rowsOf(list)
    }

    /**
     * The cast fails if row 0 is not laid out, because findViewHolderForAdapterPosition then
     * returns null.
     */
    private fun post(list: RecyclerView) = (list.findViewHolderForAdapterPosition(0) as NewsFeedCommentBoardAdapter.FeedViewHolder).binding
    private fun comment(list: RecyclerView, position: Int): ItemOrderViewBinding {
        // The list scrolls first so that the comment row gets a view holder; rowsOf then runs
        // before the lookup.
        list.scrollToPosition(position)
        return (rowsOf(list).findViewHolderForAdapterPosition(position) as NewsFeedCommentBoardAdapter.CommentViewHolder).binding
    }

    @Test
    fun feedTabListsThePostsAndOpensACommentBoard() {
        // the server's tab bar with the news-feed tab
        ShopStub.state.catalogue.json.getAsJsonArray("tab_bar")
            .set(3, JsonObject().apply { addProperty("name", "動態"); addProperty("link", "shopapp://feeds") })
        // The shared tab list is emptied before the main screen is built, so no tabs from an
        // earlier test remain in it.
        BottomMenuItems.instance.clear()
        val main = Robolectric.buildActivity(MainActivityNew::class.java, Intent(app, MainActivityNew::class.java).setData(Uri.parse("shopapp://feeds"))).setup().get()
        lateinit var page: NewsfeedFragment
        // The tab shows up as the fragment in R.id.main_actionbar_params, and page is assigned
        // only once it is a NewsfeedFragment.
        waitFor("the feed tab") { (main.supportFragmentManager.findFragmentById(R.id.main_actionbar_params) as? NewsfeedFragment)?.also { page = it } != null }
        assertEquals(3, main.selectedTab)
        val list = page.view!!.findViewById<RecyclerView>(R.id.newsFeedList)
        waitFor("the posts") { list.adapter?.itemCount == 2 }
        rowsOf(list)
        val first = list.findViewHolderForAdapterPosition(0) as NewsFeedAdapter.FeedViewHolder
        assertEquals("小編", first.binding.nameText.text.toString())
        // Tapping a post's hint text opens its board through the container activity: the feed id
        // and the fragmentType extra select the board fragment.
        first.binding.hintText.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("camp-spring", started.getStringExtra(IntentKeys.COMMENT_BOARD_FEED_ID))
        assertEquals(app.getString(R.string.fragment_news_feed_comment_board), started.getStringExtra("fragmentType"))
    }

    @Test
    fun postModelHandsOnTheLoadedPost() {
        val model = PostViewModel()
        // The post is loaded without any screen, and its first item is expected to be the
        // NoteDetail for the id that was requested.
        model.loadPost(app, "camp-3c")
        waitFor("the post") { model.getPost().value != null }
        assertEquals("camp-3c", (model.getPost().value!!.items[0] as NoteDetail).id)
    }

    @Test
    fun postRowSpansTheListsWidth() {
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app) }
        // Only onCreateViewHolder is called, so an empty list of posts is enough to check the
        // row's layout params.
        val row = NewsFeedAdapter(app, ArrayList()).onCreateViewHolder(list, 0).itemView
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.layoutParams?.width)
    }

    @Test
    fun dealWithACouponOfAnotherKindShowsItsOwnPrice() {
        // a deal with the item's coupon, then a deal whose only coupon is neither the item's nor site-wide, in one row
        val couponTagOfKind = { kind: String -> ItemApi_couponTag().apply { coupon = kind; discount = 0.9 } }
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false) }
        val feed = NewsFeedItemHorizontalAdapter(app, listOf(
            CouponSearch().apply { hasMore = true; imageUrl = "1000"; coupons.add(couponTagOfKind("item_coupon")) },
            CouponSearch().apply { hasMore = true; imageUrl = "500"; coupons.add(couponTagOfKind("shipping")) }), "0")
        val feedRow = feed.onCreateViewHolder(list, 0) as NewsFeedItemHorizontalAdapter.ViewHolder
        // Binding position 0 and then 1 into the same holder checks that the second bind replaces
        // the first deal's figure and label: the row shows $500 from the second deal, not 1000.
        feed.onBindViewHolder(feedRow, 0)
        feed.onBindViewHolder(feedRow, 1)
        assertEquals("\$500", feedRow.binding.value.text.toString())
        assertEquals("超值優惠價", feedRow.binding.label.text.toString())
        // The board's horizontal adapter takes CouponPage instead of CouponSearch and gets the
        // same check on its value text.
        val board = NewsFeedCommentBoardItemHorizontalAdapter(app, listOf(
            CouponPage().apply { hasMore = true; imageUrl = "1000"; coupons.add(couponTagOfKind("item_coupon")) },
            CouponPage().apply { hasMore = true; imageUrl = "500"; coupons.add(couponTagOfKind("shipping")) }), "0")
        val boardRow = board.onCreateViewHolder(list, 0) as NewsFeedCommentBoardItemHorizontalAdapter.ViewHolder
        board.onBindViewHolder(boardRow, 0)
        board.onBindViewHolder(boardRow, 1)
        assertEquals("\$500", boardRow.binding.value.text.toString())
    }

    @Test
    fun commentBoardLikesThePostAndAComment() {
        val user = ContainerTestSupport.signIn()
        val list = board()
        post(list).actionLayout.performClick()
        // The like reaches the stub asynchronously, so the test waits for the user's id in the
        // post's likes before it reads the footer.
        waitFor("the post's like") { user.id in FeedRoutes.postLikes(ShopStub.state, "camp-spring") }
        assertEquals("1 讚", post(list).footerText.text.toString())
        comment(list, 2).statusIcon.performClick()
        // The comment at adapter position 2 is the first entry (index 0) of the stub's comment
        // list for the post.
        waitFor("the comment's like") { FeedRoutes.comments(ShopStub.state, user, "camp-spring")[0]["liked"] == true }
        assertEquals("1", comment(list, 2).priceText.text.toString())
    }

    @Test
    fun commentBoardFollowsThePage() {
        val user = ContainerTestSupport.signIn()
        val post = post(board())
        // the post's commodities with their prices and original prices
        val first = rowsOf(post.itemList).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("\$1290", first.findViewById<TextView>(R.id.subtitle_2).text.toString())
        assertEquals("\$890", first.findViewById<TextView>(R.id.value).text.toString())
        val follow = post.pageText
        assertEquals("關注", follow.text.toString())
        follow.performClick()
        // The button label turns to 關注中 only after the stub has recorded the follow of the editor
        // page.
        waitFor("the follow") { user.id in FeedRoutes.follows(ShopStub.state, "editor") }
        assertEquals("關注中", follow.text.toString())
    }

    @Test
    fun replyTagOpensItsFloor() {
        val list = board()
        val text = comment(list, 3).titleText
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        waitFor("the floor") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.pageName)?.text == "阿明" }
        // floor 3 is past the last comment
        (list.adapter as NewsFeedCommentBoardAdapter).showFloorFromTag("@3樓")
        // The toast is posted, so the looper has to run before the latest toast can be read.
        ContainerTestSupport.idle()
        assertEquals("很抱歉，此樓層並不存在QAQ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loggedOutLikeOpensTheLoginPage() {
        // Clearing the cookies drops the session, so the like goes to the login page instead of
        // the stub; nextStartedActivity is expected to be non-null here.
        ApiClient.getInstance(app).clearCookies()
        post(board()).actionLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
