/*
 * Shows the intro page for one scheduled live stream passed as a LiveStreamBlock extra, and lets
 * the user set or cancel a start reminder. The page closes at once when that extra is missing.
 * Otherwise initViews shows a loading view and requests the history block asynchronously. The
 * callback then fills the intro views and builds the list, hiding the loading view. Reminders live
 * in a map from ApplicationService keyed by live_video_id and are each backed by an AlarmManager
 * broadcast to LiveStreamingAlarmReceiver. scheduleLiveAlarm and cancelLiveAlarm derive the same
 * request code from that id, so cancelling finds the alarm that was set.
 */
package kuo.android.app.page.livestream;

import com.dradadex.projectx.R;

import app.livestream.LiveIntroAdapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.LiveHistoryStickyBlock;
import kuo.android.app.model.LiveStreamBlock;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.callback.CouponsCallback;
import kuo.android.app.utils.callback.LiveStreamingAlarmReceiver;
import kuo.android.app.view.SpaceItemDecoration2;

import org.json.JSONObject;


public class LiveStreamerIntroActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "LiveStreamerIntroActivity";

    /**
     * Non-null after onCreate returns, because onCreate finishes and returns when the extra is
     * missing.
     */
    private LiveStreamBlock streamBlock;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private RelativeLayout contentLayout;
    /**
     * Section list handed to the adapter; the history block is appended after stickyCount is read.
     */
    private List sections;
    private LiveIntroAdapter adapter;
    private LiveHistoryStickyBlock historyBlock;
    /**
     * Number of sections placed before the history block; passed to both the adapter and the item
     * decoration.
     */
    private int stickyCount = 0;
    private FrameLayout loadingView;
    /**
     * Reminders keyed by live_video_id; when null, bindIntro leaves the reminder button unwired.
     */
    private LinkedHashMap livePushes;
    /**
     * Start times must fit this pattern; parse failures are caught where it is used. It uses the
     * default locale and time zone.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Banners get rounded corners with radius 25 and the placeholder while loading, for an empty
     * URI and on failure. They are cached on disk but not in memory and decoded as RGB_565 to
     * halve memory per pixel.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streamer_intro);
        contentLayout = this.findViewById(R.id.content);

        Logger.debug(TAG, "onCreate");
        streamBlock = (LiveStreamBlock) this.getIntent().getSerializableExtra("liveStreamBlock");

        // The screen view is tracked only when the stream block exists.
        if (streamBlock != null) {
            ApplicationService.sendScreenView(getResources().getString(R.string.screenPrefix) + " - " + streamBlock.liveStreamBlockHeader.name);
        } else {
            this.finish();
            return;
        }

        // Read once for the initial button state; the click handler reads it again for each
        // toggle.
        livePushes = ApplicationService.getLivePushes();
        initViews();
    }

    /**
     * Runs only from the history-block callback with a non-null block, so setupAdapter can
     * dereference historyBlock.
     */
    private void bindData() {
        bindIntro();
        setupAdapter();
    }

    private void loadHistoryBlock() {
        LiveHistoryStickyBlock.load(new CouponsCallback() {
            public void onLoaded(LiveHistoryStickyBlock block) {
                // A null result returns early, so the loading view stays visible and the list is
                // not built.
                if (block == null) return;
                historyBlock = block;
                bindData();
            }

            @Override
            public void onResult(Object object) {
                // The callback passes an Object, which is cast here before use.
                LiveHistoryStickyBlock block = (LiveHistoryStickyBlock) object;
                onLoaded(block);
            }
        }, LiveStreamerIntroActivity.this);
    }

    /**
     * 設定 toolbar
     */
    private void setupToolbar() {
        View toolbar = this.findViewById(R.id.toolbar);
        TextView toolbarBack = toolbar.findViewById(R.id.toolbarBack);
        ApplicationService.setIconText(toolbarBack, "返回");
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            }
        });
        ((TextView) toolbar.findViewById(R.id.title)).setText("直播預告");
        ((TextView) toolbar.findViewById(R.id.toolbarRight)).setText("");
    }

    /**
     * isSet true shows the cancel label with the "on" colors and background; false shows the
     * set-reminder label with the "off" ones.
     */
    private void applyReminderStyle(TextView reminder, boolean isSet) {
        if (isSet) {
            reminder.setText("取消提醒");
            reminder.setTextColor(getResources().getColor(R.color.reminderOnText));
            reminder.setBackgroundDrawable(getResources().getDrawable(R.drawable.reminder_on_background));
        } else {
            reminder.setText("開播提醒");
            reminder.setTextColor(getResources().getColor(R.color.reminderOffText));
            reminder.setBackgroundDrawable(getResources().getDrawable(R.drawable.reminder_off_background));
        }
    }

    private void initViews() {
        recyclerView = this.findViewById(R.id.recyclerView);
        loadingView = this.findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or settling and resumed once
                // it is idle, so scrolling is not slowed by decoding.
                if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                    ImageLoaderHolder.getImageLoader().resume();
                } else {
                    ImageLoaderHolder.getImageLoader().pause();
                }
            }
        });
        // Starts empty, so the first setupAdapter call gives stickyCount 0 and puts the history
        // block at index 0.
        sections = new ArrayList();
        setupToolbar();
        loadHistoryBlock();
    }

    private void bindIntro() {
        TextView intro = this.findViewById(R.id.intro);
        // Both null and the literal string "null" fall back to the placeholder text.
        intro.setText(streamBlock.intro != null && !"null".equals(streamBlock.intro) ? streamBlock.intro : "暫無介紹");

        ImageView banner = this.findViewById(R.id.banner);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.trackingCategory), "點擊預告BN", "直播預告頁_" + streamBlock.liveStreamBlockHeader.name, null);
            }
        });
        ImageLoaderHolder.getImageLoader().displayImage("http:" + streamBlock.liveStreamBlockHeader.banner_src, banner, imageOptions);
        TextView top = this.findViewById(R.id.bannerLabel);
        top.setText("預告");
        TextView name = this.findViewById(R.id.streamName);
        name.setText(streamBlock.liveStreamBlockHeader.name);
        TextView startTime = this.findViewById(R.id.startTime);

        try {
            // Parsing and formatting again normalizes the text; parse ignores trailing text, so a
            // value with seconds appended shows without them. On failure the view keeps its layout
            // text.
            startTime.setText(dateFormat.format(dateFormat.parse(streamBlock.liveStreamBlockHeader.start_ts)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a reminder map the method stops here, so the reminder is not wired and
        // contentLayout is not made visible.
        if (livePushes == null) return;
        final TextView reminder = this.findViewById(R.id.reminder);

        // The button state mirrors whether this stream's id is a key in the stored map.
        if (livePushes.containsKey(streamBlock.live_video_id)) {
            applyReminderStyle(reminder, true);
        } else {
            applyReminderStyle(reminder, false);
        }

        reminder.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                try {
                    // Re-reading the map picks up reminders changed elsewhere since the page
                    // opened before deciding which way to toggle.
                    livePushes = ApplicationService.getLivePushes();
                    if (!livePushes.containsKey(streamBlock.live_video_id)) {
                        ApplicationService.trackEvent(getString(R.string.trackingCategory), "點擊預告提醒", "直播預告頁_" + streamBlock.liveStreamBlockHeader.name, null);
                        // The alarm is requested first; it catches its own errors and sets nothing
                        // for a start time already past, but the entry below is still stored.
                        scheduleLiveAlarm(LiveStreamerIntroActivity.this, streamBlock);

                        // If start_ts fails to parse here, the exception skips the put and save,
                        // so the map and the button stay unchanged.
                        JSONObject livePush = new JSONObject()
                                .put("live_video_id", streamBlock.live_video_id)
                                .put("live_streaming_name", streamBlock.liveStreamBlockHeader.name)
                                .put("live_streaming_start_ts", (dateFormat.parse(streamBlock.liveStreamBlockHeader.start_ts)).getTime());
                        // Keyed by the same id checked above, so a later click takes the cancel
                        // branch.
                        livePushes.put(streamBlock.live_video_id, livePush);
                        Logger.error(TAG, "livePushes after : " + livePushes.toString());
                        ApplicationService.saveLivePushes(livePushes);
                        applyReminderStyle(reminder, true);
                    } else {
                        // Removal is saved right away, and the button returns to the set-reminder
                        // style.
                        cancelLiveAlarm(LiveStreamerIntroActivity.this, streamBlock);
                        livePushes.remove(streamBlock.live_video_id);
                        ApplicationService.saveLivePushes(livePushes);
                        applyReminderStyle(reminder, false);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        contentLayout.setVisibility(View.VISIBLE);
    }

    private void setupAdapter() {
        // Counts the sections present before this block is appended; called a second time, it
        // would append another history block.
        stickyCount = sections.size();
        sections.add(historyBlock);
        Logger.error(TAG, "streamList liveHistoryStickyBlocks : " + historyBlock.items.size());
        // The adapter is created only once and keeps a reference to the same sections list.
        if (adapter == null) {
            Logger.debug(TAG, "mAdapter == null");
            adapter = LiveIntroAdapter.newInstance(LiveStreamerIntroActivity.this, sections, streamBlock.streamer_id, stickyCount);
        }
        setupList();
    }

    private void setupList() {
        Logger.error(TAG, "setupList");

        // A new decoration is added on each call; stickyCount is passed so it can tell the leading
        // sections apart.
        recyclerView.addItemDecoration(new SpaceItemDecoration2(25, 1, stickyCount));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        loadingView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds an intent with the same component, action and request code as scheduleLiveAlarm.
     * Intent matching ignores extras, so getBroadcast returns the pending intent of the set alarm,
     * and cancel removes it. Parse errors are caught and leave any alarm in place.
     */
    public void cancelLiveAlarm(Context context, LiveStreamBlock streamBlock) {
        Logger.debug(TAG, "cancel live alarm");
        try {
            Calendar CalendarInstance = Calendar.getInstance();
            CalendarInstance.setTime(dateFormat.parse(streamBlock.liveStreamBlockHeader.start_ts));
            Intent liveStreamingAlarmIntent = new Intent(context,
                    LiveStreamingAlarmReceiver.class);
            liveStreamingAlarmIntent.setAction("live_streaming_notification");
            liveStreamingAlarmIntent.putExtra("live_video_id", streamBlock.live_video_id);
            liveStreamingAlarmIntent.putExtra("live_streaming_name", streamBlock.liveStreamBlockHeader.name);
            liveStreamingAlarmIntent.putExtra("live_streaming_start_ts",
                    dateFormat.parse(streamBlock.liveStreamBlockHeader.start_ts).getTime());
            // Request code from live_video_id.hashCode(), the same value scheduleLiveAlarm uses.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, streamBlock.live_video_id.hashCode(),
                    liveStreamingAlarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a one-shot alarm at the parsed start time that broadcasts the stream's id, name and
     * start time in milliseconds to LiveStreamingAlarmReceiver. Parse and other errors are caught
     * and logged, leaving no alarm.
     */
    public void scheduleLiveAlarm(Context context, LiveStreamBlock streamBlock) {
        Logger.debug(TAG, "set live alarm");
        try {
            Calendar CalendarInstance = Calendar.getInstance();
            CalendarInstance.setTime(dateFormat.parse(streamBlock.liveStreamBlockHeader.start_ts));
            // One request code per stream: cancelLiveAlarm finds the same PendingIntent, and
            // another stream's reminder is not replaced.
            int requestID = streamBlock.live_video_id.hashCode();
            // A start time at or before now sets no alarm.
            if (CalendarInstance.getTime().after(new Date())) {
                Intent liveStreamingAlarmIntent = new Intent(context,
                        LiveStreamingAlarmReceiver.class);
                liveStreamingAlarmIntent.setAction("live_streaming_notification");
                liveStreamingAlarmIntent.putExtra("live_video_id", streamBlock.live_video_id);
                liveStreamingAlarmIntent.putExtra("live_streaming_name", streamBlock.liveStreamBlockHeader.name);
                liveStreamingAlarmIntent.putExtra("live_streaming_start_ts",
                        dateFormat.parse(streamBlock.liveStreamBlockHeader.start_ts).getTime());
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with the
                // same request code; FLAG_IMMUTABLE is required for pending intents from API 31.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestID,
                        liveStreamingAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) context
                        .getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP can wake the device at that wall-clock time; since API 19 set() is
                // inexact, so delivery may come a little late.
                alarmManager.set(AlarmManager.RTC_WAKEUP, CalendarInstance.getTimeInMillis(),
                        pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the result code; the lifecycle overrides below simply call through to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "resultCode :" + String.valueOf(resultCode));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
