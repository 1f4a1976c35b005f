/*
 * Shows a notification center: it loads pushes from the server when the user has a token, or
 * otherwise through NotificationViewModel, then groups them by push channel and lets the user mark
 * a whole category as read. onCreateView sets up the list and first prunes stored local pushes
 * older than 30 days. It then starts the load, whose callback (handlePersonalPushes or
 * showNotifications) builds the row adapter, the category adapter and the pushesByType map, then
 * calls bindListeners. selectedType and pushesByType are shared with NotificationTypeAdapter
 * through the public getters, and the read-all click uses both. Read state for non-personal
 * categories persists as a JSON array under the "localPushes" preference key.
 */
package app.notification

import com.dradadex.projectx.R
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatListBinding
import app.model.NotificationItem
import app.net.ApiClient
import com.android.volley.Response
import com.facebook.CallbackManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kuo.android.app.base.ActionBarFragment
import kuo.android.app.model.GeneralConfig
import kuo.android.app.model.PushCategory
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

open class NotificationFragment : ActionBarFragment() {

    /**
     * Row adapter, rebuilt on every non-empty load and handed to the category adapter as well.
     */
    private var notificationAdapter: NotificationCenterAdapter? = null
    /**
     * Category grid adapter; stays null until a non-empty load, so bindListeners wires nothing on
     * it before then.
     */
    private var listAdapter: NotificationTypeAdapter? = null

    private var layoutManager: GridLayoutManagerWithSmoothScroller? = null
    private var callbackManager: CallbackManager? = null
    private var binding: ChatListBinding? = null
    private var viewModel: NotificationViewModel? = null

    /**
     * Category currently shown. Each load resets it to the synthetic "all" entry, and the category
     * listener changes it; its key picks the bucket that read-all marks.
     */
    private var selectedType: PushCategory? = null
    /**
     * Maps a channel key to its notifications. "all" holds every item, each configured channel
     * holds the items whose channel equals its key, and items of unknown channels appear only
     * under "all". The map is reused across loads, so keys from an earlier load remain until
     * overwritten.
     */
    private val pushesByType: HashMap<String, ArrayList<NotificationItem>> =
        HashMap<String, ArrayList<NotificationItem>>()

    private val logTag = NotificationFragment::class.java.simpleName

