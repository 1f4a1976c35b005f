/*
 * Declares the data-binding type for package_list: one RecyclerView field plus a bindable
 * ProjectXInitializedManager variable whose setter the generated subclass implements. The getter
 * reads the protected field that the subclass setter writes, so it returns the last value set, or
 * null before any set. The static inflate and bind overloads fill in the default component and
 * pass R.layout.package_list to ViewDataBinding.
 */
package com.dradadex.projectx.databinding;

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
 * Binding for the package_list layout: one page of the package sheet (the packages, or one option group).
 */
public abstract class PackageListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView packageList;

  @Bindable
  protected com.dradadex.projectx.utils.ProjectXInitializedManager mProjectXInitializedManager;

  protected PackageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView packageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageList = packageList;
  }

  /**
   * Abstract, so the subclass can also set its dirty flag and request a rebind whenever the value
   * is stored.
   */
  public abstract void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager);

  @Nullable
  public com.dradadex.projectx.utils.ProjectXInitializedManager getProjectXInitializedManager() {
    return mProjectXInitializedManager;
  }

  @NonNull
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackageListBinding>inflateInternal(inflater, R.layout.package_list, root, attachToRoot, component);
  }

  @NonNull
  public static PackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PackageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from package_list and casts the ViewDataBinding result to this type.
    return (PackageListBinding)bind(component, view, R.layout.package_list);
  }
}
