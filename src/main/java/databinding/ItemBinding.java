/*
 * Declares the thirteen views of one product row as a data binding, handed in through the
 * constructor. The inflate and bind overloads mirror each other: those taking a component are
 * deprecated, the others pass DataBindingUtil.getDefaultComponent(), and all go through
 * ViewDataBinding with row_limited_time_sale_limited_item.
 */
package databinding;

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
 * Views of one product of the limited-time sale's limited tab (row_limited_time_sale_limited_item): picture, start time, name, buy and reminder buttons, prices and tags.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final LinearLayout reminderButton;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final TextView reminderText;

  /**
   * Typed as a plain View, so callers get only View methods such as visibility without a cast.
   */
  @NonNull
  public final View soldOutView;

  @NonNull
  public final TextView limitQuantityText;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView priceUpIcon;

  @NonNull
  public final TextView originalPrice;

  /**
   * A LinearLayout rather than a wrapping flex layout, so tags added to it stay on one line.
   */
  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Each parameter is assigned to the field of the same name; swapping two views of one type in a
   * call would bind them to the wrong fields without a compile error.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      TextView startTimeText,
      TextView itemName,
      TextView actionButton,
      LinearLayout reminderButton,
      ImageView reminderIcon,
      TextView reminderText,
      View soldOutView,
      TextView limitQuantityText,
      TextView discountPrice,
      ImageView priceUpIcon,
      TextView originalPrice,
      LinearLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.startTimeText = startTimeText;
    this.itemName = itemName;
    this.actionButton = actionButton;
    this.reminderButton = reminderButton;
    this.reminderIcon = reminderIcon;
    this.reminderText = reminderText;
    this.soldOutView = soldOutView;
    this.limitQuantityText = limitQuantityText;
    this.discountPrice = discountPrice;
    this.priceUpIcon = priceUpIcon;
    this.originalPrice = originalPrice;
    this.tagContainer = tagContainer;
  }

  /**
   * attachToRoot true adds the new row to root at once.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_limited_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the layout_ attributes on the XML root are not applied; the
    // overload taking root keeps them.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.row_limited_time_sale_limited_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating one.
   */
  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_limited_time_sale_limited_item.
    return (ItemBinding)bind(component, view, R.layout.row_limited_time_sale_limited_item);
  }
}
