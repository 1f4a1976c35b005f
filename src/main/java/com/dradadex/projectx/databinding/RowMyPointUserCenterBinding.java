/*
 * Wraps the row_my_point_user_center layout, which exposes no view fields. Only the static
 * overloads add behavior: they inflate the layout or bind an existing root, passing this layout id
 * so the shared machinery builds the matching binding.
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
 * Holds the views of the row_my_point_user_center layout.
 */
public abstract class RowMyPointUserCenterBinding extends ViewDataBinding {
  protected RowMyPointUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Nothing is looked up by id. All state sits in the base class.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component through to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyPointUserCenterBinding>inflateInternal(inflater, R.layout.row_my_point_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static RowMyPointUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent, with attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static RowMyPointUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyPointUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_my_point_user_center for the binding built here to match
    // this cast.
    return (RowMyPointUserCenterBinding)bind(component, view, R.layout.row_my_point_user_center);
  }

}
