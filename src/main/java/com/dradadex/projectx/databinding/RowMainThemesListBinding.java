/*
 * Gives typed access to the row_main_themes_list layout, whose root view is itself a RecyclerView.
 * The constructor casts the root to RecyclerView. The static overloads inflate the layout or bind
 * an existing root, passing the layout id to the shared machinery so it builds the matching
 * binding.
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
 * Holds the views of the row_main_themes_list layout.
 */
public abstract class RowMainThemesListBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.recyclerview.widget.RecyclerView rowMainThemesList;

  protected RowMainThemesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The cast throws ClassCastException if the root of the layout is not a RecyclerView. The cast
    // is not repeated later.
    rowMainThemesList = (androidx.recyclerview.widget.RecyclerView) _root;
  }

  @NonNull
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainThemesListBinding>inflateInternal(inflater, R.layout.row_main_themes_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainThemesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the list detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  public static RowMainThemesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainThemesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of row_main_themes_list, because the layout id here
    // chooses the binding class.
    return (RowMainThemesListBinding)bind(component, view, R.layout.row_main_themes_list);
  }

}
