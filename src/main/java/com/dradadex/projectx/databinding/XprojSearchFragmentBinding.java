/*
 * Declares typed references to the search fragment's views, one bindable nullable Boolean style
 * flag, and static factories that inflate or bind R.layout.xproj_search_fragment. The factories
 * pass the work to ViewDataBinding, which returns the concrete binding for that layout. A subclass
 * fills every view field through the protected constructor and implements the flag setter that
 * schedules the rebind. Callers reach views through the final fields and change the flag only
 * through setIsBuy123Style.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.PageEventView;

public abstract class XprojSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonDivider;

  @NonNull
  public final RecyclerView categoryLabelRv;

  @NonNull
  public final ConstraintLayout dropDownCardView;

  @NonNull
  public final Button filterDropDownClearButton;

  @NonNull
  public final Button filterDropDownConfirmButton;

  @NonNull
  public final View filterDropDownGrayBg;

  @NonNull
  public final MotionLayout filterDropDownMotionLayout;

  @NonNull
  public final ConstraintLayout filterDropDownTopMask;

  @NonNull
  public final RecyclerView filterLabelRv;

  @NonNull
  public final PageEventView pageEventView;

  @NonNull
  public final RecyclerView searchedCommodityRv;

  @NonNull
  public final ConstraintLayout xProjSearch;

  @NonNull
  public final Button xProjSearchResultEmptyButton;

  @NonNull
  public final ImageView xProjSearchResultEmptyImageView;

  @NonNull
  public final TextView xProjSearchResultEmptyTextView;

  @NonNull
  public final ConstraintLayout xProjSearchResultEmptyView;

  @NonNull
  public final TabLayout xProjSearchedResultTabLayout;

  @NonNull
  public final LinearLayout xSearchFilterTabIconContainer;

  @Bindable
  protected Boolean mIsBuy123Style;

  /**
   * _localFieldCount tells the base how many observable fields the subclass tracks. Each view is
   * assigned once here, so a field refers to the same view for the binding's whole life.
   */
  protected XprojSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonDivider, RecyclerView categoryLabelRv,
      ConstraintLayout dropDownCardView, Button filterDropDownClearButton,
      Button filterDropDownConfirmButton, View filterDropDownGrayBg,
      MotionLayout filterDropDownMotionLayout, ConstraintLayout filterDropDownTopMask,
      RecyclerView filterLabelRv, PageEventView pageEventView, RecyclerView searchedCommodityRv,
      ConstraintLayout xProjSearch, Button xProjSearchResultEmptyButton,
      ImageView xProjSearchResultEmptyImageView, TextView xProjSearchResultEmptyTextView,
      ConstraintLayout xProjSearchResultEmptyView, TabLayout xProjSearchedResultTabLayout,
      LinearLayout xSearchFilterTabIconContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDivider = buttonDivider;
    this.categoryLabelRv = categoryLabelRv;
    this.dropDownCardView = dropDownCardView;
    this.filterDropDownClearButton = filterDropDownClearButton;
    this.filterDropDownConfirmButton = filterDropDownConfirmButton;
    this.filterDropDownGrayBg = filterDropDownGrayBg;
    this.filterDropDownMotionLayout = filterDropDownMotionLayout;
    this.filterDropDownTopMask = filterDropDownTopMask;
    this.filterLabelRv = filterLabelRv;
    this.pageEventView = pageEventView;
    this.searchedCommodityRv = searchedCommodityRv;
    this.xProjSearch = xProjSearch;
    this.xProjSearchResultEmptyButton = xProjSearchResultEmptyButton;
    this.xProjSearchResultEmptyImageView = xProjSearchResultEmptyImageView;
    this.xProjSearchResultEmptyTextView = xProjSearchResultEmptyTextView;
    this.xProjSearchResultEmptyView = xProjSearchResultEmptyView;
    this.xProjSearchedResultTabLayout = xProjSearchedResultTabLayout;
    this.xSearchFilterTabIconContainer = xSearchFilterTabIconContainer;
  }

  /**
   * The base only declares the setter; the implementation stores the value, marks it dirty and
   * requests a rebind.
   */
  public abstract void setIsBuy123Style(@Nullable Boolean isBuy123Style);

  @Nullable
  public Boolean getIsBuy123Style() {
    // Returns the stored object without unboxing, so null means the flag was never set.
    return mIsBuy123Style;
  }

  @NonNull
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent and no attach,
    // so no parent supplies layout params for the root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.xproj_search_fragment and returns the binding created for
    // it.
    return ViewDataBinding.<XprojSearchFragmentBinding>inflateInternal(inflater, R.layout.xproj_search_fragment, null, false, component);
  }

  @NonNull
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, but with the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and when attachToRoot is true the inflated view is also added
    // to it.
    return ViewDataBinding.<XprojSearchFragmentBinding>inflateInternal(inflater, R.layout.xproj_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static XprojSearchFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.xproj_search_fragment, since that
    // layout id picks the binding type.
    return (XprojSearchFragmentBinding)bind(component, view, R.layout.xproj_search_fragment);
  }
}
