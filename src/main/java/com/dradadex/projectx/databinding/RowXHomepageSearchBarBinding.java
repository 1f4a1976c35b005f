/*
 * Creates bindings for the row_x_homepage_search_bar layout, which exposes no child views. The
 * inflate overloads end in the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal. The bind overloads give an inflated view and the same id to
 * ViewDataBinding's lookup and cast the result. DataBindingUtil's default component is used when
 * the caller supplies none.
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
 * Holds the views of the row_x_homepage_search_bar layout.
 */
public abstract class RowXHomepageSearchBarBinding extends ViewDataBinding {
  /**
   * Only subclasses call this; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected RowXHomepageSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXHomepageSearchBarBinding>inflateInternal(inflater, R.layout.row_x_homepage_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RowXHomepageSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static RowXHomepageSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXHomepageSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXHomepageSearchBarBinding)bind(component, view, R.layout.row_x_homepage_search_bar);
  }

}
