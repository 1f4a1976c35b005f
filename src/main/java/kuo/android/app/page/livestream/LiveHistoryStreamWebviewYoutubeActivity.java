/*
 * Plays a recorded YouTube live stream in a single activity, lists the products that go with it
 * and lets the user share the replay. onCreate reads the video id, product items, title, intro,
 * video type and start offset from the launching intent. It then initialises the embedded player,
 * and the player's onReady callback loads the video, wires fullscreen handling and builds the
 * product list. The share text is assembled once from the items, title, intro and stream URL. That
 * text is reused by the bottom share popup, the Facebook and Messenger dialogs, the Line intent,
 * the clipboard copy and the screenshot share dialog. Lifecycle callbacks pause the player while
 * the activity is hidden, resume only playback they paused themselves, and release the player view
 * once.
 */
package kuo.android.app.page.livestream;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.livestream.LiveHistoryAdapter;
import com.dradadex.projectx.R;
import app.screenshot.ScreenshotHelper;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.Item;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.FullscreenController;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.NetworkType;
import kuo.android.app.utils.Tools;
import kuo.android.app.view.SpaceItemDecoration2;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveHistoryStreamWebviewYoutubeActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "LiveHistoryStreamWebviewYoutubeActivity";

    private RecyclerView recyclerView;
    private YouTubePlayerView playerView;
    private CallbackManager callbackManager;
    private MessageDialog messageDialog;
    private ShareDialog shareDialog;
    private PopupWindow sharePopup;
    private FullscreenController fullscreenHelper;
    private FrameLayout popupContainer;
    private TextView titleView;
    /**
     * Static, so it is shared by every instance of this activity; it is set true in onResume and
     * false in onPause.
     */
    private static boolean resumed;
    /**
     * Public static flag, set true in onCreate and false in onDestroy.
     */
    public static boolean isVisible;
    private LiveHistoryAdapter adapter;
    private ArrayList<Item> items;
    private LinearLayoutManager layoutManager;
    private String title = "";
    private String intro = "";
    private String videoType;
    /**
     * Set once pausePlayer has released the player view, so that onDestroy does not release it a
     * second time.
     */
    private boolean isPlaybackPaused = false;
    private RelativeLayout actionBarLayout;
    private String streamUrl = "";
    private String videoId = "";
    /**
     * Null until the player's onReady callback runs, so every use of it is guarded or happens
     * after that callback.
     */
    private YouTubePlayer player;
    /**
     * Registered on the player in onReady; onPause reads its last recorded state to decide whether
     * playback needs pausing.
     */
    private YouTubePlayerTracker playerStateHolder = new YouTubePlayerTracker();
    /**
     * Start offset in milliseconds from the intent; onReady divides it by 1000 because loadVideo
     * takes seconds.
     */
    private long seekTime = 0L;
    private boolean isUnused = false;
    /**
     * True only when onPause paused a playing video, so onResume restarts playback the activity
     * stopped itself and leaves user-paused video alone.
     */
    private boolean isAutoPause = false;
    /**
     * Last playback position in seconds, updated by the player's onCurrentSecond callback.
     */
    private float currentSecond = 0;
    /**
     * Built in setupShareOptions and read by every share action, so it reflects the items, title
     * and intro as they were when the options were wired.
     */
    private String shareText = "";
    /**
     * Passed to registerCallback so that Facebook share results can be told apart from Messenger
     * results.
     */
    private final int shareRequestCode = 1;
    private final int messengerRequestCode = 2;

    /**
     * Switches the screen between portrait with the toolbar and other views shown, and landscape
     * with them hidden, following the player's fullscreen events.
     */
    private void setupFullscreenListener(YouTubePlayer youTubePlayer) {
        playerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onExitFullscreen() {
                Logger.debug(TAG, "onYouTubePlayerExitFullScreen");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                fullscreenHelper.showViews();

                if (actionBarLayout != null) {
                    Logger.debug(TAG, "actionbar.setVisibility(View.VISIBLE)");
                    actionBarLayout.setVisibility(View.VISIBLE);
                }
                // Forces the title to be measured again after the orientation and visibility
                // changes above.
                titleView.requestLayout();
            }

            @Override
            public void onEnterFullscreen(View view, kotlin.jvm.functions.Function0<kotlin.Unit> exitAction) {
                Logger.debug(TAG, "onYouTubePlayerEnterFullScreen");
                if (actionBarLayout != null) {
                    Logger.debug(TAG, "actionbar.setVisibility(View.GONE)");
                    actionBarLayout.setVisibility(View.GONE);
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                fullscreenHelper.hideViews();
            }
        });
    }

    /**
     * Returns the launch intent of the given package, or null when the package has no launcher
     * entry or the lookup throws; callers use a non-null result to mean the app is installed.
     */
    private Intent getLaunchIntent(String packageName) {
        PackageManager packageManager = getPackageManager();
        Intent launchIntent = null;
        try {
            launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launchIntent;
    }

    /**
     * Releases the player view rather than pausing it, so playback cannot continue afterwards; it
     * logs the last known position first when a player exists.
     */
    private void pausePlayer() {
        if (player != null) {
            Logger.debug(TAG, "seekTime : " + currentSecond);
        }
        if (playerView != null) {
            playerView.release();
        }
        // Records that the release happened so onDestroy skips it.
        isPlaybackPaused = true;
    }

    private void setupToolbar() {
        View toolbarLayout = findViewById(R.id.toolbar);

        TextView actionBackText = toolbarLayout.findViewById(R.id.back_text_view);
        ApplicationService.setIconText(actionBackText, "返回");
        actionBackText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns RESULT_OK to the caller and plays the slide-out transition while
                // finishing.
                setResult(RESULT_OK);
                finish();
                overridePendingTransition(R.anim.stay, R.anim.right_out);
            }
        });
        TextView actionTitleText = toolbarLayout.findViewById(R.id.cartCount);
        actionTitleText.setText("");
        TextView actionRightText = toolbarLayout.findViewById(R.id.myTextView2);
        actionRightText.setTypeface(ApplicationService.getTypeface());
        actionRightText.setTextColor(Color.WHITE);
        actionRightText.setTextSize(20);
        actionRightText.setText("  " + getResources().getString(R.string.livehistory_share) + "   ");
        actionRightText.setBackground(getResources().getDrawable(R.drawable.extendable_list_dynamic_cell_shape_round_coners));
        actionRightText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // popupContainer is assigned in setupSharePopup, which onCreate runs before this
                // method. The container is shown as a backdrop behind the popup and hidden again
                // in the popup's dismiss listener.
                if (popupContainer == null) return;
                popupContainer.setVisibility(View.VISIBLE);
                sharePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Shows or hides the title and attaches the product adapter. It is called from onReady so the
     * adapter receives a non-null player. With a null or empty item list no adapter is set and the
     * list stays empty.
     */
    private void updateContentViews() {
        String urlStream = streamUrl;
        Logger.debug(TAG, "urlStream : " + urlStream);
        Logger.debug(TAG, "set title : " + title);
        // An empty title hides the title view entirely instead of leaving a blank line.
        if (!"".equals(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (items == null || items.size() <= 0) {
            
        } else {
            adapter = new LiveHistoryAdapter(this, items, urlStream, player, videoType);
            recyclerView.setAdapter(adapter);
        }

        List<View> viewList = new ArrayList<View>();
        RelativeLayout contentLayout = new RelativeLayout(LiveHistoryStreamWebviewYoutubeActivity.this);

        viewList.add(new RelativeLayout(LiveHistoryStreamWebviewYoutubeActivity.this));
        viewList.add(contentLayout);
    }

    /**
     * Inflates the share panel into a focusable popup that spans the full width and wraps its
     * height. The transparent background together with setOutsideTouchable lets a tap outside the
     * popup dismiss it.
     */
    private void setupSharePopup() {
        popupContainer = findViewById(R.id.popup_container);
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.share_panel, null);

        sharePopup = new PopupWindow(
                popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                true
        );
        sharePopup.setAnimationStyle(R.style.PopupAnimation);

        sharePopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        sharePopup.setOutsideTouchable(true);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Hides the backdrop that the toolbar share button made visible, whatever caused
                // the dismissal.
                popupContainer.setVisibility(View.GONE);
            }
        });

        setupShareOptions(popupView);
    }

    /**
     * Wires the four share options found in the given view and rebuilds shareText and both
     * Facebook dialogs on each call. The same container layout is used by the bottom popup and the
     * screenshot dialog, so both views must hold these four ids.
     */
    private void setupShareOptions(View popupView) {
        LinearLayout facebookOption = popupView.findViewById(R.id.facebook_option);
        LinearLayout messengerOption = popupView.findViewById(R.id.messenger_option);
        LinearLayout lineOption = popupView.findViewById(R.id.line_option);
        LinearLayout copyLinkOption = popupView.findViewById(R.id.copy_link_option);

        // Facebook share result: success logs an analytics event and shows a toast, cancel only
        // logs the event, and an error logs the event and shows a failure toast.
        FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Logger.debug(TAG, "success");
                ApplicationService.trackEvent("直播", "成功分享至Facebook", "重播分享", null);
                ApplicationService.showMessage(LiveHistoryStreamWebviewYoutubeActivity.this, "分享成功!!", 18, 2);
            }

            @Override
            public void onCancel() {
                Logger.debug(TAG, "cancel");
                ApplicationService.trackEvent("直播", "取消分享至Facebook", "重播分享", null);
            }

            @Override
            public void onError(FacebookException e) {
                ApplicationService.trackEvent("直播", "分享至Facebook發生錯誤", "重播分享", null);
                ApplicationService.showMessage(LiveHistoryStreamWebviewYoutubeActivity.this, "分享失敗", 18, 2);
                Logger.debug(TAG, e.getMessage());
            }
        };

        FacebookCallback<Sharer.Result> messengerCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Logger.debug(TAG, "success");
                ApplicationService.trackEvent("直播", "成功分享至Messenger", "重播分享", null);
                ApplicationService.showMessage(LiveHistoryStreamWebviewYoutubeActivity.this, "分享成功!!", 18, 2);
            }

            @Override
            public void onCancel() {
                Logger.debug(TAG, "cancel");
                ApplicationService.trackEvent("直播", "取消分享至Messenger", "重播分享", null);
            }

            @Override
            public void onError(FacebookException e) {
                ApplicationService.trackEvent("直播", "分享至Messenger發生錯誤", "重播分享", null);
                ApplicationService.showMessage(LiveHistoryStreamWebviewYoutubeActivity.this, "分享失敗", 18, 2);
                Logger.debug(TAG, e.getMessage());
            }
        };

        // Both dialogs report their results through callbackManager, which onCreate creates before
        // this method runs.
        messageDialog = new MessageDialog(this);
        messageDialog.registerCallback(callbackManager, messengerCallback, messengerRequestCode);
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, callback, shareRequestCode);

        // Reset first because this method can run more than once and the text is concatenated.
        shareText = "";
        // 每個商品組成一段分享文字
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // Every item after the first is preceded by a blank line, so entries are separated
                // by empty lines.
                String commodity = (i == 0) ? "" : "\n\n";
                String oriPrice = "＄" + items.get(i).price + "元起";
                String discountPrice = oriPrice;
                String discount = "";
                try {
                    // Each item's coupon field is parsed as JSON. Any exception while parsing or
                    // computing is caught per item, and that item's line keeps whatever discount
                    // and price text were set before the failure.
                    JSONObject couponJson = new JSONObject(items.get(i).coupon);
                    if (couponJson.length() == 0 && couponJson.optJSONObject("discount") == null && (couponJson.optJSONArray("value") == null || couponJson.optJSONArray("value").length() == 0)) {

                    } else {
                        if (couponJson.optJSONObject("discount") != null) {
                            // The percentage is rounded to two decimals, scaled to an integer and
                            // trimmed of a trailing zero. For example 0.85 becomes "0.85" and then
                            // 85, which stays 85; 0.9 becomes "0.90" and then 90, which becomes 9.
                            DecimalFormat df = new DecimalFormat("0.00", Tools.instance.getDecimalFormatSymbols());
                            double discountPercent = Double.parseDouble(df.format(couponJson.optJSONObject("discount").optDouble("discount", 0)));
                            int intDiscountPercent = (int) Math.round(discountPercent * 100);
                            if (intDiscountPercent % 10 == 0) {
                                intDiscountPercent = intDiscountPercent / 10;
                            }

                            discount = "  結帳" + intDiscountPercent + "折";
                            // 折後價只在 ddhighlight 的商品顯示
                            if (items.get(i).ddhighlight) {
                                DecimalFormat df2 = new DecimalFormat("0.0", Tools.instance.getDecimalFormatSymbols());
                                // The discounted price is price times rate. Below 100 it keeps one
                                // decimal, so 150 × 0.5 gives "75.0". From 100 up it is truncated
                                // to an integer, so 300 × 0.8 gives 240.
                                double discountPrice2 = Float.parseFloat(items.get(i).price) * couponJson.optJSONObject("discount").optDouble("discount", 0);
                                discountPrice = "折後價$" + (((int) discountPrice2 < 100) ? df2.format((Float.parseFloat(items.get(i).price) * couponJson.optJSONObject("discount").optDouble("discount", 0))) : (int) (Float.parseFloat(items.get(i).price) * couponJson.optJSONObject("discount").optDouble("discount", 0)) + "") + "起";
                            }
                        } else if (couponJson.optJSONArray("value").length() != 0) {
                            JSONArray couponJsonArray = couponJson.optJSONArray("value");
                            float maxMinAmount = 0;
                            String maxBonus = "";
                            for (int j = 0; j < couponJsonArray.length(); j++) {
                                if (Float.parseFloat(couponJsonArray.optJSONObject(j).optString("min_amount")) > maxMinAmount) {
                                    maxMinAmount = Float.parseFloat(couponJsonArray.optJSONObject(j).optString("min_amount"));
                                    maxBonus = couponJsonArray.optJSONObject(j).optString("value");
                                }
                            }
                            discount = "  滿" + (int) maxMinAmount + "折" + maxBonus + "元";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each entry is the recommendation prefix, the item name and discount, the price
                // text, and then a product link built from the company_name string and the item's
                // skuid.
                shareText = shareText.concat(commodity + "推薦給你\uD83D\uDC49" + items.get(i).name + discount + "   " + discountPrice + "\nhttps://m." + getResources().getString(R.string.company_name) + ".com.tw/site/sku/" + items.get(i).skuid + "?sid=o_replaydealshare&from=o_replaydealshare");
            }

        }
        String introLine = (intro != null && !"".equals(intro)) ? (intro + "\n") : "";
        // The replay block always follows the items after a blank line: title, optional intro
        // line, then the watch URL. With no items the text therefore begins with two line breaks.
        shareText = shareText + "\n\n" + title + "\n" + introLine + streamUrl;

        facebookOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is dismissed before any dialog or app opens. In the screenshot dialog
                // this still targets the bottom popup, not that dialog.
                sharePopup.dismiss();
                // When the share dialog cannot show link content, only the not-installed toast
                // appears and no analytics event is logged.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    try {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setQuote(shareText)
                                .setContentUrl(Uri.parse(streamUrl))
                                .build();
                        shareDialog.show(content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ApplicationService.showNotInstalledToast(LiveHistoryStreamWebviewYoutubeActivity.this);
                }
            }
        });

        messengerOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                if (MessageDialog.canShow(ShareLinkContent.class)) {
                    try {
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setQuote(shareText)
                                .setContentUrl(Uri.parse(streamUrl))
                                .build();
                        messageDialog.show(content);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ApplicationService.showNotInstalledToast(LiveHistoryStreamWebviewYoutubeActivity.this);
                }
            }
        });

        lineOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                // The launch-intent lookup serves only as an installed check for the Line app.
                if (getLaunchIntent(getString(R.string.line_package_name)) != null) {
                    try {
                        ApplicationService.trackEvent("直播", "分享至Line", "重播分享", null);
                        // The text is placed in a URI path, so it is percent-encoded whole, with
                        // line breaks as CRLF in the message.
                        String encodedShareText = Uri.encode(shareText.replaceAll("\n", "\r\n"));
                        // The parsed URI is logged here and an identical URI is built again for
                        // the intent.
                        Uri myUri = Uri.parse("line://msg/text/" + encodedShareText);
                        Logger.debug(TAG, "uri : " + myUri.toString());
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + encodedShareText));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ApplicationService.showNotInstalledToast(LiveHistoryStreamWebviewYoutubeActivity.this);
                }
            }
        });

        // Copies the full share text, not just the stream URL. The confirmation toast and
        // analytics event come before the clipboard write, so they appear even if that write
        // throws.
        copyLinkOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sharePopup.dismiss();
                ApplicationService.trackEvent("直播", "複製URL", "重播分享", null);
                ApplicationService.showMessage(LiveHistoryStreamWebviewYoutubeActivity.this, "連結已複製", 15, 2);
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(null, shareText);
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs an analytics event labelled with this activity's label and passes the capture to
     * ScreenshotHelper. It then shows a dimmed dialog with the screenshot and share options, and
     * any exception along the way is only logged.
     */
    public void onScreenshotTaken(final Bitmap screenImg, String screenImgPath) {
        try {
            Log.e(TAG, "onScreenshotTaken");

            PackageManager pm = getPackageManager();
            try {
                // Failure to read the activity label only skips this analytics event; the dialog
                // is still shown.
                String tag = pm.getActivityInfo(getComponentName(), 0).loadLabel(getPackageManager()).toString();
                ApplicationService.trackEvent("screenshot share", "喚起截圖功能", tag, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ScreenshotHelper.handleScreenshot(this, screenImg, screenImgPath);

            final Dialog dialog = new Dialog(LiveHistoryStreamWebviewYoutubeActivity.this, R.style.MyDialog);
            LayoutInflater inflater = getLayoutInflater();
            View popupView = inflater.inflate(R.layout.screenshot_share, null);
            dialog.setContentView(popupView);

            final RelativeLayout close = dialog.findViewById(R.id.screenshot_share_rl);
            ImageView img = dialog.findViewById(R.id.screenshot_share_img);

            img.setImageBitmap(screenImg);

            TextView cancelTxt = dialog.findViewById(R.id.screenshot_share_tv_cancel);
            cancelTxt.setTypeface(ApplicationService.getTypeface());
            cancelTxt.setText(getResources().getString(R.string.screenshot_share_tv_cancel));
            cancelTxt.setTextColor(Color.WHITE);
            // The overlay area and the cancel text both dismiss the dialog and recycle the bitmap,
            // so the image must not be drawn after either is tapped.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationService.trackEvent("screenshot share", "關閉分享彈框", null, null);
                    dialog.dismiss();
                    screenImg.recycle();
                }
            });
            cancelTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationService.trackEvent("screenshot share", "關閉分享彈框", null, null);
                    dialog.dismiss();
                    screenImg.recycle();
                }
            });

            LinearLayout shareOption = dialog.findViewById(R.id.screenshot_share_ll);

            // Reuses the popup's share wiring on the dialog's option row, which also rebuilds
            // shareText and both Facebook dialogs.
            setupShareOptions(shareOption);

            // Fires when the dialog is cancelled, for example by the back key; it only logs the
            // event.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    ApplicationService.trackEvent("screenshot share", "取消分享彈框", null, null);
                }
            });

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims the activity behind the dialog to half strength.
            lp.dimAmount = 0.5f;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "onActivityResult requestCode : " + String.valueOf(requestCode));
        // For request 251 on API 25 or later, if the overlay permission is now granted, the player
        // is released and the activity finishes. On older versions, or without the permission,
        // nothing happens.
        if (requestCode == 251) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                if (Settings.canDrawOverlays(this)) {
                    pausePlayer();
                    finish();

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the player before the default back handling finishes the activity, so audio
        // does not outlive the screen.
        pausePlayer();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees the page name during its own
        // setup.
        MyBaseAppCompatActivity.setCurrentPage("liveOld");
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate");
        isVisible = true;
        
        // Each extra replaces its default only when present, so a missing extra leaves an empty
        // string or null.
        if (getIntent().getStringExtra("urlStream") != null) {
            videoId = getIntent().getStringExtra("urlStream");
        }
        
        // The watch URL is built from the id even when no id was supplied, in which case it ends
        // right after "v=".
        streamUrl = "http://www.youtube.com/watch?v=" + videoId;
        
        Logger.debug(TAG, "urlStream : " + streamUrl);
        
        if (getIntent().getSerializableExtra("items") != null) {
            items = (ArrayList<Item>) getIntent().getSerializableExtra("items");
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("intro") != null) {
            intro = getIntent().getStringExtra("intro");
        }

        if (getIntent().getStringExtra("videoType") != null) {
            videoType = getIntent().getStringExtra("videoType");
        }

        // On mobile data a warning toast advises watching over Wi-Fi; playback still goes ahead.
        if (NetworkType.getNetworkType(this) == NetworkType.MOBILE) {
            Logger.debug(TAG, "mobile");
            ApplicationService.showMessage(this, "您正使用行動數據網路觀看，建議您使用Wi-Fi觀看直播", 14, 7);
        }

        seekTime = getIntent().getLongExtra("seekTime", 0L);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_livehistorystream_webview);

        actionBarLayout = findViewById(R.id.toolbar);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        playerView = findViewById(R.id.player);

        fullscreenHelper = new FullscreenController(this);
        // Player option rel set to 0; the boolean argument to initialize turns on the library's
        // network event handling.
        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder()
                .rel(0).build();
        playerView.initialize(new AbstractYouTubePlayerListener() {

            @Override
            public void onApiChange(YouTubePlayer youTubePlayer) {
                    super.onApiChange(youTubePlayer);
            }

            @Override
            public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                super.onCurrentSecond(youTubePlayer, second);
                currentSecond = second;
            }

            @Override
            public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                super.onError(youTubePlayer, error);
                Logger.debug(TAG, "onError : " + error);
            }

            @Override
            public void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackQuality playbackQuality) {
                super.onPlaybackQualityChange(youTubePlayer, playbackQuality);
            }

            @Override
            public void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlaybackRate playbackRate) {
                super.onPlaybackRateChange(youTubePlayer, playbackRate);
            }

            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                super.onReady(youTubePlayer);
                Logger.debug(TAG, "onReady");
                // Starts at the intent's offset converted to seconds, so a seekTime of 90000
                // begins at 90.0.
                youTubePlayer.loadVideo(videoId, seekTime / 1000f);
                setupFullscreenListener(youTubePlayer);
                player = youTubePlayer;
                // Adding the tracker here lets onPause read the player state; until onReady the
                // tracker is not attached.
                player.addListener(playerStateHolder);

                // Runs only after the player exists because the adapter is given the player.
                updateContentViews();
            }

            @Override
            public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
                super.onStateChange(youTubePlayer, state);
                Logger.debug(TAG, "onStateChange : " + state);
            }

            @Override
            public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
                super.onVideoDuration(youTubePlayer, duration);
                Logger.debug(TAG, "onVideoDuration : " + duration);
            }

            @Override
            public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
                super.onVideoId(youTubePlayer, videoId);
            }

            @Override
            public void onVideoLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction) {
                super.onVideoLoadedFraction(youTubePlayer, loadedFraction);
            }
        }, true, playerOptions);

        titleView = findViewById(R.id.livehistorystream_title);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(LiveHistoryStreamWebviewYoutubeActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration2(30, RecyclerView.VERTICAL, 0));

        // Must come before setupSharePopup, which registers the share dialogs on this manager.
        callbackManager = CallbackManager.Factory.create();

        setupSharePopup();

        // Runs after setupSharePopup so the share button finds popupContainer and sharePopup
        // already built.
        setupToolbar();
    }
    
    @Override
    protected void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        // Skips the release when onBackPressed or onActivityResult already did it.
        if (!isPlaybackPaused) {
            pausePlayer();
        }
        if (player != null) {
            player = null;
        }
        isVisible = false;
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        Logger.debug(TAG, "onPause");
        resumed = false;

        // Pauses only when the tracker last saw PLAYING, and marks that this pause was automatic.
        if (player != null && playerStateHolder.getState() == PlayerConstants.PlayerState.PLAYING) {
            Logger.debug(TAG, "mPlayer.pause()");
            player.pause();
            isAutoPause = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.debug(TAG, "onResume");
        resumed = true;

        Logger.debug(TAG, "isAutoPause : " + isAutoPause);
        // Restarts playback only when onPause paused it; the position counter is reset to 0 until
        // the next onCurrentSecond update.
        if (isAutoPause && player != null) {
            Logger.debug(TAG, "mPlayer.play()");
            player.play();
            currentSecond = 0f;
            isAutoPause = false;
        }
        super.onResume();
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.debug(TAG, "onWindowFocusChanged : " + hasFocus);
    }
}
