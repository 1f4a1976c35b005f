/*
 * Abstract binding for row_cart_bottomsheet_divideline exposing a single view through the field
 * text. Callers obtain it from inflate or bind, which pass the layout id to the library and cast
 * the result, and a subclass supplies the view already found in the inflated tree.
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
 * Holds the views of the row_cart_bottomsheet_divideline layout. Every view field is set once by the constructor.
 */
public abstract class ItemEmptyBinding extends ViewDataBinding {
  /**
   * Declared as View, not TextView, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View text;

  /**
   * Forwards the root and field count to ViewDataBinding, then stores the one view.
   */
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout params.
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_divideline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent: the row's root has no layout params until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyBinding>inflateInternal(inflater, R.layout.row_cart_bottomsheet_divideline, null, false, component);
  }

  public static ItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under this layout id; the cast gives it back as
    // ItemEmptyBinding.
    return (ItemEmptyBinding)bind(component, view, R.layout.row_cart_bottomsheet_divideline);
  }
}
