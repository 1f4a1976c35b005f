/*
 * Gives typed access to the ConstraintLayout root of row_main_recently_viewed_items and to its two
 * included rows. Each included row is wrapped in its own binding class. The constructor casts the
 * root and binds each include from the view found by id. The static overloads inflate the layout
 * or bind an existing root through the shared machinery.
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
 * Holds the views of the row_main_recently_viewed_items layout.
 */
public abstract class RowMainRecentlyViewedItemsBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.constraintlayout.widget.ConstraintLayout mainRecentlyViewedItemsConstraint;
  /**
   * This is a nested binding object, not a bare view, so the title row's own fields are reached
   * through it.
   */
  public final RowXMainTitleBinding rowXMainTitle;
  public final RowXRvLayoutmanagerBinding recentlyViewedItemsList;

  protected RowMainRecentlyViewedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root itself is the ConstraintLayout. The cast throws ClassCastException if the layout's
    // root is some other view type.
    mainRecentlyViewedItemsConstraint = (androidx.constraintlayout.widget.ConstraintLayout) _root;
    // Each include is wrapped by calling its own class's bind on the view found by id. The nested
    // binding therefore comes from that class, not from this one.
    rowXMainTitle = RowXMainTitleBinding.bind(_root.findViewById(R.id.row_x_main_title));
    // The list row goes through RowXRvLayoutmanagerBinding in the same way as the title row above.
    recentlyViewedItemsList = RowXRvLayoutmanagerBinding.bind(_root.findViewById(R.id.recently_viewed_items_list));
  }

  @NonNull
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides that the result is this outer binding. The nested ones are
    // created inside its constructor.
    return ViewDataBinding.<RowMainRecentlyViewedItemsBinding>inflateInternal(inflater, R.layout.row_main_recently_viewed_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainRecentlyViewedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowMainRecentlyViewedItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainRecentlyViewedItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the ConstraintLayout root of this layout, both for this cast and for the
    // cast of the root in the constructor.
    return (RowMainRecentlyViewedItemsBinding)bind(component, view, R.layout.row_main_recently_viewed_items);
  }

}
