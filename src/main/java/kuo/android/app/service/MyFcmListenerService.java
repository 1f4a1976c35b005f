/*
 * Turns Firebase Cloud Messaging traffic into on-device notifications and keeps the push
 * subscription current. For each incoming message, handleRemoteMessage copies the data map into a
 * Bundle and hands Intercom pushes to the Intercom client. Otherwise it parses the "aps" payload
 * into shared fields, applies the system and user notification gates, and stores the message in a
 * capped history. It then calls buildAndShowNotification either at once or from a Glide callback
 * once the image has loaded. Those fields carry one message's state between the parse and the
 * build, so each build must follow the writes for the same message. On a new token,
 * storeTokenAndSubscribe saves it and sends a subscribe request carrying the user's per-category
 * choices, and the token is then passed to Intercom.
 */
package kuo.android.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dradadex.projectx.utils.NotificationsUtils;
import com.dradadex.projectx.utils.XLog;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kuo.android.app.model.Apps;
import kuo.android.app.model.PushCategory;
import kuo.android.app.model.AppConfig;
import kuo.android.app.page.InitActivity;
import kuo.android.app.page.main.MainActivityNew;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.PreferenceStore;
import kuo.android.app.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import com.dradadex.projectx.R;

import app.net.ApiClient;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String LOG_TAG = "MyFcmListenerService";

    /**
     * The builders are recreated on every build; the first makes the visible notification and the
     * second the group summary that bundles notifications of the same kind.
     */
    private NotificationCompat.Builder notificationBuilder;
    private NotificationCompat.Builder secondaryBuilder;
    /**
     * prefs is reassigned to different stores: the general preferences while handling a message,
     * and the push-history store for the token and the history list.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * The fields from here to typeId hold the message being handled; they are overwritten by each
     * new message, which is why the image path snapshots them.
     */
    private JSONObject pushData = null;
    private JSONObject apsPayload = null;
    private String pushChannel = "";
    private boolean isOrderPush = false;
    private String pushHash = "";
    private int typeId = 0;
    /**
     * This id never changes, so each newly posted group summary replaces the previous one instead
     * of adding another.
     */
    private int notificationId = 1;
    /**
     * This is the fallback notification text when the "aps" payload has no "alert".
     */
    private String defaultAlert = "優惠活動";

    /**
     * One client both recognises Intercom pushes in handleRemoteMessage and receives refreshed
     * tokens in onNewToken.
     */
    private final IntercomPushClient intercomClient = new IntercomPushClient();
    /**
     * Called when a message is received from FCM
     *
     * @param message
     *            {@link RemoteMessage} object containing valid message payload.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.error(LOG_TAG, "onMessageReceived : " + message.getData());
        handleRemoteMessage(message);
    }

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        Logger.error(LOG_TAG, "onNewToken");
        Logger.error(LOG_TAG, "Refreshed token");
        // The token is stored and the subscribe request is sent before the same token is forwarded
        // to Intercom.
        storeTokenAndSubscribe(token);
        intercomClient.sendTokenToIntercom(getApplication(), token);

    }

    /**
     * Synchronized on the service, so two messages cannot interleave their writes to the shared
     * fields; the Glide callbacks run later, outside this lock.
     */
    private synchronized void handleRemoteMessage(RemoteMessage message) {
        Bundle bundle = new Bundle();

        message.getFrom();
        Map data = message.getData();
        if (data != null) {
            Logger.error(LOG_TAG, "bundle != null");
            // Every value is copied as a string, so a payload entry such as "c" = "edm" becomes
            // the extra "c" = "edm" on the push intent set below.
            Iterator keyIterator = data.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                Logger.error(LOG_TAG, String.format("%s %s (%s)", new Object[]{key, data.get(key).toString(), data.get(key).getClass().getName()}));
                bundle.putString(key, data.get(key).toString());
            }
        } else {
            Logger.error(LOG_TAG, "bundle null");
        }
        try {
            // Intercom pushes are checked first and return here, so they never reach the history
            // or notification code.
            if (intercomClient.isIntercomPush(message.getData())) {
                intercomClient.handlePush(getApplication(), message.getData());
                return;
            }
            if (data != null) {
                // Only messages carrying an "aps" key produce a notification; others end after the
                // bundle is built.
                if (data.get("aps") != null) {
                    this.pushData = new JSONObject();

                    for(Object key : data.keySet()) {
                        pushData.put((String) key, data.get(key));
                    }

                    if (pushData != null) {
                        // The "aps" value is read as a string and parsed as JSON; if it is not a
                        // valid object, the JSONException drops the whole message in the catch
                        // below.
                        this.apsPayload = new JSONObject(pushData.optString("aps"));
                    }
                    this.pushChannel = pushData.optString("c", "");
                    this.pushHash = pushData.optString("push_hash","");
                    // A message counts as an order push when "c" is missing or empty; for example,
                    // {"c":"edm"} is a system push and a payload without "c" is an order push.
                    this.isOrderPush = "".equals(pushChannel);
                    this.typeId = pushData.optInt("type_id");
                    //get prefs
                    prefs = ApplicationService.getPreferences();
                    // System pushes are tracked and then dropped if the OS blocks notifications,
                    // which also records "notification_off", or if the user's "goodnews_switch" is
                    // off (it defaults to on); order pushes only face the OS check.
                    if (!isOrderPush) {
                        if (apsPayload != null) {
                            ApplicationService.trackEvent("系統push", "發出通數", apsPayload.optString("alert", "沒有內容"), null);
                        }

                        if (!NotificationsUtils.INSTANCE.isNotificationEnabled(this)) {
                            Logger.error(LOG_TAG, "notifications are not enable");
                            ApplicationService.trackEvent("系統push", "關閉通知", apsPayload.optString("alert", "沒有內容"), null);
                            // commit writes synchronously, so the flag is stored before the method
                            // returns.
                            prefs.edit().putBoolean("notification_off", true).commit();
                            return;
                        }

                        if (!prefs.getBoolean("goodnews_switch",true)) {
                            Logger.debug(LOG_TAG, "notification close");
                            return;
                        }

                    } else {
                        Logger.debug(LOG_TAG, "應該不是系統push喔");
                        if (apsPayload != null) {
                            ApplicationService.trackEvent("訂單push", "發出通數", apsPayload.optString("alert", "沒有內容"), null);
                        }

                        if (!NotificationsUtils.INSTANCE.isNotificationEnabled(this)) {
                            Logger.error(LOG_TAG, "notifications are not enable");
                            ApplicationService.trackEvent("訂單push", "關閉通知", apsPayload.optString("alert", "沒有內容"), null);
                            return;
                        }
                    }
                    // Every push that passes the gates sets the badge flag, whatever its kind.
                    prefs.edit().putBoolean("shouldShowBadge", true).apply();

                    Logger.debug(LOG_TAG, "setPushIntent : " + data.toString());

                    // The intent holds the raw bundle extras and is handed to ApplicationService
                    // before the history is saved or anything is shown.
                    Intent pushIntent = new Intent();
                    pushIntent.putExtras(bundle);
                    ApplicationService.setPushIntent(pushIntent);

                    if (pushData == null || apsPayload == null) {
                        return;
                    }

                    if (!isOrderPush) {
                        //general
                        Logger.debug(LOG_TAG, "is not order push");
                    } else {
                        Logger.debug(LOG_TAG, "is order push");
                    }

                    // saveToPushHistory adds "channel", "received_time" and "is_read" to this same
                    // pushData object, so the build below sees those keys too.
                    saveToPushHistory(pushData);

                    // With an image URL the notification is built later in a Glide callback, and a
                    // failed or cleared load still shows it without a picture. The build uses this
                    // message's values, put back into the fields when the callback runs.
                    if (!"".equals(pushData.optString("i", ""))) {
                        // The snapshots matter because a later message can overwrite the fields
                        // before Glide calls back; without them the picture could be shown with
                        // another message's text and extras.
                        final JSONObject msgPushData = pushData;
                        final JSONObject msgApsPayload = apsPayload;
                        final boolean msgIsOrderPush = isOrderPush;
                        final String msgPushHash = pushHash;
                        // "i" is loaded as a bitmap; a CustomTarget built without a size asks
                        // Glide for the image at its original size.
                        Glide.with(this).asBitmap().load(pushData.optString("i", "")).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                XLog.Companion.e(LOG_TAG, "onResourceReady");
                                showLoadedNotification(msgPushData, msgApsPayload, msgIsOrderPush, msgPushHash, bitmap);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                XLog.Companion.e(LOG_TAG, "onLoadCleared");
                                showLoadedNotification(msgPushData, msgApsPayload, msgIsOrderPush, msgPushHash, null);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                XLog.Companion.e(LOG_TAG, "onLoadFailed");
                                showLoadedNotification(msgPushData, msgApsPayload, msgIsOrderPush, msgPushHash, null);
                            }
                        });
                    } else {
                        // Without an image the notification is built at once, under the same lock,
                        // from the fields just set.
                        buildAndShowNotification(this, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that restoring the snapshot and building cannot interleave with
     * handleRemoteMessage writing another message's fields.
     */
    private synchronized void showLoadedNotification(JSONObject data, JSONObject aps, boolean orderPush, String hash, Bitmap bitmap) {
        this.pushData = data;
        this.apsPayload = aps;
        this.isOrderPush = orderPush;
        this.pushHash = hash;
        buildAndShowNotification(this, bitmap);
    }

    /**
     * Reads pushData, apsPayload, isOrderPush and pushHash from the fields, so a caller must set
     * all four for one message before calling; a non-null bitmap selects the big-picture style.
     */
    private void buildAndShowNotification(Context context, Bitmap bitmap) {
        SpannableString spanText;
        // The title is "at" when it is present and non-empty, otherwise the default string
        // resource; it is always bold, and only a custom title gets the highlight colour.
        if (pushData.optString("at").isEmpty()) {
            spanText = new SpannableString(context.getResources().getString(R.string.defaultPushTitle));
        } else {
            spanText = new SpannableString(pushData.optString("at"));
        }

        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!pushData.optString("at").isEmpty()) {
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.highlight)), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        PreferenceStore store = new PreferenceStore(context);


        // The channel id is created once as "recommend" plus the current millis and then
        // persisted; a first run at millis 123456789 stores "recommend123456789", and every later
        // push reuses it.
        String notification_channel_id = "";
        if ((store.getString("notification_channel_id") == null) || (store.getString("notification_channel_id").equals(""))) {
            notification_channel_id = "recommend" + System.currentTimeMillis();
            store.putString("notification_channel_id", notification_channel_id);
        } else {
            notification_channel_id = store.getString("notification_channel_id");
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; the channel is created with high importance only when
        // missing, so an existing channel keeps whatever settings it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            System.out.println("outsideland " + notification_channel_id);

            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notification_channel_id);

            if (null == notificationChannel) {
                notificationChannel = new NotificationChannel(notification_channel_id, "好康推薦通知", NotificationManager.IMPORTANCE_HIGH);

                // Configure the notification channel.
                notificationChannel.setDescription("時時掌握熱銷、關注商品降價等優惠通知");

                notificationChannel.enableLights(true);

                notificationManager.createNotificationChannel(notificationChannel);
            }

        }
        // Both builders share the title and text; a missing "alert" falls back to defaultAlert.
        notificationBuilder = new NotificationCompat.Builder(context, notification_channel_id)
                .setContentTitle(spanText)
                .setContentText(apsPayload.optString("alert", defaultAlert));
        secondaryBuilder = new NotificationCompat.Builder(context, notification_channel_id)
                .setContentTitle(spanText)
                .setContentText(apsPayload.optString("alert", defaultAlert));

        Logger.debug(LOG_TAG, "LOLLIPOP");

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_push_login))
                .setSmallIcon(R.drawable.ic_push_login);
        secondaryBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_push_login))
                .setSmallIcon(R.drawable.ic_push_login);

        // "d" is the deep link; without it the link is the deeplink prefix plus "items/all".
        String url = pushData.optString("d", context.getString(R.string.deeplink_prefix) + "items/all");


        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.putExtra("isPushOpened", true);
        intent.putExtra("isOrderPush", isOrderPush);
        intent.putExtra("alert", apsPayload.optString("alert", defaultAlert));
        intent.putExtra("push_hash", pushHash);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if(Apps.usesEntryActivity()){
            intent.setClass(context, InitActivity.class);
        }
        else {
            if (url.startsWith(context.getString(R.string.deeplink_prefix) + "discount") || url.startsWith(context.getString(R.string.deeplink_prefix) + "item/")) {
                Logger.debug(LOG_TAG, "itemFromContract : " + url.substring(url.lastIndexOf("/") + 1));
                Logger.debug(LOG_TAG, "url is " + url);
                intent.setData(Uri.parse(url));
                intent.setClass(context, MainActivityNew.class);
            } else if (url.startsWith(context.getString(R.string.deeplink_prefix) + "sku")) {
                Logger.debug(LOG_TAG, "itemFromSku : " + url.substring(url.lastIndexOf("/") + 1));
                Logger.debug(LOG_TAG, "url is " + url);
                intent.setData(Uri.parse(url));
                intent.setClass(context, MainActivityNew.class);
            } else {
                intent.setClass(context, MainActivityNew.class);
            }
        }


        // A loaded image gives a big-picture layout with the alert as summary; otherwise the
        // expanded view shows the full alert text.
        if(bitmap != null) {
            Logger.error(LOG_TAG, "set big picture");
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(spanText).setSummaryText(apsPayload.optString("alert", defaultAlert)));
        } else {
            Logger.error(LOG_TAG, "set big content");
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(apsPayload.optString("alert", defaultAlert)).setBigContentTitle(spanText));
        }
        // The summary notification uses an inbox layout and carries the alert as its summary line.
        secondaryBuilder.setStyle(new NotificationCompat.InboxStyle().setBigContentTitle(spanText).setSummaryText(apsPayload.optString("alert", defaultAlert)));

        // Tapping the notification always opens InitActivity with the deep link as data and the
        // push flags as extras.
        Intent notificationIntent = new Intent();
        notificationIntent.setData(Uri.parse(url));
        notificationIntent.putExtra("isPushOpened", true);
        notificationIntent.putExtra("isOrderPush", isOrderPush);
        notificationIntent.putExtra("alert", apsPayload.optString("alert", "沒有內容"));
        notificationIntent.putExtra("push_hash", pushHash);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.setClass(context, InitActivity.class);

        // Each notification takes its code from the current millis, so it resolves to its own
        // PendingIntent and keeps its own extras.
        int requestID = (int) System.currentTimeMillis();

        // The PendingIntent is immutable, so the extras set above cannot be changed by whoever
        // fires it.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, requestID, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // The group key depends on the push kind, and the summary below uses the same key, so the
        // system bundles order pushes apart from system pushes.
        notificationBuilder.setAutoCancel(true).setGroup(isOrderPush ? "oreder" : "general").setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(pendingNotificationIntent);
        secondaryBuilder.setGroup(isOrderPush ? "oreder" : "general").setGroupSummary(true).setPriority(NotificationCompat.PRIORITY_MAX);

        Notification generalNotification = notificationBuilder.build();
        Notification secondaryNotification = secondaryBuilder.build();
        if(generalNotification.getSmallIcon() == null) {
            generalNotification = notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_push_login)).setSmallIcon(R.drawable.ic_push_login).build();
            secondaryNotification = secondaryBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_push_login)).setSmallIcon(R.drawable.ic_push_login).build();
        }
        // The visible notification gets a millis-based id so that several stack side by side,
        // while the summary is posted under the fixed notificationId.
        notificationManager.notify((int) System.currentTimeMillis(), generalNotification);
        notificationManager.notify( notificationId, secondaryNotification);
        // The popup appears only when the payload flag "s" is true and the "show_popup_dialog"
        // preference is on (it defaults to off); it always links to items/all, whatever "d" holds.
        if (pushData.optBoolean("s") && new PreferenceStore(context).getBoolean("show_popup_dialog", false)) {
            Intent popupIntent = new Intent(context, kuo.android.app.page.PopupActivity.class);
            popupIntent.putExtra("alert", apsPayload.optString("alert", defaultAlert));
            popupIntent.setData(Uri.parse(context.getString(R.string.deeplink_prefix) + "items/all"));
            popupIntent.putExtra("thumb_img", pushData.optString("i", ""));
            popupIntent.putExtra("content", pushData.optString("at", ""));
            popupIntent.putExtra("push_hash", pushData.optString("push_hash", ""));
            popupIntent.putExtra("type_id", pushData.optInt("type_id"));
            // NEW_TASK is needed because the activity is started from a service rather than from
            // an activity.
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(popupIntent);
        }
    }

    /**
     * The token is saved to the push-history store, and the subscribe request is sent only when
     * the saved token is non-empty and the app config loads.
     */
    private void storeTokenAndSubscribe(String token) {
        prefs = ApplicationService.pushHistoryEditor();
        prefsEditor = prefs.edit();
        prefsEditor.putString("token", token).commit();
        PreferenceStore preferenceStore = new PreferenceStore(this);
        if (!prefs.getString("token", "").equals("") && AppConfig.loadInstance(this) != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("action", "subscribePush");
            params.put("site", "buy123");
            params.put("deviceToken", token);
            params.put("edm", "0");

            // Only categories of type "general" are sent, each as "1" or "0" from its
            // "notification_setting_<key>" preference, which defaults to on; a category "sale"
            // switched off adds sale=0.
            for (int i = 0; i < AppConfig.loadInstance(this).getPushChannels().getCategories().size(); i++) {
                PushCategory cat = AppConfig.getInstance().getPushChannels().getCategories().get(i);
                if (cat.getType().equals("general")) {
                    if (preferenceStore.getBoolean("notification_setting_" + cat.getKey(), true)) {
                        params.put(cat.getKey(), "1");
                    } else {
                        params.put(cat.getKey(), "0");
                    }
                }
            }
            sendSubscribeRequest(params);
        }
    }

    /**
     * Joins the entries as key=value pairs with "&" between them, in the map's iteration order;
     * for example, action and edm give "action=subscribePush&edm=0" or the reverse.
     */
    private void sendSubscribeRequest(HashMap params) {
        int i = 0;
        String url = "";
        for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            if (i == 0) {
                url += entry.getKey() + "=" + entry.getValue();
                i++;
            } else {
                url += "&" + entry.getKey() + "=" + entry.getValue();
            }
        }

        String ref = "/actions/subscribePush?" + url;

        Logger.error(LOG_TAG, "ref : " + params.get("ref"));

        // Sends a GET request on the primary API, appending the path to the newsfeed base URL; the
        // response is only logged when it is non-null.
        ApiClient.peekInstance().getApi(this, ApiClient.primaryApiUrl, ApplicationService.newsfeedBaseUrl + ref, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Logger.error(LOG_TAG, "pageview result response " + response.optString("msg"));
                }
            }
        });
    }

    /**
     * Mutates the passed object by adding a channel label, a received time in millis and an unread
     * flag, then appends it to the stored history.
     */
    private void saveToPushHistory(JSONObject dataObject) {
        try {
            // Only the "edm" channel gets the offers label; any other value, including the empty
            // channel of an order push, gets the generic label.
            switch (pushChannel) {
                case "edm":
                    dataObject.put("channel", "好康優惠通知");
                    break;
                default:
                    dataObject.put("channel", "您的通知");
            }
            dataObject.put("received_time", (new Date()).getTime());  // in milliseconds
            dataObject.put("is_read", false);

            prefs = ApplicationService.pushHistoryEditor();
            prefsEditor = prefs.edit();
            // The history is a JSON array string under "pushes", and a missing key starts as an
            // empty array.
            String existingPushesString = prefs.getString("pushes", "[]");

            JSONArray existingPushes = new JSONArray(existingPushesString);

            final int MAX_PUSH_HISTORY = 12;

            // Below 12 entries the new push is appended; at 12 the first (oldest) entry is removed
            // before appending, so 12 stored entries stay 12 with the new push last.
            if (existingPushes.length() < MAX_PUSH_HISTORY) {
                existingPushes.put(dataObject);
                prefsEditor.putString("pushes", existingPushes.toString());
                prefsEditor.commit();
            } else {
                List list = new ArrayList();
                for (int i = 0; i < existingPushes.length(); i++) {
                    list.add(existingPushes.getJSONObject(i));
                }
                // drop the oldest
                list.remove(0);
                // add the newest
                list.add(dataObject);

                JSONArray newPushes = new JSONArray(list);
                prefsEditor.putString("pushes", newPushes.toString());
                prefsEditor.commit();
            }
            Logger.debug(LOG_TAG, String.valueOf(dataObject));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
