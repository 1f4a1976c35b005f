/*
 * Declares the typed binding for the order list layout: an included action bar binding, a fragment
 * container, and two bindable variables, a ProjectXInitializedManager and an
 * OrderListMainViewModel. The variable fields are read through the getters here, while the setters
 * are abstract and supplied by a concrete subclass. The static inflate and bind overloads either
 * pass DataBindingUtil's default component or take one explicitly, and they pass the layout id to
 * ViewDataBinding, which returns the concrete binding.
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
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.order.OrderListMainViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActivityOrderListXprojBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Protected so that only the subclass's setter writes it; the getter below returns whatever was
   * last set, or null.
   */
  @Bindable
  protected OrderListMainViewModel mViewmodel;

  protected ActivityOrderListXprojBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionbar, FragmentContainerView navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * Abstract: the subclass decides how a new view model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewmodel(@Nullable OrderListMainViewModel viewmodel);

  @Nullable
  public OrderListMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListXprojBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_order_list_xproj and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityOrderListXprojBinding>inflateInternal(inflater, R.layout.activity_order_list_xproj, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListXprojBinding>inflateInternal(inflater, R.layout.activity_order_list_xproj, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListXprojBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call selects the binding type from the layout id, so the cast succeeds only
    // for a view inflated from activity_order_list_xproj.
    return (ActivityOrderListXprojBinding)bind(component, view, R.layout.activity_order_list_xproj);
  }
}
