/*
 * Abstract data binding for the points icon layout, holding only a PointCustomView and no
 * variables; the concrete subclass passes that view to the constructor. The inflate and bind
 * overloads route through the data binding library with the layout id and the default component.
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
 * Binding for the view_icon_point_layout_projx layout: the points header of the action bar.
 */
public abstract class ViewIconPointLayoutProjxBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, from the view the subclass mapped to slot 1.
   */
  @NonNull
  public final com.dradadex.projectx.widget.PointCustomView pointHeaderView;

  protected ViewIconPointLayoutProjxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dradadex.projectx.widget.PointCustomView pointHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointHeaderView = pointHeaderView;
  }

  @NonNull
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconPointLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_point_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconPointLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root and no attachment, so the view is inflated detached.
    return inflate(inflater, null, false);
  }

  public static ViewIconPointLayoutProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconPointLayoutProjxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type; bind keys the lookup by this layout's id.
    return (ViewIconPointLayoutProjxBinding)bind(component, view, R.layout.view_icon_point_layout_projx);
  }
}
