/*
 * Schedules coupon notifications as AlarmManager broadcasts sent back to this receiver, and posts
 * them when the broadcasts arrive. The two schedule methods read coupon times from PreferenceStore
 * and set RTC_WAKEUP alarms. Unless Apps.isDisabled() is true, onReceive handles three actions:
 * the future-coupon action, which checks the coupon with the server before posting; the new-user
 * action, which posts at once; and BOOT_COMPLETED, which schedules both again from storage. Each
 * notifying branch also appends a JSON record to the "pushes" array in shared preferences.
 */
package kuo.android.app.utils.callback;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.net.ApiClient;
import app.resources.BoolIds;
import com.dradadex.projectx.R;

import kuo.android.app.model.Apps;
import kuo.android.app.page.main.MainActivityNew;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoriteOffAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "FavoriteOffAlarmReceiver";
    private SharedPreferences.Editor editor;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Assigned in onReceive before the asynchronous request and read again inside its response
     * listener, together with notificationManager and notificationId.
     */
    private NotificationCompat.Builder builder;
    private SharedPreferences preferences;
    private JSONObject pushJson = null;
    private int notificationId = 0;

    /**
     * Must be called after builder is created for the current action. All tap PendingIntents use
     * request code 0 with FLAG_UPDATE_CURRENT, so one built from an equal intent (same component,
     * action and data) has its extras replaced rather than a new one being made.
     */
    private void configureNotification(Context context, Intent tapIntent) {
        Logger.debug(TAG, "LOLLIPOP");
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), BoolIds.DefaultFlag))
                .setSmallIcon(R.drawable.ic_notification_small);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setAutoCancel(true);
        // PRIORITY_MAX matters only before Android 8; from Android 8 on, the IMPORTANCE_HIGH of
        // the coupon channel decides instead.
        builder.setPriority(Notification.PRIORITY_MAX);
    }

    //移除已通知的優惠劵
    public void removeExpiredCoupon(Context context, String couponSerialNumber) {
        // The two stored lists are parallel, so index i of the expiry list belongs to index i of
        // the serial list. A match removes index i from both lists and rewrites both keys, which
        // keeps them aligned; with no match or empty lists, storage is left unchanged.
        PreferenceStore preferenceStore = new PreferenceStore(context);
        ArrayList<String> date_list = preferenceStore.getList("future_coupons_expired_time");
        ArrayList<String> serial_number_list = preferenceStore.getList("future_coupons_serial_number");
        for (int i = 0; i < serial_number_list.size(); i++) {
            if(serial_number_list.get(i).equals(couponSerialNumber)) {
                preferenceStore.remove("future_coupons_expired_time");
                preferenceStore.remove("future_coupons_serial_number");
                date_list.remove(i);
                serial_number_list.remove(i);
                preferenceStore.putList("future_coupons_expired_time", date_list);
                preferenceStore.putList("future_coupons_serial_number", serial_number_list);
            }
        }
    }

    //未來優惠劵過期當日PN通知
    public void scheduleFutureCouponAlarms(Context context) {
        // Only coupons whose expiry parses to a time after now are scheduled, parsed in the
        // device's default time zone. A parse error, or a serial list shorter than the time list,
        // throws out of the whole loop to the catch, so the coupons after it stay unscheduled.
        PreferenceStore preferenceStore = new PreferenceStore(context);
        ArrayList<String> date_list = preferenceStore.getList("future_coupons_expired_time");
        ArrayList<String> serial_number_list = preferenceStore.getList("future_coupons_serial_number");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            for (int i = 0; i < date_list.size(); i++) {
                if(simpleDateFormat.parse(date_list.get(i)).getTime() > System.currentTimeMillis()) {
                    Date scheduleTime = simpleDateFormat.parse(date_list.get(i));
                    // Only hours and minutes are replaced and the seconds are kept, so an expiry
                    // of 23:59:30 gives an alarm at 10:00:30 that day. If that time has already
                    // passed, AlarmManager fires the alarm at once.
                    Date shouldNotifiedTime = new Date(scheduleTime.getTime());
                    shouldNotifiedTime.setYear(scheduleTime.getYear());
                    shouldNotifiedTime.setMonth(scheduleTime.getMonth());
                    shouldNotifiedTime.setDate(scheduleTime.getDate() );
                    shouldNotifiedTime.setHours(10);
                    shouldNotifiedTime.setMinutes(0);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(shouldNotifiedTime);
                    Intent alarmIntent = new Intent(context, FavoriteOffAlarmReceiver.class);
                    alarmIntent.setAction("future_coupon_notification");
                    alarmIntent.putExtra("coupon_serial_number", serial_number_list.get(i));
                    // The request code is the low 32 bits of the expiry in milliseconds. Alarms
                    // whose request codes match share one PendingIntent and one alarm, and
                    // FLAG_UPDATE_CURRENT leaves it holding the last serial number, because extras
                    // play no part in intent matching.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) scheduleTime.getTime(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // set() cancels any alarm already registered for an equal PendingIntent, so
                    // scheduling again after boot does not duplicate alarms; from Android 4.4 on,
                    // the delivery time may be deferred.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //新人優惠劵PN通知排程
    public void scheduleNewUserCouponAlarm(Context context) {
        // The stored value is parsed as a date only, so the alarm is set for local midnight at the
        // start of that day and fires at once if that time is already past. The fixed request code
        // 1 makes each call replace the previous new-user alarm. Nothing is scheduled when
        // getString returns null.
        PreferenceStore preferenceStore = new PreferenceStore(context);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (preferenceStore.getString("new_user_coupon_notification_time") != null) {
                String shouldNotifiedTime = preferenceStore.getString("new_user_coupon_notification_time");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(simpleDateFormat.parse(shouldNotifiedTime));

                Intent alarmIntent = new Intent(context, FavoriteOffAlarmReceiver.class);
                alarmIntent.setAction("new_user_coupon_notification");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug(TAG, "favorite_off_notification");
        // While Apps.isDisabled() is true, every action is ignored, including the rescheduling
        // after boot.
        if (!Apps.isDisabled()) {
            // The actions are tested with separate ifs, but the action strings differ, so at most
            // one branch runs for each broadcast.
            if (intent.getAction().equals("future_coupon_notification")) {
                // Masking with 0xfffffff keeps the low 28 bits of the clock, so the int cast is
                // never negative.
                notificationId = (int) (System.currentTimeMillis() & 0xfffffff);
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android 8 on, a notification posted to a channel that does not exist is
                // dropped, so "coupon" is created first; creating it again with the same values
                // changes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channelFavoriteOff = new NotificationChannel("coupon", "折價券通知", NotificationManager.IMPORTANCE_HIGH);
                    channelFavoriteOff.setDescription("折價券");
                    channelFavoriteOff.enableLights(true);
                    notificationManager.createNotificationChannel(channelFavoriteOff);
                }

                // Unlike the tap intent in the new-user branch, this one carries no data Uri or
                // extra, so tapping only opens MainActivityNew.
                Intent tapIntent = new Intent(context, MainActivityNew.class);
                String title = "您有一張$100元折價券快過期囉";
                SpannableString titleSpan = new SpannableString(title);
                titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.notification_title_color)), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder = new NotificationCompat.Builder(context, "coupon")
                        .setContentTitle(titleSpan)
                        .setContentText("用$100元折價劵買價值500元的商品， 快來買買");

                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle("您有一張$100元折價券快過期囉")
                        .bigText("用$100元折價劵買價值500元的商品， 快來買買"));
                configureNotification(context, tapIntent);

                // The notification is posted only after the coupon lookup returns without the
                // listed error. builder and notificationId are fields, read when the response
                // arrives. goAsync keeps the broadcast (and the process) alive until then; an
                // error also reaches the listener, with null.
                final PendingResult pendingResult = goAsync();
                // The serial number comes from the extra that scheduleFutureCouponAlarms put into
                // the alarm intent.
                ApiClient.getInstance(context).requestGet(context, true, "/coupon_api/coupon/" + intent.getStringExtra("coupon_serial_number"), new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // finish() sits in the finally block, so the broadcast is released on
                            // the skip path as well as after posting.
                            if (response == null || response.optString("error").equals("折價代碼錯誤"))
                                return;
                            notification = builder.build();
                            notificationManager.notify(notificationId, notification);
                        } finally {
                            pendingResult.finish();
                        }
                    }
                });
                // This runs right away, not after the response, so the coupon leaves the stored
                // lists even when the lookup holds back the notification.
                removeExpiredCoupon(context, intent.getStringExtra("coupon_serial_number"));
                try {
                    // The record has is_read set to false and received_time set to the current
                    // epoch milliseconds. It is appended to the "pushes" JSON array, which
                    // defaults to "[]" when absent, and saved with commit(), which blocks until
                    // written. If the stored value is not a valid JSON array, the exception is
                    // caught and the record is dropped.
                    String pushData = new JSONObject().put("a", "deeplink").put("aps", new JSONObject().put("alert", ""))
                            .put("at", "用$100元折價劵買價值500元的商品， 快來買買\uD83D\uDC49 \uD83D\uDC49")
                            .put("channel", "您有一張$100元折價券快過期囉")
                            .put("is_read", false).put("received_time", new Date().getTime())
                            .put("d", ApplicationService.appVersion + "://site/mycoupon/").put("s", true).toString();
                    JSONObject push = new JSONObject(pushData);
                    preferences = ApplicationService.getPreferences();
                    editor = preferences.edit();
                    String lastPushes = preferences.getString("pushes", "[]");
                    JSONArray jsonArray = new JSONArray(lastPushes);
                    jsonArray.put(push);
                    editor.putString("pushes", jsonArray.toString());
                    editor.commit();
                    Logger.debug(TAG, "push data is " + pushData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (intent.getAction().equals("new_user_coupon_notification")) {
                notificationId = (int) (System.currentTimeMillis() & 0xfffffff);
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channelFavoriteOff = new NotificationChannel("coupon", "折價券通知", NotificationManager.IMPORTANCE_HIGH);
                    channelFavoriteOff.setDescription("折價券");
                    channelFavoriteOff.enableLights(true);
                    notificationManager.createNotificationChannel(channelFavoriteOff);
                }
                Intent tapIntent = new Intent(context, MainActivityNew.class);
                // This tap intent carries a data Uri and the personal_push extra, which
                // MainActivityNew receives when the notification is tapped.
                tapIntent.setData(Uri.parse("exampleshop://site/mycoupon"));
                tapIntent.putExtra("personal_push", true);
                String title = "您得到了一張新人專屬$100折價券\uD83D\uDE00";
                SpannableString titleSpan = new SpannableString(title);
                titleSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.notification_title_color)), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder = new NotificationCompat.Builder(context, "coupon")
                        .setContentTitle(titleSpan)
                        .setContentText("用$100元折價劵買價值500元的商品， 快來買買\uD83D\uDC49 \uD83D\uDC49");
                builder.setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .bigText("用$100元折價劵買價值500元的商品， 快來買買"));
                configureNotification(context, tapIntent);
                // Posted at once, with no server check, unlike the future-coupon branch.
                notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PreferenceStore preferenceStore = new PreferenceStore(context);
                // Removing the time key means scheduleNewUserCouponAlarm sets no alarm for this
                // coupon again after a later boot.
                preferenceStore.remove("new_user_coupon_notification_time");
                try {
                    // Same record layout as the future-coupon branch, with this branch's title
                    // under channel; the catch below drops the record when "pushes" cannot be
                    // parsed.
                    String pushData = new JSONObject().put("a", "deeplink").put("aps", new JSONObject().put("alert", ""))
                            .put("at", "用$100元折價劵買價值500元的商品， 快來買買\uD83D\uDC49 \uD83D\uDC49")
                            .put("channel", "您得到了一張新人專屬$100折價券\uD83D\uDE00")
                            .put("is_read", false).put("received_time", new Date().getTime())
                            .put("d", ApplicationService.appVersion + "://site/mycoupon/").put("s", true).toString();
                    JSONObject push = new JSONObject(pushData);
                    preferences = ApplicationService.getPreferences();
                    editor = preferences.edit();
                    String lastPushes = preferences.getString("pushes", "[]");
                    JSONArray jsonArray = new JSONArray(lastPushes);
                    jsonArray.put(push);
                    editor.putString("pushes", jsonArray.toString());
                    editor.commit();
                    Logger.debug(TAG, "push data is " + pushData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A reboot clears alarms set through AlarmManager, so both schedules are rebuilt from
            // storage; only future coupons and a still-stored new-user time get alarms again.
            if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
                Logger.debug(TAG, "BOOT_COMPLETED");
                try {
                    scheduleNewUserCouponAlarm(context);
                    scheduleFutureCouponAlarms(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
