/*
 * Shows a video stream in a small draggable overlay window drawn over other apps, as a started
 * service. onStartCommand checks overlay permission and the static manual-close flag, reads the
 * stream URL and history-playback extras from the intent, then inflateLayout builds the view and
 * player and addOverlayView attaches it to the WindowManager near the bottom-right corner. When
 * the player is prepared, onPrepared starts a live stream at once, or seeks a history stream first
 * and starts it from the seek completion listener. A single tap opens the matching full-screen
 * activity and stops the service, while other touches drag the window and toggle its focus flags.
 * onDestroy stops the player and removes the overlay.
 */
package kuo.android.app.service;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;

import java.util.ArrayList;

import com.dradadex.projectx.R;

import kuo.android.app.page.livestream.LiveHistoryStreamActivity;
import kuo.android.app.page.livestream.LiveStreamingActivityNew;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.MyEMVideoView;

/**
 * Implements OnPreparedListener so inflateLayout can register the service itself as the player's
 * prepared callback.
 */
public class FloatingWindow extends Service implements OnPreparedListener {

    private static final String TAG = FloatingWindow.class.getSimpleName();

    /**
     * Returned from onBind, but LocalBinder declares no members, so a bound client gets only the
     * IBinder itself.
     */
    private final IBinder binder = new LocalBinder();

    private WindowManager windowManager;
    private View floatingView;
    private  MyEMVideoView videoView;
    private Context context;
    /**
     * Created in addOverlayView and then changed in place by dragging and by the focus toggles,
     * each change followed by updateViewLayout.
     */
    WindowManager.LayoutParams layoutParams;
    /**
     * Kept across start commands and replaced only when an intent carries a String "streamUrl";
     * while it stays empty, onStartCommand stops the service instead of showing a window.
     */
    private String streamUrl = "";
    private boolean isHistoryStream = false;
    /**
     * Start position passed to seekTo for history streams; the tap handler sends the player's
     * current position back out under the same key.
     */
    private long seekTime = 0;
    private ArrayList historyItems;
    private String title = "";
    private GestureDetector gestureDetector;
    private boolean mute = false;
    /**
     * Static, so the intro panel appears at most once per process, on the first live (non-history)
     * window.
     */
    private static boolean introPending = true;
    /**
     * Static, so the tap tracking event is sent only for the first tap on a live window in the
     * process.
     */
    private static boolean clickHintPending = true;

    /**
     * Set by either close button; while it is true, every later onStartCommand stops the service
     * at once. Nothing in this class clears it.
     */
    public static boolean isManualClose = false;

    public interface HistoryHandler {
    }

