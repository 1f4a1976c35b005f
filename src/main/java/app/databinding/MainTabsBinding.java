/*
 * Declares view fields and two bindable variables for a layout with a toolbar, a fragment
 * container, tabs and a pager. actionBar and mboundView3 are bindings of included layouts, so
 * their views are reached through those bindings rather than directly. The class is abstract: the
 * concrete binding that the library returns implements the two setters. The getters here return
 * whatever the protected fields hold, which is null until something assigns them. Static inflate
 * and bind resolve the layout by id and default to DataBindingUtil's component.
 */
package app.databinding;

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
 * Holds the views of the activity_cart layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final app.databinding.ActivityToolbarBinding actionBar;

  /**
   * Binding of an included layout rather than a plain view; its own fields give access to that
   * layout's views.
   */
  @NonNull
  public final app.databinding.FromBuy123Binding mboundView3;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView fromBuy123Id;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 cartPager;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mInitializedManager;

  @Bindable
  protected kuo.android.app.page.cart.CartViewModel mViewModel;

  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      app.databinding.ActivityToolbarBinding actionBar,
      app.databinding.FromBuy123Binding mboundView3,
      androidx.fragment.app.FragmentContainerView fromBuy123Id,
      com.google.android.material.tabs.TabLayout tabs,
      androidx.viewpager2.widget.ViewPager2 cartPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.mboundView3 = mboundView3;
    this.fromBuy123Id = fromBuy123Id;
    this.tabs = tabs;
    this.cartPager = cartPager;
  }

  /**
   * Abstract: the concrete binding decides how a new value reaches the views, and it accepts null.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  /**
   * Reads the field directly, returning null before any assignment; it does not go through the
   * setter.
   */
  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mInitializedManager;
  }

  public abstract void setViewModel(@Nullable kuo.android.app.page.cart.CartViewModel viewModel);

  @Nullable
  public kuo.android.app.page.cart.CartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  public static MainTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainTabsBinding)bind(component, view, R.layout.activity_cart);
  }
}
