/*
 * Holds typed references to the twelve child views of a review list row under a ConstraintLayout
 * root. They are the avatar, several texts, a rating bar, a like button, an images RecyclerView,
 * and a bottom layout with a divider. inflate creates the row detached, adds it to the parent only
 * on request and passes it to bind, which checks each required id in a fixed order. The first id
 * not found ends the search and becomes the message of a NullPointerException. A layout missing
 * any of the twelve views therefore fails at bind time rather than when a field is first used.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dradadex.projectx.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RowReviewListItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView reviewListAvatarImageView;
    @NonNull
    public final TextView reviewListAvgRatingTextView;
    /**
     * Typed as a plain View, so a view of any class with this id passes the lookup.
     */
    @NonNull
    public final View reviewListBottomDividerView;
    @NonNull
    public final ConstraintLayout reviewListBottomLayout;
    @NonNull
    public final TextView reviewListContentTextView;
    @NonNull
    public final TextView reviewListDateTextView;
    /**
     * Only the reference is kept; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView reviewListImagesRecyclerView;
    @NonNull
    public final MaterialButton reviewListLikeButton;
    @NonNull
    public final TextView reviewListOptionTextView;
    /**
     * bind requires the view with this id to be of this rating bar class from the
     * materialratingbar library.
     */
    @NonNull
    public final MaterialRatingBar reviewListRatingBar;
    @NonNull
    public final TextView reviewListStatisticsTextView;
    @NonNull
    public final TextView reviewListUserNameTextView;

    /**
     * Stores the root and the twelve views in the order bind passes them. Several parameters share
     * the TextView type, so the call in bind must keep this exact argument order or views would be
     * silently swapped.
     */
    private RowReviewListItemBinding(ConstraintLayout rootView,
                                     ImageView reviewListAvatarImageView, TextView reviewListAvgRatingTextView, View reviewListBottomDividerView, ConstraintLayout reviewListBottomLayout, TextView reviewListContentTextView, TextView reviewListDateTextView, RecyclerView reviewListImagesRecyclerView, MaterialButton reviewListLikeButton, TextView reviewListOptionTextView, MaterialRatingBar reviewListRatingBar, TextView reviewListStatisticsTextView, TextView reviewListUserNameTextView) {
        this.rootView = rootView;
        this.reviewListAvatarImageView = reviewListAvatarImageView;
        this.reviewListAvgRatingTextView = reviewListAvgRatingTextView;
        this.reviewListBottomDividerView = reviewListBottomDividerView;
        this.reviewListBottomLayout = reviewListBottomLayout;
        this.reviewListContentTextView = reviewListContentTextView;
        this.reviewListDateTextView = reviewListDateTextView;
        this.reviewListImagesRecyclerView = reviewListImagesRecyclerView;
        this.reviewListLikeButton = reviewListLikeButton;
        this.reviewListOptionTextView = reviewListOptionTextView;
        this.reviewListRatingBar = reviewListRatingBar;
        this.reviewListStatisticsTextView = reviewListStatisticsTextView;
        this.reviewListUserNameTextView = reviewListUserNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterwards makes inflate return the row itself,
        // which bind needs; with attachToParent true, parent must be non-null.
        View view = inflater.inflate(R.layout.row_review_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReviewListItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run top to bottom, and break skips to the error path with id set to the view
        // that was not found; later ids are not checked.
        missingId: {
            id = R.id.reviewListAvatarImageView;
            // findChildViewById searches the children of rootView, not rootView itself, so each of
            // these ids must be on a descendant.
            ImageView reviewListAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListAvatarImageView == null) {
                break missingId;
            }

            id = R.id.reviewListAvgRatingTextView;
            TextView reviewListAvgRatingTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListAvgRatingTextView == null) {
                break missingId;
            }

            id = R.id.reviewListBottomDividerView;
            View reviewListBottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListBottomDividerView == null) {
                break missingId;
            }

            id = R.id.reviewListBottomLayout;
            ConstraintLayout reviewListBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewListBottomLayout == null) {
                break missingId;
            }

            id = R.id.reviewListContentTextView;
            TextView reviewListContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListContentTextView == null) {
                break missingId;
            }

            id = R.id.reviewListDateTextView;
            TextView reviewListDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListDateTextView == null) {
                break missingId;
            }

            id = R.id.reviewListImagesRecyclerView;
            RecyclerView reviewListImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListImagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.reviewListLikeButton;
            MaterialButton reviewListLikeButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewListLikeButton == null) {
                break missingId;
            }

            id = R.id.reviewListOptionTextView;
            TextView reviewListOptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListOptionTextView == null) {
                break missingId;
            }

            // A view with this id that is not a MaterialRatingBar fails here with
            // ClassCastException rather than with the missing-view error.
            id = R.id.reviewListRatingBar;
            MaterialRatingBar reviewListRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (reviewListRatingBar == null) {
                break missingId;
            }

            id = R.id.reviewListStatisticsTextView;
            TextView reviewListStatisticsTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListStatisticsTextView == null) {
                break missingId;
            }

            id = R.id.reviewListUserNameTextView;
            TextView reviewListUserNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewListUserNameTextView == null) {
                break missingId;
            }

            // All twelve lookups succeeded; the arguments follow the constructor's parameter
            // order.
            return new RowReviewListItemBinding((ConstraintLayout) rootView, reviewListAvatarImageView,
                    reviewListAvgRatingTextView, reviewListBottomDividerView, reviewListBottomLayout,
                    reviewListContentTextView, reviewListDateTextView, reviewListImagesRecyclerView,
                    reviewListLikeButton, reviewListOptionTextView, reviewListRatingBar,
                    reviewListStatisticsTextView, reviewListUserNameTextView);
        }
        // For example, if the first five views exist but reviewListDateTextView does not, id holds
        // R.id.reviewListDateTextView. The message then ends with its resource name,
        // ":id/reviewListDateTextView" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
