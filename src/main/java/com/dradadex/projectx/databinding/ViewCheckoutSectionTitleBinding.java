/*
 * Declares the typed view fields of the checkout section title layout and its two bindable
 * variables, a section icon drawable and a section text. The static inflate and bind overloads all
 * end in the data binding library, which returns an instance of a concrete subclass. That subclass
 * receives the four views through the constructor and implements the two abstract setters, and the
 * getters here only return what was stored.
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
 * Holds the views of the view_checkout_section_title layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class ViewCheckoutSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCheckoutTitle;

  @NonNull
  public final android.view.View discountTitleBottomLine;

  @NonNull
  public final android.widget.ImageView ivSectionIcon;

  @NonNull
  public final android.widget.TextView tvSectionTitle;

  /**
   * Protected so the implementing subclass can store into it; getSectionIcon returns it unchanged,
   * null until a value is set.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mSectionIcon;

  @Bindable
  protected java.lang.String mSectionText;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the four views arrive already resolved.
   */
  protected ViewCheckoutSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clCheckoutTitle,
      android.view.View discountTitleBottomLine,
      android.widget.ImageView ivSectionIcon,
      android.widget.TextView tvSectionTitle) {
    // Java requires the superclass to be built before the final view fields are assigned; after
    // this the fields never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCheckoutTitle = clCheckoutTitle;
    this.discountTitleBottomLine = discountTitleBottomLine;
    this.ivSectionIcon = ivSectionIcon;
    this.tvSectionTitle = tvSectionTitle;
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

  /**
   * Uses the default component from DataBindingUtil, so a caller does not have to supply one.
   */
  @NonNull
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_checkout_section_title through the library and
    // returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<ViewCheckoutSectionTitleBinding>inflateInternal(inflater, R.layout.view_checkout_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a null root and no attachment, so the view is inflated detached and without parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutSectionTitleBinding>inflateInternal(inflater, R.layout.view_checkout_section_title, null, false, component);
  }

  /**
   * The view must come from view_checkout_section_title, since the library lookup is keyed by that
   * layout id.
   */
  public static ViewCheckoutSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckoutSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the cast narrows it to
    // this class.
    return (ViewCheckoutSectionTitleBinding)bind(component, view, R.layout.view_checkout_section_title);
  }
}
