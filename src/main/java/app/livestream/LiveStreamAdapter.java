/*
 * Displays one live-stream block as a RecyclerView list whose first row is a header and whose
 * remaining rows are the block's items, so adapter position p shows item p-1. The header shows the
 * banner, title and a badge, and branches on the block type: a replay block opens a video player,
 * while any other type shows the start time and a reminder toggle. The toggle schedules or cancels
 * an AlarmManager broadcast and saves the map of reminded streams through ApplicationService. Item
 * rows show price, coupon text, sold counts and a thumbnail, and open the item page. The one date
 * format both parses and formats start times and supplies the epoch millis used by the alarms and
 * the saved reminders.
 */
package app.livestream;

import com.dradadex.projectx.R;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dradadex.projectx.utils.IntentUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import kuo.android.app.base.ItemBaseAdapter;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.Item;
import kuo.android.app.model.LiveStreamBlock;
import kuo.android.app.page.livestream.LiveHistoryStreamActivity;
import kuo.android.app.page.livestream.LiveHistoryStreamWebviewYoutubeActivity;
import kuo.android.app.page.livestream.LiveStreamerIntroActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.Tools;
import kuo.android.app.utils.callback.LiveStreamingAlarmReceiver;
import kuo.android.app.view.CircularTextView;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.ApiConfig;

public class LiveStreamAdapter extends ItemBaseAdapter {
   /**
    * Log tag passed to every Logger call in this class.
    */
   private static final String TAG = "g";
   private Context context;
   /**
    * The same object as context, cast in the constructor; used to start activities for a result
    * and to read the window's display.
    */
   private MyBaseAppCompatActivity activity;
   private LiveStreamBlock block;
   private String type;
   private String source;
   /**
    * Reminded streams keyed by live_video_id, as loaded from ApplicationService. When it is null
    * the header gets no reminder toggle. The reminder click handler reloads it before each toggle.
    */
   private LinkedHashMap livePushes;

   /**
    * Holds the header row's views, looked up once when onCreateViewHolder inflates the header
    * layout.
    */
   public static class LiveStreamHeaderHolder extends RecyclerView.ViewHolder {
      public View root;
      public TextView actionText;
      public TextView titleText;
      public TextView dateText;
      public TextView reminderText;
      public ImageView bannerImage;
      public RelativeLayout overlayLayout;
      public CircularTextView badgeView;

      public LiveStreamHeaderHolder(View liveStreamHeaderHolder) {
         super(liveStreamHeaderHolder);
         this.root = liveStreamHeaderHolder;
         this.actionText = (TextView)liveStreamHeaderHolder.findViewById(R.id.liveActionText);
         this.titleText = (TextView)liveStreamHeaderHolder.findViewById(R.id.liveTitleText);
         this.dateText = (TextView)liveStreamHeaderHolder.findViewById(R.id.liveDateText);
         this.reminderText = (TextView)liveStreamHeaderHolder.findViewById(R.id.liveReminderText);
         this.bannerImage = (ImageView)liveStreamHeaderHolder.findViewById(R.id.liveBannerImage);
         this.badgeView = (CircularTextView)liveStreamHeaderHolder.findViewById(R.id.liveBadgeView);
         this.overlayLayout = (RelativeLayout)liveStreamHeaderHolder.findViewById(R.id.liveOverlayLayout);
      }
   }

   /**
    * Banner images show a placeholder while loading, for an empty URI and on failure. They are
    * cached on disk but not in memory, and decoded as RGB_565 with power-of-two subsampling.
    */
   private final DisplayImageOptions bannerOptions = (new DisplayImageOptions.Builder())
     .displayer(new RoundedBitmapDisplayer(25))
           .showImageOnLoading(R.drawable.image_placeholder)
           .showImageForEmptyUri(R.drawable.image_placeholder)
           .showImageOnFail(R.drawable.image_placeholder)
           .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
           .bitmapConfig(Bitmap.Config.RGB_565)
           .cacheInMemory(false)
           .cacheOnDisk(true)
           .considerExifParams(true)
     .build();
   /**
    * Same decoding and caching as the banner options, but no placeholder image is set for loading,
    * an empty URI or failure.
    */
   private final DisplayImageOptions thumbOptions = (new DisplayImageOptions.Builder())
     .displayer(new RoundedBitmapDisplayer(25))
     .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
           .bitmapConfig(Bitmap.Config.RGB_565)
           .cacheInMemory(false)
           .cacheOnDisk(true)
           .considerExifParams(true)
     .build();
   /**
    * Parses start_ts strings and formats them back for display; the alarm helpers and the reminder
    * entries also take epoch millis from what it parses.
    */
   private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
   private Gson gson = new Gson();
   /**
    * Added to the replay banner height; stays 0 unless the constructor finds a screen density of
    * at least 4.0.
    */
   private int extraHeight = 0;
   private float density = 0.0F;

