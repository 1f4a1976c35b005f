/*
 * Declares the data-binding type for a recommended-products section: a title TextView and a
 * RecyclerView kept as final fields, with no binding variables. The inflate overloads end in
 * ViewDataBinding.inflateInternal with the row_recy_recommend_product layout id, and the bind
 * overloads end in ViewDataBinding.bind. The shorter forms fill in DataBindingUtil's default
 * component.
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
 * Binding for the row_recy_recommend_product layout: a titled horizontal list of recommended commodities.
 */
public abstract class RowRecyRecommendProductBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rowRecommendProductSectionRecyclerview;

  @NonNull
  public final android.widget.TextView rowRecommendProductSectionTitle;

  /**
   * The parameter order is RecyclerView, then title, and the implementation must pass its slots in
   * that order.
   */
  protected RowRecyRecommendProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rowRecommendProductSectionRecyclerview,
      android.widget.TextView rowRecommendProductSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowRecommendProductSectionRecyclerview = rowRecommendProductSectionRecyclerview;
    this.rowRecommendProductSectionTitle = rowRecommendProductSectionTitle;
  }

  @NonNull
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates row_recy_recommend_product and lets the library build the matching binding.
    return ViewDataBinding.<RowRecyRecommendProductBinding>inflateInternal(inflater, R.layout.row_recy_recommend_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowRecyRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  public static RowRecyRecommendProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRecyRecommendProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is cast, so the view must come from a row_recy_recommend_product layout.
    return (RowRecyRecommendProductBinding)bind(component, view, R.layout.row_recy_recommend_product);
  }
}
