/*
 * Plays a recorded stream whose URL, title, type, item list and start position come from intent
 * extras, and hands playback to the FloatingWindow service when the user leaves the page. onCreate
 * reads the extras, builds a popup list, wires the views and player listeners, then starts
 * playback. When the player is prepared, a positive seekTime triggers a seek, and the
 * seek-complete listener finishes the prepare step and restarts playback. The finishing flag is
 * shared by releasePlayer, startFloatingWindow and onDestroy, so destroying the page starts the
 * floating player only if neither method ran first.
 */
package kuo.android.app.page.livestream;

import com.dradadex.projectx.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;

import java.util.ArrayList;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.service.FloatingWindow;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.NetworkType;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.MyEMVideoView;
import kuo.android.app.view.SpaceItemDecoration2;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;


public class LiveHistoryStreamActivity extends MyBaseAppCompatActivity implements OnPreparedListener {
    private static final String TAG = "LiveHistoryStreamActivity";
    /**
     * Set true in onCreate and false in onDestroy, so it is true only while an instance of this
     * page exists.
     */
    public static boolean isActive = false;
    /**
     * Set false in onPause and true in onResume.
     */
    private static boolean isResumed = false;
    private MyEMVideoView player;
    private RelativeLayout container;
    private TextView toolbarBack;
    private AutoResizeTextView title;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PopupWindow mPopupWindow;

    /**
     * Set by releasePlayer and startFloatingWindow; onDestroy reads it so the floating player is
     * not started a second time.
     */
    private boolean finishing = false;
    private boolean isStarted = false;
    private String urlStream = "";
    private ArrayList streamItems;
    private String titleExtra = "";
    private String videoType;
    /**
     * Playback position in milliseconds to resume from; 0 plays from the start.
     */
    private long seekTime = 0;
    /**
     * True only between the seek issued in onPrepared and its completion, so only that seek
     * completes the prepare step and starts playback.
     */
    private boolean isSeeking = false;
    /**
     * Records a pause made by onPause itself, so onResume restarts only playback that was running
     * before.
     */
    private boolean wasAutoPaused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.error(TAG, "onCreate");
        isActive = true;
        // Each extra is read only when present, so absent extras leave the field defaults: empty
        // url and title, null items and video type.
        if (getIntent().getStringExtra("urlStream") != null) {
            urlStream = getIntent().getStringExtra("urlStream");
        }
        if (getIntent().getSerializableExtra("items") != null) {
            streamItems = (ArrayList) getIntent().getSerializableExtra("items");
        }
        if (getIntent().getStringExtra("title") != null) {
            titleExtra = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("videoType") != null) {
            videoType = getIntent().getStringExtra("videoType");
        }

