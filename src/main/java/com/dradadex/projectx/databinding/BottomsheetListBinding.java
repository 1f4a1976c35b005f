/*
 * Exposes the bottomsheet_list layout's RecyclerView, plus the binding of its title layout, as
 * public final fields that the subclass constructor fills once. Every inflate and bind overload
 * goes through the library's lookup by layout id, which yields the concrete subclass for this
 * layout.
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
 * Binding for the bottomsheet_list layout: a titled list in a bottom sheet.
 */
public abstract class BottomsheetListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bottomSheetRecyclerview;

  /**
   * This field holds a nested binding object rather than a view, and it reaches the title layout's
   * own views. It can be null, because the subclass passes null when no view with the title
   * layout's id was found.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewBottomsheetTitlelayoutBinding bottomSheetTitleLayout;

  /**
   * The fields are assigned right after super(), so they hold their views before any subclass
   * constructor code, such as invalidateAll, runs.
   */
  protected BottomsheetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView bottomSheetRecyclerview,
      com.dradadex.projectx.databinding.ViewBottomsheetTitlelayoutBinding bottomSheetTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomSheetTitleLayout = bottomSheetTitleLayout;
  }

  @NonNull
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetListBinding>inflateInternal(inflater, R.layout.bottomsheet_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no XML layout params are applied to the root, and the caller has to
    // attach the returned view itself.
    return inflate(inflater, null, false);
  }

  public static BottomsheetListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of bottomsheet_list, because the library
    // chooses the binding class by that layout id.
    return (BottomsheetListBinding)bind(component, view, R.layout.bottomsheet_list);
  }
}
