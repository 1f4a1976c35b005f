/*
 * Provides the descriptionTxt TextView of the row_item_bottomsheet_shippinganddistribution_package
 * layout as a public field, plus static factories to obtain this binding. Calls without a binding
 * component pick up DataBindingUtil's default and go through the deprecated overloads. Those hand
 * this layout's resource id to ViewDataBinding.bind or inflateInternal and cast the binding they
 * get back.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetShippinganddistributionPackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  /**
   * Called only by subclasses, which supply the view already found in the tree; the field is
   * final, so it cannot be swapped later.
   */
  protected RowItemBottomsheetShippinganddistributionPackageBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding bind(@NonNull View view,
      Object bindingComponent) {
    // For the cast to this type to hold, the layout id given must match the one the view was
    // inflated from.
    return (RowItemBottomsheetShippinganddistributionPackageBinding)bind(bindingComponent, view, R.layout.row_item_bottomsheet_shippinganddistribution_package);
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (RowItemBottomsheetShippinganddistributionPackageBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_package, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionPackageBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Without a parent, the row gets no layout parameters from a container until the caller adds
    // it.
    return (RowItemBottomsheetShippinganddistributionPackageBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_package, null, false, bindingComponent);
  }
}
