/*
 * Gives callers typed entry points to the activity_camera2 layout. Each inflate overload funnels
 * into inflateInternal with the layout id, and each bind overload into the base bind. Both supply
 * the default binding component unless one is passed.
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
 * Holds the views of the activity_camera2 layout.
 */
public abstract class ActivityCamera2Binding extends ViewDataBinding {
  protected ActivityCamera2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCamera2Binding>inflateInternal(inflater, R.layout.activity_camera2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout parameters from the XML are not
    // applied until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityCamera2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCamera2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view; the cast expects that
    // view to come from activity_camera2.
    return (ActivityCamera2Binding)bind(component, view, R.layout.activity_camera2);
  }

}
