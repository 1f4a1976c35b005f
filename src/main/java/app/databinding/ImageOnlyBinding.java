package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  protected ImageOnlyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Always inflates without a parent and unattached. LayoutIds.imageOnly must name a layout bound
   * to ImageOnlyBinding for the cast to hold.
   */
  @NonNull
  public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageOnlyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        LayoutIds.imageOnly, null, false, component);
  }
}
