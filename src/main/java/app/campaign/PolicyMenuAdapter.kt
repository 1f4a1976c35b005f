/*
 * Lists two fixed policy rows in a RecyclerView, each with a chevron icon, and opens the matching
 * web page when a row is tapped. onBindViewHolder attaches a click listener that passes the bound
 * position to openPolicyPage. That method builds an Intent carrying the web-view fragment type and
 * a URL made of the web_base_url string plus page/tos for row 0 or page/privacy for row 1. It then
 * hands the Intent to IntentRouter.navigateToWebView.
 */
package app.campaign

import com.dradadex.projectx.R
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.SettingRowBinding
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter

class PolicyMenuAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    class PolicyViewHolder(val binding: SettingRowBinding) : ViewHolder(binding.root) {
        val convertView: View? = binding.root
    }
    /**
     * Row order matters because openPolicyPage picks the page by index: index 0 maps to page/tos
     * and index 1 to page/privacy.
     */
    private var items: Array<String> = arrayOf(
        "\u4f7f\u7528\u8005\u689d\u6b3e", "\u96b1\u79c1\u6b0a\u653f\u7b56"
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        val holder = viewHolder as PolicyViewHolder
        val itemTitle = items[position]
        holder.binding.titleText.text = itemTitle
        holder.binding.iconText.typeface = ApplicationService.getIconTypeface()
        holder.binding.iconText.text = context.getString(R.string.text_icon_chevron_right)
        // The position is captured at bind time; the list never changes, so it still matches the
        // row when the row is clicked.
        holder.convertView?.setOnClickListener { v -> openPolicyPage(position, this, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SettingRowBinding.inflate(LayoutInflater.from(parent.context))
        return PolicyViewHolder(binding)
    }

    private fun openPolicyPage(position: Int, adapter: PolicyMenuAdapter, view: View) {
        var intent: Intent
        // Positions other than 0 and 1 do nothing, and the view argument is not used.
        when (position) {
            0 -> {
                // No target class is set here: IntentRouter.navigateToWebView opens the fragment
                // container with the fragmentType and URL extras.
                intent = Intent()
                intent.putExtra(
                    "fragmentType", adapter.context.getString(R.string.fragment_webview)
                )
                intent.putExtra(IntentKeys.URL,
                    adapter.context.getString(R.string.web_base_url) + "page/tos"
                )
                IntentRouter.navigateToWebView(adapter.context, intent)
            }

            1 -> {
                intent = Intent()
                intent.putExtra(
                    "fragmentType", adapter.context.getString(R.string.fragment_webview)
                )
                intent.putExtra(IntentKeys.URL,
                    adapter.context.getString(R.string.web_base_url) + "page/privacy"
                )
                IntentRouter.navigateToWebView(adapter.context, intent)
            }
        }
    }

}
