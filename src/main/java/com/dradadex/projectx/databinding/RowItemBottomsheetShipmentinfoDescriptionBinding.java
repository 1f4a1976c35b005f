/*
 * Wraps the row_item_bottomsheet_shipmentinfo_description layout, whose only exposed view is the
 * descriptionTxt TextView, and offers static ways to bind an existing view or inflate a new one.
 * The one- and three-argument factories fetch the default binding component and delegate to
 * deprecated overloads. Those overloads pass this layout's resource id to ViewDataBinding and cast
 * the result.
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

public abstract class RowItemBottomsheetShipmentinfoDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the observed-field slots it keeps;
   * the implementation passes 0.
   */
  protected RowItemBottomsheetShipmentinfoDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Binds a view that was already inflated from this layout; a view from another layout would
    // not produce this type, and the cast would not hold.
    return (RowItemBottomsheetShipmentinfoDescriptionBinding)bind(bindingComponent, view, R.layout.row_item_bottomsheet_shipmentinfo_description);
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (RowItemBottomsheetShipmentinfoDescriptionBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_description, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShipmentinfoDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the row comes back detached and without
    // parent layout parameters, and the caller must add it to a container.
    return (RowItemBottomsheetShipmentinfoDescriptionBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_description, null, false, bindingComponent);
  }
}
