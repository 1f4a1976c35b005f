/*
 * Declares the typed binding for fragment_order_list_main, with two final view fields, a TextView
 * and a RecyclerView, which the generated subclass's constructor fills from the views it found by
 * id. The static factories pass the layout id to the data-binding runtime; callers read the fields
 * once inflate or bind has returned.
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
 * Holds the views of the fragment_order_list_main layout: the paged order list and its empty text.
 */
public abstract class FragmentOrderListMainBinding extends ViewDataBinding {
  /**
   * Final, so it refers to the same view for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView orderListEmptyTxt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderListRecyclerView;

  /**
   * The subclass passes the views from slots 1 and 2 of its mapped array.
   */
  protected FragmentOrderListMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView orderListEmptyTxt, androidx.recyclerview.widget.RecyclerView orderListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListEmptyTxt = orderListEmptyTxt;
    this.orderListRecyclerView = orderListRecyclerView;
  }

  @NonNull
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentOrderListMainBinding>inflateInternal(inflater, R.layout.fragment_order_list_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentOrderListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListMainBinding)bind(component, view, R.layout.fragment_order_list_main);
  }
}
