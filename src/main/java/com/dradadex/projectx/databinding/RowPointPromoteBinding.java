/*
 * Abstract binding for row_point_promote: the constructor finds five views by id on the root and
 * stores them in final fields: an info block with its image, title and value, plus a Banner view.
 * These lookups run inside the superclass constructor, so they are done before the subclass
 * constructor body executes. Creation goes through the inflate overloads, which end in
 * inflateInternal with R.layout.row_point_promote, or through bind on an inflated view.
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
 * Holds the views of the row_point_promote layout.
 */
public abstract class RowPointPromoteBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final android.widget.LinearLayout pointInfoBlock;
  public final android.widget.ImageView pointImage;
  public final android.widget.TextView pointInfoTitle;
  public final android.widget.TextView pointValue;
  public final com.youth.banner.Banner pointActivityCarousell;

  /**
   * Casts are implicit: findViewById is generic, so a view of another type under one of these ids
   * fails with ClassCastException at the assignment.
   */
  protected RowPointPromoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    pointInfoBlock = _root.findViewById(R.id.point_info_block);
    pointImage = _root.findViewById(R.id.point_image);
    pointInfoTitle = _root.findViewById(R.id.point_info_title);
    pointValue = _root.findViewById(R.id.point_value);
    pointActivityCarousell = _root.findViewById(R.id.point_activity_carousell);
  }

  @NonNull
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPointPromoteBinding>inflateInternal(inflater, R.layout.row_point_promote, root, attachToRoot, component);
  }

  @NonNull
  public static RowPointPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowPointPromoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPointPromoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPointPromoteBinding)bind(component, view, R.layout.row_point_promote);
  }

}
