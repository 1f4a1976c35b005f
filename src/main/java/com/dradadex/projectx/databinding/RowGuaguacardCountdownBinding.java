/*
 * Declares the typed view fields of the row_guaguacard_countdown layout on top of ViewDataBinding.
 * The class is abstract, so its objects come from a subclass such as
 * RowGuaguacardCountdownBindingImpl. Every inflate and bind overload ends in a ViewDataBinding
 * helper keyed by R.layout.row_guaguacard_countdown. The overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.widget.CountDownView;

public abstract class RowGuaguacardCountdownBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownText;

  @NonNull
  public final TextView promotionText;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The three views arrive
   * already found by the subclass.
   */
  protected RowGuaguacardCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownText, TextView promotionText, LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.promotionText = promotionText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and attaching both happen inside inflateInternal, which receives root and
    // attachToRoot unchanged.
    return ViewDataBinding.<RowGuaguacardCountdownBinding>inflateInternal(inflater, R.layout.row_guaguacard_countdown, root, attachToRoot, component);
  }

  @NonNull
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowGuaguacardCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGuaguacardCountdownBinding>inflateInternal(inflater, R.layout.row_guaguacard_countdown, null, false, component);
  }

  public static RowGuaguacardCountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGuaguacardCountdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses ViewDataBinding's static bind with the layout id to bind an already inflated view. The
    // cast assumes view was inflated from row_guaguacard_countdown.
    return (RowGuaguacardCountdownBinding)bind(component, view, R.layout.row_guaguacard_countdown);
  }
}
