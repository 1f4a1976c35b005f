/*
 * Binds the comparison report row from row_item_comparison_report, holding its root
 * ConstraintLayout, a bottom line view and a ComparisonReportView. Both inflate paths end in bind.
 * bind finds the two children by id and throws if either is absent, so a constructed instance
 * always has both fields set.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.ComparisonReportView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemComparisonReportBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomLine;
    public final ComparisonReportView comparisonReportView;

    private RowItemComparisonReportBinding(ConstraintLayout rootView, View bottomLine,
            ComparisonReportView comparisonReportView) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.comparisonReportView = comparisonReportView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RowItemComparisonReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowItemComparisonReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the row root, not the parent, is returned. The parent is
        // added to by hand below and must be non-null when attaching.
        View root = inflater.inflate(R.layout.row_item_comparison_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowItemComparisonReportBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one names the error below.
        int id;
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.comparisonReportView;
            // The implicit cast requires the view with this id to be a ComparisonReportView.
            ComparisonReportView comparisonReportView = ViewBindings.findChildViewById(rootView, id);
            if (comparisonReportView == null) {
                break missingId;
            }

            // Requires the inflated root to be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new RowItemComparisonReportBinding((ConstraintLayout) rootView, bottomLine,
                    comparisonReportView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing id. For example, bottom_line is checked before
        // comparisonReportView, so a layout missing both reports bottom_line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
