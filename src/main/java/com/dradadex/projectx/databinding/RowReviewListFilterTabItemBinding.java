/*
 * Holds direct references to the views of a review list filter tab row: a divider layout and a
 * RecyclerView under a ConstraintLayout root. inflate always inflates detached, adds the row
 * itself when asked, then calls bind. bind looks up each required child in order and throws as
 * soon as one is missing.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowReviewListFilterTabItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout reviewListPageHeaderDivider;
    @NonNull
    public final RecyclerView reviewListPageHeaderFilterTab;
    private RowReviewListFilterTabItemBinding(ConstraintLayout rootView, ConstraintLayout reviewListPageHeaderDivider, RecyclerView reviewListPageHeaderFilterTab) {
        this.reviewListPageHeaderDivider = reviewListPageHeaderDivider;
        this.reviewListPageHeaderFilterTab = reviewListPageHeaderFilterTab;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReviewListFilterTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row rather than the parent, which bind needs,
        // while the parent still supplies layout parameters. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View view = inflater.inflate(R.layout.row_review_list_filter_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowReviewListFilterTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReviewListFilterTabItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id,
        // which the code after the block turns into an error message.
        missingId: {
            id = R.id.reviewListPageHeaderDivider;
            ConstraintLayout reviewListPageHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (reviewListPageHeaderDivider == null) {
                break missingId;
            }

            id = R.id.reviewListPageHeaderFilterTab;
            RecyclerView reviewListPageHeaderFilterTab = ViewBindings.findChildViewById(rootView, id);
            if (reviewListPageHeaderFilterTab == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RowReviewListFilterTabItemBinding((ConstraintLayout) rootView, reviewListPageHeaderDivider,
                    reviewListPageHeaderFilterTab);
        }
        // For example, a missing divider gives a message ending in the full resource name, with
        // ":id/reviewListPageHeaderDivider" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
