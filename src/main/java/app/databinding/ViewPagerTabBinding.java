/*
 * Abstract data-binding base for the fragment_news_feed_live_stream_tab layout, exposing a
 * ViewPager, a TabLayout and a plain View. A subclass passes them to the protected constructor in
 * field order. The static inflate overloads inflate the layout through ViewDataBinding's
 * inflateInternal, and the bind overloads attach to an existing view. Both fall back to
 * DataBindingUtil's default component when none is given.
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
 * Holds the views of the fragment_news_feed_live_stream_tab layout. Every view field is set once by the constructor.
 */
public abstract class ViewPagerTabBinding extends ViewDataBinding {
  /**
   * Despite its name, this field holds the ViewPager; go by the declared types when using these
   * fields.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager tabTitleLayout;

  /**
   * This field holds the TabLayout, even though its name refers to a pager.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabViewPager;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View tabsIndictor;

  /**
   * Positional order: ViewPager, TabLayout, View. Their types differ, so a wrong order fails to
   * compile.
   */
  protected ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager tabTitleLayout,
      com.google.android.material.tabs.TabLayout tabViewPager,
      android.view.View tabsIndictor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitleLayout = tabTitleLayout;
    this.tabViewPager = tabViewPager;
    this.tabsIndictor = tabsIndictor;
  }

  @NonNull
  public static ViewPagerTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the tab layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ViewPagerTabBinding>inflateInternal(inflater, R.layout.fragment_news_feed_live_stream_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPagerTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form uses the overload below, with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPagerTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPagerTabBinding>inflateInternal(inflater, R.layout.fragment_news_feed_live_stream_tab, null, false, component);
  }

  public static ViewPagerTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPagerTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the result to this base type.
    return (ViewPagerTabBinding)bind(component, view, R.layout.fragment_news_feed_live_stream_tab);
  }
}
