/*
 * Holds public final fields for the views of one product row and leaves all binding logic to the
 * concrete subclass that the data binding library creates. The factories resolve the layout by id
 * and cast the library's result. The single-argument inflate delegates to the component overload,
 * which inflates with no parent and without attaching.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one product of the limited-time sale's normal tab (row_limited_time_sale_normal_item).
 */
public abstract class PriteNexItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View soldOutOverlay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView soldText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView priceUpIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Views bind by position, and several are TextView, so passing them in another order compiles
   * but wires the wrong views.
   */
  protected PriteNexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      View soldOutOverlay,
      TextView name,
      TextView buyButton,
      TextView soldText,
      TextView discountText,
      ImageView priceUpIcon,
      TextView priceText,
      LinearLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.soldOutOverlay = soldOutOverlay;
    this.name = name;
    this.buyButton = buyButton;
    this.soldText = soldText;
    this.discountText = discountText;
    this.priceUpIcon = priceUpIcon;
    this.priceText = priceText;
    this.tagContainer = tagContainer;
  }

  @NonNull
  public static PriteNexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriteNexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root, which must then be non-null; with false,
    // root only supplies layout params.
    return ViewDataBinding.<PriteNexItemBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_normal_item, root, attachToRoot, component);
  }

  @NonNull
  public static PriteNexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriteNexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PriteNexItemBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_normal_item, null, false, component);
  }

  public static PriteNexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriteNexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from this same layout id, because the library maps the binding
    // by that id before this cast.
    return (PriteNexItemBinding)bind(component, view, R.layout.row_limited_time_sale_normal_item);
  }
}
