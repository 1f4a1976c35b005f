/*
 * Builds the ranking page. onCreateView starts the request for the ranking lists and returns the
 * empty container at once. When the answer arrives, showTabs turns each entry of "tabs" into a
 * RankingTab through parseTab. It then gives the pager one RankingFragment per tab, ties the tab
 * strip to the pager and opens the tab named by the RANKING_TAB argument.
 */
package app.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.net.ApiClient
import com.android.volley.Response
import com.dradadex.projectx.R
import com.google.android.material.tabs.TabLayout
import kuo.android.app.model.RankingListItem
import kuo.android.app.model.RankingTab
import kuo.android.app.utils.IntentKeys
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ranking lists page (link host "ranklists"): one tab per ranking from the server, each a
 * RankingFragment; the tab whose name the RANKING_TAB argument gives is shown first.
 */
class RankingListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ranking_list_container, container, false)
        ApiClient.getInstance(requireContext()).getApi(requireContext(), ApiClient.primaryApiUrl, "/item_api/ranklists",
            Response.Listener<JSONObject?> { showTabs(view, it) })
        return view
    }

    private fun showTabs(view: View, json: JSONObject?) {
        val tabsJson = json?.optJSONArray("tabs")
        // Nothing is built when the answer is missing, has no "tabs" array, or comes after the
        // fragment was detached. A late answer therefore leaves a closed page alone.
        if (tabsJson == null || !isAdded) return
        val tabs = (0 until tabsJson.length()).map { parseTab(tabsJson.optJSONObject(it)) }
        val pager = view.findViewById<ViewPager>(R.id.rankingPager)
        // Only the visible page is resumed. The state adapter may destroy off-screen page
        // fragments and keep just their saved state.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int): Fragment = RankingFragment.newInstance(tabs[position], position)
            override fun getPageTitle(position: Int): CharSequence = tabs[position].tab_title
        }
        view.findViewById<TabLayout>(R.id.rankingTabs).setupWithViewPager(pager)
        // indexOfFirst gives -1 when no tab name matches or the argument is absent, and
        // coerceAtLeast(0) turns that into the first tab. For tabs [hot, new], "new" opens 1 and
        // "x" opens 0.
        pager.currentItem = tabs.indexOfFirst { it.tab_name == arguments?.getString(IntentKeys.RANKING_TAB) }.coerceAtLeast(0)
    }

    private fun parseTab(json: JSONObject) = RankingTab().apply {
        tab_title = json.optString("tab_title")
        tab_name = json.optString("tab_name")
        excluded_sku_list = json.optString("excluded_sku_list")
        val list = json.optJSONArray("items") ?: JSONArray()
        for (i in 0 until list.length()) {
            val itemJson = list.optJSONObject(i)
            val item = RankingListItem()
            // An item is kept only when applyListJson returns true. Kept items also get the
            // ranking wording, the badge and the personal flag, which default to "" and false when
            // the keys are absent. A tab without "items" ends up with no items.
            if (item.applyListJson(itemJson)) {
                item.item_wording = itemJson.optString("item_wording")
                item.badge_img = itemJson.optString("badge_img")
                item.is_personal = itemJson.optBoolean("is_personal")
                items.add(item)
            }
        }
    }
}
