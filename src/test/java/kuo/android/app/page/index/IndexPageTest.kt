/*
 * Opens the kitchen category's index page as its link does and checks it against ShopStub's
 * catalogue. open() lets DeeplinkHandler record an intent, then builds that intent as a real
 * container activity and waits for the list. shown() maps the visible product rows back to
 * catalogue ids by title, so each sort tap can be compared as an id order. The other cases rebuild
 * the page's view and check the items are not listed twice, bind CategoryTagsAdapter rows directly
 * to hand-made items, and drive the newsletter dialog through a success and a server refusal.
 */
package kuo.android.app.page.index

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.DeeplinkHandler
import kuo.android.app.base.ContainerTestSupport
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.base.ItemListAdapter
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.base.ProductListAdapter
import kuo.android.app.model.Item
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.ShopStub

/** The index page (a category's items, opened by its link) against the shop stand-in: the list, its sorting, the newsletter. */
@RunWith(RobolectricTestRunner::class)
class IndexPageTest {
    @Before
    fun setUp() {
        ContainerTestSupport.start()
        CoreTestStart.start()
    }

    private fun open(): RecyclerView {
        val screen = Robolectric.buildActivity(MyBaseAppCompatActivity::class.java).setup().get()
        // The handler only starts an activity from screen. Nothing runs until the recorded intent
        // is built on the next line with its own lifecycle.
        DeeplinkHandler.goHandleDeeplink(screen, "shopapp://site/items/c-kitchen", "a_test")
        val page = Robolectric.buildActivity(MyBaseFragmentContainerActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.index_list)
        // The threshold counts every adapter item, not only products; the sort buttons and
        // newsletter field tapped later are found among these rows.
        waitFor("the items") { list.adapter!!.itemCount > 8 }
        return list
    }

    /** The product rows shown, as catalogue ids. */
    private fun shown(list: RecyclerView): List<String> {
        // Idles first, so that a sort tap's reload has been bound before the rows are read.
        ContainerTestSupport.idle()
        // getValue throws if a shown title is missing from the catalogue, and duplicate names keep
        // the last id.
        val names = ShopStub.state.catalogue.commodities.associate { it.name to it.display_id }
        // Only laid-out children are read, so only on-screen product rows count; holders of other
        // row types are filtered out.
        return (0 until rowsOf(list).childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ProductListAdapter.ProductViewHolder>().map { names.getValue(it.titleText.text.toString()) }
    }

    /**
     * The control must be laid out among the rows, or findViewById returns null and the call
     * fails.
     */
    private fun tap(list: RecyclerView, id: Int) = rowsOf(list).findViewById<View>(id).performClick()

    @Test
    fun theCategoryItemsAreListedAndSorted() {
        val list = open()
        // Most liked and sold first, as the server lists them.
        assertEquals(listOf("10002", "10001", "10003"), shown(list))
        // a row's review count is the catalogue's
        assertEquals("(40)", (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<ProductListAdapter.ProductViewHolder>().first().ratingCount.text.toString())
        tap(list, R.id.index_sort_price)
        // The first price tap sorts ascending.
        assertEquals(listOf("10001", "10002", "10003"), shown(list))
        tap(list, R.id.index_sort_price)
        // A second tap on price reverses the order.
        assertEquals(listOf("10003", "10002", "10001"), shown(list))
        tap(list, R.id.index_sort_sales)
        assertEquals(listOf("10002", "10003", "10001"), shown(list))
        tap(list, R.id.index_sort_rating)
        assertEquals(listOf("10002", "10001", "10003"), shown(list))
        tap(list, R.id.index_sort_default)
        // The default order is the server's, the same order the page opened with.
        assertEquals(listOf("10002", "10001", "10003"), shown(list))
    }

    @Test
    fun theItemsAreListedOnceWhenThePageViewIsMadeAgain() {
        val list = open()
        val rows = list.adapter!!.itemCount
        // the view is made again, as on coming back from the back stack, and the page loads again
        val fragment = FragmentManager.findFragment<IndexFragment>(list)
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        // The fragment's view is the list itself, so after the attach this is a new RecyclerView
        // with its own adapter.
        val again = fragment.requireView() as RecyclerView
        var reloaded = false
        (again.adapter as IndexAdapter).setSortListener { _, _, _ -> reloaded = true }
        waitFor("the items again") { reloaded }
        // An unchanged count shows the reload replaced the items instead of appending to them.
        assertEquals(rows, again.adapter!!.itemCount)
    }

    @Test
    fun aStripRowShowsItsNewItemsPricesWhenItsCouponIsOfAnotherKind() {
        val screen = Robolectric.buildActivity(MyBaseAppCompatActivity::class.java).setup().get()
        // Every item has original price 999 and a 0.9 coupon discount, so leftover discount or
        // coupon text would show if a rebound row kept old values.
        fun item(name: String, price: String, coupon: String) = Item().apply {
            applyListJson(JSONObject().put("name", name).put("price", price).put("original_price", "999").put("discount_rules", "0")
                .put("coupon_tag", JSONArray().put(JSONObject().put("coupon", coupon).put("tag", "折價券").put("discount", 0.9))))
        }
        val strip = CategoryTagsAdapter(screen, null, listOf(item("鍋", "500", "item_coupon"), item("杯", "300", "shipping")), "index", "")
        val holder = strip.createViewHolder(FrameLayout(screen), 0) as ItemListAdapter.ItemViewHolder
        // The first bind uses the item_coupon item, so the holder may carry its discount and
        // coupon texts; the rebind must clear them.
        strip.bindViewHolder(holder, 0)
        // the row is bound again to an item whose coupon tag is neither the item's nor the site's
        strip.bindViewHolder(holder, 1)
        // Expects only the price, $300, with empty discount and coupon texts.
        assertEquals(listOf("$300", "", ""), listOf(holder.priceText, holder.discountText, holder.couponText).map { it.text.toString() })
    }

    @Test
    fun theNewsletterDialogSubscribesOnceAndSaysSo() {
        val list = open()
        tap(list, R.id.newsletter_email_edittext)
        val form = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        form.findViewById<EditText>(R.id.newsletter_email_edittext).setText("news@example.com")
        form.findViewById<Button>(R.id.btn_final_confirm_submit).performClick()
        // A success shows a new dialog, so the wait ends once the latest dialog is no longer the
        // form.
        waitFor("the answer") { ShadowAlertDialog.getLatestAlertDialog() !== form }
        assertEquals("傳送成功", ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.status).text.toString())
        // The same address again: the server refuses, the dialog stays with a message.
        tap(list, R.id.newsletter_email_edittext)
        form.findViewById<Button>(R.id.btn_final_confirm_submit).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "伺服器錯誤" }
        // On refusal the form stays open and only the toast reports the error.
        assertEquals(true, form.isShowing)
    }
}
