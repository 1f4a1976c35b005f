/*
 * Handles the reminder alarm broadcast. It creates the notification channel where the platform
 * needs one, then posts a high-priority notification that opens the live-stream page. After that
 * it removes the video's entry from the reminders kept by ApplicationService. The video id
 * supplies both the PendingIntent request code and the notification id.
 */
package kuo.android.app.utils.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dradadex.projectx.R;

import java.util.LinkedHashMap;

import kuo.android.app.page.livestream.LiveStreamingActivityNew;
import kuo.android.app.utils.ApplicationService;

/**
 * The live reminder's alarm ("live_streaming_notification", set from a trailer's "開播提醒"): posts the
 * notification that the stream begins, which opens the live room, and drops the reminder from the stored ones.
 * Extras: live_video_id, live_streaming_name, live_streaming_start_ts.
 */
public class LiveStreamingAlarmReceiver extends BroadcastReceiver {
    /**
     * The same id is used to create the channel and to build the notification.
     */
    static final String CHANNEL_ID = "live_streaming";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!"live_streaming_notification".equals(intent.getAction())) return;
        String videoId = intent.getStringExtra("live_video_id");
        String name = intent.getStringExtra("live_streaming_name");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "直播提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, LiveStreamingActivityNew.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Hashing the video id gives each video its own PendingIntent, and a null id falls back to
        // 0.
        PendingIntent content = PendingIntent.getActivity(context, videoId == null ? 0 : videoId.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.live_stream_placeholder)
                .setContentTitle("你想看的直播即將開始！")
                .setContentText(name)
                .setContentIntent(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // Reusing the id means a second alarm for the same video replaces its notification instead
        // of adding one.
        manager.notify(videoId == null ? 0 : videoId.hashCode(), builder.build());

        LinkedHashMap pushes = ApplicationService.getLivePushes();
        // The reminders are saved again only when an entry for this id was actually removed.
        if (pushes != null && pushes.remove(videoId) != null) ApplicationService.saveLivePushes(pushes);
    }
}
