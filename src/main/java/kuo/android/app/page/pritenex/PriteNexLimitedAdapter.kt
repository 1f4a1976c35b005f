/*
 * Shows a list of limited-time sale entries made of section headers, spacer rows and product
 * cards, and lets the user add or cancel a device calendar reminder for a product that has not
 * started yet. getItemViewType and onCreateViewHolder map each list entry to a header, gap or card
 * holder, and onBindViewHolder fills it in. Header rows run a countdown whose RefreshHandler
 * rebinds the whole list when it gets a message. A reminder click first stores the chosen item and
 * holder, and addCalendarReminder and cancelReminder then act on that stored pair. Each reminder's
 * calendar event id is kept in SharedPreferences under the item's url, and showItem reads that key
 * to pick the button state.
 */
package kuo.android.app.page.pritenex

import com.dradadex.projectx.R

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.CalendarContract
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradadex.projectx.utils.IntentUtils
import databinding.CountdownBinding
import databinding.ItemBinding
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.CampaignCountDownTimer
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import app.model.CategoryGroup
import app.net.ApiConfig

/**
 * Uses the caller's Activity context for Glide, the content resolver, string resources and
 * starting the item screen; when fragment is null, openItem casts context to Activity.
 */
class PriteNexLimitedAdapter(
    private val context: Context,
    private val fragment: Fragment?,
    allList: ArrayList<Any>,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Used as the tag for every Logger and Log call in this adapter.
     */
    private val logTag: String = PriteNexLimitedAdapter::class.java.simpleName
    /**
     * Returned for CategoryGroup entries; onCreateViewHolder maps this type to a
     * CountdownViewHolder.
     */
    private val viewTypeItem: Int = 1
    private val viewTypeGap: Int = 2
    /**
     * Used for every other entry; onCreateViewHolder gives it an ItemViewHolder.
     */
    private val viewTypeDefault: Int = 3
    private var actionTextView: TextView? = null
    private var placeholder: String = ""
    /**
     * Holds the same list object the caller passed in, so changes the caller makes to that list
     * show here after a notify call.
     */
    private val dataList: ArrayList<Any>
    /**
     * Set by the last reminder-button click and read by addCalendarReminder and cancelReminder, so
     * a click must come before either call.
     */
    private var selectedItem: PriteNexResponse_tabs_categories_items? = null
    /**
     * The holder whose reminder button was clicked last; the reminder methods redraw it when the
     * reminder state changes.
     */
    private var selectedViewHolder: ItemViewHolder? = null
    /**
     * Maps an item's url string to the calendar event id created for it; a key being present is
     * what marks a reminder as active.
     */
    private val preferences: SharedPreferences? = ApplicationService.getPreferences()

    init {
        this.dataList = allList
    }

    /**
     * The two label strings set here are also what the reminder click listener compares against to
     * choose between adding and cancelling, so changing the text in one place means changing it in
     * both.
     */
    private fun updateReminderButton(holder: ItemViewHolder, isActive: Boolean) {
        if (isActive) {
            Glide.with(context).load(R.drawable.ic_reminder_on).into(holder.binding.reminderIcon)
            holder.binding.reminderText.setText("取消提醒")
            holder.binding.reminderText.setTextColor(ContextCompat.getColor(context, R.color.reminder_cancel_text))
            holder.binding.reminderButton.setBackgroundResource(R.drawable.bg_reminder_on)
        } else {
            Glide.with(context).load(R.drawable.ic_reminder_off).into(holder.binding.reminderIcon)
            holder.binding.reminderText.setText("提醒我")
            holder.binding.reminderText.setTextColor(ContextCompat.getColor(context, R.color.button_text))
            holder.binding.reminderButton.setBackgroundResource(R.drawable.bg_reminder_off)
        }
    }

    /**
     * Deletes the calendar event stored for selectedItem, removes its preference key and switches
     * the button back to the off look.
     */
    fun cancelReminder() {
        try {
            // If no reminder button has been clicked yet, this throws, the catch below swallows
            // it, and nothing changes.
            val holder: ItemViewHolder = selectedViewHolder!!
            updateReminderButton(holder, false)
            val prefs = preferences
            val item = selectedItem
            if (prefs != null && item != null) {
                Logger.error(logTag, "cancelReminder : " + prefs.getString(item.url.toString(), "0"))
                val uri = CalendarContract.Events.CONTENT_URI
                // Reads the event id saved by addCalendarReminder; if the key is missing, the
                // fallback "0" gives an id of 0.
                val eventId = prefs.getString(item.url.toString(), "0")!!
                // Builds the row URI by appending the id to the Events content URI. For example, a
                // stored "42" gives the events URI ending in /42.
                val deleteUri = ContentUris.withAppendedId(uri, eventId.toLong())
                context.contentResolver.delete(deleteUri, null, null)
                val editor = prefs.edit()
                // Removing the key is what makes showItem draw the off state on the next bind.
                editor.remove(item.url.toString()).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Any entry that is neither a CategoryGroup nor "gap" falls through to the item type.
     * onBindViewHolder then casts it to PriteNexResponse_tabs_categories_items outside its
     * try block, so the list must hold only these three kinds.
     */
    override fun getItemViewType(position: Int): Int {
        // A CategoryGroup entry gets type 1 and a header holder; the exact string "gap" gets type
        // 2 and a spacer row.
        return if (dataList.get(position) is CategoryGroup) {
            viewTypeItem
        } else if (dataList.get(position) == "gap") {
            viewTypeGap
        } else {
            viewTypeDefault
        }
    }

    /**
     * Builds the item-screen intent, records the tracking event and contract id in
     * MyBaseAppCompatActivity statics, and starts the screen for a result from the fragment's
     * activity, or from context when there is no fragment.
     */
    fun openItem(priteNexItem: PriteNexResponse_tabs_categories_items, position: Int) {
        val intent = Intent()
        intent.putExtra(IntentKeys.ITEM_URL, priteNexItem.url)
        MyBaseAppCompatActivity.event = "pageview"
        // The campaign tag joins tab type, category position and item position; tabType "limited",
        // category 2 and position 5 give "a_dailycampaign_limited_2_5".
        var campaign = "a_dailycampaign_" + priteNexItem.tabType + "_" + priteNexItem.categoryPosition + "_" + priteNexItem.position
        MyBaseAppCompatActivity.saveContractId(priteNexItem.contractid)
        intent.putExtra("same_skuid", priteNexItem.same_skuid)
        intent.putExtra("discountcampaign_item_name", priteNexItem.name)
        intent.putExtra(context.getString(R.string.extra_limited_sale), true)
        Log.i(logTag, "goItem: limited")
        if (fragment != null) {
            IntentUtils.intentToItemForResult(fragment.requireActivity(), intent, campaign)
        } else {
            IntentUtils.intentToItemForResult(context as Activity, intent, campaign)
        }
    }

    /**
     * Returns false as soon as any permission is not granted; a null context or an empty
     * permission list returns true.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        if (context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Inserts a calendar event and a reminder for selectedItem, saves the new event id under the
     * item's url, and switches the button on; an item that already has a key is skipped.
     */
    fun addCalendarReminder() {
        // The event is always written to calendar id 1.
        val id = 1

        try {
            val prefs = preferences
            val item = selectedItem
            if (prefs != null && item != null) {
                // A key that is already present means a reminder exists, so no duplicate event is
                // inserted.
                if (!prefs.contains(item.url.toString())) {
                    val values = ContentValues()
                    val mCal = Calendar.getInstance()
                    mCal.setTime(item.start_ts)
                    val mEndCal = Calendar.getInstance()
                    mEndCal.setTime(item.start_ts)
                    // The event starts at start_ts and lasts 30 minutes; a start of 20:00 gives an
                    // end of 20:30.
                    mEndCal.add(Calendar.MINUTE, 30)
                    val formatter = IntentKeys.DATE_TIME_FORMAT
                    val stringTime = formatter.format(item.start_ts)
                    values.put(CalendarContract.Events.CALENDAR_ID, id)
                    var title: String = "[" + context.getString(R.string.reminder_title_prefix)
                    val remind = item.name
                    // The title uses the item name, the discounted price and the start time
                    // formatted with IntentKeys.DATE_TIME_FORMAT.
                    title += "限時特賣]${remind}下殺${item.afterDiscountPrice}元，$stringTime 準時開搶！"
                    values.put(CalendarContract.Events.TITLE, title)
                    values.put(CalendarContract.Events.DTSTART, mCal.timeInMillis)
                    values.put(CalendarContract.Events.DTEND, mEndCal.timeInMillis)
                    values.put(CalendarContract.Events.HAS_ALARM, true)
                    // The description is the site base URL plus "dailycampaign", plus "?from=X"
                    // when reminder_url carries a from query parameter; a reminder_url ending in
                    // "?from=app" gives "dailycampaign?from=app".
                    var description = context.getString(R.string.web_base_url) + "dailycampaign"
                    if (null != item.reminder_url && 0 != item.reminder_url!!.length) {
                        val from =
                            Uri.parse(item.reminder_url).getQueryParameter("from")
                        if (null != from) {
                            description += "?from=$from"
                        }
                    }
                    values.put(CalendarContract.Events.DESCRIPTION, description)
                    values.put(
                        CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id
                    )
                    // The custom app package and URI let the calendar entry point back into this
                    // app through the deep-link scheme plus "discount/" and the contract id.
                    values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, context.packageName)
                    val urlSchemeIntent = context.getString(R.string.xproj_deeplink_scheme)
                    values.put(
                        CalendarContract.Events.CUSTOM_APP_URI,
                        "${urlSchemeIntent}discount/${item.contractid}"
                    )
                    val uri =
                        context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    // The inserted row's id is the last path segment of the returned URI; if the
                    // insert returns null, no id is saved and no reminder row is added.
                    val eventId: Int? = uri?.lastPathSegment?.toInt()
                    if (eventId != null) {
                        // Saving the id as a string under the item's url is what showItem checks
                        // and cancelReminder deletes by.
                        val editor = preferences!!.edit()
                        editor.putString(item.url.toString(), eventId.toString()).apply()
                        val remindersValues = ContentValues()
                        Logger.error(logTag, "eventId : $eventId")
                        remindersValues.put(CalendarContract.Reminders.EVENT_ID, eventId)
                        // minutes is the minute before the event time in which you want to display the reminder.
                        remindersValues.put(CalendarContract.Reminders.MINUTES, 3)
                        remindersValues.put(
                            CalendarContract.Reminders.METHOD,
                            CalendarContract.Reminders.METHOD_ALERT
                        )
                        context.contentResolver.insert(
                            CalendarContract.Reminders.CONTENT_URI,
                            remindersValues
                        )
                    }
                    // The button is switched on after the insert block, whether or not an event id
                    // came back.
                    val holder: ItemViewHolder = selectedViewHolder!!
                    updateReminderButton(holder, true)
                    ApplicationService.showMessage(
                        context,
                        "提醒將在特賣開始前3分鐘發送",
                        18,
                        2
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills one product card: image, start time, name, sale state and buttons, prices, tag chips
     * and the quantity chip. onBindViewHolder catches anything it throws, so a failure leaves the
     * rest of the card unbound.
     */
    fun showItem(itemViewHolder: ItemViewHolder, priteNexItem: PriteNexResponse_tabs_categories_items, position: Int) {
        if (ApplicationService.isActivityAlive(context)) {
            // Glide is only used while the context's activity is alive.
            Glide.with(context).load(ApiConfig.imageBaseUrl + "/thumb/" + priteNexItem.square_img)
                .into(itemViewHolder.binding.itemImage)
            // This second request, with 19-pixel rounded corners, targets the same ImageView, and
            // Glide replaces the earlier request on that view with it.
            Glide.with(context).load(ApiConfig.imageBaseUrl + "/thumb/" + priteNexItem.square_img)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(19))
                )
                .into(itemViewHolder.binding.itemImage)
        }
        // Each part of the start time is zero-padded to two digits, and Calendar.MONTH counts from
        // 0, so it gets +1. A start of 5 March at 09:07 shows as "03/05 09:07" followed by the
        // suffix.
        if (priteNexItem.start_ts != null) {
            val mCal = Calendar.getInstance()
            mCal.setTime(priteNexItem.start_ts)
            var aDate: String = String.format(Locale.getDefault(), "%02d", mCal[Calendar.MONTH] + 1)
                .replace("-", "")
            val startMonth = SpannableString(aDate)
            aDate = String.format(Locale.getDefault(), "%02d", mCal[Calendar.DAY_OF_MONTH]).replace(
                "-",
                ""
            )
            val startDate = SpannableString(aDate)
            aDate = String.format(Locale.getDefault(), "%02d", mCal[Calendar.HOUR_OF_DAY]).replace(
                "-",
                ""
            )
            val startHour = SpannableString(aDate)
            aDate = String.format(Locale.getDefault(), "%02d", mCal[Calendar.MINUTE]).replace(
                "-",
                ""
            )
            val startMinute = SpannableString(aDate)
            itemViewHolder.binding.startTimeText.setText(
                startMonth.toString() + "/" + startDate + " " + startHour + ":" + startMinute + "開搶"
            )
        }
        // Tapping anywhere on the card opens the item screen.
        itemViewHolder.binding.root.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                openItem(priteNexItem, position)
            }
        })
        itemViewHolder.binding.itemName.setText(priteNexItem.name + priteNexItem.quantity_with_unit)
        Logger.error(logTag, "contractid : " + priteNexItem.contractid + " , soldout : " + priteNexItem.soldout)

        // The sold-out overlay is hidden first because recycled holders may still show it from an
        // earlier item.
        itemViewHolder.binding.soldOutView.setVisibility(View.GONE)
        // Sold-out is checked first, so an item whose soto has passed shows as sold out even if
        // its start time is still ahead. Next, a future start_ts shows the reminder button, and
        // anything else shows the buy-now button.
        if (null != priteNexItem.soto && Date().after(priteNexItem.soto)) { // 搶購一空
            itemViewHolder.binding.actionButton.setVisibility(View.VISIBLE)
            itemViewHolder.binding.reminderButton.setVisibility(View.GONE)
            itemViewHolder.binding.soldOutView.setVisibility(View.VISIBLE)
            itemViewHolder.binding.startTimeText.setText("已額滿")
            itemViewHolder.binding.actionButton.setText("搶購一空")
            itemViewHolder.binding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.button_text))
            itemViewHolder.binding.actionButton.setBackgroundResource(R.drawable.bg_button_sold_out)
        } else if (priteNexItem.start_ts != null && Date().before(priteNexItem.start_ts)) { // 還沒開始搶
            // The reminder button's state comes from whether a calendar event id is saved under
            // the item's url; if preferences is null, this throws and the catch in
            // onBindViewHolder stops the rest of the bind.
            if (preferences!!.contains(priteNexItem.url.toString())) {
                itemViewHolder.binding.actionButton.setVisibility(View.GONE)
                itemViewHolder.binding.reminderButton.setVisibility(View.VISIBLE)
                updateReminderButton(itemViewHolder, true)
            } else {
                itemViewHolder.binding.actionButton.setVisibility(View.GONE)
                itemViewHolder.binding.reminderButton.setVisibility(View.VISIBLE)
                updateReminderButton(itemViewHolder, false)
            }
        } else {
            // Reached when the sale has started or start_ts is null and the item is not sold out.
            itemViewHolder.binding.actionButton.setVisibility(View.VISIBLE)
            itemViewHolder.binding.reminderButton.setVisibility(View.GONE)
            itemViewHolder.binding.actionButton.setText("立即搶購")
            itemViewHolder.binding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.button_text))
            itemViewHolder.binding.actionButton.setBackgroundResource(R.drawable.bg_button_buy_now)
        }
        itemViewHolder.binding.limitQuantityText.setText("限量" + priteNexItem.max_quantity + "件")

        // The click first records the card as the current selection, then chooses its action from
        // the label currently shown: the off label adds a reminder, the on label cancels it, and
        // any other text opens the item.
        itemViewHolder.binding.reminderButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View) {
                actionTextView = itemViewHolder.binding.actionButton
                selectedItem = priteNexItem
                selectedViewHolder = itemViewHolder
                // Each choice also sends a tracking map whose ref uses the fixed "limited" tab and
                // whose event is "remind" or "unremind".
                if (itemViewHolder.binding.reminderText.getText() == "提醒我") {
                    val map = HashMap<String, String>()
                    map["ref"] = "a_dailycampaign_" + "limited_" + priteNexItem.categoryPosition + "_" + priteNexItem.position
                    map["event"] = "remind"
                    map["page"] = ""
                    map["contractid"] = "${priteNexItem.contractid}"
                    ApplicationService.sendDejavuTrackingNew(context, map)
                    // Without both calendar permissions, the fragment is asked for them with
                    // request code 252 and the click ends here. With no fragment, nothing is
                    // requested. The selection is already stored for a later addCalendarReminder
                    // call.
                    if (!hasPermissions(context, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                        fragment?.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_CALENDAR,
                                Manifest.permission.WRITE_CALENDAR
                            ), 252
                        )
                        return
                    }
                    addCalendarReminder()
                } else if (itemViewHolder.binding.reminderText.getText() == "取消提醒") {
                    val map = HashMap<String, String>()
                    map["ref"] = "a_dailycampaign_" + "limited_" + priteNexItem.categoryPosition + "_" + priteNexItem.position
                    map["event"] = "unremind"
                    map["page"] = ""
                    map["contractid"] = "${priteNexItem.contractid}"
                    ApplicationService.sendDejavuTrackingNew(context, map)
                    cancelReminder()
                } else openItem(priteNexItem, position)
            }
        })
        itemViewHolder.binding.discountPrice.setText(priteNexItem.afterDiscountPrice)
        if (priteNexItem.price_up) {
            itemViewHolder.binding.priceUpIcon.setVisibility(View.VISIBLE)
        } else {
            itemViewHolder.binding.priceUpIcon.setVisibility(View.GONE)
        }
        // An empty price string hides the original-price view. Otherwise "$" plus the price is
        // struck through across its full length, so "599" shows as a struck "$599" over span 0 to
        // 4.
        if (priteNexItem.price.length > 0) {
            itemViewHolder.binding.originalPrice.setVisibility(View.VISIBLE)
            val content: String = "$" + priteNexItem.price
            val span = SpannableString(content)
            span.setSpan(object : StrikethroughSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isStrikeThruText = true
                }
            }, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemViewHolder.binding.originalPrice.setText(span)
        } else {
            itemViewHolder.binding.originalPrice.setVisibility(View.GONE)
        }
        // Tag chips are rebuilt on every bind because a recycled holder still holds the previous
        // item's chips.
        itemViewHolder.binding.tagContainer.removeAllViews()
        // Sizes below are in dp times screen density; at density 3, a chip is 60 px tall with 9 px
        // side padding, 15 px left margin and 12 px corner radius.
        val metrics = context.resources.displayMetrics
        val scale = metrics.density
        var i = 0
        // Each tag gets its text, text, fill and border colours through parseColorOrWhite; only
        // chips after the first get a left margin.
        while (i < priteNexItem.tagsAttribute.size) {
            val height: Int = (20 * scale).toInt()
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                height
            )
            val tagView = TextView(context)
            tagView.text = priteNexItem.tagsAttribute.get(i).text
            tagView.setTextColor(
                ApplicationService.parseColorOrWhite(
                    priteNexItem.tagsAttribute.get(i).textColor
                )
            )
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(
                ApplicationService.parseColorOrWhite(
                    priteNexItem.tagsAttribute.get(i).backgroundColor
                )
            )
            shape.setStroke(
                1,
                ApplicationService.parseColorOrWhite(
                    priteNexItem.tagsAttribute.get(i).borderColor
                )
            )
            shape.cornerRadius = 4 * scale
            tagView.background = shape
            val padding: Int = (3 * scale).toInt()
            tagView.setPadding(padding, 0, padding, 0)
            if (i != 0) {
                val marginValue: Int = (5 * scale).toInt()
                layoutParams.setMargins(marginValue, 0, 0, 0)
            }
            itemViewHolder.binding.tagContainer.addView(tagView, layoutParams)
            i++
        }
        // The max-quantity chip is added after the tags unless max_quantity is empty or the
        // literal text "null".
        val inflater = LayoutInflater.from(context)
        if (priteNexItem.max_quantity != "" && priteNexItem.max_quantity != "null") {
            // It is inflated without a parent, so its size and margin come from the layout params
            // passed to addView below.
            val element = inflater.inflate(R.layout.item_max_quantity, null, false)
            val maxQuantity = element!! as RelativeLayout
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (30 * scale).toInt()
            )
            layoutParams.setMargins((5 * scale).toInt(), 0, 0, 0)
            maxQuantity.findViewById<TextView>(R.id.max_quantity_text)
                .setText(priteNexItem.max_quantity + " 件")
            itemViewHolder.binding.tagContainer.addView(maxQuantity, layoutParams)
        }
    }

    /**
     * Binds by holder class, not by view type: header holders get the title, colour and countdown,
     * item holders get showItem, and gap holders get nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is CountdownViewHolder) {
            val category = dataList.get(position) as CategoryGroup?
            val countdownViewHolder = holder as CountdownViewHolder
            countdownViewHolder.binding.titleText.setText(category!!.title)
            // A recycled header may still have a running timer from its earlier row, so it is
            // cancelled before a new one may be started.
            if (countdownViewHolder.countDownTimer != null) {
                countdownViewHolder.countDownTimer!!.cancel()
            }
            if (category.title == "現正搶購中") {
                countdownViewHolder.binding.titleText.setTextColor(
                    ApplicationService.parseColorOrWhite("#fd8209")
                )
            } else {
                countdownViewHolder.binding.titleText.setTextColor(
                    ApplicationService.parseColorOrWhite("#444444")
                )
            }
            // This title has no countdown; any other title shows the countdown text and gets a
            // fresh RefreshHandler for this holder.
            if (category.title == "搶購預告") {
                countdownViewHolder.binding.countdownText.setVisibility(View.GONE)
            } else {
                countdownViewHolder.binding.countdownText.setVisibility(View.VISIBLE)
                countdownViewHolder.handler = RefreshHandler(holder, this)
                // code holds the target time in epoch seconds, and an empty or "null" code blanks
                // the countdown text.
                if ("" == category.code || "null" == category.code) {
                    countdownViewHolder.binding.countdownText.setText("")
                } else {
                    // Seconds become milliseconds by multiplying by 1000; a code of 1000 becomes
                    // Date(1000000). When that time has passed, the header is switched to the live
                    // title and orange colour.
                    if (Date().after(Date(category.code.toLong() * 1000))) {
                        val timestamp = Timestamp(ApplicationService.parseDoubleOrZero("0").toLong() * 1000)
                        countdownViewHolder.countDownTimer = CampaignCountDownTimer(
                            context,
                            timestamp.getTime(), 100,
                            countdownViewHolder.binding.countdownText, countdownViewHolder.handler,
                            false, false
                        )
                        countdownViewHolder.countDownTimer!!.start()
                        countdownViewHolder.binding.titleText.setText("現正搶購中")
                        countdownViewHolder.binding.titleText.setTextColor(Color.parseColor("#fd8209"))
                    } else {
                        // For a future target, the timer is built from the code's millisecond
                        // value with an interval argument of 100 and the header's countdown view
                        // and handler.
                        val timestamp =
                            Timestamp(ApplicationService.parseDoubleOrZero(category.code).toLong() * 1000)
                        countdownViewHolder.countDownTimer = CampaignCountDownTimer(
                            context,
                            timestamp.getTime(), 100,
                            countdownViewHolder.binding.countdownText, countdownViewHolder.handler,
                            false, false
                        )
                        countdownViewHolder.countDownTimer!!.start()
                    }
                }
            }
        } else if (holder !is GapViewHolder) {
            val itemHolder = holder as ItemViewHolder
            // This cast sits outside the try, so an entry of another type here throws out of
            // onBindViewHolder.
            val priteNexItem = dataList.get(position) as PriteNexResponse_tabs_categories_items
            try {
                showItem(itemHolder, priteNexItem, position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Type 1 inflates the countdown header, type 2 inflates the gap layout with its parent's
     * params, and any other type inflates the product card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        Logger.error(logTag, "viewType : $viewType")
        if (viewType == viewTypeItem) {
            val view = CountdownBinding.inflate(layoutInflater)
            return CountdownViewHolder(view)
        } else if (viewType == viewTypeGap) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gap, parent, false)
            return GapViewHolder(view)
        } else {
            val binding = ItemBinding.inflate(layoutInflater)
            return ItemViewHolder(binding)
        }
    }

    /**
     * Holds only its view; onBindViewHolder skips it.
     */
    inner class GapViewHolder(convertView: View) : ViewHolder(convertView) {
        private val gapView: View

        init {
            this.gapView = convertView
        }
    }

    inner class ItemViewHolder(val binding: ItemBinding) :
        ViewHolder(binding.root)

    inner class CountdownViewHolder(val binding: CountdownBinding) :
        ViewHolder(binding.root) {
        /**
         * The timer and handler stay on the holder across binds so the next bind or the handler
         * can cancel the timer.
         */
        var countDownTimer: CampaignCountDownTimer? = null
        var handler: Handler? = null
    }

    /**
     * Created during onBindViewHolder, so the no-argument Handler constructor ties it to that
     * thread's Looper.
     */
    class RefreshHandler(
        private val holder: ViewHolder,
        private val adapter: PriteNexLimitedAdapter,
    ) :
        Handler() {
        /**
         * Any message cancels this holder's timer and rebinds every row, which re-runs the time
         * checks in showItem and onBindViewHolder.
         */
        override fun handleMessage(msg: Message) {
            if ((holder as CountdownViewHolder).countDownTimer != null) {
                holder.countDownTimer!!.cancel()
            }
            adapter.notifyDataSetChanged()
        }
    }
}