   /**
    * Position 0 is the header (type 0) and every other position is an item row (type 1), matching
    * the two layouts onCreateViewHolder inflates.
    */
   public int getItemViewType(int i) {
      return i == 0 ? 0 : 1;
   }

   /**
    * One extra row for the header, so an empty item list still gives a count of 1.
    */
   public int getItemCount() {
      return this.block.items.size() + 1;
   }

   /**
    * The context must be a MyBaseAppCompatActivity, or the cast below throws ClassCastException.
    * The constructor reads the density, the saved reminder map and the screen size; the screen
    * size is only logged.
    */
   public LiveStreamAdapter(Context context, String type, String source, LiveStreamBlock block) {
      super(context, null, type, 0);
      this.context = context;
      this.activity = (MyBaseAppCompatActivity)context;
      this.block = block;
      this.type = type;
      this.source = source;
      this.density = context.getResources().getDisplayMetrics().density;
      // very dense screens get extra header height
      if (this.density >= 4.0) {
         this.extraHeight = (int)this.context.getResources().getDimension(R.dimen.liveHeaderExtraHeight);
      }

      // Snapshot used to choose the toggle's first style when a header is bound.
      this.livePushes = ApplicationService.getLivePushes();
      Display display = this.activity.getWindowManager().getDefaultDisplay();
      DisplayMetrics metrics = new DisplayMetrics();
      display.getMetrics(metrics);
      int screenHeight = metrics.heightPixels;
      int screenWidth = metrics.widthPixels;
      Logger.error(TAG, "mType : " + type + " , density : " + this.density + " , screen_height : " + screenHeight + " , screen_width : " + screenWidth);
   }

   /**
    * Ids are just positions, so a row's id changes if rows move.
    */
   public long getItemId(int position) {
      return (long)position;
   }

