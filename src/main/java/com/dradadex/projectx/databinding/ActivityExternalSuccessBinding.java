/*
 * Declares the typed binding for the external success layout: an included action bar binding, a
 * fragment container, and two bindable variables, a ProjectXInitializedManager and a
 * PaymentViewModel. The static inflate and bind overloads pass the layout id to ViewDataBinding,
 * which builds a concrete subclass that implements the abstract setters. Callers set the variables
 * on that result, and the subclass pushes the derived values into the action bar.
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
import com.dradadex.projectx.payment.PaymentViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActivityExternalSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navSuccessFragmentContainer;

  /**
   * Read by the subclass during executeBindings; change it only through the setter so that the
   * dirty bit and the rebind request are triggered.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected PaymentViewModel mViewmodel;

  protected ActivityExternalSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionbar, FragmentContainerView navSuccessFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navSuccessFragmentContainer = navSuccessFragmentContainer;
  }

  /**
   * Implemented by the subclass to store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setProjectXInitializedManager(@Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable PaymentViewModel viewmodel);

  @Nullable
  public PaymentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component, which is null
    // unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExternalSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityExternalSuccessBinding>inflateInternal(inflater, R.layout.activity_external_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExternalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExternalSuccessBinding>inflateInternal(inflater, R.layout.activity_external_success, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityExternalSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call selects the binding class from the layout id, so this cast holds only for
    // a view inflated from activity_external_success.
    return (ActivityExternalSuccessBinding)bind(component, view, R.layout.activity_external_success);
  }
}
