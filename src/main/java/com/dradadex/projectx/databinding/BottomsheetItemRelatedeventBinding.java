/*
 * Exposes the single ViewPager2 of the bottomsheet_item_relatedevent layout, with static inflate
 * and bind methods that create the binding. The inflate overloads chain to
 * ViewDataBinding.inflateInternal with the layout id, filling in a null parent, no attaching and
 * the default component when these are left out. The bind overloads end in ViewDataBinding.bind
 * with the same id.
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
 * Holds the views of the bottomsheet_item_relatedevent layout.
 */
public abstract class BottomsheetItemRelatedeventBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 relatedEventViewPager;

  /**
   * The implementation passes the pager it found by id and 0 observable fields.
   */
  protected BottomsheetItemRelatedeventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 relatedEventViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedEventViewPager = relatedEventViewPager;
  }

  @NonNull
  public static BottomsheetItemRelatedeventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetItemRelatedeventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetItemRelatedeventBinding>inflateInternal(inflater, R.layout.bottomsheet_item_relatedevent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @NonNull
  public static BottomsheetItemRelatedeventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetItemRelatedeventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetItemRelatedeventBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this type.
    return (BottomsheetItemRelatedeventBinding)bind(component, view, R.layout.bottomsheet_item_relatedevent);
  }

}
