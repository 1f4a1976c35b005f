/*
 * Holds two ComposeView hosts, a divider and a pull-to-refresh layout, and offers static inflate
 * methods. The three-argument inflate passes the default binding component to the four-argument
 * one. That method inflates R.layout.fragment_x_favorite_list and casts the result to this type.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.simform.refresh.SSPullToRefreshLayout;


public abstract class ComposeRefreshBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final View divider;

  @NonNull
  public final SSPullToRefreshLayout pullToRefresh;

  protected ComposeRefreshBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ComposeView composeBottom, @NonNull ComposeView composeTop,
      @NonNull View divider, @NonNull SSPullToRefreshLayout pullToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeBottom = composeBottom;
    this.composeTop = composeTop;
    this.divider = divider;
    this.pullToRefresh = pullToRefresh;
  }

  @NonNull
  public static ComposeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The three-argument overload reaches it with the default component.
   */
  @NonNull
  @Deprecated
  public static ComposeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds whichever binding is registered for that layout, and the cast throws
    // ClassCastException if that binding is not a ComposeRefreshBinding. When attachToRoot is true
    // and a root is given, the inflated view is added to that root.
    return (ComposeRefreshBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_x_favorite_list, root, attachToRoot, component);
  }
}
