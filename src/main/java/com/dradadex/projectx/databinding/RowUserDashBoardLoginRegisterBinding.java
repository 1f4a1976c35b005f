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
 * Holds the views of the row_user_dash_board_login_register layout.
 */
public abstract class RowUserDashBoardLoginRegisterBinding extends ViewDataBinding {
  protected RowUserDashBoardLoginRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserDashBoardLoginRegisterBinding>inflateInternal(inflater, R.layout.row_user_dash_board_login_register, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserDashBoardLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowUserDashBoardLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserDashBoardLoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowUserDashBoardLoginRegisterBinding)bind(component, view, R.layout.row_user_dash_board_login_register);
  }

}
