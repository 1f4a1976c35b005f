/*
 * Shows a live-streaming page. It loads a LiveStreamList asynchronously and shows it as the single
 * item of a RecyclerView adapter, and it fills a header area above the list. The header either
 * plays the current live stream or replays the first sticky history block. setLiveVideoOrCover and
 * setOldVideoOrCover switch between these two modes: first from MainActivityNew's stream flag and
 * static stream URL, then from start_stream and stop_stream events on a socket shared through
 * MainActivityNew. On Wi-Fi the header plays muted video; otherwise it shows a cover image.
 * releaseResources stops the players and detaches the socket listeners, and the released flag
 * makes it run only once.
 */
package kuo.android.app.page.livestream;

import com.dradadex.projectx.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.livestream.LiveListAdapter;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.LiveStreamBlock;
import kuo.android.app.model.LiveStreamList;
import kuo.android.app.page.main.MainActivityNew;
import kuo.android.app.service.FloatingWindow;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.NetworkType;
import kuo.android.app.utils.callback.CouponsCallback;
import kuo.android.app.view.CircularTextView;
import kuo.android.app.view.MyEMVideoView;
import kuo.android.app.view.MyNestedScrollView;
import kuo.android.app.view.MyRecyclerView;
import kuo.android.app.view.SpaceItemDecoration2;

import org.json.JSONObject;

/**
 * The tracker field used for page events comes from MyBaseAppCompatActivity.
 */
