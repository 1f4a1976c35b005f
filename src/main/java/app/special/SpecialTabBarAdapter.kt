/*
 * Backs a tab bar whose cells come from a JSON array of entries holding img, name and url. Each
 * cell shows the uploaded image and the name. A tap records the cell as selected, sets tracking
 * statics, redraws the bar and opens the url. Links carrying the in-app marker go to openLink;
 * others open in the web view, with https: added when missing.
 */
package app.special

import com.dradadex.projectx.R

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.net.ApiConfig
import app.resources.ResourceIds
import com.bumptech.glide.Glide
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import org.json.JSONArray

class SpecialTabBarAdapter(private var context: Context, tabBarJSONArray : JSONArray) : BaseAdapter(){
    private var tabBarItems = JSONArray()
    private val adapterClass: Class<*> = SpecialTabBarAdapter::class.java
    /**
     * Index of the last tapped cell; it starts at 0.
     */
    private var selectedIndex: Int = 0

    init {
        this.tabBarItems = tabBarJSONArray
    }

    override fun getCount(): Int {
        return tabBarItems.length()
    }

    override fun getItem(position: Int): Any {
        return this.tabBarItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        var holder: ViewHolder
        // New cells are inflated with their holder stored in the tag; recycled cells reuse it.
        if (convertView == null) {
            convertView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.special_tab_bar_item, null)
            holder = ViewHolder()
            holder.setImage(convertView!!.findViewById<View>(ResourceIds.resourceId2131365036) as ImageView?)
            holder.setTitle(convertView!!.findViewById<View>(ResourceIds.resourceId2131365045) as TextView?)
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        if (selectedIndex == position) {
            Glide.with(context).load(ApiConfig.baseUrl + "/images/upload/" + tabBarItems.optJSONObject(position).optString("img")).into(holder.getImage()!!)
        } else {
            Glide.with(context).load(ApiConfig.baseUrl + "/images/upload/" + tabBarItems.optJSONObject(position).optString("img")).into(holder.getImage()!!)
        }

        holder.getTitle()!!.text = tabBarItems.optJSONObject(position).optString("name")

        // The listener is set again on each getView, so it uses this call's position.
        convertView.setOnClickListener {
            MyBaseAppCompatActivity.setDejavuRef("a_special_tabBarNavigation_$position")
            MyBaseAppCompatActivity.event = "pageview"
            selectedIndex = position
            notifyDataSetChanged()

            if (tabBarItems.optJSONObject(position).optString("url").contains(context.getString(R.string.in_app_url_marker))) {
                (context as MyBaseAppCompatActivity).openLink(tabBarItems.optJSONObject(position).optString("url"))
            } else {
                var url = tabBarItems.optJSONObject(position).optString("url").trim()
                if (!url.startsWith("http")) {
                    url = "https:$url"
                }
                val intent = Intent()
                intent.putExtra("fragmentType", context.getString(R.string.fragment_webview))
                intent.putExtra(IntentKeys.URL, url)
                IntentRouter.navigateToWebView(context, intent)
            }
        }
        return convertView


    }

    private inner class ViewHolder {
        private var image: ImageView? = null
        private var title: TextView? = null

        fun getImage(): ImageView? {
            return this.image
        }

        fun setImage(image: ImageView?) {
            this.image = image
        }

        fun getTitle(): TextView? {
            return this.title
        }

        fun setTitle(title: TextView?) {
            this.title = title
        }
    }


}