    /**
     * Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true just for a
     * completed tap, which the touch listener treats as a request to open the full-screen page.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.error(TAG, "onCreate");
        // Create GestureDetector
        context = this;
        // The detector needs a Context, so it is built here once the service exists.
        gestureDetector = new GestureDetector(this, new TapListener());
    }

    @Override
    public void onDestroy() {
        Logger.error(TAG, "onDestroy");
        // Both views stay null when the service stopped before inflating (no permission, manual
        // close or empty URL), hence the checks.
        if(videoView != null) {
            videoView.stop();
        }
        if(floatingView != null) {
            // windowManager is set on the same path that creates floatingView, so it is non-null
            // here.
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(hasOverlayPermission() && !isManualClose) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // The instanceof checks keep a wrongly typed extra from replacing the current URL.
            if (intent != null && intent.getExtras().get("streamUrl") != null && intent.getExtras().get("streamUrl") instanceof String) {
                streamUrl = (String) intent.getExtras().get("streamUrl");
            }
            if (intent != null && intent.getExtras().get("isHistoryStream") != null && intent.getExtras().get("isHistoryStream") instanceof Boolean) {
                isHistoryStream = (Boolean) intent.getExtras().get("isHistoryStream");
                // The caller must put "seekTime" as a Long whenever "isHistoryStream" is present;
                // the cast unboxes it.
                seekTime = (long)intent.getExtras().get("seekTime");
                if(intent.getSerializableExtra("items") != null) {
                    historyItems = (ArrayList)intent.getSerializableExtra("items");
                }
                if(intent.getStringExtra("title") != null) {
                    title = intent.getStringExtra("title");
                }
            }
            if(intent != null) {
                mute = intent.getBooleanExtra("mute", false);
            }
            if (!"".equals(streamUrl)) {
                // inflateLayout must run first, because addOverlayView adds floatingView and the
                // touch handler uses videoView.
                inflateLayout();
                addOverlayView();
            } else {
                stopSelf();
            }
            return super.onStartCommand(intent, flags, startId);
        } else {
            Logger.error(TAG, "!canDrawOverlay || isManualClose");
            Logger.error(TAG, "isManualClose : " + isManualClose);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        floatingView = layoutInflater.inflate(R.layout.floating_window, null);
        RelativeLayout rlIntro = floatingView.findViewById(R.id.rlIntro);
        // The intro panel, with its first close button, is used only once and only for live
        // streams; every other window uses the second close button.
        if(introPending && !isHistoryStream) {
            introPending = false;
            TextView tvIntro = rlIntro.findViewById(R.id.tvIntro);
            tvIntro.setTypeface(ApplicationService.getTypeface());
            tvIntro.setText(getString(R.string.floating_window_intro));
            TextView tvHint = rlIntro.findViewById(R.id.tvHint);
            // Pulses the hint between 30% and full opacity over 1.2 s, reversing each cycle and
            // never stopping.
            Animation anim = new AlphaAnimation(0.3f, 1.0f);
            anim.setDuration(1200);
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            tvHint.startAnimation(anim);

            TextView tvClose = floatingView.findViewById(R.id.tvClose);
            tvClose.setTypeface(ApplicationService.getTypeface());
            tvClose.setText(getString(R.string.close));
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {       ApplicationService.trackEvent(getString(R.string.eventCategory_live_floating_window),
                        "點擊視窗叉叉","小視窗", null);
                    // Setting the flag before stopSelf makes later start commands stop straight
                    // away instead of reopening the window.
                    isManualClose = true;
                    FloatingWindow.this.stopSelf();
                }
            });
            // Hidden so that only the intro's close button shows alongside the intro.
            TextView tvSecondClose = floatingView.findViewById(R.id.tvSecondClose);
            tvSecondClose.setVisibility(View.GONE);
            rlIntro.setVisibility(View.VISIBLE);
        } else {
            rlIntro.setVisibility(View.GONE);
            TextView tvClose = floatingView.findViewById(R.id.tvSecondClose);
            tvClose.setTypeface(ApplicationService.getTypeface());
            tvClose.setText(getString(R.string.close));
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {       ApplicationService.trackEvent(getString(R.string.eventCategory_live_floating_window),
                        "點擊視窗叉叉","小視窗", null);
                    isManualClose = true;
                    FloatingWindow.this.stopSelf();
                }
            });
            tvClose.setVisibility(View.VISIBLE);
        }
        videoView = floatingView.findViewById(R.id.vfwVideo);
        Logger.error(TAG, "streamUrl : " + streamUrl);
        videoView.setMedia(Uri.parse(streamUrl));
        // With no scaling and aspect-ratio measuring off, the video view keeps the window's fixed
        // size rather than resizing to the video.
        videoView.setScaleType(ScaleType.NONE);
        videoView.setOnPreparedListener(this);
        videoView.setMeasureBasedOnAspectRatioEnabled(false);
        videoView.setPreviewImage(new ColorDrawable(Color.BLACK));
        // Reached for history streams after onPrepared calls seekTo; it makes the same
        // onVideoPrepared and start calls that live streams make directly.
        videoView.setOnSeekCompletionListener(new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                Logger.error(TAG, "onSeekComplete");
                videoView.onVideoPrepared();
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                Logger.error(TAG, "onError");
                e.printStackTrace();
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
    }

    /**
     * Starts true to match the creation flags (no FLAG_NOT_FOCUSABLE) and lets the toggles skip
     * updateViewLayout when nothing changes.
     */
    private boolean focusable = true;

    private void disableFocus() {
        if (focusable) {
            // Replaces the whole flag set, so FLAG_HARDWARE_ACCELERATED and FLAG_NOT_TOUCH_MODAL
            // from creation are dropped too; with FLAG_NOT_FOCUSABLE, key input goes to the window
            // behind.
            layoutParams.flags =   WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            windowManager.updateViewLayout(floatingView, layoutParams);
            focusable = false;
        }
    }

