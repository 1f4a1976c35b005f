/*
 * Exposes seven views of the incentive popup bottom sheet as public final fields: an image, title,
 * subtitle, points and detail texts, an action button and a close image. Static factories either
 * inflate the layout or attach to an already inflated view. Every inflate overload ends in the
 * four-argument one, which passes the layout id to inflateInternal. Every bind overload ends in
 * the two-argument one, which casts the library's result. The subclass must pass the views to the
 * protected constructor in the declared order, because several share a type and a swap would still
 * compile.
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
 * Holds the views of the bottom_sheet_incentive_popup layout.
 */
public abstract class BottomSheetIncentivePopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView incentivePopupImage;

  @NonNull
  public final android.widget.TextView incentivePopupTitle;

  @NonNull
  public final android.widget.TextView incentivePopupSubtitle;

  @NonNull
  public final android.widget.TextView incentivePopupPoints;

  @NonNull
  public final android.widget.TextView incentivePopupDetail;

  @NonNull
  public final android.widget.Button incentivePopupButton;

  @NonNull
  public final android.widget.ImageView incentivePopupClose;

  /**
   * The two ImageView parameters and the four TextView parameters are told apart only by position,
   * so callers must keep the order image, title, subtitle, points, detail, button, close.
   */
  protected BottomSheetIncentivePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView incentivePopupImage,
      android.widget.TextView incentivePopupTitle,
      android.widget.TextView incentivePopupSubtitle,
      android.widget.TextView incentivePopupPoints,
      android.widget.TextView incentivePopupDetail,
      android.widget.Button incentivePopupButton,
      android.widget.ImageView incentivePopupClose) {
    // The parent stores the root and field count before the seven view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.incentivePopupImage = incentivePopupImage;
    this.incentivePopupTitle = incentivePopupTitle;
    this.incentivePopupSubtitle = incentivePopupSubtitle;
    this.incentivePopupPoints = incentivePopupPoints;
    this.incentivePopupDetail = incentivePopupDetail;
    this.incentivePopupButton = incentivePopupButton;
    this.incentivePopupClose = incentivePopupClose;
  }

  @NonNull
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is taken from DataBindingUtil when the call runs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetIncentivePopupBinding>inflateInternal(inflater, R.layout.bottom_sheet_incentive_popup, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetIncentivePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the returned root detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static BottomSheetIncentivePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetIncentivePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from the incentive popup layout.
    return (BottomSheetIncentivePopupBinding)bind(component, view, R.layout.bottom_sheet_incentive_popup);
  }

}
