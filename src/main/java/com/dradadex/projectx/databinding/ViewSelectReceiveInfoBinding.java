/*
 * Exposes the eight views of the view_select_receive_info layout as final fields. It also declares
 * eight bindable variables: the receiver's name, phone and address, a title, an icon, two Boolean
 * flags and a CheckOutViewModel, each with a stored field, an abstract setter and a getter. The
 * static inflate and bind methods obtain an instance through ViewDataBinding using
 * R.layout.view_select_receive_info and the default DataBindingComponent. A concrete subclass
 * supplies the views and implements the setters. Callers obtain a binding first and then set
 * variables; each getter returns only what the subclass setter last stored, and null before any
 * call.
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
 * Holds the views of the view_select_receive_info layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class ViewSelectReceiveInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivReceive;

  @NonNull
  public final android.widget.TextView tvCvsStoreName;

  @NonNull
  public final android.widget.TextView tvNewInfo;

  @NonNull
  public final android.widget.TextView tvReceiveAddress;

  @NonNull
  public final android.widget.TextView tvReceiveName;

  @NonNull
  public final android.widget.TextView tvReceivePhone;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The variable fields are protected so the implementing subclass can write them in its setters;
   * every one starts as null.
   */
  @Bindable
  protected java.lang.String mPersonalPhone;

  @Bindable
  protected java.lang.String mPersonalName;

  /**
   * This is a boxed Boolean, so null is a possible value distinct from false for this flag and for
   * mIsEmptyColor.
   */
  @Bindable
  protected java.lang.Boolean mIsShowPhone;

  @Bindable
  protected java.lang.Boolean mIsEmptyColor;

  @Bindable
  protected java.lang.String mReceiveTitle;

  @Bindable
  protected android.graphics.drawable.Drawable mReceiveIcon;

  @Bindable
  protected java.lang.String mPersonalAddress;

  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. Each
   * view argument is stored as given into the matching final field.
   */
  protected ViewSelectReceiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivReceive,
      android.widget.TextView tvCvsStoreName,
      android.widget.TextView tvNewInfo,
      android.widget.TextView tvReceiveAddress,
      android.widget.TextView tvReceiveName,
      android.widget.TextView tvReceivePhone,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivReceive = ivReceive;
    this.tvCvsStoreName = tvCvsStoreName;
    this.tvNewInfo = tvNewInfo;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; getPersonalPhone reflects a new value only after the subclass implementation has
   * written it into mPersonalPhone. The same holds for every setter and getter pair below.
   */
  public abstract void setPersonalPhone(@Nullable java.lang.String personalPhone);

  @Nullable
  public java.lang.String getPersonalPhone() {
    return mPersonalPhone;
  }

  public abstract void setPersonalName(@Nullable java.lang.String personalName);

  @Nullable
  public java.lang.String getPersonalName() {
    return mPersonalName;
  }

  public abstract void setIsShowPhone(@Nullable java.lang.Boolean isShowPhone);

  @Nullable
  public java.lang.Boolean getIsShowPhone() {
    return mIsShowPhone;
  }

  public abstract void setIsEmptyColor(@Nullable java.lang.Boolean isEmptyColor);

  @Nullable
  public java.lang.Boolean getIsEmptyColor() {
    return mIsEmptyColor;
  }

  public abstract void setReceiveTitle(@Nullable java.lang.String receiveTitle);

  @Nullable
  public java.lang.String getReceiveTitle() {
    return mReceiveTitle;
  }

  public abstract void setReceiveIcon(@Nullable android.graphics.drawable.Drawable receiveIcon);

  @Nullable
  public android.graphics.drawable.Drawable getReceiveIcon() {
    return mReceiveIcon;
  }

  public abstract void setPersonalAddress(@Nullable java.lang.String personalAddress);

  @Nullable
  public java.lang.String getPersonalAddress() {
    return mPersonalAddress;
  }

  /**
   * Takes the checkout CheckOutViewModel as a variable alongside the plain values; it is stored
   * and returned like the others.
   */
  public abstract void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which is null unless the app set one
   * through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ViewSelectReceiveInfoBinding>inflateInternal(inflater, R.layout.view_select_receive_info, root, attachToRoot, component);
  }

  /**
   * The single-argument form inflates with no parent and no attach, so layout parameters that
   * depend on a parent are not resolved.
   */
  @NonNull
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectReceiveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSelectReceiveInfoBinding>inflateInternal(inflater, R.layout.view_select_receive_info, null, false, component);
  }

  /**
   * Binds a view already inflated from view_select_receive_info instead of inflating a new one.
   */
  public static ViewSelectReceiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectReceiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSelectReceiveInfoBinding)bind(component, view, R.layout.view_select_receive_info);
  }
}
