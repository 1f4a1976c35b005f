/*
 * Abstract data-binding base for row_couponshare_share that exposes five views: a RelativeLayout
 * container, a LinearLayout background and three ImageView buttons. The constructor only stores
 * the views that a subclass passes in, in parameter order. The static inflate and bind overloads
 * pass R.layout.row_couponshare_share and a component to ViewDataBinding. Because this class is
 * abstract, the instance they return belongs to a subclass that the data-binding library produces
 * for the layout.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the daily-coupon share row (row_couponshare_share): its card and the three share buttons.
 */
public abstract class ShareViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout shareBackground;

  @NonNull
  public final ImageView facebookButton;

  @NonNull
  public final ImageView messengerButton;

  @NonNull
  public final ImageView lineButton;

  /**
   * The views are positional. Passing two ImageViews in the wrong order still compiles but leaves
   * the buttons wired to the wrong fields.
   */
  protected ShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container,
      LinearLayout shareBackground,
      ImageView facebookButton,
      ImageView messengerButton,
      ImageView lineButton) {
    // The local field count comes from the subclass and tells ViewDataBinding how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shareBackground = shareBackground;
    this.facebookButton = facebookButton;
    this.messengerButton = messengerButton;
    this.lineButton = lineButton;
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the share row into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ShareViewBinding>inflateInternal(inflater, R.layout.row_couponshare_share, root, attachToRoot, component);
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this goes through the component overload below, which inflates with a null
    // root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShareViewBinding>inflateInternal(inflater, R.layout.row_couponshare_share, null, false, component);
  }

  public static ShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated share row and casts the result to this base type.
    return (ShareViewBinding)bind(component, view, R.layout.row_couponshare_share);
  }
}
