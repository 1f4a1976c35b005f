/*
 * Feeds a RecyclerView that mixes coupon cards with title, countdown, share, login and count rows,
 * all drawn from one untyped item list. getItemViewType turns each entry into a type code, by its
 * class or by a marker string such as "title" or "shareBtn". onCreateViewHolder inflates a layout
 * for that code, and onBindViewHolder fills the holder after testing its class. Title, subtitle
 * and share rows share the "get_share_coupon" preference: a share click sets it, and a delayed
 * notifyDataSetChanged rebinds the titles so they read the footer texts instead of the header
 * ones. Every cast of context to Activity means the adapter must be built with an Activity.
 */
package kuo.android.app.page.coupon;

import com.dradadex.projectx.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kuo.android.app.base.MyBaseFragmentContainerActivity;
import kuo.android.app.model.Coupon2;
import kuo.android.app.model.EventPeriod;
import kuo.android.app.model.ExternalCoupon;
import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.GeneralConfig;
import kuo.android.app.model.LinkItem;
import kuo.android.app.model.LoginPromptText;
import kuo.android.app.page.login.LoginActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.PreferenceStore;
import kuo.android.app.utils.ShareCouponItem;
import kuo.android.app.utils.Tools;
import kuo.android.app.view.AutoResizeTextView;

import app.net.ApiClient;


/**
 * Extends the raw RecyclerView.Adapter, so every holder arrives as RecyclerView.ViewHolder.
 * onBindViewHolder picks its branch with instanceof checks in a fixed order, and its final else
 * treats any other holder as a DetailCouponViewHolder.
 */
