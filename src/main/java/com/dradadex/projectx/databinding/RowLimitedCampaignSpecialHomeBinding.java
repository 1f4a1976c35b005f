/*
 * Abstract binding for row_limited_campaign_special_home. It holds the root ConstraintLayout, a
 * watch-more text, and a title row and a list row, each wrapped in its own binding. The
 * constructor runs when the data-binding runtime builds the concrete subclass and fills every
 * field from the root. The static inflate and bind overloads use the default component when none
 * is passed.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Holds the views of the row_limited_campaign_special_home layout.
 */
public abstract class RowLimitedCampaignSpecialHomeBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.constraintlayout.widget.ConstraintLayout mainNewItemsConstraint;
  public final RowXMainTitleBinding rowXMainTitle;
  public final android.widget.TextView titleWatchMore;
  public final RowXRvLayoutmanagerBinding limitedCampaignRv;

  protected RowLimitedCampaignSpecialHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Holds the root itself, cast to ConstraintLayout; any other root type throws
    // ClassCastException.
    mainNewItemsConstraint = (androidx.constraintlayout.widget.ConstraintLayout) _root;
    // The title row found by id is wrapped by RowXMainTitleBinding.bind, so its views are reached
    // through rowXMainTitle rather than fields of this class.
    rowXMainTitle = RowXMainTitleBinding.bind(_root.findViewById(R.id.row_x_main_title));
    titleWatchMore = _root.findViewById(R.id.title_watch_more);
    // The list is wrapped the same way, giving a nested RowXRvLayoutmanagerBinding.
    limitedCampaignRv = RowXRvLayoutmanagerBinding.bind(_root.findViewById(R.id.limited_campaign_rv));
  }

  @NonNull
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLimitedCampaignSpecialHomeBinding>inflateInternal(inflater, R.layout.row_limited_campaign_special_home, root, attachToRoot, component);
  }

  @NonNull
  public static RowLimitedCampaignSpecialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLimitedCampaignSpecialHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLimitedCampaignSpecialHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be an inflated row_limited_campaign_special_home.
    return (RowLimitedCampaignSpecialHomeBinding)bind(component, view, R.layout.row_limited_campaign_special_home);
  }

}
