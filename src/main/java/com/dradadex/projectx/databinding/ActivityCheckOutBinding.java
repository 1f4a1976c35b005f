/*
 * Declares the typed holder for the checkout activity layout: the included action bar binding, the
 * nav host container and two bindable variables, the checkout view model and the
 * initialized-manager object. The setters are abstract so the implementing binding can mark its
 * dirty bits and request a rebind, while the getters return the stored field. The static inflate
 * and bind overloads use this layout id, with the default component when none is given.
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
import androidx.fragment.app.FragmentContainerView;

import com.dradadex.projectx.R;

/**
 * Holds the views of the activity_check_out layout: the included action bar and the nav host.
 */
public abstract class ActivityCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewmodel;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  protected ActivityCheckOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionbar, FragmentContainerView navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    // Both references are final and are set once, from the array the implementing constructor
    // maps.
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  public abstract void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckOutBinding>inflateInternal(inflater, R.layout.activity_check_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCheckOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCheckOutBinding)bind(component, view, R.layout.activity_check_out);
  }

}
