/*
 * Builds the pages of a view pager of upcoming live streams, one page per LiveStreamBlock. Each
 * page is inflated fresh in instantiateItem and shows a banner, the stream's start time, up to two
 * featured items with price and tag views, and a remind toggle. Item prices come either from the
 * item's own tag wording or from bindPriceViews, which picks a layout by discount type. The remind
 * toggle keeps a map of reminded video ids, persisted through ApplicationService, in step with an
 * AlarmManager alarm that setLiveAlarm schedules and cancelLiveAlarm removes, both keyed by the
 * video id's hash.
 */
package app.livestream

import com.dradadex.projectx.R

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.dradadex.projectx.utils.IntentUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.json.JSONObject

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions


import app.databinding.ListItemBindingBase

import kuo.android.app.model.GeneralCoupons
import kuo.android.app.model.Item
import kuo.android.app.model.LiveStreamBlock
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.Tools
import kuo.android.app.utils.callback.LiveStreamingAlarmReceiver

/**
 * Item click handlers cast the context to Activity, so pages that may be tapped need an Activity
 * here; only mContext and blocks are kept after construction.
 */
class LiveStreamPagerAdapter(
    mContext: Context,
    blocks: MutableList<LiveStreamBlock>?,
    type: String,
    videoType: String,
    scrollPosition: Int
) : PagerAdapter() {
    /**
     * Used for Glide loads, resources, tag views and alarms; held for the adapter's lifetime.
     */
    val context: Context
    private val tag: String = LiveStreamPagerAdapter::class.java.simpleName
    /**
     * Parses start_ts strings in the form year-month-day hour:minute, using the device's default
     * time zone, both for the alarm time and for the epoch millis stored with a reminder.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private var activity: Context? = null
    /**
     * Must be non-null by the time the pager asks for a count, because getCount dereferences it
     * with !!.
     */
    private var blocks: MutableList<LiveStreamBlock>? = null
    /**
     * Keyed by live_video_id; a key's presence decides whether a page shows its remind or
     * cancel-remind label. Loaded once here and reloaded on each toggle click.
     */
    private var reminders: LinkedHashMap<String, JSONObject>? = null

    init {
        this.context = mContext
        this.blocks = blocks
        this.reminders = ApplicationService.getLivePushes()
    }

    /**
     * Page count equals the block count; an empty list gives a pager with no pages.
     */
    override fun getCount(): Int {
        return blocks!!.size
    }

    /**
     * instantiateItem returns the inflated root view as the page key, so a page matches when the
     * key is that same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as View
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so all pages are destroyed and rebuilt and pick up new blocks and reminder state.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }



    /**
     * Inflates a new page for the block at position, fills it and returns its root view as the
     * key. No view is reused, so every visibility and listener set here starts from the layout's
     * defaults.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        Logger.error(tag, "instantiateItem position : " + position)

        // Inflated straight into the container (attachToParent = true)
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.pager_row_livestreamingtrailer,
            container,
            true
        )
        // The generated binding for this layout has to be a ListItemBindingBase; any other type
        // throws ClassCastException here.
        val binding =
            view as ListItemBindingBase

        val block: LiveStreamBlock? = blocks?.get(position)


        // Glide refuses to start a load for a destroyed activity, so each load is guarded by this
        // check; if it fails, the image view keeps its layout default.
        if (ApplicationService.isActivityAlive(context)) {
            Glide.with(this.context).load(block?.banner_img)
                .apply(RequestOptions().transform(RoundedCorners(19))).into(binding.bannerImageView)
        }


        // A block or item list of null throws here; an empty list hides the whole item area
        // instead.
        val items = block!!.items
        if (items!!.size > 0) {
            // Two or more items show the two-item layout with only items 0 and 1; exactly one item
            // shows the single-item layout.
            if (items.size > 1) {
                binding.singleItemLayout.visibility = View.GONE
                binding.twoItemsLayout.visibility = View.VISIBLE

                val item = items[0]

                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(this.context).load(item.image_url)
                        .apply(RequestOptions().transform(RoundedCorners(19)))
                        .into(binding.firstItemImageView)
                }


                binding.firstItemNameTextView.setText(item.name)


                // addTagView appends, so the layout is emptied first to avoid stacking tags when a
                // page is filled again.
                binding.firstItemTagLayout.removeAllViews()
                // With tag wording on, the tag text comes from the item and Tools.setItemPrices
                // fills the price views; otherwise bindPriceViews derives both from the discount
                // type.
                if (Tools.useTagWording()) {
                    addTagView(binding.firstItemTagLayout, item.tag_wording)
                    Tools.setItemPrices(
                        binding.firstItemPriceTextView,
                        null,
                        binding.firstItemAfterDiscountPriceTextView,
                        item
                    )
                } else {
                    bindPriceViews(
                        item,
                        binding.firstItemTagLayout,
                        binding.firstItemPriceTextView,
                        binding.firstItemAfterDiscountPriceTextView
                    )
                }

                binding.firstItemLayout.setOnClickListener {
                    // The tracking ref records page and slot, for example page 3 first item gives
                    // a_liveList_trailer_3_0.
                    val list = "a_liveList_trailer_" + position + "_0"
                    val intent = Intent()
                    intent.putExtra(IntentKeys.ITEM_SKUID, item.skuid)
                    Log.i(tag, "goItem:firstItemLayout limited")
                    // Opens the item screen for a result, so the host Activity receives the result
                    // callback.
                    IntentUtils.intentToItemForResult(context as Activity, intent, list)
                }


                val secondItem = items[1]

                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(this.context).load(secondItem.image_url)
                        .apply(RequestOptions().transform(RoundedCorners(19)))
                        .into(binding.secondItemImageView)
                }

                binding.secondItemNameTextView.setText(secondItem.name)


                binding.secondItemTagLayout.removeAllViews()
                if (Tools.useTagWording()) {
                    addTagView(binding.secondItemTagLayout, secondItem.tag_wording)
                    Tools.setItemPrices(
                        binding.secondItemPriceTextView,
                        null,
                        binding.secondItemAfterDiscountPriceTextView,
                        secondItem
                    )
                } else {
                    bindPriceViews(
                        secondItem,
                        binding.secondItemTagLayout,
                        binding.secondItemPriceTextView,
                        binding.secondItemAfterDiscountPriceTextView
                    )
                }

                binding.secondItemLayout.setOnClickListener {
                    // Same as the first slot but with suffix 1, for example
                    // a_liveList_trailer_3_1.
                    val list = "a_liveList_trailer_" + position + "_1"
                    val intent = Intent()
                    intent.putExtra(IntentKeys.ITEM_SKUID, secondItem.skuid)
                    Log.i(tag, "goItem:secondItemLayout limited")
                    IntentUtils.intentToItemForResult(context as Activity, intent, list)
                }
            } else {
                binding.singleItemLayout.visibility = View.VISIBLE
                binding.twoItemsLayout.visibility = View.GONE
                val item = items[0]

                if (ApplicationService.isActivityAlive(context)) {
                    Glide.with(this.context).load(item.image_url)
                        .apply(RequestOptions().transform(RoundedCorners(19)))
                        .into(binding.itemImageView)
                }

                binding.itemNameTextView.setText(item.name)

                binding.tagLayout.removeAllViews()
                if (Tools.useTagWording()) {
                    addTagView(binding.tagLayout, item.tag_wording)
                    Tools.setItemPrices(binding.priceTextView, null, binding.afterDiscountPriceTextView, item)
                } else {
                    bindPriceViews(item, binding.tagLayout, binding.priceTextView, binding.afterDiscountPriceTextView)
                }

                binding.singleItemLayout.setOnClickListener {
                    val list = "a_liveList_trailer_" + position + "_0"
                    val intent = Intent()
                    intent.putExtra(IntentKeys.ITEM_SKUID, item.skuid)
                    Log.i(tag, "goItem:singleItemLayout limited")
                    IntentUtils.intentToItemForResult(context as Activity, intent, list)
                }
            }
        } else {
            // Only the zero-item case hides the item area; the banner, start time and remind
            // button still show.
            binding.itemsLayout.visibility = View.GONE
        }

        // Any exception while reading the header is printed and the start-time label keeps its
        // layout text.
        try {
            binding.startTimeTextView.setText(block.liveStreamBlockHeader.start_ts + "開播")
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // When no reminder map is available the label keeps its layout look and no click listener
        // is attached.
        if (reminders != null) {
            if (reminders!!.containsKey(block.live_video_id)) {
                setRemindLabel(binding.remainButtonTxt, true)
            } else {
                setRemindLabel(binding.remainButtonTxt, false)
            }
            binding.remainButtonTxt.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View) {
                    try {
                        // Reloaded before deciding, so a reminder added or removed from another
                        // page since this one was built is seen.
                        reminders = ApplicationService.getLivePushes()
                        val hashMap = HashMap<String, String?>()
                        hashMap["ref"] = "a_liveList_trailer_" + position
                        // Already reminded: cancel the alarm, drop the id, save the map and switch
                        // the label back; the tracking event is unremind.
                        if (reminders != null && reminders!!.containsKey(block.live_video_id)) {
                            hashMap["event"] = "unremind"
                            cancelLiveAlarm(context, block)
                            if (reminders != null) {
                                reminders!!.remove(block.live_video_id)
                            }
                            ApplicationService.saveLivePushes(reminders!!)
                            setRemindLabel(binding.remainButtonTxt, false)
                        } else {
                            hashMap["event"] = "remind"

                            // The analytics event is sent only when a reminder is being added, not
                            // when one is removed.
                            val eventNo = context.getString(R.string.live_event_category)

                            ApplicationService.trackEvent(
                                eventNo,
                                "點擊預告提醒",
                                "預告提醒button_" + block.liveStreamBlockHeader.name,
                                null
                            )
                            // setLiveAlarm catches its own errors and schedules nothing for a
                            // start time in the past, yet the id is still stored as reminded
                            // below.
                            setLiveAlarm(context, block)
                            if (reminders != null) {
                                // The stored entry holds the id, the stream name and the start
                                // time as epoch millis parsed from start_ts; if that parse throws,
                                // the outer catch skips saving and the label change.
                                reminders!!.put(
                                    block.live_video_id,
                                    JSONObject().put("live_video_id", block.live_video_id).put(
                                        "live_streaming_name",
                                        block.liveStreamBlockHeader.name
                                    ).put(
                                        "live_streaming_start_ts",
                                        dateFormat.parse(block.liveStreamBlockHeader.start_ts).getTime()
                                    )
                                )
                            }
                            Logger.error(tag, "livePushes after : " + reminders)
                            ApplicationService.saveLivePushes(reminders!!)
                            setRemindLabel(binding.remainButtonTxt, true)
                        }
                        // Sent for both branches with ref a_liveList_trailer_ plus the position
                        // and event remind or unremind.
                        ApplicationService.sendDejavuTrackingNew(context, hashMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }


        // The returned root is also the key that isViewFromObject and destroyItem receive.
        return binding.root
    }


    /**
     * Removes the page's root view from the pager; the key is that view, as returned by
     * instantiateItem.
     */
    override fun destroyItem(view: ViewGroup, position: Int, `object`: Any) {
        view.removeView(`object` as View?)
    }


    /**
     * Adds one tag to tagLayout and fills the two price views by the item's discount type; a type
     * other than 0 to 3 leaves all three views untouched.
     */
    fun bindPriceViews(
        item: Item,
        tagLayout: LinearLayout,
        priceTextView: TextView,
        afterDiscountPriceTextView: TextView
    ) {
        // 2: item coupon, 3: site-wide coupon
        when (ApplicationService.getItemDiscountType(item)) {
            // Types 0 and 1 differ only in tag text: both show the original price struck through
            // and the current price beside it.
            0 -> {
                addTagView(tagLayout, "點我再折")
                priceTextView.text = "$" + item.original_price
                // Assigning flags replaces every paint flag, which clears anti-aliasing, so the
                // next line sets it again.
                priceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                priceTextView.paint.isAntiAlias = true
                afterDiscountPriceTextView.text = "$" + item.price
            }
            1 -> {
                addTagView(tagLayout, "超值優惠價")
                priceTextView.text = "$" + item.original_price
                priceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                priceTextView.paint.isAntiAlias = true
                afterDiscountPriceTextView.text = "$" + item.price
            }
            2 -> {
                // The item_coupon tag must exist for type 2, or the !! throws; price parses to
                // zero when it can't be read.
                val tagCoupon = item.findCouponTag("item_coupon")!!
                addTagView(
                    tagLayout,
                    ApplicationService.formatPrice(tagCoupon.discount) + "折"
                )
                // Here the current price is the struck-through one and the coupon-reduced price is
                // shown as the final price.
                priceTextView.text = "$" + item.price
                priceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                priceTextView.paint.isAntiAlias = true
                afterDiscountPriceTextView.text =
                    "$" + ApplicationService.calculatePrice(
                        ApplicationService.parseDoubleOrZero(item.price),
                        tagCoupon.discount
                    )
            }
            3 -> {
                // Type 3 requires an all_site coupon tag; the discount then comes from whichever
                // applies with the smaller value.
                val tagCoupon = item.findCouponTag("all_site")!!
                priceTextView.text = "$" + item.price
                priceTextView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                priceTextView.paint.isAntiAlias = true
                // Looks up a general coupon by skuid as a string; when it is found, the smaller
                // discount value wins, for example 8.5 against 9 picks the coupon's 8.5, and equal
                // values pick the tag coupon.
                val coupon = GeneralCoupons.getInstance().findCouponBySkuid(item.skuid.toString())
                if (coupon != null) {
                    if (coupon.discount < tagCoupon.discount) {
                        addTagView(
                            tagLayout,
                            ApplicationService.formatPrice(coupon.discount) + "折"
                        )
                        afterDiscountPriceTextView.text = "$" + ApplicationService.calculatePrice(
                            ApplicationService.parseDoubleOrZero(item.price),
                            coupon.discount
                        )
                    } else {
                        addTagView(
                            tagLayout,
                            ApplicationService.formatPrice(tagCoupon.discount) + "折"
                        )
                        afterDiscountPriceTextView.text = "$" + ApplicationService.calculatePrice(
                            ApplicationService.parseDoubleOrZero(item.price),
                            tagCoupon.discount
                        )
                    }
                } else {
                    // Without a general coupon the tag coupon is ignored: a fixed tag shows and
                    // the final price is the unchanged item price.
                    addTagView(tagLayout, "超值優惠價")
                    afterDiscountPriceTextView.text = "$" + item.price
                }
            }
        }
    }

    /**
     * Builds a small bordered label and appends it to tagLayout; sizes are in dp converted by the
     * screen density.
     */
    fun addTagView(tagLayout: LinearLayout, tagWord: String) {
        // At density 2.0 the tag is 36 px high, its corners are 8 px and its side padding is 6 px.
        val scale: Float = context.resources?.displayMetrics?.density!!
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            (18 * scale).toInt()
        )
        val tagSpecial = TextView(context)
        tagSpecial.setText(tagWord)
        tagSpecial.setTextColor(ApplicationService.parseColorOrWhite("#ff5757"))
        val sd = GradientDrawable()
        sd.setShape(GradientDrawable.RECTANGLE)
        sd.setColor(ApplicationService.parseColorOrWhite("#fff2f2"))
        // The stroke width of 1 is in raw pixels, not scaled by density.
        sd.setStroke(1, ApplicationService.parseColorOrWhite("#ff5757"))
        sd.cornerRadius = 4 * scale
        tagSpecial.setBackgroundDrawable(sd)
        val padding = (3 * scale).toInt()
        tagSpecial.setPadding(padding, 0, padding, 0)
        tagLayout.addView(tagSpecial, layoutParams)
    }

    /**
     * Rebuilds the PendingIntent that setLiveAlarm used, with the same component, action and
     * request code, and cancels it. A null block, null context or a start_ts that fails to parse
     * makes the method print the stack trace and return without cancelling.
     */
    fun cancelLiveAlarm(context: Context?, block: LiveStreamBlock?) {
        Logger.debug(tag, "cancel live alarm")
        try {
            val calendar = Calendar.getInstance()
            calendar.setTime(dateFormat.parse(block!!.liveStreamBlockHeader.start_ts))

            val intent = Intent(context, LiveStreamingAlarmReceiver::class.java)
            // The action must match the one set in setLiveAlarm, or the cancel would miss that
            // alarm.
            intent.setAction("live_streaming_notification")
            intent.putExtra("live_video_id", block.live_video_id)
            intent.putExtra("live_streaming_name", block.liveStreamBlockHeader.name)
            intent.putExtra(
                "live_streaming_start_ts",
                dateFormat.parse(block.liveStreamBlockHeader.start_ts).getTime()
            )


            // FLAG_UPDATE_CURRENT returns the existing matching PendingIntent if there is one,
            // with its extras replaced by these.
            val pi = PendingIntent.getBroadcast(
                context,
                block.live_video_id.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            val am = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The alarm manager matches a PendingIntent by request code, action and component;
            // extras play no part in the match, and this one is built with the same request code
            // as the alarm that was set.
            am.cancel(pi)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules a one-shot broadcast to LiveStreamingAlarmReceiver at the stream's start time.
     * Parse or null errors are printed and nothing is scheduled.
     */
    fun setLiveAlarm(context: Context?, block: LiveStreamBlock?) {
        Logger.debug(tag, "set live alarm")


        try {
            val calendar = Calendar.getInstance()
            calendar.setTime(dateFormat.parse(block!!.liveStreamBlockHeader.start_ts))


            // Request code derived from the video id, so the cancel can rebuild the same one
            val requestCode = block.live_video_id.hashCode()
            // Only a start time after now gets an alarm; a stream already due or past sets nothing
            // and throws nothing.
            if (calendar.getTime().after(Date())) {
                val intent = Intent(context, LiveStreamingAlarmReceiver::class.java)

                intent.setAction("live_streaming_notification")
                intent.putExtra("live_video_id", block.live_video_id)
                // Unlike the cancel path, the name extra here is a fixed notification message
                // rather than the stream's name.
                intent.putExtra("live_streaming_name", "你想看的直播即將開始！")
                intent.putExtra(
                    "live_streaming_start_ts",
                    dateFormat.parse(block.liveStreamBlockHeader.start_ts).getTime()
                )

                // Setting a second reminder for the same video id replaces the earlier alarm,
                // because the PendingIntent matches and is reused.
                val sender =
                    PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                val alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // RTC_WAKEUP uses wall-clock millis and wakes the device; set() lets the system
                // defer delivery on newer platforms.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    sender
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * wanted is true when the stream is already reminded: the label then offers cancelling, and
     * false offers setting a reminder.
     */
    private fun setRemindLabel(textView: TextView, wanted: Boolean) {
        if (wanted) {
            textView.text = "取消提醒"
            textView.setTextColor(Color.parseColor("#ff6b00"))
            textView.background = context.getResources().getDrawable(R.drawable.remind_cancel_background)
        } else {
            textView.text = "提醒我"
            textView.setTextColor(context.getResources().getColor(R.color.remind_text))
            textView.background = context.getResources().getDrawable(R.drawable.remind_background)
        }
    }
}
