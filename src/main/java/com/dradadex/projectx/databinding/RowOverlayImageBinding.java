/*
 * Abstract binding for row_overlay_image, which exposes no views of its own beyond the root
 * reachable through getRoot. The inflate overloads all end in inflateInternal with
 * R.layout.row_overlay_image, and bind wraps an existing view using that layout id; the no-parent
 * inflate form leaves the result unattached.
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
 * Holds the views of the row_overlay_image layout.
 */
public abstract class RowOverlayImageBinding extends ViewDataBinding {
  /**
   * No view fields to set; the subclass passes 0 as the local field count.
   */
  protected RowOverlayImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the row is also
    // added to it.
    return ViewDataBinding.<RowOverlayImageBinding>inflateInternal(inflater, R.layout.row_overlay_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowOverlayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowOverlayImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOverlayImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowOverlayImageBinding)bind(component, view, R.layout.row_overlay_image);
  }

}
