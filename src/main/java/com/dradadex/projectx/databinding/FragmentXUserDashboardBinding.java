/*
 * Binds the fragment_x_user_dashboard layout for data binding. It holds final references to that
 * layout's views, plus the binding of the included top-bar layout, and one bindable
 * ProjectXInitializedManager variable. Instances come only from the static inflate and bind
 * factories. Each factory hands the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 * FragmentXUserDashboardBindingImpl implements the variable setter and decides which views the
 * variable changes.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.user_dashboard.TaskProgressView;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.EventFloatingLayout;
import com.dradadex.projectx.widget.OverlayBackgroundImageView;
import com.dradadex.projectx.widget.XMainPageRecyclerView;
import com.simform.refresh.SSPullToRefreshLayout;

public abstract class FragmentXUserDashboardBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout floatingTaskContent;

  @NonNull
  public final RelativeLayout floatingTaskLayout;

  @NonNull
  public final TextView goBtn;

  @NonNull
  public final ImageView hunggiOrAsongTaskIcon;

  /**
   * This is the binding object of an included layout, not a View, so its own views are reached
   * through its fields and it rebinds on its own schedule.
   */
  @NonNull
  public final RowXUserDashboardTopBarBinding rowXUserDashboardTopBar;

  @NonNull
  public final SSPullToRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView taskCompleteIcon;

  @NonNull
  public final TextView taskProgressCount;

  @NonNull
  public final TextView taskProgressTitle;

  @NonNull
  public final RelativeLayout taskProgressTitleLayout;

  @NonNull
  public final TaskProgressView taskProgressView;

  @NonNull
  public final EventFloatingLayout topFloatingLayout;

  @NonNull
  public final XMainPageRecyclerView xDashboardRv;

  @NonNull
  public final OverlayBackgroundImageView xProjMainBackgroundImageView;

  /**
   * The subclass writes this field directly in its setter. It stays null until a manager is set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks. The
   * views arrive in parameter order, already picked out of the inflated tree by the subclass, and
   * are stored unchanged.
   */
  protected FragmentXUserDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout floatingTaskContent, RelativeLayout floatingTaskLayout, TextView goBtn,
      ImageView hunggiOrAsongTaskIcon, RowXUserDashboardTopBarBinding rowXUserDashboardTopBar,
      SSPullToRefreshLayout swipeRefreshLayout, ImageView taskCompleteIcon,
      TextView taskProgressCount, TextView taskProgressTitle, RelativeLayout taskProgressTitleLayout,
      TaskProgressView taskProgressView, EventFloatingLayout topFloatingLayout,
      XMainPageRecyclerView xDashboardRv, OverlayBackgroundImageView xProjMainBackgroundImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingTaskContent = floatingTaskContent;
    this.floatingTaskLayout = floatingTaskLayout;
    this.goBtn = goBtn;
    this.hunggiOrAsongTaskIcon = hunggiOrAsongTaskIcon;
    this.rowXUserDashboardTopBar = rowXUserDashboardTopBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskCompleteIcon = taskCompleteIcon;
    this.taskProgressCount = taskProgressCount;
    this.taskProgressTitle = taskProgressTitle;
    this.taskProgressTitleLayout = taskProgressTitleLayout;
    this.taskProgressView = taskProgressView;
    this.topFloatingLayout = topFloatingLayout;
    this.xDashboardRv = xDashboardRv;
    this.xProjMainBackgroundImageView = xProjMainBackgroundImageView;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than during this call.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    // Returns the last value passed to the setter, which may be null.
    return mProjectXInitializedManager;
  }

  /**
   * Inflates with the default binding component, which the four-argument overload receives.
   */
  @NonNull
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and casts the result to this type. The cast only holds because
    // this layout id maps to this binding class.
    return ((FragmentXUserDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_x_user_dashboard, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add getRoot() to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXUserDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((FragmentXUserDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_x_user_dashboard, null, false, component));
  }

  public static FragmentXUserDashboardBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_x_user_dashboard layout, since
    // bind maps that layout's views from it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXUserDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentXUserDashboardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_x_user_dashboard);
  }
}
