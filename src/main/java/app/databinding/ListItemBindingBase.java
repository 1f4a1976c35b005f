/*
 * Declares public final fields for the views of one list row, with the resolving and binding left
 * to a concrete subclass that the data binding library produces. Field names form a single-item
 * set (itemImageView, itemNameTextView, priceTextView and their neighbours), a first* set and a
 * second* set that mirror each other view for view, plus container layouts. The protected
 * constructor takes every view positionally and assigns it once. The static factories resolve the
 * layout by id and cast the library's general result, using DataBindingUtil's default component
 * unless one is passed.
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
 * Holds the views of the pager_row_livestreamingtrailer layout. Every view field is set once by the constructor.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView afterDiscountPriceTextView;

  @NonNull
  public final kuo.android.app.view.SquareImageView itemImageView;

  /**
   * Each first* field from here on has a second* counterpart of the same view type, so code that
   * fills one of the two items can fill the other by switching sets.
   */
  @NonNull
  public final android.widget.TextView firstItemPriceTextView;

  @NonNull
  public final kuo.android.app.view.SquareImageView firstItemImageView;

  @NonNull
  public final android.widget.RelativeLayout firstItemLayout;

  @NonNull
  public final android.widget.TextView firstItemNameTextView;

  @NonNull
  public final android.widget.LinearLayout firstItemPriceLayout;

  @NonNull
  public final android.widget.TextView firstItemAfterDiscountPriceTextView;

  @NonNull
  public final android.widget.LinearLayout firstItemTagLayout;

  @NonNull
  public final android.widget.RelativeLayout singleItemLayout;

  /**
   * This single-item name is typed AutoResizeTextView, while firstItemNameTextView and
   * secondItemNameTextView are plain TextView.
   */
  @NonNull
  public final kuo.android.app.view.AutoResizeTextView itemNameTextView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.LinearLayout priceLayout;

  @NonNull
  public final android.widget.TextView priceUnitTextView;

  @NonNull
  public final android.widget.TextView startTimeTextView;

  @NonNull
  public final android.widget.RelativeLayout itemsLayout;

  @NonNull
  public final android.widget.TextView remainButtonTxt;

  @NonNull
  public final android.widget.TextView secondItemPriceTextView;

  @NonNull
  public final kuo.android.app.view.SquareImageView secondItemImageView;

  @NonNull
  public final android.widget.RelativeLayout secondItemLayout;

  @NonNull
  public final android.widget.TextView secondItemNameTextView;

  @NonNull
  public final android.widget.LinearLayout secondItemPriceLayout;

  @NonNull
  public final android.widget.TextView secondItemAfterDiscountPriceTextView;

  @NonNull
  public final android.widget.LinearLayout secondItemTagLayout;

  @NonNull
  public final android.widget.RelativeLayout itemContentLayout;

  @NonNull
  public final android.widget.LinearLayout tagLayout;

  @NonNull
  public final android.widget.ImageView bannerImageView;

  @NonNull
  public final android.widget.LinearLayout twoItemsLayout;

  /**
   * Arguments bind by position, and many share a type. Swapping two TextView or LinearLayout
   * arguments still compiles but wires the wrong views, so the order here must match the order the
   * concrete subclass passes.
   */
  protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView afterDiscountPriceTextView,
      kuo.android.app.view.SquareImageView itemImageView,
      android.widget.TextView firstItemPriceTextView,
      kuo.android.app.view.SquareImageView firstItemImageView,
      android.widget.RelativeLayout firstItemLayout,
      android.widget.TextView firstItemNameTextView,
      android.widget.LinearLayout firstItemPriceLayout,
      android.widget.TextView firstItemAfterDiscountPriceTextView,
      android.widget.LinearLayout firstItemTagLayout,
      android.widget.RelativeLayout singleItemLayout,
      kuo.android.app.view.AutoResizeTextView itemNameTextView,
      android.widget.TextView priceTextView,
      android.widget.LinearLayout priceLayout,
      android.widget.TextView priceUnitTextView,
      android.widget.TextView startTimeTextView,
      android.widget.RelativeLayout itemsLayout,
      android.widget.TextView remainButtonTxt,
      android.widget.TextView secondItemPriceTextView,
      kuo.android.app.view.SquareImageView secondItemImageView,
      android.widget.RelativeLayout secondItemLayout,
      android.widget.TextView secondItemNameTextView,
      android.widget.LinearLayout secondItemPriceLayout,
      android.widget.TextView secondItemAfterDiscountPriceTextView,
      android.widget.LinearLayout secondItemTagLayout,
      android.widget.RelativeLayout itemContentLayout,
      android.widget.LinearLayout tagLayout,
      android.widget.ImageView bannerImageView,
      android.widget.LinearLayout twoItemsLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields it must track for change
    // listeners; the subclass supplies it, and it is not fixed here.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterDiscountPriceTextView = afterDiscountPriceTextView;
    this.itemImageView = itemImageView;
    this.firstItemPriceTextView = firstItemPriceTextView;
    this.firstItemImageView = firstItemImageView;
    this.firstItemLayout = firstItemLayout;
    this.firstItemNameTextView = firstItemNameTextView;
    this.firstItemPriceLayout = firstItemPriceLayout;
    this.firstItemAfterDiscountPriceTextView = firstItemAfterDiscountPriceTextView;
    this.firstItemTagLayout = firstItemTagLayout;
    this.singleItemLayout = singleItemLayout;
    this.itemNameTextView = itemNameTextView;
    this.priceTextView = priceTextView;
    this.priceLayout = priceLayout;
    this.priceUnitTextView = priceUnitTextView;
    this.startTimeTextView = startTimeTextView;
    this.itemsLayout = itemsLayout;
    this.remainButtonTxt = remainButtonTxt;
    this.secondItemPriceTextView = secondItemPriceTextView;
    this.secondItemImageView = secondItemImageView;
    this.secondItemLayout = secondItemLayout;
    this.secondItemNameTextView = secondItemNameTextView;
    this.secondItemPriceLayout = secondItemPriceLayout;
    this.secondItemAfterDiscountPriceTextView = secondItemAfterDiscountPriceTextView;
    this.secondItemTagLayout = secondItemTagLayout;
    this.itemContentLayout = itemContentLayout;
    this.tagLayout = tagLayout;
    this.bannerImageView = bannerImageView;
    this.twoItemsLayout = twoItemsLayout;
  }

  @NonNull
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root, so root must then be non-null.
    return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, R.layout.pager_row_livestreamingtrailer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching;
    // the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListItemBindingBase>inflateInternal(inflater, R.layout.pager_row_livestreamingtrailer, null, false, component);
  }

  public static ListItemBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from this same layout id, since the library chooses the binding
    // by that id; the cast narrows the library's ViewDataBinding result.
    return (ListItemBindingBase)bind(component, view, R.layout.pager_row_livestreamingtrailer);
  }
}
