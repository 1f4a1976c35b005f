/*
 * Abstract binding for activity_newsfeed_on_board that exposes two step images and an action text.
 * Callers get an instance from inflate or bind, both routed by layout id through the library, then
 * read stepOneImage, stepTwoImage and actionText directly. A subclass supplies the three views,
 * already found in the inflated tree, to the protected constructor, and the library's mapper for
 * the layout id picks that subclass.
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
 * Holds the views of the activity_newsfeed_on_board layout. Every view field is set once by the constructor.
 */
public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView stepOneImage;

  @NonNull
  public final android.widget.ImageView stepTwoImage;

  @NonNull
  public final android.widget.TextView actionText;

  /**
   * The views arrive in the order stepOneImage, stepTwoImage, actionText. Both images share a
   * type, so a subclass that swaps them still compiles but shows each picture in the other's
   * place.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView stepOneImage,
      android.widget.ImageView stepTwoImage,
      android.widget.TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepOneImage = stepOneImage;
    this.stepTwoImage = stepTwoImage;
    this.actionText = actionText;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout params, and the returned
    // binding's root is the inflated view.
    return ViewDataBinding.<ImageCardBinding>inflateInternal(inflater, R.layout.activity_newsfeed_on_board, root, attachToRoot, component);
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ImageCardBinding>inflateInternal(inflater, R.layout.activity_newsfeed_on_board, null, false, component);
  }

  public static ImageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the cast returns it as this
    // type.
    return (ImageCardBinding)bind(component, view, R.layout.activity_newsfeed_on_board);
  }
}