   /**
    * Branches on the holder's class rather than on the position: header holders get the
    * block-level bindings, and item holders go to bindItemView with the position shifted down by
    * one.
    */
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if(holder instanceof LiveStreamAdapter.LiveStreamHeaderHolder) {
         final LiveStreamAdapter.LiveStreamHeaderHolder viewHolder = (LiveStreamAdapter.LiveStreamHeaderHolder)holder;
         // The request URL is banner_src with "http:" put in front; the banner options supply the
         // placeholder for the loading, empty and failure cases.
         ImageLoaderHolder.getImageLoader().displayImage("http:" + this.block.liveStreamBlockHeader.banner_src, viewHolder.bannerImage, this.bannerOptions);
         viewHolder.titleText.setText(this.block.liveStreamBlockHeader.name);
         viewHolder.badgeView.setStrokeWidth(2);
         viewHolder.badgeView.setStrokeColor(this.context.getResources().getColor(R.color.liveAccentColor));
         viewHolder.badgeView.setSolidColor(this.context.getResources().getColor(R.color.liveBadgeFillColor));
         viewHolder.badgeView.setTypeface(ApplicationService.getTypeface());
         viewHolder.badgeView.setText(this.context.getString(R.string.liveBadgeText));
         // A block of type old is a replay: the banner is sized from the ratio, the overlay is
         // hidden, the badge is shown and a tap opens a player. Any other type is treated as an
         // upcoming stream.
         if("old".equals(this.block.type)) {
            // Measuring with unspecified specs (0, 0) gives the image's own desired size, because
            // the view may not have been laid out yet when it is bound.
            viewHolder.bannerImage.measure(0, 0);
            int measuredWidth = viewHolder.bannerImage.getMeasuredWidth();
            int measuredHeight = viewHolder.bannerImage.getMeasuredHeight();
            String tag = TAG;
            Logger.error(tag, "width : " + measuredWidth);
            Logger.error(tag, "height : " + measuredHeight);
            TypedValue typedValue = new TypedValue();
            this.context.getResources().getValue(R.dimen.liveBannerRatio, typedValue, true);
            float ratio = typedValue.getFloat();
            // Height is width divided by the dimen ratio, plus extraHeight; e.g. a measured width
            // of 1080 with a ratio of 1.8 gives 600, and extraHeight is added on top.
            float targetHeight = (float)measuredWidth / ratio;
            Logger.error(tag, "targetHeight : " + targetHeight + " , extra height : " + this.extraHeight);
            viewHolder.bannerImage.getLayoutParams().height = (int)targetHeight + this.extraHeight;
            viewHolder.actionText.setText("重播");
            viewHolder.overlayLayout.setVisibility(View.GONE);
            viewHolder.bannerImage.setOnClickListener(new ClickListener() {
               public void onViewClick(View view) {
                  String label;
                  // The analytics label depends on which screen opened the adapter, as given by
                  // source.
                  if("live_intro_streamer_video".equals(LiveStreamAdapter.this.source)) {
                     label = "直播預告頁_ 直播主影片";
                  } else if("live_intro_old_video".equals(LiveStreamAdapter.this.source)) {
                     label = "直播預告頁_ 好物開箱";
                  } else {
                     label = "直播專區頁_ 好物開箱";
                  }

                  ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊video icon", label, (String)null);
                  Intent intent;
                  // A youtube_id other than the empty string opens the web-view YouTube player
                  // with that id. Otherwise the native history player gets videoUrl. Both receive
                  // the stream under the key urlStream and the same other extras.
                  if(!"".equals(LiveStreamAdapter.this.block.youtube_id)) {
                     intent = new Intent(LiveStreamAdapter.this.activity, LiveHistoryStreamWebviewYoutubeActivity.class);
                     intent.putExtra("urlStream", LiveStreamAdapter.this.block.youtube_id);
                  } else {
                     intent = new Intent(LiveStreamAdapter.this.activity, LiveHistoryStreamActivity.class);
                     intent.putExtra("urlStream", LiveStreamAdapter.this.block.videoUrl);
                  }

                  intent.putExtra("items", LiveStreamAdapter.this.block.items);
                  intent.putExtra("title", LiveStreamAdapter.this.block.liveStreamBlockHeader.name);
                  intent.putExtra("intro", LiveStreamAdapter.this.block.intro);
                  intent.putExtra("videoType", LiveStreamAdapter.this.source);
                  // Started for a result with request code 0 from the host activity, followed by
                  // the custom enter and exit transition.
                  LiveStreamAdapter.this.activity.startActivityForResult(intent, 0);
                  LiveStreamAdapter.this.activity.overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
               }
            });
            // The badge is made visible only in this branch; the upcoming branch hides it only
            // when a reminder map exists.
            viewHolder.badgeView.setVisibility(View.VISIBLE);
         } else {
            viewHolder.actionText.setText("預告");
            viewHolder.overlayLayout.setVisibility(View.VISIBLE);
            // Tapping an upcoming banner opens the streamer intro page with the whole block as an
            // extra.
            viewHolder.bannerImage.setOnClickListener(new View.OnClickListener() {
               public void onClick(View view) {
                  ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊預告BN", "直播專區頁_" + LiveStreamAdapter.this.block.liveStreamBlockHeader.name, (String)null);
                  Intent intent = new Intent(LiveStreamAdapter.this.context, LiveStreamerIntroActivity.class);
                  intent.putExtra("liveStreamBlock", LiveStreamAdapter.this.block);
                  LiveStreamAdapter.this.activity.startActivityForResult(intent, 0);
                  LiveStreamAdapter.this.activity.overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);
               }
            });

            // Parsing and then formatting brings start_ts into the date pattern. If parsing
            // throws, the exception is printed and the date view keeps whatever text it already
            // had.
            try {
               TextView dateView = viewHolder.dateText;
               DateFormat format = this.dateFormat;
               dateView.setText(format.format(format.parse(this.block.liveStreamBlockHeader.start_ts)));
            } catch (Exception e) {
               e.printStackTrace();
            }

            // Without a saved reminder map, no toggle listener is attached and the badge
            // visibility is left as it was.
            if(this.livePushes != null) {
               if(this.livePushes.containsKey(this.block.live_video_id)) {
                  this.setReminderStyle(viewHolder.reminderText, true);
               } else {
                  this.setReminderStyle(viewHolder.reminderText, false);
               }

               // If this stream is already in the map, the tap cancels its alarm and removes the
               // entry; otherwise it schedules an alarm and adds an entry. Either way the map is
               // saved and the button is restyled. Any exception, such as an unparsable start
               // time, skips the rest of that branch.
               viewHolder.reminderText.setOnClickListener(new ClickListener() {
                  public void onViewClick(View view) {
                     try {
                        // Reloads the map so the toggle acts on the latest saved state rather than
                        // on the copy taken in the constructor.
                        LiveStreamAdapter.this.livePushes = ApplicationService.getLivePushes();
                        if(LiveStreamAdapter.this.livePushes.containsKey(LiveStreamAdapter.this.block.live_video_id)) {
                           LiveStreamAdapter.this.cancelLiveAlarm(LiveStreamAdapter.this.context, LiveStreamAdapter.this.block);
                           LiveStreamAdapter.this.livePushes.remove(LiveStreamAdapter.this.block.live_video_id);
                           ApplicationService.saveLivePushes(LiveStreamAdapter.this.livePushes);
                           LiveStreamAdapter.this.setReminderStyle(viewHolder.reminderText, false);
                        } else {
                           ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊預告提醒", "預告提醒button_" + LiveStreamAdapter.this.block.liveStreamBlockHeader.name, (String)null);
                           LiveStreamAdapter.this.scheduleLiveAlarm(LiveStreamAdapter.this.context, LiveStreamAdapter.this.block);
                           // The entry holds the id, the stream name and the start time in epoch
                           // millis, the same values the alarm intent carries. It is added even
                           // when scheduleLiveAlarm schedules nothing because the start time has
                           // passed.
                           LiveStreamAdapter.this.livePushes.put(LiveStreamAdapter.this.block.live_video_id, (new JSONObject()).put("live_video_id", LiveStreamAdapter.this.block.live_video_id).put("live_streaming_name", LiveStreamAdapter.this.block.liveStreamBlockHeader.name).put("live_streaming_start_ts", LiveStreamAdapter.this.dateFormat.parse(LiveStreamAdapter.this.block.liveStreamBlockHeader.start_ts).getTime()));
                           Logger.error(TAG, "livePushes after : " + LiveStreamAdapter.this.livePushes.toString());
                           ApplicationService.saveLivePushes(LiveStreamAdapter.this.livePushes);
                           LiveStreamAdapter.this.setReminderStyle(viewHolder.reminderText, true);
                        }

                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               });
               viewHolder.badgeView.setVisibility(View.GONE);
            }
         }
      } else if(holder instanceof ItemBaseAdapter.ItemViewHolder) {
         ItemBaseAdapter.ItemViewHolder vh = (ItemBaseAdapter.ItemViewHolder)holder;
         // position 0 is the header
         int itemPosition = position - 1;
         // bindItemView receives the item index, not the adapter position, and passes it on to the
         // click result.
         Item item = this.block.items.get(itemPosition);
         bindItemView(item, itemPosition, vh);
      }
   }



