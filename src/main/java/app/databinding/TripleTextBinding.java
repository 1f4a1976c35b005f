/*
 * Abstract data-binding base for the row_couponshare_explanation layout. It exposes two
 * RelativeLayouts and three TextViews that a subclass passes to the protected constructor, in the
 * same order as the fields. The static inflate overloads inflate this layout through
 * ViewDataBinding's inflateInternal. The bind overloads attach to a view that already exists, and
 * DataBindingUtil's default component is used whenever none is passed. The instance returned
 * belongs to a subclass, since this class is abstract.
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
 * Holds the views of the row_couponshare_explanation layout. Every view field is set once by the constructor.
 */
public abstract class TripleTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout actionMenuBorder;

  @NonNull
  public final android.widget.RelativeLayout moreMenuBorder;

  @NonNull
  public final android.widget.TextView subLabelText;

  @NonNull
  public final android.widget.TextView labelText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Two RelativeLayouts and then three TextViews, all positional. Swapping two of the same type
   * compiles but puts the views in the wrong fields.
   */
  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout actionMenuBorder,
      android.widget.RelativeLayout moreMenuBorder,
      android.widget.TextView subLabelText,
      android.widget.TextView labelText,
      android.widget.TextView titleText) {
    // The subclass's local field count goes to ViewDataBinding, which tracks that many observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMenuBorder = actionMenuBorder;
    this.moreMenuBorder = moreMenuBorder;
    this.subLabelText = subLabelText;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<TripleTextBinding>inflateInternal(inflater, R.layout.row_couponshare_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form uses the component overload below, with a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TripleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TripleTextBinding>inflateInternal(inflater, R.layout.row_couponshare_explanation, null, false, component);
  }

  public static TripleTextBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this base type.
    return (TripleTextBinding)bind(component, view, R.layout.row_couponshare_explanation);
  }
}
