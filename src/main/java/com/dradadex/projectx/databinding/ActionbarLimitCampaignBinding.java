/*
 * Declares the typed binding for the actionbar_limit_campaign layout: four final view fields, a
 * Bindable ProjectXInitializedManager, and inflate and bind factories. Every factory goes through
 * ViewDataBinding with this layout's resource id. Because the class is abstract, the object
 * returned is a subclass that implements the setter.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActionbarLimitCampaignBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Written by the subclass's setter; the getter below only returns it.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * The views come in already looked up, so the constructor stores them and passes
   * _localFieldCount up to size the observed slots.
   */
  protected ActionbarLimitCampaignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionbar, AppCompatImageView ivBack,
      AppCompatImageView ivShare, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
  }

  /**
   * It is abstract so the subclass can record the change before any rebind.
   */
  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  @NonNull
  public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding for its root view.
    return ViewDataBinding.<ActionbarLimitCampaignBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.actionbar_limit_campaign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionbarLimitCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActionbarLimitCampaignBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.actionbar_limit_campaign, null, false, component);
  }

  public static ActionbarLimitCampaignBinding bind(@NonNull View view) {
    // Binds to a view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarLimitCampaignBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActionbarLimitCampaignBinding)bind(component, view, com.dradadex.projectx.R.layout.actionbar_limit_campaign);
  }
}
