/*
 * Holds the view references for the news-feed row layout and inflates it. Every view is a public
 * final field, set once by the constructor from arguments that a subclass resolves, so callers use
 * the views directly after inflation. The class sets no values and observes nothing itself. The
 * one-argument inflate passes the default component to the two-argument form, which inflates the
 * row without attaching it and casts the result.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import de.hdodenhof.circleimageview.CircleImageView;

import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.WrapContentHeightViewPagerForOrderRating;

public abstract class OrderRatingBinding extends ViewDataBinding {

    public final CircleImageView avatarImage;

    public final RelativeLayout headerLayout;

    public final TextView nameText;

    public final RelativeLayout ratingLayout;

    public final TextView dateText;

    public final RecyclerView tagList;

    public final AutoResizeTextView titleText;

    public final ImageView starIcon;

    public final RelativeLayout summaryLayout;

    public final RelativeLayout contentLayout;

    public final TextView scoreText;

    public final TextView commentText;

    public final RelativeLayout emptyLayout;

    public final ImageView imageIcon;

    public final WrapContentHeightViewPagerForOrderRating ratingPager;

    public final TextView pageText;

    public final LinearLayout actionBar;

    public final ImageView arrowIcon;

    public final RelativeLayout footerLayout;

    public final TextView footerText;

    public final TextView countText;

    public final RelativeLayout bottomLayout;

    public final TextView priceText;

    public final RecyclerView reviewList;

    public final RelativeLayout reviewLayout;

    public final AutoResizeTextView reviewTitle;

    public final ImageView closeIcon;

    public final RelativeLayout closeLayout;

    public final TextView hintText;

    public final CircleImageView badgeImage;

    public final RelativeLayout badgeLayout;

    public final TextView badgeText;

    public final TextView badgeCountText;

    public final ImageView badgeIcon;

    public final TextView ratingText;

    public final TextView ratingCountText;

    public final AutoResizeTextView detailTitle;

    public final ImageView detailIcon;

    public final RelativeLayout detailLayout;

    public final View divider;

    /**
     * Parameter order is the contract with the subclass. Many parameters share a type (TextView,
     * RelativeLayout, ImageView), so swapping two of them still compiles but wires the wrong views
     * to the fields. localFieldCount goes unchanged to ViewDataBinding.
     */
    protected OrderRatingBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView avatarImage, RelativeLayout headerLayout, TextView nameText, RelativeLayout ratingLayout, TextView dateText, RecyclerView tagList, AutoResizeTextView titleText, ImageView starIcon, RelativeLayout summaryLayout, RelativeLayout contentLayout, TextView scoreText, TextView commentText, RelativeLayout emptyLayout, ImageView imageIcon, WrapContentHeightViewPagerForOrderRating ratingPager, TextView pageText, LinearLayout actionBar, ImageView arrowIcon, RelativeLayout footerLayout, TextView footerText, TextView countText, RelativeLayout bottomLayout, TextView priceText, RecyclerView reviewList, RelativeLayout reviewLayout, AutoResizeTextView reviewTitle, ImageView closeIcon, RelativeLayout closeLayout, TextView hintText, CircleImageView badgeImage, RelativeLayout badgeLayout, TextView badgeText, TextView badgeCountText, ImageView badgeIcon, TextView ratingText, TextView ratingCountText, AutoResizeTextView detailTitle, ImageView detailIcon, RelativeLayout detailLayout, View divider) {

        super(bindingComponent, root, localFieldCount);

        this.avatarImage = avatarImage;

        this.headerLayout = headerLayout;

        this.nameText = nameText;

        this.ratingLayout = ratingLayout;

        this.dateText = dateText;

        this.tagList = tagList;

        this.titleText = titleText;

        this.starIcon = starIcon;

        this.summaryLayout = summaryLayout;

        this.contentLayout = contentLayout;

        this.scoreText = scoreText;

        this.commentText = commentText;

        this.emptyLayout = emptyLayout;

        this.imageIcon = imageIcon;

        this.ratingPager = ratingPager;

        this.pageText = pageText;

        this.actionBar = actionBar;

        this.arrowIcon = arrowIcon;

        this.footerLayout = footerLayout;

        this.footerText = footerText;

        this.countText = countText;

        this.bottomLayout = bottomLayout;

        this.priceText = priceText;

        this.reviewList = reviewList;

        this.reviewLayout = reviewLayout;

        this.reviewTitle = reviewTitle;

        this.closeIcon = closeIcon;

        this.closeLayout = closeLayout;

        this.hintText = hintText;

        this.badgeImage = badgeImage;

        this.badgeLayout = badgeLayout;

        this.badgeText = badgeText;

        this.badgeCountText = badgeCountText;

        this.badgeIcon = badgeIcon;

        this.ratingText = ratingText;

        this.ratingCountText = ratingCountText;

        this.detailTitle = detailTitle;

        this.detailIcon = detailIcon;

        this.detailLayout = detailLayout;

        this.divider = divider;

    }

    public static OrderRatingBinding inflate(LayoutInflater inflater) {

        // getDefaultComponent returns null when no default component has been set, and that null
        // is passed on unchanged.
        Object defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with the default binding component.
        return inflate(inflater, defaultComponent);
    }


    public static OrderRatingBinding inflate(LayoutInflater inflater, Object bindingComponent) {

        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container. The cast fails if this layout's binding is not a subclass of this type.
        return (OrderRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_newsfeed_newsfeed, null, false, bindingComponent);
    }
}
