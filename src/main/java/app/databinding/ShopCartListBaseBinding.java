/*
 * Abstract data-binding base for the row_cart_bottomsheet_shipmentinfo_shipment layout. It exposes
 * ten views typed as View, ConstraintLayout or TextView. A subclass hands the views to the
 * protected constructor in the same order as the fields, and the constructor copies each one. The
 * static inflate overloads go through ViewDataBinding's inflateInternal with this layout id. The
 * bind overloads attach to a view that is already inflated; both paths fall back to
 * DataBindingUtil's default component when none is given. Because the class is abstract, those
 * calls return a subclass instance.
 */
package app.databinding;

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
 * Holds the views of the row_cart_bottomsheet_shipmentinfo_shipment layout. Every view field is set once by the constructor.
 */
public abstract class ShopCartListBaseBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are reachable on it without a cast.
   */
  @NonNull
  public final android.view.View cbxSelectAllProduct;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnMineMarketplace;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnMineSearch;

  @NonNull
  public final android.widget.TextView textChangequantity;

  @NonNull
  public final android.widget.TextView textDelete;

  @NonNull
  public final android.widget.TextView topAds;

  @NonNull
  public final android.widget.TextView textProductName;

  @NonNull
  public final android.widget.TextView textProductPrice;

  @NonNull
  public final android.widget.TextView textSelectAllProduct;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewDivider;

  /**
   * All ten views are positional. Six are TextViews and three are ConstraintLayouts, so swapping
   * two of the same type compiles but binds the wrong view to a field.
   */
  protected ShopCartListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View cbxSelectAllProduct,
      androidx.constraintlayout.widget.ConstraintLayout btnMineMarketplace,
      androidx.constraintlayout.widget.ConstraintLayout btnMineSearch,
      android.widget.TextView textChangequantity,
      android.widget.TextView textDelete,
      android.widget.TextView topAds,
      android.widget.TextView textProductName,
      android.widget.TextView textProductPrice,
      android.widget.TextView textSelectAllProduct,
      androidx.constraintlayout.widget.ConstraintLayout viewDivider) {
    // The subclass's local field count is passed through for ViewDataBinding to track its
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbxSelectAllProduct = cbxSelectAllProduct;
    this.btnMineMarketplace = btnMineMarketplace;
    this.btnMineSearch = btnMineSearch;
    this.textChangequantity = textChangequantity;
    this.textDelete = textDelete;
    this.topAds = topAds;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
    this.textSelectAllProduct = textSelectAllProduct;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static ShopCartListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCartListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ShopCartListBaseBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_shipment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCartListBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form routes through the component overload, which uses a null root and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCartListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShopCartListBaseBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_shipmentinfo_shipment, null, false, component);
  }

  public static ShopCartListBaseBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopCartListBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this base type.
    return (ShopCartListBaseBinding)bind(component, view, R.layout.row_cart_bottomsheet_shipmentinfo_shipment);
  }
}
