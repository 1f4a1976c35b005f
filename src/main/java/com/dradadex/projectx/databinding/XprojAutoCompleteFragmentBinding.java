/*
 * Declares the data binding base for xproj_auto_complete_fragment. It has nine final view fields:
 * a NestedScrollView, a CardView, a MotionLayout, a ConstraintLayout, three RecyclerViews and two
 * TextViews. It has one bindable Boolean, isBuy123Style. The constructor stores the views a
 * subclass passes in, setIsBuy123Style is left abstract, and getIsBuy123Style returns the stored
 * field. The static inflate and bind factories go through ViewDataBinding with
 * R.layout.xproj_auto_complete_fragment, so callers never construct the class directly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Base for the xproj_auto_complete_fragment layout: the search input page under the search bar
 * (hot keywords and history, the suggestion list, "guess you are looking for" commodities), with
 * one bindable variable, isBuy123Style.
 */
public abstract class XprojAutoCompleteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView autoCompleteNestedScrollView;

  @NonNull
  public final CardView commodityCardView;

  @NonNull
  public final MotionLayout searchPageBackgroundMotionLayout;

  @NonNull
  public final ConstraintLayout xProjAutoCompleteEmptyView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageAutoCompleteRecyclerView;

  @NonNull
  public final TextView xProjAutoSuggestionPageBackgroundTextView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageCommodityRecyclerView;

  @NonNull
  public final RecyclerView xProjAutoSuggestionPageHotKeywordRecyclerView;

  @NonNull
  public final TextView xProjAutoSuggestionPageRecommendTitleTextView;

  /**
   * Null until a setter runs. XprojAutoCompleteFragmentBindingImpl reads it on each rebind and
   * treats null as false.
   */
  @Bindable
  protected Boolean mIsBuy123Style;

  /**
   * The subclass passes the views in this parameter order. Three RecyclerViews and two TextViews
   * share types here, so the order, not the compiler, keeps each field pointing at the right view.
   */
  protected XprojAutoCompleteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView autoCompleteNestedScrollView,
      CardView commodityCardView,
      MotionLayout searchPageBackgroundMotionLayout,
      ConstraintLayout xProjAutoCompleteEmptyView,
      RecyclerView xProjAutoSuggestionPageAutoCompleteRecyclerView,
      TextView xProjAutoSuggestionPageBackgroundTextView,
      RecyclerView xProjAutoSuggestionPageCommodityRecyclerView,
      RecyclerView xProjAutoSuggestionPageHotKeywordRecyclerView,
      TextView xProjAutoSuggestionPageRecommendTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteNestedScrollView = autoCompleteNestedScrollView;
    this.commodityCardView = commodityCardView;
    this.searchPageBackgroundMotionLayout = searchPageBackgroundMotionLayout;
    this.xProjAutoCompleteEmptyView = xProjAutoCompleteEmptyView;
    this.xProjAutoSuggestionPageAutoCompleteRecyclerView = xProjAutoSuggestionPageAutoCompleteRecyclerView;
    this.xProjAutoSuggestionPageBackgroundTextView = xProjAutoSuggestionPageBackgroundTextView;
    this.xProjAutoSuggestionPageCommodityRecyclerView = xProjAutoSuggestionPageCommodityRecyclerView;
    this.xProjAutoSuggestionPageHotKeywordRecyclerView = xProjAutoSuggestionPageHotKeywordRecyclerView;
    this.xProjAutoSuggestionPageRecommendTitleTextView = xProjAutoSuggestionPageRecommendTitleTextView;
  }

  /**
   * Abstract; the subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setIsBuy123Style(@Nullable Boolean isBuy123Style);

  @Nullable
  public Boolean getIsBuy123Style() {
    return mIsBuy123Style;
  }

  /**
   * Adds the default DataBindingComponent and forwards to the deprecated component overload.
   */
  @NonNull
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates under root, attaching only when attachToRoot is true, and returns the
   * binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojAutoCompleteFragmentBinding>inflateInternal(inflater, R.layout.xproj_auto_complete_fragment, root, attachToRoot, component);
  }

  /**
   * Goes through the three-argument overload with no parent and attachToRoot false, which in turn
   * supplies the default component.
   */
  @NonNull
  public static XprojAutoCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an existing view inflated from xproj_auto_complete_fragment, using the default
   * component.
   */
  public static XprojAutoCompleteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form lets a caller pass its own binding component; the result is cast to this
   * class.
   */
  @Deprecated
  public static XprojAutoCompleteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (XprojAutoCompleteFragmentBinding)bind(component, view, R.layout.xproj_auto_complete_fragment);
  }
}
