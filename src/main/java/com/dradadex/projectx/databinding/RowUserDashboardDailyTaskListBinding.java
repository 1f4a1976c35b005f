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
 * Holds the views of the row_user_dashboard_daily_task_list layout.
 */
public abstract class RowUserDashboardDailyTaskListBinding extends ViewDataBinding {
  protected RowUserDashboardDailyTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserDashboardDailyTaskListBinding>inflateInternal(inflater, R.layout.row_user_dashboard_daily_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashboardDailyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowUserDashboardDailyTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashboardDailyTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUserDashboardDailyTaskListBinding)bind(component, view, R.layout.row_user_dashboard_daily_task_list);
  }

}
