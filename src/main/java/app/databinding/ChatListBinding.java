/*
 * Declares the typed view fields for the fragment_new_notification_center layout: the title
 * TextView, the RecyclerView, an inner RelativeLayout and the GridView. The class is abstract, and
 * a concrete subclass passes these views from its mapped array to the protected constructor. The
 * static inflate and bind methods work from the layout id. ViewDataBinding decides which concrete
 * subclass is created, using the default component unless one is supplied.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the notification centre (fragment_new_notification_center): the pushes list, the grid of push types in its own layout, and the read-all title.
 */
public abstract class ChatListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final GridView gridView;

  /**
   * The subclass supplies _localFieldCount and the four views in this order; each field is
   * assigned once and never changes.
   */
  protected ChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      RecyclerView recyclerView,
      RelativeLayout rootLayout,
      GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.gridView = gridView;
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding created
    // for its root.
    return ViewDataBinding.<ChatListBinding>inflateInternal(inflater, R.layout.fragment_new_notification_center, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Unlike the other file-level shortcuts, this one reaches the two-argument overload, which
    // still inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach mean the returned root is detached and has no parent-derived
    // layout params.
    return ViewDataBinding.<ChatListBinding>inflateInternal(inflater, R.layout.fragment_new_notification_center, null, false, component);
  }

  public static ChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_new_notification_center.
    return (ChatListBinding)bind(component, view, R.layout.fragment_new_notification_center);
  }
}