    /**
     * Rewrites the "localPushes" preference, keeping only entries whose "ts" plus 30 days is still
     * in the future and copying just the seven known fields. Example: an entry stamped 31 days ago
     * ends one day in the past and is dropped, while one stamped 29 days ago is kept. Callers
     * check that the string is non-empty first.
     */
    private fun loadLocalPushes(){
        val mPref = PreferenceStore(mContext)
        //移除30天以前的資料
        val localPush = mPref.getString("localPushes")
        val localJSon = JSONArray(localPush)
        val localArray = JSONArray()
        // Each "ts" must follow this pattern, read in the default time zone;
        // SimpleDateFormat.parse throws ParseException on text it cannot match.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        for (i in 0 until localJSon.length()) {
            //移除已顯示超過30天的通知
            val oldDate = dateFormat.parse(localJSon.optJSONObject(i).optString("ts"))
            val c = Calendar.getInstance()
            c.time = oldDate
            // Adding to DAY_OF_YEAR rolls over month and year ends like normal date addition.
            c.add(Calendar.DAY_OF_YEAR, 30)
            val newDate = c.time
            //超過時間就不紀錄
            if(System.currentTimeMillis() < newDate.time){
                val json = JSONObject()
                json.put("id", localJSon.optJSONObject(i).optString("id"))
                json.put("channel", localJSon.optJSONObject(i).optString("channel"))
                json.put("title", localJSon.optJSONObject(i).optString("title"))
                json.put("message", localJSon.optJSONObject(i).optString("message"))
                json.put("uri", localJSon.optJSONObject(i).optString("uri"))
                json.put("ts", localJSon.optJSONObject(i).optString("ts"))
                // is_read is copied with optString, so false is stored as the text "false";
                // org.json's optBoolean still reads that text as a boolean later.
                json.put("is_read", localJSon.optJSONObject(i).optString("is_read"))
                localArray.put(json)
            }
        }
        mPref.putString("localPushes",localArray.toString())
    }

    /**
     * Handles the server's push array. It seeds local read state on first use, copies stored
     * is_read flags onto entries with matching ids, converts every entry to NotificationItem, then
     * builds the adapters and channel buckets. A null or empty array shows the empty-state layout
     * instead.
     */
    private fun handlePersonalPushes(pushResult: JSONArray?) {
        if (pushResult != null && pushResult.length() > 0) {
            // Keeps entries whose channel is neither "orders" nor "personal"; only these are
            // seeded into local storage below.
            var pushData = JSONArray()
            for (i in 0 until pushResult.length()){
                if(pushResult!!.optJSONObject(i).optString("channel")!= "orders" &&
                    pushResult!!.optJSONObject(i).optString("channel")!= "personal" ){ //移除訂單及一般推播
                    pushData.put(pushResult!!.optJSONObject(i))
                }
            }

            val mPref = PreferenceStore(mContext)
            var localJSon : JSONArray = JSONArray()

            // On first use every kept entry is stored with is_read false; when a stored array
            // already exists, it is read back unchanged.
            if(mPref.getString("localPushes").isNullOrEmpty()){
                localJSon = JSONArray(pushData.toString())
                for (i in 0 until localJSon.length()) {
                    localJSon.optJSONObject(i).put("is_read", false)
                }
                mPref.putString("localPushes",localJSon.toString())
            }else{
                localJSon = JSONArray(mPref.getString("localPushes"))
            }

            //合併is_read
            for (i in 0 until pushResult.length()) {
                for (m in 0 until localJSon.length()){
                    if(pushResult!!.optJSONObject(i).optString("id")
                        == localJSon.optJSONObject(m).optString("id")){
                        pushResult.optJSONObject(i).put("is_read",
                            localJSon.optJSONObject(m).optBoolean("is_read"))
                    }
                }
            }

            val notifications: ArrayList<NotificationItem> = ArrayList()

            var notification : NotificationItem

            for (i in 0 until pushResult.length()) {

                notification = NotificationItem()

                notification.id = pushResult.optJSONObject(i).optString("id")
                notification.channel = pushResult.optJSONObject(i).optString("channel")
                notification.title = pushResult.optJSONObject(i).optString("title")
                notification.message = pushResult.optJSONObject(i).optString("message")
                notification.uri = pushResult.optJSONObject(i).optString("uri")
                notification.ts = pushResult.optJSONObject(i).optString("ts")
                // optBoolean gives false when is_read is missing or not a boolean.
                notification.isRead = pushResult.optJSONObject(i).optBoolean("is_read")

                notifications.add(notification)
            }

            // The row adapter gets its own list object, but the NotificationItem instances are
            // shared with pushesByType, so marking an item read shows in both.
            val allNotifications: ArrayList<NotificationItem> = ArrayList()

            allNotifications.addAll(notifications)

            notificationAdapter = NotificationCenterAdapter(mContext, this@NotificationFragment, allNotifications)

            binding?.recyclerView?.adapter = notificationAdapter
            binding?.recyclerView?.background = ContextCompat.getDrawable(mContext, R.drawable.notification_list_bg)

            val notificationTypeArray: ArrayList<PushCategory> = ArrayList()

            // Synthetic first category, placed ahead of the configured channels and selected by
            // default.
            val allType: PushCategory = PushCategory()
            allType.id = "all"
            allType.name = "全部通知"

            selectedType = allType

            notificationTypeArray.add(allType)

            pushesByType.put("all", notifications)

            // Channel categories come from the global config; each one's key becomes an empty
            // bucket that is filled below.
            val pushChannels = GeneralConfig.getInstance().getPushChannels().getCoupons()

            for (i in 0 until pushChannels.size) {
                notificationTypeArray.add(pushChannels[i])
                pushesByType.put(pushChannels[i].key, ArrayList())
            }

            for (i in 0 until notifications.size) {
                for (j in 0 until pushChannels.size) {
                    // Takes the icon of the first channel whose key matches.
                    if (notifications[i].channel == pushChannels[j].key) {
                        notifications[i].iconUrl = pushChannels[j].iconPath
                        break
                    }
                }
            }

            // Items whose channel has no configured bucket are listed only under "all".
            for (i in 0 until notifications.size) {
                if (pushesByType.containsKey(notifications[i].channel)) {
                    pushesByType[notifications[i].channel]?.add(notifications[i])
                }
            }

            // The category adapter receives the same pushesByType map and row adapter instances
            // that this fragment keeps.
            listAdapter = NotificationTypeAdapter(mContext, this@NotificationFragment, notificationTypeArray, pushesByType,
                notificationAdapter!!, false)

            binding?.gridView?.adapter = listAdapter

        } else {
            // Empty result: the list is hidden and rootLayout, the empty-state view, is shown.
            binding?.recyclerView?.visibility = View.GONE
            binding?.rootLayout?.visibility = View.VISIBLE
        }

        // Runs on both branches; on the empty branch listAdapter may be null or still hold an
        // earlier load.
        bindListeners()
    }

    /**
     * Same building steps as handlePersonalPushes, but for items already parsed by
     * NotificationViewModel. There is no local read-state merge here.
     */
    private fun showNotifications(pushResult: ArrayList<NotificationItem>?) {
        if (pushResult != null && pushResult.size > 0) {

            val notifications: ArrayList<NotificationItem> = pushResult

            val allNotifications: ArrayList<NotificationItem> = ArrayList()

            allNotifications.addAll(notifications)

            notificationAdapter = NotificationCenterAdapter(mContext, this@NotificationFragment, allNotifications)

            binding?.recyclerView?.adapter = notificationAdapter
            binding?.recyclerView?.background = ContextCompat.getDrawable(mContext, R.drawable.notification_list_bg)

            val notificationTypeArray: ArrayList<PushCategory> = ArrayList()

            val allType: PushCategory = PushCategory()
            allType.id = "all"
            allType.name = "全部通知"

            selectedType = allType

            notificationTypeArray.add(allType)

            // Here the caller's list object itself becomes the "all" bucket, while the row adapter
            // gets a copy.
            pushesByType.put("all", notifications)

            val pushChannels = GeneralConfig.getInstance().getPushChannels().getCoupons()

            for (i in 0 until pushChannels.size) {
                notificationTypeArray.add(pushChannels[i])
                pushesByType.put(pushChannels[i].key, ArrayList())
            }

            for (i in 0 until notifications.size) {
                for (j in 0 until pushChannels.size) {
                    if (notifications[i].channel == pushChannels[j].key) {
                        notifications[i].iconUrl = pushChannels[j].iconPath
                        break
                    }
                }
            }

            for (i in 0 until notifications.size) {
                if (pushesByType.containsKey(notifications[i].channel)) {
                    // The !! holds because containsKey was checked just above.
                    pushesByType[notifications[i].channel]!!.add(notifications[i])
                }
            }

            listAdapter = NotificationTypeAdapter(mContext, this@NotificationFragment, notificationTypeArray, pushesByType,
                notificationAdapter!!, false)

            binding?.gridView?.adapter = listAdapter

        } else {
            binding?.recyclerView?.visibility = View.GONE
            binding?.rootLayout?.visibility = View.VISIBLE
        }

        bindListeners()
    }

    /**
     * Sends a tracking event, then marks every item in the selected bucket read in memory. It
     * persists that through a server call for the "personal" channel, or otherwise by updating
     * matching ids in "localPushes". Finally it refreshes both adapters and disables the button.
     */
    private fun onReadAllClicked(mPref: PreferenceStore, v: View){
        var props = HashMap<String, String?>()
        props["event"] = "readall"
        // The ref ends with the category key, e.g. "a_notification_readall_coupon" for key
        // "coupon"; when selectedType is null, Kotlin string templating yields
        // "a_notification_readall_null".
        props["ref"] = "a_notification_readall" + "_" + selectedType?.key
        ApplicationService.sendDejavuTrackingNew(context, props)

        if (selectedType != null) {
            val currentNotifications = pushesByType[selectedType!!.key]

            // Requires a bucket for the selected key; when none exists, the !! throws
            // NullPointerException here.
            for (i in currentNotifications!!.indices) {
                currentNotifications[i].isRead = true
            }

            if(selectedType!!.channel == "personal"){
                // For this channel the server response is only logged, and local storage is not
                // touched.
                ApiClient.getInstance(mContext).getApi(mContext, ApiClient.primaryApiUrl,
                    "/push_api/read_all/" + selectedType!!.key,
                    Response.Listener<JSONObject?> { jsonObject -> logReadAllResponse(jsonObject) })
            }else{
                // Only ids already present in the stored array get their flag updated; with no
                // stored string, nothing is persisted.
                if(!mPref.getString("localPushes").isNullOrEmpty()){
                    var localJSon = JSONArray(mPref.getString("localPushes"))
                    for (i in 0 until currentNotifications.size) {
                        for (m in 0 until localJSon.length()){
                            if(currentNotifications[i].id
                                == localJSon.optJSONObject(m).optString("id")){
                                localJSon.optJSONObject(m).put("is_read",
                                    currentNotifications[i].isRead)
                            }
                        }
                    }
                    mPref.putString("localPushes",localJSon.toString())
                }
            }

            notificationAdapter?.notifyDataSetChanged()
            listAdapter?.notifyDataSetChanged()
            // Grey, disabled text marks that there is nothing left to clear; the category listener
            // re-enables it when a non-empty category is chosen.
            binding?.titleView?.setTextColor(Color.parseColor("#b0b0b0"))
            binding?.titleView?.isEnabled = false
        }
    }

    /**
     * The response is only logged, at error level, and not otherwise used.
     */
    private fun logReadAllResponse(res: JSONObject?){
        Logger.error(logTag, "notification read_all response : " + res?.toString())
    }

    /**
     * Connects the adapters after each load. Choosing a category stores it in selectedType and
     * toggles between list and empty view, and the read-all button's state, by whether its bucket
     * has items. Any row update call redraws the category grid.
     */
    private fun bindListeners() {
        listAdapter?.setOnTypeSelectedListener(object : NotificationTypeAdapter.OnTypeSelectedListener {
            override fun onTypeSelected(notificationTypes: PushCategory) {
                setSelectedType(notificationTypes)
                // A missing bucket and an empty bucket are both treated as empty.
                if (getPushesByType()[getSelectedType()!!.key] != null &&
                    getPushesByType()[getSelectedType()!!.key]!!.size > 0) {
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.rootLayout?.visibility = View.GONE
                    binding?.titleView?.setTextColor(ContextCompat.getColor(mContext, R.color.read_all_enabled))
                    binding?.titleView?.isEnabled = true
                } else {
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.rootLayout?.visibility = View.VISIBLE
                    binding?.titleView?.setTextColor(Color.parseColor("#b0b0b0"))
                    binding?.titleView?.isEnabled = false
                }
            }
        })

        notificationAdapter?.setUpdateListener(object : NotificationCenterAdapter.UpdatePushAmountListener{
            override fun onUpdate() {
                listAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Returns the live map, not a copy, so callers share and can change the same buckets.
     */
    fun getPushesByType(): HashMap<String, ArrayList<NotificationItem>> {
        return pushesByType
    }

    fun getSelectedType(): PushCategory? {
        return selectedType
    }

    fun setSelectedType(selectedType: PushCategory?) {
        this.selectedType = selectedType
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Logger.debug(logTag, "onActivityCreated")

        setActionBar("通知中心")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
    }

    /**
     * Order matters: the layout manager and divider are attached before loading starts, and local
     * pruning runs before any server merge reads "localPushes". The result arrives later through a
     * network callback or a LiveData observer.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        Logger.debug(logTag, "on create view")

        // The binding is inflated only once and kept in the field, so a recreated view returns the
        // same view tree.
        if (binding == null) {
            Logger.error(logTag, "mView == null")
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_notification_center, container, false)
        }

        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        // Two spans, but the lookup below gives every item both, which yields a single full-width
        // column.
        layoutManager = GridLayoutManagerWithSmoothScroller(context, 2)

        layoutManager!!.setSpanSizeLookup(NotificationSpanSizeLookup())

        binding!!.recyclerView.setLayoutManager(layoutManager)

        // Stops a second divider being added when the kept binding is reused.
        if (binding!!.recyclerView.itemDecorationCount == 0) {
            binding!!.recyclerView.addItemDecoration(DividerDecoration2(mContext))
        }

        val mPref = PreferenceStore(mContext)

        if(!mPref.getString("localPushes").isNullOrEmpty()){
            //移除30天以前的資料
            loadLocalPushes()
        }

        // With a user token, pushes come from the server's personal endpoint; without one, the
        // view model supplies them.
        if (ApiClient.getInstance(context).hasUserToken()) {
            ApiClient.getInstance(context).getJsonArray(
                mContext,
                ApiClient.primaryApiUrl,
                "/push_api/personal",
                Response.Listener<JSONArray?> { jsonArray -> handlePersonalPushes(jsonArray) }
            )
        } else {
            viewModel?.loadNotifications(mContext)
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed; each
            // emission rebuilds both adapters.
            viewModel?.getNotifications()?.observe(viewLifecycleOwner) { notifications ->
                showNotifications(notifications)
            }
        }

        // The read-all handler reuses the PreferenceStore created above for persistence.
        binding!!.titleView.setOnClickListener{v: View ->
            this.onReadAllClicked(mPref, v)
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(logTag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
    }

    /**
     * Makes every item span both columns of the two-span grid.
     */
    private class NotificationSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 2
        }
    }

    /**
     * Draws a divider under each row: getItemOffsets reserves dividerHeight pixels below every
     * child, and onDraw paints a strip in that space, inset on the left.
     */
    inner class DividerDecoration2(context: Context) : RecyclerView.ItemDecoration() {

        private val paint: Paint = Paint()

        /**
         * Divider thickness in pixels, read once from a dimension resource.
         */
        private val dividerHeight: Int = context.resources.getDimensionPixelSize(R.dimen.divider_height)

        init {
            paint.color = ContextCompat.getColor(context, R.color.divider)
        }


        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = dividerHeight
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            // 最後一項下方不畫分隔線
            for (i in 0..childCount - 2) {
                val view = parent.getChildAt(i)
                val top = view.bottom.toFloat()
                val bottom = (view.bottom + dividerHeight).toFloat()

                // The left inset is read through the fragment's mContext on each draw, and the
                // right edge stops at the list's padding.
                c.drawRect(left + mContext.resources.getDimensionPixelSize(R.dimen.divider_inset).toFloat(),
                    top, right.toFloat(), bottom, paint)

            }
        }
    }

    companion object
}
