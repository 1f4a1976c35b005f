/*
 * Creates bindings for row_x_banner_two and exposes its banner view. The base constructor finds
 * that view itself with findViewById on the root, so subclasses pass only the component, the root
 * and the field count. Inflation goes through the four-argument inflate into
 * ViewDataBinding.inflateInternal. Binding an existing view goes through ViewDataBinding's lookup
 * with the same layout id.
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
 * Holds the views of the row_x_banner_two layout.
 */
public abstract class RowXBannerTwoBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final com.dradadex.projectx.home.BannerTwoView bannerTwo;

  protected RowXBannerTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches the root and its descendants and returns null when no view has that
    // id. The implicit cast to BannerTwoView throws ClassCastException if the view with that id is
    // of another class.
    bannerTwo = _root.findViewById(R.id.banner_two);
  }

  @NonNull
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXBannerTwoBinding>inflateInternal(inflater, R.layout.row_x_banner_two, root, attachToRoot, component);
  }

  @NonNull
  public static RowXBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static RowXBannerTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXBannerTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXBannerTwoBinding)bind(component, view, R.layout.row_x_banner_two);
  }

}