public class CouponAdapter2 extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType. Codes 0 and 1, for non-external coupon items
     * and ExternalCoupon items, have no constant here. Both fall to the last branch of
     * onCreateViewHolder and get a DetailCouponViewHolder.
     */
    final int TYPE_COUPON = 9;
    private final int TYPE_FOUND_COUNT = 10;
    private final int TYPE_DESCRIPTION_TITLE = 11;

    public final int TYPE_BIG_TITLE = 2;
    public final int TYPE_TITLE = 3;
    public final int TYPE_SUBTITLE = 4;
    public final int TYPE_SHARE_BUTTON = 5;
    public final int TYPE_RESERVED = 6;
    public final int TYPE_COUPON_COUNTDOWN = 7;
    public final int TYPE_LOGIN_BUTTON = 8;
    /**
     * Backs the "get_share_coupon" flag, which share clicks set and the title and subtitle rows
     * read.
     */
    PreferenceStore prefs;


    /**
     * Replaced on every bind of a share row, together with callbackManager. Because the button
     * listeners read these fields at click time, they show the dialogs of the latest share-row
     * bind.
     */
    private MessageDialog messageDialog;
    private ShareDialog shareDialog;
    
    /**
     * Receives the results of both Facebook dialogs and is rebuilt with them on each share-row
     * bind.
     */
    private CallbackManager callbackManager;
    private static final String TAG = "f";
    /**
     * Mixed entries: marker Strings, Integer counts and model objects. getItemViewType decides
     * each row from its class or string value, and this adapter only reads the list, never
     * changing it.
     */
    private List items;
    private Context context;
    // request codes passed when registering the Facebook dialog callbacks
    private int shareDialogMode = 1;
    private int messageDialogMode = 2;
    
    /**
     * One static formatter is reused for every yyyy-MM-dd parse and format while binding. Parsing
     * reads only the leading date, so formatting a parsed value again drops any time part that
     * followed it.
     */
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Loaded once in the constructor and set as the discount background of every non-special,
     * non-external coupon card.
     */
    private Drawable defaultDrawable;
    /**
     * True selects layout_coupon_compact for coupon cards, and pixel sizes from font_18 and
     * font_12 for their discount and sub-value texts.
     */
    private boolean compactLayout;
    /**
     * Text shown by the exchange dialog of daily coupons with a non-empty dailyCouponName. An
     * empty string keeps the dialog from opening.
     */
    private String commentContent;

    /**
     * Keeps the list and options for later binds and loads the default card background once, so
     * binds do not reload it.
     */
    public CouponAdapter2(Context context, List items, String commentContent, boolean compactLayout) {
        this.items = items;
        this.context = context;
        this.commentContent = commentContent;
        this.compactLayout = compactLayout;
        defaultDrawable = ContextCompat.getDrawable(context, R.drawable.defaultBackground);

        prefs = new PreferenceStore(context);

    }

    /**
     * Maps each type code to a layout and a holder class. Big-title and event-countdown rows share
     * layout_countdown but get different holders, because their bind branches read title and end
     * time from different sources. Any code not listed here, including 0 and 1, gets a coupon
     * layout chosen by compactLayout and a DetailCouponViewHolder.
     */
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder = null;
        if(viewType == TYPE_BIG_TITLE) {
            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_countdown, parent, false);
            holder = new CountdownTitleViewHolder(v);
        }
        else if(viewType == TYPE_TITLE){
            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_title, parent, false);
            holder = new TitleViewHolder(v);
        }
        else if(viewType == TYPE_SUBTITLE){
            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_subtitle, parent, false);
            holder = new SubtitleViewHolder(v);
        }
        else if(viewType == TYPE_SHARE_BUTTON) {
            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_share_buttons, parent, false);
            holder = new ShareViewHolder(v);
        }
        else if(viewType == TYPE_COUPON_COUNTDOWN) {

            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_countdown, parent, false);

            holder = new CouponCountdownViewHolder(v);
        }
        else if(viewType == TYPE_LOGIN_BUTTON) {

            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_login_button, parent, false);

            holder = new LoginButtonViewHolder(v);
        }
        else if(viewType == TYPE_COUPON) {
            // Both coupon layouts are wrapped by CouponViewHolder, which looks up the same ids in
            // either one.
            if(!compactLayout) {
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.layout_coupon, parent, false);
            } else {
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.layout_coupon_compact, parent, false);
            }

            holder = new CouponViewHolder(v);
        }
        else if(viewType == TYPE_FOUND_COUNT) {

            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_found_count, parent, false);
            holder = new FoundCouponCountViewHolder(v);
        }
        else if(viewType == TYPE_DESCRIPTION_TITLE) {

            v = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_description_title, parent, false);
            holder = new DescriptionTitleViewHolder(v);
        }
        else {


            if(!compactLayout) {
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.layout_coupon, parent, false);
            } else {
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.layout_coupon_compact, parent, false);
            }




            holder = new DetailCouponViewHolder(v);
        }
        return holder;
    }

    /**
     * Shows content in a scrollable black TextView inside an AlertDialog with a single negative
     * "確定" button. The button is coloured and given its dismiss listener only after
     * builder.show(), because AlertDialog.getButton returns null until the dialog has been shown.
     */
    private void createCommentDialog(String content) {
        Logger.debug(TAG, "createCommentDialog : " + content);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView tv = new TextView(context);
        tv.setPadding(60,60,60,60);
        tv.setVerticalScrollBarEnabled(true);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv.setTextColor(Color.BLACK);
        tv.setText(content);
        builder.setView(tv);

        builder.setNegativeButton("確定", null);

        final AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#007dda"));
        (dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

    }
    /**
     * Holds the profile-level countdown row. countdownTimer keeps the running ShareCouponItem, so
     * a later bind of this recycled holder can cancel it before starting a new one.
     */
    private class CountdownTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView countdownText;

        ShareCouponItem countdownTimer;
        public CountdownTitleViewHolder(View v) {
            super(v);

            titleText = (TextView)v.findViewById(R.id.countdown_title);
            countdownText = v.findViewById(R.id.countdown_text);
        }
    }

    /**
     * Three tappable layouts, one per share target. Their listeners are set again on each bind.
     */
    private class ShareViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout shareLineButton, shareMessengerButton, shareFacebookButton;
        public ShareViewHolder(View v) {
            super(v);
            shareLineButton = v.findViewById(R.id.share_line_button_layout);
            shareMessengerButton = v.findViewById(R.id.share_messenger_button_layout);
            shareFacebookButton = v.findViewById(R.id.share_facebook_button_layout);
        }
    }

    /**
     * Same views as CountdownTitleViewHolder, but bound from an EventPeriod entry's title and end
     * timestamp rather than from the shared profile.
     */
    private class CouponCountdownViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView countdownText;
        ShareCouponItem countdownTimer;
        public CouponCountdownViewHolder(View v) {
            super(v);

            titleText = (TextView)v.findViewById(R.id.countdown_title);
            countdownText = v.findViewById(R.id.countdown_text);
        }
    }

    /**
     * Single text view. Its text, background, colour and click behaviour depend on whether
     * ApiClient holds a user token.
     */
    private class LoginButtonViewHolder extends RecyclerView.ViewHolder {
        TextView loginButtonText;
        LoginButtonViewHolder(View v) {
            super(v);
            loginButtonText = v.findViewById(R.id.login_button_text);
        }
    }

    /**
     * Static holder for Coupon2 and ExternalCoupon cards. Each field holds the view whose id has
     * the matching name. The bind code shows or hides whole groups, such as detailLayout versus
     * sectionLayout, to switch between card styles.
     */
    private static class DetailCouponViewHolder extends RecyclerView.ViewHolder {

        public AutoResizeTextView discountText, subValueText, priceText, extraValueText;
        public TextView originalPriceText, minAmountText, validityText;
        public LinearLayout discountLayout;
        public TextView actionButton;
        public TextView titleText;
        public TextView conditionText;
        public LinearLayout detailLayout;
        public RelativeLayout sectionLayout;
        RelativeLayout rootLayout;
        public TextView serialText;
        public TextView serialLabelText;
        public TextView dateText;
        public TextView exchangeText;
        public TextView newUserText;
        public View dividerView;

        public DetailCouponViewHolder(View v) {
            super(v);

            rootLayout = v.findViewById(R.id.coupon_background_layout);


            discountText = v.findViewById(R.id.discount_text_view);
            subValueText = v.findViewById(R.id.sub_value_text_view);
            priceText = v.findViewById(R.id.price_text_view);
            extraValueText = v.findViewById(R.id.extra_value_text_view);
            originalPriceText = v.findViewById(R.id.original_price_text_view);
            minAmountText = v.findViewById(R.id.min_amount_text_view);
            validityText = v.findViewById(R.id.validity_text_view);
            conditionText  = v.findViewById(R.id.condition_text_view);
            discountLayout = v.findViewById(R.id.discount_layout);
            titleText = (TextView)v.findViewById(R.id.title_text);
            actionButton = v.findViewById(R.id.use_button_compat);
            detailLayout = v.findViewById(R.id.detail_layout);
            sectionLayout = v.findViewById(R.id.section_layout);

            serialText = v.findViewById(R.id.serial_text_view);
            dateText = v.findViewById(R.id.section_date_text);
            exchangeText = v.findViewById(R.id.exchange_text_view);
            newUserText = v.findViewById(R.id.new_user_text_view);
            serialLabelText = v.findViewById(R.id.serial_label_text_view);
            dividerView = v.findViewById(R.id.divider);

        }
    }



    /**
     * Holder for LinkItem cards on the same layouts as DetailCouponViewHolder, but several fields
     * hold views whose ids carry another name. validityText holds condition_text_view,
     * conditionText holds title_text, hiddenText holds serial_text_view, serialText holds
     * section_date_text, dateText holds exchange_text_view, exchangeText holds new_user_text_view,
     * and newUserText holds serial_label_text_view. Bind changes must follow these ids, not the
     * field names.
     */
    private class CouponViewHolder extends RecyclerView.ViewHolder {

        public AutoResizeTextView discountText, subValueText, priceText, extraValueText;
        public TextView originalPriceText, minAmountText, validityText;
        public LinearLayout discountLayout;
        public TextView actionButton;
        public TextView conditionText;
        public LinearLayout detailLayout;
        public RelativeLayout sectionLayout;
        public TextView hiddenText;
        public TextView serialText;
        public TextView dateText;
        public TextView exchangeText;
        public TextView newUserText;
        RelativeLayout rootLayout;
        public View dividerView;

        public CouponViewHolder(View v) {
            super(v);
            rootLayout = v.findViewById(R.id.coupon_background_layout);

            discountText = v.findViewById(R.id.discount_text_view);
            subValueText = v.findViewById(R.id.sub_value_text_view);
            priceText = v.findViewById(R.id.price_text_view);
            extraValueText = v.findViewById(R.id.extra_value_text_view);
            originalPriceText = v.findViewById(R.id.original_price_text_view);
            minAmountText = v.findViewById(R.id.min_amount_text_view);
            validityText = v.findViewById(R.id.condition_text_view);
            conditionText  = v.findViewById(R.id.title_text);
            discountLayout = v.findViewById(R.id.discount_layout);

            actionButton = v.findViewById(R.id.use_button_compat);
            detailLayout = v.findViewById(R.id.detail_layout);
            sectionLayout = v.findViewById(R.id.section_layout);

            hiddenText = v.findViewById(R.id.serial_text_view);
            serialText = v.findViewById(R.id.section_date_text);
            dateText = v.findViewById(R.id.exchange_text_view);
            exchangeText = v.findViewById(R.id.new_user_text_view);
            newUserText = v.findViewById(R.id.serial_label_text_view);
            dividerView = v.findViewById(R.id.divider);
        }
    }



    /**
     * Row with a single text view that shows the Integer count entry.
     */
    private class FoundCouponCountViewHolder extends RecyclerView.ViewHolder {
        TextView countText;

        public FoundCouponCountViewHolder(View v) {
            super(v);
            countText = v.findViewById(R.id.count_text_view);
        }
    }

    /**
     * Keeps no views, and its bind branch does nothing, so the row shows its inflated layout as
     * is.
     */
    private class DescriptionTitleViewHolder extends RecyclerView.ViewHolder {

        public DescriptionTitleViewHolder(View v) {
            super(v);

        }
    }
    /**
     * Its text is the profile header key, or the footer code once the share flag is set.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        AutoResizeTextView titleText;

        public TitleViewHolder(View v) {
            super(v);

            titleText = (AutoResizeTextView) v.findViewById(R.id.title_text_view);
        }
    }
    /**
     * Its text is the profile header value, or the footer label once the share flag is set.
     */
    private class SubtitleViewHolder extends RecyclerView.ViewHolder {
        TextView subtitleText;

        public SubtitleViewHolder(View v) {
            super(v);
            subtitleText = v.findViewById(R.id.subtitle_text_view);
        }
    }
    /**
     * Uses the position as the id, so an entry's id changes whenever entries before it are added
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returns the raw entry. Callers cast it to the class that matched its view type.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Class and marker tests run in this order, and the first hit wins; an Integer entry fails the
     * string tests because Integer.equals rejects a String. ExternalCoupon gives 1 and anything
     * unmatched gives 0, which is how Coupon2 entries reach the detail card. onBindViewHolder
     * calls this method again to tell those two apart. For example, "shareBtn" gives 5 and an
     * Integer 3 gives 10.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ExternalCoupon) {
            return 1;
        } else if (getItem(position).equals("big_title")) {
            return TYPE_BIG_TITLE;
        } else if (getItem(position).equals("title")) {
            return TYPE_TITLE;
        } else if(getItem(position).equals("subtitle")){
            return TYPE_SUBTITLE;
        } else if(getItem(position).equals("shareBtn")){
            return TYPE_SHARE_BUTTON;
        } else if(getItem(position) instanceof EventPeriod) {
            return TYPE_COUPON_COUNTDOWN;
        } else if(getItem(position) instanceof LoginPromptText) {
            return TYPE_LOGIN_BUTTON;
        } else if(getItem(position) instanceof LinkItem) {
            return TYPE_COUPON;
        } else if(getItem(position) instanceof Integer) {
            return TYPE_FOUND_COUNT;
        } else if(getItem(position).equals("descriptionTitle")) {
            return TYPE_DESCRIPTION_TITLE;
        }
        else {

            return 0;
        }
    }

    /**
     * Returns the launch intent for packageName with the launcher category added. It returns null
     * when the package has no launch intent or the lookup throws. The LINE share button treats a
     * non-null result as the app being installed.
     */
    private Intent getLaunchIntent(String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent intent = null;
        try {
            intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        return intent;
    }

    /**
     * Sends both tracking events with the row position in the ref value, for example
     * "a_coupons_login_4" for position 4. It then opens LoginActivity for a result, with request
     * code 0 and the isFromMyCouponList extra.
     */
    private void startCouponLogin(int position, View view) {
        Map<String, String> params = new HashMap<>();
        params.put("ref", "a_coupons_login_" + position);
        params.put("event", "click_coupon");
        ApplicationService.sendDejavuTrackingNew(context, params);

        ApplicationService.trackEvent("登入領折扣", "會員登入領券", "coupon overlay", null);

        Intent intent = new Intent();
        intent.putExtra("isFromMyCouponList", true);
        intent.setClass(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Fills the holder by testing its class in this order; the last else handles
     * DetailCouponViewHolder. Holders are recycled, so a branch must set again any visibility,
     * colour, text or listener that a bind for another item may have changed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CouponAdapter2.CountdownTitleViewHolder) {
            CountdownTitleViewHolder couponHolder = (CountdownTitleViewHolder)holder;

            // The title comes from the shared coupon profile, not from the list entry.
            couponHolder.titleText.setText(GeneralConfig.getInstance().getCoupons().getProfile().getName());


            try {
                // The profile message is parsed as a "yyyy-MM-dd HH:mm:ss" time, and its
                // milliseconds go to ShareCouponItem. A parse failure jumps to the catch below, so
                // no new timer starts and the countdown text keeps what it showed before.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(GeneralConfig.getInstance().getCoupons().getProfile().getMessage());

                // Created on the binding thread, so handleMessage runs on that thread's looper.
                // Any message it receives stops the holder's current timer and shows 已結束.
                final Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if(couponHolder.countdownTimer != null) {
                            couponHolder.countdownTimer.cancel();
                        }
                        Logger.error(TAG, "handleMessage " + msg);
                        couponHolder.countdownText.setText("已結束");
                    }
                };


                // Cancels a timer that an earlier bind left on this recycled holder. Once the
                // reference below is replaced, that old timer could no longer be cancelled from
                // here.
                if (couponHolder.countdownTimer != null) {
                    couponHolder.countdownTimer.cancel();
                }
                // After the context, the arguments are the parsed time in milliseconds, the value
                // 100, the text view to update, the finish handler, two false flags and the text
                // colour resource.
                couponHolder.countdownTimer = new ShareCouponItem(this.context, date.getTime(), 100, couponHolder.countdownText, handler, false, false, R.color.text);
                couponHolder.countdownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if(holder instanceof CouponAdapter2.TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder)holder;


            // Once any share button has set get_share_coupon, the title shows the footer code
            // instead of the header key. The share click's delayed notifyDataSetChanged is what
            // rebinds this row.
            if(prefs.getBoolean("get_share_coupon", false)) {
                titleHolder.titleText.setText(GeneralConfig.getInstance().getCoupons().getProfile().getFooter().getCode());
            }
            else {
                titleHolder.titleText.setText(GeneralConfig.getInstance().getCoupons().getProfile().getHeader().getKey());
            }

        } else if(holder instanceof CouponAdapter2.SubtitleViewHolder) {
            SubtitleViewHolder subtitleHolder = (SubtitleViewHolder)holder;
            // Same switch as the title row: the footer label after a share, the header value
            // before it.
            if(prefs.getBoolean("get_share_coupon", false)) {
                subtitleHolder.subtitleText.setText(GeneralConfig.getInstance().getCoupons().getProfile().getFooter().getLabel());
            }
            else {
                subtitleHolder.subtitleText.setText(GeneralConfig.getInstance().getCoupons().getProfile().getHeader().getValue());
            }

        }

        else if(holder instanceof ShareViewHolder) {
            ShareViewHolder shareHolder = (ShareViewHolder)holder;

            // The two callbacks have identical bodies: success and error each show a toast, and
            // cancel only logs.
            FacebookCallback<Sharer.Result> messageCallback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Logger.debug(TAG, "success");
                    ApplicationService.showMessage(context, "分享成功!!", 18, 2);

                }

                @Override
                public void onCancel() {
                    Logger.debug(TAG, "cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    ApplicationService.showMessage(context, "分享失敗", 18, 2);

                    Logger.error(TAG, error.getMessage());
                }
            };
            FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Logger.debug(TAG, "success");
                    ApplicationService.showMessage(context, "分享成功!!", 18, 2);
                }

                @Override
                public void onCancel() {
                    Logger.debug(TAG, "cancel");
                }

                @Override
                public void onError(FacebookException error) {
                    ApplicationService.showMessage(context, "分享失敗", 18, 2);

                    Logger.error(TAG, error.getMessage());
                }
            };
            // The CallbackManager and both dialogs are rebuilt here on every share-row bind and
            // stored in the adapter fields. The button listeners below use whatever those fields
            // hold when clicked.
            callbackManager = CallbackManager.Factory.create();

            messageDialog = new MessageDialog((Activity)context);
            // Registered under request code messageDialogMode (2), while the share dialog uses
            // shareDialogMode (1), so each dialog's results reach its own callback.
            messageDialog.registerCallback(callbackManager,messageCallback, messageDialogMode);

            shareDialog = new ShareDialog((Activity)context);
            shareDialog.registerCallback(callbackManager, shareCallback, shareDialogMode);

            shareHolder.shareLineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("分享領折扣", "line分享", "全站優惠券", null);
                    // LINE counts as installed when the package named by the line_package_name
                    // string has a launch intent; otherwise the not-installed toast is shown.
                    if (getLaunchIntent(context.getString(R.string.line_package_name)) != null) {
                        // 安裝了 line
                        try {
                            // The flag is written before the launch, so it stays set even if
                            // startActivity then throws into the catch below.
                            prefs.putBoolean("get_share_coupon", true);
                            // The text is percent-encoded whole; its CR LF puts the share URL on its
                            // own line after the quote.
                            Intent moveToWebViewActivity = new Intent("android.intent.action.VIEW",
                                    Uri.parse("line://msg/text/" + Uri.encode(
                                            GeneralConfig.getInstance().getCoupons().getProfile().getSettings().getText() + "\r\n" +
                                            GeneralConfig.getInstance().getCoupons().getProfile().getSettings().getLink())));


                            context.startActivity(moveToWebViewActivity);
                            // Two seconds later every row is rebound, so the title and subtitle
                            // rows pick up the footer texts selected by the new flag. The Handler
                            // posts to the thread that created it.
                            new Handler().postDelayed(() -> notifyDataSetChanged(), 2000);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        // 沒安裝 line
                        ApplicationService.showNotInstalledToast(context);

                    }
                }

            });


            shareHolder.shareMessengerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("分享領折扣", "messenger分享", "全站優惠券", null);
                    // Messenger availability comes from MessageDialog.canShow for link content.
                    // When that check fails, the same not-installed toast as for LINE is shown.
                    if (MessageDialog.canShow(ShareLinkContent.class)) {
                        try {
                            prefs.putBoolean("get_share_coupon", true);

                            // The content carries the settings link as the URL, the settings text
                            // as the quote, and a hashtag built with no tag set. The Facebook
                            // button below builds the same content.
                            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(GeneralConfig.getInstance().getCoupons().getProfile().getSettings().getLink()))
                                    .setShareHashtag(new ShareHashtag.Builder().build())
                                    .setQuote(GeneralConfig.getInstance().getCoupons().getProfile().getSettings().getText()).build();

                            messageDialog.show(shareLinkContent);

                            new Handler().postDelayed(() -> notifyDataSetChanged(), 2000);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {
                        ApplicationService.showNotInstalledToast(context);

                    }
                }
            });

            shareHolder.shareFacebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("分享領折扣", "facebook分享", "全站優惠券", null);
                    // Same flow as the Messenger button, but through ShareDialog, whose results
                    // reach shareCallback.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        try {
                            prefs.putBoolean("get_share_coupon", true);

                            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(GeneralConfig.getInstance().getCoupons().getProfile().getSettings().getLink()))
                                    .setQuote(GeneralConfig.getInstance().getCoupons().getProfile().getSettings().getText())
                                    .setShareHashtag(new ShareHashtag.Builder().build()).build();

                            shareDialog.show(shareLinkContent);

                            new Handler().postDelayed(() -> notifyDataSetChanged(), 2000);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else {

                        ApplicationService.showNotInstalledToast(context);
                    }

                }
            });
        } else if(holder instanceof LoginButtonViewHolder) {
            LoginButtonViewHolder loginButtonHolder = (LoginButtonViewHolder)holder;
            LoginPromptText item = (LoginPromptText)getItem(position);
            // Login state is whether ApiClient holds a user token, and each state sets its own
            // text, background and colour. The LoginPromptText entry supplies both texts.
            boolean isLogin = ApiClient.getInstance(context).hasUserToken();
            if(isLogin) {
                loginButtonHolder.loginButtonText.setText(item.getAfterLoginOverlayText());
                loginButtonHolder.loginButtonText.setBackground(ContextCompat.getDrawable(context, R.drawable.loginEnabledBackground));
                loginButtonHolder.loginButtonText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
            else {
                loginButtonHolder.loginButtonText.setText(item.getBeforeLoginOverlayText());
                loginButtonHolder.loginButtonText.setBackground(ContextCompat.getDrawable(context, R.drawable.loginDisabledBackground));
                loginButtonHolder.loginButtonText.setTextColor(context.getResources().getColor(R.color.link));
                // Only the logged-out state sets a click listener here. It sends the same tracking
                // and opens the same login screen as startCouponLogin, with this row's position in
                // the ref.
                loginButtonHolder.loginButtonText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> params = new HashMap<>();
                        params.put("ref", "a_coupons_login_" + position);
                        params.put("event", "click_coupon");
                        ApplicationService.sendDejavuTrackingNew(context, params);


                        ApplicationService.trackEvent("登入領折扣", "會員登入領券", "coupon overlay", null);


                        Intent intent = new Intent();
                        intent.putExtra("isFromMyCouponList", true);
                        intent.setClass(context, LoginActivity.class);
                        ((Activity)context).startActivityForResult(intent, 0);
                    }
                });

            }
        } else if(holder instanceof CouponCountdownViewHolder) {
            CouponCountdownViewHolder couponHolder = (CouponCountdownViewHolder)holder;
            // Event rows read their title and end time from their own EventPeriod entry.
            EventPeriod item = (EventPeriod)getItem(position);
            couponHolder.titleText.setText(item.getTitle());


            try {
                final Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if(couponHolder.countdownTimer != null) {
                            couponHolder.countdownTimer.cancel();
                        }
                        Logger.error(TAG, "handleMessage " + msg);
                        couponHolder.countdownText.setText("已結束");
                    }
                };

                if (couponHolder.countdownTimer != null) {
                    couponHolder.countdownTimer.cancel();
                }
                // getEndTs is parsed as a long and passed where the profile row passes
                // milliseconds. A NumberFormatException lands in the catch below, so no new timer
                // is stored on the holder.
                ShareCouponItem couponItem = new ShareCouponItem(this.context, Long.parseLong(item.getEndTs()), 100, couponHolder.countdownText, handler, false, false, R.color.text);
                couponHolder.countdownTimer = couponItem;
                couponItem.start();
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if(holder instanceof CouponViewHolder) {
            CouponViewHolder couponHolder = (CouponViewHolder)holder;
            // LinkItem cards are drawn as login-prompt coupons. Each bind resets visibility,
            // underline and colour, so a recycled holder shows no state from another item.
            couponHolder.discountLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.normalCardBackground));
            LinkItem item =  (LinkItem)getItem(position);

            if(compactLayout) {
                // Compact cards get smaller pixel sizes from font_18 and font_12, read through
                // getDimensionPixelSize.
                couponHolder.discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_18));
                couponHolder.subValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_12));
            }
            couponHolder.actionButton.setVisibility(View.VISIBLE);
            couponHolder.discountText.setVisibility(View.VISIBLE);
            couponHolder.subValueText.setVisibility(View.GONE);
            couponHolder.extraValueText.setVisibility(View.GONE);
            couponHolder.hiddenText.setVisibility(View.GONE);
            couponHolder.priceText.setVisibility(View.VISIBLE);


            // Sets on the condition_text_view view (held in validityText) the flags read from
            // discountText, with the underline bit cleared, and gives it the plain text colour.
            couponHolder.validityText.setPaintFlags(couponHolder.discountText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            couponHolder.validityText.setTextColor(context.getResources().getColor(R.color.text));

            // conditionText holds the title_text view, so this sets the card title to 折價券.
            // exchangeText holds new_user_text_view, which is emptied.
            couponHolder.conditionText.setText("折價券");
            couponHolder.conditionText.setPadding(0, 0, 0, 12);

            couponHolder.exchangeText.setText("");
            // Item fields serve as display texts: name with a small 折 as the discount, icon in
            // validityText, url in priceText and label in minAmountText. For example, a name of 85
            // shows as 85 followed by a smaller 折.
            couponHolder.discountText.setText(Html.fromHtml(item.getName() + "<font><small>折" + "</small></font>"));
            couponHolder.validityText.setText(item.getIcon());
            couponHolder.priceText.setText(item.getUrl());
            couponHolder.minAmountText.setText(item.getLabel());

            // The button text comes from the active login default coupon config, and a click goes
            // through startCouponLogin with this row's position.
            couponHolder.actionButton.setText(GeneralConfig.getInstance().getActiveLoginDefaultCoupon().getButtonText());
            couponHolder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.actionButtonBackground));


            couponHolder.actionButton.setOnClickListener(
                    (v) -> startCouponLogin(position, v)
            );

        } else if(holder instanceof FoundCouponCountViewHolder) {
            // The Integer entry is read back through toString. A count of zero or less leaves the
            // text as it was.
            int count = Integer.parseInt(getItem(position).toString());
            if(count > 0) {
                // The wording depends on whether GeneralCoupons already holds coupons. The yellow
                // span starts after the leading words and the space. For example, with 12 and this
                // wording the prefix "您還獲得了 " is six characters, so the span covers indices 6 to
                // 8, the two digits.
                if(GeneralCoupons.getInstance().getCoupons().size() > 0) {

                    SpannableString couponCountText = new SpannableString("您還獲得了 " + getItem(position) + " 張優惠折價券");
                    couponCountText.setSpan(new ForegroundColorSpan(Color.parseColor("#f8e71c")), 6, String.valueOf(getItem(position)).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((FoundCouponCountViewHolder)holder).countText.setText(couponCountText);
                }
                else {

                    SpannableString couponCountText = new SpannableString("您獲得了 " + getItem(position) + " 張優惠折價券");
                    couponCountText.setSpan(new ForegroundColorSpan(Color.parseColor("#f8e71c")), 5, 6 + String.valueOf(getItem(position)).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((FoundCouponCountViewHolder)holder).countText.setText(couponCountText);
                }

            }

        } else if(holder instanceof DescriptionTitleViewHolder){


        } else {
            // The entry is read as a Coupon2, and GeneralCoupons decides whether it is special.
            // Special cards get their own background, the special colour and the title 專屬折價券.
            DetailCouponViewHolder detailHolder = (DetailCouponViewHolder)holder;
            Coupon2 coupon = (Coupon2) getItem(position);
            boolean isSpecial = GeneralCoupons.getInstance().isSpecialCoupon(coupon, false);

            if (isSpecial) {

                detailHolder.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.specialCardBackground));
                detailHolder.discountLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.normalCardBackground));
                detailHolder.dividerView.setBackground(ContextCompat.getDrawable(context, R.drawable.specialDividerBackground));

                detailHolder.priceText.setTextColor(ContextCompat.getColor(context, R.color.special));
                detailHolder.minAmountText.setTextColor(ContextCompat.getColor(context, R.color.special));
                detailHolder.conditionText.setTextColor(ContextCompat.getColor(context, R.color.special));
                detailHolder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.special));
                detailHolder.validityText.setTextColor(ContextCompat.getColor(context, R.color.special));

                detailHolder.titleText.setText("專屬折價券");
                detailHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.special));
                detailHolder.discountText.setTextColor(Color.parseColor("#d29841"));


                // A discount of exactly 1 shows ??折 instead of a number.
                if (coupon.discount == 1) {
                    detailHolder.discountText.setText(Html.fromHtml("??" + "<font><small>折" + "</small></font>"));
                } else {
                    // The discount becomes the number before 折. It is formatted to two decimals, a
                    // comma separator is turned into a dot so parseDouble accepts it, and the
                    // value is multiplied by 100 and rounded. A result ending in zero is then
                    // divided by 10. For example, 0.85 gives 85 and 85折, while 0.9 gives 0.90,
                    // then 90, then 9 and 9折.
                    DecimalFormat precision = new DecimalFormat("0.00", Tools.instance.getFormatSymbols());
                    double dNum = Double.parseDouble(precision.format(coupon.discount).replaceAll(",", "."));

                    int discountNumber = (int) Math.round(dNum * 100);
                    discountNumber = (discountNumber % 10 == 0) ? discountNumber / 10 : discountNumber;
                    detailHolder.discountText.setText(Html.fromHtml(discountNumber + "<font><small>折" + "</small></font>"));

                }
                // Special cards show the coupon name as the main text and the end date followed by
                // 止 as the validity line.
                detailHolder.priceText.setText(coupon.name);
                detailHolder.minAmountText.setText(coupon.endDate + " 止");
                detailHolder.conditionText.setText("不限低消，限用一次");
                detailHolder.actionButton.setVisibility(View.VISIBLE);
                detailHolder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.statusAvailableBackground));

                // Line feeds in the description are removed before it becomes the button text.
                String action = coupon.description.replace("\n", "");
                detailHolder.actionButton.setText(action);


                // status must be non-null. Only "available" keeps the orange button text; any
                // other value turns it grey.
                if (!coupon.status.equals("available")) {
                    detailHolder.actionButton.setTextColor(Color.parseColor("#b0b0b0"));
                } else {
                    detailHolder.actionButton.setTextColor(Color.parseColor("#c87600"));
                }

                // The action is a plain string, and it must be non-null because equals is called
                // on it. Empty or unknown values do nothing, and "login" opens LoginActivity for a
                // result. "copy_coupon" tracks the copy, shows a toast and puts coupon.name on the
                // clipboard.
                detailHolder.discountLayout.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClicked(View v) {

                        if (!coupon.action.equals("")) {

                            if (coupon.action.equals("login")) {
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                ((Activity) context).startActivityForResult(intent, 0);
                            } else if (coupon.action.equals("copy_coupon")) {
                                ApplicationService.trackEvent("使用折價券", "複製折價券_overlay", ApplicationService.formatDiscount(coupon.discount), null);

                                ApplicationService.showMessage(context, "優惠券序號" + coupon.name + "已複製", 15, 2);

                                Map<String, String> params = new HashMap<>();
                                params.put("event", "copy_coupon");
                                ApplicationService.sendDejavuTrackingNew(context, params);

                                try {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // A clipboard failure is only printed, and by then the toast
                                    // above has already said the code was copied.
                                    clipboard.setPrimaryClip(ClipData.newPlainText(null, coupon.name));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });
            } else {
                // Non-special cards undo every special-card setting: no root background, the
                // default discount background, the normal divider and the plain text colour.
                detailHolder.rootLayout.setBackground(null);
                detailHolder.discountLayout.setBackground(defaultDrawable);
                detailHolder.dividerView.setBackground(ContextCompat.getDrawable(context, R.drawable.normalDividerBackground));

                detailHolder.actionButton.setText(coupon.description.replace("\n", ""));

                detailHolder.priceText.setTextColor(ContextCompat.getColor(context, R.color.text));
                detailHolder.minAmountText.setTextColor(ContextCompat.getColor(context, R.color.text));
                detailHolder.conditionText.setTextColor(ContextCompat.getColor(context, R.color.text));
                detailHolder.originalPriceText.setTextColor(ContextCompat.getColor(context, R.color.text));
                detailHolder.validityText.setTextColor(ContextCompat.getColor(context, R.color.text));
                // Type 0 means the entry is not an ExternalCoupon; type 1 takes the external-card
                // branch further down.
                if (getItemViewType(position) == 0) {
                    if (compactLayout) {
                        detailHolder.discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_18));
                        detailHolder.subValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_12));
                    }
                    detailHolder.actionButton.setVisibility(View.VISIBLE);
                    detailHolder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.statusUsedBackground));
                    detailHolder.actionButton.setTextColor(Color.parseColor("#ffffff"));
                    detailHolder.discountText.setVisibility(View.VISIBLE);

                    detailHolder.discountText.setTextColor(ContextCompat.getColor(context, R.color.link));

                    detailHolder.subValueText.setVisibility(View.GONE);
                    detailHolder.extraValueText.setVisibility(View.GONE);
                    detailHolder.serialText.setVisibility(View.GONE);
                    detailHolder.priceText.setVisibility(View.VISIBLE);


                    // A non-null dailyCouponName selects this branch. An empty name still falls to
                    // the regular discount display inside it, while a non-empty one switches the
                    // card to the 禮物券 style with the name as its code.
                    if (coupon.dailyCouponName != null) {

                        Logger.error(TAG, "daily coupon");


                        String usage = "";

                        // usageType must be non-null. "unique" gives 限用一次 and any other value
                        // gives 可重複使用; this usage text ends every condition line below.
                        if (coupon.usageType.equals("unique")) {
                            usage = "限用一次";
                        } else {
                            usage = "可重複使用";
                        }


                        Logger.debug(TAG, "daily coupon");
                        if (coupon.dailyCouponName != null && !"".equals(coupon.dailyCouponName)) {
                            Logger.debug(TAG, "daily coupon name" + coupon.dailyCouponName.trim());
                            // Carriage returns and line feeds are removed, so the code shows on
                            // one line in discountText.
                            String couponCode = coupon.dailyCouponName.replace("\n", "");
                            couponCode = couponCode.replace("\r", "");
                            detailHolder.titleText.setText("禮物券");
                            detailHolder.discountText.setText(couponCode);

                            detailHolder.exchangeText.setPaintFlags(detailHolder.discountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                            detailHolder.exchangeText.setText("兌換方式");
                            detailHolder.exchangeText.setTextColor(context.getResources().getColor(R.color.link));

                            // Opens the comment dialog with the text given to the constructor. An
                            // empty commentContent makes the link do nothing.
                            detailHolder.exchangeText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Logger.debug(TAG, "event_comment_content : " + commentContent);
                                    if (!"".equals(commentContent)) {
                                        createCommentDialog(commentContent);
                                    }
                                }
                            });


                            // The 禮物券 card hides the detail group and shows the section group, and
                            // the regular branch below does the opposite.
                            detailHolder.detailLayout.setVisibility(View.GONE);
                            detailHolder.sectionLayout.setVisibility(View.VISIBLE);


                        } else {
                            detailHolder.titleText.setText("折價券");
                            // A faceValue of 0 shows the discount number with 折 and no 低消 minimum.
                            // Otherwise faceValue is shown with 元, and a minAmount above 1 adds a
                            // minimum. For example, faceValue 100, minAmount 300 and usage
                            // "unique" give 100元 and 低消300元，限用一次.
                            if (coupon.faceValue == 0) {
                                DecimalFormat precision = new DecimalFormat("0.00", Tools.instance.getFormatSymbols());
                                double dNum = Double.parseDouble(precision.format(coupon.discount).replaceAll(",", "."));

                                // Same formula as the special card, so 0.8 becomes 0.80, then 80,
                                // then 8, shown as 8折.
                                int discountNumber = (int) Math.round(dNum * 100);
                                discountNumber = (discountNumber % 10 == 0) ? discountNumber / 10 : discountNumber;
                                detailHolder.discountText.setText(Html.fromHtml(discountNumber + "<font><small>折" + "</small></font>"));
                                detailHolder.conditionText.setText("不限低消，" + usage);


                            } else {
                                detailHolder.discountText.setText(Html.fromHtml(coupon.faceValue + "<font><small>元" + "</small></font>"));

                                if (coupon.minAmount > 1) {

                                    detailHolder.conditionText.setText("低消" + coupon.minAmount + "元，" + usage);

                                } else {
                                    detailHolder.conditionText.setText("不限低消，" + usage);
                                }
                            }


                            // batchId must be non-null here, and a daily_new_coupon prefix shows
                            // the 好康天天抽 label.
                            if (coupon.batchId.startsWith("daily_new_coupon")) {
                                detailHolder.newUserText.setVisibility(View.VISIBLE);
                                detailHolder.newUserText.setText(Html.fromHtml("好康天天抽<font color=#000000>，</font>"));
                            } else {
                                detailHolder.newUserText.setText(Html.fromHtml("，</font>"));
                            }

                            detailHolder.conditionText.setPaintFlags(detailHolder.discountText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                            detailHolder.conditionText.setTextColor(context.getResources().getColor(R.color.text));

                            detailHolder.detailLayout.setVisibility(View.VISIBLE);
                            detailHolder.sectionLayout.setVisibility(View.GONE);


                            detailHolder.priceText.setText(coupon.name);

                            try {
                                // Both dates are parsed and formatted again as yyyy-MM-dd. If
                                // either fails to parse, the catch shows the first ten characters
                                // of each raw string instead; a string shorter than ten characters
                                // then throws outside this try.
                                detailHolder.minAmountText.setText(DATE_FORMAT.format(DATE_FORMAT.parse(coupon.startDate)) + " 至 " + DATE_FORMAT.format(DATE_FORMAT.parse(coupon.endDate)));

                                long sTime = DATE_FORMAT.parse(coupon.startDate).getTime();
                                long eTime = new Date().getTime();
                            } catch (ParseException e) {
                                detailHolder.minAmountText.setText(coupon.startDate.substring(0, 10) + " 至 " + coupon.endDate.substring(0, 10));

                                e.printStackTrace();
                            }

                        }
                    } else {
                        // A general Coupon2 card, whose title, label and condition texts depend on
                        // batchId, faceValue, minAmount and displayMode.
                        Logger.error(TAG, "general coupon");
                        Logger.debug(TAG, "bach id is " + coupon.batchId);
                        detailHolder.conditionText.setPaintFlags(detailHolder.discountText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                        detailHolder.conditionText.setTextColor(context.getResources().getColor(R.color.text));

                        String usage = "";
                        if (coupon.usageType.equals("unique")) {
                            usage = "限用一次";
                        } else {
                            usage = "可重複使用";
                        }


                        // Each batchId substring selects a 折價券 title at 70% size through
                        // RelativeSizeSpan, plus the label 首購成功, 評價成功 or 好康天天抽. Other or null
                        // batch ids get the full-size title, bottom padding 12 and an empty label.
                        if (coupon.batchId != null) {
                            detailHolder.newUserText.setVisibility(View.VISIBLE);
                            if (coupon.batchId.contains("app_firstbuy")) {
                                SpannableString ss = new SpannableString("折價券");
                                ss.setSpan(new RelativeSizeSpan(0.7f), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                detailHolder.titleText.setText(ss);
                                detailHolder.newUserText.setText(Html.fromHtml("首購成功<font color=#000000>，</font>"));


                            } else if (coupon.batchId.contains("rating_coupon")) {
                                SpannableString ss = new SpannableString("折價券");
                                ss.setSpan(new RelativeSizeSpan(0.7f), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                detailHolder.titleText.setText(ss);
                                detailHolder.newUserText.setText(Html.fromHtml("評價成功<font color=#000000>，</font>"));
                            } else if (coupon.batchId.startsWith("daily_new_coupon")) {
                                SpannableString ss = new SpannableString("折價券");
                                ss.setSpan(new RelativeSizeSpan(0.7f), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                detailHolder.titleText.setText(ss);
                                detailHolder.newUserText.setText(Html.fromHtml("好康天天抽<font color=#000000>，</font>"));
                            } else {
                                detailHolder.titleText.setText("折價券");
                                detailHolder.titleText.setPadding(0, 0, 0, 12);
                                detailHolder.newUserText.setText("");
                            }
                        } else {
                            detailHolder.titleText.setText("折價券");
                            detailHolder.titleText.setPadding(0, 0, 0, 12);
                            detailHolder.newUserText.setText("");
                        }

                        // For a discount coupon, both displayMode values give the same discount
                        // and condition text. For example, 0.75 gives 75折 and 不限低消 followed by the
                        // usage.
                        if (coupon.faceValue == 0) {
                            DecimalFormat precision = new DecimalFormat("0.00", Tools.instance.getFormatSymbols());
                            double dNum = Double.parseDouble(precision.format(coupon.discount).replaceAll(",", "."));

                            int discountNumber = (int) Math.round(dNum * 100);
                            discountNumber = (discountNumber % 10 == 0) ? discountNumber / 10 : discountNumber;

                            if (coupon.displayMode == 0) {
                                detailHolder.discountText.setText(Html.fromHtml(discountNumber + "<font><small>折" + "</small></font>"));
                                detailHolder.conditionText.setText(Html.fromHtml("不限低消，" + usage));
                            } else {
                                detailHolder.discountText.setText(Html.fromHtml(discountNumber + "<font><small>折" + "</small></font>"));
                                detailHolder.conditionText.setText("不限低消，" + usage);
                            }
                        } else {
                            if (coupon.displayMode == 0) {
                                detailHolder.discountText.setText(Html.fromHtml(coupon.faceValue + "<font><small>元" + "</small></font>"));

                                // When displayMode is 0, the minimum is above 1 and batchId
                                // contains app_newusers, the 新人禮包 label and a condition with a 500
                                // minimum replace the computed condition.
                                if (coupon.minAmount > 1) {
                                    if (coupon.batchId != null && coupon.batchId.contains("app_newusers")) {
                                        detailHolder.newUserText.setVisibility(View.VISIBLE);
                                        detailHolder.newUserText.setText(Html.fromHtml("新人禮包<font color=#000000>，</font>"));
                                        detailHolder.conditionText.setText(Html.fromHtml("低消$500元，限用一次"));
                                    } else {
                                        detailHolder.conditionText.setText("低消" + coupon.minAmount + "元，" + usage);
                                    }
                                } else {
                                    detailHolder.conditionText.setText("不限低消，" + usage);
                                }
                            } else {
                                detailHolder.discountText.setText(Html.fromHtml(coupon.faceValue + "<font><small>元" + "</small></font>"));

                                if (coupon.minAmount > 1) {
                                    detailHolder.conditionText.setText("低消" + coupon.minAmount + "元，" + usage);
                                } else {
                                    detailHolder.conditionText.setText("不限低消，" + usage);
                                }
                            }
                        }

                        detailHolder.priceText.setText(coupon.name);

                        try {
                            // validityType must be non-null. "golden" shows only the end date
                            // followed by 止, and any other value shows the formatted start-to-end
                            // range.
                            if (coupon.validityType.equals("golden")) {
                                detailHolder.minAmountText.setText(coupon.endDate + " 止");


                            } else {
                                detailHolder.minAmountText.setText(DATE_FORMAT.format(DATE_FORMAT.parse(coupon.startDate)) + " 至 " + DATE_FORMAT.format(DATE_FORMAT.parse(coupon.endDate)));
                            }


                            // This parse also runs for golden coupons, so a start date that fails
                            // to parse reaches the catch below, which replaces the golden text
                            // with the raw ten-character range.
                            long sTime = DATE_FORMAT.parse(coupon.startDate).getTime();
                            long eTime = new Date().getTime();

                            // A start date after the current time, with the exact batch id
                            // app_newusersredenvelopes_100, gets the 新人禮包 label and a fixed
                            // condition. Because this runs after the condition was set above, it
                            // overwrites that text.
                            if (sTime > eTime) {
                                if ("app_newusersredenvelopes_100".equals(coupon.batchId)) {
                                    detailHolder.newUserText.setVisibility(View.VISIBLE);
                                    detailHolder.newUserText.setText(Html.fromHtml("新人禮包<font color=#000000>，</font>"));
                                    detailHolder.conditionText.setText("低消$500元，限用一次");
                                }
                            }


                        } catch (ParseException e) {
                            detailHolder.minAmountText.setText(coupon.startDate.substring(0, 10) + " 至 " + coupon.endDate.substring(0, 10));

                            e.printStackTrace();
                        }




                        try {
                            Date now = new Date();
                            boolean isExpired = now.after(IntentKeys.dateTimeFormat.parse(coupon.endDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        coupon.status.equals("available");
                    }
                    // Same action handling as the special card: empty or unknown values do
                    // nothing, "login" opens LoginActivity, and "copy_coupon" tracks, shows a
                    // toast and copies coupon.name.
                    detailHolder.discountLayout.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClicked(View v) {
                            if (!coupon.action.equals("")) {

                                if (coupon.action.equals("login")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 0);
                                } else if (coupon.action.equals("copy_coupon")) {
                                    ApplicationService.trackEvent("使用折價券", "複製折價券_overlay", ApplicationService.formatDiscount(coupon.discount), null);

                                    ApplicationService.showMessage(context, "優惠券序號" + coupon.name + "已複製", 15, 2);

                                    Map<String, String> params = new HashMap<>();
                                    params.put("event", "copy_coupon");
                                    ApplicationService.sendDejavuTrackingNew(context, params);

                                    try {
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, coupon.name));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                } else {

                    // External coupons are drawn as 禮物券 cards: no discount or price text, the
                    // content without CR and LF in subValueText, and a visible serial line.
                    ExternalCoupon externalCoupon = (ExternalCoupon) getItem(position);
                    if (compactLayout) {
                        detailHolder.discountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_18));
                        detailHolder.subValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_12));
                    }

                    detailHolder.titleText.setText("禮物券");
                    detailHolder.discountText.setVisibility(View.GONE);
                    detailHolder.priceText.setVisibility(View.GONE);
                    detailHolder.serialText.setVisibility(View.VISIBLE);

                    String linkText = externalCoupon.content.replaceAll("[\n\r]", "");
                    detailHolder.subValueText.setText(linkText);
                    detailHolder.subValueText.setVisibility(View.VISIBLE);


                    // A serial link shows an underlined serial that opens in the web-view
                    // fragment, while a plain serial relies on the discountLayout action for
                    // copying. Both use the section group and put the formatted end date in
                    // dateText; if parsing fails, dateText keeps its old text.
                    if (externalCoupon.isSerialLink == true) {
                        detailHolder.detailLayout.setVisibility(View.GONE);
                        detailHolder.sectionLayout.setVisibility(View.VISIBLE);
                        detailHolder.serialLabelText.setText("序號連結:");
                        detailHolder.exchangeText.setText("兌換方式");
                        try {
                            detailHolder.dateText.setText(DATE_FORMAT.format(DATE_FORMAT.parse(externalCoupon.endDate)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        detailHolder.serialText.setText(externalCoupon.serialNumber);
                        detailHolder.serialText.setPaintFlags(detailHolder.discountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        detailHolder.serialText.setOnClickListener(new ClickListener() {
                            @Override
                            public void onViewClicked(View v) {
                                // The serial number itself is passed as the URL, and the fragment
                                // type is named by the fragment_webview string.
                                Intent intent = new Intent(context, MyBaseFragmentContainerActivity.class);
                                intent.putExtra("fragmentType", context.getString(R.string.fragment_webview));
                                intent.putExtra(IntentKeys.URL, externalCoupon.serialNumber);


                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.enter_animation, R.anim.exit_animation);

                            }
                        });

                    } else {
                        detailHolder.detailLayout.setVisibility(View.GONE);
                        detailHolder.sectionLayout.setVisibility(View.VISIBLE);
                        detailHolder.serialLabelText.setText("序號:");
                        detailHolder.exchangeText.setText("兌換方式");
                        try {
                            detailHolder.dateText.setText(DATE_FORMAT.format(DATE_FORMAT.parse(externalCoupon.endDate)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        detailHolder.serialText.setText(externalCoupon.serialNumber);

                        // Plain serials use the action string the way Coupon2 cards do, but they
                        // copy serialNumber and send no trackEvent.
                        detailHolder.discountLayout.setOnClickListener(new ClickListener() {
                            @Override
                            public void onViewClicked(View v) {
                                if (!externalCoupon.action.equals("")) {

                                    if (externalCoupon.action.equals("login")) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, LoginActivity.class);
                                        ((Activity) context).startActivityForResult(intent, 0);
                                    } else if (externalCoupon.action.equals("copy_coupon")) {
                                        ApplicationService.showMessage(context, "優惠券序號" + externalCoupon.serialNumber + "已複製", 15, 2);

                                        Map<String, String> params = new HashMap<>();
                                        params.put("event", "copy_coupon");
                                        ApplicationService.sendDejavuTrackingNew(context, params);

                                        try {
                                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setPrimaryClip(ClipData.newPlainText(null, externalCoupon.serialNumber));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    }


                    try {
                        // Same date-range display, and the same ten-character fallback, as the
                        // Coupon2 cards, here from the external coupon's dates.
                        detailHolder.minAmountText.setText(DATE_FORMAT.format(DATE_FORMAT.parse(externalCoupon.startDate)) + " 至 " + DATE_FORMAT.format(DATE_FORMAT.parse(externalCoupon.endDate)));
                        long sTime = DATE_FORMAT.parse(externalCoupon.startDate).getTime();
                        long eTime = new Date().getTime();
                    } catch (ParseException e) {
                        detailHolder.minAmountText.setText(externalCoupon.startDate.substring(0, 10) + " 至 " + externalCoupon.endDate.substring(0, 10));

                        e.printStackTrace();
                    }

                    // Set after both serial branches, so either style gets an underlined 兌換方式 link
                    // that opens the description dialog.
                    detailHolder.exchangeText.setText("兌換方式");
                    detailHolder.exchangeText.setPaintFlags(detailHolder.discountText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    detailHolder.exchangeText.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClicked(View v) {
                            // The dialog uses dialog_layout with the dialogThemeStyle theme, and
                            // the external coupon's description goes into its message view.
                            final Dialog dialog = new Dialog(context, R.style.dialogThemeStyle);
                            dialog.setContentView(((Activity) context).getLayoutInflater().inflate(R.layout.dialog_layout, null));

                            dialog.show();
                            TextView descriptionTextView = dialog.findViewById(R.id.message_text_view);
                            descriptionTextView.setText(externalCoupon.description);

                            // copies the verification code, then closes the dialog
                            AppCompatButton dialogButton = dialog.findViewById(R.id.ok_button);
                            dialogButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The toast and tracking need a serial link and a non-empty
                                    // copyCode, but the clipboard write below runs on every OK
                                    // tap, whatever copyCode holds.
                                    if (externalCoupon.isSerialLink == true) {
                                        if (externalCoupon.copyCode != null && !"".equals(externalCoupon.copyCode)) {
                                            ApplicationService.showMessage(context, "序號驗證碼" + externalCoupon.copyCode + "已複製", 18, 3);
                                            ApplicationService.trackEvent("使用折價券", "複製折價券_overlay", null, null);

                                            Map<String, String> params = new HashMap<>();
                                            params.put("event", "copy_coupon");
                                            ApplicationService.sendDejavuTrackingNew(context, params);
                                        }
                                    }
                                    try {
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboard.setPrimaryClip(ClipData.newPlainText(null, externalCoupon.copyCode));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Dismisses after the copy attempt, even when the clipboard
                                    // call threw.
                                    dialog.dismiss();

                                }
                            });
                        }
                    });
                    // External cards have no action button. Their copy and link actions live on
                    // the serial text, the discount area and the dialog.
                    detailHolder.actionButton.setVisibility(View.GONE);
                }
            }

        }
    }
}
