/*
 * Abstract data binding for the cart icon layout. It holds the RelativeLayout container, the
 * amount TextView and the isFromBuy123 Boolean variable. That variable's setter is left to the
 * subclass that the data binding library creates when the layout is inflated or bound. All inflate
 * and bind entry points reach that library with the default component.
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
 * Binding for the view_icon_cart_layout_projx layout: the cart icon with its count badge.
 */
public abstract class ViewIconCartLayoutProjxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cartItemAmountTxt;

  @NonNull
  public final android.widget.RelativeLayout iconCartLayout;

  /**
   * A boxed Boolean, so null is a valid third state; getIsFromBuy123 returns it unchanged.
   */
  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  /**
   * Views are passed in already resolved; ViewIconCartLayoutProjxBindingImpl passes bindings[2] as
   * the TextView and bindings[1] as the container.
   */
  protected ViewIconCartLayoutProjxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cartItemAmountTxt,
      android.widget.RelativeLayout iconCartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemAmountTxt = cartItemAmountTxt;
    this.iconCartLayout = iconCartLayout;
  }

  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconCartLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_cart_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconCartLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false: the view is inflated detached, using the default
    // component.
    return inflate(inflater, null, false);
  }

  public static ViewIconCartLayoutProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconCartLayoutProjxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type; the layout id selects this layout's binding.
    return (ViewIconCartLayoutProjxBinding)bind(component, view, R.layout.view_icon_cart_layout_projx);
  }
}
