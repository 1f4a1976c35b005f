/*
 * Binds the schedule row of the limited campaign list: the clGoldenTab container, a TabLayout and
 * two TextViews. inflate builds row_limit_campaign_schedule and passes its root to bind. bind
 * finds the four views by id in a fixed order and stops at the first one missing. Callers get
 * either a binding whose four public views are all non-null or an exception naming the missing id.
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
 * Holds the views of the row_limit_campaign_schedule layout, looked up once by bind.
 */
public final class RowLimitCampaignScheduleBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGoldenTab;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTime;

  private RowLimitCampaignScheduleBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clGoldenTab, @NonNull com.google.android.material.tabs.TabLayout tabLayout, @NonNull android.widget.TextView tvSubtitle, @NonNull android.widget.TextView tvTime) {
    this.rootView = rootView;
    this.clGoldenTab = clGoldenTab;
    this.tabLayout = tabLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLimitCampaignScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLimitCampaignScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.row_limit_campaign_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLimitCampaignScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that failed.
    // With all four found, the block returns and the error path is skipped.
    missingId: {
      id = R.id.clGoldenTab;
      androidx.constraintlayout.widget.ConstraintLayout clGoldenTab = ViewBindings.findChildViewById(rootView, id);
      if (clGoldenTab == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      android.widget.TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new RowLimitCampaignScheduleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clGoldenTab, tabLayout, tvSubtitle, tvTime);
    }
    // getResourceName turns the failing id into its full resource name for the message, for
    // example tvTime's name when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
