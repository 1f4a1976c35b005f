package app.campaign

import com.dradadex.projectx.R
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.GeneralConfig
import kuo.android.app.model.PushCategory
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import org.json.JSONObject
import app.net.ApiClient
import app.databinding.FragmentNotificationSettingsBinding

/**
 * Screen that lists the push categories from GeneralConfig's push channels in a RecyclerView. When
 * a user token exists, the enabled state of "orders" and "personal" comes from the server's
 * userinfo reply and the adapter is built in that callback; otherwise it is counted from local
 * preferences and the adapter is built at once. Either way, the adapter also receives a count of
 * enabled categories.
 */
class NotificationSettingsFragment : ActionBarControlFragment() {
    private val logTag: String =
        NotificationSettingsFragment::class.java!!.getSimpleName()

    /**
     * Assigned only in the null-toolbar branch of onCreateView; every later access uses !!, so
     * this must be set before any of them run.
     */
    private var binding: FragmentNotificationSettingsBinding? = null

    private var layoutManager: GridLayoutManagerWithSmoothScroller? = null
    private var adapter: NotificationSettingsAdapter? = null
    /**
     * Same list instance every time: it is cleared and refilled from the config before each
     * adapter is built, and the adapter receives this reference rather than a copy made here.
     */
    private val items: ArrayList<PushCategory> = ArrayList<PushCategory>()

    /**
     * Tracker action and page are set before super.onCreate, and only when the host is a
     * MyBaseAppCompatActivity with a tracker.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? MyBaseAppCompatActivity)?.tracker?.setAction("pageview")
        (activity as? MyBaseAppCompatActivity)?.tracker?.setPage("notificationsetting")
        super.onCreate(savedInstanceState)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(logTag, "onActivityCreated")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        Logger.debug(logTag, "on create view")

        // The layout is inflated only when getToolbar() is null. Otherwise the existing toolbar
        // view is detached from its previous parent, because an Android view with a parent cannot
        // be added to another ViewGroup.
        if (getToolbar() == null) {
            Logger.error(logTag, "mView == null")
            binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_notification_setting,
                container,
                false
            ) as FragmentNotificationSettingsBinding
        } else {
            Logger.error(logTag, "mView != null")
            val oldParent = getToolbar()?.parent
            if (oldParent != null) {
                Logger.error(logTag, "oldParent.removeView(mView)")
                (oldParent as ViewGroup).removeView(getToolbar())
            }
        }


        // Checks the system-level switch for this app. The dialog is shown without stopping the
        // rest of the setup, so the list is still built behind it.
        if (!NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()) {
            //notifications are not enable
            Logger.error(logTag, "notifications are not enable")
            showNotificationDialog()
        }

        binding!!.titleText.setText(GeneralConfig.getInstance()!!.getPushChannels()!!.getTitle())
        binding!!.descriptionText.setText(GeneralConfig.getInstance()!!.getPushChannels()!!.getDescription())

        // The manager is given two spans, but GridSpanSizeLookup gives every position both spans,
        // so each item fills a whole row.
        layoutManager = GridLayoutManagerWithSmoothScroller(mContext, 2)
        layoutManager!!.setSpanSizeLookup(GridSpanSizeLookup())
        binding!!.recyclerView.setLayoutManager(layoutManager)
        binding!!.recyclerView.addItemDecoration(DividerDecoration2(mContext))

        // Logged in: the adapter is set only when the userinfo reply arrives, so the list stays
        // empty until then. Logged out: everything is read from local preferences below.
        if (ApiClient.getInstance(mContext)!!.hasUserToken()) {
            ApiClient.getInstance(mContext)!!
                .getApi(mContext, ApiClient.baseUrl, "/user_api/userinfo",
                    Response.Listener<JSONObject?> { response: JSONObject? ->
                        applyPushCenterStatus(
                            response
                        )
                    })
        } else {
            // Counts only items in the "general" group whose "notification_setting_<key>" flag is
            // true, where an unset flag counts as true. Example: three general items with one
            // stored false gives 2.
            var enabledCount = 0
            for (pushCategory in GeneralConfig.getInstance()!!
                .getPushChannels()!!.getItems()!!) {
                if ((pushCategory.getGroup() == "general") && PreferenceStore(
                        mContext
                    ).getBoolean(
                        "notification_setting_" + pushCategory.getKey(),
                        true
                    )
                ) {
                    enabledCount++
                }
            }

            items.clear()
            items.addAll(GeneralConfig.getInstance()!!.getPushChannels()!!.getItems()!!)
            adapter = NotificationSettingsAdapter(
                mContext,
                this@NotificationSettingsFragment,
                items,
                enabledCount
            )
            binding!!.recyclerView.setAdapter(adapter)
        }


        setupToolbar()
        return binding!!.getRoot()
    }

    /**
     * A null response does nothing, so no adapter is set. "orders" and "personal" are enabled only
     * when push_center_status exists and holds 1 for that key. A missing object or any other value
     * disables them through setEnabled on the shared config objects. Every other key, whatever its
     * group, uses the local flag (default true). Example: {"orders":1,"personal":0} plus one other
     * item stored true gives 2.
     */
    private fun applyPushCenterStatus(response: JSONObject?) {
        if (response != null) {
            var enabledCount = 0
            for (pc in GeneralConfig.getInstance()!!.getPushChannels()!!
                .getItems()!!) {
                if (pc.getKey() == "orders") {
                    if ((response.optJSONObject("push_center_status") != null) && (response.optJSONObject(
                            "push_center_status"
                        ).optInt("orders") == 1)
                    ) {
                        enabledCount++
                        pc.setEnabled(true)
                    } else {
                        pc.setEnabled(false)
                    }
                } else if (pc.getKey() == "personal") {
                    if ((response.optJSONObject("push_center_status") != null) && (response.optJSONObject(
                            "push_center_status"
                        ).optInt("personal") == 1)
                    ) {
                        enabledCount++
                        pc.setEnabled(true)
                    } else {
                        pc.setEnabled(false)
                    }
                } else {
                    val isEnable = PreferenceStore(mContext).getBoolean(
                        "notification_setting_" + pc.getKey(),
                        true
                    )
                    if (isEnable) enabledCount++
                }
            }

            // With org.json, optString yields an empty string when "user_avatar" is absent, so a
            // missing avatar overwrites any stored value with that.
            PreferenceStore(mContext).putString(
                "user_avatar",
                response.optString("user_avatar")
            )

            items.clear()
            items.addAll(GeneralConfig.getInstance()!!.getPushChannels()!!.getItems()!!)
            adapter = NotificationSettingsAdapter(
                mContext,
                this@NotificationSettingsFragment,
                items,
                enabledCount
            )
            binding!!.recyclerView.setAdapter(adapter)
        }
    }