        // On a mobile data connection, a message recommending Wi-Fi is shown before playback
        // begins.
        if (NetworkType.getType(this) == NetworkType.MOBILE) {
            Logger.debug(TAG, "mobile");
            ApplicationService.showMessage(this, "您正使用行動數據網路觀看，建議您使用Wi-Fi觀看直播", 0x0E, 7);
        }
        // A missing extra gives 0, which makes onPrepared skip the seek.
        seekTime = getIntent().getLongExtra("seekTime", 0);
        setContentView(R.layout.activity_live_history_stream);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        player = findViewById(R.id.videoView);
        //初始化PopupWindow
        View contentView = getLayoutInflater().inflate(R.layout.popup_stream_list, null);
        // The popup is created focusable, so it takes touches and back presses while shown, and it
        // spans the full width.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation);
        // A transparent background plus outside-touchable lets a touch outside the popup dismiss
        // it.
        mPopupWindow.setBackgroundDrawable( new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        // On dismiss, the player and container are set back to full height, the scale type is
        // reset and the player's click listener is removed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.error(TAG, "onDismiss");
                ViewGroup.LayoutParams params = player.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                player.setScaleType(ScaleType.NONE);
                player.setOnClickListener(null);
                player.requestLayout();

                ViewGroup.LayoutParams params2 = container.getLayoutParams();
                params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                container.requestLayout();
            }
        });
        title = contentView.findViewById(R.id.title);
        recyclerView = contentView.findViewById(R.id.popupRecyclerView);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration2(30, RecyclerView.VERTICAL, 0));

        // initViews must run first because it assigns container, which the dismiss and completion
        // listeners use; setupPlayer registers the listeners before start is called.
        initViews();
        setupPlayer();
        setupChatroom();
        player.start();
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        finishing = true;
    }

    /**
     * Stops local playback and starts the FloatingWindow service at the current position, unless
     * playback has reached the end. For example, at 65000 of 300000 ms the service receives
     * seekTime 65000; at 300000 of 300000 no service is started.
     */
    private void startFloatingWindow(){
        FloatingWindow.isManualClose = false;
        if (player != null) {
            player.stop();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (player != null) {
            Logger.error(TAG, "seekTime : " + player.getCurrentPosition());
        }
        // Equal position and duration means the video has finished, so nothing is handed off.
        if (player.getCurrentPosition() != player.getDuration()) {
            Intent intent = new Intent(this, FloatingWindow.class);
            intent.putExtra("streamUrl", urlStream);
            intent.putExtra("isHistoryStream", true);
            intent.putExtra("seekTime", player.getCurrentPosition());
            // Items are sent only when the list is non-empty, so the service never receives an
            // empty list.
            if (streamItems != null && streamItems.size() != 0) {
                intent.putExtra("items", streamItems);
            }
            // Stopping any running instance first means the service is started again with these
            // extras rather than staying on an older stream.
            stopService(intent);
            startService(intent);
        }
        finishing = true;
    }

    private void setupChatroom() {
        try {
            Logger.error(TAG, "setChatroom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        container = findViewById(R.id.container);
        toolbarBack = findViewById(R.id.backButton);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // releasePlayer sets finishing before finish(), so onDestroy does not start the
                // floating player on this exit.
                releasePlayer();
                finish();
            }
        });

    }

    private void setupPlayer() {
        player.setOnPreparedListener(LiveHistoryStreamActivity.this);
        Logger.error(TAG, "urlStream : " + urlStream);
        // With no urlStream extra this parses the empty default.
        player.setMedia(Uri.parse(urlStream));
        player.setMeasureBasedOnAspectRatioEnabled(false);
        player.setScaleType(ScaleType.NONE);
        player.setOnPreparedListener(LiveHistoryStreamActivity.this);
        player.setPreviewImage(new ColorDrawable(Color.BLACK));
        player.setOnSeekCompletionListener(new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                Logger.error(TAG, "onSeekComplete");
                // Seeks that this page did not start in onPrepared leave playback as it is.
                if (isSeeking) {
                    player.onVideoPrepared();
                    player.start();
                    isSeeking = false;
                }
            }
        });
        player.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(Exception e) {
                Logger.error(TAG, "onError");
                e.printStackTrace();
                return false;
            }
        });
        player.setOnBufferUpdateListener(new OnBufferUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                Logger.error(TAG, "onBufferingUpdate percent : " + percent);
            }
        });
        player.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                Logger.error(TAG, "onCompletion");
                // When playback ends, the container is made visible.
                showContainer();
            }
        });
    }

    private void showContainer() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared() {
        Logger.error(TAG, "onPrepared");
        // With a positive seekTime, player.onVideoPrepared() runs after the seek completes (see onSeekComplete)
        // instead of straight away.
        if (seekTime > 0) {
            isSeeking = true;
            player.seekTo(seekTime);
        } else {
            player.onVideoPrepared();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult requestCode : " + String.valueOf(requestCode));
        // Only for request 251 on API 25 and above: once overlay permission is granted, playback
        // moves to the floating window and the page closes.
        if (requestCode == 251) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (Settings.canDrawOverlays(this)) {
                    startFloatingWindow();
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A first back press only closes an open popup; with no popup showing, playback is handed
        // to the floating window before the page closes.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            startFloatingWindow();
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        Logger.error(TAG, "onDestroy");
        // Covers exits that skipped the back button and back press, such as the system destroying
        // the page.
        if (!finishing) {
            startFloatingWindow();
        }
        isActive = false;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Logger.error(TAG, "onPause");
        isResumed = false;
        // Playback is paused only when player.isPlaying() is true, and the flag lets onResume undo just
        // that pause.
        if (player.isPlaying()) {
            player.pause();
            wasAutoPaused = true;
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.error(TAG, "onResume");
        super.onResume();
        isResumed = true;
        // Returning to the page closes any floating player started when the page was left, so the
        // two do not play together.
        Intent intent = new Intent(LiveHistoryStreamActivity.this, FloatingWindow.class);
        stopService(intent);

        Logger.error(TAG, "isAutoPause : " + wasAutoPaused);
        if (wasAutoPaused) {
            player.start();
            wasAutoPaused = false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.error(TAG, "onWindowFocusChanged : " + hasFocus);
    }
}
