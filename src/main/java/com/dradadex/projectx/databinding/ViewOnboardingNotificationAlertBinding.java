/*
 * Provides typed fields and entry points for the view_onboarding_notification_alert layout. The
 * subclass constructor passes in allowAnimationImg once. The isFromBuy123 variable is read back
 * through getIsFromBuy123 and written through the abstract setter, so the subclass can mark it
 * dirty. Inflate overloads lead into inflateInternal with this layout id, and bind overloads lead
 * into the inherited id-based bind, using the default component when none is given.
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
 * Holds the views of the view_onboarding_notification_alert layout and its bindable variables.
 */
public abstract class ViewOnboardingNotificationAlertBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  @NonNull
  public final android.widget.ImageView allowAnimationImg;

  protected ViewOnboardingNotificationAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView allowAnimationImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowAnimationImg = allowAnimationImg;
  }

  /**
   * Abstract so that the concrete class can record a dirty bit and request a rebind on each write.
   */
  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    // Returns the stored value only; it does not read anything from the views.
    return mIsFromBuy123;
  }

  @NonNull
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Same funnel as the other bindings: the layout id decides which binding class inflateInternal
    // builds.
    return ViewDataBinding.<ViewOnboardingNotificationAlertBinding>inflateInternal(inflater, R.layout.view_onboarding_notification_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOnboardingNotificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add the root view to a container itself.
    return inflate(inflater, null, false);
  }

  public static ViewOnboardingNotificationAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOnboardingNotificationAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_onboarding_notification_alert.
    return (ViewOnboardingNotificationAlertBinding)bind(component, view, R.layout.view_onboarding_notification_alert);
  }

}
