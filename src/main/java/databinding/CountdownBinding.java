/*
 * Declares the two text views of the limited-title row as a data binding and offers the usual
 * static entry points. Every inflate overload and bind ends in ViewDataBinding with
 * row_limited_time_sale_limited_title; the overloads that take no component only add
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The title row of a category on the limited-time sale's limited tab (row_limited_time_sale_limited_title): its name and countdown.
 */
public abstract class CountdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countdownText;

  /**
   * The views arrive already found; _localFieldCount is passed on to ViewDataBinding.
   */
  protected CountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.countdownText = countdownText;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountdownBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_limited_title, root, attachToRoot, component);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the row is not attached, and the layout_ attributes on its XML root are
    // not applied.
    return ViewDataBinding.<CountdownBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_limited_title, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountdownBinding)bind(component, view, R.layout.row_limited_time_sale_limited_title);
  }
}