public class LiveStreamingListActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "LiveStreamingListActivity";

    private MyRecyclerView recyclerView;
    private FrameLayout loadingLayout;
    private LinearLayoutManager layoutManager;
    private LiveListAdapter adapter;
    /**
     * A raw list of adapter items. setupAdapter appends the whole streamList as one element, so
     * the adapter holds a single data item after the first load.
     */
    private List streamItems;
    /**
     * Assigned only when the load callback gets non-null data. setupAdapter, setupList and the
     * socket listeners all dereference it without a null check, so they must run after a
     * successful load.
     */
    private LiveStreamList streamList;
    /**
     * The first sticky history block, captured at load time. The reference is kept even after the
     * block is removed from liveHistoryStickyBlocks, so it can be put back at index 0 when a live
     * stream starts and can still drive the header replay.
     */
    private LiveStreamBlock oldLiveStreamBlock;
    /**
     * Size of streamItems just before streamList is appended. On the first load this is 0, and the
     * same value goes to both the adapter and the item decoration.
     */
    private int headerCount = 0;
    /**
     * Set by releaseResources. onBackPressed and onDestroy both check it, so the players are
     * stopped and the socket listeners are removed only once.
     */
    private boolean released = false;

    private MyNestedScrollView scrollView;
    private FloatingActionButton scrollTopFab;

    private RelativeLayout headerLayout;
    private TextView titleText;
    private TextView statusText;
    private TextView liveStatusText;
    private TextView liveCountText;

    private RelativeLayout videoCoverLayout;
    private RelativeLayout videoPlayerLayout;
    private RelativeLayout coverLayout;
    private RelativeLayout liveLabelLayout;
    private ImageView coverImage;
    private CircularTextView badgeView;

    private MyEMVideoView videoView;
    private YouTubePlayerView youtubePlayerView;
    /**
     * Stays null until the YouTube view's onReady callback stores the player. Every pause check
     * tests it before comparing the player state.
     */
    private Q6.a_2 youtubePlayer;
    /**
     * Set to true before the YouTube listener is registered, so later calls to setOldVideoOrCover
     * only reload the id through the stored player instead of setting up the view again.
     */
    private boolean youtubeInitialized = false;
    /**
     * Attached to the player with youtubePlayer.c in onReady. Its a() is compared with PLAYING
     * before youtubePlayerView.i() is called, so that call is skipped until the player is ready
     * and reports playing.
     */
    private T6.f_2 playerStateTracker = new T6.f_2();
    /**
     * Shown only in the YouTube replay branch, where it carries the same click listener as the
     * header. Live mode and the cover modes hide it.
     */
    private View playOverlay;

    /**
     * When one of the two flags below is set, this selects a trailer or history block that
     * setupList opens directly after the list loads.
     */
    private String videoId = "";
    /**
     * Boxed from boolean extras that default to false. setupList checks the trailer flag first, so
     * it wins when both are set.
     */
    private Boolean fromLiveListTrailer = Boolean.FALSE, fromLiveListLive = Boolean.FALSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page-view event and page name are sent before super.onCreate. onActivityResult sends
        // the same pair when another screen returns here.
        tracker.sendEvent("pageview");
        tracker.setPage("live");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_streaming_list);

        scrollTopFab = findViewById(R.id.fabScrollTop);
        scrollView = findViewById(R.id.nestedScrollView);
        videoCoverLayout = findViewById(R.id.videoCover);
        headerLayout = findViewById(R.id.headerLayout);
        titleText = headerLayout.findViewById(R.id.headerTitle);
        statusText = headerLayout.findViewById(R.id.title);
        videoPlayerLayout = findViewById(R.id.videoPlayerLayout);
        videoView = findViewById(R.id.videoView);
        youtubePlayerView = findViewById(R.id.youtubePlayerView);
        playOverlay = findViewById(R.id.playOverlay);
        liveLabelLayout = findViewById(R.id.liveLabelLayout);
        liveStatusText = liveLabelLayout.findViewById(R.id.liveStatusText);
        liveCountText = liveLabelLayout.findViewById(R.id.liveCountText);
        coverLayout = findViewById(R.id.coverLayout);
        coverImage = findViewById(R.id.coverImage);
        badgeView = findViewById(R.id.badgeView);

        Logger.debug(TAG, "onCreate");

        // A clickable view consumes touches even before setOldVideoOrCover gives it a listener.
        playOverlay.setClickable(true);

        // getStringExtra gives null when the extra is absent. The later checks compare with ""
        // through "".equals, which does not throw on null.
        videoId = getIntent().getStringExtra(IntentKeys.VIDEO_ID);
        fromLiveListLive = getIntent().getBooleanExtra(IntentKeys.FROM_LIVE_LIST_LIVE, false);
        fromLiveListTrailer = getIntent().getBooleanExtra(IntentKeys.FROM_LIVE_LIST_TRAILER, false);
        Logger.error(TAG, "videoId: " + videoId + ", fromLiveListTrailor: " + fromLiveListTrailer + ", fromLiveListLive: " + fromLiveListLive);

        ApplicationService.setTitle(getResources().getString(R.string.pageTitle));
        // initViews must follow the lookups above, because the load callback ends in setupList,
        // which uses the header views.
        initViews();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.rvStreamList);
        loadingLayout = findViewById(R.id.rlLoading);
        // The loading indicator stays visible until setupList hides it. If the load callback gets
        // null, the list is never set up and the indicator remains.
        loadingLayout.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Image loading pauses while the list is being dragged or is settling, and resumes once it
        // is idle. The outer scroll view's listener in setupListeners does the same.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger.error(TAG, "pause");
                    ImageLoaderHolder.getImageLoader().pause();
                } else {
                    Logger.error(TAG, "resume");
                    ImageLoaderHolder.getImageLoader().resume();
                }
            }
        });

        // Created before the load starts, so setupAdapter has a list to append to when the
        // callback fires.
        streamItems = new ArrayList();
        setupToolbar();
        loadStreamList();
    }

    private void setupToolbar() {
        View toolbar = findViewById(R.id.toolbar);
        TextView backText = toolbar.findViewById(R.id.toolbarLeft);
        ApplicationService.setIconText(backText, "回首頁");
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is reported to the caller before finishing, and the closing transition
                // is applied right after finish.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }
        });
        ((TextView) toolbar.findViewById(R.id.title)).setText("直播專區");
        ((TextView) toolbar.findViewById(R.id.toolbarRight)).setText("");
    }

    /**
     * Passes this activity to LiveStreamList.load. A null result returns early without any UI
     * change.
     */
    private void loadStreamList() {
        LiveStreamList.load(new CouponsCallback<LiveStreamList>() {
            @Override
            public void onLoaded(LiveStreamList data) {
                if (data == null) {
                    return;
                }

                streamList = data;

                // The first sticky block is captured here, before setupList may remove it from the
                // list it came from.
                if (streamList.liveHistoryStickyBlocks.size() > 0) {
                    oldLiveStreamBlock = (LiveStreamBlock) streamList.liveHistoryStickyBlocks.get(0);
                }

                runSetupAdapter();
            }
        }, LiveStreamingListActivity.this);
    }

    /**
     * Forwards to setupAdapter with no extra work.
     */
    private void runSetupAdapter() {
        setupAdapter();
    }

    /**
     * Example: on the first load streamItems is empty, so headerCount becomes 0 and streamItems
     * becomes [streamList]. The adapter is created only when none exists, and setupList must run
     * before setupListeners.
     */
    private void setupAdapter() {
        Logger.debug(TAG, "setupAdapter liveTrailerBlocks size : " + streamList.liveTrailerBlocks.size());
        headerCount = streamItems.size();
        streamItems.add(streamList);

        Logger.error(TAG, "streamList liveTrailerBlocks : " + streamList.liveTrailerBlocks.size());
        Logger.error(TAG, "streamList liveHistoryStickyBlocks : " + streamList.liveHistoryStickyBlocks.size());
        Logger.error(TAG, "streamList liveHistorySmallBlocks : " + streamList.liveHistorySmallBlocks.size());

        if (adapter == null) {
            Logger.debug(TAG, "mAdapter == null");
            adapter = LiveListAdapter.newInstance(this, streamItems, null, headerCount);
        }

        setupList();
        setupListeners();
    }

    private void setupList() {
        Logger.error(TAG, "setupList");

        // The decoration gets the same headerCount that was passed to the adapter.
        recyclerView.addItemDecoration(new SpaceItemDecoration2(25, 1, headerCount));
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the RecyclerView does not scroll on its own. The enclosing
        // MyNestedScrollView scrolls it with the rest of the page, which is why the FAB scrolls
        // that view.
        recyclerView.setNestedScrollingEnabled(false);

        // This is the first point where the loaded data is shown, so the indicator is swapped for
        // the list here.
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        titleText.setTypeface(ApplicationService.getIconTypeface());
        titleText.setText(getString(R.string.liveTitle));

        liveCountText.setTypeface(ApplicationService.getIconTypeface());

        badgeView.setStrokeWidth(2);
        badgeView.setStrokeColor(getResources().getColor(R.color.STROKE_COLOR));
        badgeView.setSolidColor(getResources().getColor(R.color.SOLID_COLOR));
        badgeView.setTypeface(ApplicationService.getIconTypeface());
        badgeView.setText(getString(R.string.badgeText));

        // After onActivityResult seeks the native video, this restarts playback and mutes it
        // again.
        videoView.setOnSeekCompletionListener(new com.devbrackets.android.exomedia.listener.OnSeekCompletionListener() {
            @Override
            public void T() {
                videoView.start();
                videoView.setVolume(0f);
            }
        });

        // The first sticky block is shown in the header, so it is not listed again
        if (oldLiveStreamBlock != null && streamList.liveHistoryStickyBlocks.size() > 0
                && !(MainActivityNew.Companion.isStreamActive() && !"".equals(LiveStreamingActivityNew.streamUrl))) {
            // Blocks are matched by live_video_id. On the first run oldLiveStreamBlock was taken
            // from index 0, so the ids match and the block is removed. Live means isStreamActive
            // together with a non-empty static streamUrl, the same test used on the next branch.
            if (((LiveStreamBlock) streamList.liveHistoryStickyBlocks.get(0)).live_video_id
                    .equals(oldLiveStreamBlock.live_video_id)) {
                streamList.liveHistoryStickyBlocks.remove(0);
                // The adapter shares streamList, so it is told to redraw after the sticky list
                // shrinks.
                adapter.notifyDataSetChanged();
            }
        }

        // The header mode chosen here can later be switched by the start_stream and stop_stream
        // socket events.
        if (MainActivityNew.Companion.isStreamActive() && !"".equals(LiveStreamingActivityNew.streamUrl)) {
            setLiveVideoOrCover();
        } else {
            setOldVideoOrCover();
        }

        // The listener fields must be filled before connectSocket passes them to the socket's on()
        // calls.
        initSocketListeners();
        connectSocket();

        // Deep link to a trailer: the matching block opens the intro screen with request code 0.
        // If no block matches videoId, nothing opens.
        if (fromLiveListTrailer && !"".equals(videoId)) {
            LiveStreamBlock item = streamList.findTrailerBlock(videoId);

            if (item != null) {
                Intent intent = new Intent(this, LiveStreamerIntroActivity.class);
                intent.putExtra("liveStreamBlock", item);
                startActivityForResult(intent, 0);
            }
        } else if (fromLiveListLive && !"".equals(videoId)) {
            // Deep link to a replay. A non-empty youtube_id selects the YouTube web view screen
            // with that id as urlStream. Otherwise the native history player gets videoUrl. Both
            // receive the block's items, title and intro.
            LiveStreamBlock item = streamList.findHistoryBlock(videoId);

            if (item != null) {
                Intent intent;

                if (!"".equals((item.youtube_id))) {
                    intent = new Intent(this, LiveHistoryStreamWebviewYoutubeActivity.class);
                    intent.putExtra("urlStream", item.youtube_id);
                } else {
                    intent = new Intent(this, LiveHistoryStreamActivity.class);
                    intent.putExtra("urlStream", item.videoUrl);
                }

                intent.putExtra("items", item.items);
                intent.putExtra("title", item.liveStreamBlockHeader.name);
                intent.putExtra("intro", item.intro);
                // This videoType marks a deep-link launch. A header tap sends live_list_hot_video
                // instead.
                intent.putExtra("videoType", "live_list_deeplink_hot_video");
                // Request code 0 makes onActivityResult resume or seek the header video when the
                // user returns.
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
            }
        }
    }

    private void setupListeners() {
        scrollTopFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list does not scroll by itself, so scrolling to the top means scrolling the
                // outer view.
                scrollView.scrollTo(0, 0);
            }
        });

        scrollView.setOnScrollListener(new MyNestedScrollView.ScrollListener() {
            @Override
            public void onScrollStateChanged(final MyNestedScrollView nestedScrollView, int scrollState) {
                // States 1 and 2 pause image loading and hide the FAB. Any other state resumes
                // loading and shows the FAB again.
                if (scrollState == 1 || scrollState == 2) {
                    Logger.error(TAG, "pause");
                    ImageLoaderHolder.getImageLoader().pause();
                    scrollTopFab.hide();
                } else {
                    Logger.error(TAG, "resume");
                    ImageLoaderHolder.getImageLoader().resume();
                    scrollTopFab.show();
                }
            }

            @Override
            public void onScrollStart() {
                // Hides the FAB as soon as scrolling starts, before any state change is reported.
                scrollTopFab.hide();
            }

            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {

            }
        });
    }

    /**
     * The listeners are kept in fields so offSocketEvents can pass the same instances to off() and
     * remove only this activity's handlers.
     */
    private io.socket.emitter.Emitter.Listener startStreamListener;
    private io.socket.emitter.Emitter.Listener stopStreamListener;
    private io.socket.emitter.Emitter.Listener liveCountListener;

    /**
     * Only builds the three listeners. They run on the socket's thread, so every view change
     * inside them goes through runOnUiThread.
     */
    private void initSocketListeners() {
        try {
            startStreamListener = new io.socket.emitter.Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Logger.error(TAG, "start_stream : " + args[0]);

                    try {
                        // The payload is expected to be a JSONObject. cover and content are copied
                        // into the static fields of both LiveStreamingActivity and
                        // LiveStreamingActivityNew. The live check and setLiveVideoOrCover read
                        // the LiveStreamingActivityNew ones, and optString yields "" for a missing
                        // key.
                        JSONObject data = (JSONObject) args[0];
                        LiveStreamingActivity.coverUrl = data.optString("cover");
                        LiveStreamingActivity.streamUrl = data.optString("content");
                        Logger.error(TAG, "cover : " + LiveStreamingActivity.coverUrl);
                        LiveStreamingActivityNew.coverUrl = data.optString("cover");
                        LiveStreamingActivityNew.streamUrl = data.optString("content");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // While live, the header no longer shows the old block, so list it again
                            if (oldLiveStreamBlock != null
                                    && (streamList.liveHistoryStickyBlocks.size() == 0
                                    || !((LiveStreamBlock) streamList.liveHistoryStickyBlocks.get(0)).live_video_id
                                    .equals(oldLiveStreamBlock.live_video_id))) {
                                // The insert happens only when the block is not already at the
                                // front, so repeated start_stream events do not add duplicates.
                                // Example: sticky ids [B, C] with old block A become [A, B, C],
                                // and a second event leaves them unchanged.
                                streamList.liveHistoryStickyBlocks.add(0, oldLiveStreamBlock);
                                adapter.notifyDataSetChanged();
                            }

                            // Switches the header to live mode after the list change.
                            setLiveVideoOrCover();
                        }
                    });
                }
            };

            // Undoes what start_stream did: the old block leaves the list and the header returns
            // to replaying it.
            stopStreamListener = new io.socket.emitter.Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Logger.error(TAG, "stop_stream");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The old block goes back to the header, so it is taken out of the list
                            if (oldLiveStreamBlock != null
                                    && streamList.liveHistoryStickyBlocks.size() > 0
                                    && streamList.liveHistoryStickyBlocks.size() > 0
                                    && ((LiveStreamBlock) streamList.liveHistoryStickyBlocks.get(0)).live_video_id
                                    .equals(oldLiveStreamBlock.live_video_id)) {
                                // Removes the block only when it sits at the front, so a second
                                // stop_stream leaves the list as it is.
                                streamList.liveHistoryStickyBlocks.remove(0);
                                adapter.notifyDataSetChanged();
                            }

                            setOldVideoOrCover();
                        }
                    });
                }
            };

            // Accepts the payload either as a JSON string or as a JSONObject. The raw text is only
            // logged; the count comes from the "content" key. Example: the string {"content":"12"}
            // gives count "12", shown after the prefix string. A failed parse leaves count as "".
            liveCountListener = new io.socket.emitter.Emitter.Listener() {
                @Override
                public void call(final Object... args) {
                    String content;
                    String count = "";

                    if (args.length > 0) {
                        Object arg = args[0];
                        content = arg instanceof String ? (String) arg : ((JSONObject) arg).toString();
                        try {
                            count = (arg instanceof String ? new JSONObject((String) arg) : (JSONObject) arg).optString("content");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        content = "";
                    }
                    // A final copy is needed so the Runnable can capture the value.
                    final String liveCount = count;

                    Logger.error(TAG, "live_count event : " + content);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The count text becomes visible only after a live_count event.
                            // setOldVideoOrCover hides it again.
                            liveCountText.setText(getString(R.string.liveCountPrefix) + " "
                                    + liveCount);
                            liveCountText.setVisibility(View.VISIBLE);
                        }
                    });
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the header in live mode. The YouTube view and the overlay are hidden because live
     * playback uses only the native video view. A tap opens LiveStreamingActivityNew with request
     * code 1.
     */
    private void setLiveVideoOrCover() {
        Logger.error(TAG, "setLiveVideoOrCover");

        youtubePlayerView.setVisibility(View.GONE);
        playOverlay.setVisibility(View.GONE);
        videoCoverLayout.setVisibility(View.VISIBLE);

        videoCoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.analyticsCategory)
                        , "點擊video icon"
                        , "直播預告頁_現正上映"
                        , null);
                Intent intent = new Intent(LiveStreamingListActivity.this, LiveStreamingActivityNew.class);
                // FLAG_ACTIVITY_CLEAR_TOP means an existing instance of that screen in this task
                // is brought forward, and activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
            }
        });

        statusText.setText("現正上映");
        liveStatusText.setText("直播中");
        // The live label blinks: alpha goes from 0.3 to 1.0 over 1200 ms, reverses, and repeats
        // forever until setOldVideoOrCover clears it.
        Animation animation = new AlphaAnimation(0.3F, 1.0F);
        animation.setDuration(1000 + 200);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        liveStatusText.startAnimation(animation);

        // Any replay still running in the header is stopped before the live media replaces it.
        if (videoView.isPlaying()) {
            videoView.stop();
        }

        if (youtubePlayerView != null && youtubePlayer != null && playerStateTracker.a() == PlayerConstants.PlayerState.PLAYING) {
            youtubePlayerView.i();
        }

        // The live video plays in the header only on Wi-Fi and only while the FloatingWindow
        // service is not running. In every other case the static cover is shown instead.
        if (NetworkType.getNetworkType(LiveStreamingListActivity.this) == NetworkType.WIFI && !ApplicationService.isServiceRunning(LiveStreamingListActivity.this, FloatingWindow.class)) {
            Logger.debug(TAG, "wifi");
            videoPlayerLayout.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.INVISIBLE);

            Logger.error(TAG, "urlStream : " + LiveStreamingActivityNew.streamUrl);
            // The URL comes from the static field, which start_stream keeps updated.
            videoView.setMedia(Uri.parse(LiveStreamingActivityNew.streamUrl));

            // With aspect-ratio measuring off, the view takes the layout's size, and FIT_CENTER
            // scales the frame inside it.
            videoView.setMeasureBasedOnAspectRatioEnabled(false);
            videoView.setScaleType(ScaleType.FIT_CENTER);

            // Playback starts only after the media is prepared, with the volume set to 0 first, so
            // the header always plays muted.
            videoView.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener() {
                @Override
                public void a() {
                    Logger.error(TAG, "onPrepared");
                    videoView.onVideoPrepared();
                    videoView.setVolume(0f);
                    videoView.start();
                }
            });
            videoView.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
                @Override
                public boolean onError(Exception e) {
                    Logger.error(TAG, "onError");
                    e.printStackTrace();
                    return false;
                }
            });
            videoView.setOnBufferUpdateListener(new com.devbrackets.android.exomedia.listener.OnBufferUpdateListener() {
                @Override
                public void L(int i) {
                }
            });
            videoView.setOnCompletionListener(new com.devbrackets.android.exomedia.listener.OnCompletionListener() {
                @Override
                public void a() {
                    Logger.error(TAG, "onCompletion");
                }
            });
        } else {
            showNowOnAirCover();
        }
    }

    /**
     * Shows the live cover image instead of the live video, after pausing any YouTube replay and
     * stopping the native video.
     */
    private void showNowOnAirCover() {
        if (youtubePlayerView != null && youtubePlayer != null && playerStateTracker.a() == PlayerConstants.PlayerState.PLAYING) {
            playOverlay.setVisibility(View.GONE);
            youtubePlayerView.i();
        }

        if (videoView.isPlaying()) {
            videoView.stop();
        }

        videoPlayerLayout.setVisibility(View.INVISIBLE);
        coverLayout.setVisibility(View.VISIBLE);

        // A value such as "//x.jpg" gains the "https:" scheme in front. The result is written back
        // to the static field, so later calls see the prefixed value and do not add it again.
        if (!LiveStreamingActivityNew.coverUrl.startsWith("https:")) {
            LiveStreamingActivityNew.coverUrl = "https:" + LiveStreamingActivityNew.coverUrl;
        }

        ImageLoaderHolder
                .getImageLoader()
                .displayImage(LiveStreamingActivityNew.coverUrl, coverImage, LiveListAdapter.displayOptions2);
    }

    /**
     * Puts the header in replay mode for oldLiveStreamBlock. Without a block the whole header area
     * is hidden, and no label, listener or player is touched.
     */
    private void setOldVideoOrCover() {
        Logger.error(TAG, "setOldVideoOrCover");

        if (oldLiveStreamBlock == null) {
            Logger.error(TAG, "oldLiveStreamBlock == null");
            videoCoverLayout.setVisibility(View.GONE);
            return;
        }

        statusText.setText("熱門直播");
        liveStatusText.setText("重播");
        // Stops the blinking started in live mode, and hides the live count that only live_count
        // events fill in.
        liveStatusText.clearAnimation();
        liveCountText.setVisibility(View.GONE);

        if (youtubePlayerView != null && youtubePlayer != null && playerStateTracker.a() == PlayerConstants.PlayerState.PLAYING) {
            playOverlay.setVisibility(View.GONE);
            youtubePlayerView.i();
        }

        if (videoView.isPlaying()) {
            videoView.stop();
        }

        videoCoverLayout.setVisibility(View.VISIBLE);
        // Each call builds a new listener, and the listener reads oldLiveStreamBlock at click
        // time.
        videoCoverLayout.setOnClickListener(createVideoClickListener());

        // Video plays only on Wi-Fi. Otherwise the block's banner image is shown.
        if (NetworkType.getNetworkType(LiveStreamingListActivity.this) == NetworkType.WIFI) {
            Logger.debug(TAG, "wifi");

            videoPlayerLayout.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.INVISIBLE);

            // A non-empty youtube_id selects the YouTube view, with the overlay on top taking the
            // taps. Otherwise the native video view plays videoUrl.
            if (!"".equals(oldLiveStreamBlock.youtube_id)) {
                videoView.setVisibility(View.GONE);
                youtubePlayerView.setVisibility(View.VISIBLE);
                playOverlay.setVisibility(View.VISIBLE);
                playOverlay.setOnClickListener(createVideoClickListener());

                // On later calls only the id is reloaded through the stored player. If onReady has
                // not fired yet, nothing happens here, and onReady loads the block's id itself
                // because it reads the field when it runs.
                if (youtubeInitialized) {
                    if (youtubePlayer != null) {
                        youtubePlayer.b(oldLiveStreamBlock.youtube_id, 0);
                    }
                    return;
                }
                // The flag is set before the listener is registered, so a second call never
                // registers another listener.
                youtubeInitialized = true;

                S6.a_2 playerOptions = new S6.a_2.a_3()
                        .d(0)
                        .c();

                // Registers the listener with the options above. The player only becomes usable
                // through onReady.
                youtubePlayerView.e(new R6.a_2() {
                    @Override
                    public void onCurrentSecond(Q6.a_2 player, float second) {
                        super.onCurrentSecond(player, second);
                    }

                    @Override
                    public void onError(Q6.a_2 player, PlayerConstants.PlayerError error) {
                        super.onError(player, error);
                        Logger.error(TAG, "onError : " + error);
                    }

                    @Override
                    public void onPlaybackQualityChange(Q6.a_2 player, PlayerConstants.PlaybackQuality playbackQuality) {
                        super.onPlaybackQualityChange(player, playbackQuality);
                    }

                    @Override
                    public void onPlaybackRateChange(Q6.a_2 player, PlayerConstants.PlaybackRate playbackRate) {
                        super.onPlaybackRateChange(player, playbackRate);
                    }

                    // Loads the block's id starting at 0, keeps the player, and attaches
                    // playerStateTracker. From here on the PLAYING checks elsewhere can succeed.
                    @Override
                    public void onReady(Q6.a_2 player) {
                        Logger.error(TAG, "onReady");
                        player.b(oldLiveStreamBlock.youtube_id, 0);
                        youtubePlayer = player;
                        youtubePlayer.c(playerStateTracker);
                    }

                    @Override
                    public void onStateChange(Q6.a_2 player, PlayerConstants.PlayerState state) {
                        super.onStateChange(player, state);
                        Logger.error(TAG, "onStateChange : " + state);
                    }

                    @Override
                    public void onVideoDuration(Q6.a_2 player, float duration) {
                        super.onVideoDuration(player, duration);
                        Logger.error(TAG, "onVideoDuration : " + duration);
                    }

                    @Override
                    public void onVideoId(Q6.a_2 player, String videoId) {
                        super.onVideoId(player, videoId);
                    }
                }, true, playerOptions);
            } else {
                // The YouTube view and overlay are hidden so only the native video shows.
                youtubePlayerView.setVisibility(View.GONE);
                playOverlay.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

                videoView.setMedia(Uri.parse(oldLiveStreamBlock.videoUrl));
                videoView.setMeasureBasedOnAspectRatioEnabled(false);
                videoView.setScaleType(ScaleType.FIT_CENTER);

                // As in live mode, the replay starts muted once the media is prepared.
                videoView.setOnPreparedListener(new com.devbrackets.android.exomedia.listener.OnPreparedListener() {
                    @Override
                    public void a() {
                        Logger.error(TAG, "onPrepared");
                        videoView.onVideoPrepared();
                        videoView.setVolume(0f);
                        videoView.start();
                    }
                });
                videoView.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {
                    @Override
                    public boolean onError(Exception e) {
                        Logger.error(TAG, "onError");
                        e.printStackTrace();
                        return false;
                    }
                });
                videoView.setOnBufferUpdateListener(new com.devbrackets.android.exomedia.listener.OnBufferUpdateListener() {
                    @Override
                    public void L(int i) {
                    }
                });
                videoView.setOnCompletionListener(new com.devbrackets.android.exomedia.listener.OnCompletionListener() {
                    @Override
                    public void a() {
                        Logger.error(TAG, "onCompletion");
                    }
                });
            }
        } else {
            showCoverBanner();
        }
    }

    /**
     * Opens the same history screens as the deep link: the YouTube web view when youtube_id is
     * non-empty, otherwise the native player with videoUrl. It sends request code 0 so
     * onActivityResult can resume the header.
     */
    private View.OnClickListener createVideoClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.analyticsCategory)
                        , "點擊video icon"
                        , "直播預告頁_熱門直播"
                        , null);
                Intent intent;

                if (!"".equals(oldLiveStreamBlock.youtube_id)) {
                    intent = new Intent(LiveStreamingListActivity.this, LiveHistoryStreamWebviewYoutubeActivity.class);
                    intent.putExtra("urlStream", oldLiveStreamBlock.youtube_id);
                } else {
                    intent = new Intent(LiveStreamingListActivity.this, LiveHistoryStreamActivity.class);
                    intent.putExtra("urlStream", oldLiveStreamBlock.videoUrl);
                }

                intent.putExtra("items", oldLiveStreamBlock.items);
                intent.putExtra("title", oldLiveStreamBlock.liveStreamBlockHeader.name);
                // Sends the native video view's current position as seekTime, whichever player the
                // header is using.
                intent.putExtra("seekTime", videoView.getCurrentPosition());
                // This videoType marks a header tap, as opposed to live_list_deeplink_hot_video
                // for deep-link launches.
                intent.putExtra("videoType", "live_list_hot_video");
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
            }
        };
    }

    /**
     * Replay-mode counterpart of showNowOnAirCover: it stops both players and shows the block's
     * banner image. It dereferences oldLiveStreamBlock directly.
     */
    private void showCoverBanner() {
        if (youtubePlayerView != null && youtubePlayer != null && playerStateTracker.a() == PlayerConstants.PlayerState.PLAYING) {
            playOverlay.setVisibility(View.GONE);
            youtubePlayerView.i();
        }

        if (videoView.isPlaying()) {
            videoView.stop();
        }

        videoPlayerLayout.setVisibility(View.INVISIBLE);
        coverLayout.setVisibility(View.VISIBLE);

        // Same "https:" prefixing as for the live cover. The result is stored back into the
        // block's header, so the prefix is added only once.
        if (!oldLiveStreamBlock.liveStreamBlockHeader.banner_src.startsWith("https:")) {
            oldLiveStreamBlock.liveStreamBlockHeader.banner_src = "https:" + oldLiveStreamBlock.liveStreamBlockHeader.banner_src;
        }

        ImageLoaderHolder
                .getImageLoader()
                .displayImage(oldLiveStreamBlock.liveStreamBlockHeader.banner_src, coverImage, LiveListAdapter.displayOptions2);
    }

    /**
     * The flag is set first. Both players are stopped and only this activity's socket handlers are
     * removed; the shared socket itself stays connected.
     */
    private void releaseResources() {
        Logger.error(TAG, "releaseResources");
        released = true;

        if (videoView != null) {
            videoView.stop();
        }

        if (youtubePlayerView != null) {
            youtubePlayerView.i();
        }

        offSocketEvents();
    }

    @Override
    public void onBackPressed() {
        // Resources are released before super.onBackPressed finishes the activity, so socket
        // events cannot reach views that are being torn down.
        if (!released) {
            releaseResources();
        }

        super.onBackPressed();
    }

    /**
     * Request code 0 comes back from the history and intro screens; request code 1 comes back from
     * the live screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        tracker.sendEvent("pageview");
        tracker.setPage("live");
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug(TAG, "resultCode :" + String.valueOf(resultCode));

        if (requestCode == 0) {
            Logger.error(TAG, "live_video.start()");

            // While the FloatingWindow service runs, the header shows the banner instead of
            // playing.
            if (ApplicationService.isServiceRunning(LiveStreamingListActivity.this, FloatingWindow.class)) {
                showCoverBanner();
            } else {
                // The video seeks only when the result carries a non-zero seekTime and a video_url
                // equal to the current media's b() string. Example: seekTime 15000 with the same
                // URL calls seekTo(15000), and the seek listener then starts playback muted. Any
                // other case just starts the video again.
                if (data != null
                        && data.getLongExtra("seekTime", 0) != 0
                        && videoView.getMediaItem() != null
                        && videoView.getMediaItem().b() != null
                        && videoView.getMediaItem().b().toString().equals(data.getStringExtra("video_url"))) {
                    Logger.error(TAG, "seekTo : " + data.getLongExtra("seekTime", 0));
                    videoView.seekTo(data.getLongExtra("seekTime", 0));
                } else {
                    videoView.start();
                }
            }
        }

        // Returning from the live screen restarts the live video, or shows the live cover while
        // the FloatingWindow service runs.
        if (requestCode == 1) {
            if (ApplicationService.isServiceRunning(LiveStreamingListActivity.this, FloatingWindow.class)) {
                showNowOnAirCover();
            } else {
                videoView.restart();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Covers a finish that did not go through onBackPressed. If the back press already
        // released resources, the flag skips a second release.
        if (!released) {
            releaseResources();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The header video is paused when the activity leaves the foreground. onResume does not
        // restart it; playback resumes through onActivityResult.
        if (videoView != null) {
            Logger.error(TAG, "live_video.pause()");
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Creates the shared socket from devBaseUrl only if MainActivityNew holds none, registers this
     * activity's three listeners, and connects only when the socket is not yet connected.
     */
    private void connectSocket() {
        Logger.error(TAG, "connectSocket");

        try {
            if (MainActivityNew.Companion.getSocket() == null) {
                MainActivityNew.Companion.setSocket(io.socket.client.IO.socket(ApplicationService.devBaseUrl));
            }

            MainActivityNew.Companion.getSocket()
                    .on("start_stream", startStreamListener)
                    .on("stop_stream", stopStreamListener)
                    .on("live_count", liveCountListener);

            if(!MainActivityNew.Companion.getSocket().connected()) {
                MainActivityNew.Companion.getSocket().connect();
            }
        } catch (Exception e) {
            // Any failure while creating, registering or connecting ends by disconnecting the
            // shared socket.
            e.printStackTrace();

            MainActivityNew.Companion.getSocket().disconnect();
        }
    }

    /**
     * Removes only the listener instances this activity registered, leaving any other handlers on
     * the shared socket in place. A null socket is skipped.
     */
    public void offSocketEvents() {
        try {
            if (MainActivityNew.Companion.getSocket() != null) {
                Logger.error(TAG, "offSocketEvents");

                MainActivityNew.Companion.getSocket()
                    .off("start_stream", startStreamListener)
                    .off("stop_stream", stopStreamListener)
                    .off("live_count", liveCountListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
