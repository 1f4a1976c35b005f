/*
 * Looks up the three views of a flash-sale group header once: a title, a subtitle and a
 * CountDownView. It keeps them in final fields for the row's code to fill. inflate builds the
 * layout and delegates to bind, which searches the root for each id in order. bind either returns
 * a complete binding or throws, so a returned binding never holds a null view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Views of row_limit_campaign_group_header_view: one flash-sale group (title, subtitle, its countdown).
 */
public final class RowLimitCampaignGroupHeaderViewBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView tvGroupTitle;

    @NonNull
    public final android.widget.TextView tvGroupSubtitle;

    @NonNull
    public final com.dradadex.projectx.widget.CountDownView countDownView;

    private RowLimitCampaignGroupHeaderViewBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView tvGroupTitle, @NonNull android.widget.TextView tvGroupSubtitle, @NonNull com.dradadex.projectx.widget.CountDownView countDownView) {
        this.rootView = rootView;
        this.tvGroupTitle = tvGroupTitle;
        this.tvGroupSubtitle = tvGroupSubtitle;
        this.countDownView = countDownView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowLimitCampaignGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowLimitCampaignGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned root the layout's own
        // ConstraintLayout. The view is then added to the parent by hand, so the parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.row_limit_campaign_group_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when a view the binding needs is missing from the layout.
     */
    @NonNull
    public static RowLimitCampaignGroupHeaderViewBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so after a break it names the first missing view.
        // For example, if the title is found but the subtitle is not, the message carries the
        // resource name of tv_group_subtitle.
        int id;
        missingId: {
            id = R.id.tv_group_title;
            android.widget.TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupTitle == null) {
                break missingId;
            }
            id = R.id.tv_group_subtitle;
            android.widget.TextView tvGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupSubtitle == null) {
                break missingId;
            }
            id = R.id.count_down_view;
            com.dradadex.projectx.widget.CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
            if (countDownView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so another root type fails with
            // ClassCastException.
            return new RowLimitCampaignGroupHeaderViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvGroupTitle, tvGroupSubtitle, countDownView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a null return, signals a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
