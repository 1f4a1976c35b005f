/*
 * Declares the binding type for the activity_vouchers_list layout: the included action bar
 * binding, the fragment container view, and two bindable variables, a ProjectXInitializedManager
 * and a VouchersListMainViewModel. The setters are abstract; an implementing class writes the
 * protected fields, marks them dirty and schedules a rebind, while the getters here only read
 * those fields back. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind with this layout's id, using the default binding component when none is given.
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
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.vouchers.VouchersListMainViewModel;

public abstract class ActivityVouchersListBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected VouchersListMainViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks, handed on to the base
   * class.
   */
  protected ActivityVouchersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionbar, FragmentContainerView navHostFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navHostFragmentContainer = navHostFragmentContainer;
  }

  public abstract void setProjectXInitializedManager(@Nullable
      ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable VouchersListMainViewModel viewmodel);

  @Nullable
  public VouchersListMainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVouchersListBinding>inflateInternal(inflater, R.layout.activity_vouchers_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVouchersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityVouchersListBinding>inflateInternal(inflater, R.layout.activity_vouchers_list, null, false, component);
  }

  public static ActivityVouchersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVouchersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast narrows its
    // general return type.
    return (ActivityVouchersListBinding)bind(component, view, R.layout.activity_vouchers_list);
  }
}
