/*
 * Declares typed view references and bindable variables for the search-page action bar layout,
 * plus static entry points that inflate or bind that layout. The inflate and bind methods go
 * through ViewDataBinding, which creates the concrete subclass for the layout. That subclass fills
 * every view field through this constructor and supplies the four abstract setters. The getters
 * return whatever those setters last stored in the protected fields.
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
 * Holds the views of the view_actionbar_search_activity layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class ViewActionbarSearchActivityBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view; its own views and variables are
   * reached through it.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding iconCartLayout;

  /**
   * A project widget; this class fixes only its type.
   */
  @NonNull
  public final com.dradadex.projectx.widget.PointCustomView pointHeaderView;

  @NonNull
  public final android.widget.LinearLayout searchBarIcons;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchPageActionbar;

  @NonNull
  public final android.widget.ImageView searchPageBackArrowIconImageView;

  @NonNull
  public final android.widget.TextView searchPageCancelTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchPageSearchViewLayout;

  @NonNull
  public final android.widget.ImageView searchViewClearIconImageView;

  /**
   * The search bar's text field; this class holds only the reference and attaches no listener.
   */
  @NonNull
  public final android.widget.EditText searchViewEditText;

  @NonNull
  public final android.widget.ImageView searchViewSearchIconImageView;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout searchViewTagFlexBoxLayout;

  @NonNull
  public final android.widget.TextView searchViewTextView;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  @Bindable
  protected java.lang.String mActionBarTitle;

  @Bindable
  protected java.lang.String mSearchBarHintText;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches, and the
   * view arguments arrive already cast from the mapped bindings array.
   */
  protected ViewActionbarSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.databinding.ViewIconCartLayoutProjxBinding iconCartLayout,
      com.dradadex.projectx.widget.PointCustomView pointHeaderView,
      android.widget.LinearLayout searchBarIcons,
      androidx.constraintlayout.widget.ConstraintLayout searchPageActionbar,
      android.widget.ImageView searchPageBackArrowIconImageView,
      android.widget.TextView searchPageCancelTextView,
      androidx.constraintlayout.widget.ConstraintLayout searchPageSearchViewLayout,
      android.widget.ImageView searchViewClearIconImageView,
      android.widget.EditText searchViewEditText,
      android.widget.ImageView searchViewSearchIconImageView,
      com.google.android.flexbox.FlexboxLayout searchViewTagFlexBoxLayout,
      android.widget.TextView searchViewTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCartLayout = iconCartLayout;
    this.pointHeaderView = pointHeaderView;
    this.searchBarIcons = searchBarIcons;
    this.searchPageActionbar = searchPageActionbar;
    this.searchPageBackArrowIconImageView = searchPageBackArrowIconImageView;
    this.searchPageCancelTextView = searchPageCancelTextView;
    this.searchPageSearchViewLayout = searchPageSearchViewLayout;
    this.searchViewClearIconImageView = searchViewClearIconImageView;
    this.searchViewEditText = searchViewEditText;
    this.searchViewSearchIconImageView = searchViewSearchIconImageView;
    this.searchViewTagFlexBoxLayout = searchViewTagFlexBoxLayout;
    this.searchViewTextView = searchViewTextView;
  }

  /**
   * Left abstract for the concrete subclass; the getter below returns the value that setter
   * stored.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setActionBarTitle(@Nullable java.lang.String actionBarTitle);

  @Nullable
  public java.lang.String getActionBarTitle() {
    return mActionBarTitle;
  }

  public abstract void setSearchBarHintText(@Nullable java.lang.String searchBarHintText);

  @Nullable
  public java.lang.String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params and, when attachToRoot is
   * true, becomes the parent of the inflated view.
   */
  @NonNull
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_actionbar_search_activity and returns the binding
    // created for it, with the generic argument fixing the return type.
    return ViewDataBinding.<ViewActionbarSearchActivityBinding>inflateInternal(inflater, R.layout.view_actionbar_search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewActionbarSearchActivityBinding>inflateInternal(inflater, R.layout.view_actionbar_search_activity, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated in its binding, using the default
   * component.
   */
  public static ViewActionbarSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActionbarSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ViewActionbarSearchActivityBinding)bind(component, view, R.layout.view_actionbar_search_activity);
  }
}
