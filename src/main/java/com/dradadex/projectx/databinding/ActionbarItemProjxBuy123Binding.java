/*
 * Declares the typed binding for the actionbar_item_projx_buy123 layout: each final field holds
 * one view or included binding from that layout, and the two Bindable fields hold the variables a
 * subclass turns into view state. Static inflate overloads build it from the layout resource, and
 * bind overloads attach it to a view already inflated from that layout. Both hand off to
 * ViewDataBinding, which returns the concrete subclass. The setters are abstract so the subclass
 * can mark its own dirty state when a variable changes.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ActionbarItemProjxBuy123Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionbar;

  /**
   * This is the binding of an included layout, not a View, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final ViewIconCartLayoutProjxBinding iconCartLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * This is also an included layout's binding, set up the same way as iconCartLayout.
   */
  @NonNull
  public final ViewIconPointLayoutProjxBinding pointLayout;

  @NonNull
  public final ImageView searchBarIcSearch;

  @NonNull
  public final LinearLayout searchBarIcons;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final RelativeLayout searchTitleLayout;

  @NonNull
  public final LinearLayout topBar;

  /**
   * It is boxed, so it can hold null; the subclass binds null the same as false.
   */
  @Bindable
  protected Boolean mIsFromBuy123;

  @Bindable
  protected ProjectXInitializedManager mProjectXInitManager;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve. The views arrive
   * already looked up, so the constructor only stores them.
   */
  protected ActionbarItemProjxBuy123Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionbar, ViewIconCartLayoutProjxBinding iconCartLayout,
      AppCompatImageView ivBack, AppCompatImageView ivShare, ViewIconPointLayoutProjxBinding pointLayout,
      ImageView searchBarIcSearch, LinearLayout searchBarIcons, TextView searchTitle,
      RelativeLayout searchTitleLayout, LinearLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.iconCartLayout = iconCartLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pointLayout = pointLayout;
    this.searchBarIcSearch = searchBarIcSearch;
    this.searchBarIcons = searchBarIcons;
    this.searchTitle = searchTitle;
    this.searchTitleLayout = searchTitleLayout;
    this.topBar = topBar;
  }

  /**
   * It is abstract so the subclass can flag the change and schedule a rebind; writing
   * mIsFromBuy123 directly would skip that.
   */
  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setProjectXInitManager(
      @Nullable ProjectXInitializedManager projectXInitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  @NonNull
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding for its root view,
    // typed by the generic argument.
    return ViewDataBinding.<ActionbarItemProjxBuy123Binding>inflateInternal(inflater, com.dradadex.projectx.R.layout.actionbar_item_projx_buy123, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionbarItemProjxBuy123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionbarItemProjxBuy123Binding>inflateInternal(inflater, com.dradadex.projectx.R.layout.actionbar_item_projx_buy123, null, false, component);
  }

  public static ActionbarItemProjxBuy123Binding bind(@NonNull View view) {
    // Binds to a view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarItemProjxBuy123Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout's id, and the result is cast to this type.
    return (ActionbarItemProjxBuy123Binding)bind(component, view, com.dradadex.projectx.R.layout.actionbar_item_projx_buy123);
  }
}
