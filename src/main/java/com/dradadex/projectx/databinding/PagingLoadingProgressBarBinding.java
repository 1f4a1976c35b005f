/*
 * Declares the data-binding type for paging_loading_progress_bar: a ProgressBar field plus a
 * bindable Boolean variable, isFromBuy123, whose setter is left to a subclass. Every inflate and
 * bind overload reaches ViewDataBinding with this layout's id, and the short forms supply
 * DataBindingUtil's default component. The one-argument inflate goes through a two-argument
 * overload that fixes a null parent and no attach.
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
 * Holds the views of the paging_loading_progress_bar layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class PagingLoadingProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A boxed Boolean, so it can be null as well as true or false; the getter returns it unchanged
   * and gives null while nothing has been stored.
   */
  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  protected PagingLoadingProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Abstract: the concrete binding decides how a new value is stored and rebound.
   */
  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagingLoadingProgressBarBinding>inflateInternal(inflater, R.layout.paging_loading_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component; that overload fixes the null
    // parent and the false attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagingLoadingProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root comes back unattached, so the caller must add
    // getRoot to a container.
    return ViewDataBinding.<PagingLoadingProgressBarBinding>inflateInternal(inflater, R.layout.paging_loading_progress_bar, null, false, component);
  }

  public static PagingLoadingProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagingLoadingProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-typed result of ViewDataBinding.bind for this layout id.
    return (PagingLoadingProgressBarBinding)bind(component, view, R.layout.paging_loading_progress_bar);
  }
}
