/*
 * Declares the view references of the row_ranking_list_item layout and the static entry points
 * that create a binding for it. The class is abstract, so every instance is a subclass chosen by
 * the data-binding library, and that subclass passes the views it found to the protected
 * constructor. Each inflate and bind overload ends in inflateInternal or the library's bind with
 * this layout id. Callers then read the public final fields directly, and none of them changes
 * after construction.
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
 * Holds the views of the row_ranking_list_item layout. Every view field is set once by the constructor.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView badgeIcon;

  /**
   * Typed as a plain View rather than a TextView, so text calls on it need a cast.
   */
  @NonNull
  public final android.view.View subtitle;

  @NonNull
  public final android.widget.TextView primaryLabel;

  @NonNull
  public final android.widget.RelativeLayout viewPrice;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.RelativeLayout itemImageBackground;

  @NonNull
  public final kuo.android.app.view.AutoResizeTextView autoText;

  @NonNull
  public final android.widget.TextView menuBase;

  @NonNull
  public final android.widget.TextView secondaryLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout card;

  @NonNull
  public final android.widget.LinearLayout extraLayout;

  /**
   * Stores each view exactly as the caller cast it. _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observable fields by that number.
   */
  protected ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.ImageView badgeIcon,
      android.view.View subtitle,
      android.widget.TextView primaryLabel,
      android.widget.RelativeLayout viewPrice,
      android.widget.ImageView icon,
      android.widget.RelativeLayout itemImageBackground,
      kuo.android.app.view.AutoResizeTextView autoText,
      android.widget.TextView menuBase,
      android.widget.TextView secondaryLabel,
      androidx.constraintlayout.widget.ConstraintLayout card,
      android.widget.LinearLayout extraLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.badgeIcon = badgeIcon;
    this.subtitle = subtitle;
    this.primaryLabel = primaryLabel;
    this.viewPrice = viewPrice;
    this.icon = icon;
    this.itemImageBackground = itemImageBackground;
    this.autoText = autoText;
    this.menuBase = menuBase;
    this.secondaryLabel = secondaryLabel;
    this.card = card;
    this.extraLayout = extraLayout;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated row is added to root. With a null
    // root, the row gets no layout params from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id tells the library which binding class to
    // construct.
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, R.layout.row_ranking_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, the same as calling the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, R.layout.row_ranking_list_item, null, false, component);
  }

  /**
   * The view must be the root of an already inflated row_ranking_list_item, because the layout id
   * below is how the library picks this binding.
   */
  public static ProfileCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileCardBinding)bind(component, view, R.layout.row_ranking_list_item);
  }
}
