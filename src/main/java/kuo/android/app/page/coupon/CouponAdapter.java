/*
 * Fills a RecyclerView with coupon cards from one mixed list of LinkItem, ExternalCoupon and other
 * entries, and the other entries are cast to Coupon2. getItemViewType sorts each entry into type
 * 2, 1 or 0. onCreateViewHolder turns type 2 into a PromoViewHolder and every other type into a
 * CouponViewHolder. onBindViewHolder fills the holder, branching on exclusivity, on daily versus
 * general coupons, and on gift coupons with or without a link. Card clicks start login or an
 * overlay screen, copy codes to the clipboard, open a web page or show a redeem dialog, and send
 * tracking through ApplicationService, casting the stored context to Activity for several of
 * these.
 */
package kuo.android.app.page.coupon;

import com.dradadex.projectx.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.widget.CouponOverlayActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import kuo.android.app.base.MyBaseFragmentContainerActivity;
import kuo.android.app.model.Coupon2;
import kuo.android.app.model.ExternalCoupon;
import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.LinkItem;
import kuo.android.app.model.AppConfig;
import kuo.android.app.page.login.LoginActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.PreferenceStore;
import kuo.android.app.utils.Tools;
import kuo.android.app.view.AutoResizeTextView;

public class CouponAdapter extends RecyclerView.Adapter {
    /**
     * Tag passed to Logger for the daily and general coupon messages written while binding.
     */
    private static final String logTag = "b";
    /**
     * Raw list read by position. The constructor stores the caller's list itself, so getItemCount
     * and binding see whatever that list holds when RecyclerView next asks. Entries are expected
     * to be LinkItem, ExternalCoupon or Coupon2, because binding casts them to those types.
     */
    private List items;
    /**
     * Used for resources, colors, tracking calls and the clipboard. Click handlers cast it to
     * Activity to start activities and inflate the redeem dialog, so it must be an Activity.
     */
    private Context context;
    /**
     * Starts the overlay screen from the promo card, so the result for request code 1 arrives in
     * this fragment's onActivityResult, not the activity's.
     */
    private Fragment fragment;
    PreferenceStore tracker;
    /**
     * When true, onCreateViewHolder picks the compact layouts and onBindViewHolder overrides the
     * value and title text sizes with dimension resources. When false, sizes come from the layout.
     */
    private boolean compact;
    /**
     * Loaded once in the constructor, and that one Drawable is set as the background of every
     * non-exclusive coupon card.
     */
    private Drawable defaultBackground;
    /**
     * Static, so every adapter instance shares it. format(parse(x)) with it rewrites a date string
     * as yyyy-MM-dd. SimpleDateFormat keeps mutable state between calls, so it must not be used
     * from two threads at once; binding runs on the main thread.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    final int viewTypeCount = 2;

    /**
     * Reads the default card background and creates the PreferenceStore eagerly, so the context
     * must already be able to resolve resources when the adapter is built.
     */
    public CouponAdapter(Context context, Fragment fragment, List items, boolean compact) {
        this.items = items;
        this.context = context;
        this.fragment = fragment;
        this.compact = compact;
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.couponBackgroundDefault);
        tracker = new PreferenceStore(context);
    }

    /**
     * Returns the raw entry at position i. An index outside 0..size-1 throws
     * IndexOutOfBoundsException from the list.
     */
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so an item's id changes whenever entries before it are
        // inserted or removed.
        return i;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, whatever its type, so each one gets a card.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type is chosen by runtime class: ExternalCoupon gives 1, LinkItem gives 2, and anything
        // else gives 0. onCreateViewHolder only distinguishes 2 from the rest, while binding later
        // separates 0 from 1.
        Object item = getItem(position);
        if (item instanceof ExternalCoupon) {
            return 1;
        } else if (item instanceof LinkItem) {
            return 2;
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // A PromoViewHolder is created only for view type 2, so this branch always binds a
        // LinkItem.
        if (viewHolder instanceof PromoViewHolder) {
            PromoViewHolder holder = (PromoViewHolder) viewHolder;

            // The bottom-layout drawable is fetched anew on each bind, unlike defaultBackground,
            // which is fetched once.
            Drawable background = ContextCompat.getDrawable(context, R.drawable.couponLayoutBottom);
            holder.container.setBackground(background);

            final LinkItem promotion = (LinkItem) getItem(position);


            // Text sizes are given in raw pixels through COMPLEX_UNIT_PX because
            // getDimensionPixelSize already converts the dimension to pixels. Passing the value as
            // sp would scale it twice.
            if (compact) {
                holder.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                        .getDimensionPixelSize(R.dimen.couponValueTextSize));
                holder.giftTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                        .getDimensionPixelSize(R.dimen.couponTitleTextSize));
            }

            // Visibility is set explicitly on each bind because RecyclerView reuses holders. A
            // holder may arrive with views hidden or shown by an earlier bind.
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.VISIBLE);
            holder.giftTitleText.setVisibility(View.GONE);
            holder.giftSubtitleText.setVisibility(View.GONE);
            holder.serialText.setVisibility(View.GONE);
            holder.codeText.setVisibility(View.VISIBLE);

            // Copies valueText's paint flags with the underline bit cleared, then applies them to
            // limitText. limitText therefore ends up with valueText's flags minus any underline.
            holder.limitText.setPaintFlags(holder.valueText.getPaintFlags()
                    & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.limitText.setTextColor(context.getResources().getColor(R.color.couponTextDefault));

            holder.tagText.setText("折價券");
            holder.tagText.setPadding(0,0,0,12);

            holder.prefixText.setText("");

            // The name is followed by a smaller "折" suffix through Html.fromHtml. A name of "8"
            // renders as 8 with a small 折 after it.
            holder.valueText.setText(Html.fromHtml(new StringBuilder().append(promotion.getName())
                    .append("<font><small>").append("折").append("</small></font>").toString()));

            // The LinkItem fields fill different slots on the card: getIcon goes into the limit
            // line, getUrl into the code line and getLabel into the date line.
            holder.limitText.setText(promotion.getIcon());
            holder.codeText.setText(promotion.getUrl());

            holder.dateText.setText(promotion.getLabel());
            // The button label comes from AppConfig's active login default coupon, which must be
            // non-null here or binding throws.
            holder.actionButton.setText(AppConfig.getInstance().getActiveLoginDefaultCoupon().getButtonText());

            Drawable bg = ContextCompat.getDrawable(context, R.drawable.couponLoginButton);
            holder.actionButton.setBackground(bg);

            // A card tap sends tracking first and then opens the overlay, so the tracking call is
            // made even if the activity launch fails.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> dimensions = new HashMap<>();
                    // The ref captures the position at bind time. The card bound at position 3
                    // sends "a_coupons_login_3" until it is rebound.
                    String ref = "a_coupons_login_" + position;
                    dimensions.put("ref", ref);
                    dimensions.put("event", "click_coupon");

                    ApplicationService.sendDejavuTrackingNew(context, dimensions);

                    String action = "登入領折扣";
                    String label = "現領折價券CTA";
                    String category = "我的優惠券";
                    // Category, action and label are passed in that order to trackEvent, with a
                    // null final argument.
                    ApplicationService.trackEvent(action, label, category, null);

                    Intent promoUri = new Intent();
                    promoUri.setClass(context, CouponOverlayActivity.class);
                    // The overlay is launched through the fragment with request code 1, so the
                    // fragment receives its result.
                    fragment.startActivityForResult(promoUri, 1);
                }
            });


        } else {

            // Every non-promo holder is a CouponViewHolder, created for view types 0 and 1.
            CouponViewHolder holder = (CouponViewHolder) viewHolder;

                if (compact) {
                    holder.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                            .getDimensionPixelSize(R.dimen.couponValueTextSize));
                    holder.giftTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                            .getDimensionPixelSize(R.dimen.couponTitleTextSize));
                }

                // Exclusivity is checked on the entry cast to Coupon2, before the view type is
                // looked at further down. A true result takes the special styling branch for that
                // card.
                boolean isSpTag = GeneralCoupons.getInstance().isExclusiveCoupon((Coupon2) items
                        .get(position), false);
                if (isSpTag) {

                    // Exclusive cards use the bottom-layout background and the special divider,
                    // and their text views take couponTextSpecial.
                    holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.couponLayoutBottom));
                    holder.divider.setBackground(ContextCompat.getDrawable(context, R.drawable.couponDividerSpecial));

                    holder.codeText.setTextColor(ContextCompat.getColor(context, R.color.couponTextSpecial));
                    holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.couponTextSpecial));
                    holder.limitText.setTextColor(ContextCompat.getColor(context, R.color.couponTextSpecial));
                    holder.noteText.setTextColor(ContextCompat.getColor(context, R.color.couponTextSpecial));
                    holder.symbolText.setTextColor(ContextCompat.getColor(context, R.color.couponTextSpecial));

                    // Re-reads the same entry by position for use in this branch and in the click
                    // listener it captures.
                    Coupon2 coupon = (Coupon2) items
                            .get(position);

                    holder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.couponLayoutBottom));
                    // 優惠券標籤
                    holder.tagText.setText("專屬折價券");
                    holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.couponTextSpecial));
                    holder.prefixText.setText("");

                    // 折扣卷
                    holder.valueText.setTextColor(android.graphics.Color.parseColor("#d29841"));
                    // A discount of exactly 1 shows the literal "??" before the small 折 suffix.
                    // Any other discount goes through the percentage conversion below.
                    if (coupon.discount == 1)
                        holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                .append("??").append("<font><small>")
                                .append("折").append("</small></font>")
                                .toString()));
                    else {
                        // Formats the discount to two decimals with the app's decimal symbols. If
                        // those symbols use a comma as decimal separator, the comma is swapped for
                        // a dot so Double.parseDouble can read it. For example, 0.9 formats to
                        // "0.90", becomes 90 after the multiply, and shows as 9.
                        DecimalFormat formatter = new DecimalFormat("0.00", Tools.Companion.getDecimalFormatSymbols());
                        String discount = formatter.format(coupon.discount).replaceAll(",", ".");
                        // Math.round absorbs floating-point error in the product, so 0.85 yields
                        // 85 rather than a truncated 84. The value is cast to int before the
                        // trailing-zero check.
                        int d = (int) Math.round(Double.parseDouble(discount) * 100);
                        // drop a trailing zero, e.g. 90 -> 9
                        if (d%10 == 0) {
                            d = d/10;
                        }
                        holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                .append(d).append("<font><small>")
                                .append("折").append("</small></font>")
                                .toString()));
                    }
                    // The code, end date and limit line are filled with fixed wording. Exclusive
                    // cards always read as no minimum spend and single use, whatever the coupon's
                    // own fields say.
                    holder.codeText.setText(coupon.code);

                    // expiration
                    holder.dateText.setText(coupon.endDate + " 止");
                    // limitations
                    holder.limitText.setText("不限低消，限用一次");
                    // Exclusive cards use their own button background. Only the button's text
                    // color reflects status.
                    holder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.couponActionSpecial));

                    // Newlines in actionText are removed so the label stays on one line.
                    // actionText must be non-null.
                    holder.actionButton.setText(coupon.actionText.replace("\n", ""));

                    // Any status other than exactly "available" greys the label. status must be
                    // non-null, or equals throws.
                    if (!coupon.status.equals("available")) {
                        holder.actionButton.setTextColor(Color.parseColor("#b0b0b0"));
                    } else {
                        holder.actionButton.setTextColor(android.graphics.Color.parseColor("#c87600"));
                    }

                    // The listener captures this coupon. An empty action, or an action other than
                    // "login" or "copy_coupon", makes the tap do nothing. A null action throws.
                    holder.container.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (!coupon.action.equals("")) {
                                // Login starts from the activity with request code 0, so that
                                // result goes to the activity's onActivityResult rather than the
                                // fragment's.
                                if (coupon.action.equals("login")) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 0);
                                } else if (coupon.action.equals("copy_coupon")) {
                                    // The formatted discount is sent as the event's third
                                    // argument, alongside the fixed action and label strings.
                                    ApplicationService.trackEvent("使用折價券",
                                            "複製折價券_我的優惠券",
                                            ApplicationService.formatDiscount(coupon.discount), null);

                                    // The confirmation message is shown before the copy is
                                    // attempted, so it appears even if the clipboard call then
                                    // fails.
                                    ApplicationService.showMessage(context, "優惠券序號" +coupon.code+"已複製", 15, 2);
                                    Map<String, String> dimensions = new HashMap<>();
                                    dimensions.put("event", "copy_coupon");
                                    ApplicationService.sendDejavuTrackingNew(context, dimensions);
                                    // Any failure getting or writing the clipboard is printed and
                                    // swallowed, so the tap never crashes on it.
                                    try {
                                        ClipboardManager myClipboard = (ClipboardManager) context
                                                .getSystemService(Context.CLIPBOARD_SERVICE);
                                        // The clip has a null label and holds only the coupon code
                                        // as plain text.
                                        ClipData myClip = ClipData.newPlainText(null, coupon.code);
                                        myClipboard.setPrimaryClip(myClip);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }
                    });

                } else {

                    // Non-exclusive cards share the preloaded default background and use the
                    // default divider.
                    holder.container.setBackground(defaultBackground);

                    holder.divider.setBackground(ContextCompat.getDrawable(context, R.drawable.couponDividerDefault));

                    // Type 0 means a Coupon2, and anything else reaching here is an ExternalCoupon
                    // gift card handled in the else branch.
                    if (getItemViewType(position) == 0) {

                        Coupon2 coupon = (Coupon2) getItem(position);

                        // Shows the value and code views and hides the gift views, undoing what a
                        // gift-coupon bind may have left on a reused holder.
                        holder.actionButton.setVisibility(View.VISIBLE);

                        holder.valueText.setVisibility(View.VISIBLE);
                        holder.valueText.setTextColor(ContextCompat.getColor(context, R.color.couponValueText));
                        holder.giftTitleText.setVisibility(View.GONE);
                        holder.giftSubtitleText.setVisibility(View.GONE);
                        holder.serialText.setVisibility(View.GONE);

                        holder.codeText.setVisibility(View.VISIBLE);
                        // Text colors are reset to the default here because an exclusive bind may
                        // have recolored this reused holder.
                        holder.codeText.setTextColor(ContextCompat.getColor(context, R.color.couponTextDefault));
                        holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.couponTextDefault));
                        holder.limitText.setTextColor(ContextCompat.getColor(context, R.color.couponTextDefault));
                        holder.noteText.setTextColor(ContextCompat.getColor(context, R.color.couponTextDefault));
                        holder.symbolText.setTextColor(ContextCompat.getColor(context, R.color.couponTextDefault));

                        // Newlines are stripped from the label as in the exclusive branch, and
                        // actionText must be non-null.
                        holder.actionButton.setText(coupon.actionText.replace("\n", ""));

                        // The white text and default background are set first, and then the
                        // background is chosen again from status. Any status other than
                        // "available" gets the disabled drawable.
                        holder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.couponActionButton));
                        holder.actionButton.setTextColor(Color.parseColor("#ffffff"));

                        if (!coupon.status.equals("available")) {
                            holder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.couponActionButtonDisabled));
                        } else {
                            holder.actionButton.setBackground(ContextCompat.getDrawable(context, R.drawable.couponActionButton));
                        }

                        // check if it is daily coupon
                        if(coupon.daily != null) {
                            // Both coupon kinds log at error level with the same tag.
                            Logger.error(logTag, "daily coupon");
                            // fill in daily coupon data
                            String isOneTime = "";
                            // Only the exact value "unique" counts as single use. Every other
                            // value, including an empty one, reads as reusable. usage must be
                            // non-null.
                            if (coupon.usage.equals("unique")) {
                                isOneTime = "限用一次";
                            } else {
                                isOneTime = "可重複使用";
                            }
                            holder.tagText.setText("折價券");
                            holder.tagText.setTextColor(android.graphics.Color.parseColor("#444444"));
                            // An amount of 0 marks a percentage coupon, so the value shows the
                            // converted discount with the 折 suffix. A discount of 0.75 shows 75.
                            if (coupon.amount == 0) {
                                DecimalFormat formatter = new DecimalFormat("0.00", Tools.Companion.getDecimalFormatSymbols());
                                String discount = formatter.format(coupon.discount).replaceAll(",", ".");
                                int d = (int) Math.round(Double.parseDouble(discount) * 100);
                                if (d%10 == 0) {
                                    d = d/10;
                                }
                                holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                        .append(d).append("<font><small>")
                                        .append("折").append("</small></font>")
                                        .toString()));
                                holder.limitText.setText("不限低消，" + isOneTime);
                            } else {
                                // Fixed-amount coupons show the amount with a small 元 suffix.
                                holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                        .append(coupon.amount).append("<font><small>")
                                        .append("元").append("</small></font>")
                                        .toString()));
                                // A minimum spend of 1 or less is shown as no minimum. With a
                                // minSpend of 300, the line reads 低消300元 followed by the usage
                                // text.
                                if (coupon.minSpend <= 1) {
                                    holder.limitText.setText("不限低消，" + isOneTime);
                                } else {
                                    holder.limitText.setText("低消" + coupon.minSpend + "元，" + isOneTime);
                                }

                            }
                            // batchId is read here with no null check, so a daily coupon must
                            // carry one or binding throws NullPointerException.
                            if (coupon.batchId.startsWith("daily_new_coupon")) {
                                holder.prefixText.setVisibility(View.VISIBLE);
                                holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                        .append("好康天天抽")
                                        .append("<font color=#000000>，</font>")
                                        .toString()));
                            } else {
                                holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                        .append("，</font>")
                                        .toString()));
                            }
                            // Copies valueText's paint flags without the underline, as in the
                            // promo branch.
                            holder.limitText.setPaintFlags(holder.valueText.getPaintFlags()
                                    & ~Paint.UNDERLINE_TEXT_FLAG);
                            holder.limitText.setTextColor(context.getResources().getColor(R.color.couponTextDefault));

                            // Shows the normal info block and hides the serial block, undoing the
                            // layout a gift-coupon bind sets on a reused holder.
                            holder.couponInfoLayout.setVisibility(View.VISIBLE);
                            holder.serialLayout.setVisibility(View.GONE);
                            holder.codeText.setText(coupon.code);

                            try {
                                // Each date is parsed and formatted back, which keeps only its
                                // yyyy-MM-dd part. parse(String) reads just the leading text it
                                // needs, so a trailing time is dropped and both dates join with "
                                // 至 ".
                                holder.dateText.setText(dateFormat.format(
                                        dateFormat.parse(coupon.startDate)) + " 至 "
                                        + dateFormat.format(dateFormat.parse(coupon.endDate)));

                                // the start date is parsed once more; its result is not used
                                dateFormat.parse(coupon.startDate).getTime();
                                System.currentTimeMillis();
                            } catch (ParseException e) {
                                // On a parse failure the first ten characters of each raw string
                                // are used. A string shorter than ten characters throws
                                // StringIndexOutOfBoundsException here, which is not caught.
                                holder.dateText.setText(coupon.startDate
                                        .substring(0, 10)
                                        + " 至 "
                                        + coupon.endDate.substring(0, 10));
                                e.printStackTrace();
                            }
                        } else {
                            // fill in general coupon data
                            Logger.error(logTag, "general coupon");
                            // Logs the coupon's batch id at debug level before the general coupon
                            // fields are filled.
                            Logger.debug(logTag, "bach id is " + coupon.batchId);
                            // The general branch sets a fixed tag color because exclusive binds
                            // recolor the tag.
                            holder.tagText.setTextColor(android.graphics.Color.parseColor("#444444"));

                            String isOneTime = "";
                            if (coupon.usage.equals("unique")) {
                                isOneTime = "限用一次";
                            } else {
                                isOneTime = "可重複使用";
                            }


                            // Same underline-free paint flags and default color for the limit line
                            // as in the daily branch.
                            holder.limitText.setPaintFlags(holder.valueText.getPaintFlags()
                                    & ~Paint.UNDERLINE_TEXT_FLAG);
                            holder.limitText.setTextColor(context.getResources().getColor(R.color.couponTextDefault));

                            // A null batchId skips all batch matching and gives the plain tag. The
                            // checks run in order, so an id that both contains "app_firstbuy" and
                            // starts with "daily_new_coupon" takes the first-purchase text.
                            if (coupon.batchId != null) {
                                holder.prefixText.setVisibility(View.VISIBLE);
                                if (coupon.batchId.contains("app_firstbuy")) {
                                    // The tag text is shrunk to 70% of its size by a
                                    // RelativeSizeSpan covering the whole string, leaving room for
                                    // the prefix shown beside it.
                                    SpannableString spannableString = new SpannableString("折價券");
                                    float proportion = 0.7f;
                                    spannableString.setSpan(new RelativeSizeSpan(proportion), 0, spannableString.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    holder.tagText.setText(spannableString);
                                    holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                            .append("首購成功")
                                            .append("<font color=#000000>，</font>")
                                            .toString()));
                                } else if (coupon.batchId.contains("rating_coupon")) {
                                    SpannableString spannableString = new SpannableString("折價券");
                                    float proportion = 0.7f;
                                    spannableString.setSpan(new RelativeSizeSpan(proportion), 0, spannableString.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    holder.tagText.setText(spannableString);
                                    holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                            .append("評價成功")
                                            .append("<font color=#000000>，</font>")
                                            .toString()));
                                } else if (coupon.batchId.startsWith("daily_new_coupon")) {
                                    SpannableString spannableString = new SpannableString("折價券");
                                    float proportion = 0.7f;
                                    spannableString.setSpan(new RelativeSizeSpan(proportion), 0, spannableString.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    holder.tagText.setText(spannableString);
                                    holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                            .append("好康天天抽")
                                            .append("<font color=#000000>，</font>")
                                            .toString()));
                                } else {
                                    // Batch ids that match none of the checks get the full-size
                                    // tag with 12 pixels of bottom padding and an empty prefix.
                                    holder.tagText.setText("折價券");
                                    holder.tagText.setPadding(0,0,0,12);
                                    holder.prefixText.setText("");
                                }
                            } else {
                                holder.tagText.setText("折價券");
                                holder.tagText.setPadding(0,0,0,12);
                                holder.prefixText.setText("");
                            }
                            // An amount of 0 again means a percentage coupon, converted as
                            // elsewhere. Both type values produce the same value text, and only
                            // type 0 runs the limit line through Html.fromHtml.
                            if (coupon.amount == 0) {
                                DecimalFormat formatter = new DecimalFormat("0.00", Tools.Companion.getDecimalFormatSymbols());
                                String discount = formatter.format(coupon.discount).replaceAll(",", ".");
                                int d = (int) Math.round(Double.parseDouble(discount) * 100);
                                if (d%10 == 0) {
                                    d = d/10;
                                }
                                if (coupon.type == 0) {
                                    holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                            .append(d).append("<font><small>")
                                            .append("折").append("</small></font>")
                                            .toString()));
                                    holder.limitText.setText(Html.fromHtml("不限低消，" + isOneTime));
                                } else {
                                    holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                            .append(d).append("<font><small>")
                                            .append("折").append("</small></font>")
                                            .toString()));
                                    holder.limitText.setText("不限低消，" + isOneTime);

                                }

                            } else {
                                // Non-zero amounts show the amount with a 元 suffix for either
                                // type. Only type 0 has the extra new-user case.
                                if (coupon.type == 0) {
                                    holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                            .append(coupon.amount).append("<font><small>")
                                            .append("元").append("</small></font>")
                                            .toString()));
                                    // The minimum-spend check comes first, so an app_newusers
                                    // coupon with minSpend of 1 or less shows the no-minimum line
                                    // and no new-user prefix.
                                    if (coupon.minSpend <= 1) {
                                        holder.limitText.setText("不限低消，" + isOneTime);
                                    } else if (coupon.batchId != null && coupon.batchId.contains("app_newusers")) {
                                        holder.prefixText.setVisibility(View.VISIBLE);
                                        holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                                .append("新人禮包")
                                                .append("<font color=#000000>，</font>")
                                                .toString()));
                                        holder.limitText.setText(Html.fromHtml("低消$500元，限用一次"));
                                    } else {
                                        holder.limitText.setText("低消" + coupon.minSpend + "元，" + isOneTime);
                                    }
                                } else {
                                    holder.valueText.setText(Html.fromHtml(new StringBuilder()
                                            .append(coupon.amount).append("<font><small>")
                                            .append("元").append("</small></font>")
                                            .toString()));
                                    if (coupon.minSpend <= 1) {
                                        holder.limitText.setText("不限低消，" + isOneTime);
                                    } else {
                                        holder.limitText.setText("低消" + coupon.minSpend + "元，" + isOneTime);
                                    }
                                }
                            }
                            // The code line is set for every general coupon after the value and
                            // limit lines.
                            holder.codeText.setText(coupon.code);

                            try {

                                // Coupons whose grade is "golden" show only the raw end date with
                                // " 止". Other grades show the normalized range. grade must be
                                // non-null.
                                if (coupon.grade.equals("golden")) {
                                    holder.dateText.setText(coupon.endDate + " 止");
                                } else {
                                    holder.dateText.setText(dateFormat.format(
                                            dateFormat.parse(coupon.startDate)) + " 至 "
                                            + dateFormat.format(dateFormat.parse(coupon.endDate)));
                                }

                                // startDate is parsed even for golden coupons. If it fails, the
                                // catch below replaces the golden end-date text with the substring
                                // range. When the start lies in the future and the batch id is
                                // exactly "app_newusersredenvelopes_100", the prefix and limit
                                // line are overwritten.
                                if (dateFormat.parse(coupon.startDate).getTime() > System
                                        .currentTimeMillis()
                                        && "app_newusersredenvelopes_100".equals(coupon.batchId)) {
                                    holder.prefixText.setVisibility(View.VISIBLE);
                                    holder.prefixText.setText(Html.fromHtml(new StringBuilder()
                                            .append("新人禮包")
                                            .append("<font color=#000000>，</font>")
                                            .toString()));
                                    holder.limitText.setText("低消$500元，限用一次");
                                }
                            } catch (ParseException e) {
                                // Same ten-character fallback as the daily branch, and the same
                                // exception applies when a date string is shorter than ten
                                // characters.
                                holder.dateText.setText(coupon.startDate
                                        .substring(0, 10)
                                        + " 至 "
                                        + coupon.endDate.substring(0, 10));
                                e.printStackTrace();
                            }

                            // 檢查是否已經過期
                            try {
                                Date current = new Date();
                                Date expiry = IntentKeys.DATE_FORMAT.parse(coupon.endDate);
                                if (current.after(expiry)) {
                                }
                            } catch(Exception ex) {
                                ex.printStackTrace();
                            }

                            if (coupon.status.equals("available")) {
                            }

                        }

                        // The same login and copy handling as on exclusive cards, bound to this
                        // coupon.
                        holder.container.setOnClickListener(new ClickListener() {
                            @Override
                            public void onViewClick(View v) {
                              // An empty action leaves the tap with no effect, and only "login"
                              // and "copy_coupon" are acted on.
                              if (!coupon.action.equals("")) {
                                  if (coupon.action.equals("login")) {
                                      Intent intent = new Intent();
                                      intent.setClass(context, LoginActivity.class);
                                      ((Activity) context).startActivityForResult(intent, 0);
                                  } else if (coupon.action.equals("copy_coupon")) {
                                      ApplicationService.trackEvent("使用折價券",
                                              "複製折價券_我的優惠券",
                                              ApplicationService.formatDiscount(coupon.discount), null);

                                      ApplicationService.showMessage(context, "優惠券序號" +coupon.code+"已複製", 15, 2);
                                      Map<String, String> dimensions = new HashMap<>();
                                      dimensions.put("event", "copy_coupon");
                                      ApplicationService.sendDejavuTrackingNew(context, dimensions);
                                      try {
                                          ClipboardManager myClipboard = (ClipboardManager) context
                                                  .getSystemService(Context.CLIPBOARD_SERVICE);
                                          ClipData myClip = ClipData.newPlainText(null, coupon.code);
                                          myClipboard.setPrimaryClip(myClip);
                                      } catch (Exception ex) {
                                          ex.printStackTrace();
                                      }
                                  }
                              }
                            }
                        });

                    } else {
                        // Type 1 entries are ExternalCoupon gift cards, which show a title and
                        // serial instead of a value and code.
                        ExternalCoupon coupon = (ExternalCoupon) getItem(position);

                        holder.tagText.setText("禮物券");

                        // The value and code are hidden and the serial is shown, so the gift
                        // layout replaces the discount layout on a reused holder.
                        holder.valueText.setVisibility(View.GONE);

                        holder.codeText.setVisibility(View.GONE);

                        holder.serialText.setVisibility(View.VISIBLE);

                        // Carriage returns and newlines are removed so the title stays on one
                        // line. title must be non-null.
                        String couponLabel = coupon.title;
                        couponLabel = couponLabel.replaceAll("[\n\r]", "");
                        holder.giftTitleText.setText(couponLabel);
                        holder.giftTitleText.setVisibility(View.VISIBLE);


                        // With hasLink set, the coupon's code is treated as a link, shown in the
                        // serial block and opened from the serial text.
                        if(coupon.hasLink) {
                            holder.couponInfoLayout.setVisibility(View.GONE);
                            holder.serialLayout.setVisibility(View.VISIBLE);
                            holder.serialLabelText.setText("序號連結:");
                            // Clears any listener a previous bind left on the card, so tapping the
                            // card body does nothing for linked gifts.
                            holder.container.setOnClickListener(null);
                            holder.redeemText.setText("兌換方式");

                            // Any exception is printed, and a date that fails to parse is shown
                            // as given.
                            try {
                                holder.expiryText.setText(dateFormat.format(
                                        dateFormat.parse(coupon.endDate)));
                            } catch (Exception ex) {
                                holder.expiryText.setText(coupon.endDate);
                                ex.printStackTrace();
                            }
                            holder.serialText.setText(coupon.code);
                            // Takes valueText's flags, adds the underline and applies them to the
                            // serial text so it reads as a link.
                            holder.serialText.setPaintFlags(holder.valueText.getPaintFlags()
                                    | Paint.UNDERLINE_TEXT_FLAG);
                            // Tapping the serial opens the app's fragment container showing the
                            // web view fragment, picked by the "fragmentType" extra.
                            holder.serialText.setOnClickListener(new ClickListener() {
                                @Override
                                public void onViewClick(View v) {
                                    Intent intent = null;
                                    intent = new Intent(context,
                                            MyBaseFragmentContainerActivity.class);
                                    intent.putExtra("fragmentType", context.getString(R.string.fragment_webview));
                                    // The coupon code itself (the link) opens in the web page.
                                    intent.putExtra(IntentKeys.URL, coupon.code);
                                    // After the activity starts, the enter and exit animations are
                                    // overridden on the calling activity, which again requires the
                                    // context to be an Activity.
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(R.anim.page_enter,
                                            R.anim.page_exit);
                                }
                            });


                        } else {
                            // Gifts without a link show the serial as plain text and handle
                            // copying through a card tap.
                            holder.couponInfoLayout.setVisibility(View.GONE);
                            holder.serialLayout.setVisibility(View.VISIBLE);
                            holder.serialLabelText.setText("序號:");
                            holder.redeemText.setText("兌換方式");
                            try {
                                holder.expiryText.setText(dateFormat.format(
                                        dateFormat.parse(coupon.endDate)));
                            } catch (Exception ex) {
                                holder.expiryText.setText(coupon.endDate);
                                ex.printStackTrace();
                            }
                            holder.serialText.setText(coupon.code);

                            holder.container.setOnClickListener(new ClickListener() {
                                @Override
                                public void onViewClick(View v) {
                                    // The same action handling as on other cards, except that this
                                    // copy path sends no trackEvent call, only the message and the
                                    // tracking dimensions.
                                    if (!coupon.action.equals("")) {
                                        if (coupon.action.equals("login")) {
                                            Intent intent = new Intent();
                                            intent.setClass(context, LoginActivity.class);
                                            ((Activity) context).startActivityForResult(intent, 0);
                                        } else if (coupon.action.equals("copy_coupon")) {
                                            ApplicationService.showMessage(context, "優惠券序號" + coupon.code + "已複製", 15, 2);
                                            Map<String, String> dimensions = new HashMap<>();
                                            dimensions.put("event", "copy_coupon");
                                            ApplicationService.sendDejavuTrackingNew(context, dimensions);
                                            try {
                                                ClipboardManager myClipboard = (ClipboardManager) context
                                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData myClip = ClipData.newPlainText(null, coupon.code);
                                                myClipboard.setPrimaryClip(myClip);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        // The start-to-end range is set for both linked and unlinked gifts, using
                        // the same normalize-or-substring handling as the coupon branches.
                        try {
                            holder.dateText.setText(dateFormat.format(
                                    dateFormat.parse(coupon.startDate)) + " 至 "
                                    + dateFormat.format(dateFormat.parse(coupon.endDate)));

                            // the start date is parsed once more; its result is not used
                            dateFormat.parse(coupon.startDate).getTime();
                            System.currentTimeMillis();
                        } catch (ParseException e) {
                            holder.dateText.setText(coupon.startDate
                                    .substring(0, 10)
                                    + " 至 "
                                    + coupon.endDate.substring(0, 10));
                            e.printStackTrace();
                        }

                        // The redeem label is set for every gift card after either branch.
                        holder.redeemText.setText("兌換方式");

                        // The redeem label gets valueText's flags with the underline added,
                        // marking it as tappable.
                        holder.redeemText.setPaintFlags(holder.valueText.getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG);
                        // Each tap builds and shows a new dialog with the gift's redeem
                        // information.
                        holder.redeemText.setOnClickListener(new ClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                // The dialog uses the couponDialog style and a layout inflated
                                // with no parent, so layout params come from the dialog window.
                                Dialog dialog = new Dialog(context, R.style.couponDialog);
                                View view = ((Activity) context).getLayoutInflater().inflate(
                                        R.layout.coupon_redeem_dialog, null);
                                dialog.setContentView(view);
                                dialog.show();

                                // These lookups happen after setContentView, so the layout must
                                // contain dialogMessage and dialogCopyButton, or these casts
                                // return null and the next calls throw.
                                TextView tvMsg = ((TextView) dialog
                                        .findViewById(R.id.dialogMessage));
                                tvMsg.setText(coupon.redeemInfo);

                                AppCompatButton ivCancel = (AppCompatButton) dialog
                                        .findViewById(R.id.dialogCopyButton);
                                ivCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The message and tracking run only for linked gifts with
                                        // a non-empty verifyCode. The clipboard copy below runs on
                                        // every tap, so a gift without a link, or with no code,
                                        // still gets a copy attempt of its verifyCode.
                                        if(coupon.hasLink) {
                                            if (coupon.verifyCode != null && !"".equals(coupon.verifyCode)) {
                                                ApplicationService.showMessage(context, "序號驗證碼" + coupon.verifyCode + "已複製", 18, 3);

                                                ApplicationService.trackEvent("使用折價券",
                                                        "複製折價券_我的優惠券", null, null);

                                                Map<String, String> dimensions = new HashMap<>();
                                                dimensions.put("event", "copy_coupon");
                                                ApplicationService.sendDejavuTrackingNew(context, dimensions);
                                            }
                                        }

                                        try {
                                            ClipboardManager myClipboard = (ClipboardManager) context
                                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                                            // The clip holds verifyCode, not the serial code, and
                                            // has a null label.
                                            ClipData myClip = ClipData.newPlainText(null, coupon.verifyCode);
                                            myClipboard.setPrimaryClip(myClip);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        // The dialog closes after the copy attempt whether or not
                                        // it succeeded.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });

                        // Gift cards have no action button, so it is hidden on every gift bind.
                        holder.actionButton.setVisibility(View.GONE);
                    }
                }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        // In compact mode promo cards use coupon_promo_item_compact. Both holders read the same id
        // set, so a missing id leaves that field null.
        if (viewType == 2) {
            if (!compact) {
                v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.my_coupon_item, parent,
                        false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.coupon_promo_item_compact, parent, false);
            }
            return new PromoViewHolder(v);
        } else {
            if (!compact) {
                v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.my_coupon_item, parent,
                        false);
            } else {
                v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.coupon_item_compact, parent, false);
            }
            return new CouponViewHolder(v);
        }
    }

    /**
     * Caches the card's views once per holder so binding avoids repeated lookups. Static, so it
     * holds no reference to the adapter.
     */
    private static class CouponViewHolder extends RecyclerView.ViewHolder {
        // 折扣券數值
        public AutoResizeTextView valueText;
        // 禮物券大字內容
        public AutoResizeTextView giftTitleText;
        public AutoResizeTextView codeText, giftSubtitleText;
        public TextView noteText;
        public TextView dateText;
        public TextView symbolText, limitText;
        public LinearLayout container;
        public TextView actionButton;
        // 折扣券簡易標籤
        public TextView tagText;
        public RelativeLayout couponInfoLayout, serialLayout;
        public TextView serialText, expiryText;
        // 禮物券兌換方式
        public TextView redeemText;
        public TextView prefixText;
        // 禮物券序號前名稱
        public TextView serialLabelText;

        public View divider;

        /**
         * Each field is looked up once from the inflated view. An id the layout lacks yields null,
         * which binding would then dereference.
         */
        public CouponViewHolder(View view) {
            super(view);
            valueText = view.findViewById(R.id.couponValue);
            giftTitleText = view.findViewById(R.id.giftTitle);
            codeText = view.findViewById(R.id.couponCode);
            giftSubtitleText = view.findViewById(R.id.giftSubtitle);
            noteText = view.findViewById(R.id.couponNote);
            dateText = view.findViewById(R.id.couponDate);
            symbolText = view.findViewById(R.id.couponSymbol);
            limitText = view.findViewById(R.id.couponLimit);
            container = view.findViewById(R.id.couponContainer);
            actionButton = view.findViewById(R.id.couponAction);
            // 自訂的標籤
            tagText = view.findViewById(R.id.couponTag);
            couponInfoLayout = view.findViewById(R.id.couponInfo);
            // 禮物券序號部分
            serialLayout = view.findViewById(R.id.serialLayout);
            // 禮物券序號數字
            serialText = view.findViewById(R.id.serialNumber);
            expiryText = view.findViewById(R.id.serialExpiry);
            // 兌換方式
            redeemText = view.findViewById(R.id.redeemMethod);
            prefixText = view.findViewById(R.id.couponPrefix);
            // 禮物券序號固定名稱
            serialLabelText = view.findViewById(R.id.serialLabel);
            divider = view.findViewById(R.id.couponDivider);
        }
    }

    /**
     * Promo-card holder with nearly the same views as CouponViewHolder but no symbol view. It is
     * an inner class, so each instance keeps a reference to its adapter.
     */
    private class PromoViewHolder extends RecyclerView.ViewHolder {
        public AutoResizeTextView valueText, giftTitleText, codeText, giftSubtitleText;
        public TextView noteText, dateText, limitText;
        public LinearLayout container;
        public TextView actionButton;
        public TextView tagText;
        public RelativeLayout couponInfoLayout, serialLayout;
        public TextView serialText;
        public TextView expiryText, redeemText;
        public TextView prefixText;
        // 禮物券序號前名稱
        public TextView serialLabelText;
        public View divider;

        /**
         * Binds the same ids as CouponViewHolder, so both layouts used for promo cards must
         * provide them.
         */
        public PromoViewHolder(View view) {
            super(view);
            valueText = view.findViewById(R.id.couponValue);
            giftTitleText = view.findViewById(R.id.giftTitle);
            codeText = view.findViewById(R.id.couponCode);
            giftSubtitleText = view.findViewById(R.id.giftSubtitle);
            noteText = view.findViewById(R.id.couponNote);
            dateText = view.findViewById(R.id.couponDate);
            limitText = view.findViewById(R.id.couponLimit);
            container = view.findViewById(R.id.couponContainer);
            actionButton = view.findViewById(R.id.couponAction);
            tagText = view.findViewById(R.id.couponTag);
            couponInfoLayout = view.findViewById(R.id.couponInfo);
            serialLayout = view.findViewById(R.id.serialLayout);
            serialText = view.findViewById(R.id.serialNumber);
            expiryText = view.findViewById(R.id.serialExpiry);
            redeemText = view.findViewById(R.id.redeemMethod);
            prefixText = view.findViewById(R.id.couponPrefix);
            serialLabelText = view.findViewById(R.id.serialLabel);
            divider = view.findViewById(R.id.couponDivider);
        }
    }
}
