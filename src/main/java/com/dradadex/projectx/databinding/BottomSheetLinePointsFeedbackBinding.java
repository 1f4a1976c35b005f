/*
 * Gives typed access to the line points feedback bottom sheet, which has no named views, so its
 * content is reached only through getRoot. Static factories either inflate the layout or attach to
 * a view that is already inflated. Every inflate overload ends in the four-argument one, which
 * passes the layout id to inflateInternal. Every bind overload ends in the two-argument one, which
 * casts the library's result. The protected constructor forwards only the component, root and
 * field count.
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
 * Holds the views of the bottom_sheet_line_points_feedback layout.
 */
public abstract class BottomSheetLinePointsFeedbackBinding extends ViewDataBinding {
  protected BottomSheetLinePointsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component from DataBindingUtil on each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLinePointsFeedbackBinding>inflateInternal(inflater, R.layout.bottom_sheet_line_points_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLinePointsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false return a root that has no parent yet.
    return inflate(inflater, null, false);
  }

  public static BottomSheetLinePointsFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLinePointsFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the line points feedback layout.
    return (BottomSheetLinePointsFeedbackBinding)bind(component, view, R.layout.bottom_sheet_line_points_feedback);
  }

}