    /**
     * Returns the full span count for every position, giving a single column.
     */
    private class GridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 2
        }
    }

    /**
     * Reserves dividerHeight pixels below every item in getItemOffsets and paints that gap in
     * onDraw with the background colour. Both values are read once from resources when the
     * decoration is created.
     */
    inner class DividerDecoration2(context: Context) :
        RecyclerView.ItemDecoration() {
        private val dividerPaint: Paint
        private val dividerHeight: Int

        init {
            dividerPaint = Paint()
            dividerPaint.setColor(ContextCompat.getColor(context, R.color.cm_background_color))
            dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.divider_Size)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The offset is added to every item, including the last, even though onDraw leaves the
            // last gap unpainted.
            outRect.bottom = dividerHeight
        }

        /**
         * Works on the child views currently attached, not on adapter positions. With 4 children,
         * i runs from 0 to 2. With 0 or 1 child, the range is empty and nothing is drawn.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.getChildCount()
            val left = parent.getPaddingLeft()
            // Dividers span the parent's width inside its horizontal padding.
            val right = parent.getWidth() - parent.getPaddingRight()
            // end of the last item must not be divided
            for (i in 0..<childCount - 1) {
                val view = parent.getChildAt(i)
                c.drawRect(
                    left.toFloat(), view.getBottom().toFloat(), right.toFloat(),
                    (view.getBottom() + dividerHeight).toFloat(), dividerPaint
                )
            }
        }
    }

    /**
     * Finds the header inside the inflated root. The left label gets superscript text and closes
     * the screen on click, and the centre label gets the page title. Each view is null-checked, so
     * a layout without a header simply skips these steps.
     */
    private fun setupToolbar() {
        val toolbar = binding!!.getRoot().findViewById<View?>(R.id.header)

        val left = toolbar?.findViewById<TextView?>(R.id.header_left)
        ApplicationService.setSuperscriptTextSimple(left, "返回")
        if (left != null) {
            left.setOnClickListener { v: View? -> this.closeScreen(v) }
        }
        var center: TextView? = null
        if (toolbar != null) {
            center = toolbar.findViewById<TextView?>(R.id.header_center)
        }
        if (center != null) {
            center.setText("通知設定")
        }
    }

    /**
     * Ignores the clicked view and finishes the whole host activity, not just this fragment.
     */
    private fun closeScreen(v: View?) {
        requireActivity().finish()
    }

    /**
     * From here through onDestroy, each callback only calls super and logs its name.
     */
    override fun onStart() {
        super.onStart()
        Logger.debug(logTag, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A returning result resets the page type and sets the screen to "notificationsetting" before
        // the superclass handles it.
        (activity as? MyBaseAppCompatActivity)?.tracker?.setAction("pageview")
        (activity as? MyBaseAppCompatActivity)?.tracker?.setPage("notificationsetting")
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Inflated with a null parent because AlertDialog supplies its own container. Cancelling is
     * disabled, so the user must press one of the two buttons, and both share the same listener.
     */
    private fun showNotificationDialog() {
        val dialogView =
            LayoutInflater.from(mContext)!!.inflate(R.layout.dialog_notification_setting, null)

        val dialog = AlertDialog.Builder(mContext)
        dialog.setCancelable(false)

        val listener = DialogInterface.OnClickListener {
                dialog: DialogInterface, which: Int -> onDialogButtonClicked(dialog, which)
        }
        dialog.setView(dialogView)
            .setPositiveButton("前往", listener)
            .setNegativeButton("取消", listener)

        dialog.show()
    }

    /**
     * The negative button closes the whole screen. The positive button opens the system
     * notification settings for this app and leaves the screen open underneath.
     */
    private fun onDialogButtonClicked(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> requireActivity().finish()
            DialogInterface.BUTTON_POSITIVE -> {
                val intent = Intent()
                // From API 26 (O) the package goes in EXTRA_APP_PACKAGE. Below that, the same
                // action is sent with "app_package" and "app_uid" extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName())
                } else {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra("app_package", mContext.getPackageName())
                    intent.putExtra("app_uid", mContext.getApplicationInfo().uid)
                }
                mContext.startActivity(intent)
            }
        }
    }

    companion object {
    }
}
