/*
 * Declares the data-binding type for the row_returnandcancelorder_title layout, holding an icon
 * image, a title text and a plain View as final fields, with no binding variables. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id. The one-argument inflate
 * goes through a two-argument overload that always passes a null parent and false. The bind
 * overloads cast what ViewDataBinding.bind returns.
 */
package com.dradadex.projectx.databinding;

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
 * Holds the views of the row_returnandcancelorder_title layout. Every view field is set once by the constructor.
 */
public abstract class RowReturnandcancelorderTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView iconImg;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final android.view.View view5;

  /**
   * Takes views the implementation has already found. Each field is set once, here.
   */
  protected RowReturnandcancelorderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iconImg,
      android.widget.TextView titleText,
      android.view.View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.titleText = titleText;
    this.view5 = view5;
  }

  @NonNull
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates row_returnandcancelorder_title and lets the library create the matching binding.
    return ViewDataBinding.<RowReturnandcancelorderTitleBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the other one-argument forms, this goes through the component overload below rather
    // than the three-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the caller adds the returned root itself.
    return ViewDataBinding.<RowReturnandcancelorderTitleBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_title, null, false, component);
  }

  public static RowReturnandcancelorderTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from a row_returnandcancelorder_title layout.
    return (RowReturnandcancelorderTitleBinding)bind(component, view, R.layout.row_returnandcancelorder_title);
  }
}
