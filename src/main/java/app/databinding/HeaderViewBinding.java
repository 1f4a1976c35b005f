/*
 * Abstract binding for row_couponshare_title that declares no fields, so callers reach the row
 * only through getRoot. Every inflate and bind overload ends in a library call keyed by that
 * layout id, and the cast on the result returns it as this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The daily-coupon page's header row (row_couponshare_title); it has no views of its own to reach.
 */
public abstract class HeaderViewBinding extends ViewDataBinding {
  /**
   * This constructor only forwards to ViewDataBinding. _localFieldCount is the number of
   * observables a subclass tracks.
   */
  protected HeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout params to the inflated
    // row.
    return ViewDataBinding.<HeaderViewBinding>inflateInternal(inflater, R.layout.row_couponshare_title, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the row's root carries no layout params until a list or
    // container adds it.
    return ViewDataBinding.<HeaderViewBinding>inflateInternal(inflater, R.layout.row_couponshare_title, null, false, component);
  }

  public static HeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderViewBinding)bind(component, view, R.layout.row_couponshare_title);
  }
}
