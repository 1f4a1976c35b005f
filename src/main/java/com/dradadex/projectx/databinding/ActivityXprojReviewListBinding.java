/*
 * Declares the binding type for the activity_xproj_review_list layout, exposing the included
 * action bar binding and the reviews fragment container. It carries three bindable variables: a
 * back-to-home visibility, the ProjectXInitializedManager and an XReviewListViewModel. An
 * implementing class must supply their setters, while the getters here read the protected fields
 * back. Each inflate and bind overload ends in the library's inflateInternal or bind call with
 * this layout's id, using the default component when none is passed.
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
import com.dradadex.projectx.reviewlist.XReviewListViewModel;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActivityXprojReviewListBinding extends ViewDataBinding {
  @NonNull
  public final ViewActionbarBinding actionbar;

  @NonNull
  public final FragmentContainerView navReviewsFragmentContainer;

  /**
   * A boxed Integer, so null is a possible value distinct from any visibility constant; the getter
   * returns whatever was set.
   */
  @Bindable
  protected Integer mBackToHomeVisibility;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected XReviewListViewModel mViewmodel;

  /**
   * Stores the two views the subclass resolved from the layout; _localFieldCount goes to the base
   * class as the number of observed slots.
   */
  protected ActivityXprojReviewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewActionbarBinding actionbar,
      FragmentContainerView navReviewsFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.navReviewsFragmentContainer = navReviewsFragmentContainer;
  }

  public abstract void setBackToHomeVisibility(@Nullable Integer backToHomeVisibility);

  @Nullable
  public Integer getBackToHomeVisibility() {
    return mBackToHomeVisibility;
  }

  public abstract void setProjectXInitializedManager(@Nullable
      ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setViewmodel(@Nullable XReviewListViewModel viewmodel);

  @Nullable
  public XReviewListViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates to the component form, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXprojReviewListBinding>inflateInternal(inflater, R.layout.activity_xproj_review_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXprojReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false creates the view without a parent and does not attach it.
    return ViewDataBinding.<ActivityXprojReviewListBinding>inflateInternal(inflater, R.layout.activity_xproj_review_list, null, false, component);
  }

  public static ActivityXprojReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXprojReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general binding type.
    return (ActivityXprojReviewListBinding)bind(component, view, R.layout.activity_xproj_review_list);
  }
}
