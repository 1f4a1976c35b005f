/*
 * Gives typed access to the row_x_search_bar layout: the ConstraintLayout root, the search frame
 * with its icon and text, the icon row, and three nested bindings for the point, cart and
 * notification icon layouts. The constructor casts the root, resolves each view by id, and builds
 * each nested binding by calling that binding type's own bind on the included view. The static
 * inflate and bind overloads pass R.layout.row_x_search_bar and a component to ViewDataBinding,
 * which creates the concrete subclass.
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
 * Holds the views of the row_x_search_bar layout.
 */
public abstract class RowXSearchBarBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final androidx.constraintlayout.widget.ConstraintLayout xProjMainSearchBarLayout;
  public final android.widget.LinearLayout searchBarFrame;
  public final android.widget.ImageView searchBarIcSearch;
  public final android.widget.TextView searchBarText;
  public final android.widget.LinearLayout searchBarIcons;
  public final ViewIconPointLayoutProjxBinding pointLayout;
  public final ViewIconCartLayoutProjxBinding iconCartLayout;
  public final ViewIconNotificationLayoutProjxBinding notificationLayout;

  protected RowXSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root view itself is cast here, so a root of any other type throws ClassCastException
    // while the binding is being built.
    xProjMainSearchBarLayout = (androidx.constraintlayout.widget.ConstraintLayout) _root;
    searchBarFrame = _root.findViewById(R.id.search_bar_frame);
    searchBarIcSearch = _root.findViewById(R.id.search_bar_ic_search);
    searchBarText = _root.findViewById(R.id.search_bar_text);
    searchBarIcons = _root.findViewById(R.id.search_bar_icons);
    // Each included layout gets its own binding from that type's bind, called on the view with the
    // include's id. These calls run after the plain lookups, in the order point, cart,
    // notification.
    pointLayout = ViewIconPointLayoutProjxBinding.bind(_root.findViewById(R.id.pointLayout));
    iconCartLayout = ViewIconCartLayoutProjxBinding.bind(_root.findViewById(R.id.icon_cart_layout));
    notificationLayout = ViewIconNotificationLayoutProjxBinding.bind(_root.findViewById(R.id.notification_layout));
  }

  @NonNull
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowXSearchBarBinding>inflateInternal(inflater, R.layout.row_x_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RowXSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowXSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowXSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowXSearchBarBinding)bind(component, view, R.layout.row_x_search_bar);
  }

}
