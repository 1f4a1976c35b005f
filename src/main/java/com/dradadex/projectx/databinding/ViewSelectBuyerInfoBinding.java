/*
 * Provides typed fields and entry points for view_select_buyer_info. The subclass constructor
 * passes in six views once. Eight bindable variables each pair a protected backing field with a
 * plain getter and an abstract setter: isShowPhone, the three personal strings,
 * projectXInitializedManager, receiveIcon, receiveTitle and viewmodel. Getters return the field
 * directly, and writes go through the subclass, which decides which views to refresh. Inflate
 * overloads lead into inflateInternal with this layout id, and bind overloads into the inherited
 * id-based bind, with the default component when none is passed.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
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
 * Holds the views of the view_select_buyer_info layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class ViewSelectBuyerInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivBuyer;

  @NonNull
  public final android.widget.TextView tvBuyerAddress;

  @NonNull
  public final android.widget.TextView tvBuyerName;

  @NonNull
  public final android.widget.TextView tvBuyerPhone;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected java.lang.Boolean mIsShowPhone;

  @Bindable
  protected java.lang.String mPersonalAddress;

  @Bindable
  protected java.lang.String mPersonalName;

  @Bindable
  protected java.lang.String mPersonalPhone;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected android.graphics.drawable.Drawable mReceiveIcon;

  @Bindable
  protected java.lang.String mReceiveTitle;

  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewmodel;

  protected ViewSelectBuyerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivArrow,
      android.widget.ImageView ivBuyer,
      android.widget.TextView tvBuyerAddress,
      android.widget.TextView tvBuyerName,
      android.widget.TextView tvBuyerPhone,
      android.widget.TextView tvTitle) {
    // _localFieldCount is forwarded as given; the concrete binding passes 1 for its single
    // observed LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivBuyer = ivBuyer;
    this.tvBuyerAddress = tvBuyerAddress;
    this.tvBuyerName = tvBuyerName;
    this.tvBuyerPhone = tvBuyerPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Each setter is abstract so that the concrete class can set its own dirty bit; reading a getter
   * never refreshes a view.
   */
  public abstract void setIsShowPhone(@Nullable java.lang.Boolean isShowPhone);

  @Nullable
  public java.lang.Boolean getIsShowPhone() {
    // Returns the last value set, which may be null.
    return mIsShowPhone;
  }

  public abstract void setPersonalAddress(@Nullable java.lang.String personalAddress);

  @Nullable
  public java.lang.String getPersonalAddress() {
    return mPersonalAddress;
  }

  public abstract void setPersonalName(@Nullable java.lang.String personalName);

  @Nullable
  public java.lang.String getPersonalName() {
    return mPersonalName;
  }

  public abstract void setPersonalPhone(@Nullable java.lang.String personalPhone);

  @Nullable
  public java.lang.String getPersonalPhone() {
    return mPersonalPhone;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setReceiveIcon(@Nullable android.graphics.drawable.Drawable receiveIcon);

  @Nullable
  public android.graphics.drawable.Drawable getReceiveIcon() {
    return mReceiveIcon;
  }

  public abstract void setReceiveTitle(@Nullable java.lang.String receiveTitle);

  @Nullable
  public java.lang.String getReceiveTitle() {
    return mReceiveTitle;
  }

  public abstract void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds.
    return ViewDataBinding.<ViewSelectBuyerInfoBinding>inflateInternal(inflater, R.layout.view_select_buyer_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelectBuyerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller has to place the returned root.
    return inflate(inflater, null, false);
  }

  public static ViewSelectBuyerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSelectBuyerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from view_select_buyer_info.
    return (ViewSelectBuyerInfoBinding)bind(component, view, R.layout.view_select_buyer_info);
  }

}
