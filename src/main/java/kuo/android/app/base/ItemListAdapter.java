/*
 * An abstract RecyclerView adapter base that fills product rows from Item objects. ItemViewHolder
 * looks up a row's views once, and subclasses call bindItem for each row to set the name, price
 * and coupon text, rating, favorite toggle, thumbnail, badges and point info. A favorite click
 * flips the row's label, stores or removes the favorite through ApplicationService, logs tracking
 * on the rating board page and notifies the listener set by setListener. The constructor captures
 * the context and badge padding that bindItem and ItemViewHolder read later.
 */
package kuo.android.app.base;

import com.dradadex.projectx.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiConfig;

import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.Item;
import kuo.android.app.model.ItemApi_couponTag;
import kuo.android.app.model.Coupon2;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ImageLoaderHelper;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.NewRippleView;

/**
 * Raw adapter type; this class implements none of onCreateViewHolder, onBindViewHolder or
 * getItemCount, so subclasses supply them and call bindItem from their own binding.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter{
    private static final String TAG = "";
    /**
     * Null until setListener is called; each favorite click checks it for null before notifying.
     */
    private ProductListAdapter.FavoriteChangeListener listener;
    private Context context;
    private Activity activity;
    /**
     * Stays null unless the second constructor argument is a Fragment.
     */
    private Fragment fragment;
    /**
     * Compared against "indexRatingBoard" to decide whether favorite clicks log tracking maps and
     * whether adult items show the adult image.
     */
    private String pageName = "";
    /**
     * Pixel values read from dimension resources in the constructor and reapplied to all three
     * badges on every bind.
     */
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Static, so each new adapter replaces the single instance shared by every adapter.
     */
    private static ImageLoaderHelper itemHelper;
    public ItemListAdapter(Context context, Object fragActivity, String pageName){
        this.context = context;
        // The context must be a MyBaseAppCompatActivity; any other Context makes this cast throw
        // ClassCastException and the adapter is never built.
        this.activity = (MyBaseAppCompatActivity)context;
        if(fragActivity instanceof Fragment)
            this.fragment = (Fragment)fragActivity;
        this.pageName = pageName;
        // getDimension returns pixels as a float and the cast truncates, so 4.5 becomes 4.
        this.verticalPadding = (int)context.getResources().getDimension(R.dimen.badge_padding_vertical);
        this.horizontalPadding = (int)this.context.getResources().getDimension(R.dimen.badge_padding_horizontal);
        itemHelper = new ImageLoaderHelper();
    }
    /**
     * Universal Image Loader options: the placeholder drawable for loading, empty and failed URIs,
     * power-of-two downsampling, RGB_565 bitmaps, and caching on disk but not in memory.
     */
    public static DisplayImageOptions imageOptions  = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.item_placeholder)
            .showImageForEmptyUri(R.drawable.item_placeholder)
            .showImageOnFail(R.drawable.item_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * Inner, not static, so the constructor can read the adapter's context for the extra label
     * text.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameView;
        public TextView countView;
        public TextView subtitleView;
        public AutoResizeTextView originalPriceView;
        public ImageView thumbImage;
        public TextView infoView;
        public AutoResizeTextView familyBadge;
        public AutoResizeTextView discountBadge;
        public AutoResizeTextView lastBadge;
        public AppCompatRatingBar ratingBar;
        public TextView ratingValueText, ratingCountText;
        public TextView favoriteText;

        public RelativeLayout rowLayout;
        public RelativeLayout priceLayout,priceDetailLayout;
        public TextView priceText,discountText,couponText;
        public RelativeLayout containerLayout;
        public RelativeLayout borderedLayout;
        public TextView extraText;
        public TextView badgeText;
        public TextView extraLabel;
        public NewRippleView favoriteRipple;
        /**
         * Every lookup runs once per inflated row view; ids missing from a layout leave their
         * fields null, and only extra_label is checked for that.
         */
        public ItemViewHolder(View v){
            super(v);
            itemView = v;
            nameView = v.findViewById(R.id.item_name);
            subtitleView = v.findViewById(R.id.item_subtitle);
            originalPriceView = v.findViewById(R.id.item_original_price);
            countView = v.findViewById(R.id.item_count);

            rowLayout = v.findViewById(R.id.row_layout);

            familyBadge = v.findViewById(R.id.family_badge);
            discountBadge = v.findViewById(R.id.discount_badge);
            lastBadge = v.findViewById(R.id.last_badge);
            thumbImage = v.findViewById(R.id.thumb_image);
            infoView = v.findViewById(R.id.info_text);
            favoriteText = v.findViewById(R.id.favorite_text);
            favoriteRipple = v.findViewById(R.id.favorite_ripple);

            // favorite_text must be in every row layout passed here, since a missing view makes
            // this call throw NullPointerException and the holder is never created.
            favoriteText.setTypeface(ApplicationService.getTypeface());
            ratingBar = v.findViewById(R.id.rating_bar);
            ratingValueText = v.findViewById(R.id.rating_value);
            ratingCountText = v.findViewById(R.id.rating_count);
            extraText = v.findViewById(R.id.extra_text);

            priceLayout = v.findViewById(R.id.price_layout);
            priceDetailLayout = v.findViewById(R.id.price_detail_layout);
            priceText = v.findViewById(R.id.price_text);
            discountText = v.findViewById(R.id.discount_text);
            couponText = v.findViewById(R.id.coupon_text);
            containerLayout = v.findViewById(R.id.container_layout);
            // Optional view: when the layout lacks extra_label the field stays null and no text or
            // typeface is set.
            if(v.findViewById(R.id.extra_label)!=null) {
                extraLabel = v.findViewById(R.id.extra_label);
                extraLabel.setTypeface(ApplicationService.getTypeface());
                extraLabel.setText(context.getResources().getString(R.string.extra_label_text));
            }
            borderedLayout = v.findViewById(R.id.bordered_layout);
            badgeText = v.findViewById(R.id.badge_text);
        }
    }
    /**
     * Binds one item into a holder; everything except the final border runs inside a try, so any
     * exception stops the remaining steps and leaves that row with whatever earlier steps or an
     * earlier bind had set.
     */
    protected void bindItem(final Item item, final int position, final ItemViewHolder holder) {
        try {
            // Name and quantity are joined with no separator.
            holder.nameView.setText(item.name + item.quantity_with_unit);

            // A null count_short throws on isEmpty and skips the rest of the binding through the
            // catch below.
            String soldCountText = item.count_short;
            if (item.count_short.isEmpty())
                soldCountText = item.count + "</font><font color=#666666> 已搶購</font>";

            // fromHtml turns the font tags in the fallback text into styled spans rather than
            // showing them literally.
            holder.subtitleView.setText(Html.fromHtml(soldCountText));
            // Price display has three outcomes: with discount_rules other than "0", or with no
            // coupon tags, the crossed-out text shows original_price and the price shows
            // item.price; an item_coupon tag takes priority over an all_site tag and shows a
            // computed discounted price.
            if (!item.discount_rules.equals("0")) {
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText(ApplicationService.formatOriginalPrice("" + item.original_price));
                holder.originalPriceView.setTextColor(Color.GRAY);

                holder.discountText.setText("");
                holder.priceText.setText("$" + item.price);
            }
            else {
                if (item.coupon_tag.size() == 0) {
                    holder.originalPriceView.setVisibility(View.VISIBLE);
                    holder.originalPriceView.setText(ApplicationService.formatOriginalPrice("" + item.original_price));
                    holder.originalPriceView.setTextColor(Color.GRAY);
                    holder.discountText.setText("");
                    holder.priceText.setText("$" + item.price);
                }
                else {
                    // Here the crossed-out text shows item.price rather than original_price,
                    // because the coupon discount is applied to item.price.
                    if(item.discount_rules.equals("0")&&item.findCouponTag("item_coupon")!=null) {
                        ItemApi_couponTag couponTag = item.findCouponTag("item_coupon");
                        double price = ApplicationService.parsePrice(item.price);
                        holder.originalPriceView.setVisibility(View.VISIBLE);
                        holder.originalPriceView.setText(ApplicationService.formatOriginalPrice("" + item.price));
                        holder.originalPriceView.setTextColor(Color.GRAY);
                        holder.discountText.setText(ApplicationService.formatDiscount(couponTag.getDiscount()) + "");
                        // The discount passed in comes from the item_coupon tag; parsePrice
                        // converts the price string before the calculation.
                        double discountedPrice = ApplicationService.calculateDiscountedPrice(price, couponTag.getDiscount());
                        holder.priceText.setText("$" + discountedPrice);
                    }
                    else {
                        // Reached only when no item_coupon tag exists but an all_site tag does.
                        if(item.discount_rules.equals("0")&&item.findCouponTag("all_site")!=null) {
                            double price = ApplicationService.parsePrice(item.price);
                            holder.originalPriceView.setVisibility(View.VISIBLE);
                            holder.originalPriceView.setText(ApplicationService.formatOriginalPrice("" + item.price));
                            holder.originalPriceView.setTextColor(Color.GRAY);
                            ItemApi_couponTag allSiteTag = item.findCouponTag("all_site");
                            // The general coupon is looked up by the item's sku id turned into a
                            // string.
                            Coupon2 coupon = GeneralCoupons.getInstance().findCouponBySku(String.valueOf(item.skuid));
                            if(allSiteTag!=null&&coupon!=null) {
                                // The smaller discount value is applied: with a general coupon of
                                // 8 and an all-site tag of 9, the coupon's 8 is formatted and
                                // used; on a tie the all-site tag's value is used.
                                if (coupon.discount < allSiteTag.getDiscount()) {//取低者
                                    holder.discountText.setText(ApplicationService.formatDiscount(coupon.discount) + "");
                                    double discountedPrice = ApplicationService.calculateDiscountedPrice(price, coupon.discount);
                                    holder.priceText.setText("$" + discountedPrice);
                                }
                                else {
                                    holder.discountText.setText(ApplicationService.formatDiscount(allSiteTag.getDiscount()) + "");
                                    double discountedPrice = ApplicationService.calculateDiscountedPrice(price, allSiteTag.getDiscount());
                                    holder.priceText.setText("$" + discountedPrice);
                                }
                            }
                            else {
                                // Without a matching general coupon the all_site tag alone is not
                                // applied, and the crossed-out text is reset from item.price back
                                // to original_price.
                                holder.originalPriceView.setVisibility(View.VISIBLE);
                                holder.originalPriceView.setText(ApplicationService.formatOriginalPrice("" + item.original_price));
                                holder.originalPriceView.setTextColor(Color.GRAY);
                                holder.discountText.setText("");
                                holder.priceText.setText("$" + item.price);
                            }
                        }
                        else {
                            holder.originalPriceView.setVisibility(View.VISIBLE);
                            holder.originalPriceView.setText(ApplicationService.formatOriginalPrice("" + item.original_price));
                            holder.originalPriceView.setTextColor(Color.GRAY);
                            holder.discountText.setText("");
                            holder.priceText.setText("$" + item.price);
                        }
                    }
                }
            }
            // The coupon label is chosen apart from the price branch, with item_coupon before
            // all_site; clearing it otherwise keeps a recycled row from showing the previous
            // item's label.
            if (item.findCouponTag("item_coupon") != null) {
                ItemApi_couponTag couponTag = item.findCouponTag("item_coupon");
                holder.couponText.setText(couponTag.getLabel());
                holder.couponText.setTextColor(Color.RED);
            }
            else {
                if (item.findCouponTag("all_site") != null) {
                    holder.couponText.setText(item.findCouponTag("all_site").getLabel());
                    holder.couponText.setTextColor(Color.RED);
                }
                else {
                    holder.couponText.setText("");
                }
            }
            // The progress drawable must be a LayerDrawable with at least three layers, else the
            // cast or getDrawable throws and the catch skips the rest; only layers 1 and 2 get the
            // colour filter and layer 0 is left as is.
            LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
            stars.getDrawable(1).setColorFilter(0xfffdd100, PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(2).setColorFilter(0xfffdd100, PorterDuff.Mode.SRC_ATOP);

            // A NaN rating shows as zero stars, since setRating is given 0 instead.
            if(!Double.isNaN(item.new_display_user_rating))
                holder.ratingBar.setRating((float) item.new_display_user_rating);
            else
                holder.ratingBar.setRating(0f);

            // The value text is the double's default string, so 4.5 shows as "4.5".
            holder.ratingValueText.setText(item.new_display_user_rating + "");
            // With no short form the raw count is wrapped in parentheses, so 120 shows as "(120)".
            if (item.rating_count_short.isEmpty())
                holder.ratingCountText.setText("(" + item.display_rate_count + ")");
            else
                holder.ratingCountText.setText(item.rating_count_short);

            ProjectXInitializedManager manager = ProjectXInitializedManager.INSTANCE;
            // INVISIBLE keeps the favorite control's space in the layout while hiding it when no
            // cookie manager exists or the user is not logged in.
            if(manager.getXCookieManager()==null||!manager.getXCookieManager().isLogin())
                holder.favoriteRipple.setVisibility(View.INVISIBLE);
            else holder.favoriteRipple.setVisibility(View.VISIBLE);

            // Sets the starting label and colour; the click handler below reads that label to
            // decide which action to take.
            if(ApplicationService.isFavorite(item.contractid)) {
                holder.favoriteText.setText(context.getResources().getString(R.string.favorite_added));
                holder.favoriteText.setTextColor(0xffff2d55);
            }
            else {
                holder.favoriteText.setText(context.getResources().getString(R.string.favorite_add));
                holder.favoriteText.setTextColor(Color.GRAY);
            }
            // A new listener replaces the old one on every bind, so the item and position it
            // captured always belong to the latest bind of this row.
            holder.favoriteRipple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action depends on the label text, not on a stored flag: a label equal to
                    // the favorite_add string means add, any other text means remove.
                    if (((TextView) view.findViewById(R.id.favorite_text)).getText().toString().equals(context.getResources().getString(R.string.favorite_add))) {
                        ApplicationService.trackEvent(context.getResources().getString(R.string.favorite_event), "", item.contractid + " - " + item.name, null);
                        // Tracking maps are logged only on the rating board page, with a ref that
                        // depends on item.recommended, so a non-recommended item at position 3
                        // sends ref "a_items_rank_3".
                        if(pageName.equals("indexRatingBoard")) {
                            Map<String, String> trackingMap = new HashMap<String, String>();
                            if(item.recommended) {
                                trackingMap.put("ref", "a_items_rankRecommend_" + position);
                                trackingMap.put("event", "favorite");
                                trackingMap.put("contractid", String.valueOf(item.contractid));
                                ApplicationService.logTrackingEvent(context, trackingMap);
                            }
                            else {
                                trackingMap.put("ref", "a_items_rank_" + position);
                                trackingMap.put("event", "favorite");
                                trackingMap.put("contractid", String.valueOf(item.contractid));
                                ApplicationService.logTrackingEvent(context, trackingMap);
                            }
                        }

                        ((TextView) view.findViewById(R.id.favorite_text)).setText(context.getResources().getString(R.string.favorite_added));
                        ((TextView) view.findViewById(R.id.favorite_text)).setTextColor(0xffff2d55);
                        // The label is switched before addFavorite runs, so the row already shows
                        // the added state when that call returns.
                        ApplicationService.addFavorite(context, item);

                        // The listener gets true and the sku id as a string.
                        if (listener != null)
                            listener.onFavoriteChanged(true, String.valueOf(item.skuid));
                    } else {
                        ApplicationService.trackEvent(context.getResources().getString(R.string.favorite_event), "", item.contractid + " - " + item.name, null);
                            // Same tracking as for adding, but the event value is "disfavor".
                            if(pageName.equals("indexRatingBoard")) {
                            Map<String, String> trackingMap = new HashMap<String, String>();
                            if(item.recommended) {
                                trackingMap.put("ref", "a_items_rankRecommend_" + position);
                                trackingMap.put("event", "disfavor");
                                trackingMap.put("contractid", String.valueOf(item.contractid));
                                ApplicationService.logTrackingEvent(context, trackingMap);
                            }
                            else {
                                trackingMap.put("ref", "a_items_rank_" + position);
                                trackingMap.put("event", "disfavor");
                                trackingMap.put("contractid", String.valueOf(item.contractid));
                                ApplicationService.logTrackingEvent(context, trackingMap);
                            }
                        }
                        ((TextView) view.findViewById(R.id.favorite_text)).setText(context.getResources().getString(R.string.favorite_add));
                        ((TextView) view.findViewById(R.id.favorite_text)).setTextColor(Color.GRAY);
                        // The label is reset before removeFavorite runs, so the next click on this
                        // row is read as an add.
                        ApplicationService.removeFavorite(context, item);
                        // The listener gets false and the sku id as a string.
                        if (listener != null)
                            listener.onFavoriteChanged(false, String.valueOf(item.skuid));
                    }
                }
            });

            Logger.error(TAG, ApiConfig.THUMB_BASE_URL+"/thumb/" + item.square_img);
            // The tag holds the name of the item whose image was last requested, so a recycled
            // view whose last item had the same name keeps its image and no new load starts.
            if (holder.thumbImage.getTag() != null && holder.thumbImage.getTag().equals(item.name)) {

            } else {
                // An adult item uses adult_img unless the page is "indexRatingBoard" and
                // isPushEnabledFlag is false; in that case it falls through to the square or thumb
                // image like any other item.
                if(item.is_adult&&!("indexRatingBoard".equals(pageName)&&!ApplicationService.isPushEnabledFlag)) {
                    Glide.with(this.context).applyDefaultRequestOptions(ProductListAdapter.glideOptions).load(ApiConfig.IMAGE_BASE_URL + "/images/item/" + item.adult_img).into(holder.thumbImage);
                }
                else if(item.square_img!=null&&!"null".equals(item.square_img)&&!"".equals(item.square_img)) {
                    // Falls back to the item thumbnail when the square image fails to load
                    Glide.with(this.context).applyDefaultRequestOptions(ProductListAdapter.glideOptions).load(ApiConfig.THUMB_BASE_URL + "/thumb/" + item.square_img).listener((RequestListener<android.graphics.drawable.Drawable>) new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            Logger.error(TAG, "onLoadingFailed replace with : " + ApiConfig.IMAGE_BASE_URL + "/images/item/" + item.thumb_img);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded resource into the target
                            // as usual.
                            return false;
                        }
                    }).error(Glide.with(this.context).applyDefaultRequestOptions(ProductListAdapter.glideOptions).load(ApiConfig.IMAGE_BASE_URL + "/images/item/" + item.thumb_img)).into(holder.thumbImage);

                }
                else {
                    Logger.error(TAG, "onLoadingStarted : " + ApiConfig.IMAGE_BASE_URL + "/images/item/" + item.thumb_img);
                    // Items without a usable square image load thumb_img directly, with no
                    // fallback request.
                    Glide.with(this.context).applyDefaultRequestOptions(ProductListAdapter.glideOptions).load(ApiConfig.IMAGE_BASE_URL + "/images/item/" + item.thumb_img).into(holder.thumbImage);
                }
                // The tag is set as soon as the load is queued, whether or not the load later
                // succeeds.
                holder.thumbImage.setTag(item.name);
            }
            // A null type array hides both the store badge and the last badge.
            if (item.type != null) {
                // Either "family" or "711" in the type array turns on the convenience store badge.
                if (Arrays.asList(item.type).contains("family") || Arrays.asList(item.type).contains("711")) {
                    holder.familyBadge.setVisibility(View.VISIBLE);
                    holder.familyBadge.setText(context.getString(R.string.badge_convenience_store));
                    holder.familyBadge.setTextColor(context.getResources().getColor(R.color.badge_convenience_store));
                    applyBorderBackground(holder.familyBadge, Color.WHITE, context.getResources().getColor(R.color.badge_convenience_store));
                } else {
                    holder.familyBadge.setVisibility(View.GONE);
                    // Clearing the background stops a recycled row from keeping the previous
                    // item's border.
                    holder.familyBadge.setBackgroundDrawable(null);
                }
                if (Arrays.asList(item.type).contains("last")) {
                    holder.lastBadge.setVisibility(View.VISIBLE);
                    Date now = new Date();
                    // Integer division truncates toward zero: 7h59m left gives 7, 30 minutes left
                    // gives 0, 30 minutes past also gives 0, and 2 hours past gives -2; a null
                    // end_ts throws here and the catch skips the rest.
                    int hoursLeft = (int)((item.end_ts.getTime() - now.getTime())/1000/3600);
                    if(hoursLeft < 8) {//要在8小時以內的才顯示剩餘時辰
                        // Only the number of hours is shown, so 5 hours left shows as "5".
                        if (hoursLeft >= 1) {
                            holder.lastBadge.setText("" + hoursLeft + "");
                        } else if(hoursLeft < 1&&item.end_ts.getTime() > now.getTime()) {
                            holder.lastBadge.setText(context.getString(R.string.badge_last_hour));
                        }
                        else {
                            holder.lastBadge.setText(context.getString(R.string.badge_last_expired));
                        }
                        holder.lastBadge.setTextColor(context.getResources().getColor(R.color.badge_last_urgent));
                        applyBorderBackground(holder.lastBadge, context.getResources().getColor(R.color.badge_last), context.getResources().getColor(R.color.badge_last_urgent));
                    }
                    else {
                        // Eight or more hours left shows the plain last-chance text with a white
                        // background instead of the urgent colours.
                        holder.lastBadge.setText(context.getString(R.string.badge_last_chance));
                        holder.lastBadge.setTextColor(context.getResources().getColor(R.color.badge_last));
                        applyBorderBackground(holder.lastBadge, Color.WHITE, context.getResources().getColor(R.color.badge_last));
                    }
                } else {
                    holder.lastBadge.setVisibility(View.GONE);
                    holder.lastBadge.setBackgroundDrawable(null);
                }
            } else {
                holder.familyBadge.setVisibility(View.GONE);
                holder.familyBadge.setBackgroundDrawable(null);
                holder.lastBadge.setVisibility(View.GONE);
                holder.lastBadge.setBackgroundDrawable(null);
            }

            // Ranges are inclusive: 4.1 to 6.0 gives the discount badge and above 0 up to 4 gives
            // the big discount badge, while 0, negatives, values such as 4.05 and values above 6
            // hide it; NaN compares above 6 and is hidden too.
            if (Double.compare(item.discount, 4.1d) >= 0 && Double.compare(item.discount, 6.0d) <= 0) {
                holder.discountBadge.setVisibility(View.VISIBLE);
                holder.discountBadge.setText(context.getString(R.string.badge_discount));
                holder.discountBadge.setTextColor(context.getResources().getColor(R.color.badge_discount));
                applyBorderBackground(holder.discountBadge, Color.WHITE, context.getResources().getColor(R.color.badge_discount));
            } else if (Double.compare(item.discount, 0d) > 0 && Double.compare(item.discount, 4d) <= 0) {
                holder.discountBadge.setVisibility(View.VISIBLE);
                holder.discountBadge.setText(context.getString(R.string.badge_big_discount));
                holder.discountBadge.setTextColor(context.getResources().getColor(R.color.badge_big_discount));
                applyBorderBackground(holder.discountBadge, Color.WHITE, context.getResources().getColor(R.color.badge_big_discount));
            } else {
                holder.discountBadge.setVisibility(View.GONE);
                holder.discountBadge.setBackgroundDrawable(null);
            }

            // Show the default badge when no other badge applies
            if (holder.familyBadge.getVisibility() == View.GONE && holder.discountBadge.getVisibility() == View.GONE && holder.lastBadge.getVisibility() == View.GONE) {
                // The default badge reuses familyBadge, which is known to be hidden here.
                holder.familyBadge.setVisibility(View.VISIBLE);
                holder.familyBadge.setText(context.getString(R.string.badge_default));
                holder.familyBadge.setTextColor(context.getResources().getColor(R.color.badge_default));
                applyBorderBackground(holder.familyBadge, Color.WHITE, context.getResources().getColor(R.color.badge_default));
            }
            // At most two badges are shown at once
            if(holder.familyBadge.getVisibility() == View.VISIBLE&&holder.discountBadge.getVisibility() == View.VISIBLE&&holder.lastBadge.getVisibility() == View.VISIBLE) {
                // With all three visible the last badge is dropped; the default badge above never
                // causes this, since it appears only when the other two are hidden.
                holder.lastBadge.setVisibility(View.GONE);
            }

            // Padding is set on every bind, including hidden badges, using the pixel values read
            // in the constructor.
            holder.familyBadge.setPadding(this.horizontalPadding,this.verticalPadding,this.horizontalPadding,this.verticalPadding);
            holder.discountBadge.setPadding(this.horizontalPadding,this.verticalPadding,this.horizontalPadding,this.verticalPadding);
            holder.lastBadge.setPadding(this.horizontalPadding,this.verticalPadding,this.horizontalPadding,this.verticalPadding);

            Logger.error(TAG, "item name : " + item.name + " , item.point_amount_rate : " + item.point_amount_rate);

            ApplicationService.showPointInfo(context, item, holder.infoView);

        } catch (Exception e) {
            // The stack trace is printed and the method goes on to the border below instead of
            // rethrowing.
            e.printStackTrace();
        }
        // Runs outside the try, so it happens even after a binding error; a row layout without
        // bordered_layout throws NullPointerException here, and nothing in this method catches it.
        applyBorderBackground(holder.borderedLayout, Color.WHITE, context.getResources().getColor(R.color.color_gray_e3));
    }
    /**
     * A new drawable is built on each call so no two views share one; the stroke width of 1 is in
     * pixels.
     */
    private void applyBorderBackground(View view, int bgColor, int borderColor){
        GradientDrawable shape;
        shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(bgColor);
        shape.setStroke(1, borderColor);
        view.setBackgroundDrawable(shape);
    }
    /**
     * Replaces any earlier listener; passing null stops favorite change notifications.
     */
    public void setListener(ProductListAdapter.FavoriteChangeListener listener){
        this.listener = listener;
    }

}
