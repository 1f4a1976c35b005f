/*
 * Declares fourteen typed view fields for the fragment_limited_time_sale_container layout. They
 * include two countdown TextViews, a custom RecyclerView, a Material TabLayout, a custom tabs
 * view, a FloatingActionButton, containers and plain separator views. The abstract class leaves
 * mapping to a concrete subclass, which passes each view to the protected constructor in parameter
 * order. The static inflate and bind methods go through ViewDataBinding by layout id, with the
 * default component unless one is supplied.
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
 * Holds the views of the fragment_limited_time_sale_container layout. Every view field is set once by the constructor.
 */
public abstract class DailyCampaignBinding extends ViewDataBinding {
  /**
   * One of two TextViews tied to the countdown; countdownView is the other, and both are plain
   * TextViews.
   */
  @NonNull
  public final android.widget.TextView countdownText;

  /**
   * Typed as the project's own MyRecyclerView, so callers get its subclass API without casting.
   */
  @NonNull
  public final kuo.android.app.view.MyRecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout shareOverlay;

  @NonNull
  public final android.widget.RelativeLayout listPageTabsLayout;

  /**
   * Material TabLayout, separate from tabsView further down.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final android.widget.RelativeLayout listPageHeader;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View listPageSeparator;

  @NonNull
  public final android.widget.TextView countdownView;

  /**
   * Material FloatingActionButton, held here under the name scrollIndicator.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton scrollIndicator;

  @NonNull
  public final android.widget.RelativeLayout bottomBar;

  @NonNull
  public final android.widget.ImageView listPageImage;

  @NonNull
  public final android.view.View listPageBottomLine;

  @NonNull
  public final android.view.View listPageTabsLine;

  /**
   * A custom scrolling tabs view, held alongside the Material TabLayout.
   */
  @NonNull
  public final kuo.android.app.view.LimitedTimeSaleScrollingTabsView tabsView;

  /**
   * The subclass must pass views in this exact order; swapping two of the same type, such as the
   * three plain View separators, would still compile.
   */
  protected DailyCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView countdownText,
      kuo.android.app.view.MyRecyclerView recyclerView,
      android.widget.FrameLayout shareOverlay,
      android.widget.RelativeLayout listPageTabsLayout,
      com.google.android.material.tabs.TabLayout tabLayout,
      android.widget.RelativeLayout listPageHeader,
      android.view.View listPageSeparator,
      android.widget.TextView countdownView,
      com.google.android.material.floatingactionbutton.FloatingActionButton scrollIndicator,
      android.widget.RelativeLayout bottomBar,
      android.widget.ImageView listPageImage,
      android.view.View listPageBottomLine,
      android.view.View listPageTabsLine,
      kuo.android.app.view.LimitedTimeSaleScrollingTabsView tabsView) {
    // The local field count goes to ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownText = countdownText;
    this.recyclerView = recyclerView;
    this.shareOverlay = shareOverlay;
    this.listPageTabsLayout = listPageTabsLayout;
    this.tabLayout = tabLayout;
    this.listPageHeader = listPageHeader;
    this.listPageSeparator = listPageSeparator;
    this.countdownView = countdownView;
    this.scrollIndicator = scrollIndicator;
    this.bottomBar = bottomBar;
    this.listPageImage = listPageImage;
    this.listPageBottomLine = listPageBottomLine;
    this.listPageTabsLine = listPageTabsLine;
    this.tabsView = tabsView;
  }

  @NonNull
  public static DailyCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent and returns the binding created for the new root.
    return ViewDataBinding.<DailyCampaignBinding>inflateInternal(inflater, R.layout.fragment_limited_time_sale_container, root, attachToRoot, component);
  }

  @NonNull
  public static DailyCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload rather than to inflate(inflater, null, false); both end in
    // a detached inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, the root has no parent-derived layout params.
    return ViewDataBinding.<DailyCampaignBinding>inflateInternal(inflater, R.layout.fragment_limited_time_sale_container, null, false, component);
  }

  public static DailyCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_limited_time_sale_container.
    return (DailyCampaignBinding)bind(component, view, R.layout.fragment_limited_time_sale_container);
  }
}
