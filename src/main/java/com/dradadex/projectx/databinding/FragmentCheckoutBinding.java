/*
 * Declares the typed view of the fragment_checkout layout: thirty-three public views and nested
 * bindings, plus two bindable variables, a ProjectXInitializedManager and a CheckOutViewModel.
 * Fifteen of the fields are bindings of included layouts rather than Views, so their widgets are
 * reached through those bindings' own fields. The variables are read through getters here but
 * written only through abstract setters, which leaves storing and rebinding to a subclass. Every
 * inflate and bind overload resolves the layout by R.layout.fragment_checkout, using
 * DataBindingUtil's default component when none is passed.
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
 * Holds the views of the fragment_checkout layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View: the checkbox widgets inside it are reached through its own
   * fields.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckboxBinding checkboxConfirmAdultSign;

  /**
   * Also a nested binding, but of a different type from checkboxConfirmAdultSign, so the two
   * expose different fields.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.RowCheckoutAutoRegisterCheckboxBinding checkboxConfirmAutoRegister;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHomeCustomized;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton confirmButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etEmail;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llEmail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceDetailNotice;

  /**
   * One of two radio buttons stored as separate fields; the checked state of each is read from
   * that button.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rbElevator;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton rbNoElevator;

  /**
   * Nested binding for an included section; it may need its own variables set before it shows
   * data.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutRealNameAuthBinding realNameAuthSection;

  @NonNull
  public final android.widget.TextView realNameHintText;

  @NonNull
  public final android.widget.ImageView receiptSelectArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout receiptSelectLayout;

  @NonNull
  public final android.widget.TextView receiptSelectTitle;

  /**
   * A spinner shows no items until an adapter is set; reading its selection before that gives no
   * item.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner receiptTypeSelector;

  /**
   * Each of the two RecyclerViews shows rows only once it has an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewActivityFeedback;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewItem;

  @NonNull
  public final android.widget.RadioGroup rgElevator;

  /**
   * A ScrollView may host only one direct child, so the page content below it sits inside a single
   * container.
   */
  @NonNull
  public final android.widget.ScrollView svCheckout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmailTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalTitle;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewSelectBuyerInfoBinding viewBuyerInfo;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutPaymentBinding viewCheckoutPayment;

  /**
   * Six fields share the ViewCheckoutSectionTitleBinding type, one per section, so each is a
   * separate instance of the same included layout and must be changed through the right field.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewDeliverySection;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewFeedbackSection;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewPayDetailSection;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewPaymentSection;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewReceiptInfoBinding viewReceiptInfo;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewReceiptSection;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewSelectReceiveInfoBinding viewReceiveInfo;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewReceiveSection;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewDeliverySelectBinding viewSelectDeliveryType;

  @NonNull
  public final com.dradadex.projectx.databinding.ViewPaymentSelectBinding viewSelectPaymentType;

  /**
   * Protected so that a subclass setter can store it; it is null until a setter runs.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Same pattern as the manager field: written by the subclass's setViewModel, returned as is by
   * getViewModel, and null until set.
   */
  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewModel;

  /**
   * Arguments follow the field names in alphabetical order, and a subclass must pass them in
   * exactly this order. Many share a type, for example six ViewCheckoutSectionTitleBinding values,
   * so a swap would still compile but bind the wrong section.
   */
  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.databinding.ViewCheckboxBinding checkboxConfirmAdultSign,
      com.dradadex.projectx.databinding.RowCheckoutAutoRegisterCheckboxBinding checkboxConfirmAutoRegister,
      androidx.constraintlayout.widget.ConstraintLayout clHomeCustomized,
      androidx.appcompat.widget.AppCompatButton confirmButton,
      androidx.appcompat.widget.AppCompatEditText etEmail,
      androidx.appcompat.widget.LinearLayoutCompat llEmail,
      androidx.appcompat.widget.AppCompatTextView priceDetailNotice,
      androidx.appcompat.widget.AppCompatRadioButton rbElevator,
      androidx.appcompat.widget.AppCompatRadioButton rbNoElevator,
      com.dradadex.projectx.databinding.ViewCheckoutRealNameAuthBinding realNameAuthSection,
      android.widget.TextView realNameHintText,
      android.widget.ImageView receiptSelectArrow,
      androidx.constraintlayout.widget.ConstraintLayout receiptSelectLayout,
      android.widget.TextView receiptSelectTitle,
      androidx.appcompat.widget.AppCompatSpinner receiptTypeSelector,
      androidx.recyclerview.widget.RecyclerView recyclerViewActivityFeedback,
      androidx.recyclerview.widget.RecyclerView recyclerViewItem,
      android.widget.RadioGroup rgElevator,
      android.widget.ScrollView svCheckout,
      androidx.appcompat.widget.AppCompatTextView tvEmailTitle,
      androidx.appcompat.widget.AppCompatTextView tvTotalTitle,
      com.dradadex.projectx.databinding.ViewSelectBuyerInfoBinding viewBuyerInfo,
      com.dradadex.projectx.databinding.ViewCheckoutPaymentBinding viewCheckoutPayment,
      com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewDeliverySection,
      com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewFeedbackSection,
      com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewPayDetailSection,
      com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewPaymentSection,
      com.dradadex.projectx.databinding.ViewReceiptInfoBinding viewReceiptInfo,
      com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewReceiptSection,
      com.dradadex.projectx.databinding.ViewSelectReceiveInfoBinding viewReceiveInfo,
      com.dradadex.projectx.databinding.ViewCheckoutSectionTitleBinding viewReceiveSection,
      com.dradadex.projectx.databinding.ViewDeliverySelectBinding viewSelectDeliveryType,
      com.dradadex.projectx.databinding.ViewPaymentSelectBinding viewSelectPaymentType) {
    // _localFieldCount is the number of observed fields the base class tracks; it is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxConfirmAdultSign = checkboxConfirmAdultSign;
    this.checkboxConfirmAutoRegister = checkboxConfirmAutoRegister;
    this.clHomeCustomized = clHomeCustomized;
    this.confirmButton = confirmButton;
    this.etEmail = etEmail;
    this.llEmail = llEmail;
    this.priceDetailNotice = priceDetailNotice;
    this.rbElevator = rbElevator;
    this.rbNoElevator = rbNoElevator;
    this.realNameAuthSection = realNameAuthSection;
    this.realNameHintText = realNameHintText;
    this.receiptSelectArrow = receiptSelectArrow;
    this.receiptSelectLayout = receiptSelectLayout;
    this.receiptSelectTitle = receiptSelectTitle;
    this.receiptTypeSelector = receiptTypeSelector;
    this.recyclerViewActivityFeedback = recyclerViewActivityFeedback;
    this.recyclerViewItem = recyclerViewItem;
    this.rgElevator = rgElevator;
    this.svCheckout = svCheckout;
    this.tvEmailTitle = tvEmailTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.viewBuyerInfo = viewBuyerInfo;
    this.viewCheckoutPayment = viewCheckoutPayment;
    this.viewDeliverySection = viewDeliverySection;
    this.viewFeedbackSection = viewFeedbackSection;
    this.viewPayDetailSection = viewPayDetailSection;
    this.viewPaymentSection = viewPaymentSection;
    this.viewReceiptInfo = viewReceiptInfo;
    this.viewReceiptSection = viewReceiptSection;
    this.viewReceiveInfo = viewReceiveInfo;
    this.viewReceiveSection = viewReceiveSection;
    this.viewSelectDeliveryType = viewSelectDeliveryType;
    this.viewSelectPaymentType = viewSelectPaymentType;
  }

  /**
   * Abstract: the subclass stores the value and decides how the change marks the binding for a
   * rebind.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns whatever the last setter stored, or null if none ran.
    return mProjectXInitializedManager;
  }

  /**
   * Abstract like the manager setter; getViewModel reads back only what the subclass has stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewModel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, not the three-argument
    // one; both paths end in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached and without parent-generated layout params.
    return ViewDataBinding.<FragmentCheckoutBinding>inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }

  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_checkout layout; the library's result is
    // cast to this type.
    return (FragmentCheckoutBinding)bind(component, view, R.layout.fragment_checkout);
  }
}
