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
 * Holds the views of the xproj_unbox_photo_fragment layout.
 */
public abstract class XprojUnboxPhotoFragmentBinding extends ViewDataBinding {
  protected XprojUnboxPhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojUnboxPhotoFragmentBinding>inflateInternal(inflater, R.layout.xproj_unbox_photo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XprojUnboxPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XprojUnboxPhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojUnboxPhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (XprojUnboxPhotoFragmentBinding)bind(component, view, R.layout.xproj_unbox_photo_fragment);
  }

}
