/*
 * Declares the seven bindable variables of the view_actionbar binding: action bar title, back
 * text, back text visibility, the isFromBuy123 flag, two ProjectXInitializedManager references and
 * the search bar hint text. Each is a protected field with a public getter and an abstract setter,
 * so a concrete subclass decides how a new value is stored and when the binding rebinds. No view
 * fields are declared. inflate and bind resolve the layout through ViewDataBinding with
 * R.layout.view_actionbar, using the default component unless one is given.
 */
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
 * Holds the views of the view_actionbar layout and its bindable variables.
 */
public abstract class ViewActionbarBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String mActionBarTitle;

  @Bindable
  protected java.lang.String mBackText;

  /**
   * A boxed Integer, so it can be null as well as any int value.
   */
  @Bindable
  protected java.lang.Integer mBackTextVisibility;

  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitManager;

  /**
   * A separate variable from mProjectXInitManager, though of the same type, with its own getter
   * and setter.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected java.lang.String mSearchBarHintText;

  protected ViewActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActionBarTitle(@Nullable java.lang.String actionBarTitle);

  @Nullable
  public java.lang.String getActionBarTitle() {
    // Returns the field as it currently stands; all seven fields start null.
    return mActionBarTitle;
  }

  public abstract void setBackText(@Nullable java.lang.String backText);

  @Nullable
  public java.lang.String getBackText() {
    return mBackText;
  }

  public abstract void setBackTextVisibility(@Nullable java.lang.Integer backTextVisibility);

  @Nullable
  public java.lang.Integer getBackTextVisibility() {
    return mBackTextVisibility;
  }

  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * Subclasses must write mProjectXInitManager for getProjectXInitManager to see the new value,
   * because the getter reads only that field.
   */
  public abstract void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitManager() {
    return mProjectXInitManager;
  }

  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  public abstract void setSearchBarHintText(@Nullable java.lang.String searchBarHintText);

  @Nullable
  public java.lang.String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_actionbar with the given parent and attach choice,
    // and returns the binding the library builds for the root.
    return ViewDataBinding.<ViewActionbarBinding>inflateInternal(inflater, R.layout.view_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewActionbarBinding)bind(component, view, R.layout.view_actionbar);
  }

}
