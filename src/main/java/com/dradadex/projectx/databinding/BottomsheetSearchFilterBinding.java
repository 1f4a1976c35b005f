/*
 * Exposes four views of the bottomsheet_search_filter layout as public final fields: a title
 * TextView, a RecyclerView, and the clear-all and confirm buttons. The subclass constructor hands
 * these views over once, and the static inflate and bind overloads reach that constructor through
 * the library's lookup by layout id. Callers wire the listeners and the adapter on these fields,
 * since the binding itself sets no data.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Base for the bottomsheet_search_filter layout: the v2 filter sheet of the search result page (title,
 * the filter sections, clear-all and confirm buttons).
 */
public abstract class BottomsheetSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button searchFilterClearAllButton;

  @NonNull
  public final Button searchFilterConfirmButton;

  @NonNull
  public final RecyclerView searchFilterRv;

  @NonNull
  public final TextView searchFilterTitleTv;

  /**
   * The parameter order here must match the order in which the subclass casts bindings[1] to
   * bindings[4], or a view would be assigned to the wrong field.
   */
  protected BottomsheetSearchFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button searchFilterClearAllButton,
      Button searchFilterConfirmButton,
      RecyclerView searchFilterRv,
      TextView searchFilterTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchFilterClearAllButton = searchFilterClearAllButton;
    this.searchFilterConfirmButton = searchFilterConfirmButton;
    this.searchFilterRv = searchFilterRv;
    this.searchFilterTitleTv = searchFilterTitleTv;
  }

  @NonNull
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottomsheet_search_filter, and the library builds the binding whose
    // constructor fills the four fields.
    return ViewDataBinding.<BottomsheetSearchFilterBinding>inflateInternal(inflater, R.layout.bottomsheet_search_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's XML layout params are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  public static BottomsheetSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSearchFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root view of bottomsheet_search_filter makes this cast hold.
    return (BottomsheetSearchFilterBinding)bind(component, view, R.layout.bottomsheet_search_filter);
  }
}
