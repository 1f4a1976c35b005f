/*
 * Builds the account settings menu once, in init, and opens the chosen settings screen when a row
 * is tapped. Row 0 always leads to notification settings. Row 1, which leads to reset password, is
 * listed only for a signed-in user, and not when the stored password is empty while a current
 * AccessToken exists. openSettingPage logs an event, then starts MyBaseFragmentContainerActivity
 * for result with a fragmentType extra naming the screen.
 */
package app.campaign

import com.dradadex.projectx.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.SettingRowBinding
import app.net.ApiClient
import com.facebook.AccessToken
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.utils.ApplicationService

class SettingsMenuAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    class SettingsViewHolder(val binding: SettingRowBinding) : ViewHolder(binding.root) {
        val convertView: View? = binding.root
    }
    private var items: Array<String> = arrayOf()

    /**
     * The list is fixed at construction, so the rows change after a later sign-in or sign-out only
     * if a new adapter is created.
     */
    init {
        val preferences = ApplicationService.getPreferences()
        val userToken =
            ApiClient.getInstance(context).hasUserToken()
        // There are three cases. No user token gives one row, and a token with no stored password
        // plus a current AccessToken also gives one row. Any other signed-in state gives both
        // rows.
        items = if (!userToken) {
            arrayOf("\u901a\u77e5\u8a2d\u5b9a")
        } else if ("" == preferences.getString("password", "") &&
            AccessToken.Companion.getCurrentAccessToken() != null
        ) {
            arrayOf("\u901a\u77e5\u8a2d\u5b9a")
        } else {
            arrayOf(
            "\u901a\u77e5\u8a2d\u5b9a",
            "\u4fee\u6539\u5bc6\u78bc"
        )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val holder = viewHolder as SettingsViewHolder
        val itemTitle = items[position]
        holder.binding.titleText.text = itemTitle
        holder.binding.iconText.typeface = ApplicationService.getIconTypeface()
        holder.binding.iconText.text = context.resources.getString(R.string.text_icon_chevron_right)
        // The position is captured at bind time; the rows are fixed after init, so it still
        // matches the tapped row.
        holder.convertView?.setOnClickListener { v -> openSettingPage(position, this, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SettingRowBinding.inflate(LayoutInflater.from(parent.context))
        return SettingsViewHolder(binding)
    }

    private fun openSettingPage(position: Int, adapter: SettingsMenuAdapter, view: View) {
        var intent: Intent
        when (position) {
            // The adapter's context must be an Activity, because startActivityForResult is called
            // on it; any other Context throws ClassCastException when the row is tapped.
            0 -> {
                MyBaseAppCompatActivity.logEvent("a_accountsetting_notificationsetting")
                intent = Intent()
                intent.setClass(context, MyBaseFragmentContainerActivity::class.java)
                intent.putExtra(
                    "fragmentType", adapter.context.getString(R.string.fragment_notification_setting)
                )
                (adapter.context as Activity).startActivityForResult(intent, 0)
            }

            // Position 1 exists only when init added the reset password row, so this branch is
            // reachable only in that case.
            1 -> {
                MyBaseAppCompatActivity.logEvent("a_accountsetting_passwordedit")
                intent = Intent()
                intent.setClass(context, MyBaseFragmentContainerActivity::class.java)
                intent.putExtra(
                    "fragmentType", adapter.context.getString(R.string.fragment_reset_password)
                )
                (adapter.context as Activity).startActivityForResult(intent, 0)
            }
        }
    }
}
