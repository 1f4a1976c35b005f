/*
 * Declares the views of the fragment_new_user_event layout as public final fields, set once by the
 * constructor from values a concrete subclass passes in. The abstract class holds no binding logic
 * of its own. Its static inflate and bind methods ask the data binding library to create or find
 * the binding for that layout id and return it cast to this type. The overloads without a
 * component use DataBindingUtil's default component.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the new-user gift page (fragment_new_user_event): the gift list, its action button, picture and rules title.
 */
public abstract class ScrollListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The local field count is passed straight to the base class; how many fields are observed is
   * decided by the subclass calling this constructor.
   */
  protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView actionButton, ImageView iconView, TextView titleView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_new_user_event under the given parent, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<ScrollListBinding>inflateInternal(inflater, R.layout.fragment_new_user_event, root, attachToRoot, component);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the sibling bindings, this overload goes through the component variant, which
    // inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the inflated root has no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<ScrollListBinding>inflateInternal(inflater, R.layout.fragment_new_user_event, null, false, component);
  }

  public static ScrollListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_new_user_event, since the lookup uses
    // that layout id.
    return (ScrollListBinding)bind(component, view, R.layout.fragment_new_user_event);
  }
}
