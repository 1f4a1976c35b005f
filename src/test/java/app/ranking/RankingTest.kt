package app.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dradadex.projectx.R
import kuo.android.app.base.ContainerTestSupport.openByLink
import kuo.android.app.base.ContainerTestSupport.start
import kuo.android.app.base.ContainerTestSupport.waitFor
import kuo.android.app.model.RankingListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ranking lists its link opens: a tab per ranking, its ranked goods, then the search's recommendations. */
@RunWith(RobolectricTestRunner::class)
class RankingTest {
    @Test
    fun rankingListsATabsItems() {
        start()
        val page = openByLink<RankingListFragment>("shopapp://ranklists/c-digital")
        val pager = page.requireView().findViewById<ViewPager>(R.id.rankingPager)
        waitFor("the ranking tabs") { pager.adapter?.count == 4 }
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        // the link's tab is the one shown
        val tab = pager.adapter!!.instantiateItem(pager, pager.currentItem) as RankingFragment
        assertEquals("c-digital", tab.getRankingTab().tab_name)
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // the three best sellers of digital goods, the header, and the nine other goods the search recommends
        waitFor("the tab's items and recommendations") { list.adapter?.itemCount == 13 }
        assertEquals("Type-C 快充線 1m", (tab.getRankingTab().items[0] as RankingListItem).name)
    }
}
