/*
 * Fills a GridView with the sub-entries of a JSON array. Each cell shows the entry's img from the
 * upload path, or, without one, its name as a colored label wrapped to a width chosen from the
 * entry count. Taps on either go to handleItemClick, which tracks them and sets tracking statics.
 * It then opens the entry's url in the app or in a web view, or copies the entry's coupon to the
 * clipboard when there is no url. event_name is compared with the event named in a matching
 * special link, and a match opens nothing.
 */
package app.special

import com.dradadex.projectx.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.net.ApiConfig
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import com.dradadex.projectx.utils.Utils
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import org.json.JSONArray

class SpecialSubsAdapter(
    private val context: Context,
    private val fragment: Fragment,
    private val subs: JSONArray,
    private var event_name: String,
    private var special_recyclerview: RecyclerView,
) : BaseAdapter() {
    private val logTag = SpecialSubsAdapter::class.java.simpleName

    override fun getCount(): Int = subs.length()

    /**
     * Returns the raw JSON element; JSONArray.get throws JSONException for an index out of range.
     */
    override fun getItem(position: Int): Any = subs[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        // A new cell is inflated and its holder stored in the view tag; recycled cells reuse that
        // holder.
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.special_subs_item, null)
            holder = ViewHolder()
            holder.setImage(view.findViewById(ResourceIds.resourceId2131365007))
            holder.setTitle(view.findViewById(ResourceIds.resourceId2131365164))
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val imgUrl = subs.optJSONObject(position).optString("img")
        // A non-empty img selects the image cell and hides the label.
        if (imgUrl != "" && subs.optJSONObject(position).optString("img") != null) {
            holder.getTitle()?.visibility = View.GONE
            holder.getImage()?.visibility = View.VISIBLE
            val url = ApiConfig.baseUrl + "/images/upload/${subs.optJSONObject(position).optString("img")}"
            Glide.with(context).load(url).into(holder.getImage()!!)
            holder.getImage()?.setOnClickListener(object : ClickListener() {
                override fun onViewClicked(v: View) {
                    handleItemClick(position)
                }
            })

        } else {
            holder.getImage()?.visibility = View.GONE
            holder.getTitle()?.visibility = View.VISIBLE

            // Empty font_color or color values, and strings Color.parseColor cannot parse, fall back
            // to the fixed defaults.
            if (subs.optJSONObject(position).optString("font_color") != "" &&
                subs.optJSONObject(position).optString("font_color") != null
            ) {
                holder.getTitle()?.setTextColor(Utils.parseColor(subs.optJSONObject(position).optString("font_color"), "#3e3e3e"))
            } else {
                holder.getTitle()?.setTextColor(Color.parseColor("#3e3e3e"))
            }

            if (subs.optJSONObject(position).optString("color") != "" &&
                subs.optJSONObject(position).optString("color") != null
            ) {
                holder.getTitle()?.setBackgroundColor(Utils.parseColor(subs.optJSONObject(position).optString("color"), "#FFFFFF"))
            } else {
                holder.getTitle()?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            // Line breaks are removed before wrapping. The width is 18, 8, 6 or 4 characters for 1
            // to 4 entries, and 18 for more.
            val name = subs.optJSONObject(position).optString("name").replace("[\n\r]".toRegex(), "")
            val limitLength = when (subs.length()) {
                1 -> 18
                2 -> 8
                3 -> 6
                4 -> 4
                else -> 18
            }

            val orgLength = name.length
            var printName = ""

            // Splits the name into rows of limitLength characters joined by newlines. For a
            // 20-character name and a limit of 8, loopInt is 3 and the rows cover characters 0–8,
            // 8–16 and 16–20.
            if (orgLength > limitLength) {
                val loopInt = if (orgLength % limitLength == 0) {
                    orgLength / limitLength
                } else {
                    (orgLength / limitLength) + 1
                }

                for (i in 0 until loopInt) {
                    if (i == loopInt - 1) {
                        printName += name.substring(limitLength * i, orgLength)
                    } else {
                        printName += name.substring(limitLength * i, limitLength * (i + 1)) + "\n"
                    }
                }
            } else {
                // Names within the limit come from the raw field, so any line breaks in it are
                // kept.
                printName = subs.optJSONObject(position).optString("name")
            }

            holder.getTitle()?.text = printName

            holder.getTitle()?.setOnClickListener {
                handleItemClick(position)
            }
        }

        return view
    }

    /**
     * Tracking runs on every tap, before the url is examined; the ref set is
     * "a_special_midNavigation_<position>".
     */
    fun handleItemClick(position: Int) {
        ApplicationService.trackEvent(
            "特殊活動頁", "點擊活動導航欄",
            subs.optJSONObject(position).optString("name"), null
        )

        MyBaseAppCompatActivity.setDejavuRef("a_special_midNavigation_$position")
        MyBaseAppCompatActivity.event = "pageview"

        var urlPath = subs.optJSONObject(position).optString("url").trim()
        if ("" != urlPath) {
            // && binds tighter than ||, so a link qualifies either by containing special_domain
            // and "special" or by starting with special_activity_prefix and containing
            // "specialactivity".
            if (urlPath.contains(context.getString(R.string.special_domain)) && urlPath.contains("special") ||
                urlPath.startsWith(context.getString(R.string.special_activity_prefix)) && urlPath.contains("specialactivity")
            ) {
                if (urlPath.contains("?")) {
                    // For ".../special/summer?ct=2", urlEventName is "summer". The text between
                    // the last "/" before the last "?" and that "?" is used.
                    val urlEventName = urlPath.substring(urlPath.lastIndexOf("/", urlPath.lastIndexOf("?")) + 1, urlPath.lastIndexOf("?"))
                    // When that name equals event_name and the link carries a ct parameter, the
                    // tap ends here and no page opens.
                    if (event_name == urlEventName && Uri.parse(urlPath).getQueryParameter("ct") != null) {
                        if (subs != null) {
                            if (special_recyclerview != null) {
                                Uri.parse(urlPath).getQueryParameter("ct")
                                return
                            }
                        }
                    }
                }
            }

            // Links containing in_app_url_marker go to openLink on the hosting activity, which
            // must be a MyBaseAppCompatActivity.
            if (urlPath.contains(context.getString(R.string.in_app_url_marker))) {
                (context as MyBaseAppCompatActivity).openLink(urlPath)
                return
            }

            // A trimmed link without http gets an https: prefix before it opens in the web view.
            if (!urlPath.startsWith("http")) {
                urlPath = "https:$urlPath"
            }

            val intent = Intent()
            intent.putExtra("fragmentType", context.getString(R.string.fragment_webview))
            intent.putExtra(IntentKeys.URL, urlPath)
            IntentRouter.navigateToWebView(context, intent)
            return
        }

        // With an empty url the coupon field is copied. The toast appears before the copy, and a
        // clipboard failure is only printed.
        Toast.makeText(context, "折價券代碼已複製", Toast.LENGTH_SHORT).show()
        try {
            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, subs.optJSONObject(position).optString("coupon")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class ViewHolder {
        private var image: ImageView? = null
        private var title: TextView? = null

        fun getImage(): ImageView? = image

        fun setImage(image: ImageView?) {
            this.image = image
        }

        fun getTitle(): TextView? = title

        fun setTitle(title: TextView?) {
            this.title = title
        }
    }
}
