package app.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport.show
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.model.RankingListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ranking lists: a tab per ranking, its ranked goods, then the search's recommendations. */
@RunWith(RobolectricTestRunner::class)
class RankingTest {
    @Test
    fun rankingListsATabsItems() {
        start()
        val page = show(RankingListFragment())
        val pager = page.requireView().findViewById<ViewPager>(R.id.rankingPager)
        waitFor("the ranking tabs") { pager.adapter?.count == 4 }
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val tab = page.childFragmentManager.fragments.filterIsInstance<RankingFragment>().first { it.getRankingTab().tab_name == "c-kitchen" }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the kitchen's three best sellers, the header, and the nine other goods the search recommends
        waitFor("the tab's items and recommendations") { list.adapter?.itemCount == 13 }
        assertEquals("真空保溫杯 500ml", (tab.getRankingTab().items[0] as RankingListItem).name)
    }
}
