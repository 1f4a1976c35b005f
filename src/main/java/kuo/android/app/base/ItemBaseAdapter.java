/*
 * Fills one product row of a RecyclerView from an Item. bindItemView turns the item's coupon JSON
 * into one of three price layouts, then sets the name, sold count, price, rating and favorite
 * toggle, starts the thumbnail load and picks the row's tags. The values given to the constructor
 * are shared by every bind: context supplies resources, and pageName and source build the label
 * that favorite clicks log. The static displayOptions and sharedHelper are shared by all
 * instances. Subclasses must supply the RecyclerView callbacks and pass ItemViewHolder instances
 * into bindItemView.
 */
package kuo.android.app.base;

import com.dradadex.projectx.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;

import app.net.ApiConfig;

import kuo.android.app.model.Item;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.ImageLoaderHelper;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.Tools;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.NewRippleView;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ItemBaseAdapter extends RecyclerView.Adapter {
	/**
	 * Used to look up resources, strings and colors on each bind, and passed to ApplicationService
	 * when a favorite is toggled.
	 */
	private Context context;
	private Activity activity;
	private Fragment fragment;
	
	/**
	 * Static, so every constructor call replaces it and all adapters then use the helper created
	 * last. It is the listener for direct image loads and for the fallback load after a square
	 * thumbnail fails.
	 */
	private static ImageLoaderHelper sharedHelper;
	
	/**
	 * Offset subtracted from the adapter position in the logged label. With position 5 and source
	 * 2 the label ends in "_3".
	 */
	private int source = 0;
    private String pageName = "";
    /**
     * Tag padding in whole pixels, read once from dimension resources and applied again to all
     * three tags at the end of every bind.
     */
    private int paddingVertical;
    private int paddingHorizontal;
    
    private static final String TAG = "b";
	
	/**
	 * One shared option set for all rows. The placeholder is shown while loading, for an empty URI
	 * and on failure. Images are downsampled by powers of two, decoded as RGB_565 and cached on
	 * disk only, not in memory.
	 */
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.itemPlaceholder)
			.showImageForEmptyUri(R.drawable.itemPlaceholder)
			.showImageOnFail(R.drawable.itemPlaceholder).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(false)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();
	
	public ItemBaseAdapter(Context context, Fragment fragment,
						   String pageName, int source) {
		this.context = context;
		// The context must be a MyBaseAppCompatActivity, or the constructor throws
		// ClassCastException.
		this.activity = (MyBaseAppCompatActivity)context;
		this.fragment = fragment;
		this.pageName = pageName;
		this.source = source;
		// getDimension returns a float pixel size, and the cast drops the fraction.
		this.paddingVertical = (int) context.getResources().getDimension(R.dimen.tagPaddingVertical);
        this.paddingHorizontal = (int) context.getResources().getDimension(R.dimen.tagPaddingHorizontal);
		
		sharedHelper = new ImageLoaderHelper();
	}
	
	protected void bindItemView(Item item, int position, final ItemViewHolder holder) {
		try {

			holder.nameText.setEnableSizeCache(false);
            holder.nameText.setText(item.name);
			// If item.coupon is not valid JSON this throws, and the catch at the end skips every
			// later step, so the row keeps the views of whatever item was bound to it before.
			JSONObject couponJson = new JSONObject(item.coupon);

            // An empty coupon object hides both discount views and gives the price its normal size
            // and color.
            if (couponJson.length() == 0
                    && couponJson.optJSONObject("discount") == null
                    && (couponJson.optJSONArray("value") == null
                    || couponJson.optJSONArray("value").length() == 0)) {
                holder.discountBadge.setVisibility(View.GONE);
				holder.discountPriceContainer.setVisibility(View.GONE);
                holder.priceText.setTextColor(0xffc50a00);
                holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.priceTextSize));
            } else {
                if (couponJson.optJSONObject("discount") != null) {
                    DecimalFormat formatDiscount = new DecimalFormat("0.00", Tools.instance.getDecimalFormatSymbols());
                    // The rate is formatted to two places, then scaled to a whole percent. For
                    // example, 0.85 becomes "0.85", then 85.
                    double discount = Math.round(Double.parseDouble(formatDiscount.format(couponJson.optJSONObject("discount").optDouble("discount", 0))) * 100);
                    // A multiple of ten is cut to one digit, so 0.90 shows as 9 while 0.85 stays
                    // 85.
                    discount = (int) discount % 10 == 0 ? (int) discount / 10 : (int) discount;
					holder.discountBadge.setVisibility(TextView.VISIBLE);
                    // With ddhighlight set, the discounted price is shown next to a dimmed,
                    // smaller list price. Otherwise only the badge appears.
                    if (item.ddhighlight) {
                        holder.discountBadge.setText("結帳" + (int) discount + "折");
						NumberFormat decimalFormat = new DecimalFormat("0.0", Tools.instance.getDecimalFormatSymbols());
						// This is price times rate. Below 100 it keeps one decimal: 120 × 0.8
						// gives "96.0". From 100 up it is truncated to a whole number: 500 × 0.85
						// gives "425". A price string that is not a number throws here.
						String discountPrice = (int) (Float.parseFloat(item.price) * couponJson.optJSONObject("discount").optDouble("discount", 0)) < 100 ? decimalFormat.format(Float.parseFloat(item.price) * couponJson.optJSONObject("discount").optDouble("discount", 0)) : (int) (Float.parseFloat(item.price) * couponJson.optJSONObject("discount").optDouble("discount", 0)) + "";
						holder.discountPriceContainer.setVisibility(RelativeLayout.VISIBLE);
                        holder.discountLabel.setText("折後價");
                        holder.discountPriceText.setText(Html.fromHtml("<font color=#E90A18><b><big>$" + discountPrice + "</big></b></font>"));
                        holder.priceText.setTextColor(0xff555555);
                        holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.discountedPriceTextSize));
                    } else {
                        holder.discountBadge.setText("結帳" + (int) discount + "折\n\n");
						holder.discountPriceContainer.setVisibility(RelativeLayout.GONE);
                        holder.priceText.setTextColor(0xffc50a00);
                        holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.priceTextSize));
                    }
                } else if (couponJson.optJSONArray("value") != null && couponJson.optJSONArray("value").length() != 0) {
                    // Keeps the tier with the largest min_amount. Ties keep the earlier tier. If
                    // no min_amount is above zero, amount stays 0 and value stays "". A min_amount
                    // that is not a number throws and ends the bind.
                    JSONArray valueJson = couponJson.optJSONArray("value");
                    float amount = 0;
                    String value = "";
                    for (int i = 0; i < valueJson.length(); i++) {
                        if (Float.parseFloat(valueJson.optJSONObject(i).optString("min_amount")) > amount) {
                            amount = Float.parseFloat(valueJson.optJSONObject(i).optString("min_amount"));
                            value = valueJson.optJSONObject(i).optString("value");
                        }
                    }
                    // INVISIBLE rather than GONE, so the badge still takes its space in the
                    // layout.
                    holder.discountBadge.setVisibility(TextView.INVISIBLE);
					holder.discountPriceContainer.setVisibility(RelativeLayout.VISIBLE);
					holder.discountLabel.setText("");
					holder.minAmountText.setText("");
					holder.discountPriceText.setText(Html.fromHtml("滿" + (int) amount + "<font color=#E90A18><b><big><big>折" + value + "</big></big></b></font>元"));
					holder.priceText.setTextColor(0xff555555);
					holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.discountedPriceTextSize));
				} else {
					holder.discountBadge.setVisibility(View.GONE);
					holder.discountPriceContainer.setVisibility(View.GONE);
					holder.priceText.setTextColor(0xffc50a00);
					holder.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.priceTextSize));
				}
			}

			String countStr = "<font color=#6C3F01>" + Integer.toString(item.count)
					+"</font><font color=#666666> 已搶購"+"</font>";
			holder.soldCountText.setText(Html.fromHtml(countStr));

            // The price text is set after the coupon branches, which only choose its color and
            // size.
            holder.priceText.setText("$" + item.price);

            if (item.show_discount) {
                holder.originalPriceText.setVisibility(TextView.VISIBLE);
                holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中線
                holder.originalPriceText.getPaint().setAntiAlias(true);
                holder.originalPriceText.setText("原價$" + item.original_price);
            } else {
				holder.originalPriceText.setVisibility(TextView.INVISIBLE);
            }

			// The progress drawable must be a LayerDrawable with at least three layers. Layers 1
			// and 2 are tinted with the same color.
			Drawable starLayer = ((LayerDrawable)holder.ratingBar.getProgressDrawable()).getDrawable(1);
            starLayer.setColorFilter(0xfffdd100, PorterDuff.Mode.SRC_ATOP);
            starLayer = ((LayerDrawable)holder.ratingBar.getProgressDrawable()).getDrawable(2);
            starLayer.setColorFilter(0xfffdd100, PorterDuff.Mode.SRC_ATOP);

			// A NaN rating leaves the bar empty, but the text still prints the value as "NaN".
			if(!Double.isNaN(item.new_display_user_rating)) {
				holder.ratingBar.setRating((float) item.new_display_user_rating);
				holder.ratingText.setText("" + item.new_display_user_rating);
			} else {
				holder.ratingBar.setRating(0.0f);
				holder.ratingText.setText("" + item.new_display_user_rating);
			}

			holder.rateCountText.setText("(" + String.valueOf(item.display_rate_count) + ")");

			// The favorite label starts from the state stored in ApplicationService.
			if(ApplicationService.isFavorite(item.contractid)) {
				holder.favoriteLabel.setText(context.getResources().getString(R.string.favorited));
				holder.favoriteLabel.setTextColor(0xffff2d55);
			} else {
				holder.favoriteLabel.setText(context.getResources().getString(R.string.addFavorite));
				holder.favoriteLabel.setTextColor(0xffffb8b8);
			}

			// On click, the action is chosen from the label's current text, not from stored state.
			// The label must sit inside favoriteButton, because the lookup searches only that
			// view's subtree. The position is the one captured at bind time.
			holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// If the label reads the add-favorite string, the click adds the item. Any
					// other text counts as already favorited and removes it.
					if(((TextView)v.findViewById(R.id.favoriteLabel)).getText().toString()
							.equals(context.getResources().getString(R.string.addFavorite))) {
						ApplicationService.trackEvent(context.getResources().getString(R.string.favoriteEventCategory), "加入追蹤清單",
								String.valueOf(item.contractid) + " - " + item.name, null);
						ApplicationService.logUserAction(context,
								String.valueOf(item.contractid), "favorite", "a_" + pageName + "_" + (position - source), null, null, null, null);

						((TextView)v.findViewById(R.id.favoriteLabel)).setText(context.getResources().getString(R.string.favorited));
						((TextView)v.findViewById(R.id.favoriteLabel)).setTextColor(0xffff2d55);
						// The label is switched before the item is added, so the row changes at
						// once.
						ApplicationService.addFavorite(context, item);
					} else {
						ApplicationService.trackEvent(context.getResources().getString(R.string.favoriteEventCategory), "移除追蹤清單",
								String.valueOf(item.contractid) + " - " + item.name, null);
						ApplicationService.logUserAction(context,
								String.valueOf(item.contractid), "disfavor", "a_" + pageName + "_" + (position - source), null, null, null, null);
						((TextView)v.findViewById(R.id.favoriteLabel)).setText(context.getResources().getString(R.string.addFavorite));
						((TextView)v.findViewById(R.id.favoriteLabel)).setTextColor(0xffffb8b8);
						// The label is switched back before the item is removed.
						ApplicationService.removeFavorite(context, item);
					}
				}
			});

			// Always logs the square thumbnail URL, even when a different image ends up being
			// loaded.
			Logger.error(TAG, ApiConfig.thumbBaseUrl + "/thumb/" + item.square_img);
            // The tag holds the name of the item whose image was last requested for this view.
            // When the name matches, no new load starts.
            if (holder.thumbImage.getTag() == null
                    || !holder.thumbImage.getTag().equals(item.name)) {
                if (item.is_adult) {
                    ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.imageBaseUrl
                            + "/images/item/" + item.adult_img, holder.thumbImage, displayOptions, sharedHelper);
                } else {
					// A null, empty or literal "null" square image name goes straight to the
					// regular thumbnail.
					if(item.square_img == null || "null".equals(item.square_img) || "".equals(item.square_img)) {
						Logger.error(TAG, "onLoadingStarted : " + ApiConfig.imageBaseUrl+ "/images/item/" + item.thumb_img);
						ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.imageBaseUrl
								+ "/images/item/" + item.thumb_img, holder.thumbImage, displayOptions, sharedHelper);
					} else {
						// falls back to the regular thumbnail when the square one cannot be loaded
						ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.thumbBaseUrl
								+ "/thumb/" + item.square_img, holder.thumbImage, displayOptions, new ImageLoaderBase() {

							// Only logs; unlike the other two callbacks it does not call the
							// parent implementation.
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								Logger.error(TAG, "onLoadingStarted : " + imageUri);
							}

							// The fallback uses sharedHelper rather than this listener, so a
							// second failure does not start another load.
							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								Logger.error(TAG, "onLoadingFailed replace with : " + ApiConfig.imageBaseUrl + "/images/item/" + ApiConfig.imageBaseUrl + "/images/item/" + item.thumb_img);
								ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.imageBaseUrl
										+ "/images/item/" + item.thumb_img, holder.thumbImage, displayOptions, sharedHelper);
							}

							// Logs, then passes the result on to the parent ImageLoaderHelper
							// handling.
							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								Logger.error(TAG, "onLoadingComplete");
								super.onLoadingComplete(imageUri, view, loadedImage);
							}
						});
					}
                }
                // The tag is set as soon as the load starts, not when it finishes.
                holder.thumbImage.setTag(item.name);
            }

			// When type is null, familyTag and timeTag are hidden.
			if(item.type != null) {
				// item.type is an array, and either store code shows the store tag.
				if(Arrays.asList(item.type).contains("family")
						|| Arrays.asList(item.type).contains("711")) {
					holder.familyTag.setVisibility(View.VISIBLE);
					holder.familyTag.setText(context.getString(R.string.storeTag));
					holder.familyTag.setTextColor(context.getResources().getColor(R.color.storeTagText));
					holder.familyTag.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.storeTagBackground));
				} else {
					holder.familyTag.setVisibility(View.GONE);
					holder.familyTag.setBackgroundDrawable(null);
				}
				// "last" is checked before "first", so an item with both gets the time-based tag.
				// Daily campaign items never get a time tag.
				if(Arrays.asList(item.type).contains("last") && !item.isDailyCampaign) {
					holder.timeTag.setVisibility(View.VISIBLE);
					Date now = new Date();
					// Whole hours left, truncated toward zero. 5.5 hours shows "倒數5H". Up to just
					// under one hour past the end, the value still truncates to 0, so ending soon
					// also checks that end_ts is still ahead; otherwise it shows ended.
					int lastTime = (int) ((item.end_ts.getTime() - now.getTime()) / 1000 / 3600);

					// Eight or more whole hours left shows the last-days tag. For example, 20
					// hours left gives lastTime 20. A past end time gives a negative value and
					// falls through to the ended text.
					if(lastTime < 8) {

						if(lastTime >= 1) {
							holder.timeTag.setText("倒數" + lastTime + "H");
						} else if(lastTime < 1 && item.end_ts.getTime() > now.getTime()) {
							holder.timeTag.setText(context.getString(R.string.endingSoonTag));
						} else {
							holder.timeTag.setText(context.getString(R.string.endedTag));
						}

						holder.timeTag.setTextColor(context.getResources().getColor(
								R.color.endingSoonTagText));
						holder.timeTag.setBackgroundDrawable(context.getResources()
								.getDrawable(R.drawable.endingSoonTagBackground));
					} else {
						holder.timeTag.setText(context.getString(R.string.lastDaysTag));
						holder.timeTag.setTextColor(context.getResources().getColor(
								R.color.lastDaysTagText));
						holder.timeTag.setBackgroundDrawable(context.getResources()
								.getDrawable(R.drawable.lastDaysTagBackground));
					}
				} else if(Arrays.asList(item.type).contains("first") && !item.isDailyCampaign) {

					// The new tag appears only when "last" is absent.
					holder.timeTag.setVisibility(View.VISIBLE);
					holder.timeTag.setText(context.getString(R.string.newTag));
					holder.timeTag.setTextColor(context.getResources().getColor(
							R.color.newTagText));
					holder.timeTag.setBackgroundDrawable(context.getResources()
							.getDrawable(R.drawable.newTagBackground));

				} else {

					holder.timeTag.setVisibility(View.GONE);
					holder.timeTag.setBackgroundDrawable(null);
				}
			} else {
				holder.familyTag.setVisibility(View.GONE);
				holder.familyTag.setBackgroundDrawable(null);
				holder.timeTag.setVisibility(View.GONE);
				holder.timeTag.setBackgroundDrawable(null);
			}

			// At 10000 sold or more the best-seller tag shows, and from 1000 to 9999 the hot tag
			// shows; 2500 sold shows hot. Daily campaign items get neither.
			if(item.count >= 10000 && !item.isDailyCampaign) {

				holder.hotTag.setVisibility(View.VISIBLE);
				holder.hotTag.setText(context.getString(R.string.bestSellerTag));
				holder.hotTag.setTextColor(context.getResources().getColor(
						R.color.bestSellerTagText));
				holder.hotTag.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.bestSellerTagBackground));

			} else if(item.count >= 1000 && !item.isDailyCampaign) {

				holder.hotTag.setVisibility(View.VISIBLE);
				holder.hotTag.setText(context.getString(R.string.hotTag));
				holder.hotTag.setTextColor(context.getResources().getColor(
						R.color.hotTagText));
				holder.hotTag.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.hotTagBackground));

			} else {

				holder.hotTag.setVisibility(View.GONE);
				holder.hotTag.setBackgroundDrawable(null);
			}

			// When no tag would show, familyTag is reused for the default text and style, so each
			// fully bound row keeps at least one visible tag.
			if(holder.familyTag.getVisibility() == View.GONE
					&& holder.hotTag.getVisibility() == View.GONE
					&& holder.timeTag.getVisibility() == View.GONE) {
				holder.familyTag.setVisibility(View.VISIBLE);
				holder.familyTag.setText(context.getString(R.string.defaultTag));
				holder.familyTag.setTextColor(context.getResources().getColor(
						R.color.defaultTagText));
				holder.familyTag.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.defaultTagBackground));
			}

			// Padding is applied after the backgrounds change, because setting a background
			// drawable can replace a view's padding with the drawable's own padding.
			holder.familyTag.setPadding(paddingHorizontal, paddingVertical,
					paddingHorizontal, paddingVertical);
			holder.hotTag.setPadding(paddingHorizontal, paddingVertical,
					paddingHorizontal, paddingVertical);
			holder.timeTag.setPadding(paddingHorizontal, paddingVertical,
					paddingHorizontal, paddingVertical);

		} catch (Exception ex) {
			// Any failure in the steps above only prints a stack trace. Views already set keep
			// their new values, and later ones keep their old ones.
			ex.printStackTrace();
		}
	}

	/**
	 * Looks up every row view once when the holder is created.
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public View itemView;
		public AutoResizeTextView nameText;
		public TextView soldCountText;
		public AutoResizeTextView originalPriceText;
		public AutoResizeTextView familyTag;
		public AutoResizeTextView hotTag;
		public AutoResizeTextView timeTag;
		public TextView priceText;
		public RelativeLayout priceContainer;
		public ImageView thumbImage;
		public TextView discountBadge;
		public RelativeLayout discountContainer;
		public RelativeLayout discountPriceContainer;
		public AutoResizeTextView discountPriceText;
		public TextView discountLabel;
		public TextView minAmountText;
		public NewRippleView favoriteButton;
		public TextView favoriteLabel;
		public AppCompatRatingBar ratingBar;
		public TextView ratingText;
		public TextView rateCountText;
		public TextView extraText;
		public RelativeLayout badgeContainer;
		public ItemViewHolder(View v) {
			super(v);
			this.itemView = v;
			nameText = v.findViewById(R.id.itemName);
			soldCountText = v.findViewById(R.id.itemSoldCount);
			originalPriceText = v.findViewById(R.id.itemOriginalPrice);
			priceText = v.findViewById(R.id.itemPrice);
			priceContainer = v.findViewById(R.id.itemPriceContainer);

			familyTag = v.findViewById(R.id.familyTag);
			hotTag = v.findViewById(R.id.hotTag);
			timeTag = v.findViewById(R.id.timeTag);

			thumbImage = v.findViewById(R.id.itemThumb);
			favoriteButton = v.findViewById(R.id.favoriteButton);

			favoriteLabel = v.findViewById(R.id.favoriteLabel);
			// The favorite label uses the icon typeface from ApplicationService.
			favoriteLabel.setTypeface(ApplicationService.getIconTypeface());

			ratingBar = v.findViewById(R.id.ratingBar);
			ratingText = v.findViewById(R.id.ratingText);
			rateCountText = v.findViewById(R.id.rateCount);

			discountBadge = v.findViewById(R.id.discountBadge);
			discountContainer = v.findViewById(R.id.discountContainer);
			discountPriceContainer = v.findViewById(R.id.discountPriceContainer);
			discountPriceText = v.findViewById(R.id.discountPriceText);
			discountLabel = v.findViewById(R.id.discountLabel);
			minAmountText = v.findViewById(R.id.minAmountText);
			badgeContainer = v.findViewById(R.id.badgeContainer);
			// extraText is set only when the layout contains that view; otherwise it stays null.
			if (v.findViewById(R.id.extraText) != null) {
				extraText = v.findViewById(R.id.extraText);
			}
		}
	}

	/**
	 * Empty abstract subclass, used as the base of the anonymous listener that falls back to the
	 * regular thumbnail.
	 */
	private abstract class ImageLoaderBase extends ImageLoaderHelper {
	}
}
