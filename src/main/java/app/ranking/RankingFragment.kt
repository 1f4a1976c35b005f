/*
 * Shows one ranking tab as a two-column grid: its ranking rows first, then a header string and up
 * to 30 recommended products fetched from the search API. onCreateView resets the shared items
 * list to the tab's ranking rows and attaches the adapter. onActivityCreated then runs the search
 * on a background task and appends the results on the UI thread. Because the appended entries go
 * after the ranking rows, the span lookup can tell full-width rows from single-column products by
 * position alone.
 */
package app.ranking

import com.dradadex.projectx.R
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.Item
import kuo.android.app.model.RankingTab
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import app.net.ApiClient
import nl.komponents.kovenant.task
import nl.komponents.kovenant.ui.successUi
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

class RankingFragment : Fragment() {
    private val TAG = RankingFragment::class.java.simpleName
    private var hostActivity: MyBaseAppCompatActivity? = null
    private var menuVisible = false
    /**
     * Set through setTab or newInstance before the view is created; onCreateView and the span
     * lookup both read its items.
     */
    private var rankingTab: RankingTab = RankingTab()
    private var rankingPosition: Int = 0
    private lateinit var binding: View
    private var mContext: Context? = null
    private var layoutManager: GridLayoutManagerWithSmoothScroller? = null
    private var adapter: RankingListAdapter? = null
    /**
     * The adapter's backing list. It holds the tab's ranking rows, then optionally one header
     * String followed by the recommended Items.
     */
    private val items: ArrayList<Any> = arrayListOf<Any>()
    /**
     * Collects recommended products before they are copied into items; cleared in onCreateView so
     * a recreated view does not keep earlier results.
     */
    private val recommendedItems: ArrayList<Any> = arrayListOf<Any>()

    companion object {

        // Blocking network call, so it runs only inside the background task. The tab name is
        // trimmed of spaces and control characters and URL-encoded as UTF-8; excluded_sku_list is
        // appended to the query as it is.
        private fun searchItems(fragment: RankingFragment): JSONObject? {
            var trimmedQuery = fragment.rankingTab.tab_name.trim { it <= ' ' }
            return ApiClient.getInstance(fragment.mContext).fetchJsonBlocking(fragment.mContext, ApiClient.primaryApiUrl, "/item_api/search/?q=" + URLEncoder.encode(trimmedQuery, "UTF-8") + "&from_type=app&version=2" + fragment.rankingTab.excluded_sku_list, 10)
        }

        // Fills recommendedItems from deals first, then tops it up from recommended_items, up to
        // 30 in all. For example, if 25 deals parse, at most 5 recommended items are added.
        // Entries whose applyListJson returns false are skipped. A null response adds nothing.
        private fun parseDeals(fragment: RankingFragment, response: JSONObject?) {
            if (response != null) {
                val deals: JSONArray? = response.optJSONArray("deals")
                if (deals != null && deals.length() > 0) {

                    // Only the first 30 indexes are scanned, so invalid deals among them leave
                    // fewer than 30 added.
                    for (i in 0..(if (deals.length() > 30) 30 else deals.length()) - 1) {
                        val item = Item()
                        if (item.applyListJson(deals.optJSONObject(i))) {
                            fragment.recommendedItems.add(item)
                        }
                    }
                }
                val recommendedItems: JSONArray? = response.optJSONArray("recommended_items")
                if (fragment.recommendedItems.size < 30 && recommendedItems != null && recommendedItems.length() > 0) {

                    var i: Int = 0
                    val count: Int = recommendedItems.length()
                    while (i < count) {
                        val item = Item()
                        if (item.applyListJson(recommendedItems.optJSONObject(i))) {
                            fragment.recommendedItems.add(item)
                            if (fragment.recommendedItems.size >= 30) {
                                break
                            }
                        }
                        i++
                    }
                }
                // The header string is added only when there is at least one product, so an empty
                // result adds no lone header.
                if (fragment.recommendedItems.size > 0) {
                    fragment.items.add("相關推薦")
                    fragment.items.addAll(fragment.recommendedItems)
                    if (fragment.adapter != null) {
                        fragment.adapter?.notifyDataSetChanged()
                    }
                }

            }
        }

        fun newInstance(rankingTab: RankingTab, position: Int): RankingFragment {
            val fragment = RankingFragment()
            fragment.setTab(rankingTab, position)
            return fragment
        }

    }

    fun getRankingTab(): RankingTab {
        return rankingTab
    }

    fun setTab(rankingTab: RankingTab, position: Int) {
        this.rankingTab = rankingTab
        this.rankingPosition = position
    }


    /**
     * Runs after onCreateView, so the adapter and the ranking rows already exist when parseDeals
     * appends to items and notifies the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        task { searchItems(this) } successUi {
            parseDeals(this, it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MyBaseAppCompatActivity) {
            hostActivity = context
        }
        // onCreateView uses mContext with !!, so attach must come first, as the fragment lifecycle
        // ensures.
        this.mContext = context
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val currentOrientation = newConfig.orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflater.inflate(R.layout.fragment_ranking_tab, container, false)
        var mView: View = binding

        layoutManager = GridLayoutManagerWithSmoothScroller(mContext, 2)
        layoutManager?.setSmoothScrollbarEnabled(true)
        // Ranking rows span both columns, the recommended products below take one column each
        layoutManager?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions 0 to n-1 are ranking rows and position n is the header; both span 2
                // columns. With 5 ranking items, positions 0–5 are full width and position 6
                // onward take one column.
                return if (position <= rankingTab.items.size) {
                    2
                } else {
                    1
                }
            }
        })
        binding.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // Resets the list so a recreated view starts from the tab's ranking rows instead of
        // appending a second copy.
        items.clear()
        recommendedItems.clear()
        items.addAll(rankingTab.items)

        adapter = RankingListAdapter(mContext!!, this, rankingPosition, items)
        binding.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {

        super.setMenuVisibility(menuVisible)
        // Kept in a field but not read anywhere in this class.
        this.menuVisible = menuVisible
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

}
