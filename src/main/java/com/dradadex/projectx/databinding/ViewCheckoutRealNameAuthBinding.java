/*
 * Declares typed references to the six views of the real-name authentication section, three
 * bindable variables and static factories that inflate or bind that layout. The concrete subclass
 * maps the views into this constructor and implements the setters, and the getters return the
 * stored values.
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
 * Holds the views of the view_checkout_real_name_auth layout.
 */
public abstract class ViewCheckoutRealNameAuthBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final android.widget.TextView idNumberTitle;

  @NonNull
  public final android.widget.ImageView realNameAuthHintImg;

  /**
   * The input for the ID number; this class attaches no watcher to it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText idNumber;

  @NonNull
  public final android.widget.TextView idNumberSectionWarningRow;

  @NonNull
  public final android.widget.CheckBox serviceCheckbox;

  @NonNull
  public final android.widget.TextView serviceCheckboxText;

  /**
   * Nullable bindable values, written only through the subclass setters below.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mSectionIcon;

  @Bindable
  protected java.lang.String mSectionText;

  /**
   * Lower-case viewmodel is its own variable with its own BR id, distinct from the viewModel used
   * by the other checkout bindings.
   */
  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewmodel;

  protected ViewCheckoutRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView idNumberTitle,
      android.widget.ImageView realNameAuthHintImg,
      androidx.appcompat.widget.AppCompatEditText idNumber,
      android.widget.TextView idNumberSectionWarningRow,
      android.widget.CheckBox serviceCheckbox,
      android.widget.TextView serviceCheckboxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idNumberTitle = idNumberTitle;
    this.realNameAuthHintImg = realNameAuthHintImg;
    this.idNumber = idNumber;
    this.idNumberSectionWarningRow = idNumberSectionWarningRow;
    this.serviceCheckbox = serviceCheckbox;
    this.serviceCheckboxText = serviceCheckboxText;
  }

  public abstract void setSectionIcon(@Nullable android.graphics.drawable.Drawable sectionIcon);

  @Nullable
  public android.graphics.drawable.Drawable getSectionIcon() {
    return mSectionIcon;
  }

  public abstract void setSectionText(@Nullable java.lang.String sectionText);

  @Nullable
  public java.lang.String getSectionText() {
    return mSectionText;
  }

  public abstract void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutRealNameAuthBinding>inflateInternal(inflater, R.layout.view_checkout_real_name_auth, root, attachToRoot, component);
  }

  /**
   * Unlike the sibling bindings, this overload goes through the three-argument inflate, which
   * still ends at the default component, with a null parent and no attaching.
   */
  @NonNull
  public static ViewCheckoutRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static ViewCheckoutRealNameAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckoutRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCheckoutRealNameAuthBinding)bind(component, view, R.layout.view_checkout_real_name_auth);
  }
}
