/*
 * Provides typed fields and entry points for view_payment_select, a data-binding layout with one
 * CheckOutViewModel variable. The subclass constructor supplies all eight views at once. The view
 * model is read with getViewModel and written through the abstract setViewModel. The one-argument
 * inflate goes through inflate(inflater, component), which calls inflateInternal with a null
 * parent and attachToRoot false, so its result matches inflate(inflater, null, false). Bind
 * overloads resolve a view by this layout id, using the default component when none is given.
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
 * Holds the views of the view_payment_select layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class ViewPaymentSelectBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPaymentMethod;

  @NonNull
  public final android.widget.ImageView ivCreditCard;

  @NonNull
  public final android.widget.ImageView ivPaymentMethod;

  @NonNull
  public final android.widget.ImageView ivRightArrow;

  @NonNull
  public final android.widget.TextView tvFeeOrTag;

  /**
   * Typed as AppCompatTextView rather than TextView, so callers reach the AppCompat API without a
   * cast.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOptionNotice;

  @NonNull
  public final android.widget.TextView tvPaymentMethodName;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, and it goes unchanged to
   * ViewDataBinding.
   */
  protected ViewPaymentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clPaymentMethod,
      android.widget.ImageView ivCreditCard,
      android.widget.ImageView ivPaymentMethod,
      android.widget.ImageView ivRightArrow,
      android.widget.TextView tvFeeOrTag,
      androidx.appcompat.widget.AppCompatTextView tvOptionNotice,
      android.widget.TextView tvPaymentMethodName,
      android.widget.TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPaymentMethod = clPaymentMethod;
    this.ivCreditCard = ivCreditCard;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivRightArrow = ivRightArrow;
    this.tvFeeOrTag = tvFeeOrTag;
    this.tvOptionNotice = tvOptionNotice;
    this.tvPaymentMethodName = tvPaymentMethodName;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract so that the concrete binding can record the change and schedule a rebind; assigning
   * mViewModel directly would skip that step.
   */
  public abstract void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewModel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding that inflateInternal builds.
    return ViewDataBinding.<ViewPaymentSelectBinding>inflateInternal(inflater, R.layout.view_payment_select, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, then a null parent and no attach, as the next overload shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is always null and attachToRoot always false here, so the caller must add the root to
    // a container.
    return ViewDataBinding.<ViewPaymentSelectBinding>inflateInternal(inflater, R.layout.view_payment_select, null, false, component);
  }

  public static ViewPaymentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaymentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from view_payment_select.
    return (ViewPaymentSelectBinding)bind(component, view, R.layout.view_payment_select);
  }
}
