/*
 * Gives typed access to the views of the R.layout.row_package_list row and holds one bindable
 * ProjectXInitializedManager variable. Callers get an instance from an inflate overload, which
 * inflates the layout, or from a bind overload, which wraps a view that is already inflated. Both
 * paths go through ViewDataBinding with this layout id, and that call creates the concrete
 * subclass. The subclass implements the setter: it stores the manager and schedules a rebind of
 * the views that depend on it.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public abstract class RowPackageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView displayBestPrice;

  @NonNull
  public final TextView displayUnitBestPrice;

  @NonNull
  public final ImageView highlightFireImage;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packageNo;

  @NonNull
  public final TextView preSelectPricePrefix;

  @NonNull
  public final LinearLayout shippingMethodIcons;

  /**
   * The subclass reads this field on each binding pass. The getter below returns it as it is, so
   * the getter gives null until a manager is set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Stores the view references that the subclass picks out of its mapped views. _localFieldCount
   * is passed to ViewDataBinding unchanged.
   */
  protected RowPackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayBestPrice, TextView displayUnitBestPrice, ImageView highlightFireImage,
      TextView highlightText, TextView packageName, TextView packageNo,
      TextView preSelectPricePrefix, LinearLayout shippingMethodIcons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayBestPrice = displayBestPrice;
    this.displayUnitBestPrice = displayUnitBestPrice;
    this.highlightFireImage = highlightFireImage;
    this.highlightText = highlightText;
    this.packageName = packageName;
    this.packageNo = packageNo;
    this.preSelectPricePrefix = preSelectPricePrefix;
    this.shippingMethodIcons = shippingMethodIcons;
  }

  /**
   * The implementation stores the value in mProjectXInitializedManager and schedules a rebind, so
   * the views do not change at once. Null is accepted and selects the non-buy123 styling.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the row to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<RowPackageListBinding>inflateInternal(inflater, R.layout.row_package_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<RowPackageListBinding>inflateInternal(inflater, R.layout.row_package_list, null, false, component);
  }

  public static RowPackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPackageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting the result to this type only works if view was inflated from row_package_list,
    // because bind looks up the binding class by that layout id.
    return (RowPackageListBinding)bind(component, view, R.layout.row_package_list);
  }
}
