/*
 * Wraps fragment_returnandcancelorder, whose only exposed view is a RecyclerView held in a final
 * field. The layout declares no variables, so there is no setter or getter pair. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by this
 * layout id, using the default binding component when none is passed.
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
 * Holds the views of the fragment_returnandcancelorder layout.
 */
public abstract class FragmentReturnandcancelorderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView returnAndCancelOrderFragmentRV;

  protected FragmentReturnandcancelorderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView returnAndCancelOrderFragmentRV) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass finds by id, and never reassigned.
    this.returnAndCancelOrderFragmentRV = returnAndCancelOrderFragmentRV;
  }

  @NonNull
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReturnandcancelorderBinding>inflateInternal(inflater, R.layout.fragment_returnandcancelorder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnandcancelorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentReturnandcancelorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnandcancelorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_returnandcancelorder for the layout-id lookup to yield this
    // binding type.
    return (FragmentReturnandcancelorderBinding)bind(component, view, R.layout.fragment_returnandcancelorder);
  }
}
