/*
 * Binds product rows for a RecyclerView list. Subclasses create ProductViewHolder instances and
 * call bindView, which fills one Item's title, sale count, price and coupon text, rating, favorite
 * control, thumbnail and badges. bindBadges decides which badges show, and applyBadge gives each
 * one a bordered rectangular background. Tapping the favorite control sends a tracking event whose
 * ref depends on the source string passed to the constructor, updates the Item and tells an
 * optional FavoriteChangeListener. reloadImages forces every thumbnail to load again on the next
 * bind, and the progress-footer helpers add or remove a placeholder entry at the end of the
 * caller's list.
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
import androidx.core.content.ContextCompat;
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
import java.util.List;
import java.util.Map;

import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.Item;
import kuo.android.app.model.ItemApi_couponTag;
import kuo.android.app.model.Coupon2;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ImageLoaderHelper;
import kuo.android.app.utils.Tools;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.NewRippleView;


import app.net.ApiConfig;

/**
 * Left abstract, so subclasses must supply view-holder creation, binding dispatch and item count,
 * and they call bindView for product rows. Implementing ReloadListener lets the hosting activity
 * ask for all thumbnails to be fetched again through reloadImages.
 */
public abstract class ProductListAdapter extends RecyclerView.Adapter implements MyBaseAppCompatActivity.ReloadListener
{
    /**
     * Tag passed to every Logger.error call in this class.
     */
    private static final String LOG_TAG = "d";

