/*
 * Abstract binding for row_livestram_item that gives callers six final view fields: an image, a
 * name, a tag container, two price texts and a sold text. A subclass finds those views in the
 * inflated tree and passes them in one constructor call. Callers get an instance from the inflate
 * or bind overloads, which send the row's layout id to the library and cast its result to this
 * type.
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
 * Views of one product row under a live stream (row_livestram_item): picture, name, tags, prices and sold count.
 */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView soldText;

  /**
   * Parameter order fixes which view lands in which field. originalPrice and price are adjacent
   * TextViews, so swapping them compiles and shows the prices in each other's place.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage,
      TextView productName,
      LinearLayout tagContainer,
      TextView originalPrice,
      TextView price,
      TextView soldText) {
    // The parent is built first; only then are the six fields assigned, each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productName = productName;
    this.tagContainer = tagContainer;
    this.originalPrice = originalPrice;
    this.price = price;
    this.soldText = soldText;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params to the row.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.row_livestram_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the row's root has no layout params until a
    // list adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.row_livestram_item, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast returns it as
    // ItemBinding.
    return (ItemBinding)bind(component, view, R.layout.row_livestram_item);
  }
}
