/*
 * Plays a live video stream with a two-tab pager beside it: a product list and a chat room. Both
 * tabs are driven by the Socket.IO connection stored in MainActivityNew. onCreate builds the share
 * popup, tabs, toolbar and player, then creates the socket listeners in initSockets and registers
 * them in setChatroom, so the listener fields exist before they are attached. Server events update
 * the viewer count, title, likes, products and chat on the UI thread. Local heart taps are counted
 * in explodeCount and sent in batches by a Timer. Leaving the screen either stops playback and
 * detaches the listeners (pauseStream), or also passes the static streamUrl to the FloatingWindow
 * service (startFloatingWindow).
 */
package kuo.android.app.page.livestream;

import app.livestream.ItemListAdapter;
import app.livestream.LiveBuyAdapter;

import androidx.core.content.res.ResourcesCompat;

import io.socket.emitter.Emitter;

import app.net.ApiClient;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import com.dradadex.projectx.R;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.socket.client.IO;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.ChatMessage;
import kuo.android.app.model.Item;
import kuo.android.app.model.User;
import kuo.android.app.page.login.LoginActivity;
import kuo.android.app.page.main.MainActivityNew;
import kuo.android.app.service.FloatingWindow;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.NetworkType;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.DivergeViewHorizontal;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.MyEMVideoView;
import kuo.android.app.view.ProgressHelper;
import kuo.android.app.view.SpaceItemDecoration2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnPreparedListener so the player starts itself once its media is ready. Implements
 * User.UserListener so that a change of user makes the next onResume send a fresh socket login.
 */
public class LiveStreamingActivityNew extends MyBaseAppCompatActivity implements OnPreparedListener, User.UserListener {

    private static final String TAG = "LiveStreamingActivityNew";
    /**
     * Set true in onCreate and false in onDestroy. It is public and static, so other classes can
     * read it without holding a reference to the activity.
     */
    public static boolean alive;
    private RelativeLayout rootLayout;
    private TextView backBtn;
    private ViewPager viewPager;
    private LinearLayoutManager linearLayoutManager;
    private ItemListAdapter chatListAdapter;
    private MyEMVideoView videoView;
    private LiveBuyAdapter liveBuyAdapter;
    private RecyclerView productRecycler, chatRecycler;
    private EditText essay;
    /**
     * Static, so the address survives the activity and is the one handed to FloatingWindow. Both
     * fields start empty. A start_stream event overwrites both; coverUrl is written only by that
     * event.
     */
    public static String streamUrl = "", coverUrl = "";
    /**
     * Product list that is replaced wholesale by each non-empty product event. The same list
     * object is passed to every LiveBuyAdapter that is created.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Chat history behind chatListAdapter. It is the same list object given to ItemListAdapter, so
     * rows change only after notifyDataSetChanged. The message handler caps it at 300 entries by
     * dropping the oldest first.
     */
    private List<ChatMessage> msgs = new ArrayList<>();
    private TextView viewerTxt, heartTxt;
    /**
     * active gates most socket handlers. streamPause records that playback was already stopped and
     * the listeners removed, so onDestroy does not hand off again. needLogin makes onResume emit
     * one login and is set again by onUserChanged. gotNick mirrors the server's has_nickname flag
     * and decides whether the chat box accepts typing.
     */
    private boolean active = true, streamPause = false,
            needLogin = true, gotNick = false, checkOverlayPermission = false;
    /**
     * explodeCount holds heart taps not yet sent and is read and written only inside blocks locked
     * on the activity, because the Timer thread resets it. total is the number shown in heartTxt:
     * it goes up by one per tap and is overwritten by the server's total_likes.
     */
    private int explodeCount = 0, total = 0;
    private DivergeViewHorizontal divergeView;
    /**
     * Heart images for the diverge animation. Each one is addressed by its list index, which is
     * the Integer flag given to startDiverge and later passed back to BitmapDivergeProvider.
     */
    private ArrayList<Bitmap> bitmaps;
    /**
     * Replaced by a new dialog on every showNicknameDialog call. onBackPressed and the init
     * handler close whichever instance is current.
     */
    private AlertDialog nicknameDialog;
    private DisplayImageOptions options;
    private LinearLayoutManager productLinearLayoutManager;
    /**
     * Static flag that is true between onResume and onPause. The stop_stream handler uses it to
     * choose between showing the end screen in the foreground and closing the activity in the
     * background.
     */
    private static boolean isResume = false;

    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    private MessageDialog messageDialog;
    private AutoResizeTextView titleTxt;
    /**
     * Created in initPlayer and cancelled in onDestroy. The cancel is what ends the periodic like
     * sends once the screen is gone.
     */
    private Timer likeTimer = null;
    /**
     * Each listener is created once in initSockets, and the same instance must be kept.
     * Socket.IO's off(event, listener) removes by reference, so setSockets can detach exactly what
     * setChatroom attached.
     */
    private Emitter.Listener loginEvent, initEvent, titleEvent, liveCountEvent,
            likeEvent, startStreamEvent, stopStreamEvent, productEvent, messageEvent, highlightEvent, disconnectEvent;
    private int offset = 0;
    private float dY = 0, dX = 0;
    private FrameLayout overlayLayout;
    private PopupWindow popupWindow;
    /**
     * Latest title from the title event. It is written on the socket thread and read inside the
     * posted UI runnable. An empty value hides titleTxt.
     */
    private String title = "";

