/*
 * Holds a divider view, a RelativeLayout holder and a title text, each set once by the protected
 * constructor after ViewDataBinding receives the component, the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ViewRowBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout dynamicHolder;

  @NonNull
  public final TextView titleText;

  protected ViewRowBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View divider, @NonNull RelativeLayout dynamicHolder,
      @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.dynamicHolder = dynamicHolder;
    this.titleText = titleText;
  }
}
