/*
 * Declares the typed binding for the actionbar_item_projx_pcone layout. Its final fields expose
 * the layout's views, one included cart layout and a PointCustomView, and one Bindable field holds
 * the ProjectXInitializedManager that a subclass reads when binding. The inflate overloads build
 * it from the layout resource and the bind overloads attach it to an existing view, all through
 * ViewDataBinding. The manager setter is abstract so the subclass can record the change before
 * rebinding.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.PointCustomView;

public abstract class ActionbarItemProjxPconeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  /**
   * This is the only view whose text colour is bound; the subclass sets it from the manager's
   * isFromBuy123().
   */
  @NonNull
  public final TextView actionbarSearchMag;

  /**
   * This is an included layout's binding, not a View.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * A custom widget held as a plain field; nothing in this binding sets data on it.
   */
  @NonNull
  public final PointCustomView pointHeaderView;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Null is allowed here, and the subclass then binds as if isFromBuy123() were false.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * _localFieldCount sizes the observed slots in ViewDataBinding; the views come in already found.
   */
  protected ActionbarItemProjxPconeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionbar, TextView actionbarSearchMag,
      ViewIconCartLayoutProjxBinding iconCartLayout, AppCompatImageView ivBack,
      AppCompatImageView ivShare, PointCustomView pointHeaderView, TextView searchTitle,
      RelativeLayout searchTitleLayout, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.actionbarSearchMag = actionbarSearchMag;
    this.iconCartLayout = iconCartLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pointHeaderView = pointHeaderView;
    this.searchTitle = searchTitle;
    this.searchTitleLayout = searchTitleLayout;
    this.topBar = topBar;
  }

  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  @NonNull
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pcone layout resource and returns the binding for its root view.
    return ViewDataBinding.<ActionbarItemProjxPconeBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.actionbar_item_projx_pcone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxPconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is built unattached.
    return ViewDataBinding.<ActionbarItemProjxPconeBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.actionbar_item_projx_pcone, null, false, component);
  }

  public static ActionbarItemProjxPconeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarItemProjxPconeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActionbarItemProjxPconeBinding)bind(component, view, com.dradadex.projectx.R.layout.actionbar_item_projx_pcone);
  }
}
