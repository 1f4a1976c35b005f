/*
 * Holds a single ImageView and offers static inflate methods that build the binding with no
 * parent. The one-argument inflate passes the default binding component to the two-argument form,
 * which casts the inflated result to this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  /**
   * Forwards the component, the root and the local field count to ViewDataBinding before storing
   * the image view.
   */
  protected ImageOnlyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent and unattached. R.layout.row_limited_time_sale_container_banner must name a layout bound
   * to ImageOnlyBinding for the cast to hold.
   */
  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageOnlyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        R.layout.row_limited_time_sale_container_banner, null, false, component);
  }
}
