/*
 * Declares the data-binding type for one recommended-commodity row, keeping its image, name and
 * price views as final fields with no binding variables. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the row_recommend_product layout id. Both bind overloads go
 * through ViewDataBinding.bind, and the shorter forms fill in DataBindingUtil's default component.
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
 * Binding for the row_recommend_product layout: one recommended commodity (picture, name, price).
 */
public abstract class RowRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView recommendProductImage;

  @NonNull
  public final android.widget.TextView recommendProductName;

  @NonNull
  public final android.widget.TextView recommendProductPrice;

  /**
   * Takes views the implementation has already found. Each view field is set once, here.
   */
  protected RowRecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView recommendProductImage,
      android.widget.TextView recommendProductName,
      android.widget.TextView recommendProductPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendProductImage = recommendProductImage;
    this.recommendProductName = recommendProductName;
    this.recommendProductPrice = recommendProductPrice;
  }

  @NonNull
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates row_recommend_product and lets the library create the matching binding for it.
    return ViewDataBinding.<RowRecommendProductBinding>inflateInternal(inflater, R.layout.row_recommend_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller must add the root.
    return inflate(inflater, null, false);
  }

  public static RowRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecommendProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from a
    // row_recommend_product layout.
    return (RowRecommendProductBinding)bind(component, view, R.layout.row_recommend_product);
  }
}
