/*
 * Wraps fragment_phone_verify, exposing the number text view and the submit button as final fields
 * assigned in the constructor. It also declares a ProjectXInitializedManager slot whose setter is
 * left to the subclass. Overloads called without a component pass the default binding component
 * on. Every path ends in inflateInternal or bind keyed by R.layout.fragment_phone_verify.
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
 * Holds the views of the fragment_phone_verify layout.
 */
public abstract class FragmentPhoneVerifyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView phoneVerifyNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton phoneVerifySubmit;

  /**
   * Read back through the getter, and null until the subclass setter stores a value.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  protected FragmentPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView phoneVerifyNumber,
      androidx.appcompat.widget.AppCompatButton phoneVerifySubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneVerifyNumber = phoneVerifyNumber;
    this.phoneVerifySubmit = phoneVerifySubmit;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhoneVerifyBinding>inflateInternal(inflater, R.layout.fragment_phone_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by this layout id, so the view must come from
    // fragment_phone_verify.
    return (FragmentPhoneVerifyBinding)bind(component, view, R.layout.fragment_phone_verify);
  }
}
