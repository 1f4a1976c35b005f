/*
 * Abstract binding for row_limited_campaign_nor_item that keeps an image view and two text views
 * of one campaign item. The constructor finds them by id on the root when the data-binding runtime
 * creates the concrete subclass. The static inflate and bind methods route through that runtime,
 * using the default component when none is given.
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
 * Holds the views of the row_limited_campaign_nor_item layout.
 */
public abstract class RowLimitedCampaignNorItemBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final android.widget.ImageView itemImage;
  public final android.widget.TextView itemName;
  public final android.widget.TextView itemPrice;

  protected RowLimitedCampaignNorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null for an id the inflated layout lacks, so these fields may be null
    // and nothing here checks them.
    itemImage = _root.findViewById(R.id.item_image);
    itemName = _root.findViewById(R.id.item_name);
    itemPrice = _root.findViewById(R.id.item_price);
  }

  @NonNull
  public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime creates the binding for this layout id, which runs the constructor above, so the
    // view fields are set before this returns.
    return ViewDataBinding.<RowLimitedCampaignNorItemBinding>inflateInternal(inflater, R.layout.row_limited_campaign_nor_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowLimitedCampaignNorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowLimitedCampaignNorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLimitedCampaignNorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLimitedCampaignNorItemBinding)bind(component, view, R.layout.row_limited_campaign_nor_item);
  }

}
