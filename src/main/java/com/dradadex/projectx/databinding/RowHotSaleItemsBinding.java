/*
 * Declares the typed fields for the row_hot_sale_items layout, including two bindings of the same
 * included layout, one per list. The class is abstract, and its subclass
 * RowHotSaleItemsBindingImpl fills the fields. The static inflate and bind overloads route through
 * ViewDataBinding helpers keyed by R.layout.row_hot_sale_items. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowHotSaleItemsBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view; hotItemsList below is a second,
   * separate instance of the same type.
   */
  @NonNull
  public final RowXRvLayoutmanagerBinding branchSaleItemsList;

  @NonNull
  public final ImageView branchSaleTitle;

  @NonNull
  public final RowXRvLayoutmanagerBinding hotItemsList;

  @NonNull
  public final ImageView hotItemsTitle;

  @NonNull
  public final ConstraintLayout hotSaleItemsConstraint;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * _localFieldCount counts the observed objects the subclass watches. The subclass passes 2, one
   * for each included list binding.
   */
  protected RowHotSaleItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RowXRvLayoutmanagerBinding branchSaleItemsList, ImageView branchSaleTitle,
      RowXRvLayoutmanagerBinding hotItemsList, ImageView hotItemsTitle,
      ConstraintLayout hotSaleItemsConstraint, ConstraintLayout listLayout,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchSaleItemsList = branchSaleItemsList;
    this.branchSaleTitle = branchSaleTitle;
    this.hotItemsList = hotItemsList;
    this.hotItemsTitle = hotItemsTitle;
    this.hotSaleItemsConstraint = hotSaleItemsConstraint;
    this.listLayout = listLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the optional attaching to root both happen inside inflateInternal, which
    // receives attachToRoot unchanged.
    return ViewDataBinding.<RowHotSaleItemsBinding>inflateInternal(inflater, R.layout.row_hot_sale_items, root, attachToRoot, component);
  }

  @NonNull
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHotSaleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<RowHotSaleItemsBinding>inflateInternal(inflater, R.layout.row_hot_sale_items, null, false, component);
  }

  public static RowHotSaleItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHotSaleItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from row_hot_sale_items.
    return (RowHotSaleItemsBinding)bind(component, view, R.layout.row_hot_sale_items);
  }
}
