/*
 * Shows each entry of a JSON array of keywords as a RecyclerView row with its description and a
 * fixed button label. Tapping a row records a tracking event and a referrer, then stores the
 * keyword in a shared static field. It then starts the search activity through the fragment, so
 * any result returns to that fragment.
 */
package app.special

import com.dradadex.projectx.R

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.search.XProjSearchActivity
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.utils.ApplicationService
import org.json.JSONArray

class KeywordAdapter(private val context: Context, private val fragment: Fragment, private val keywords: JSONArray): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return keywords.length()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, keywordIndex: Int) {
        // The cast always holds because onCreateViewHolder only creates KeywordViewHolder
        // instances.
        holder as KeywordAdapter.KeywordViewHolder
        holder.descView.typeface = ApplicationService.getTypeface()
        // Each entry is read as an object, and optString gives an empty string when the key is
        // absent.
        holder.descView.text = keywords.optJSONObject(keywordIndex).optString("desc")

        holder.actionView.typeface = ApplicationService.getTypeface()
        holder.actionView.text = context.getString(R.string.btn_find_easy_ticket)

        holder.convertView.setOnClickListener {
            ApplicationService.trackEvent("特殊活動頁", "點擊關鍵字", keywords.optJSONObject(keywordIndex).optString("keyword"), null)

            // The referrer carries the zero-based row index, e.g. the third row gives
            // "a_special_dealKeyword_2".
            MyBaseAppCompatActivity.setDejavuRef("a_special_dealKeyword_" + keywordIndex)
            MyBaseAppCompatActivity.searchKeyword = keywords.optJSONObject(keywordIndex).optString("keyword")

            Intent().let { it ->
                it.setClass(context, XProjSearchActivity::class.java)
                it.putExtra("keyword_for_search", keywords.optJSONObject(keywordIndex).optString("keyword"))

                // Request code 0 is used, and starting from the fragment routes the result to the
                // fragment rather than to its activity.
                fragment.startActivityForResult(it, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_keyword_item, parent, false)
        return KeywordViewHolder(view)
    }

    private inner class KeywordViewHolder (val convertView: View): RecyclerView.ViewHolder(convertView) {
        val actionView: TextView = convertView.findViewById(R.id.adventureName_tv)
        val descView: TextView = convertView.findViewById(R.id.adventureDesc_tv)
    }

}
