/*
 * Holds references to a sorting tab row: two TextViews for the sort choices, a divider layout and
 * the root ConstraintLayout. The root is exposed both through getRoot and as
 * reviewListPageSortingTab. inflate creates the row detached and hands it to bind. bind finds the
 * three children in order and throws on the first missing one, naming it.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowReviewListSortingTabItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    @NonNull
    public final TextView reviewListPageSortingAuto;
    @NonNull
    public final TextView reviewListPageSortingByTime;
    /**
     * The same object as rootView; bind assigns the root here instead of searching for an id.
     */
    @NonNull
    public final ConstraintLayout reviewListPageSortingTab;
    @NonNull
    public final ConstraintLayout reviewListPageSortingTabDivider;
    /**
     * Takes five arguments, two of which are the same root view, because bind passes rootView both
     * first and fourth.
     */
    private RowReviewListSortingTabItemBinding(ConstraintLayout rootView, TextView reviewListPageSortingAuto, TextView reviewListPageSortingByTime, ConstraintLayout reviewListPageSortingTab, ConstraintLayout reviewListPageSortingTabDivider) {
        this.reviewListPageSortingAuto = reviewListPageSortingAuto;
        this.reviewListPageSortingByTime = reviewListPageSortingByTime;
        this.reviewListPageSortingTab = reviewListPageSortingTab;
        this.reviewListPageSortingTabDivider = reviewListPageSortingTabDivider;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReviewListSortingTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the row rather than the parent; parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View view = inflater.inflate(R.layout.row_review_list_sorting_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RowReviewListSortingTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReviewListSortingTabItemBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so a break leaves it pointing at the view that
        // was not found.
        missingId: {
            id = R.id.reviewListPageSortingAuto;
            TextView reviewListPageSortingAuto = ViewBindings.findChildViewById(rootView, id);
            if (reviewListPageSortingAuto == null) {
                break missingId;
            }

            id = R.id.reviewListPageSortingByTime;
            TextView reviewListPageSortingByTime = ViewBindings.findChildViewById(rootView, id);
            if (reviewListPageSortingByTime == null) {
                break missingId;
            }

            // The sorting tab is the root layout itself
            ConstraintLayout reviewListPageSortingTab = (ConstraintLayout) rootView;

            // Looked up after the root is taken; a missing divider reports
            // R.id.reviewListPageSortingTabDivider, while a missing text view earlier stops before
            // this point.
            id = R.id.reviewListPageSortingTabDivider;
            ConstraintLayout reviewListPageSortingTabDivider = ViewBindings.findChildViewById(rootView, id);
            if (reviewListPageSortingTabDivider == null) {
                break missingId;
            }

            // rootView has already been cast to ConstraintLayout for the tab field, so a root of
            // another type throws ClassCastException before the divider lookup.
            return new RowReviewListSortingTabItemBinding((ConstraintLayout) rootView,
                    reviewListPageSortingAuto, reviewListPageSortingByTime, reviewListPageSortingTab,
                    reviewListPageSortingTabDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
