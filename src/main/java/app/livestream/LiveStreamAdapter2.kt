/*
 * Feeds a RecyclerView that shows one live-stream block. Row 0 is a header card for the block, and
 * each later row shows one of the block's items as a product. For blocks of type "old", the header
 * is a replay thumbnail that opens a history player. For other blocks it is a preview card with a
 * reminder toggle. The toggle schedules or cancels an AlarmManager broadcast and records the
 * choice in the live-push map that ApplicationService loads and saves. Product rows load their
 * image with Glide, build tag chips and prices from the item, and open the item page on click.
 */
package app.livestream

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import app.databinding.ItemBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.dradadex.projectx.utils.IntentUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.GeneralCoupons
import kuo.android.app.model.Item
import kuo.android.app.model.LiveStreamBlock
import kuo.android.app.page.livestream.LiveHistoryStreamActivity
import kuo.android.app.page.livestream.LiveHistoryStreamWebviewYoutubeActivity
import kuo.android.app.page.livestream.LiveStreamerIntroActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.Tools
import kuo.android.app.utils.ImageLoaderHolder
import kuo.android.app.utils.callback.LiveStreamingAlarmReceiver
import kuo.android.app.view.CircularTextView

import org.json.JSONObject

/**
 * The constructor casts its context to MyBaseAppCompatActivity, so it must be given that activity.
 * The block is read with !! in getItemCount and elsewhere, so it must be non-null before the list
 * binds.
 */
class LiveStreamAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val tag = LiveStreamAdapter::class.java.simpleName
    /**
     * View types: only adapter position 0 gets headerViewType; every other position gets
     * itemViewType.
     */
    private val headerViewType: Int = 0
    private val itemViewType: Int = 1
    /**
     * One pattern both parses start_ts and formats it back for display. A start_ts in another
     * shape throws, and every caller catches that exception and prints it.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private val gson: Gson = Gson()
    /**
     * Nullable because it is read through safe calls on the resources. Only a density of 4 or more
     * makes extraHeight non-zero.
     */
    private var density: Float? = 0f
    private val imageOptions: DisplayImageOptions
    private val secondaryImageOptions: DisplayImageOptions
    private val context: Context
    private val activity: MyBaseAppCompatActivity
    private var liveStreamBlock: LiveStreamBlock? = null
    private val type: String
    private val videoType: String
    /**
     * Pixels added to the header thumbnail's computed height for "old" blocks. It stays 0 unless
     * density is at least 4.
     */
    private var extraHeight = 0

    /**
     * Reminders the user has turned on, keyed by live_video_id. While this is null, the header's
     * reminder button is neither styled nor given a click listener.
     */
    private var livePushes: LinkedHashMap<String, JSONObject>? = null

    constructor(context: Context, mType : String, videoType: String, liveStreamBlock: LiveStreamBlock?) : super() {
        this.context = context
        activity = context as MyBaseAppCompatActivity
        this.liveStreamBlock = liveStreamBlock
        this.type = mType
        this.videoType = videoType

        // Options for the header cover image. A placeholder shows while loading, for an empty URI
        // and on failure. Corners are rounded with radius 25. RGB_565 uses 2 bytes per pixel
        // instead of 4, and images are cached on disk only.
        imageOptions = DisplayImageOptions.Builder()
                .displayer(RoundedBitmapDisplayer(25))
                .showImageOnLoading(R.drawable.image_placeholder)
                .showImageForEmptyUri(R.drawable.image_placeholder)
                .showImageOnFail(R.drawable.image_placeholder)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build()

        // Same decoding, rounding and disk caching as imageOptions, but with no placeholder
        // drawables.
        secondaryImageOptions = DisplayImageOptions.Builder()
                .displayer(RoundedBitmapDisplayer(25))
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(false)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build()

        // getDimension already returns pixels, and applyDimension with COMPLEX_UNIT_PX returns its
        // input unchanged, so extraHeight is that dimen in pixels, truncated. For example, a 12dp
        // dimen at density 4 gives 48f, so extraHeight is 48.
        density = context.getResources()?.getDisplayMetrics()?.density
        if ((density ?: 0f) >= 4f) {
            val dimensionDp = context.getResources().getDimension(R.dimen.item_margin_bottom)
            extraHeight  = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    dimensionDp,
                    context.getResources().getDisplayMetrics()
            ).toInt()
        }
        // Snapshot taken at construction, used to style the reminder button on bind. The click
        // handler reloads the map before it changes anything.
        livePushes = ApplicationService.getLivePushes()
        // The screen size is read only so it can be written to the log line below.
        val display = activity.getWindowManager()?.defaultDisplay
        val outMetrics = DisplayMetrics()
        display?.getMetrics(outMetrics)
        val screen_height = outMetrics.heightPixels
        val screen_width = outMetrics.widthPixels
        Logger.error(tag, "mType : " + mType
                + " , density : " + density
                + " , screen_height : " + screen_height
                + " , screen_width : " + screen_width
        )
    }

    /**
     * One header row plus one row per item; three items give four rows.
     */
    override fun getItemCount(): Int {
        return liveStreamBlock!!.items.size + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Position 0 maps to the header and every other position maps to a product row, which
     * onCreateViewHolder and onBindViewHolder both rely on.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = headerViewType
        if (position == 0) {
            viewType = headerViewType
        } else {
            viewType = itemViewType
        }
        return viewType
    }

    /**
     * Rebuilds an intent with the same receiver, action and request code (the video id's hash) as
     * setLiveAlarm. PendingIntent matching ignores extras, so this finds the same broadcast and
     * AlarmManager.cancel removes it. A null block, null context or unparseable start_ts is caught
     * and printed, and then nothing is cancelled.
     */
    fun cancelLiveAlarm(context: Context?, liveStreamBlock: LiveStreamBlock?) : Unit {
        Logger.debug(tag, "cancel live alarm")
        try {
            var calendar = Calendar.getInstance()
            calendar.setTime(dateFormat.parse(liveStreamBlock!!.liveStreamBlockHeader.start_ts))

            var intent = Intent(context, LiveStreamingAlarmReceiver::class.java)
            intent.setAction("live_streaming_notification")
            intent.putExtra("live_video_id", liveStreamBlock.live_video_id)
            intent.putExtra("live_streaming_name", liveStreamBlock.liveStreamBlockHeader.name)
            intent.putExtra("live_streaming_start_ts", dateFormat.parse(liveStreamBlock.liveStreamBlockHeader.start_ts).getTime())

            var pendingIntent = PendingIntent.getBroadcast(context, liveStreamBlock.live_video_id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

            var alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)

        } catch ( e : Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the tracking tag from the block position and the item's index in the block. Block
     * position 2 and item index 0 give "a_liveList_old_2_0". It passes only the skuid extra and
     * needs context to be an Activity.
     */
    fun openProductPage(item : Item, position: Int) {
        var tag = "a_liveList_old_" + liveStreamBlock?.position + "_" + position
        var intent = Intent()
        intent.putExtra(IntentKeys.skuid, item.skuid);

        Logger.info(
                this.tag,
                "精彩回顧前往商品頁"
        );

        IntentUtils.intentToItemForResult(
                context as Activity,
                intent,
                tag
        );
    }

    /**
     * Schedules a wall-clock RTC_WAKEUP broadcast at the parsed start_ts, but only when that
     * moment is still in the future. A start already past schedules nothing. From API 19 on,
     * AlarmManager.set is inexact, so the broadcast may arrive somewhat after the start.
     */
    fun setLiveAlarm(context: Context?, liveStreamBlock: LiveStreamBlock?) : Unit {
        Logger.debug(tag, "set live alarm")
        try {
            var calendar = Calendar.getInstance()
            calendar.setTime(dateFormat.parse(liveStreamBlock!!.liveStreamBlockHeader.start_ts))

            // The request code comes from the video id, so cancelLiveAlarm builds the same
            // PendingIntent and setting the same video again replaces its earlier alarm.
            var requestCode = liveStreamBlock.live_video_id.hashCode()
            if (calendar.getTime().after(Date())) {
                var intent = Intent(context, LiveStreamingAlarmReceiver::class.java)
                intent.setAction("live_streaming_notification")
                intent.putExtra("live_video_id", liveStreamBlock.live_video_id)
                intent.putExtra("live_streaming_name", liveStreamBlock.liveStreamBlockHeader.name)
                intent.putExtra("live_streaming_start_ts", dateFormat.parse(liveStreamBlock.liveStreamBlockHeader.start_ts).getTime())

                // FLAG_UPDATE_CURRENT keeps the existing PendingIntent for this request code and
                // refreshes its extras with the new name and start time.
                var pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                var alarmManager = context!!.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        } catch ( e : Exception ) {
            e.printStackTrace()
        }
    }

    // 給header 裡面的"直播主影片" 點選事件
    private fun openStreamerIntro(view: View) {

        // Records the tap before navigating. The category comes from a string resource and the
        // label embeds the block header's name.
        ApplicationService.trackEvent(
                context.getString(R.string.ga_category2),
                "點擊預告BN",
                "直播專區頁_" + liveStreamBlock!!.liveStreamBlockHeader.name,
                null
        )

        // The whole block travels as one extra, so the intro page gets the header, items and ids
        // without another lookup.
        val intent = Intent(context, LiveStreamerIntroActivity::class.java)
        intent.putExtra("liveStreamBlock", liveStreamBlock)
        activity.startActivityForResult(intent, 0)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The only place the reminder label, colour and background change, so binding and clicking
     * show the same look for a given state. true means a reminder is set, so the button offers to
     * cancel it.
     */
    private fun styleReminderButton(reminder_text: TextView, status: Boolean) {
        if (status) {
            reminder_text.setText("取消提醒")
            reminder_text.setTextColor(context.getResources().getColor(R.color.indicator_color_false))
            reminder_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_live_reminder_content3))
        } else {
            reminder_text.setText("開播提醒")
            reminder_text.setTextColor(context.getResources().getColor(R.color.black_deep))
            reminder_text.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_live_reminder_content))
        }
    }


    /**
     * Header rows are bound from the shared liveStreamBlock, not from the position. Product rows
     * map adapter position p to item index p - 1.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveStreamViewHolder) {
            // live_ts is shown as it is, without parsing.
            holder.titleText.setText("直播日期 " + liveStreamBlock?.live_ts)

            ImageLoaderHolder.getImageLoader().displayImage(liveStreamBlock?.cover_img, holder.thumbnail, imageOptions)

            // The badge gets a 2-unit stroke and fixed colours on every bind. Only its visibility
            // differs between the two header branches.
            holder.badge.setStrokeWidth(2)
            holder.badge.setStrokeColor(context.getResources().getColor(R.color.black_deep))
            holder.badge.setSolidColor(context.getResources().getColor(R.color.official_red))

            holder.badge.setTypeface(ApplicationService.getTypeface())
            holder.badge.setText(context.getString(R.string.live_streaming_recapture_video_badge))

            // A block typed "old" becomes a replay card. Any other type, including null, becomes a
            // preview card with a reminder.
            if ("old" == liveStreamBlock!!.type) {
                // Both measure specs are 0, which is UNSPECIFIED, so measuredWidth is the
                // thumbnail's own preferred width and not the width of its parent row.
                holder.thumbnail.measure(0, 0)
                var imageWidth = holder.thumbnail.measuredWidth
                var imageHeight = holder.thumbnail.measuredHeight
                Logger.error(tag, "width : " + imageWidth)
                Logger.error(tag, "height : " + imageHeight + "")

                // The ratio is stored as a float dimen and read raw with getValue. Height is width
                // divided by ratio: width 600 and ratio 1.5 give 400, and with extraHeight 48 the
                // thumbnail gets 448.
                var anyTypedValue = TypedValue()
                context.resources.getValue(R.dimen.dimen_original_ratio , anyTypedValue, true)
                var ratio = anyTypedValue.float
                var targetHeight = imageWidth / ratio

                Logger.error(tag, "targetHeight : " + targetHeight + " , extra height : " + extraHeight)
                holder.thumbnail.layoutParams.height = targetHeight.toInt() + extraHeight

                holder.actionText.setText("重播")
                // Replay cards hide the action container that preview cards show with the
                // reminder.
                holder.actionContainer.setVisibility(View.GONE)

                holder.thumbnail.setOnClickListener (object : ClickListener() {
                    override fun onItemClick(v: View) {
                        MyBaseAppCompatActivity.logEvent("a_liveList_old_" + liveStreamBlock?.position)

                        // The tracking label depends on which page created the adapter: two known
                        // videoType values, and a default label for anything else.
                        var video_type = ""
                        if ("live_intro_streamer_video" == videoType) {
                            video_type = "直播預告頁_ 直播主影片"
                        } else if ("live_intro_old_video" == videoType) {
                            video_type = "直播預告頁_ 好物開箱"
                        } else {
                            video_type = "直播專區頁_ 好物開箱"
                        }

                        ApplicationService.trackEvent(
                                context.getString(R.string.ga_category2),
                                "點擊video icon",
                                video_type,
                                null
                        )

                        // A youtube_id different from "" opens the web-view player with that id as
                        // urlStream. Otherwise the native history player gets videoUrl under the
                        // same key.
                        var intent = if ("" != liveStreamBlock!!.youtube_id) {
                            var intent = Intent(activity, LiveHistoryStreamWebviewYoutubeActivity::class.java)
                            intent.putExtra("urlStream", liveStreamBlock!!.youtube_id)
                            intent
                        } else {
                            var intent = Intent(activity, LiveHistoryStreamActivity::class.java)
                            intent.putExtra("urlStream", liveStreamBlock!!.videoUrl)
                            intent
                        }
                        // Both players receive the same items, title, intro and videoType extras,
                        // so the item list and text match the header that was tapped.
                        intent.putExtra("items", liveStreamBlock!!.items)
                        intent.putExtra("title", liveStreamBlock!!.liveStreamBlockHeader.name)
                        intent.putExtra("intro", liveStreamBlock!!.intro)
                        intent.putExtra("videoType", videoType)
                        activity.startActivityForResult(intent, 0)
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                });

                holder.badge.setVisibility(View.VISIBLE)

            } else {
                // Preview branch: shows the action container, opens the streamer intro on a
                // thumbnail tap, and fills the date and reminder.
                holder.actionText.setText("預告")
                holder.actionContainer.setVisibility(View.VISIBLE)
                holder.thumbnail.setOnClickListener { view ->
                    openStreamerIntro(view)
                }
                try {
                    // Parsing and then formatting shows start_ts in the adapter's own pattern. If
                    // parsing fails, dateText is left as it was.
                    holder.dateText.setText(dateFormat.format(dateFormat.parse(liveStreamBlock!!.liveStreamBlockHeader.start_ts)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Everything below, including hiding the badge, runs only when a map was loaded at
                // construction.
                if (livePushes != null) {
                    // Membership of the video id decides the button's starting look.
                    var status = livePushes!!.containsKey(liveStreamBlock!!.live_video_id)
                    if (status) {
                        styleReminderButton(holder.reminderText, true)
                    } else {
                        styleReminderButton(holder.reminderText, false)
                    }

                    holder.reminderText.setOnClickListener (object : ClickListener() {
                        override fun onItemClick(v: View) {
                            try {
                                // Reloads the stored map before toggling, so reminders saved since
                                // construction are kept. If the reload returns null, the cast
                                // throws and the catch below swallows it, leaving the state
                                // unchanged.
                                livePushes = ApplicationService.getLivePushes()
                                var livePushes = this@LiveStreamAdapter2.livePushes as LinkedHashMap<String, JSONObject>
                                var status = livePushes.containsKey(liveStreamBlock!!.live_video_id)
                                if (status) {
                                    // Order: cancel the alarm, drop the key, persist the map, then
                                    // restyle. cancelLiveAlarm catches its own errors, so the
                                    // removal still happens.
                                    cancelLiveAlarm(context, liveStreamBlock)
                                    livePushes.remove(liveStreamBlock!!.live_video_id)

                                    ApplicationService.saveLivePushes(livePushes)

                                    styleReminderButton(holder.reminderText, false)
                                } else {

                                    ApplicationService.trackEvent(
                                            context.getString(R.string.ga_category2),
                                            "點擊預告提醒",
                                            "預告提醒button_" + liveStreamBlock!!.liveStreamBlockHeader.name,
                                            null
                                    )

                                    // The stored entry holds the same id, name and start millis
                                    // that setLiveAlarm puts on the alarm intent.
                                    setLiveAlarm(context, liveStreamBlock)
                                    livePushes.put(
                                            liveStreamBlock!!.live_video_id,
                                            JSONObject()
                                                    .put("live_video_id", liveStreamBlock!!.live_video_id)
                                                    .put("live_streaming_name", liveStreamBlock!!.liveStreamBlockHeader.name)
                                                    .put("live_streaming_start_ts", dateFormat.parse(liveStreamBlock!!.liveStreamBlockHeader.start_ts).getTime())
                                    )

                                    Logger.error(tag, "livePushes after : " + livePushes)
                                    // Saved before the button is restyled, so the button only
                                    // shows the set state once the map with the new entry has been
                                    // handed to ApplicationService.
                                    ApplicationService.saveLivePushes(livePushes)

                                    styleReminderButton(holder.reminderText, true)
                                }
                            } catch ( e : Exception ) {
                                e.printStackTrace()
                            }
                        }
                    });
                    // Preview cards hide the badge that replay cards show.
                    holder.badge.setVisibility(View.GONE)
                }
            }

        } else if (holder is ProductViewHolder) {

            // Row 1 is item 0, because row 0 is the header.
            var liveStreamItem = liveStreamBlock!!.items[position - 1]
            var itemViewHolder = holder

            bindItem(itemViewHolder, liveStreamItem, position - 1)
        }
    }

    /**
     * The header layout is inflated against the parent without attaching, so its root keeps the
     * layout params from the XML. The product binding is inflated without a parent, and
     * RecyclerView supplies default layout params when it adds the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == headerViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.live_stream_item2, parent, false)
            return LiveStreamViewHolder(view)
        } else {
            var binding = ItemBinding.inflate(layoutInflater)
            return ProductViewHolder(binding)
        }
    }

    /**
     * Looks up the header's views once per holder so that each bind only sets values.
     */
    class LiveStreamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var actionText: TextView = itemView.findViewById(R.id.action_text)
        var dateText: TextView = itemView.findViewById(R.id.date_text)
        var reminderText: TextView = itemView.findViewById(R.id.reminder_text)
        var thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)
        var badge: CircularTextView = itemView.findViewById(R.id.badge)
        var actionContainer: RelativeLayout = itemView.findViewById(R.id.actionContainer)
        var titleText: TextView = itemView.findViewById(R.id.imageName)
    }

    /**
     * Appends one chip to the row's tag container. Height is 20dp, side padding 3dp and corner
     * radius 4dp, converted with the screen density. At density 3 that is 60px, 9px and 12px. The
     * stroke width of 1 is in raw pixels. Chips pile up unless the container is cleared first,
     * which bindItem does.
     */
    fun addTagView(
            itemViewHolder: ProductViewHolder,
            tagWord: String
    ) : Unit {
        var metrics = context.getResources()?.getDisplayMetrics();
        var density = metrics?.density;

        var lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (20 * density!!).toInt()
        );

        var textView = TextView(context);
        textView.setText(tagWord);
        textView.setTextColor(
                ApplicationService.parseColorOrWhite(
                        "#ff5757"
                )
        );

        var gd = GradientDrawable();
        gd.shape = GradientDrawable.RECTANGLE
        gd.setColor(
                ApplicationService.parseColorOrWhite(
                        "#fff2f2"
                )
        )
        gd.setStroke(1, ApplicationService.parseColorOrWhite("#ff5757"))

        gd.cornerRadius = 4 * density

        textView.setBackgroundDrawable(gd);

        textView.setPadding(
                (3 * density).toInt(),
                0,
                (3 * density).toInt(),
                0
        );

        itemViewHolder.binding.tagContainer.addView(
                textView,
                lp
        )
    }

    /**
     * Sets the image, click target, name, tag chips, prices and sold text for one item. The
     * position passed in is the item's index within the block, not the adapter position.
     */
    fun bindItem (
            itemViewHolder: ProductViewHolder,
            item: Item,
            position: Int
    ) : Unit {

        // Glide.with throws on a destroyed activity, so both image requests are skipped when the
        // activity is not alive.
        var shouldLoadImage = ApplicationService.isActivityAlive(context)

        if (shouldLoadImage) {
            Glide
                    .with(context)
                    .load(item.image_url)
                    .into(itemViewHolder.binding.productImage)
        }

        // A second into() on the same ImageView replaces the first request, so this rounded load
        // is the one that ends up displayed. GranularRoundedCorners takes radii in pixels, in the
        // order top-left, top-right, bottom-right, bottom-left.
        if (shouldLoadImage) {
            // round only the left-hand corners
            Glide
                    .with(context)
                    .load(item.image_url)
                    .apply(
                            RequestOptions().transform(
                                    GranularRoundedCorners(19f, 0f, 0f, 19f)
                            )
                    )
                    .into(itemViewHolder.binding.productImage)
        }

        // The tap passes the item index through to openProductPage, which puts it in the tracking
        // tag.
        itemViewHolder.binding.root.setOnClickListener (object : ClickListener() {
            override fun onItemClick(v: View) {
                openProductPage(item, position)
            }
        })

        // Name and quantity are joined with no separator.
        itemViewHolder.binding.productName.setText(
                item.name + item.quantity_with_unit
        );

        Logger.error(
                tag,
                "contractid : " + item.contractid + " , soldout : " + item.soldout
        );

        // Recycled rows still hold chips from their last item, so the container is cleared before
        // any chip is added.
        itemViewHolder.binding.tagContainer.removeAllViews();
        // When Tools.isNewPriceDisplay is true, the server's display strings are shown as they
        // are. A chip is added only for a non-null, non-empty tag_wording.
        if (Tools.isNewPriceDisplay()) {
            if(
                    item.tag_wording != null
                            && item.tag_wording != ""
            ) {
                addTagView(
                        itemViewHolder,
                        item.tag_wording
                );
            }

            itemViewHolder.binding.originalPrice.setText(item.list_display_original_price)
            itemViewHolder.binding.price.setText(item.list_display_price)

        } else {
            // The discount type picks one of four layouts. Any value other than 0 to 3 leaves both
            // price views and the tags as they were before this bind.
            var discountType = ApplicationService.getItemDiscountType(
                    item
            );
            when (discountType) {
                // Types 0 and 1 differ only in chip text. Both strike through original_price and
                // show price.
                0 -> {
                    //有折扣
                    addTagView(
                            itemViewHolder,
                            "點我再折"
                    );

                    itemViewHolder.binding.originalPrice.setText("$" + item.original_price)
                    // setFlags replaces every paint flag with strike-through alone, so
                    // anti-aliasing is turned back on right after.
                    itemViewHolder.binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    itemViewHolder.binding.originalPrice.getPaint().setAntiAlias(true)

                    itemViewHolder.binding.price.setText("$" + item.price)
                }
                1 -> {
                    //有折扣
                    addTagView(
                            itemViewHolder,
                            "超值優惠價"
                    );

                    itemViewHolder.binding.originalPrice.setText("$" + item.original_price)
                    itemViewHolder.binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    itemViewHolder.binding.originalPrice.getPaint().setAntiAlias(true)

                    itemViewHolder.binding.price.setText("$" + item.price)
                }
                // Item coupon: findCouponTag must find an "item_coupon" tag, or the !! throws. The
                // list price is struck through and the shown price comes from calculatePrice with
                // the tag's discount.
                2 -> {
                    var couponTag = item.findCouponTag(
                            "item_coupon"
                    )!!;

                    addTagView(
                            itemViewHolder,
                            ApplicationService.formatPrice(
                                    couponTag.discount
                            ) + "折"
                    );

                    itemViewHolder.binding.originalPrice.setText("$" + item.price)
                    itemViewHolder.binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    itemViewHolder.binding.originalPrice.getPaint().setAntiAlias(true)

                    itemViewHolder.binding.price.setText("$" + ApplicationService.calculatePrice(
                            ApplicationService.parseDoubleOrZero(
                                    item.price
                            ),
                            couponTag.discount
                    ))
                }
                // Site-wide coupon: a general coupon for this skuid is compared with the item's
                // "all_site" tag, and the one with the lower discount value is used for the chip
                // and price. For example, coupon 8 against tag 9 uses the coupon; on equal values
                // the tag is used.
                3 -> {
                    var couponTag = item.findCouponTag(
                            "all_site"
                    )!!;

                    itemViewHolder.binding.originalPrice.setText("$" + item.price)
                    itemViewHolder.binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                    itemViewHolder.binding.originalPrice.getPaint().setAntiAlias(true)

                    var coupon = GeneralCoupons.getInstance().findCoupon(
                            item.skuid.toString()
                    );

                    // With no general coupon for the skuid, the row shows a fixed chip and the
                    // plain price, next to the struck-through copy of that same price.
                    if(coupon != null) {
                        if (coupon.discount < couponTag.discount) {
                            addTagView(
                                    itemViewHolder,
                                    ApplicationService.formatPrice(
                                            coupon.discount
                                    ) + "折"
                            );

                            itemViewHolder.binding.price.setText("$" + ApplicationService.calculatePrice(
                                    ApplicationService.parseDoubleOrZero(
                                            item.price
                                    ),
                                    coupon.discount
                            ))
                        } else {
                            addTagView(
                                    itemViewHolder,
                                    ApplicationService.formatPrice(
                                            couponTag.discount
                                    ) + "折"
                            );

                            itemViewHolder.binding.price.setText("$" + ApplicationService.calculatePrice(
                                    ApplicationService.parseDoubleOrZero(
                                            item.price
                                    ),
                                    couponTag.discount
                            ))
                        }
                    } else {
                        addTagView(
                                itemViewHolder,
                                "超值優惠價"
                        );

                        itemViewHolder.binding.price.setText("$" + item.price)
                    }
                }
            }
        }
        // Sold text is set for every item, whichever price branch ran.
        itemViewHolder.binding.soldText.setText(
                item.sold_text
        );
    }

    /**
     * Keeps the view binding so that bindItem and addTagView can reach the row's views.
     */
    class ProductViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)

}
