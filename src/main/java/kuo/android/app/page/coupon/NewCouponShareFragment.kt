package kuo.android.app.page.coupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiClient
import com.dradadex.projectx.R
import com.facebook.CallbackManager
import java.net.URLEncoder
import kotlin.concurrent.thread
import kuo.android.app.model.DailyCouponConfig
import kuo.android.app.model.GeneralConfig
import kuo.android.app.model.Item
import org.json.JSONObject

/**
 * The daily lottery (fragment_coupon_share, members only): the draw, the share row once drawn, the rules and the
 * products of the lottery's keyword (item_api/search: its deals, then its recommendations), all in one CouponAdapter3.
 */
class NewCouponShareFragment : Fragment() {
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /** The four fixed rows (header, play, share, description), then the products. */
    private val items = arrayListOf<Any>("header", "play", "share", "description")
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_coupon_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById(R.id.couponShareList)
        list.layoutManager = GridLayoutManager(requireContext(), CouponAdapter3.SPAN_SIZE).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position < 4) CouponAdapter3.SPAN_SIZE else CouponAdapter3.SPAN_SIZE / 2
            }
        }
        // the animations and texts come with the general settings, which the page loads if no one has yet
        val context = requireContext().applicationContext
        thread {
            GeneralConfig.loadInstance(context)
            view.post { if (isAdded) show() }
        }
    }

    private fun show() {
        list.adapter = CouponAdapter3(requireActivity(), requireActivity(), this, callbackManager, items)
        val keyword = DailyCouponConfig.getInstance().config?.optString("product_keyword").orEmpty()
        val path = "/item_api/search/?q=" + URLEncoder.encode(keyword, "UTF-8") + "&from_type=app&version=2"
        ApiClient.getInstance(requireContext()).getApi(requireContext(), ApiClient.primaryApiUrl, path) { response ->
            val json = response as? JSONObject ?: return@getApi
            if (items.size > 4) items.subList(4, items.size).clear()
            for ((key, recommended) in listOf("deals" to false, "recommended_items" to true)) {
                val array = json.optJSONArray(key) ?: continue
                for (i in 0 until array.length()) {
                    val item = Item()
                    if (item.applyListJson(array.optJSONObject(i))) items.add(item.also { it.recommended = recommended })
                }
            }
            if (isAdded) list.adapter?.notifyDataSetChanged()
        }
    }

    /** The Facebook and Messenger share dialogs answer here. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