   /**
    * Everything runs inside one try, so an exception from a malformed coupon, price or image field
    * stops the bind at that point and leaves the later views unchanged.
    */
   @Override
   protected void bindItemView(Item item, int position, final ItemViewHolder vh) {
      try {
         vh.priceContainer.setVisibility(View.GONE);
         vh.badgeContainer.setVisibility(View.GONE);
         // Thumbnail size and name text size come from dimens; text size unit 0 means pixels,
         // which matches the pixel values getDimension returns.
         vh.thumbImage.getLayoutParams().width = (int)this.context.getResources().getDimension(R.dimen.itemThumbWidth);
         vh.thumbImage.getLayoutParams().height = (int)this.context.getResources().getDimension(R.dimen.itemThumbHeight);
         vh.nameText.setTextSize(0, this.context.getResources().getDimension(R.dimen.itemNameTextSize));
         vh.nameText.setEnableSizeCache(false);
         vh.nameText.setText(item.name);
         // item.coupon is a JSON string: a discount object takes the second branch and a non-empty
         // value array takes the third.
         JSONObject couponObj = new JSONObject(item.coupon);
         String discountPrice;
         int valueIndex;
         JSONArray valueArray;
         String str;
         String discountCount;
         int discountPercent;
         // Only an object with no keys at all lands here. An object with other keys but neither
         // coupon shape falls through to the last else, which applies the same plain price style.
         if(couponObj.length() == 0 && couponObj.optJSONObject("discount") == null && (couponObj.optJSONArray("value") == null || couponObj.optJSONArray("value").length() == 0)) {
            vh.discountBadge.setVisibility(View.GONE);
            vh.discountPriceContainer.setVisibility(View.GONE);
            vh.priceText.setTextColor(-3864064);
            vh.priceText.setTextSize(0, this.context.getResources().getDimension(R.dimen.itemPriceTextSize));
         } else if(couponObj.optJSONObject("discount") != null) {
            Tools tools = Tools.INSTANCE;
            DecimalFormat percentFormat = new DecimalFormat("0.00", tools.getDecimalFormatSymbols());
            // The rate is rounded to two decimals with the symbols from Tools, then turned into a
            // whole percent; e.g. 0.85 gives 85, and a missing rate of 0.0 gives 0.
            double rounded = Double.parseDouble(percentFormat.format(couponObj.optJSONObject("discount").optDouble("discount", 0.0D)));
            discountPercent = (int)Math.round(rounded * 100.0D);
            // e.g. 80 becomes 8
            if(discountPercent % 10 == 0) {
               discountPercent /= 10;
            }

            vh.discountBadge.setVisibility(View.VISIBLE);
            // Highlighted items show a price after discount, computed from the listed price and
            // the rate.
            if(item.ddhighlight) {
               vh.discountBadge.setText("結帳" + discountPercent + "折");
               NumberFormat priceFormat = new DecimalFormat("0.0", tools.getDecimalFormatSymbols());
               float price = Float.parseFloat(item.price);
               double discount = couponObj.optJSONObject("discount").optDouble("discount", 0.0D);
               // Results under 100 keep one decimal and larger ones are cut to an integer; e.g. a
               // price of 99 at 0.9 gives 89.1, while 1299 at 0.85 gives 1104.
               if((int)((double)price * discount) < 100) {
                  discountPrice = priceFormat.format((double)Float.parseFloat(item.price) * couponObj.optJSONObject("discount").optDouble("discount", 0.0D));
               } else {
                  float fullPrice = Float.parseFloat(item.price);
                  double fullDiscount = couponObj.optJSONObject("discount").optDouble("discount", 0.0D);
                  discountPrice = "" + (int)((double)fullPrice * fullDiscount);
               }

               vh.discountPriceContainer.setVisibility(View.VISIBLE);
               vh.discountLabel.setText("折後價");
               vh.minAmountText.setText(Html.fromHtml("<small>起</small>"));
               vh.discountPriceText.setText(Html.fromHtml("<font color=#E90A18><b><big>$" + discountPrice + "</big></b></font>"));
               vh.priceText.setTextColor(-11184811);
               vh.priceText.setTextSize(0, this.context.getResources().getDimension(R.dimen.itemPriceTextSizeSmall));
            } else {
               // Items that are not highlighted show only the badge text, with two trailing
               // newlines, and the regular price style.
               vh.discountBadge.setText("結帳" + discountPercent + "折\n\n");
               vh.discountPriceContainer.setVisibility(View.GONE);
               vh.priceText.setTextColor(-3864064);
               vh.priceText.setTextSize(0, this.context.getResources().getDimension(R.dimen.itemPriceTextSize));
            }
         } else if(couponObj.optJSONArray("value") != null && couponObj.optJSONArray("value").length() != 0) {
            valueArray = couponObj.optJSONArray("value");
            str = "";
            valueIndex = 0;
            float minAmount = 0.0F;

            // picks the tier with the highest minimum amount
            while(true) {
               // After the last tier the badge becomes invisible but keeps its space, and the text
               // shows the chosen minimum followed by its value; e.g. tiers 500/50 and 1000/120
               // end with minAmount 1000 and str "120". If no min_amount is above 0, minAmount
               // stays 0 and str stays empty.
               if(valueIndex >= valueArray.length()) {
                  vh.discountBadge.setVisibility(View.INVISIBLE);
                  vh.discountPriceContainer.setVisibility(View.VISIBLE);
                  vh.discountLabel.setText("");
                  vh.minAmountText.setText("");
                  String minText = "滿" + String.valueOf((int)minAmount);
                  StringBuilder couponText = new StringBuilder();
                  couponText.append(minText);
                  couponText.append("<font color=#E90A18><b><big><big>");
                  couponText.append("折");
                  couponText.append(str);
                  couponText.append("</big></big><b></font>元");
                  vh.discountPriceText.setText(Html.fromHtml(couponText.toString()));
                  vh.priceText.setTextColor(-11184811);
                  vh.priceText.setTextSize(0, this.context.getResources().getDimension(R.dimen.itemPriceTextSizeSmall));
                  break;
               }

               // The comparison is strictly greater, so among tiers with equal minimums the first
               // one is kept. A missing min_amount yields an empty string, and that or any
               // non-numeric value makes parseFloat throw and ends the bind.
               if(Float.parseFloat(valueArray.optJSONObject(valueIndex).optString("min_amount")) > minAmount) {
                  minAmount = Float.parseFloat(valueArray.optJSONObject(valueIndex).optString("min_amount"));
                  str = valueArray.optJSONObject(valueIndex).optString("value");
               }

               ++valueIndex;
            }
         } else {
            vh.discountBadge.setVisibility(View.GONE);
            vh.discountPriceContainer.setVisibility(View.GONE);
            vh.priceText.setTextColor(-3864064);
            vh.priceText.setTextSize(0, this.context.getResources().getDimension(R.dimen.itemPriceTextSize));
         }

         String soldText = "<font color=#666666> 已搶購</font>";
         // With no short count, the full count plus the sold suffix is shown; otherwise only
         // count_short is shown, without the suffix.
         if(item.count_short.isEmpty()) {
            StringBuilder countBuilder = new StringBuilder();
            countBuilder.append("<font color=#6C3F01>");
            countBuilder.append(item.count);
            countBuilder.append("</font>");
            countBuilder.append(soldText);
            discountCount = countBuilder.toString();
         } else {
            StringBuilder shortCountBuilder = new StringBuilder();
            shortCountBuilder.append("<font color=#6C3F01>");
            shortCountBuilder.append(item.count_short);
            shortCountBuilder.append("</font>");
            discountCount = shortCountBuilder.toString();
         }

         vh.soldCountText.setText(Html.fromHtml(discountCount));
         vh.priceText.setText("$" + item.price);
         if(item.show_discount) {
            vh.originalPriceText.setVisibility(View.VISIBLE);
            vh.originalPriceText.getPaint().setFlags(16);
            vh.originalPriceText.getPaint().setAntiAlias(true);
            vh.originalPriceText.setText("原價$" + item.original_price);
         } else {
            vh.originalPriceText.setVisibility(View.INVISIBLE);
         }

         // The tag holds the name of the item last loaded into this holder, so binding that item
         // again skips a new image request.
         if(vh.thumbImage.getTag() == null || !vh.thumbImage.getTag().equals(item.name)) {
            // Adult items load adult_img. Otherwise square_img is tried first when it is not null,
            // not the text "null" and not empty, with thumb_img loaded if that request fails. In
            // every other case thumb_img is loaded directly.
            if(item.is_adult) {
               ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.imageBaseUrl + "/images/item/" + item.adult_img, vh.thumbImage, this.thumbOptions);
            } else if(item.square_img != null && !"null".equals(item.square_img) && !"".equals(item.square_img)) {
               ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.thumbBaseUrl + "/thumb/" + item.square_img, vh.thumbImage, this.thumbOptions, new ImageLoadingListener() {
                  public void onLoadingStarted(String imageUri, View view) {
                  }

                  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                     ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.imageBaseUrl + "/images/item/" + item.thumb_img, vh.thumbImage, LiveStreamAdapter.this.thumbOptions);
                  }

                  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                  }

                  public void onLoadingCancelled(String imageUri, View view) {
                  }
               });
            } else {
               ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.imageBaseUrl + "/images/item/" + item.thumb_img, vh.thumbImage, this.thumbOptions);
            }

            vh.thumbImage.setTag(item.name);
         }

         // Each tap logs a tracking event and a log event chosen by source, then opens the item
         // page with the item index, SKU id and adapter type.
         vh.itemView.setOnClickListener(new ClickListener() {
            public void onViewClick(View view) {
               if("old".equals(LiveStreamAdapter.this.source)) {
                  ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊item", "好物開箱", (String)null);
                  ApplicationService.logEvent(LiveStreamAdapter.this.context, "o_sitelivelistrepeat1");
               } else if("live_intro_streamer_video".equals(LiveStreamAdapter.this.source)) {
                  ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊直播預告頁item", "直播主影片", (String)null);
                  ApplicationService.logEvent(LiveStreamAdapter.this.context, "o_sitetrailorstreamer1");
               } else if("live_intro_old_video".equals(LiveStreamAdapter.this.source)) {
                  ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊直播預告頁item", "好物開箱", (String)null);
                  ApplicationService.logEvent(LiveStreamAdapter.this.context, "o_sitetrailorrepeat1");
               } else {
                  ApplicationService.trackEvent(LiveStreamAdapter.this.context.getString(R.string.trackingCategory), "點擊item", "直播預告", (String)null);
                  ApplicationService.logEvent(LiveStreamAdapter.this.context, "o_sitelivelisttrailor");
               }


               Intent result = new Intent();
               result.putExtra("position", position);
               result.putExtra(IntentKeys.SKU_ID, item.skuid);
               result.putExtra("type", LiveStreamAdapter.this.type);
               IntentUtils.INSTANCE.intentToItemForResult(LiveStreamAdapter.this.activity, result, LiveStreamAdapter.this.type);
            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }
   }




   /**
    * View type 0 inflates the header layout; any other type inflates an item layout wrapped in the
    * base class's holder.
    */
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      if (viewType == 0) {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_stream_header, parent, false);
         return new LiveStreamAdapter.LiveStreamHeaderHolder(view);
      } else {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_stream_item, parent, false);
         return new ItemBaseAdapter.ItemViewHolder(view);
      }
   }

   /**
    * true styles the button as cancel-reminder and false as set-reminder, each with its own text,
    * colour and background.
    */
   private void setReminderStyle(TextView reminderText, boolean notification) {
      if(notification) {
         reminderText.setText("取消提醒");
         reminderText.setTextColor(this.context.getResources().getColor(R.color.reminderCancelTextColor));
         reminderText.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.reminder_cancel_background));
      } else {
         reminderText.setText("開播提醒");
         reminderText.setTextColor(this.context.getResources().getColor(R.color.liveAccentColor));
         reminderText.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.reminder_set_background));
      }

   }

   /**
    * Builds a PendingIntent with the same receiver, action and request code that scheduleLiveAlarm
    * used. PendingIntent matching ignores extras, so those three are what let the cancel reach the
    * scheduled alarm. A parse failure skips the cancel and only prints the exception.
    */
   public void cancelLiveAlarm(Context context, LiveStreamBlock block) {
      Logger.debug(TAG, "cancel live alarm");

      try {
         Calendar cal = Calendar.getInstance();
         cal.setTime(this.dateFormat.parse(block.liveStreamBlockHeader.start_ts));
         Intent intent = new Intent(context, LiveStreamingAlarmReceiver.class);
         intent.setAction("live_streaming_notification");
         intent.putExtra("live_video_id", block.live_video_id);
         intent.putExtra("live_streaming_name", block.liveStreamBlockHeader.name);
         intent.putExtra("live_streaming_start_ts", this.dateFormat.parse(block.liveStreamBlockHeader.start_ts).getTime());
         PendingIntent pendingIntent = PendingIntent.getBroadcast(context, block.live_video_id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
         AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
         alarmManager.cancel(pendingIntent);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public void scheduleLiveAlarm(Context context, LiveStreamBlock block) {
      Logger.debug(TAG, "set live alarm");

      try {
         Calendar cal = Calendar.getInstance();
         cal.setTime(this.dateFormat.parse(block.liveStreamBlockHeader.start_ts));
         // One request code per stream, the one cancelLiveAlarm uses.
         int identifier = block.live_video_id.hashCode();
         // A start time that is not in the future schedules nothing and raises no error.
         if(cal.getTime().after(new Date())) {
            Intent intent = new Intent(context, LiveStreamingAlarmReceiver.class);
            intent.setAction("live_streaming_notification");
            intent.putExtra("live_video_id", block.live_video_id);
            intent.putExtra("live_streaming_name", block.liveStreamBlockHeader.name);
            intent.putExtra("live_streaming_start_ts", this.dateFormat.parse(block.liveStreamBlockHeader.start_ts).getTime());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // A one-shot alarm at the parsed start time. Setting an alarm with a matching
            // PendingIntent replaces the earlier alarm, so scheduling the same stream twice leaves
            // only one.
            alarmManager.set(0, cal.getTimeInMillis(), pendingIntent);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