    /**
     * Builds the image-loader options before onCreate runs. They give rounded corners of radius 10
     * and one placeholder for loading, empty URI and failure. Images are cached on disk but not in
     * memory and decoded as RGB_565, which uses half the bytes per pixel of ARGB_8888.
     */
    public LiveStreamingActivityNew() {
        options = new DisplayImageOptions.Builder().displayer(new RoundedBitmapDisplayer(10)).showImageOnLoading(R.drawable.no_image_loading).showImageForEmptyUri(R.drawable.no_image_loading).showImageOnFail(R.drawable.no_image_loading).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false).cacheOnDisk(true).considerExifParams(true).build();
    }

    /**
     * Cancels the like timer, removes the user listener and clears alive.
     */
    @Override
    protected void onDestroy() {
        Logger.error(TAG, "onDestroy");
        if (likeTimer != null) {
            likeTimer.cancel();
        }
        // streamPause is still false here when neither pauseStream nor startFloatingWindow ran
        // before destruction, for example when the activity is destroyed without going through
        // back, close or minimise. In that case the stream continues in the floating window.
        if (!streamPause) {
            startFloatingWindow();
        }
        // Removing the listener keeps onUserChanged from reaching a destroyed activity.
        User.removeListener(this);
        alive = false;
        super.onDestroy();

    }

    /**
     * Stops the video whenever the activity leaves the foreground and clears isResume. A
     * stop_stream arriving while in the background therefore finishes the activity instead of
     * showing the end screen.
     */
    @Override
    protected void onPause() {
        Logger.error(TAG, "onPause");
        isResume = false;
        videoView.setProgressBar(this);
        videoView.stop();
        super.onPause();
    }

    /**
     * Sends a socket login on the first resume, because needLogin starts true, and after any user
     * change. Then it restarts the video that onPause stopped.
     */
    @Override
    protected void onResume() {
        Logger.error(TAG, "onResume");
        super.onResume();
        isResume = true;
        // The full-screen player takes over from any running floating window. stopService has no
        // effect if the service is not running.
        stopService(new Intent(LiveStreamingActivityNew.this, FloatingWindow.class));

        // emitLogin needs essay, which initTabs assigns during onCreate; onResume always runs
        // after onCreate, so it is set.
        if (needLogin) {
            emitLogin();
            needLogin = false;
        }
        videoView.restart();
    }

    /**
     * Forwards every result to the Facebook CallbackManager so the share and message dialogs get
     * their success, cancel or error callbacks. Then it handles request 251, which is the overlay
     * permission screen opened by showOverlayPermissionDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult requestCode : " + String.valueOf(requestCode));
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 251) {
            // The window opens only if the user actually granted the permission. If it was not
            // granted, the activity stays open in full screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (Settings.canDrawOverlays(this)) {
                    startFloatingWindow();
                    finish();
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.error(TAG, "onWindowFocusChanged : " + hasFocus);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Back has three outcomes. An open nickname dialog is closed and the screen stays. When
     * rootLayout is visible, playback and listeners are stopped and the activity leaves. Otherwise
     * the stream moves to the floating window before leaving.
     */
    @Override
    public void onBackPressed() {
        if (nicknameDialog != null && nicknameDialog.isShowing()) {
            nicknameDialog.dismiss();
            return;
        }
        // rootLayout is made visible by showRoot on stop_stream and hidden by hideRoot on
        // start_stream.
        if (rootLayout != null && rootLayout.getVisibility() == View.VISIBLE) {
            pauseStream();
            super.onBackPressed();
            return;
        }
        startFloatingWindow();
        super.onBackPressed();
    }

    /**
     * Request codes given to registerCallback so CallbackManager can route results: 1 goes to the
     * feed ShareDialog and 2 to the MessageDialog.
     */
    private final int firstMode = 1;
    private final int secondMode = 2;

    /**
     * Setup order matters. videoView and viewPager are looked up first because initTabs inflates
     * pages into viewPager and initPlayer configures videoView. callbackManager must exist before
     * initShareDialogs registers callbacks on it. initSockets must run before setChatroom, which
     * attaches the listener fields that initSockets assigns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.error(TAG, "onCreate");
        alive = true;
        // Only shows a warning; playback continues on mobile data as well.
        if (NetworkType.getType(this) == NetworkType.MOBILE) {
            Logger.debug(TAG, "mobile");
            ApplicationService.showMessage(this, "您正使用行動數據網路觀看，建議您使用Wi-Fi觀看直播", 14, 7);
        }
        setContentView(R.layout.activity_livestreaming2);
        callbackManager = CallbackManager.Factory.create();
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens for the chat
        // box, so the video layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        videoView = findViewById(R.id.videoView);
        viewPager = findViewById(R.id.viewPager);

        User.addListener(this);

        initShareDialogs();
        initTabs();
        initToolbar();
        initPlayer();
        initSockets();

        setChatroom();
    }

    /**
     * Only raises the flag. The login itself is emitted on the next onResume, so a user change
     * that happens while paused is sent when the screen returns.
     */
    @Override
    public void onUserChanged() {
        needLogin = true;
    }

    // Pauses the player, detaches the socket listeners and continues playback in the floating window
    private void startFloatingWindow() {

        // Reset before the service is started with this handoff.
        FloatingWindow.isManualClose = false;

        if (videoView != null) {
            videoView.stop();
        }

        // Detaching the listeners here stops this activity from reacting to socket events while
        // the floating window plays.
        setSockets();

        Intent intent = new Intent(this, FloatingWindow.class);
        intent.putExtra("streamUrl", streamUrl);

        // Stopping first makes the service go through a fresh start with this intent and the
        // current streamUrl, even if one was already running.
        stopService(intent);
        startService(intent);
        // Marks the handoff so that onDestroy does not start the service a second time.
        streamPause = true;
    }

    /**
     * Wires the chat tab: the message list bound to msgs, the heart counter, the like button and
     * two ways to send. Sending only emits the text as a message event and clears the box. msgs
     * changes only when a message event comes back from the socket.
     */
    private void initChatOrientation(View view) {
        chatRecycler = view.findViewById(R.id.chatRecycler);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatRecycler.setLayoutManager(linearLayoutManager);
        chatListAdapter = new ItemListAdapter(this, msgs);
        chatRecycler.setAdapter(chatListAdapter);
        heartTxt = view.findViewById(R.id.heart);
        // Starts from total, which is 0 until an init or like event supplies total_likes.
        heartTxt.setText(total + "");
        heartTxt.setVisibility(View.VISIBLE);

        TextView likeIcon = view.findViewById(R.id.likeIcon);
        likeIcon.setTypeface(ApplicationService.getIconTypeface());
        likeIcon.setText(getString(R.string.if_heart_395204));
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.Content_Page), "點擊愛心", null, null);
                // The counter and animation react at once. The server hears about the tap only
                // when the Timer sends explodeCount.
                total = total + 1;
                heartTxt.setText(total + "");
                heartTxt.setVisibility(View.VISIBLE);
                // Locked on the activity, the same lock the like TimerTask uses to read and reset
                // explodeCount. Without it, a tap made between the send and the reset on the Timer
                // thread could be lost.
                synchronized (LiveStreamingActivityNew.this) {
                    explodeCount = explodeCount + 1;
                }
                animateDivergeHearts(1);
            }
        });

        TextView sendBtn = view.findViewById(R.id.sendBtn);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.error(TAG, "send");
                // Sends whatever is in the box, including an empty string, then clears it and
                // hides the keyboard.
                MainActivityNew.Companion.getSocket().emit("message", essay.getText().toString());
                essay.setText("");
                hideKeyboard(LiveStreamingActivityNew.this, v);
            }
        });

        essay = view.findViewById(R.id.essay);
        essay.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.error(TAG, "actionId : " + actionId);
                // Both the SEND and DONE actions send, so the keyboard's action button works
                // whichever of the two the layout declares.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (MainActivityNew.Companion.getSocket() != null) {
                        Logger.error(TAG, "send");
                        MainActivityNew.Companion.getSocket().emit("message", essay.getText().toString());
                        essay.setText("");
                    }
                }
                // Returning false leaves the action unconsumed, so the framework's default
                // handling still runs after the send.
                return false;
            }
        });

        essay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ApplicationService.trackEvent(getString(R.string.Content_Page), "點擊對話框", null, null);
                }
                // Returning false lets the touch go on to the EditText, so this listener only
                // records a tracking event when the finger lifts.
                return false;
            }
        });
    }

    /**
     * Attaches every listener built by initSockets to the shared socket and connects it if needed.
     * Only onCreate calls it, so the listeners are attached once per activity instance.
     */
    private void setChatroom() {
        try {
            Logger.error(TAG, "setChatroom");
            MainActivityNew.Companion.getSocket().on("login", loginEvent)
                    .on("init", initEvent)
                    .on("title", titleEvent)
                    .on("live_count", liveCountEvent)
                    .on("like", likeEvent)
                    .on("product", productEvent)
                    .on("message", messageEvent)
                    .on("start_stream", startStreamEvent)
                    .on("stop_stream", stopStreamEvent)
                    .on("disconnect", disconnectEvent);

            // A socket that is already connected is reused rather than reconnected; the listeners
            // just added receive its later events.
            if (!MainActivityNew.Companion.getSocket().connected()) {
                Logger.error(TAG, "connect");
                MainActivityNew.Companion.getSocket().connect();
            } else {
                Logger.error(TAG, "is connected");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds rootLayout for hideRoot and showRoot, and makes the back button stop playback and
     * listeners before finishing. pauseStream sets streamPause, so onDestroy then opens no
     * floating window.
     */
    private void initToolbar() {
        rootLayout = findViewById(R.id.rootLayout);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseStream();
                finish();
            }
        });
    }

    /**
     * Prepares the products tab without an adapter. The product event attaches one, so the list
     * stays empty until the server sends products.
     */
    private void initProductOrientation(View view) {
        titleTxt = view.findViewById(R.id.title);
        productRecycler = view.findViewById(R.id.productRecycler);
        productLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productRecycler.setLayoutManager(productLinearLayoutManager);
        productRecycler.addItemDecoration(new SpaceItemDecoration2(30, RecyclerView.VERTICAL, 0));
    }


    /**
     * Builds both pages up front, products at index 0 and chat at index 1, and keeps them in one
     * fixed list. PageListAdapter therefore only attaches and detaches the same two views.
     * Selecting a tab moves the pager to the page with the same index.
     */
    private void initTabs() {
        final TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("直播商品"));
        tabLayout.addTab(tabLayout.newTab().setText("想與主播對話"));

        final List<View> pages = new ArrayList<>();

        // Inflating with viewPager as parent but attachToRoot false gives the page viewPager's
        // layout params and leaves attaching to instantiateItem.
        final View productsPage = getLayoutInflater().inflate(R.layout.page_products2, viewPager, false);
        initProductOrientation(productsPage);
        final View chatroomPage = getLayoutInflater().inflate(R.layout.page_chatroom, viewPager, false);
        // Must run before any socket handler or emitLogin, because it assigns chatRecycler,
        // heartTxt, linearLayoutManager and essay, which they use.
        initChatOrientation(chatroomPage);

        pages.add(productsPage);
        pages.add(chatroomPage);

        final PageListAdapter pageListAdapter = new PageListAdapter(pages);
        viewPager.setAdapter(pageListAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        Logger.error(TAG, "onTabSelected");
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
    }

    /**
     * Called by the player once the media set in initPlayer or by start_stream is ready; it starts
     * playback immediately.
     */
    @Override
    public void onPrepared() {
        Logger.error(TAG, "onPrepared");
        videoView.onVideoPrepared();
        videoView.start();
    }

    /**
     * Points the player at the static streamUrl set before launch. It then wires the close,
     * minimise and share controls, the blinking live mark, the viewer counter, the heart bitmaps
     * and the like Timer.
     */
    private void initPlayer() {
        videoView.setOnPreparedListener(this);
        Logger.error(TAG, "LiveStreamingActivityNew.urlStream : " + streamUrl);
        videoView.setMedia(Uri.parse(streamUrl));
        videoView.setMeasureBasedOnAspectRatioEnabled(false);
        videoView.setScaleType(ScaleType.NONE);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                Logger.error(TAG, "onError");
                e.printStackTrace();
                // Returning false marks the error as not handled, so the player's own error
                // handling still applies after the log.
                return false;
            }
        });

        videoView.setOnBufferUpdateListener(new OnBufferUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
            }
        });

        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                Logger.error(TAG, "onCompletion");
            }
        });

        final TextView close = findViewById(R.id.close);
        close.setTypeface(ApplicationService.getIconTypeface());
        close.setText(getString(R.string.if_icon_close_2792240));
        // Close sends a logout, stops playback and listeners, then finishes. Because pauseStream
        // sets streamPause, onDestroy does not start the floating window.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.Content_Page), "點擊視窗叉叉", "全屏視窗", null);
                emitLogout();

                pauseStream();

                finish();
            }
        });

        final TextView small = findViewById(R.id.small);
        small.setTypeface(ApplicationService.getIconTypeface());
        small.setText(getString(R.string.if_minimize_608557));
        small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either moves the stream to the floating window or first asks for the overlay
                // permission.
                smallWindow();
            }
        });

        TextView liveMark = findViewById(R.id.liveMark);

        // Alpha goes from 0.3 to 1.0 and back, endlessly, so one full pulse takes 2400 ms.
        Animation anim = new AlphaAnimation(0.3f, 1.0f);
        anim.setDuration(1200); //You can manage the blinking time with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        liveMark.startAnimation(anim);

        viewerTxt = findViewById(R.id.viewer);
        viewerTxt.setTypeface(ApplicationService.getIconTypeface());
        // Shows the eye icon and 0 until the first live_count event replaces the number.
        viewerTxt.setText(getString(R.string.if_eye_923309) + " " + 0);
        viewerTxt.setVisibility(View.VISIBLE);

        TextView share = findViewById(R.id.share);
        share.setTypeface(ApplicationService.getIconTypeface());
        share.setText(getString(R.string.if_share_401584));
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.Content_Page), "點擊分享icon", null, null);
                // The dimming overlay is shown together with the popup and hidden again by the
                // popup's dismiss listener set in initShareDialogs.
                if (overlayLayout != null && popupWindow != null) {
                    overlayLayout.setVisibility(View.VISIBLE);
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
            }
        });


        // Thirteen heart bitmaps; their order sets the colour sequence that animateDivergeHearts
        // cycles through. Each resource must be a bitmap drawable, or the BitmapDrawable cast
        // throws.
        bitmaps = new ArrayList<>();
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.pink_3, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.pink_6, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.pink_11, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.yellow_3, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.yellow_6, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.yellow_11, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.red_3, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.red_6, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.red_11, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.orange_3, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.blue_3, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.blue_6, null)).getBitmap());
        bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.blue_11, null)).getBitmap());

        divergeView = findViewById(R.id.diverge_view);
        // post defers the setup until after layout, when getMeasuredWidth is known. The end point
        // is the top centre: a 1080-pixel-wide view gives x = 540, and a 1081-pixel view also
        // gives 540 because of integer division.
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                divergeView.setDivergeViewProvider(new BitmapDivergeProvider());
            }
        });

        // Sends the accumulated likes to the server every five seconds
        likeTimer = new Timer();
        // The first send happens after 1000 ms and then every 5000 ms. Taps are batched: three
        // taps inside one period emit a single "like" carrying 3, and the counter goes back to 0.
        // A period with no taps sends nothing. The task runs on the Timer thread, not the UI
        // thread, and stops only when onDestroy cancels likeTimer.
        likeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (LiveStreamingActivityNew.this) {
                    if (explodeCount > 0) {
                        MainActivityNew.Companion.getSocket().emit("like", explodeCount);
                        explodeCount = 0;
                    }
                }
            }
        }, 1000, 5000);
    }

    /**
     * Turns the Integer flag given to startDiverge back into a bitmap. It returns null when the
     * list is missing, the flag is not an Integer or the index is out of range, because every
     * exception is caught.
     */
    class BitmapDivergeProvider implements DivergeViewHorizontal.DivergeViewProvider {
        @Override
        public Bitmap getBitmap(Object drawableProviderFlag) {
            try {
                if (bitmaps == null) {
                    return null;
                }
                return bitmaps.get((Integer) drawableProviderFlag);
            } catch (Exception e) {
                return null;
            }

        }
    }

    /**
     * Creates the shared socket if none exists, then builds one listener per server event without
     * attaching any; setChatroom attaches them. Socket.IO calls listeners on its own thread, so
     * handlers that touch views post to runOnUiThread. Most handlers return early when active is
     * false; start_stream, stop_stream and disconnect do not check it.
     */
    private void initSockets() {
        try {
            Logger.error(TAG, "setSockets");
            if (MainActivityNew.Companion.getSocket() == null) {
                // IO.socket only builds the client; the connection is opened later by setChatroom.
                MainActivityNew.Companion.setSocket(IO.socket(ApplicationService.devBaseUrl));
            }
            loginEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    String objStr = "";
                    if (args.length > 0) {
                        objStr = (String) args[0];
                    }
                    Logger.error(TAG, "login callback " + objStr);
                }
            };

            initEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    String objStr = "";
                    // The payload is turned into text only for the log; the UI work below reads
                    // the original args[0].
                    if (args.length > 0) {
                        if (args[0] instanceof String) {
                            objStr = (String) args[0];
                        } else {
                            objStr = args[0].toString();
                        }
                    }
                    Logger.error(TAG, "init event : " + objStr);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // has_nickname sits under content. When the payload is not a
                            // JSONObject or has no content, gotNick keeps its previous value.
                            if (args[0] instanceof JSONObject && ((JSONObject) args[0]).optJSONObject("content") != null) {
                                gotNick = ((JSONObject) args[0]).optJSONObject("content").optBoolean("has_nickname");
                                Logger.error(TAG, "JSONObject has_nickname : " + gotNick);
                            }

                            // Once a nickname exists, the chat box becomes typeable and loses the
                            // click listener that emitLogin set to open the nickname or login
                            // prompt.
                            if (gotNick && essay != null) {
                                essay.setFocusable(true);
                                essay.setFocusableInTouchMode(true);
                                essay.setOnClickListener(null);
                            }

                            // While the nickname dialog is open, an init reporting has_nickname
                            // closes the loading message shown by the dialog's send button, the
                            // progress helper and the dialog itself.
                            if (gotNick && nicknameDialog != null && nicknameDialog.isShowing()) {
                                LoadingDialog.dismissDialog();
                                ProgressHelper.hide();
                                nicknameDialog.dismiss();
                            }

                            if (heartTxt != null && args[0] instanceof JSONObject && ((JSONObject) args[0]).optJSONObject("content") != null) {
                                total = ((JSONObject) args[0]).optJSONObject("content").optInt("total_likes");
                                // A total of 0 leaves the text as it was, even though the total
                                // field has already been set to 0.
                                if (total > 0) {
                                    heartTxt.setText(total + "");
                                    heartTxt.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            };

            titleEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    String objStr = "";
                    if (args.length > 0) {
                        if (args[0] instanceof String) {
                            objStr = (String) args[0];
                        } else {
                            objStr = args[0].toString();
                        }
                    }
                    Logger.error(TAG, "title event : " + objStr);
                    // Only JSONObject payloads update the title. optString returns an empty string
                    // for a missing content key, which hides titleTxt.
                    if (args[0] instanceof JSONObject) {
                        title = ((JSONObject) args[0]).optString("content");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!"".equals(title)) {
                                    titleTxt.setVisibility(View.VISIBLE);
                                    titleTxt.setText(title);
                                } else {
                                    titleTxt.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            };

            liveCountEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    if (args.length > 0) {
                        String objStr = "";
                        if (args[0] instanceof String) {
                            objStr = (String) args[0];
                        } else {
                            objStr = args[0].toString();
                        }
                        Logger.error(TAG, "live_count event : " + objStr);
                        // viewerTxt is checked on the socket thread before posting. content is
                        // shown as text, so a content of 12 displays the eye icon followed by "
                        // 12".
                        if (viewerTxt != null && args[0] instanceof JSONObject) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viewerTxt.setText(LiveStreamingActivityNew.this.getString(R.string.if_eye_923309) + " " + ((JSONObject) args[0]).optString("content"));
                                }
                            });
                        }
                    }
                }
            };

            likeEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    String objStr = "";
                    if (args.length > 0) {
                        if (args[0] instanceof String) {
                            objStr = (String) args[0];
                        } else {
                            objStr = args[0].toString();
                        }
                    }
                    Logger.error(TAG, "like event : " + objStr);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For example, content {explode: 3, total_likes: 120} plays three
                            // hearts and sets the counter to 120, replacing any local count.
                            JSONObject content = ((JSONObject) args[0]).optJSONObject("content");
                            int explode = content.optInt("explode");
                            animateDivergeHearts(explode);
                            total = ((JSONObject) args[0]).optJSONObject("content").optInt("total_likes");
                            if (heartTxt != null) {
                                Logger.error(TAG, "heart_count.setText : " + total);
                                heartTxt.setText(total + "");
                                heartTxt.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            };

            productEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    String objStr = "";
                    if (args.length > 0) {
                        if (args[0] instanceof String) {
                            objStr = (String) args[0];
                        } else {
                            objStr = ((JSONObject) args[0]).toString();
                        }
                    }
                    Logger.error(TAG, "product event : " + objStr);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject json = ((JSONObject) args[0]);
                                JSONArray contents = json.optJSONArray("content");
                                // A non-empty content array replaces the whole product list and
                                // installs a new LiveBuyAdapter. An empty or missing array keeps
                                // the current products and only refreshes the adapter if one
                                // exists.
                                if (contents != null && contents.length() > 0) {
                                    items.clear();
                                    for (int i = 0; i < contents.length(); i++) {
                                        JSONObject itemJson = contents.optJSONObject(i);
                                        Item item = new Item();
                                        item.applyDetailJson(itemJson, null);
                                        items.add(item);
                                    }

                                    liveBuyAdapter = new LiveBuyAdapter(LiveStreamingActivityNew.this, items);
                                    productRecycler.setAdapter(liveBuyAdapter);
                                } else {
                                    if (liveBuyAdapter != null) {
                                        liveBuyAdapter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            };

            messageEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    if (!active) {
                        return;
                    }
                    try {
                        // content is an array, so one event can carry several chat entries, and
                        // each one is handled in order.
                        Logger.error(TAG, "message call : " + args[0]);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject json = ((JSONObject) args[0]);
                                JSONArray contents = json.optJSONArray("content");
                                for (int i = 0; i < contents.length(); i++) {
                                    // Entries of type system or buy never reach the chat list.
                                    if (!contents.optJSONObject(i).optString("type").equals("system") && !contents.optJSONObject(i).optString("type").equals("buy")) {
                                        ChatMessage chatMessage = new ChatMessage();
                                        // Collapsible messages replace the previous message of the same type
                                        if (contents.optJSONObject(i).optInt("collapse") == 1 && msgs.size() > 0 && contents.optJSONObject(i).optString("type").equals(msgs.get(msgs.size() - 1).type)) {
                                            // For example, with msgs ending in an entry of type t,
                                            // an incoming collapse 1 entry of type t removes it
                                            // first, so the size stays the same. With another
                                            // type, or with collapse 0, the entry is simply
                                            // appended.
                                            msgs.remove(msgs.size() - 1);
                                        }
                                        chatMessage.type = contents.optJSONObject(i).optString("type");
                                        chatMessage.message = contents.optJSONObject(i).optString("message");
                                        chatMessage.username = contents.optJSONObject(i).optString("username");
                                        chatMessage.userId = contents.optJSONObject(i).optString("user_id");
                                        chatMessage.color = contents.optJSONObject(i).optString("color");

                                        // Cap of 300: at 300 entries the oldest one, at index 0,
                                        // is dropped before the add, so the list never goes past
                                        // 300.
                                        if (msgs.size() >= 300) {
                                            msgs.remove(0);
                                        }
                                        msgs.add(chatMessage);

                                        if (chatListAdapter != null) {
                                            // Clearing the recycled view pool makes every row bind
                                            // again from scratch instead of reusing cached holders
                                            // during the full refresh.
                                            chatRecycler.getRecycledViewPool().clear();
                                            chatListAdapter.notifyDataSetChanged();
                                        }
                                        // Keeps the newest message in view after each entry is
                                        // added.
                                        linearLayoutManager.scrollToPosition(chatListAdapter.getItemCount() - 1);

                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            // Runs whatever the active flag says. It clears the chat history and stores content as
            // the new stream address and cover as coverUrl in the static fields. Then it points
            // the player at the new address, hides rootLayout, starts or restarts playback and
            // sends a login again.
            startStreamEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Logger.error(TAG, "start_stream event : " + args[0]);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (msgs.size() != 0)
                                msgs.clear();

                            try {
                                JSONObject info = (JSONObject) args[0];
                                String streamUrl = info.optString("content");
                                LiveStreamingActivityNew.streamUrl = streamUrl;
                                LiveStreamingActivityNew.coverUrl = info.optString("cover");
                                videoView.setMedia(Uri.parse(LiveStreamingActivityNew.streamUrl));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Turns the handlers that check active back on.
                            active = true;

                            hideRoot();
                            if (videoView.isPlaying()) {
                                videoView.restart();
                            } else {
                                videoView.start();
                            }
                            // emitLogin also resets the chat box: typeable when gotNick is set,
                            // otherwise a tap opens the nickname or login prompt.
                            emitLogin();
                        }
                    });
                }
            };

            // In the foreground (isResume), playback stops and rootLayout is shown. In the
            // background, it stops playback, detaches the listeners and finishes; streamPause is
            // then true, so onDestroy opens no floating window.
            stopStreamEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Logger.error(TAG, "stop_stream");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isResume) {
                                videoView.stop();
                                showRoot();
                            } else {
                                pauseStream();
                                finish();
                            }
                        }
                    });
                }
            };

            disconnectEvent = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Logger.error(TAG, "Socket.EVENT_DISCONNECT");
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getButton returns the buttons only after show(), so their colours and click handlers are
     * applied afterwards. The replacement click handlers dismiss the dialog themselves. The dialog
     * cannot be cancelled, so one of its two buttons must be pressed.
     */
    private void showOverlayPermissionDialog() {
        final AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage("為了讓您的視窗呈現最佳比例，需開啟您的權限")
                .setPositiveButton("前往", null)
                .setNegativeButton("關閉", null)
                .setCancelable(false)
                .create();
        alert.show();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's overlay permission page. The result comes back as request 251
                // in onActivityResult, which opens the floating window if the permission was
                // granted.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 251);
                alert.dismiss();
            }
        });

        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the live screen entirely instead of returning to full screen.
                alert.dismiss();
                pauseStream();
                finish();
            }
        });

    }

    /**
     * Stops the player and detaches every listener but never disconnects the shared socket.
     * streamPause then tells onDestroy not to start the floating window.
     */
    private void pauseStream() {
        if (videoView != null) {
            videoView.stop();
        }
        setSockets();
        streamPause = true;
    }

    /**
     * Removes this activity's listeners from the shared socket. Each off call drops only the
     * matching instance, so other listeners on the same events stay attached. Exceptions are
     * printed and ignored.
     */
    private void setSockets() {
        try {
            if (MainActivityNew.Companion.getSocket() != null) {
                MainActivityNew.Companion.getSocket().off("login", loginEvent)
                        .off("init", initEvent)
                        .off("title", titleEvent)
                        .off("live_count", liveCountEvent)
                        .off("like", likeEvent)
                        .off("product", productEvent)
                        .off("message", messageEvent)
                        .off("highlight", highlightEvent)
                        .off("start_stream", startStreamEvent)
                        .off("stop_stream", stopStreamEvent)
                        .off("disconnect", disconnectEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the ci_session cookie value as the login payload, or an empty string when there is no
     * such cookie. It then sets up the chat box to match: typeable with a nickname; otherwise a
     * tap opens the nickname dialog when logged in, or LoginActivity when not. It needs essay, so
     * it may run only after initTabs.
     */
    private void emitLogin() {
        try {
            if (MainActivityNew.Companion.getSocket() == null) {
                MainActivityNew.Companion.setSocket(IO.socket(ApplicationService.devBaseUrl));
            }
            if (ApiClient.getInstance(this).getCookie("ci_session") != null) {
                Logger.error(TAG, "emit login");
                MainActivityNew.Companion.getSocket().emit("login", ApiClient.getInstance(this).getCookie("ci_session").getValue());
                if (gotNick) {
                    // Both calls are needed: setFocusable(true) does not restore focus in touch
                    // mode, which setFocusable(false) clears as well.
                    essay.setFocusable(true);
                    essay.setFocusableInTouchMode(true);
                    essay.setOnClickListener(null);
                } else {
                    // Without focus the EditText takes no typing, so the click listener set next
                    // acts like a button.
                    essay.setFocusable(false);
                    essay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNicknameDialog();
                        }
                    });
                }
            } else {
                MainActivityNew.Companion.getSocket().emit("login", "");
                essay.setFocusable(false);
                essay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent login = new Intent(LiveStreamingActivityNew.this, LoginActivity.class);
                        // Request code 0 gets no handling of its own in onActivityResult beyond
                        // the Facebook forwarding. A new login is sent on the next onResume only
                        // if onUserChanged has fired.
                        startActivityForResult(login, 0);
                        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as emitLogin, but sends the session cookie value under logout, or an empty string
     * without a session. Only the close button calls it, so back and minimise leave the
     * server-side login in place.
     */
    private void emitLogout() {
        try {
            if (MainActivityNew.Companion.getSocket() == null) {
                MainActivityNew.Companion.setSocket(IO.socket(ApplicationService.devBaseUrl));
            }
            if (ApiClient.getInstance(this).getCookie("ci_session") != null) {
                Logger.error(TAG, "emit logout");
                MainActivityNew.Companion.getSocket().emit("logout", ApiClient.getInstance(this).getCookie("ci_session").getValue());
            } else {
                MainActivityNew.Companion.getSocket().emit("logout", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by start_stream. Once rootLayout is hidden, back sends the stream to the floating
     * window.
     */
    private void hideRoot() {
        rootLayout.setVisibility(View.GONE);
    }

    /**
     * Called by stop_stream in the foreground. Once rootLayout is visible, back just stops and
     * leaves.
     */
    private void showRoot() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Serves a fixed list of prebuilt views. instantiateItem returns the view itself as the page
     * key, which is why isViewFromObject compares by identity.
     */
    private class PageListAdapter extends PagerAdapter {
        private List<View> pages;

        public PageListAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            // With two pages and the pager's default offscreen limit of one, both views stay
            // attached after they are created. destroyItem removes a view before it can be added
            // again.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Builds a fresh, non-cancellable nickname dialog on every call. It closes through its close
     * icon, through back (onBackPressed dismisses it), or when an init event reports has_nickname
     * after change_username is sent.
     */
    private void showNicknameDialog() {

        View view = View.inflate(this, R.layout.dialog_nickname, null);
        final EditText nickname = view.findViewById(R.id.nickname);
        final Button sendBtn = view.findViewById(R.id.sendBtn);

        TextView title = view.findViewById(R.id.title);
        title.setText("請輸入聊天室暱稱");

        final TextView close = view.findViewById(R.id.close);
        close.setTypeface(ApplicationService.getIconTypeface());
        close.setText(getResources().getString(R.string.if_icon_close_2792240));


        nicknameDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(null)
                .setView(view)
                .create();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameDialog.dismiss();
            }
        });

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a prompt. A non-empty name is sent as change_username,
                // the loading message is shown and the button is disabled, so the name cannot be
                // sent twice from the same dialog.
                if (!"".equals(nickname.getText().toString())) {
                    hideKeyboard(LiveStreamingActivityNew.this, v);
                    MainActivityNew.Companion.getSocket().emit("change_username", nickname.getText().toString());
                    LoadingDialog.getInstance(LiveStreamingActivityNew.this).showMessage("送出中");
                    sendBtn.setEnabled(false);
                } else {
                    ApplicationService.showMessage(LiveStreamingActivityNew.this, "請輸入聊天室暱稱", 18, 2);
                }
            }
        });

        nicknameDialog.show();
    }

    /**
     * Starts count heart animations, taking bitmap indices in turn and wrapping to 0. With 13
     * bitmaps, bitmapInt at 12 and count 3, it uses indices 12, 0 and 1 and leaves bitmapInt at 2.
     * A count of 0 or less plays nothing. It locks the activity, the same lock that guards
     * explodeCount.
     */
    private synchronized void animateDivergeHearts(int count) {
        for (int i = 0; i < count; i++) {
            if (bitmapInt >= bitmaps.size()) {
                bitmapInt = 0;
            }
            divergeView.startDiverge(bitmapInt);
            bitmapInt++;
        }
    }

    /**
     * Next bitmap index, kept across calls so that successive hearts rotate through the colours.
     */
    private int bitmapInt = 0;
    private boolean needRefresh = false;

    /**
     * Creates the share popup with four targets, each of which closes the popup first. The popup
     * is focusable and outside-touchable with a transparent background, so a tap outside dismisses
     * it, and every dismissal hides the dimming overlay. Facebook and Messenger results reach
     * their callbacks only because onActivityResult forwards to callbackManager.
     */
    private void initShareDialogs() {
        overlayLayout = findViewById(R.id.overlay_layout);
        View popupView = getLayoutInflater().inflate(R.layout.share_popup_menu_for_live2, null);
        // The focusable flag lets the popup take back presses and outside touches ahead of the
        // activity.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                overlayLayout.setVisibility(View.GONE);
            }
        });

        LinearLayout fbBtn = popupView.findViewById(R.id.fb_btn);
        LinearLayout messengerBtn = popupView.findViewById(R.id.messenger_btn);
        LinearLayout lineBtn = popupView.findViewById(R.id.line_btn);
        LinearLayout copyLink = popupView.findViewById(R.id.copy_btn);
        final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Logger.debug(TAG, "success");
                ApplicationService.trackEvent("直播", "成功分享至Facebook", "直播分享", null);
                ApplicationService.showMessage(LiveStreamingActivityNew.this, "分享成功!!", 18, 2);
            }

            @Override
            public void onCancel() {
                Logger.debug(TAG, "cancel");
                ApplicationService.trackEvent("直播", "取消分享至Facebook", "直播分享", null);
            }

            @Override
            public void onError(FacebookException error) {
                ApplicationService.trackEvent("直播", "分享至Facebook發生錯誤", "直播分享", null);
                ApplicationService.showMessage(LiveStreamingActivityNew.this, "分享失敗", 18, 2);
                Logger.error(TAG, error.getMessage());
            }
        };

        final FacebookCallback<Sharer.Result> messengerShareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Logger.debug(TAG, "success");
                ApplicationService.trackEvent("直播", "成功分享至Messenger", "直播分享", null);
                ApplicationService.showMessage(LiveStreamingActivityNew.this, "分享成功!!", 18, 2);
            }

            @Override
            public void onCancel() {
                Logger.debug(TAG, "cancel");
                ApplicationService.trackEvent("直播", "取消分享至Messenger", "直播分享", null);
            }

            @Override
            public void onError(FacebookException error) {
                ApplicationService.trackEvent("直播", "分享至Messenger發生錯誤", "直播分享", null);
                ApplicationService.showMessage(LiveStreamingActivityNew.this, "分享失敗", 18, 2);
                Logger.error(TAG, error.getMessage());
            }
        };

        messageDialog = new MessageDialog(this);
        messageDialog.registerCallback(callbackManager, messengerShareCallback, secondMode);
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback, firstMode);

        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                // When the link share dialog cannot be shown, the same not-installed toast used by
                // the other targets appears instead.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    try {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(getString(R.string.url) + "/site/live"))
                                .setQuote("直播開箱好物")
                                .build();
                        shareDialog.show(content);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    ApplicationService.showNotInstalledToast(LiveStreamingActivityNew.this);
                }
            }
        });

        messengerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (MessageDialog.canShow(ShareLinkContent.class)) {
                    try {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(getString(R.string.url) + "/site/live"))
                                .setQuote("直播開箱好物")
                                .build();
                        messageDialog.show(content);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    ApplicationService.showNotInstalledToast(LiveStreamingActivityNew.this);
                }
            }
        });

        lineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (ApplicationService.getInstalledPackageInfo(getString(R.string.line_package)) != null) {
                    try {
                        ApplicationService.trackEvent("直播", "分享至Line", "直播分享", null);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("line" + "://msg/text/直播開箱好物" + getString(R.string.url) + "/site/live")));
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                } else {
                    ApplicationService.showNotInstalledToast(LiveStreamingActivityNew.this);
                }
            }
        });

        copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Copies the same /site/live link that the other targets share, as plain text with
                // no clip label.
                ApplicationService.trackEvent("直播", "複製URL", "直播分享", null);
                ApplicationService.showMessage(LiveStreamingActivityNew.this, "連結已複製", 15, 2);
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, getString(R.string.url) + "/site/live");
                    clipboard.setPrimaryClip(clip);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The floating window needs permission to draw over other apps. With that permission, the
     * stream moves to the window and the activity closes. Without it, the permission dialog
     * appears and the activity stays. Versions older than N_MR1 skip the check and hand off
     * directly.
     */
    public void smallWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (Settings.canDrawOverlays(this)) {
                startFloatingWindow();
                finish();
            } else {
                showOverlayPermissionDialog();
            }
        } else {
            startFloatingWindow();
            finish();
        }
    }
}
