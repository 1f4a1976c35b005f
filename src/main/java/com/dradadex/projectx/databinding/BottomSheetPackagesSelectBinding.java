/*
 * Declares typed view fields and two bindable variables for the bottom_sheet_packages_select
 * layout, plus static inflate and bind methods that return an instance. Each inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The library picks the concrete implementation. The
 * constructor fills the view fields once and they never change. The variables change only through
 * the abstract setters, whose implementation stores the value and schedules a rebind.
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
 * Binding for the bottom_sheet_packages_select layout: package, option and quantity choice with add to cart.
 */
public abstract class BottomSheetPackagesSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView add;

  @NonNull
  public final android.widget.TextView canCvsCod;

  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView commodityImg;

  @NonNull
  public final android.widget.FrameLayout commodityImgLayout;

  @NonNull
  public final android.widget.ImageView delete;

  @NonNull
  public final android.widget.TextView nextBtn;

  @NonNull
  public final android.widget.TextView optionGroupName;

  @NonNull
  public final android.widget.TextView optionsNotEnough;

  @NonNull
  public final android.widget.TextView packageCountHint;

  @NonNull
  public final android.widget.LinearLayout packageCountLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 packageListViewPager;

  @NonNull
  public final android.widget.TextView packageName;

  @NonNull
  public final com.dradadex.projectx.widget.XClearFocusEditText packageNum;

  @NonNull
  public final android.widget.TextView preBtn;

  @NonNull
  public final android.widget.TextView selectedPackagePrice;

  /**
   * Backing value for the viewmodel variable, read back unchanged by getViewmodel; it is null
   * until a setter runs.
   */
  @Bindable
  protected com.dradadex.projectx.item.PackageSelectBottomSheetViewModel mViewmodel;

  /**
   * Backing value for isFromBuy123; as a Boolean object it may hold null, which is also its value
   * before any setter call.
   */
  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  /**
   * Takes views already found in the inflated tree and keeps each in its public final field;
   * _localFieldCount is the number of observable fields the base class tracks, and the
   * implementation passes 0.
   */
  protected BottomSheetPackagesSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView add,
      android.widget.TextView canCvsCod,
      android.widget.ImageView close,
      android.widget.ImageView commodityImg,
      android.widget.FrameLayout commodityImgLayout,
      android.widget.ImageView delete,
      android.widget.TextView nextBtn,
      android.widget.TextView optionGroupName,
      android.widget.TextView optionsNotEnough,
      android.widget.TextView packageCountHint,
      android.widget.LinearLayout packageCountLayout,
      androidx.viewpager2.widget.ViewPager2 packageListViewPager,
      android.widget.TextView packageName,
      com.dradadex.projectx.widget.XClearFocusEditText packageNum,
      android.widget.TextView preBtn,
      android.widget.TextView selectedPackagePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.canCvsCod = canCvsCod;
    this.close = close;
    this.commodityImg = commodityImg;
    this.commodityImgLayout = commodityImgLayout;
    this.delete = delete;
    this.nextBtn = nextBtn;
    this.optionGroupName = optionGroupName;
    this.optionsNotEnough = optionsNotEnough;
    this.packageCountHint = packageCountHint;
    this.packageCountLayout = packageCountLayout;
    this.packageListViewPager = packageListViewPager;
    this.packageName = packageName;
    this.packageNum = packageNum;
    this.preBtn = preBtn;
    this.selectedPackagePrice = selectedPackagePrice;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so getViewmodel
   * returns the same reference afterwards.
   */
  public abstract void setViewmodel(@Nullable com.dradadex.projectx.item.PackageSelectBottomSheetViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.item.PackageSelectBottomSheetViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Uses the default binding component; when root is given but attachToRoot is false, root only
   * supplies layout params and the view stays detached.
   */
  @NonNull
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPackagesSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_packages_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params.
   */
  @NonNull
  public static BottomSheetPackagesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPackagesSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPackagesSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this type.
    return (BottomSheetPackagesSelectBinding)bind(component, view, R.layout.bottom_sheet_packages_select);
  }
}
