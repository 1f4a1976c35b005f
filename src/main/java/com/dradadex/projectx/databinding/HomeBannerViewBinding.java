/*
 * Binds the home_banner_view layout for data binding. Its only field is the banner
 * ShapeableImageView, and it declares no bindable variable. The factories pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The forms without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 * HomeBannerViewBindingImpl builds the instance and supplies the view.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

public abstract class HomeBannerViewBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView bannerImage;

  /**
   * _localFieldCount is passed through to ViewDataBinding. The subclass passes 0, as nothing here
   * is observed.
   */
  protected HomeBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  /**
   * Uses the default binding component, which the overload below receives.
   */
  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_banner_view and casts the result. The cast holds because this layout id maps
    // to this binding class.
    return ((HomeBannerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_banner_view, root, attachToRoot, component));
  }

  @NonNull
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and left detached, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((HomeBannerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_banner_view, null, false, component));
  }

  public static HomeBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated home_banner_view layout, or the binding cannot be
    // built from it.
    return (HomeBannerViewBinding)ViewDataBinding.bind(component, view, R.layout.home_banner_view);
  }
}
