/*
 * Declares the typed view fields of the flash-sale error layout and one bindable
 * ProjectXInitializedManager variable, leaving its setter and the value binding to a subclass.
 * Each inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.view_error_flash_sale. DataBindingUtil.getDefaultComponent() fills in when the caller
 * gives no component, and the result is cast to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class ViewErrorFlashSaleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvGoBack;

  @NonNull
  public final AppCompatTextView tvOpps;

  @NonNull
  public final AppCompatTextView tvToHome;

  @NonNull
  public final AppCompatTextView tvToService;

  @NonNull
  public final AppCompatTextView tvWording;

  /**
   * Set through the subclass's setProjectXinitManager and returned by getProjectXinitManager; null
   * until then.
   */
  protected ProjectXInitializedManager mProjectXinitManager;

  /**
   * _localFieldCount sizes the base class's table of observed objects; its value comes from the
   * subclass.
   */
  protected ViewErrorFlashSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clErrorView, AppCompatImageView ivError, LinearLayoutCompat llContainer,
      ScrollView scrollView, AppCompatTextView tvGoBack, AppCompatTextView tvOpps,
      AppCompatTextView tvToHome, AppCompatTextView tvToService, AppCompatTextView tvWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clErrorView = clErrorView;
    this.ivError = ivError;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvGoBack = tvGoBack;
    this.tvOpps = tvOpps;
    this.tvToHome = tvToHome;
    this.tvToService = tvToService;
    this.tvWording = tvWording;
  }

  /**
   * getProjectXinitManager returns only what the implementation stores in mProjectXinitManager.
   */
  public abstract void setProjectXinitManager(@Nullable ProjectXInitializedManager projectXinitManager);

  @Nullable
  public ProjectXInitializedManager getProjectXinitManager() {
    return mProjectXinitManager;
  }

  @NonNull
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever component was installed with
    // DataBindingUtil.setDefaultComponent, which may be null.
    Object component = DataBindingUtil.getDefaultComponent();
    // Delegates with the default component, so the view gets no parent and is not attached.
    return inflate(inflater, component);
  }

  @NonNull
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Object component = DataBindingUtil.getDefaultComponent();
    // Keeps the caller's root and attach choice and passes the default component.
    return inflate(inflater, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false still lets root supply layout parameters for the
    // inflated view while leaving it detached.
    return (ViewErrorFlashSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_error_flash_sale, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewErrorFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the view comes back detached and its root layout_
    // attributes are not applied.
    return (ViewErrorFlashSaleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_error_flash_sale, null, false, component);
  }

  @NonNull
  public static ViewErrorFlashSaleBinding bind(@NonNull View view) {
    // Maps an already inflated view of this layout using the default component.
    Object component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  public static ViewErrorFlashSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_error_flash_sale; the base bind looks its
    // binding up by that layout id.
    return (ViewErrorFlashSaleBinding)bind(component, view, R.layout.view_error_flash_sale);
  }
}
