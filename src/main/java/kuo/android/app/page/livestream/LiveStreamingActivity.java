/*
 * Plays a live stream full screen and drives an overlay of chat, likes, viewer count, title,
 * product list and highlight cards from events on a Socket.IO socket shared through
 * MainActivityNew.Companion. onCreate builds the product popup, then binds the end panel, sets up
 * the player and overlay, creates the event listeners, and only then registers them and connects.
 * Socket callbacks arrive off the UI thread, and each listener that touches views does so through
 * runOnUiThread. Likes tapped locally are counted in pendingLikes under the activity's monitor and
 * flushed by a Timer every five seconds. Leaving the screen either releases everything or hands
 * the stream to the FloatingWindow service, and floatingHandled records which of these already ran
 * so onDestroy can fall back to the floating window.
 */
package kuo.android.app.page.livestream;

import com.dradadex.projectx.R;

import app.livestream.ItemListAdapter;
import app.livestream.LiveBuyAdapter;
import app.net.ApiClient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.dradadex.projectx.utils.IntentUtils;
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
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.NetworkType;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.DivergeView;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.MyEMVideoView;
import kuo.android.app.view.ProgressHelper;
import kuo.android.app.view.SpaceItemDecoration2;
import kuo.android.app.view.TriangleShapeView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the player's prepared listener through a() and as a User listener, so a user change
 * flags that the next onResume must send login on the socket again.
 */
public class LiveStreamingActivity extends MyBaseAppCompatActivity implements com.devbrackets.android.exomedia.listener.OnPreparedListener, User.UserListener {

    private static final String TAG = LiveStreamingActivity.class.getSimpleName();

    /**
     * True between onResume and onPause. Being static, it is shared by every instance, and the
     * stop_stream handler reads it to choose between showing the end panel and finishing.
     */
    private static boolean foreground = false;

    /**
     * Set true in onCreate and false in onDestroy; public and static, so it can be read without an
     * instance.
     */
    public static boolean running = false;

    private MyEMVideoView videoView;
    /**
     * Product list popup; while it shows, the video and end panel are shrunk, and its dismiss
     * listener restores them.
     */
    private PopupWindow popupWindow;
    /**
     * End-of-stream panel (stream_end_layout); stop_stream shows it, start_stream hides it, and
     * onBackPressed uses its visibility to tell an ended stream from a live one.
     */
    private RelativeLayout panelLayout;
    /**
     * Highlight card; hidden after the first layout pass and shown only while a highlight
     * animation runs.
     */
    private RelativeLayout highlightLayout;
    private RelativeLayout titleLayout;
    private RecyclerView chatRecycler;
    private LinearLayoutManager chatLayoutManager;
    private RecyclerView productRecycler;
    private LinearLayoutManager productLayoutManager;
    private TextView closeButton;
    private TextView liveCountText;
    private TextView likeCountText;
    private TextView productCountText;
    private TextView titleTextView;
    private AutoResizeTextView autoTitleView;
    private ImageView productIcon;
    /**
     * Shows system and buy messages one at a time, separate from the chat list.
     */
    private TextSwitcher messageSwitcher;
    private EditText messageInput;
    private ItemListAdapter chatAdapter;
    private LiveBuyAdapter productAdapter;

    /**
     * Index of the next heart bitmap for animateHearts, which is synchronized on the activity and
     * so guards it.
     */
    private int heartIndex = 0;

    private TriangleShapeView arrowView;

    private boolean pendingFlag = false;
    /**
     * Likes tapped since the last timer flush; read and written only inside blocks synchronized on
     * the activity, because the Timer thread resets it.
     */
    private int pendingLikes = 0;
    /**
     * Shown like count; the heart button raises it locally, and init and like events overwrite it
     * with the server's total_likes.
     */
    private int totalLikes = 0;

    /**
     * Items parsed from the last non-empty product event; cleared and refilled in place, then
     * handed to a new LiveBuyAdapter each time.
     */
    private List productList = new ArrayList();
    /**
     * ChatMessage list shared by reference with chatAdapter, so each change here must be followed
     * by notifyDataSetChanged; the message handler caps it at 300 entries.
     */
    private List chatMessages = new ArrayList();
    /**
     * Thirteen heart bitmaps filled in setupPlayer; HeartBitmapProvider indexes it with the key
     * passed to DivergeView.startDiverge.
     */
    private ArrayList heartBitmaps;

    /**
     * An empty value means no title: title views are hidden and the product list gets the larger
     * weight. Written by title events on the socket thread.
     */
    private String liveTitle = "";

    /**
     * Read by setupPlayer during onCreate, so it must be set before this activity is launched;
     * start_stream events replace it, and startFloatingWindow passes it to the service.
     */
    public static String streamUrl = "";
    public static String coverUrl = "";

    /**
     * Checked first by the listeners for data events, which drop any event while it is false; the
     * start_stream, stop_stream and disconnect handlers skip the check, and start_stream sets it
     * true.
     */
    private boolean socketActive = true;
    /**
     * Set once releasePlayer or startFloatingWindow has run; onDestroy starts the floating window
     * only while it is still false.
     */
    private boolean floatingHandled = false;
    /**
     * Starts true so the first onResume sends login; onUserChanged raises it again.
     */
    private boolean needsLoginSync = true;

    /**
     * Taken from init content.has_nickname; decides whether tapping the message box lets the user
     * type or opens the nickname dialog.
     */
    private boolean hasNickname = false;
    /**
     * False until the first chat batch has scrolled to the end; the scroll rule in the message
     * handler reads it.
     */
    private boolean scrollPending = false;

    private DivergeView divergeView;
    /**
     * The most recent nickname dialog; each call to buildNicknameDialog replaces it, and the init
     * handler closes it.
     */
    private AlertDialog nicknameDialog;

    /**
     * Position of the arrow view captured after the first layout, used as the absolute pivot of
     * the highlight scale animation.
     */
    private float arrowX = 0;
    private float arrowY = 0;
    /**
     * Start offset in milliseconds applied before the highlight card shrinks back; it keeps its
     * previous value when a highlight event carries no content object.
     */
    private int highlightDuration = 0;

