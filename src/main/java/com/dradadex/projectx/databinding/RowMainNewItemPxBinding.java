/*
 * Gives typed access to the image, name, original-price and price views of the
 * row_main_new_item_px layout. The views are passed into the constructor instead of being looked
 * up here, and each is stored once in a final field. The static overloads inflate or bind the
 * layout through the shared data-binding machinery. The one-argument inflate goes through the
 * component overload, which fixes the parent to null and attachToRoot to false.
 */
package com.dradadex.projectx.databinding;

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
 * Holds the views of the row_main_new_item_px layout. Every view field is set once by the constructor.
 */
public abstract class RowMainNewItemPxBinding extends ViewDataBinding {
  /**
   * Unlike the three TextView fields below, this one uses the app's own RowOverlayImage view type.
   */
  @NonNull
  public final com.dradadex.projectx.item.RowOverlayImage rowNewItemImage;

  @NonNull
  public final android.widget.TextView rowNewItemName;

  @NonNull
  public final android.widget.TextView rowNewItemOriginalPriceText;

  @NonNull
  public final android.widget.TextView rowNewItemPriceText;

  /**
   * The constructor argument expressions run before super, so the caller must have found the views
   * before this constructor runs. _localFieldCount tells the base class how many observable fields
   * it should track.
   */
  protected RowMainNewItemPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.item.RowOverlayImage rowNewItemImage,
      android.widget.TextView rowNewItemName,
      android.widget.TextView rowNewItemOriginalPriceText,
      android.widget.TextView rowNewItemPriceText) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowNewItemImage = rowNewItemImage;
    this.rowNewItemName = rowNewItemName;
    this.rowNewItemOriginalPriceText = rowNewItemOriginalPriceText;
    this.rowNewItemPriceText = rowNewItemPriceText;
  }

  @NonNull
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Gives the caller control of both the parent and attachToRoot. With attachToRoot true, the
    // inflated row is also added to that parent.
    return ViewDataBinding.<RowMainNewItemPxBinding>inflateInternal(inflater, R.layout.row_main_new_item_px, root, attachToRoot, component);
  }

  @NonNull
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Starts with the default component, then continues through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMainNewItemPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false, so the returned row is detached and gets
    // no layout params from a parent.
    return ViewDataBinding.<RowMainNewItemPxBinding>inflateInternal(inflater, R.layout.row_main_new_item_px, null, false, component);
  }

  public static RowMainNewItemPxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMainNewItemPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of row_main_new_item_px, because this
    // layout id chooses the binding class.
    return (RowMainNewItemPxBinding)bind(component, view, R.layout.row_main_new_item_px);
  }
}