    private void enableFocus() {
        if (!focusable) {
            // FLAG_NOT_TOUCH_MODAL keeps touches outside the small window going to the app behind
            // while the overlay can take focus.
            layoutParams.flags =   WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowManager.updateViewLayout(floatingView, layoutParams);
            focusable = true;
        }
    }
    /**
     * Moves the view's local drawing rect into screen coordinates before comparing with raw touch
     * points; a view at screen (564, 1425) sized 486x345 covers x 564–1050 and y 1425–1770, so raw
     * (600, 1500) is inside.
     */
    private boolean isPointInside(View view, int x, int y) {
        Rect rect = new Rect();
        int location[] = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        if (rect.contains(x, y))
            return true;
        return false;
    }
    /**
     * 設置WindowManager
     */
    private void addOverlayView() {
        // On a 1080x1920 screen the window is 486 px wide (1080 × 0.45) and 345 px high (1920 ×
        // 0.18, truncated).
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = (int) (displayMetrics.widthPixels * 0.45F);
        int height = (int) (displayMetrics.heightPixels * 0.18F);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;
        // Places the window 30 px from the right edge and 150 px above the bottom: with a
        // 1080x1920 display, x = 1080 − 486 − 30 = 564 and y = 1920 − 345 − 150 = 1425.
        int leftPosition = screenWidth - width;
        int topPosition = screenHeight - height;
        leftPosition = leftPosition - 30;
        topPosition = topPosition - 150;
        int typeOverlay;
        // Android O and later allow only TYPE_APPLICATION_OVERLAY for app overlays; API 25 uses
        // TYPE_PHONE and API 24 or lower uses TYPE_TOAST.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            typeOverlay = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            Logger.error(TAG, "TYPE_APPLICATION_OVERLAY");
        }else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
            typeOverlay = WindowManager.LayoutParams.TYPE_PHONE;
            Logger.error(TAG, "TYPE_PHONE");
        }else{
            typeOverlay = WindowManager.LayoutParams.TYPE_TOAST;
            Logger.error(TAG, "TYPE_TOAST");
        }
        layoutParams = new WindowManager.LayoutParams(
                width,
                height,
                typeOverlay,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSPARENT);
        // Top-left gravity makes x and y absolute offsets from the screen's top-left corner, which
        // the drag math relies on.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = leftPosition;
        layoutParams.y = topPosition;
        windowManager.addView(floatingView, layoutParams);
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            // Captured when the listener is created, so touches within 300 ms of the window
            // appearing change neither focus nor position.
            long time_start = System.currentTimeMillis();

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(gestureDetector.onTouchEvent(motionEvent)) {
                    if(clickHintPending && !isHistoryStream) {
                        clickHintPending = false;
                        ApplicationService.trackEvent(getString(R.string.eventCategory_live_floating_window),
                                "點擊小視窗",null, null);
                    }
                    floatingView.setEnabled(false);
                    Intent intent;
                    if(isHistoryStream) {
                        intent = new Intent(context, LiveHistoryStreamActivity.class);
                        intent.putExtra("urlStream", streamUrl);
                        // Passing the current position lets the history page continue from where
                        // the small window was playing.
                        intent.putExtra("seekTime", videoView.getCurrentPosition());
                        if(historyItems != null && historyItems.size() != 0) {
                           intent.putExtra("items", historyItems);
                        }
                        if(!"".equals(title)) {
                            intent.putExtra("title", title);
                        }
                    } else {
                        intent = new Intent(context, LiveStreamingActivityNew.class);
                    }
                    // A service is not an activity context, so FLAG_ACTIVITY_NEW_TASK is needed to
                    // start an activity from it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    // The full-screen page takes over playback, so the overlay is closed after
                    // launching it.
                    FloatingWindow.this.stopSelf();
                    return true;
                } else {
                    if(System.currentTimeMillis() - time_start > 300) {
                        if(isPointInside(floatingView,(int) motionEvent.getRawX(), (int) motionEvent.getRawY()) ) {
                            enableFocus();
                        } else {
                            disableFocus();
                        }

                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Records where the window and finger were when the drag began;
                                // each move is measured from these values.
                                initialX = layoutParams.x;
                                initialY = layoutParams.y;
                                initialTouchX = motionEvent.getRawX();
                                initialTouchY = motionEvent.getRawY();
                                break;

                            case MotionEvent.ACTION_UP:
                                break;

                            case MotionEvent.ACTION_MOVE:
                                // A finger that goes down at raw x 700 with the window at x 564
                                // and moves to 650 puts the window at 564 + (650 − 700) = 514.
                                layoutParams.x = initialX + (int) (motionEvent.getRawX() - initialTouchX);
                                layoutParams.y = initialY + (int) (motionEvent.getRawY() - initialTouchY);
                                windowManager.updateViewLayout(floatingView, layoutParams);
                                break;
                        }
                    }
                    return false;
                }
            }
        });
    }

    @Override
    public void onPrepared() {
        Logger.error(TAG, "seekTime : " + seekTime);
        // Mute comes from the "mute" extra read in onStartCommand; volume 0 silences the player
        // before playback starts.
        if(mute) {
            Logger.error(TAG, "mute");
            videoView.setVolume(0);
        } else {
            Logger.error(TAG, "not mute");
        }
        // History streams pass seekTime to seekTo(). The seek completion listener then makes the same
        // onVideoPrepared() and start() calls that live streams make here directly.
        if(isHistoryStream) {
            videoView.seekTo(seekTime);
        } else {
            videoView.onVideoPrepared();
            videoView.start();
        }
    }

    public class LocalBinder extends Binder {
    }

    /**
     * Treats overlays as allowed below API 25 (N_MR1); from then on it defers to
     * Settings.canDrawOverlays.
     */
    public boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
                || Settings.canDrawOverlays(this)) {
            return true;
        }
        return false;
    }
}
