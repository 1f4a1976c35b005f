/*
 * Declares the typed view of the fragment_checkout_cvs_receiver_info layout: twenty-one public
 * views, including three text inputs, two Spinners, a CheckBox and a RecyclerView, plus two
 * bindable variables. The variables, a ProjectXInitializedManager and a CheckOutViewModel, are
 * read through getters here but written only through abstract setters that a subclass implements.
 * Every inflate and bind overload resolves the layout by
 * R.layout.fragment_checkout_cvs_receiver_info, and DataBindingUtil's default component stands in
 * when none is passed.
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
 * Holds the views of the fragment_checkout_cvs_receiver_info layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class FragmentCheckoutCvsReceiverInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView checkoutCvsCodText;

  /**
   * Plain android.widget.Spinner, unlike the AppCompat spinners of the add-address layout; it
   * shows no items until an adapter is set.
   */
  @NonNull
  public final android.widget.Spinner checkoutReceiverArea;

  @NonNull
  public final android.widget.Spinner checkoutReceiverCity;

  @NonNull
  public final android.widget.TextView checkoutReceiverInfoTitle;

  /**
   * Typed as a RelativeLayout, not a Button, so a click listener set on it covers the whole
   * container.
   */
  @NonNull
  public final android.widget.RelativeLayout cvsCodAddBtn;

  @NonNull
  public final android.widget.LinearLayout cvsCodLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton okBtn;

  @NonNull
  public final android.widget.TextView receiverAddressHint;

  @NonNull
  public final android.widget.LinearLayout receiverAddressInfoLayout;

  /**
   * The three inputs are AppCompatEditText fields whose content is read through getText; nothing
   * here checks or formats it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText receiverAddressInput;

  @NonNull
  public final android.widget.TextView receiverAddressTitle;

  @NonNull
  public final android.widget.TextView receiverHint;

  @NonNull
  public final android.widget.TextView receiverNameHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText receiverNameInput;

  @NonNull
  public final android.widget.TextView receiverNameTitle;

  @NonNull
  public final android.widget.TextView receiverPhoneHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText receiverPhoneInput;

  @NonNull
  public final android.widget.TextView receiverPhoneTitle;

  /**
   * Shows rows only once an adapter is attached.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCvsCodHistory;

  /**
   * The checked state is read with isChecked; a change reaches code only through a listener set on
   * the box.
   */
  @NonNull
  public final android.widget.CheckBox sameCheckbox;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat sameCheckboxLayout;

  /**
   * Protected so that a subclass setter can store it; it is null until set.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewModel;

  /**
   * Arguments follow the field names in alphabetical order and must be passed in this order. Many
   * are TextViews placed side by side, so a swap would compile but bind the wrong view.
   */
  protected FragmentCheckoutCvsReceiverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView checkoutCvsCodText,
      android.widget.Spinner checkoutReceiverArea,
      android.widget.Spinner checkoutReceiverCity,
      android.widget.TextView checkoutReceiverInfoTitle,
      android.widget.RelativeLayout cvsCodAddBtn,
      android.widget.LinearLayout cvsCodLayout,
      androidx.appcompat.widget.AppCompatButton okBtn,
      android.widget.TextView receiverAddressHint,
      android.widget.LinearLayout receiverAddressInfoLayout,
      androidx.appcompat.widget.AppCompatEditText receiverAddressInput,
      android.widget.TextView receiverAddressTitle,
      android.widget.TextView receiverHint,
      android.widget.TextView receiverNameHint,
      androidx.appcompat.widget.AppCompatEditText receiverNameInput,
      android.widget.TextView receiverNameTitle,
      android.widget.TextView receiverPhoneHint,
      androidx.appcompat.widget.AppCompatEditText receiverPhoneInput,
      android.widget.TextView receiverPhoneTitle,
      androidx.recyclerview.widget.RecyclerView rvCvsCodHistory,
      android.widget.CheckBox sameCheckbox,
      androidx.appcompat.widget.LinearLayoutCompat sameCheckboxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutCvsCodText = checkoutCvsCodText;
    this.checkoutReceiverArea = checkoutReceiverArea;
    this.checkoutReceiverCity = checkoutReceiverCity;
    this.checkoutReceiverInfoTitle = checkoutReceiverInfoTitle;
    this.cvsCodAddBtn = cvsCodAddBtn;
    this.cvsCodLayout = cvsCodLayout;
    this.okBtn = okBtn;
    this.receiverAddressHint = receiverAddressHint;
    this.receiverAddressInfoLayout = receiverAddressInfoLayout;
    this.receiverAddressInput = receiverAddressInput;
    this.receiverAddressTitle = receiverAddressTitle;
    this.receiverHint = receiverHint;
    this.receiverNameHint = receiverNameHint;
    this.receiverNameInput = receiverNameInput;
    this.receiverNameTitle = receiverNameTitle;
    this.receiverPhoneHint = receiverPhoneHint;
    this.receiverPhoneInput = receiverPhoneInput;
    this.receiverPhoneTitle = receiverPhoneTitle;
    this.rvCvsCodHistory = rvCvsCodHistory;
    this.sameCheckbox = sameCheckbox;
    this.sameCheckboxLayout = sameCheckboxLayout;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns the last stored manager, or null if the setter never ran.
    return mProjectXInitializedManager;
  }

  public abstract void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewModel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewModel() {
    // Returns the last stored view model, or null if setViewModel never ran.
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutCvsReceiverInfoBinding>inflateInternal(inflater, R.layout.fragment_checkout_cvs_receiver_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path with the default component; it ends in inflateInternal with a
    // null parent and attachToRoot false, like the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutCvsReceiverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutCvsReceiverInfoBinding>inflateInternal(inflater, R.layout.fragment_checkout_cvs_receiver_info, null, false, component);
  }

  public static FragmentCheckoutCvsReceiverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutCvsReceiverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_checkout_cvs_receiver_info layout; the
    // library's result is cast to this type.
    return (FragmentCheckoutCvsReceiverInfoBinding)bind(component, view, R.layout.fragment_checkout_cvs_receiver_info);
  }
}
