/*
 * Abstract data binding for the notification icon layout, which has no variables. Its constructor
 * finds the container and badge TextView itself, using findViewById on the root, instead of
 * receiving them from a subclass. The static inflate and bind overloads pass the layout id to the
 * data binding library, which supplies the concrete subclass.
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
 * Holds the views of the view_icon_notification_layout_projx layout.
 */
public abstract class ViewIconNotificationLayoutProjxBinding extends ViewDataBinding {
  // HOME2: views looked up by id (the layout has no binding expressions)
  public final android.widget.RelativeLayout iconNotificationLayout;
  public final android.widget.TextView notificationBadgeNumTxt;

  protected ViewIconNotificationLayoutProjxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Runs after the superclass constructor on the root the library passes in; findViewById checks
    // the root itself and all its descendants.
    iconNotificationLayout = _root.findViewById(R.id.iconNotificationLayout);
    notificationBadgeNumTxt = _root.findViewById(R.id.notificationBadgeNumTxt);
  }

  @NonNull
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewIconNotificationLayoutProjxBinding>inflateInternal(inflater, R.layout.view_icon_notification_layout_projx, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIconNotificationLayoutProjxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null root and false, so the view is inflated detached with the default component.
    return inflate(inflater, null, false);
  }

  public static ViewIconNotificationLayoutProjxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIconNotificationLayoutProjxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind result is cast to this type; the view must come from this layout.
    return (ViewIconNotificationLayoutProjxBinding)bind(component, view, R.layout.view_icon_notification_layout_projx);
  }

}
