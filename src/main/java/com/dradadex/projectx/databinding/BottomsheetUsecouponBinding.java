/*
 * Gives typed access to the bottomsheet_usecoupon layout: the title, cancel, confirm and notice
 * TextViews, a coupon EditText, another TextView, an empty-state view and a RecyclerView. It also
 * holds one variable, a ProjectXInitializedManager, which is read through a getter and written
 * through an abstract setter that the subclass implements. The subclass passes in all views as one
 * array, and this constructor picks them out by fixed index.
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
 * Holds the views of the bottomsheet_usecoupon layout.
 */
public abstract class BottomsheetUsecouponBinding extends ViewDataBinding {
  public final android.widget.TextView titleTxt;
  public final android.widget.TextView cancelTxt;
  public final android.widget.TextView confirmTxt;
  public final android.widget.EditText inputCouponEditText;
  public final android.widget.TextView useCouponTxt;
  public final android.widget.TextView couponNoticeText;
  /**
   * This field is typed as a plain View, so the empty-state element can be any view type in the
   * layout.
   */
  public final android.view.View emptyLayout;
  public final androidx.recyclerview.widget.RecyclerView useCouponBottomSheetDialogRV;
  /**
   * This field is written only by the subclass setter, and it stays null until a value is set.
   */
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Indexes 1 to 8 must match the slot numbers in the subclass's id map. For example, views[4]
   * must be the EditText, or the cast throws. views[0] is the root and is not read here.
   */
  protected BottomsheetUsecouponBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] views) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = (android.widget.TextView) views[1];
    this.cancelTxt = (android.widget.TextView) views[2];
    this.confirmTxt = (android.widget.TextView) views[3];
    this.inputCouponEditText = (android.widget.EditText) views[4];
    this.useCouponTxt = (android.widget.TextView) views[5];
    this.couponNoticeText = (android.widget.TextView) views[6];
    this.emptyLayout = (android.view.View) views[7];
    this.useCouponBottomSheetDialogRV = (androidx.recyclerview.widget.RecyclerView) views[8];
  }

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns whatever the setter last stored, or null before the first call.
    return mProjectXInitializedManager;
  }

  /**
   * This is also reached through setVariable with the matching BR id.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @NonNull
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetUsecouponBinding>inflateInternal(inflater, R.layout.bottomsheet_usecoupon, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetUsecouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's XML layout params and leaves the view for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  public static BottomsheetUsecouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetUsecouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of bottomsheet_usecoupon.
    return (BottomsheetUsecouponBinding)bind(component, view, R.layout.bottomsheet_usecoupon);
  }

}
