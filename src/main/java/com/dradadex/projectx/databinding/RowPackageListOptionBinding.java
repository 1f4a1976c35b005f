/*
 * Gives typed access to the views of the R.layout.row_package_list_option row, including the
 * XClearFocusEditText quantity field, and holds one bindable ProjectXInitializedManager variable.
 * Instances come from an inflate overload, which builds the view tree, or a bind overload, which
 * wraps a view that already exists. Both pass through ViewDataBinding with this layout id, so the
 * concrete subclass is created there. The subclass implements the setter and refreshes the delete
 * icon and the number colour from the manager.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.widget.XClearFocusEditText;

public abstract class RowPackageListOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout optionCountNumLayout;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final XClearFocusEditText optionNum;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView soldoutText;

  /**
   * The subclass reads this field during binding. The getter returns null until a manager has been
   * set.
   */
  @Bindable
  protected ProjectXInitializedManager mProjectXInitializedManager;

  /**
   * Saves the view references that the subclass takes from its mapped views. _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected RowPackageListOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView add, ImageView delete, LinearLayout optionCountNumLayout, TextView optionName,
      XClearFocusEditText optionNum, RelativeLayout rightLayout, TextView soldoutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.delete = delete;
    this.optionCountNumLayout = optionCountNumLayout;
    this.optionName = optionName;
    this.optionNum = optionNum;
    this.rightLayout = rightLayout;
    this.soldoutText = soldoutText;
  }

  /**
   * The implementation stores the value and schedules a rebind rather than updating the views at
   * once. Null selects the non-buy123 styling.
   */
  public abstract void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. False only borrows root's layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<RowPackageListOptionBinding>inflateInternal(inflater, R.layout.row_package_list_option, root, attachToRoot, component);
  }

  @NonNull
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPackageListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row starts detached and has no parent layout parameters.
    return ViewDataBinding.<RowPackageListOptionBinding>inflateInternal(inflater, R.layout.row_package_list_option, null, false, component);
  }

  public static RowPackageListOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPackageListOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from row_package_list_option, since the binding
    // class is chosen by that layout id.
    return (RowPackageListOptionBinding)bind(component, view, R.layout.row_package_list_option);
  }
}
