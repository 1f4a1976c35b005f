/*
 * Declares the typed view references for an app bar screen with a collapsing toolbar, tabs and a
 * pager. Each public final field holds one view from the inflated layout and is set once by the
 * protected constructor. A subclass locates the views and passes them up, while ViewDataBinding
 * receives the binding component, the root view and the count of observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import kuo.android.app.view.MyViewPager;

public abstract class AppBarTabsBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MyViewPager viewPagerMain;

  @NonNull
  public final TabLayout tabsMain;

  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final TextView homeTextCurrencySymbol;

  @NonNull
  public final TextView homeTextCurrencyTittle;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final View viewBanner;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, as Java requires of
   * a super call, then stores each view. Several parameters share the type TextView, so a subclass
   * that passes two of them swapped still compiles but binds the wrong view.
   */
  protected AppBarTabsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppBarLayout appBarLayout, @NonNull ImageView logoImage,
      @NonNull TextView titleView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MyViewPager viewPagerMain, @NonNull TabLayout tabsMain,
      @NonNull CoordinatorLayout coordinatorMain, @NonNull TextView homeTextCurrencySymbol,
      @NonNull TextView homeTextCurrencyTittle, @NonNull Toolbar toolbarMain,
      @NonNull View viewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.logoImage = logoImage;
    this.titleView = titleView;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPagerMain = viewPagerMain;
    this.tabsMain = tabsMain;
    this.coordinatorMain = coordinatorMain;
    this.homeTextCurrencySymbol = homeTextCurrencySymbol;
    this.homeTextCurrencyTittle = homeTextCurrencyTittle;
    this.toolbarMain = toolbarMain;
    this.viewBanner = viewBanner;
  }
}
