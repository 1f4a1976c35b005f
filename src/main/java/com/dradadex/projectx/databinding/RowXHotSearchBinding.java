/*
 * Gives typed access to the item_name text view of the row_x_hot_search layout, and creates or
 * attaches bindings for that layout. Every inflate and bind overload passes
 * R.layout.row_x_hot_search to ViewDataBinding, using the default component when the caller gives
 * none. The concrete subclass that the library creates then runs this constructor, which looks up
 * the view.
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
 * Holds the views of the row_x_hot_search layout.
 */
public abstract class RowXHotSearchBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final android.widget.TextView itemName;

  protected RowXHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null when the inflated root has no view with this id, and in that case
    // itemName is null.
    itemName = _root.findViewById(R.id.item_name);
  }

  @NonNull
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXHotSearchBinding>inflateInternal(inflater, R.layout.row_x_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static RowXHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static RowXHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXHotSearchBinding)bind(component, view, R.layout.row_x_hot_search);
  }

}
