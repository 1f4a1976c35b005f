/*
 * Declares the typed view fields and the CheckOutViewModel variable of the delivery-select layout,
 * leaving setViewModel and the actual value binding to a subclass. Every inflate and bind overload
 * ends in a ViewDataBinding call with R.layout.view_delivery_select and a component.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed, and the result is
 * cast to this type.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;

public abstract class ViewDeliverySelectBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clDelivery;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final TextView tvFreeShippingNotice;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final AppCompatTextView tvOptionNotice;

  @NonNull
  public final TextView tvOptionType;

  @NonNull
  public final AppCompatTextView tvOptionWording;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until a view model
   * is set.
   */
  protected CheckOutViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the concrete binding passes
   * 1 for its watched LiveData.
   */
  protected ViewDeliverySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelivery, ImageView ivArrow, ImageView ivDelivery,
      TextView tvFreeShippingNotice, TextView tvOptionName, AppCompatTextView tvOptionNotice,
      TextView tvOptionType, AppCompatTextView tvOptionWording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelivery = clDelivery;
    this.ivArrow = ivArrow;
    this.ivDelivery = ivDelivery;
    this.tvFreeShippingNotice = tvFreeShippingNotice;
    this.tvOptionName = tvOptionName;
    this.tvOptionNotice = tvOptionNotice;
    this.tvOptionType = tvOptionType;
    this.tvOptionWording = tvOptionWording;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates detached with no parent, so the layout root's layout_ attributes are not applied.
   */
  @NonNull
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // attachment is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it; the cast
    // assumes that binding extends this class.
    return (ViewDeliverySelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_delivery_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDeliverySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewDeliverySelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_delivery_select, null, false, component);
  }

  @NonNull
  public static ViewDeliverySelectBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; its tree is mapped instead of being inflated
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeliverySelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDeliverySelectBinding)bind(component, view, R.layout.view_delivery_select);
  }
}
