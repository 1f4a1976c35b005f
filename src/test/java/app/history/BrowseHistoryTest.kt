/*
 * Checks that viewing an item page records it in the browse history. The test opens ItemActivity
 * for sku 10001 and waits for its commodity to load, then opens the history page by link and
 * expects one item row with that name. Tapping the row must start ItemActivity again and load the
 * same commodity.
 */
package app.history

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.CoreTestStart
import com.dradadex.projectx.R
import com.dradadex.projectx.item.ItemActivity
import kuo.android.app.base.ContainerTestSupport.rowsOf
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.started
import kuo.android.app.base.ContainerTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The browse history page lists what the item pages recorded, and a row opens its item again. */
@RunWith(RobolectricTestRunner::class)
class BrowseHistoryTest {
    @Test
    fun listsTheItemsViewedOnItemPages() {
        start()
        CoreTestStart.start()
        val app = RuntimeEnvironment.getApplication()
        val item = Robolectric.buildActivity(ItemActivity::class.java,
            Intent(app, ItemActivity::class.java).putExtra("skuid", "10001").putExtra("ref", "test")).setup()
        // Waiting for the commodity lets the item page finish loading before the history page
        // opens.
        waitFor("the item page") { item.get().getItemFragment()?.commodityData != null }

        val page = openByLink<BrowseHistoryFragment>("shopapp://site/history")
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewHistory)
        // The view type is checked as well as the count, so a single row of another type does not
        // pass.
        waitFor("the viewed item") { list.adapter?.itemCount == 1 && list.adapter?.getItemViewType(0) == 0 }
        assertEquals("不沾平底鍋 28cm", rowsOf(list).getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        // tapping the row opens that item's page
        list.getChildAt(0).performClick()
        // started returns the Intent the tap launched, which is built into a new ItemActivity
        // here.
        val opened = Robolectric.buildActivity(ItemActivity::class.java, started(ItemActivity::class.java)).setup().get()
        waitFor("the item page of the row") { opened.getItemFragment()?.commodityData?.commodity?.name == "不沾平底鍋 28cm" }
    }
}
