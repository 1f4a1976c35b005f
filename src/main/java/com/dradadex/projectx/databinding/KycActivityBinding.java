/*
 * Declares the binding type for the kyc_activity layout: an included action bar binding, a
 * FragmentContainerView, and two bindable variables, a ProjectXInitializedManager and a
 * KycViewModel. The setters are abstract, so a subclass decides how assigning a variable schedules
 * a rebind; the getters return the protected fields. The static inflate and bind overloads all
 * route into ViewDataBinding with the kyc_activity layout ID. They use the default binding
 * component unless one is passed in.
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
import com.dradadex.projectx.kyc.KycViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class KycActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navKycContainer;

  /**
   * These fields are assigned by the subclass setters before listeners are notified; the getters
   * read them back unchanged.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected KycViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected KycActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewActionbarBinding actionbar, FragmentContainerView navKycContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navKycContainer = navKycContainer;
  }

  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable KycViewModel viewmodel);

  @Nullable
  public KycViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the concrete binding through the given
    // component; the type argument fixes only the return type.
    return ViewDataBinding.<KycActivityBinding>inflateInternal(inflater, R.layout.kyc_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KycActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<KycActivityBinding>inflateInternal(inflater, R.layout.kyc_activity, null, false, component);
  }

  public static KycActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KycActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells bind which binding class to create for the view, and the cast assumes
    // the view was inflated from kyc_activity.
    return (KycActivityBinding)bind(component, view, R.layout.kyc_activity);
  }
}
