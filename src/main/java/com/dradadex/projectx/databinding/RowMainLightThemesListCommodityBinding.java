/*
 * Gives typed access to the image and name views of the row_main_light_themes_list_commodity
 * layout, plus factory methods that inflate the layout or wrap an existing view. Each factory
 * passes the layout id to the shared data-binding machinery. That machinery builds the matching
 * binding, and the cast back to this type depends on that match.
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
 * Holds the views of the row_main_light_themes_list_commodity layout.
 */
public abstract class RowMainLightThemesListCommodityBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final android.widget.ImageView itemImage;
  public final android.widget.TextView itemName;

  protected RowMainLightThemesListCommodityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // A view that is missing is not an error here: findViewById returns null and the field keeps
    // that null.
    itemImage = _root.findViewById(R.id.item_image);
    itemName = _root.findViewById(R.id.item_name);
  }

  @NonNull
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so that callers who pass only a parent get the same result as
    // the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMainLightThemesListCommodityBinding>inflateInternal(inflater, R.layout.row_main_light_themes_list_commodity, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainLightThemesListCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the row view is attached later.
    return inflate(inflater, null, false);
  }

  public static RowMainLightThemesListCommodityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainLightThemesListCommodityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_main_light_themes_list_commodity, because the layout id
    // passed here drives which binding is built.
    return (RowMainLightThemesListCommodityBinding)bind(component, view, R.layout.row_main_light_themes_list_commodity);
  }

}
