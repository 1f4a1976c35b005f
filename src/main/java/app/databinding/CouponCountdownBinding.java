/*
 * Declares the typed views of the cart_recommend_coupon_countdown layout: a background image, a
 * CountDownView and a message text. The abstract class takes these views through its protected
 * constructor from a concrete subclass that maps the layout. Its static inflate and bind methods
 * go through ViewDataBinding by layout id. They use the default component unless one is passed.
 */
package app.databinding;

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
 * Holds the views of the cart_recommend_coupon_countdown layout.
 */
public abstract class CouponCountdownBinding extends ViewDataBinding {
  public final android.widget.ImageView cartRecommendCouponCountdownBg;
  public final com.dradadex.projectx.widget.CountDownView couponCountdownView;
  public final android.widget.TextView bottomAnchorMessageText;

  /**
   * Views arrive in the order background, countdown, message, and are stored in that order.
   */
  protected CouponCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView cartRecommendCouponCountdownBg, com.dradadex.projectx.widget.CountDownView couponCountdownView,
      android.widget.TextView bottomAnchorMessageText) {
    // The local field count is set before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartRecommendCouponCountdownBg = cartRecommendCouponCountdownBg;
    this.couponCountdownView = couponCountdownView;
    this.bottomAnchorMessageText = bottomAnchorMessageText;
  }

  @NonNull
  public static CouponCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root; the
    // deprecated component parameter is passed straight through.
    return ViewDataBinding.<CouponCountdownBinding>inflateInternal(inflater, R.layout.cart_recommend_coupon_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static CouponCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static CouponCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from cart_recommend_coupon_countdown.
    return (CouponCountdownBinding)bind(component, view, R.layout.cart_recommend_coupon_countdown);
  }

}
