/*
 * Exposes the header icon and title text of the row_x_main_title layout, and offers inflate and
 * bind entry points for it. The static overloads pass the layout id and a component to
 * ViewDataBinding; the component is the default one unless the caller gives another.
 * ViewDataBinding builds the concrete binding, whose constructor resolves both views by id.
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
 * Holds the views of the row_x_main_title layout.
 */
public abstract class RowXMainTitleBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final android.widget.ImageView rowXMainHeaderIconImageView;
  public final android.widget.TextView rowXMainTitle;

  protected RowXMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The icon comes from row_x_main_header_icon and the title from row_x_main_title_txt, and
    // either field is null if the layout lacks that id.
    rowXMainHeaderIconImageView = _root.findViewById(R.id.row_x_main_header_icon);
    rowXMainTitle = _root.findViewById(R.id.row_x_main_title_txt);
  }

  @NonNull
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXMainTitleBinding>inflateInternal(inflater, R.layout.row_x_main_title, root, attachToRoot, component);
  }

  @NonNull
  public static RowXMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowXMainTitleBinding bind(@NonNull View view) {
    // Returns the binding already stored on the view if there is one; otherwise a new one is built
    // for row_x_main_title.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXMainTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXMainTitleBinding)bind(component, view, R.layout.row_x_main_title);
  }

}
