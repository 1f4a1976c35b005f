/*
 * Data binding base for xproj_search_activity. It holds a FragmentContainerView, a MotionLayout
 * and the nested binding of the action bar. It also declares three bindable variables: a
 * ProjectXInitializedManager, a hint string and an XProjSearchViewModel. The setters are abstract
 * for a subclass to implement, and the getters return the stored fields, which are null until set.
 * Instances come from the static inflate and bind methods, which go through ViewDataBinding with
 * R.layout.xproj_search_activity.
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
 * Holds the views of the xproj_search_activity layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class XprojSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView navSearchContainer;

  @NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout searchPageMotionLayout;

  /**
   * A nested binding object rather than a View; the action bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding xSearchActionbar;

  /**
   * Null until setProjectXInitializedManager runs; the subclass writes it in that setter.
   */
  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  @Bindable
  protected java.lang.String mSearchBarHintText;

  @Bindable
  protected com.dradadex.projectx.search.XProjSearchViewModel mViewmodel;

  /**
   * Stores the container, the MotionLayout and the nested action bar binding exactly as the
   * subclass passes them.
   */
  protected XprojSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.fragment.app.FragmentContainerView navSearchContainer,
      androidx.constraintlayout.motion.widget.MotionLayout searchPageMotionLayout,
      com.dradadex.projectx.databinding.ViewActionbarSearchActivityBinding xSearchActionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navSearchContainer = navSearchContainer;
    this.searchPageMotionLayout = searchPageMotionLayout;
    this.xSearchActionbar = xSearchActionbar;
  }

  /**
   * Abstract; getProjectXInitializedManager reflects a value only after the subclass setter has
   * stored it.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  /**
   * The hint text is held as a plain String variable, with null allowed.
   */
  public abstract void setSearchBarHintText(@Nullable java.lang.String searchBarHintText);

  @Nullable
  public java.lang.String getSearchBarHintText() {
    return mSearchBarHintText;
  }

  /**
   * Abstract; the search screen's XProjSearchViewModel is stored in mViewmodel by the subclass.
   */
  public abstract void setViewmodel(@Nullable com.dradadex.projectx.search.XProjSearchViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.search.XProjSearchViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Adds the default component and forwards to the deprecated overload.
   */
  @NonNull
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XprojSearchActivityBinding>inflateInternal(inflater, R.layout.xproj_search_activity, root, attachToRoot, component);
  }

  /**
   * Calls the component overload directly, with no parent and attachToRoot false.
   */
  @NonNull
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XprojSearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so parent-dependent layout parameters on the root are not
    // resolved.
    return ViewDataBinding.<XprojSearchActivityBinding>inflateInternal(inflater, R.layout.xproj_search_activity, null, false, component);
  }

  /**
   * Binds an already inflated xproj_search_activity view, using the default component.
   */
  public static XprojSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XprojSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (XprojSearchActivityBinding)bind(component, view, R.layout.xproj_search_activity);
  }
}
