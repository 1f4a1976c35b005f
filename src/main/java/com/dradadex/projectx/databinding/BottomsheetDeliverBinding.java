/*
 * Exposes the four views of the bottomsheet_deliver layout as public final fields, with static
 * inflate and bind methods that create the binding. The inflate overloads chain to
 * ViewDataBinding.inflateInternal with the layout id, filling in a null parent, no attaching and
 * the default component when these are left out. The bind overloads end in ViewDataBinding.bind
 * with the same id. No variables are declared.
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
 * Holds the views of the bottomsheet_deliver layout.
 */
public abstract class BottomsheetDeliverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDeliverTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDeliverMethods;

  @NonNull
  public final android.widget.TextView tvDeliverNotice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnDeliverConfirm;

  /**
   * Called by the implementation with views it found by id; each is kept as given in its matching
   * field.
   */
  protected BottomsheetDeliverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDeliverTitle,
      androidx.recyclerview.widget.RecyclerView rvDeliverMethods,
      android.widget.TextView tvDeliverNotice,
      androidx.appcompat.widget.AppCompatButton btnDeliverConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeliverTitle = tvDeliverTitle;
    this.rvDeliverMethods = rvDeliverMethods;
    this.tvDeliverNotice = tvDeliverNotice;
    this.btnDeliverConfirm = btnDeliverConfirm;
  }

  /**
   * When root is given and attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetDeliverBinding>inflateInternal(inflater, R.layout.bottomsheet_deliver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached.
   */
  @NonNull
  public static BottomsheetDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomsheetDeliverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetDeliverBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this type.
    return (BottomsheetDeliverBinding)bind(component, view, R.layout.bottomsheet_deliver);
  }
}
