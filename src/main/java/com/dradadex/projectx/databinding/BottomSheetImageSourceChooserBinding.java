/*
 * Exposes two TextViews of the image source chooser bottom sheet as public final fields: a
 * take-picture entry and a title. Static factories either inflate the layout or attach to an
 * already inflated view. Every inflate overload ends in the four-argument one, which passes the
 * layout id to inflateInternal. Every bind overload ends in the two-argument one, which casts the
 * library's result. The subclass passes the two views into the protected constructor in that
 * order.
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
 * Holds the views of the bottom_sheet_image_source_chooser layout: where a KYC photo comes from.
 */
public abstract class BottomSheetImageSourceChooserBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sourceChooserTakePictureTxt;

  @NonNull
  public final android.widget.TextView sourceChooserTitleTxt;

  protected BottomSheetImageSourceChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sourceChooserTakePictureTxt, android.widget.TextView sourceChooserTitleTxt) {
    // The parent records the root and field count before the two view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.sourceChooserTakePictureTxt = sourceChooserTakePictureTxt;
    this.sourceChooserTitleTxt = sourceChooserTitleTxt;
  }

  @NonNull
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads DataBindingUtil's default component each time it is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetImageSourceChooserBinding>inflateInternal(inflater, R.layout.bottom_sheet_image_source_chooser, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetImageSourceChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false return a root that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  public static BottomSheetImageSourceChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetImageSourceChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from the image source chooser layout.
    return (BottomSheetImageSourceChooserBinding)bind(component, view, R.layout.bottom_sheet_image_source_chooser);
  }
}
