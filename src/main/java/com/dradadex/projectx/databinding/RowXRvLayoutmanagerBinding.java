/*
 * Exposes the rv_layoutmanager RecyclerView of the row_x_rv_layoutmanager layout, along with the
 * inflate and bind methods that create its binding. All overloads end in ViewDataBinding calls
 * with this layout's id, and building the concrete subclass runs the lookup below.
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
 * Holds the views of the row_x_rv_layoutmanager layout.
 */
public abstract class RowXRvLayoutmanagerBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.recyclerview.widget.RecyclerView rvLayoutmanager;

  protected RowXRvLayoutmanagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the view is looked up; no adapter or layout manager is set here, so callers must set up
    // the RecyclerView themselves.
    rvLayoutmanager = _root.findViewById(R.id.rv_layoutmanager);
  }

  @NonNull
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXRvLayoutmanagerBinding>inflateInternal(inflater, R.layout.row_x_rv_layoutmanager, root, attachToRoot, component);
  }

  @NonNull
  public static RowXRvLayoutmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, not attached, and the default component.
    return inflate(inflater, null, false);
  }

  public static RowXRvLayoutmanagerBinding bind(@NonNull View view) {
    // The two-argument form is marked @Deprecated; this one fills in the component with
    // DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXRvLayoutmanagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXRvLayoutmanagerBinding)bind(component, view, R.layout.row_x_rv_layoutmanager);
  }

}
