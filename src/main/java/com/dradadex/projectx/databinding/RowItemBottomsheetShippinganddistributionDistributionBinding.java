/*
 * Gives typed access to descriptionTxt, the single TextView of the
 * row_item_bottomsheet_shippinganddistribution_distribution layout, and to factories that bind or
 * inflate it. The convenience overloads obtain the default component from DataBindingUtil and
 * forward to the deprecated ones. Those call ViewDataBinding.bind or inflateInternal with this
 * layout's resource id before casting to this type. Subclasses pass the found view into the
 * protected constructor.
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

public abstract class RowItemBottomsheetShippinganddistributionDistributionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  protected RowItemBottomsheetShippinganddistributionDistributionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding bind(
      @NonNull View view) {
    // Expects a view inflated from this layout; the deprecated bind it forwards to resolves the
    // binding for that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding bind(
      @NonNull View view, Object bindingComponent) {
    return (RowItemBottomsheetShippinganddistributionDistributionBinding)bind(bindingComponent, view, R.layout.row_item_bottomsheet_shippinganddistribution_distribution);
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root is passed through, so even with attachToRoot false it still decides the layout
    // parameters of the new row.
    return (RowItemBottomsheetShippinganddistributionDistributionBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_distribution, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionDistributionBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Hard-codes a null parent and false, so the result is detached and the caller must add it to
    // a container.
    return (RowItemBottomsheetShippinganddistributionDistributionBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_distribution, null, false, bindingComponent);
  }
}
