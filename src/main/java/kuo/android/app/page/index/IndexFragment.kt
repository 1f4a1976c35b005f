package kuo.android.app.page.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.android.volley.Response
import com.dradadex.projectx.R
import kuo.android.app.model.Item
import kuo.android.app.model.LinkItem
import kuo.android.app.utils.IntentKeys
import org.json.JSONObject

/**
 * The index page (MyBaseFragmentContainerActivity's fragment_index): a category's items from
 * item_api/items/<category>, shown by IndexAdapter with the category grid, the ranking strip and the sort row.
 * Args: IntentKeys.INDEX_CATEGORY, "title" (else the server's), "ref".
 */
class IndexFragment : Fragment() {
    private val items = ArrayList<Any>()
    private val categories = ArrayList<Any>()
    private val sorted = ArrayList<Any>()
    private val recommended = ArrayList<Any>()
    private val secondary = ArrayList<Any>()
    private val ranking = ArrayList<Any>()
    private lateinit var adapter: IndexAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_index, container, false) as RecyclerView
        val title = arguments?.getString("title").orEmpty()
        val ref = arguments?.getString("ref").orEmpty()
        adapter = IndexAdapter(requireActivity(), this, items, categories, sorted, recommended, secondary, ranking, title, null, null, ref)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val path = "/item_api/items/" + arguments?.getString(IntentKeys.INDEX_CATEGORY).orEmpty()
        ApiClient.getInstance(requireContext()).getApi(requireContext(), ApiClient.primaryApiUrl, path, Response.Listener<JSONObject?> { response ->
            if (response != null && isAdded) show(response, title.ifEmpty { response.optString("title") }, ref)
        })
        return list
    }

    private fun show(response: JSONObject, title: String, ref: String) {
        fun items(key: String) = ArrayList<Any>().apply {
            val array = response.optJSONArray(key) ?: return@apply
            for (i in 0 until array.length()) Item().takeIf { it.applyListJson(array.optJSONObject(i)) }?.let { add(it) }
        }
        listOf(categories, sorted, recommended, secondary, ranking).forEach { it.clear() }
        val links = response.optJSONArray("categories")
        for (i in 0 until (links?.length() ?: 0)) categories.add(LinkItem().apply {
            name = links!!.optJSONObject(i).optString("name")
            url = links.optJSONObject(i).optString("url")
        })
        recommended.addAll(items("deals"))
        sorted.addAll(recommended)
        secondary.addAll(items("cvs_deals"))
        ranking.addAll(items("ranking"))
        adapter.updateData(items, categories, sorted, recommended, secondary, ranking, title, ref)
    }
}
