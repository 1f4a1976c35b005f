/*
 * Declares the views of row_main_hot_searches_px for data binding: the root as a ConstraintLayout,
 * plus a title and a list that are each wrapped in their own binding class. The constructor
 * derives all three from the root. The static inflate and bind overloads route to the data binding
 * runtime with this layout id, optionally with a component.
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
 * Holds the views of the row_main_hot_searches_px layout.
 */
public abstract class RowMainHotSearchesPxBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.constraintlayout.widget.ConstraintLayout mainHotSearchConstraint;
  /**
   * Wraps the view with id row_x_main_title, so its inner views are reached through that binding.
   */
  public final RowXMainTitleBinding rowXMainTitle;
  /**
   * The hot_searches_list view is exposed only through its own binding class, not as a plain view.
   */
  public final RowXRvLayoutmanagerBinding hotSearchesList;

  protected RowMainHotSearchesPxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root itself is the container, so the layout's root must be a ConstraintLayout or this
    // cast throws ClassCastException.
    mainHotSearchConstraint = (androidx.constraintlayout.widget.ConstraintLayout) _root;
    // findViewById searches the root and its descendants, and its result goes straight into the
    // nested binding's bind.
    rowXMainTitle = RowXMainTitleBinding.bind(_root.findViewById(R.id.row_x_main_title));
    // Same pattern as the title, for the list under id hot_searches_list.
    hotSearchesList = RowXRvLayoutmanagerBinding.bind(_root.findViewById(R.id.hot_searches_list));
  }

  @NonNull
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one was set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates this layout id and returns the binding it creates, cast to this class
    // by the type argument.
    return ViewDataBinding.<RowMainHotSearchesPxBinding>inflateInternal(inflater, R.layout.row_main_hot_searches_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainHotSearchesPxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static RowMainHotSearchesPxBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainHotSearchesPxBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the runtime for the binding of this layout id on the given view and casts it to this
    // abstract type.
    return (RowMainHotSearchesPxBinding)bind(component, view, R.layout.row_main_hot_searches_px);
  }

}