    /**
     * Player prepared callback: it lets the video view handle preparation and then starts
     * playback, so playback begins only once the media is ready.
     */
    @Override
    public void a() {
        Logger.error(LiveStreamingActivity.TAG, "onPrepared");
        videoView.onVideoPrepared();
        videoView.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.error(TAG, "onCreate");
        running = true;

        // Shows a notice recommending Wi-Fi when NetworkType reports a mobile connection; playback
        // goes ahead either way.
        if (NetworkType.getType(this) == NetworkType.MOBILE) {
            Logger.debug(TAG, "mobile");
            ApplicationService.showMessage(this, "您正使用行動數據網路觀看，建議您使用Wi-Fi觀看直播", 14, 7);
        }

        setContentView(R.layout.activity_live_streaming);
        // Pans the window instead of resizing it when the keyboard opens, so the layout keeps its
        // size and is shifted to keep the focused message box visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        videoView = (MyEMVideoView) findViewById(R.id.video_view);

        View popupView = getLayoutInflater().inflate(R.layout.live_product_popup,  null);

        // Full width, wrap-content height, and focusable through the last argument, so while it
        // shows it takes input and back presses itself.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);

        popupWindow.setAnimationStyle(R.style.popup_animation);

        // A background drawable is set so that touches outside the popup can dismiss it;
        // setOutsideTouchable depends on one on older platforms.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setOutsideTouchable(true);

        // Undoes the shrink made by the product icon click: b goes back to 1f for the video and
        // the panel, scale returns to NONE, and the video's click listener is removed so taps stop
        // acting as a restore.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Logger.error(TAG, "onDismiss");

                ((PercentRelativeLayout.LayoutParams)videoView.getLayoutParams()).getPercentLayoutInfo().b = 1f;
                videoView.setScaleType(ScaleType.NONE);
                videoView.setOnClickListener(null);
                videoView.requestLayout();

                ((PercentRelativeLayout.LayoutParams)panelLayout.getLayoutParams()).getPercentLayoutInfo().b = 1f;
                panelLayout.requestLayout();
            }
        });

        // Title view inside the popup; it mirrors liveTitle and is hidden when the title is empty.
        autoTitleView = (AutoResizeTextView) popupView.findViewById(R.id.title);

        productRecycler = (RecyclerView) popupView.findViewById(R.id.product_list);
        productLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productRecycler.setLayoutManager(productLayoutManager);
        // Rows are spaced by SpaceItemDecoration2(30); no adapter is set until a product event
        // arrives, so the list starts empty.
        productRecycler.addItemDecoration(new SpaceItemDecoration2(30));

        // Registers for user changes; the matching removeListener call is in onDestroy.
        User.addListener(this);
        bindViews();
        setupPlayer();
        // This order matters: setupSocketListeners creates the listener objects and, if needed,
        // the shared socket, and connectSocket then registers those objects and dereferences the
        // socket without a null check.
        setupSocketListeners();
        connectSocket();
    }

    @Override
    public void onUserChanged() {
        // Only raises the flag; sendLogin runs on the next onResume.
        needsLoginSync = true;
    }

    private void setPanelVisible() {
        // The panel being visible is the "stream ended" state.
        panelLayout.setVisibility(View.VISIBLE);
    }

    private void setPanelHidden() {
        panelLayout.setVisibility(View.GONE);
    }

    /**
     * Writes b of the chat list's percent layout info and requests a new layout; a null list is
     * skipped. The message handler passes 0.33f once the chat holds more than five messages and -1
     * otherwise.
     */
    private void applyChatWeight(float weight) {
        if (chatRecycler != null) {
            ((PercentRelativeLayout.LayoutParams)chatRecycler.getLayoutParams()).getPercentLayoutInfo().b = weight;
            chatRecycler.requestLayout();
        }
    }

    /**
     * Same for the product list: 0.58f when the popup shows a title, 0.65f when the title is
     * hidden.
     */
    private void applyProductWeight(float weight) {
        if (productRecycler != null) {
            ((PercentRelativeLayout.LayoutParams)productRecycler.getLayoutParams()).getPercentLayoutInfo().b = weight;
            productRecycler.requestLayout();
        }
    }

    /**
     * Wires only the end panel's close button, which calls releasePlayer before finish;
     * releasePlayer sets floatingHandled, so onDestroy does not open the floating window.
     */
    private void bindViews() {
        panelLayout = (RelativeLayout) findViewById(R.id.stream_end_layout);

        closeButton = (TextView) findViewById(R.id.stream_end_close);

        closeButton.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                releasePlayer();
                finish();
            }

        });
    }

    /**
     * Stops playback, closes the popup and detaches this activity's socket listeners without
     * disconnecting the shared socket, then marks the exit as handled. Every finish in this class
     * is preceded either by this or by startFloatingWindow.
     */
    private void releasePlayer() {
        if (videoView != null) {
            videoView.stop();
        }

        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        unregisterSocketListeners();
        floatingHandled = true;
    }

    /**
     * Configures the player, then builds most of the overlay inside the video view: the two-page
     * ViewPager, live indicator, title, counts, heart animation, product icon, message input, chat
     * list and the like-flush timer. liveTitle and totalLikes are read here only once; later
     * changes reach the views through the socket handlers.
     */
    private void setupPlayer() {
        videoView.setOnPreparedListener(this);

        Logger.error(LiveStreamingActivity.TAG, "LiveStreamingActivity.urlStream : " + LiveStreamingActivity.streamUrl);
        // Uses the static streamUrl as it stands when onCreate runs.
        videoView.setMedia(Uri.parse(LiveStreamingActivity.streamUrl));

        videoView.setMeasureBasedOnAspectRatioEnabled(false);
        // NONE is also the scale type both restore paths return to after the popup shrink.
        videoView.setScaleType(ScaleType.NONE);

        videoView.setOnPreparedListener(this);

        // Only logs the error; returning false reports it to the player as not handled.
        videoView.setOnErrorListener(new com.devbrackets.android.exomedia.listener.OnErrorListener() {

            @Override
            public boolean onError(Exception e) {
                Logger.error(TAG, "onError");
                e.printStackTrace();
                return false;
            }

        });

        // Buffer and completion callbacks do no more than log; the end panel is driven by
        // stop_stream, not by completion.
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

        // attachToRoot is true, so the layout is added into videoView and the returned view is
        // videoView itself; later lookups on it search the whole pager layout.
        View startingVideoWrapper = getLayoutInflater().inflate(R.layout.live_pager, videoView, true);
        ViewPager startingVideoWrapperViewPager = (ViewPager) startingVideoWrapper.findViewById(R.id.view_pager);
        List data = new ArrayList();

        // Page 1 stacks the info and controller layouts in one RelativeLayout, and page 0 is an
        // empty RelativeLayout, so swiping to it leaves only the video visible. setCurrentItem(1)
        // opens on the overlay.
        RelativeLayout startingVideoWrapperContainer = new RelativeLayout(this);
        View startingVideoWrapperContainerChild_info = getLayoutInflater().inflate(R.layout.live_info, startingVideoWrapperContainer, true);
        View startingVideoWrapperController = getLayoutInflater().inflate(R.layout.live_controller, startingVideoWrapperContainer, true);
        data.add(new RelativeLayout(this));
        data.add(startingVideoWrapperContainer);
        startingVideoWrapperViewPager.setAdapter(new PageAdapter(data));
        startingVideoWrapperViewPager.setCurrentItem(1);

        messageSwitcher = (TextSwitcher) startingVideoWrapperController.findViewById(R.id.message_switcher);
        // The two in animations run together with a shared interpolator, and fillAfter keeps their
        // end state; no out animation is set, so the old text vanishes at once.
        AnimationSet inAnimation = new AnimationSet(true);
        inAnimation.addAnimation(AnimationUtils.loadAnimation(this, R.anim.message_in_first));
        inAnimation.addAnimation(AnimationUtils.loadAnimation(this, R.anim.message_in_second));
        inAnimation.setFillAfter(true);
        inAnimation.setFillEnabled(true);
        messageSwitcher.setInAnimation(inAnimation);
        // Each child comes from live_message and must be a TextView, since the message handler
        // casts getCurrentView to TextView.
        messageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                return (TextView) getLayoutInflater().inflate(R.layout.live_message, null);
            }
        });

        // blinking live indicator
        TextView liveIndicator = (TextView) startingVideoWrapperContainerChild_info.findViewById(R.id.live_indicator);
        // Alpha 0.3 to 1 over 1200 ms, reversed on each repeat and repeating without end, gives a
        // steady pulse.
        Animation blink = new AlphaAnimation(0.3f, 1f);
        blink.setDuration(1200);
        blink.setStartOffset(20);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        liveIndicator.startAnimation(blink);

        titleTextView = (TextView) startingVideoWrapperContainerChild_info.findViewById(R.id.title);
        // Selected, which TextView needs before marquee scrolling can run on a long title.
        titleTextView.setSelected(true);
        if (!"".equals(liveTitle)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(liveTitle);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        liveCountText = (TextView) startingVideoWrapperContainerChild_info.findViewById(R.id.live_count);
        liveCountText.setTypeface(ApplicationService.getIconFont());
        // Starts at 0 until the first live_count event.
        liveCountText.setText(getString(R.string.live_count_label) + " 0");

        // The floating and close buttons sit in the pager layout, not in the info or controller
        // pages.
        TextView floatingButton = (TextView) startingVideoWrapper.findViewById(R.id.floating_button);
        floatingButton.setTypeface(ApplicationService.getIconFont());
        floatingButton.setText(getString(R.string.floating_icon));
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFloatingWindow();
            }
        });

        TextView closeIcon = (TextView) startingVideoWrapper.findViewById(R.id.close_icon);
        closeIcon.setTypeface(ApplicationService.getIconFont());
        closeIcon.setText(getString(R.string.close_icon));
        // Full exit: it emits logout on the socket, releases the player and finishes, so no
        // floating window follows.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.tracking_category), "點擊視窗叉叉", "全屏視窗", null);
                sendLogout();
                releasePlayer();
                finish();
            }
        });

        highlightLayout = (RelativeLayout) startingVideoWrapperController.findViewById(R.id.highlight_layout);
        titleLayout = (RelativeLayout) startingVideoWrapperController.findViewById(R.id.title_layout);

        arrowView = (TriangleShapeView) startingVideoWrapperController.findViewById(R.id.arrow_down);
        arrowView.setMode(1);
        // Runs once after the first layout: it stores the arrow's laid-out position, hides
        // highlightLayout, and removes itself so later layout passes cannot hide a highlight that
        // is showing.
        arrowView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                arrowX = arrowView.getX();
                arrowY = arrowView.getY();
                Logger.error(TAG, "arrow_down_x : " + arrowX + " , arrow_down_y : " + arrowY);
                highlightLayout.setVisibility(View.GONE);
                arrowView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        heartBitmaps = new ArrayList();
        // Loads heart_1 to heart_13 through X0.h_2.f and keeps their bitmaps; the cast assumes
        // each drawable is a BitmapDrawable. Position in this list is the key that animateHearts
        // passes to the diverge view.
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_1, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_2, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_3, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_4, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_5, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_6, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_7, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_8, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_9, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_10, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_11, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_12, null)).getBitmap());
        heartBitmaps.add(((BitmapDrawable) X0.h_2.f(getResources(), R.drawable.heart_13, null)).getBitmap());

        likeCountText = (TextView) startingVideoWrapperController.findViewById(R.id.heart_count);
        likeCountText.setText("" + totalLikes);

        TextView heartButton = (TextView) startingVideoWrapperController.findViewById(R.id.heart_button);
        heartButton.setTypeface(ApplicationService.getIconFont());
        heartButton.setText(getString(R.string.heart_icon));
        // Each tap is counted twice: totalLikes feeds the label on the UI thread, and
        // pendingLikes, under the activity monitor, feeds the timer. Example: three taps within
        // one interval add 3 to both, and the next tick emits like with 3.
        heartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                totalLikes++;
                likeCountText.setText("" + totalLikes);
                likeCountText.setVisibility(View.VISIBLE);
                synchronized (LiveStreamingActivity.this) {
                    pendingLikes++;
                }
                animateHearts(1);
            }
        });

        divergeView = (DivergeView) startingVideoWrapperController.findViewById(R.id.diverge_view);
        // Posted so it runs after the view has been measured. The end point is the top edge at the
        // horizontal centre, e.g. a width of 721 gives x 360 through integer division.
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0f));
                divergeView.setDivergeViewProvider(new HeartBitmapProvider());
            }
        });

        // send the likes collected since the last tick to the server
        likeTimer = new Timer();
        // First run after 1000 ms, then every 5000 ms on the Timer's own thread. Nothing is sent
        // while no likes are pending, and the count is reset only after the emit, all under the
        // same monitor as the click handler and animateHearts.
        likeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (LiveStreamingActivity.this) {
                    if (pendingLikes > 0) {
                        MainActivityNew.Companion.getSocket().emit("like", pendingLikes);
                        pendingLikes = 0;
                    }
                }
            }
        }, 1000, 5000);

        productIcon = (ImageView) startingVideoWrapperController.findViewById(R.id.product_icon);
        // Shrinks the video and end panel to b 0.35f with FIT_CENTER and makes a tap on the video
        // restore both to 1f, the same restore the popup's dismiss listener performs. It then sets
        // the popup title and list weight from liveTitle and shows the popup at the bottom.
        productIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationService.trackEvent(getString(R.string.tracking_category), "點擊購物袋icon", "現正上映", null);

                ((PercentRelativeLayout.LayoutParams)videoView.getLayoutParams()).getPercentLayoutInfo().b = 0.35f;
                videoView.setScaleType(ScaleType.FIT_CENTER);
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((PercentRelativeLayout.LayoutParams)videoView.getLayoutParams()).getPercentLayoutInfo().b = 1f;
                        videoView.setScaleType(ScaleType.NONE);
                        videoView.setOnClickListener(null);
                        videoView.requestLayout();

                        ((PercentRelativeLayout.LayoutParams)panelLayout.getLayoutParams()).getPercentLayoutInfo().b = 1f;
                        panelLayout.requestLayout();
                    }
                });
                videoView.requestLayout();

                ((PercentRelativeLayout.LayoutParams)panelLayout.getLayoutParams()).getPercentLayoutInfo().b = 0.35f;
                panelLayout.requestLayout();

                Logger.error(TAG, "set title : " + liveTitle);
                if (!"".equals(liveTitle)) {
                    autoTitleView.setVisibility(View.VISIBLE);
                    autoTitleView.setText(liveTitle);
                    applyProductWeight(0.58f);
                } else {
                    autoTitleView.setVisibility(View.GONE);
                    applyProductWeight(0.65f);
                }

                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
        // Stays disabled until a product event brings a non-empty list.
        productIcon.setEnabled(false);

        productCountText = (TextView) startingVideoWrapperController.findViewById(R.id.product_count);

        messageInput = (EditText) startingVideoWrapperController.findViewById(R.id.message_input);
        // Send and Done each emit the box's text as a message and clear it, but only when the
        // shared socket exists; an empty box is sent as an empty string. Returning false lets
        // TextView's default action handling run as well.
        messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                Logger.error(TAG, "actionId : " + actionId);
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (MainActivityNew.Companion.getSocket() != null) {
                        Logger.error(TAG, "send");
                        MainActivityNew.Companion.getSocket().emit("message", messageInput.getText().toString());
                        messageInput.setText("");
                    }
                }
                return false;
            }
        });
        // Tracks the tap on ACTION_UP and returns false so the EditText still handles the touch.
        messageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ApplicationService.trackEvent(getString(R.string.tracking_category), "點擊對話框", null, null);
                }
                return false;
            }
        });

        chatRecycler = (RecyclerView) startingVideoWrapperController.findViewById(R.id.chat_list);
        chatLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatRecycler.setLayoutManager(chatLayoutManager);
        // The adapter holds chatMessages itself, so the message handler edits the list and only
        // notifies the adapter.
        chatAdapter = new ItemListAdapter(this, chatMessages);
        chatRecycler.setAdapter(chatAdapter);
    }

    /**
     * Removes each event with the same listener instance that connectSocket registered, so only
     * this activity's handlers are dropped; any exception is printed and ignored.
     */
    private void unregisterSocketListeners() {
        try {
            if (MainActivityNew.Companion.getSocket() != null) {
                MainActivityNew.Companion.getSocket().off("login", loginListener)
                        .off("init", initListener)
                        .off("title", titleListener)
                        .off("live_count", liveCountListener)
                        .off("like", likeListener)
                        .off("product", productListener)
                        .off("message", messageListener)
                        .off("highlight", highlightListener)
                        .off("start_stream", startStreamListener)
                        .off("stop_stream", stopStreamListener)
                        .off("disconnect", disconnectListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves a fixed list of ready-made views: instantiateItem adds the stored view to the
     * container and returns it as its key, destroyItem removes it, and isViewFromObject matches by
     * identity.
     */
    private class PageAdapter extends PagerAdapter {

        private List pages;

        public PageAdapter(List pages) {
            this.pages = pages;
        }

        public Object instantiateItem(final ViewGroup container, int position) {
            View v = (View)pages.get(position);
            container.addView(v);
            return v;
        }
        @Override
        public int getCount() {
            return pages.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Creates the shared socket if it is missing, then emits login with the ci_session cookie
     * value, or with an empty string when there is no cookie. It also sets how the message box
     * reacts: typing when logged in with a nickname, the nickname dialog when logged in without
     * one, and LoginActivity when logged out. Exceptions are printed.
     */
    private void sendLogin() {
        try {
            if (MainActivityNew.Companion.getSocket() == null) {
                MainActivityNew.Companion.setSocket(IO.socket(ApplicationService.socketUrl));
            }

            if (ApiClient.getInstance(LiveStreamingActivity.this).getCookie("ci_session") != null) {
                Logger.error(TAG, "emit login");
                MainActivityNew.Companion.getSocket().emit("login", ApiClient.getInstance(this).getCookie("ci_session").getValue());

                if (hasNickname) {
                    messageInput.setFocusable(true);
                    messageInput.setFocusableInTouchMode(true);
                    messageInput.setOnClickListener(null);
                } else {
                    // Not focusable, so a tap goes to the click listener instead of starting text
                    // input.
                    messageInput.setFocusable(false);

                    messageInput.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buildNicknameDialog();
                        }
                    });
                }

            } else {
                MainActivityNew.Companion.getSocket().emit("login", "");

                messageInput.setFocusable(false);

                messageInput.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(LiveStreamingActivity.this, LoginActivity.class);
                        // Request code 0 gets no handling in onActivityResult; the next onResume
                        // sends login again only if needsLoginSync has been raised by then.
                        LiveStreamingActivity.this.startActivityForResult(mIntent, 0);//要求登入後回傳
                        overridePendingTransition(R.anim.login_enter, R.anim.login_exit);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows sendLogin's cookie rule for the logout event; only the close icon calls it.
     */
    private void sendLogout() {
        try {
            if (MainActivityNew.Companion.getSocket() == null) {
                MainActivityNew.Companion.setSocket(IO.socket(ApplicationService.socketUrl));
            }

            if (ApiClient.getInstance(LiveStreamingActivity.this).getCookie("ci_session") != null) {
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
     * Registers the listener objects on the shared socket and connects it only when it is not
     * already connected, so an existing connection is reused. Exceptions, including a missing
     * socket, are printed.
     */
    private void connectSocket() {
        try {
            Logger.error(TAG, "setChatroom");
            MainActivityNew.Companion.getSocket().on("login", loginListener)
                    .on("init", initListener)
                    .on("title", titleListener)
                    .on("live_count", liveCountListener)
                    .on("like", likeListener)
                    .on("product", productListener)
                    .on("message", messageListener)
                    .on("highlight", highlightListener)
                    .on("start_stream", startStreamListener)
                    .on("stop_stream", stopStreamListener)
                    .on("disconnect", disconnectListener);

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
     * Kept as fields so that unregisterSocketListeners can pass the same instances to off.
     */
    private io.socket.emitter.Emitter.Listener loginListener;
    private io.socket.emitter.Emitter.Listener initListener;
    private io.socket.emitter.Emitter.Listener titleListener;
    private io.socket.emitter.Emitter.Listener liveCountListener;
    private io.socket.emitter.Emitter.Listener likeListener;
    private io.socket.emitter.Emitter.Listener productListener;
    private io.socket.emitter.Emitter.Listener messageListener;
    private io.socket.emitter.Emitter.Listener highlightListener;
    private io.socket.emitter.Emitter.Listener startStreamListener;
    private io.socket.emitter.Emitter.Listener stopStreamListener;
    private io.socket.emitter.Emitter.Listener disconnectListener;

    /**
     * Only builds the listener objects, plus the socket if it is missing; nothing is registered
     * until connectSocket runs. Each listener runs on the socket's thread, logs its payload, and
     * posts view work to the UI thread.
     */
    private void setupSocketListeners() {
        try {
            Logger.error(TAG, "setSockets");
            if (MainActivityNew.Companion.getSocket() == null) {
                MainActivityNew.Companion.setSocket(IO.socket(ApplicationService.socketUrl));
            }

            // Reads content.has_nickname and content.total_likes. When has_nickname is true, the
            // message box becomes typeable, and an open nickname dialog is closed together with
            // the loading indicators its submit button started. total_likes replaces totalLikes
            // whenever content is present, but the label changes only for a positive value, so 0
            // keeps the old label.
            initListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    // The String form is used only for the log line; the posted view work reads
                    // a[0] as a JSONObject.
                    String init_msg = "";
                    if (a.length > 0) {
                        if (a[0] instanceof String) {
                            init_msg = (String) a[0];
                        } else {
                            init_msg = ((JSONObject) a[0]).toString();
                        }
                    }
                    Logger.error(TAG, "init event : " + init_msg);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (a[0] instanceof JSONObject) {
                                if (((JSONObject) a[0]).optJSONObject("content") != null) {
                                    hasNickname = ((JSONObject) a[0]).optJSONObject("content").optBoolean("has_nickname");
                                    Logger.error(TAG, "JSONObject has_nickname : " + hasNickname);
                                }
                            }

                            if (hasNickname) {
                                if (messageInput != null) {
                                    messageInput.setFocusable(true);
                                    messageInput.setFocusableInTouchMode(true);
                                    messageInput.setOnClickListener(null);
                                }
                            }

                            if (hasNickname) {
                                if (nicknameDialog != null) {
                                    if (nicknameDialog.isShowing()) {
                                        LoadingDialog.dismiss();
                                        ProgressHelper.dismiss();
                                        nicknameDialog.dismiss();
                                    }
                                }
                            }

                            if (likeCountText != null && ((JSONObject) a[0]).optJSONObject("content") != null) {
                                totalLikes = ((JSONObject) a[0]).optJSONObject("content").optInt("total_likes");

                                if (totalLikes > 0) {
                                    likeCountText.setText("" + totalLikes);
                                    likeCountText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }

            };

            // Only logs the server's login reply; a[0] is expected to be a String.
            loginListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    String result = "";
                    if (a.length > 0)
                        result = (String) a[0];
                    Logger.error(TAG, "login callback " + result);
                }

            };


            // liveTitle is written on the socket thread and read in the posted Runnable. A missing
            // or empty content gives an empty title, which hides both title views and sets the
            // product list weight to 0.65f instead of 0.58f.
            titleListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    String loadingTitle_msg = "";
                    if (a.length > 0) {
                        if (a[0] instanceof String) {
                            loadingTitle_msg = (String) a[0];
                        } else {
                            loadingTitle_msg = ((JSONObject) a[0]).toString();
                        }
                    }

                    Logger.error(TAG, "title event : " + loadingTitle_msg);

                    if (a[0] instanceof JSONObject) {
                        liveTitle = ((JSONObject)a[0]).optString("content");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                titleTextView.setSelected(true);
                                if (!"".equals(liveTitle)) {
                                    titleTextView.setVisibility(View.VISIBLE);
                                    titleTextView.setText(liveTitle);
                                    autoTitleView.setVisibility(View.VISIBLE);
                                    autoTitleView.setText(liveTitle);
                                    applyProductWeight(0.58f);
                                } else {
                                    titleTextView.setVisibility(View.GONE);
                                    autoTitleView.setVisibility(View.GONE);
                                    applyProductWeight(0.65f);
                                }
                            }
                        });
                    }
                }

            };

            // The label is live_count_label plus a space plus content as text, e.g. content 12
            // gives the label followed by " 12".
            liveCountListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    String onlineUserCount_msg = "";
                    if (a.length > 0) {
                        if (a[0] instanceof String) {
                            onlineUserCount_msg = (String) a[0];
                        } else {
                            onlineUserCount_msg = ((JSONObject) a[0]).toString();
                        }
                    }
                    Logger.error(TAG, "live_count event : " + onlineUserCount_msg);

                    if ( liveCountText != null ) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveCountText.setText(getString(R.string.live_count_label) + " " + ((JSONObject) a[0]).optString("content"));
                            }
                        });
                    }
                }

            };

            // A server like event plays content.explode hearts and replaces totalLikes with
            // content.total_likes, so the locally raised count is replaced by the server's figure.
            // Example: explode 4 starts four diverging hearts.
            likeListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    String explode_msg = "";
                    if (a.length > 0) {
                        if (a[0] instanceof String) {
                            explode_msg = (String) a[0];
                        } else {
                            explode_msg = ((JSONObject) a[0]).toString();
                        }
                    }
                    Logger.error(TAG, "like event : " + explode_msg);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int explode = ((JSONObject) a[0]).optJSONObject("content").optInt("explode");
                            animateHearts(explode);

                            totalLikes = ((JSONObject) a[0]).optJSONObject("content").optInt("total_likes");

                            if (likeCountText != null) {
                                Logger.error(TAG, "heart_count.setText : " + totalLikes);
                                likeCountText.setText("" + totalLikes);
                                likeCountText.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

            };

            // A non-empty content array refills productList, attaches a new LiveBuyAdapter, and
            // shows and enables the icon with the count, e.g. three items show 3. A missing or
            // empty array disables and hides the icon and hides the count, but leaves the previous
            // list and adapter as they were.
            productListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    String product_msg = "";
                    if (a.length > 0) {
                        if (a[0] instanceof String) {
                            product_msg = (String)a[0];
                        } else {
                            product_msg = ((JSONObject)a[0]).toString();
                        }
                    }
                    Logger.error(TAG, "product event : " + product_msg);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONArray payload_a = ((JSONObject)a[0]).optJSONArray("content");

                                if (payload_a != null && payload_a.length() > 0) {
                                    JSONObject item_a;

                                    productList.clear();
                                    for (int i=0; i<payload_a.length(); i++) {
                                        item_a = payload_a.optJSONObject(i);
                                        Item item_obj = new Item();
                                        item_obj.applyDetailJson(item_a, null);
                                        productList.add(item_obj);
                                    }
                                    productAdapter = new LiveBuyAdapter(LiveStreamingActivity.this, productList);
                                    productRecycler.setAdapter(productAdapter);

                                    if (productIcon != null) {
                                        productIcon.setVisibility(View.VISIBLE);
                                        productIcon.setEnabled(true);
                                    }

                                    if (productCountText != null) {
                                        productCountText.setText("" + productList.size());
                                        productCountText.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    if (productIcon != null) {
                                        productIcon.setEnabled(false);
                                        productIcon.setVisibility(View.GONE);
                                    }
                                    if (productCountText != null) {
                                        productCountText.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            };

            // Each entry in content is routed by type: system and buy entries go to the
            // TextSwitcher with their own background, and all other types become ChatMessage rows.
            // lastBefore is the index of the last row before this batch and serves as the
            // reference for the scroll rule below.
            messageListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    try {
                        Logger.error(TAG, "message call : " + a[0]);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONArray payload_a = ((JSONObject)a[0]).optJSONArray("content");
                                final int lastBefore = chatMessages.size() - 1;

                                for (int i=0; i<payload_a.length(); i++) {

                                    if (payload_a.optJSONObject(i).optString("type").equals("system")) {
                                        messageSwitcher.setText(payload_a.optJSONObject(i).optString("message"));
                                        ((TextView)messageSwitcher.getCurrentView()).setBackground(ContextCompat.getDrawable(LiveStreamingActivity.this,  R.drawable.system_message_background));
                                        messageSwitcher.setVisibility(View.VISIBLE);

                                    } else if (payload_a.optJSONObject(i).optString("type").equals("buy")) {
                                        messageSwitcher.setText(payload_a.optJSONObject(i).optString("message"));
                                        ((TextView)messageSwitcher.getCurrentView()).setBackground(ContextCompat.getDrawable(LiveStreamingActivity.this,  R.drawable.buy_message_background));
                                        messageSwitcher.setVisibility(View.VISIBLE);

                                    } else {
                                        ChatMessage message = new ChatMessage();

                                        // a collapsing message replaces the previous one of the same type
                                        if (payload_a.optJSONObject(i).optInt("collapse") == 1 && chatMessages.size() > 0 && payload_a.optJSONObject(i).optString("type").equals(((ChatMessage)chatMessages.get(chatMessages.size()-1)).type)){
                                            chatMessages.remove(chatMessages.size()-1);
                                        }

                                        message.type = payload_a.optJSONObject(i).optString("type");
                                        message.message = payload_a.optJSONObject(i).optString("message");
                                        message.username = payload_a.optJSONObject(i).optString("username");
                                        message.userId = payload_a.optJSONObject(i).optString("user_id");
                                        message.color = payload_a.optJSONObject(i).optString("color");

                                        // Drops the oldest row before adding once 300 are held, so
                                        // the list never grows past 300; for example, at 300 rows,
                                        // row 0 goes and the new message becomes row 299.
                                        if (chatMessages.size() >= 300) {
                                            chatMessages.remove(0);
                                        }

                                        chatMessages.add(message);
                                    }
                                }

                                // More than five rows sets the chat weight to 0.33f, and five or
                                // fewer writes -1. notifyDataSetChanged is needed because rows
                                // were removed and added in place in the shared list.
                                if (chatAdapter != null) {
                                    if (chatMessages.size() > 5)
                                        applyChatWeight(0.33f);
                                    else
                                        applyChatWeight(-1);
                                    chatAdapter.notifyDataSetChanged();
                                }

                                // Auto-scroll rule: the first batch always scrolls to the end.
                                // After that, a batch scrolls only when the list has more than
                                // five messages and the last fully visible row was the last row
                                // before the batch. For example, with 9 messages before the batch,
                                // it scrolls only if row 8 was fully visible, so a reader who has
                                // scrolled up keeps their place.
                                if (scrollPending && ( chatMessages.size() <= 5  || chatLayoutManager.findLastCompletelyVisibleItemPosition() != lastBefore))
                                    return;

                                scrollPending = true;

                                // Scrolls to the adapter's last row; scrollPending then stays
                                // true, so later batches follow the rule above.
                                chatLayoutManager.scrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };

            // Shows a product card for a highlight event. content.duration 0 hides the card and
            // clears any running animation; otherwise the item is parsed from the same content,
            // its name and price are shown, and the card grows from the arrow position.
            highlightListener = new io.socket.emitter.Emitter.Listener() {
                @Override
                public void call(final Object... a) {
                    if (!socketActive) return;
                    String highlight_msg = "";
                    if (a.length > 0) {
                        if (a[0] instanceof String) {
                            highlight_msg = (String) a[0];
                        } else {
                            highlight_msg = ((JSONObject) a[0]).toString();
                        }
                    }
                    Logger.error(TAG, "highlight event : " + highlight_msg);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject content = ((JSONObject) a[0]).optJSONObject("content");

                                if (content != null) {
                                    highlightDuration = content.optInt("duration");
                                }

                                Logger.error(TAG, "duration : " + highlightDuration);

                                if (highlightDuration == 0) {
                                    highlightLayout.setVisibility(View.GONE);
                                    highlightLayout.clearAnimation();
                                    return;
                                }

                                Item item = new Item();

                                item.applyDetailJson(content, null);
                                ((TextView)highlightLayout.findViewById(R.id.highlight_name)).setText(item.name);
                                ((TextView)highlightLayout.findViewById(R.id.highlight_price)).setText("$" + item.price + "起");

                                highlightLayout.setVisibility(View.VISIBLE);

                                // The image width is set to the image's current height to make it
                                // square; the height comes from the last layout and is read right
                                // after the card is made visible.
                                int rectHeight = highlightLayout.findViewById(R.id.highlight_image).getHeight();
                                highlightLayout.findViewById(R.id.highlight_image).getLayoutParams().width = rectHeight;
                                ApplicationService.loadImage(LiveStreamingActivity.this, item.square_img, item.thumb_img, (ImageView)highlightLayout.findViewById(R.id.highlight_image));

                                // Opens the item page with its SKU and the fromLive flag, emits
                                // buy with the item's contract id on the shared socket, and sets
                                // the Dejavu reference when item.from is non-empty.
                                highlightLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ApplicationService.trackEvent(getString(R.string.tracking_category), "點擊highlight商品", null, null);
                                        Intent intent = new Intent();
                                        intent.putExtra(IntentKeys.SKU_ID, item.skuid);
                                        intent.putExtra("fromLive", true);

                                        MainActivityNew.Companion.getSocket().emit("buy", item.contractid);

                                        if (!"".equals(item.from))
                                            MyBaseAppCompatActivity.setDejavuRef(item.from);

                                        IntentUtils.INSTANCE.intentToItem(LiveStreamingActivity.this, intent, "a_live");
                                    }
                                });

                                Logger.error(TAG, "arrow_down_x : " + arrowX + " , arrow_down_y : " + arrowY);

                                // Scales from 0 to 1 around the stored arrow coordinates over 1000
                                // ms, then, with one REVERSE repeat, back to 0, after which the
                                // end listener hides the card. Example: duration 3000 gives 1 s
                                // growing, a 3 s pause at full size, then 1 s shrinking.
                                Animation anim = new ScaleAnimation(
                                        0f, 1f, // Start and end values for the X axis scaling
                                        0f, 1f, // Start and end values for the Y axis scaling
                                        Animation.ABSOLUTE, arrowX, // Pivot point of X scaling
                                        Animation.ABSOLUTE, arrowY); // Pivot point of Y scaling
                                anim.setDuration(1000);
                                anim.setRepeatMode(Animation.REVERSE);
                                anim.setRepeatCount(1);

                                anim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        Logger.error(TAG, "onAnimationEnd");
                                        highlightLayout.setVisibility(View.GONE);
                                        highlightLayout.clearAnimation();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                        // keep the highlight shown for the given duration before shrinking back
                                        animation.setStartOffset(highlightDuration);
                                    }
                                });
                                highlightLayout.setAnimation(anim);

                                // setAnimation only attaches the animation; startNow starts it at
                                // once.
                                anim.startNow();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            };

            // Resets the screen for a new broadcast: it clears the chat, takes content and cover
            // as the new stream and cover URLs, switches the player's media, turns event handling
            // on, hides the end panel, restarts or starts playback, and sends login again. It does
            // not check socketActive.
            startStreamListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(final Object... a) {
                    Logger.error(TAG, "start_stream event : " + a[0]);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (chatMessages.size() != 0) {
                                chatMessages.clear();
                                chatAdapter.notifyDataSetChanged();
                            }

                            try {
                                JSONObject payload = (JSONObject)a[0];
                                streamUrl = payload.optString("content");
                                coverUrl = payload.optString("cover");

                                videoView.setMedia(Uri.parse(LiveStreamingActivity.streamUrl));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            socketActive = true;
                            setPanelHidden();

                            if (videoView.isPlaying()) {
                                videoView.restart();
                            } else {
                                videoView.start();
                            }

                            sendLogin();
                        }
                    });
                }

            };

            // In the foreground, it stops the video and shows the end panel for the viewer to
            // close. In the background, it releases and finishes, and floatingHandled, set by
            // releasePlayer, keeps onDestroy from opening the floating window.
            stopStreamListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(Object... a) {
                    Logger.error(TAG, "stop_stream");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (foreground) {
                                videoView.stop();
                                setPanelVisible();
                            } else {
                                releasePlayer();
                                finish();
                            }
                        }
                    });
                }

            };

            // Only logs; nothing here reconnects or changes the screen.
            disconnectListener = new io.socket.emitter.Emitter.Listener() {

                @Override
                public void call(Object... a) {
                    Logger.error(TAG, "Socket.EVENT_DISCONNECT");
                }

            };

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API level N_MR1 and above, it hands off only when overlay permission is granted, and
     * otherwise asks through a dialog and stays; below that level it hands off directly. Each
     * hand-off finishes this activity after starting the service.
     */
    public void openFloatingWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (android.provider.Settings.canDrawOverlays(LiveStreamingActivity.this)) {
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

    /**
     * The button listeners are attached after show, because getButton returns the buttons only
     * once the dialog is shown; these listeners replace the default dismiss-on-click. Go opens
     * this package's overlay settings with request code 251, and Close dismisses, releases and
     * finishes.
     */
    private void showOverlayPermissionDialog() {
        AlertDialog myDialog;

        myDialog = (AlertDialog) new AlertDialog.Builder(LiveStreamingActivity.this)
                .setTitle(null)
                .setMessage("為了讓您的視窗呈現最佳比例，需開啟您的權限")
                .setPositiveButton("前往", null)
                .setNegativeButton("關閉", null)
                .setCancelable(false)
                .create();

        myDialog.show();

        myDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_button));
        myDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        myDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, LIVE_PLAYER_ACTIVITY_REQUEST_CODE);
                myDialog.dismiss();
            }
        });

        myDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_button));
        myDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();

                releasePlayer();

                finish();
            }
        });
    }

    /**
     * Clears FloatingWindow.isManualClose, stops local playback, closes the popup and detaches the
     * listeners. It then stops any running FloatingWindow and starts it again with the current
     * streamUrl as an extra, and marks the exit as handled; the socket stays connected.
     */
    private void startFloatingWindow() {
        FloatingWindow.isManualClose = false;

        if (videoView != null) {
            videoView.stop();
        }

        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();

        unregisterSocketListeners();

        Intent intent = new Intent(LiveStreamingActivity.this, FloatingWindow.class);
        intent.putExtra("streamUrl", streamUrl);
        LiveStreamingActivity.this.stopService(intent);
        LiveStreamingActivity.this.startService(intent);

        floatingHandled = true;
    }

    /**
     * Only request code 251 is handled: if overlay permission is now granted on N_MR1 or later, it
     * hands off to the floating window and finishes; otherwise the activity stays as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult requestCode : " + String.valueOf(requestCode));
        if (requestCode == LIVE_PLAYER_ACTIVITY_REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (android.provider.Settings.canDrawOverlays(LiveStreamingActivity.this)) {
                    startFloatingWindow();

                    finish();
                }
            }
        }
    }

    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .displayer(new RoundedBitmapDisplayer(10))
            .showImageOnLoading(R.drawable.image_placeholder)
            .showImageForEmptyUri(R.drawable.image_placeholder)
            .showImageOnFail(R.drawable.image_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false).cacheOnDisk(true)
            .considerExifParams(true).build();

    /**
     * Cancelled in onDestroy, so no further flush is scheduled after the activity is gone.
     */
    private Timer likeTimer;

    /**
     * Back closes layers in this order: the popup, then the nickname dialog, then, when the end
     * panel shows, a full release. While the stream is still live, it hands off to the floating
     * window before the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        else if (nicknameDialog != null && nicknameDialog.isShowing())
            nicknameDialog.dismiss();
        else if (panelLayout != null && panelLayout.getVisibility() == View.VISIBLE) {
            releasePlayer();

            super.onBackPressed();
        } else {
            startFloatingWindow();

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        Logger.error(TAG, "onDestroy");

        if (likeTimer != null) {
            likeTimer.cancel();
        }

        // Any destroy in which floatingHandled is still false starts the floating window.
        if (!floatingHandled) {
            startFloatingWindow();
        }

        User.removeListener(this);

        running = false;
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.error(TAG, "onWindowFocusChanged : " + hasFocus);
    }

    /**
     * Marks the screen as background for stop_stream and stops playback; onResume restarts it.
     */
    @Override
    protected void onPause() {
        Logger.error(TAG, "onPause");
        foreground = false;

        videoView.setProgressBar(this);
        videoView.stop();

        super.onPause();
    }

    /**
     * Stops any FloatingWindow service, since this screen now plays the stream, sends login once
     * per raised needsLoginSync, and restarts the video.
     */
    @Override
    protected void onResume() {
        Logger.error(TAG, "onResume");

        super.onResume();

        foreground = true;

        stopService(new Intent(this, FloatingWindow.class));

        if (needsLoginSync) {
            sendLogin();
            needsLoginSync = false;
        }

        videoView.restart();
    }

    /**
     * Request code for the overlay permission settings screen, matched in onActivityResult.
     */
    private static final int LIVE_PLAYER_ACTIVITY_REQUEST_CODE = 251;

    /**
     * Returns the bitmap at the index given as the diverge key; a null list, a key that is not an
     * Integer, or an index out of range gives null.
     */
    private class HeartBitmapProvider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object key) {
            try {
                if (heartBitmaps == null) return null;
                return (Bitmap) heartBitmaps.get((int)key);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Synchronized on the activity, the same monitor that guards the like counters. It starts
     * explode hearts, cycling heartIndex, which wraps to 0 on reaching size - 1, so with 13
     * bitmaps the indices run from 0 to 11. Zero or a negative explode starts none.
     */
    private synchronized void animateHearts(int explode) {
        for (int i = 0; i < explode; i++) {
            if (heartIndex == heartBitmaps.size() -1) {
                heartIndex = 0;
            }
            divergeView.startDiverge(heartIndex);
            heartIndex++;
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call. Submitting non-empty text hides the
     * keyboard, emits change_username, shows a loading dialog and disables the button; the dialog
     * then stays open until the init handler closes it on has_nickname, or the close icon does.
     * Empty text only shows a prompt.
     */
    private void buildNicknameDialog() {

        View vc = View.inflate(this, R.layout.dialog_nickname, null);
        final EditText editText = (EditText) vc.findViewById(R.id.nickname_input);
        final Button button = (Button) vc.findViewById(R.id.submit_button);
        ((TextView)vc.findViewById(R.id.title)).setText("請輸入聊天室暱稱");
        final TextView closeIcon = (TextView)vc.findViewById(R.id.close_icon);
        closeIcon.setTypeface(ApplicationService.getIconFont());
        closeIcon.setText(getResources().getString(R.string.close_icon));

        nicknameDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(null)
                .setView(vc)
                .create();

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameDialog.dismiss();
            }

        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equals(editText.getText().toString())) {
                    hideKeyboard(LiveStreamingActivity.this, v);

                    MainActivityNew.Companion.getSocket().emit("change_username", editText.getText().toString());

                    LoadingDialog.getInstance(LiveStreamingActivity.this).show("送出中");
                    button.setEnabled(false);
                } else
                    ApplicationService.showMessage(LiveStreamingActivity.this, "請輸入聊天室暱稱", 18, 2);
            }
        });

        nicknameDialog.show();
    }

}
