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
 * Holds the views of the overlay_background_imageview layout.
 */
public abstract class OverlayBackgroundImageviewBinding extends ViewDataBinding {
  protected OverlayBackgroundImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayBackgroundImageviewBinding>inflateInternal(inflater, R.layout.overlay_background_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static OverlayBackgroundImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OverlayBackgroundImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverlayBackgroundImageviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlayBackgroundImageviewBinding)bind(component, view, R.layout.overlay_background_imageview);
  }

}
