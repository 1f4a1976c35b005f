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
 * Holds the views of the row_user_dashboard_campaigns layout.
 */
public abstract class RowUserDashboardCampaignsBinding extends ViewDataBinding {
  protected RowUserDashboardCampaignsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserDashboardCampaignsBinding>inflateInternal(inflater, R.layout.row_user_dashboard_campaigns, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowUserDashboardCampaignsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashboardCampaignsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUserDashboardCampaignsBinding)bind(component, view, R.layout.row_user_dashboard_campaigns);
  }

}