    /**
     * Static, so one instance is shared by all adapters, and each constructor call replaces it
     * with a new ImageLoaderHelper.
     */
    private static ImageLoaderHelper helper ;
    /**
     * Optional. When null, favorite taps still send tracking, store the change and update the
     * item, but notify no one.
     */
    private FavoriteChangeListener listener ;
    private Context context = null;
    /**
     * Chooses the tracking ref pattern in the favorite click handler, and any value not matched
     * there falls back to a_<source>_product_<position>. Must not be null, because the handler
     * calls equals on it.
     */
    private String source = "" ;
    private Activity activity;
    /**
     * Stays null unless the constructor's second argument is a Fragment.
     */
    private Fragment fragment;
    /**
     * Badge paddings in pixels, read from dimension resources in the constructor. They stay 0 when
     * the context is null.
     */
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Set by reloadImages and read in bindView to bypass the thumbnail tag check. Nothing in this
     * class sets it back to false, so once raised every later bind starts a new image load.
     */
    private boolean needReloadImage = false;
    /**
     * pageIndex and recommendSection only feed the refs built for the recommend source. With these
     * defaults, a non-recommended item at position 5 gets a_main_product_0_5.
     */
    private int pageIndex = 0 ;
    private String recommendSection = "" ;
    /**
     * Universal Image Loader options. The same loading drawable is shown while loading, for an
     * empty URI and on failure. Images are decoded as RGB_565, subsampled by powers of two, honour
     * EXIF orientation, and are cached on disk but not in memory.
     */
    public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.loadingBackground)
        .showImageForEmptyUri(R.drawable.loadingBackground)
        .showImageOnFail(R.drawable.loadingBackground)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();
    /**
     * Default options applied to every Glide request in bindView, so a thumbnail shows the loading
     * drawable both while it loads and after a failed load.
     */
    public static RequestOptions glideOptions = new RequestOptions().placeholder(R.drawable.loadingBackground).error(R.drawable.loadingBackground);

    /**
     * Glide options with neither a placeholder nor an error drawable. The cast selects the error
     * overload that takes a Drawable.
     */
    public static RequestOptions thumbOptions = new RequestOptions().placeholder(null).error((android.graphics.drawable.Drawable) null);

    /**
     * Precondition: context is a MyBaseAppCompatActivity or null, because the cast throws
     * ClassCastException for any other Context. A null context is accepted here and leaves both
     * paddings at 0, but later calls that read resources from it would throw.
     */
    public ProductListAdapter(Context context, Object object, String source)
    {
        this.context = context;
        this.activity = (MyBaseAppCompatActivity) context;
        if (object instanceof Fragment)
        {
            this.fragment = (Fragment) object;
        }

        this.source = source;

        if (this.context != null)
        {
            this.verticalPadding = (int) this.context.getResources().getDimension(R.dimen.badgeVerticalPadding);
        }
        if (this.context != null)
        {
            this.horizontalPadding = (int) this.context.getResources().getDimension(R.dimen.badgeHorizontalPadding);
        }

        helper = new ImageLoaderHelper();
    }

    /**
     * Called through MyBaseAppCompatActivity.ReloadListener. The flag must be raised before
     * notifyDataSetChanged, because the rebinds that follow read it to skip the check that
     * normally avoids reloading a holder that already shows the same item.
     */
    @Override
    public void reloadImages()
    {
        this.needReloadImage = true;
        this.notifyDataSetChanged();
    }

    /**
     * Looks up every row view once, so bindView can set them without searching. The layout must
     * contain favoriteText, because its typeface is set here. Other lookups may return null, but
     * bindView dereferences many of them inside its try block, so a missing one ends that bind
     * early.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText;
        public TextView countText;
        public TextView subtitleText;
        public ImageView thumbnail;
        public AutoResizeTextView internalBadge;
        public AutoResizeTextView familyBadge;
        public AutoResizeTextView expensiveBadge;
        public AutoResizeTextView discountBadge;
        public AutoResizeTextView lastBadge;
        public TextView pointView;
        public TextView extraLabel;
        public NewRippleView favoriteRipple;
        public TextView favoriteText;
        public AppCompatRatingBar ratingBar;
        public TextView ratingValue;
        public TextView ratingCount;
        /**
         * Shadows RecyclerView.ViewHolder.itemView and holds the same view that is passed to
         * super.
         */
        public View itemView;
        public RelativeLayout container;
        public TextView priceText;

        public TextView labelText;
        public RelativeLayout extraRow;
        public RelativeLayout couponRow;
        public TextView finalPriceLabel;
        public TextView finalPrice;

        public RelativeLayout ctaRow;
        public TextView ctaText;

        public RelativeLayout footerRow;
        public TextView footerText;

        public TextView statusText;

        public ProductViewHolder(View view)
        {
            super(view);
            this.itemView = view;
            this.titleText = view.findViewById(R.id.titleText);
            this.countText = view.findViewById(R.id.countText);
            this.priceText = view.findViewById(R.id.priceText);
            this.subtitleText = view.findViewById(R.id.subtitleText);
            // Its children are counted in bindBadges to cap the number of visible badges at two.
            this.container = view.findViewById(R.id.badgeContainer);
            this.internalBadge = view.findViewById(R.id.internalBadge);
            this.familyBadge = view.findViewById(R.id.familyBadge);
            this.expensiveBadge = view.findViewById(R.id.expensiveBadge);
            this.discountBadge = view.findViewById(R.id.discountBadge);
            this.lastBadge = view.findViewById(R.id.lastBadge);
            this.thumbnail = view.findViewById(R.id.thumbnail);
            this.pointView = view.findViewById(R.id.pointText);
            this.extraLabel = view.findViewById(R.id.extraLabel);
            this.favoriteRipple = view.findViewById(R.id.favoriteRipple);
            this.favoriteText = view.findViewById(R.id.favoriteText);
            this.favoriteText.setTypeface(ApplicationService.getIconTypeface());
            this.ratingBar = view.findViewById(R.id.ratingBar);
            this.ratingValue = view.findViewById(R.id.ratingValue);
            this.ratingCount = view.findViewById(R.id.ratingCount);

            this.labelText = view.findViewById(R.id.labelText);
            this.couponRow = view.findViewById(R.id.couponRow);
            this.extraRow = view.findViewById(R.id.extraRow);
            this.finalPrice = view.findViewById(R.id.finalPrice);
            this.finalPriceLabel = view.findViewById(R.id.finalPriceLabel);

            this.ctaText = view.findViewById(R.id.ctaText);
            this.ctaRow = view.findViewById(R.id.ctaRow);

            // statusText is optional. It stays null when the layout lacks the view; when present,
            // it gets the icon typeface and the status icon string.
            if (view.findViewById(R.id.statusText) != null)
            {
                this.statusText = view.findViewById(R.id.statusText);
                this.statusText.setTypeface(ApplicationService.getIconTypeface());
                // Reads the enclosing adapter's context, so a holder can only be created through
                // an adapter instance.
                this.statusText.setText(ProductListAdapter.this.context.getResources().getString(R.string.statusIcon));
            }

            this.footerRow = view.findViewById(R.id.footerRow);
            this.footerText = view.findViewById(R.id.footerText);
        }
    }

    /**
     * Appends the string progressBar to the caller's list as a sentinel row and reports an insert
     * at its last index. For example, 10 items become 11 with an insert at 10. The list must be
     * the one this adapter displays and must accept a String element.
     */
    public void addProgressFooter(List items)
    {
        items.add("progressBar");
        this.notifyItemInserted(items.size() - 1);
    }

    public FavoriteChangeListener getListener()
    {
        return this.listener;
    }

    /**
     * Drops the last element, whatever it is, and reports removal at the new size, which equals
     * the old last index: 11 elements become 10 and position 10 is removed. Meant to follow
     * addProgressFooter; on an empty list, remove(-1) throws IndexOutOfBoundsException.
     */
    public void removeProgressFooter(List items)
    {
        items.remove(items.size() - 1);
        this.notifyItemRemoved(items.size());
    }

    /**
     * Shows or hides the internal/oversea, pickup, expensive, last-chance and discount badges from
     * item.type and item.discount, then caps the visible count at two. Every branch sets
     * visibility and background explicitly, so a recycled holder never keeps a badge state from
     * its previous item.
     */
    private void bindBadges(Item item, ProductViewHolder viewHolder)
    {
        // When type is null the four type badges are hidden and their backgrounds cleared.
        if (item.type != null)
        {
            // internal wins over oversea. Both use the same badge view, so an item typed with both
            // shows only the internal label.
            if (Arrays.asList(item.type).contains("internal"))
            {
                viewHolder.internalBadge.setVisibility(View.VISIBLE);
                viewHolder.internalBadge.setText(this.context.getString(R.string.internalLabel));

                viewHolder.internalBadge.setTextColor(
                    ContextCompat.getColor(this.context, R.color.internalColor)
                );
                // Text colour and border share one colour over a white fill. The oversea, pickup,
                // expensive and discount branches follow the same pattern.
                this.applyBadge(viewHolder.internalBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.internalColor));
            }
            else if (Arrays.asList(item.type).contains("oversea"))
            {
                viewHolder.internalBadge.setVisibility(View.VISIBLE);
                viewHolder.internalBadge.setText(this.context.getString(R.string.overseaLabel));

                viewHolder.internalBadge.setTextColor(
                    ContextCompat.getColor(this.context, R.color.overseaColor)
                );
                this.applyBadge(viewHolder.internalBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.overseaColor));
            }
            else
            {
                viewHolder.internalBadge.setVisibility(View.GONE);
                // Clearing the background drops the bordered drawable that a recycled holder may
                // still carry from an earlier item.
                viewHolder.internalBadge.setBackgroundDrawable(null);
            }

            // family and 711 share one pickup badge, and either value alone shows it.
            if (Arrays.asList(item.type).contains("family") || Arrays.asList(item.type).contains("711"))
            {
                viewHolder.familyBadge.setVisibility(View.VISIBLE);
                viewHolder.familyBadge.setText(this.context.getString(R.string.pickupLabel));

                viewHolder.familyBadge.setTextColor(
                    ContextCompat.getColor(this.context, R.color.pickupColor)
                );
                this.applyBadge(viewHolder.familyBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.pickupColor));
            }
            else
            {
                viewHolder.familyBadge.setVisibility(View.GONE);
                viewHolder.familyBadge.setBackgroundDrawable(null);
            }

            if (Arrays.asList(item.type).contains("expensive"))
            {
                viewHolder.expensiveBadge.setVisibility(View.VISIBLE);
                viewHolder.expensiveBadge.setText(this.context.getString(R.string.expensiveLabel));

                viewHolder.expensiveBadge.setTextColor(
                    ContextCompat.getColor(this.context, R.color.highlightColor)
                );
                this.applyBadge(viewHolder.expensiveBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.highlightColor));
            }
            else
            {
                viewHolder.expensiveBadge.setVisibility(View.GONE);
                viewHolder.expensiveBadge.setBackgroundDrawable(null);
            }

            if (Arrays.asList(item.type).contains("last"))
            {
                viewHolder.lastBadge.setVisibility(View.VISIBLE);
                // Current time is read once, so the hour count and the still-ahead check below
                // compare against the same instant.
                Date syncDate = new Date();
                // Hours left until end_ts, with integer division truncating toward zero. 7h59m
                // left gives 7, and 30 minutes left gives 0. Thirty minutes past the end also
                // gives 0 (-1800 s / 3600), so the ending-soon label also checks that end_ts is
                // still ahead. end_ts must be set when type holds "last"; a null
                // throws and is caught in bindView.
                int timeRemaining = (int) ((item.end_ts.getTime() - syncDate.getTime()) / 1000 / 3600); // 剩餘時間


                // Under 8 hours left switches to urgent styling: text and border in
                // lastUrgentColor over a lastColor fill. For example, 5 hours left shows 倒數5H.
                // Zero hours with end_ts still ahead shows the ending-soon label, and a past
                // end_ts shows the ended label. Eight or more hours shows the last-chance label in
                // lastColor on white.
                if (timeRemaining < 8 )
                {
                    if (timeRemaining >= 1)
                    {
                        viewHolder.lastBadge.setText("倒數" + timeRemaining + "H");
                    }
                    else if (timeRemaining < 1 && item.end_ts.getTime() > syncDate.getTime())
                    {
                        viewHolder.lastBadge.setText(this.context.getString(R.string.endingSoonLabel));
                    }
                    else
                    {
                        viewHolder.lastBadge.setText(this.context.getString(R.string.endedLabel));
                    }
                    viewHolder.lastBadge.setTextColor(ContextCompat.getColor(this.context, R.color.lastUrgentColor));
                    this.applyBadge(
                        viewHolder.lastBadge,
                        ContextCompat.getColor(this.context, R.color.lastColor),
                        ContextCompat.getColor(this.context, R.color.lastUrgentColor)
                    );
                }
                else
                {
                    viewHolder.lastBadge.setText(this.context.getString(R.string.lastChanceLabel));
                    viewHolder.lastBadge.setTextColor(ContextCompat.getColor(this.context, R.color.lastColor));
                    this.applyBadge(viewHolder.lastBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.lastColor));
                }
            }
            else
            {
                viewHolder.lastBadge.setVisibility(View.GONE);
                viewHolder.lastBadge.setBackgroundDrawable(null);
            }
        }
        else
        {
            viewHolder.internalBadge.setVisibility(View.GONE);
            viewHolder.internalBadge.setBackgroundDrawable(null);
            viewHolder.familyBadge.setVisibility(View.GONE);
            viewHolder.familyBadge.setBackgroundDrawable(null);
            viewHolder.expensiveBadge.setVisibility(View.GONE);
            viewHolder.expensiveBadge.setBackgroundDrawable(null);
            viewHolder.lastBadge.setVisibility(View.GONE);
            viewHolder.lastBadge.setBackgroundDrawable(null);
        }

        // Discount bands: values from 4.1 through 6.0 get the regular discount badge, and values
        // above 0 up to 4.0 get the deep-discount badge, so 5.5 and 3.0 land in those bands. Zero,
        // negatives, values above 6.0 and values in the gap between 4.0 and 4.1, such as 4.05,
        // hide the badge.
        if (item.discount >= 4.1 && item.discount <= 6.0 )
        {
            viewHolder.discountBadge.setVisibility(View.VISIBLE);
            viewHolder.discountBadge.setText(this.context.getString(R.string.discountLabel));

            viewHolder.discountBadge.setTextColor(ContextCompat.getColor(this.context, R.color.discountColor));
            this.applyBadge(viewHolder.discountBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.discountColor));
            }
        else if (item.discount > 0 && item.discount <= 4.0 )
        {
            viewHolder.discountBadge.setVisibility(View.VISIBLE);
            viewHolder.discountBadge.setText(this.context.getString(R.string.deepDiscountLabel));

            viewHolder.discountBadge.setTextColor(ContextCompat.getColor(this.context, R.color.highlightColor));
            this.applyBadge(viewHolder.discountBadge, Color.WHITE, ContextCompat.getColor(this.context, R.color.highlightColor));
            }
        else
        {
            viewHolder.discountBadge.setVisibility(View.GONE);
            viewHolder.discountBadge.setBackgroundDrawable(null);
            }

        // show at most two badges
        int visibleBadgeCount = 0;
        // Walks the container's children in layout order and hides every visible child after the
        // second. If internal, pickup and discount are all visible, the third in layout order is
        // hidden. Each badge branch above sets its own visibility on every bind, so a badge hidden
        // here can show again for another item.
        for (int i = 0; i < viewHolder.container.getChildCount(); ++i)
        {
            if (viewHolder.container.getChildAt(i).getVisibility() == View.VISIBLE)
            {
                ++visibleBadgeCount;
                if (visibleBadgeCount > 2)
                {
                    viewHolder.container.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Gives the view a new rectangular GradientDrawable with the fill colour and a 1-pixel border
     * in strokeColor. A fresh drawable per call means no two views share one mutable background.
     */
    private void applyBadge(View view, int backgroundColor, int strokeColor)
    {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setStroke(1, strokeColor);
        view.setBackground(gradientDrawable);
    }

    /**
     * Fills one product row from item. position is the adapter position at bind time, and the
     * favorite click handler captures it for its tracking ref, so it is not refreshed if rows move
     * without a rebind. Everything except the footer background runs inside a try block; any
     * exception, such as a null field on item, is printed and the rest of that row's steps are
     * skipped.
     */
    protected void bindView(Item item, final int position, final ProductViewHolder viewHolder)
    {
        try
        {
            // String concatenation turns a null quantity_with_unit into the text null instead of
            // throwing.
            viewHolder.titleText.setText(item.name + item.quantity_with_unit);

            String content = "";
            // count_short must not be null. When it is empty, the raw count is shown with a fixed
            // grey suffix rendered through Html.fromHtml; otherwise the short form is rendered as
            // given.
            if (item.count_short.isEmpty())
            {
                content = item.count + "</font><font color=#666666> 已搶購</font>";
            }
            else
            {
                content = item.count_short;
            }

            viewHolder.countText.setText(Html.fromHtml(content));

            // In list CTA mode, Tools.bindPrice fills all three price views. ctaText shows
            // list_cta, or is emptied so a recycled row does not keep the previous item's text.
            if (Tools.isListCtaMode())
            {
                viewHolder.priceText.setVisibility(View.VISIBLE);
                Tools.bindPrice(viewHolder.priceText, viewHolder.finalPriceLabel, viewHolder.finalPrice, item);

                if (item.list_cta != null && !item.list_cta.equals(""))
                {
                    viewHolder.ctaText.setText(item.list_cta);
                }
                else
                {
                    viewHolder.ctaText.setText("");
                }
            }
            else
            {
                // 0/1: original and special price, 2: item coupon price, 3: site-wide coupon price
                int priceDisplay = ApplicationService.getPriceDisplayMode(item);
                // Each case writes priceText, finalPriceLabel and finalPrice. A mode outside 0 to
                // 3 matches no case, so those views keep what an earlier bind left.
                switch (priceDisplay)
                {
                    case 0:
                    case 1:
                    {
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        // Modes 0 and 1 show original_price through formatOldPrice in grey, with
                        // the special price as the final price under the 特價 label.
                        viewHolder.priceText.setText(ApplicationService.formatOldPrice("原價$" + item.original_price));
                        viewHolder.priceText.setTextColor(Color.GRAY);
                        viewHolder.finalPriceLabel.setText("特價");
                        viewHolder.finalPrice.setText("$" + item.price);
                        break;
                    }
                    case 3:
                    {
                        // The discount is applied to the special price, not to original_price.
                        double price = ApplicationService.parsePrice(item.price);
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.priceText.setText(ApplicationService.formatOldPrice("特價$" + item.price));
                        viewHolder.priceText.setTextColor(Color.GRAY);
                        ItemApi_couponTag itemCoupon = item.findCouponTag("all_site");
                        GeneralCoupons coupons = GeneralCoupons.getInstance();
                        String skuId = String.valueOf(item.skuid);
                        Coupon2 coupon = coupons.findCoupon(skuId);
                        // A discounted final price needs both the item's all_site tag and a
                        // site-wide coupon found for this sku in the shared GeneralCoupons
                        // instance. If either is missing, the row falls back to the same
                        // original/special display as modes 0 and 1.
                        if (itemCoupon != null && coupon != null)
                        {
                            // use the lower of the two discounts
                            if (coupon.discount < itemCoupon.getDiscount())
                            {
                                viewHolder.finalPriceLabel.setText(ApplicationService.formatDiscount(coupon.discount) +"折後價");
                                viewHolder.finalPrice.setText("$" + ApplicationService.calculateDiscountedPrice(price, coupon.discount));
                            }
                            else
                            {
                                viewHolder.finalPriceLabel.setText(ApplicationService.formatDiscount(itemCoupon.getDiscount()) +"折後價");
                                viewHolder.finalPrice.setText("$" + ApplicationService.calculateDiscountedPrice(price, itemCoupon.getDiscount()));
                             }
                        }
                        else
                        {
                            viewHolder.priceText.setVisibility(View.VISIBLE);
                            viewHolder.priceText.setText(ApplicationService.formatOldPrice("原價$" + item.original_price));
                            viewHolder.priceText.setTextColor(Color.GRAY);
                            viewHolder.finalPriceLabel.setText("特價");
                            viewHolder.finalPrice.setText("$" + item.price);
                        }
                        break;
                    }
                    case 2:
                    {
                        // Mode 2 requires an item_coupon tag. With none, getDiscount throws, and
                        // the outer catch ends the bind after priceText has already been updated.
                        ItemApi_couponTag itemCoupon = item.findCouponTag("item_coupon");
                        double price = ApplicationService.parsePrice(item.price);
                        viewHolder.priceText.setVisibility(View.VISIBLE);
                        viewHolder.priceText.setText(ApplicationService.formatOldPrice("特價$" + item.price));
                        viewHolder.priceText.setTextColor(Color.GRAY);
                        viewHolder.finalPriceLabel.setText(ApplicationService.formatDiscount(itemCoupon.getDiscount()) +"折後價");
                        viewHolder.finalPrice.setText("$" + ApplicationService.calculateDiscountedPrice(price, itemCoupon.getDiscount()));
                        break;
                    }
                }

                // The item coupon label takes priority over the all_site label. With neither tag,
                // ctaText is cleared.
                if (item.findCouponTag("item_coupon") != null)
                {
                    ItemApi_couponTag coupon = item.findCouponTag("item_coupon");
                    viewHolder.ctaText.setText(coupon.getLabel());
                    viewHolder.ctaText.setTextColor(Color.RED);
                }
                else if (item.findCouponTag("all_site") != null)
                {
                    viewHolder.ctaText.setText(item.findCouponTag("all_site").getLabel());
                    viewHolder.ctaText.setTextColor(Color.RED);
                }
                else
                {
                    viewHolder.ctaText.setText("");
                }
            }

            // set rating bar color
            LayerDrawable layerDrawable = (LayerDrawable) viewHolder.ratingBar.getProgressDrawable();
            // The cast above requires the bar's progress drawable to be a LayerDrawable. Layers 1
            // and 2 get the same opaque tint, and SRC_ATOP keeps each layer's shape while
            // replacing its colour; layer 0 keeps its own colour.
            layerDrawable.getDrawable(1).setColorFilter(0xfffdd100, PorterDuff.Mode.SRC_ATOP);
            layerDrawable.getDrawable(2).setColorFilter(0xfffdd100, PorterDuff.Mode.SRC_ATOP);

            // A NaN rating draws 4.57 stars. ratingValue below is written from the raw value
            // whichever branch ran here.
            if (!Double.isNaN(item.new_display_user_rating))
            {
                viewHolder.ratingBar.setRating((float) item.new_display_user_rating);
            }
            else
            {
                viewHolder.ratingBar.setRating(4.57f);
            }

            viewHolder.ratingValue.setText(item.new_display_user_rating + "");

            // rating_count_short must not be null. When it is empty, the full display_rate_count
            // is shown in parentheses, for example (128).
            if (item.rating_count_short.isEmpty())
            {
                viewHolder.ratingCount.setText("(" + item.display_rate_count + ")");
            }
            else
            {
                viewHolder.ratingCount.setText(item.rating_count_short);
            }

            // The favorite control shows only while the cookie manager exists and reports a login.
            // INVISIBLE rather than GONE keeps its space, so the row layout does not shift with
            // login state.
            if (ProjectXInitializedManager.INSTANCE.getXCookieManager() != null && ProjectXInitializedManager.INSTANCE.getXCookieManager().isLogin())
            {
                viewHolder.favoriteRipple.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.favoriteRipple.setVisibility(View.INVISIBLE);
            }

            // Icon and colour reflect item.isFavorite at bind time. The click handler later reads
            // this icon text, not the flag, to decide whether to add or remove.
            if (item.isFavorite)
            {
                viewHolder.favoriteText.setText(this.context.getResources().getString(R.string.favoriteOn));
                viewHolder.favoriteText.setTextColor(0xffff2d55);
            }
            else
            {
                viewHolder.favoriteText.setText(this.context.getResources().getString(R.string.favoriteOff));
                viewHolder.favoriteText.setTextColor(Color.GRAY);
            }

            // A new listener replaces the previous one on every bind, so a recycled holder acts on
            // the item and position it currently shows.
            viewHolder.favoriteRipple.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // view is favoriteRipple, so favoriteText must lie inside it for this lookup
                    // to find it.
                    TextView favoriteText = view.findViewById(R.id.favoriteText);
                    Map<String, String> ecommerceMap;
                    // If the current icon equals favoriteOff, the tap adds the favorite; any other
                    // text means the tap removes it.
                    if (favoriteText.getText().toString().equals(ProductListAdapter.this.context.getResources().getString(R.string.favoriteOff)))
                    {
                        // Each known source maps to its own ref prefix, and most branches append
                        // Recommend when item.recommended is set.
                        if (ProductListAdapter.this.source.equals("all"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                // For example, a recommended item at position 3 tracks as
                                // a_main_productRecommend_3.
                                ecommerceMap.put("ref", "a_main_productRecommend_" + position);
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_main_product_" + position);
                            }

                            ecommerceMap.put("event", "favorite");
                            // An empty page entry is sent only by the all branch and the fallback
                            // branch of the favorite event.
                            ecommerceMap.put("page", "");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("related"))
                        {
                            ecommerceMap = new HashMap<String, String>();
                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_item_similarityRecommend_" + position);
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_item_similarity_" + position);
                            }
                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("index"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                // index refs subtract 7 from the adapter position, so position 7
                                // reports as 0 and earlier positions report negative numbers.
                                ecommerceMap.put("ref", "a_items_productRecommend_" + (position - 7));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_items_product_" + (position - 7));
                            }

                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("hotCategory"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                // hotCategory subtracts 4, so position 4 reports as 0.
                                ecommerceMap.put("ref", "a_category_productRecommend_" + (position - 4));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_category_product_" + (position - 4));
                            }

                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("recommend"))
                        {
                            ecommerceMap = new HashMap<String, String>();
                            // In the Recommend section the item's recommended flag is ignored,
                            // because the section name already yields
                            // a_main_productRecommend_<page>_<position>.
                            if ("Recommend".equals(ProductListAdapter.this.recommendSection))
                            {
                                ecommerceMap.put("ref", "a_main_product" + ProductListAdapter.this.recommendSection + "_" + ProductListAdapter.this.pageIndex + "_" + position);
                            }
                            else
                            {
                                if (item.recommended)
                                {
                                    // Otherwise the flag inserts Recommend after the section name.
                                    // For example, section Hot, page 2 and position 5 give
                                    // a_main_productHotRecommend_2_5.
                                    ecommerceMap.put("ref", "a_main_product" + ProductListAdapter.this.recommendSection + "Recommend_" + ProductListAdapter.this.pageIndex + "_" + position);
                                }
                                else
                                {
                                    ecommerceMap.put("ref", "a_main_product" + ProductListAdapter.this.recommendSection + "_" + ProductListAdapter.this.pageIndex + "_" + position);
                                }
                            }

                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);

                        }
                        else if (ProductListAdapter.this.source.equals("mycouponlist"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_coupons_productRecommend_" + position);
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_coupons_product_" + position);
                            }

                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("myfavorite"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                // myfavorite subtracts 1, so position 1 reports as 0.
                                ecommerceMap.put("ref", "a_favorite_productRecommend_" + (position - 1));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_favorite_product_" + (position - 1));
                            }

                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("usercenter"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                // usercenter subtracts 4, the same offset as hotCategory.
                                ecommerceMap.put("ref", "a_usercenter_productRecommend_" + (position - 4));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_usercenter_product_" + (position - 4));
                            }

                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else
                        {
                            ecommerceMap = new HashMap<String, String>();
                            // Unlisted sources build the ref from the source string itself. For
                            // example, source search at position 3 gives a_search_product_3.
                            ecommerceMap.put("ref", "a_" + ProductListAdapter.this.source + "_product_" + position);
                            ecommerceMap.put("event", "favorite");
                            ecommerceMap.put("page", "");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }

                        ((TextView) view.findViewById(R.id.favoriteText)).setText(ProductListAdapter.this.context.getResources().getString(R.string.favoriteOn));
                        ((TextView) view.findViewById(R.id.favoriteText)).setTextColor(0xffff2d55);
                        // After tracking, the icon flips at once, the favorite is stored through
                        // ApplicationService, and item.isFavorite is set so a later rebind draws
                        // the same state.
                        ApplicationService.addFavorite(ProductListAdapter.this.context, item);
                        item.isFavorite = true;
                        if (ProductListAdapter.this.listener != null)
                        {
                            // skuid is sent as text, and true means the item was added.
                            ProductListAdapter.this.listener.onFavoriteChanged(
                                true, String.valueOf(item.skuid)
                            );
                        }
                    }
                    else
                    {
                        // Removing sends a disfavor event using the same ref rules as adding.
                        if (ProductListAdapter.this.source.equals("all"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_main_productRecommend_" + position);
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_main_product_" + position);
                            }

                            // No disfavor branch sends a page entry, unlike the all and fallback
                            // branches of the favorite event.
                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("related"))
                        {
                            ecommerceMap = new HashMap<String, String>();
                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_item_similarityRecommend_" + position);
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_item_similarity_" + position);
                            }
                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("index"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_items_productRecommend_" + (position - 7));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_items_product_" + (position - 7));
                            }

                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("hotCategory"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_category_productRecommend_" + (position - 4));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_category_product_" + (position - 4));
                            }

                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("recommend"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if ("Recommend".equals(ProductListAdapter.this.recommendSection))
                            {
                                ecommerceMap.put("ref", "a_main_product" + ProductListAdapter.this.recommendSection + "_" + ProductListAdapter.this.pageIndex + "_" + position);
                            }
                            else
                            {
                                if (item.recommended)
                                {
                                    ecommerceMap.put("ref", "a_main_product" + ProductListAdapter.this.recommendSection + "Recommend_" + ProductListAdapter.this.pageIndex + "_" + position);
                                }
                                else
                                {
                                    ecommerceMap.put("ref", "a_main_product" + ProductListAdapter.this.recommendSection + "_" + ProductListAdapter.this.pageIndex + "_" + position);
                                }
                            }

                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("mycouponlist"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_coupons_productRecommend_" + position);
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_coupons_product_" + position);
                            }

                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("myfavorite"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_favorite_productRecommend_" + (position - 1));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_favorite_product_" + (position - 1));
                            }

                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else if (ProductListAdapter.this.source.equals("usercenter"))
                        {
                            ecommerceMap = new HashMap<String, String>();

                            if (item.recommended)
                            {
                                ecommerceMap.put("ref", "a_usercenter_productRecommend_" + (position - 4));
                            }
                            else
                            {
                                ecommerceMap.put("ref", "a_usercenter_product_" + (position - 4));
                            }

                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }
                        else
                        {
                            ecommerceMap = new HashMap<String, String>();
                            ecommerceMap.put("ref", "a_" + ProductListAdapter.this.source + "_product_" + position);
                            ecommerceMap.put("event", "disfavor");
                            ecommerceMap.put("contractid", String.valueOf(item.contractid));
                            ApplicationService.sendTrackingEvent(ProductListAdapter.this.context, ecommerceMap);
                        }

                        ((TextView) view.findViewById(R.id.favoriteText)).setText(ProductListAdapter.this.context.getResources().getString(R.string.favoriteOff));
                        ((TextView) view.findViewById(R.id.favoriteText)).setTextColor(Color.GRAY);
                        // Mirrors the add path: the removal is stored, then the flag is cleared,
                        // then the listener is called with false.
                        ApplicationService.removeFavorite(ProductListAdapter.this.context, item);
                        item.isFavorite = false;
                        if (ProductListAdapter.this.listener != null)
                        {
                            ProductListAdapter.this.listener.onFavoriteChanged(
                                false, String.valueOf(item.skuid)
                            );
                        }
                    }

                    // Runs once per tap after either the add or the remove path.
                    ApplicationService.notifyFavoritesChanged();
                }
            });

            // Logs the thumbnail URL and the reload flag on every bind through Logger.error.
            Logger.error(LOG_TAG, ApiConfig.thumbHost + "/thumb/" + item.square_img);

            Logger.error(LOG_TAG, "needReloadImage : " + needReloadImage);
            // reload only when the holder shows another item or a reload was requested
            if (viewHolder.thumbnail.getTag() == null || !viewHolder.thumbnail.getTag().equals(item.name) || needReloadImage)
            {
                // Adult items always load adult_img from the image host and never use square_img
                // or thumb_img.
                if (item.is_adult)
                {
                    Glide.with(this.context).applyDefaultRequestOptions(glideOptions).load(ApiConfig.imageHost + "/images/item/" + item.adult_img).into(viewHolder.thumbnail);
                }
                else
                {
                    // square_img counts as missing when it is null, empty or the literal text
                    // null. A missing value goes straight to thumb_img.
                    if (item.square_img != null && !"null".equals(item.square_img) && !"".equals(item.square_img))
                    {
                        // Tries the square thumbnail from the thumb host first, with all disk
                        // caching enabled. If that fails, the error request loads thumb_img from
                        // the image host. Both listener methods return false, so Glide still
                        // applies its default handling after the callback.
                        Glide.with(this.context).applyDefaultRequestOptions(glideOptions)
                            .load(ApiConfig.thumbHost + "/thumb/" + item.square_img)
                            .listener((RequestListener<android.graphics.drawable.Drawable>) new RequestListener()
                            {
                                @Override
                                public boolean onLoadFailed(GlideException e,
                                                            Object model, Target target,
                                                            boolean isFirstResource)
                                {
                                    Logger.error(LOG_TAG, "onLoadingFailed replace with : " + ApiConfig.imageHost + "/images/item/" + ApiConfig.imageHost + "/images/item/" + item.thumb_img);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Object resource,
                                                               Object model, Target target,
                                                               DataSource dataSource,
                                                               boolean isFirstResource)
                                {
                                    return false;
                                }
                            })
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .error(
                                Glide.with(this.context).applyDefaultRequestOptions(glideOptions).load(ApiConfig.imageHost + "/images/item/" + item.thumb_img)
                            )
                            .into(viewHolder.thumbnail);
                    }
                    else
                    {
                        Logger.error(LOG_TAG, "onLoadingStarted : " + ApiConfig.imageHost + "/images/item/" + item.thumb_img);
                        Glide.with(this.context).applyDefaultRequestOptions(glideOptions).load(ApiConfig.imageHost + "/images/item/" + item.thumb_img).into(viewHolder.thumbnail);
                    }
                }

                // The tag records the item name only after a load has started. The check above
                // treats any later item with the same name as already loaded unless a reload was
                // requested.
                viewHolder.thumbnail.setTag(item.name);
            }

            this.bindBadges(item, viewHolder);

            // Padding is reapplied to all five badges on every bind, using the values read in the
            // constructor (0 when the context was null).
            viewHolder.internalBadge.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
            viewHolder.familyBadge.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
            viewHolder.expensiveBadge.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
            viewHolder.discountBadge.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
            viewHolder.lastBadge.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);

            Logger.error(LOG_TAG, "item name : " + item.name + " , item.point_amount_rate : " + item.point_amount_rate);


            ApplicationService.bindPointAmount(this.context, item, viewHolder.pointView);

        }
        catch (Exception ex)
        {
            // An exception ends the bind here with only a stack trace, and the row keeps whatever
            // the steps before the failure wrote. The footer background below is still applied.
            ex.printStackTrace();
        }

        // footer row background
        this.applyBadge(viewHolder.footerRow, Color.WHITE, Color.parseColor("#bfbfbf"));
    }

    /**
     * Only one listener is kept. A new call replaces the old one, and null stops notifications.
     */
    public void setListener(FavoriteChangeListener listener)
    {
        this.listener = listener;
    }

    /**
     * Receives each favorite toggle after the item's flag and stored state have been updated.
     * isLiked is true for an add and false for a removal, and skuId is the item's skuid as text.
     */
    public interface FavoriteChangeListener
    {
        void onFavoriteChanged(boolean isLiked, String skuId);
    }
}
