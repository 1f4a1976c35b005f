/*
 * Holds the titleTxt TextView of the row_item_bottomsheet_shipmentinfo_title layout and the static
 * factories that return this binding. The bind and inflate overloads without a component argument
 * call DataBindingUtil.getDefaultComponent and pass its result to the deprecated overloads. Those
 * supply the layout resource to ViewDataBinding.bind or inflateInternal and cast the result to
 * this class.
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

public abstract class RowItemBottomsheetShipmentinfoTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTxt;

  protected RowItemBottomsheetShipmentinfoTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTxt = titleTxt;
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding bind(@NonNull View view) {
    // Uses whatever component DataBindingUtil currently holds as its default for the view bound
    // here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding bind(@NonNull View view,
      Object bindingComponent) {
    return (RowItemBottomsheetShipmentinfoTitleBinding)bind(bindingComponent, view, R.layout.row_item_bottomsheet_shipmentinfo_title);
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // attachToRoot true adds the new row to root and still returns this binding; false only
    // borrows root's layout parameters.
    return (RowItemBottomsheetShipmentinfoTitleBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShipmentinfoTitleBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // With a null parent, the row is returned unattached.
    return (RowItemBottomsheetShipmentinfoTitleBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shipmentinfo_title, null, false, bindingComponent);
  }
}
