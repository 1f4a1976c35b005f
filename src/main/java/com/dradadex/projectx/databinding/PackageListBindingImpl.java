/*
 * Concrete binding for package_list. mapBindings fills a two-slot array, with the FrameLayout root
 * in slot 0 and the RecyclerView in slot 1, and the constructor takes both views from it. Setting
 * the manager, directly or through setVariable with its BR id, stores the value, sets flag 0x1,
 * notifies property observers and schedules a rebind. executeBindings then clears the flags.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

/**
 * Maps the package_list layout: the root by its tag, the other views by id; the variables are stored only.
 */
public class PackageListBindingImpl extends PackageListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.packageList, 1);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * -1 sets every bit until invalidateAll narrows it; 0x1 marks the manager variable and 0x2 a
   * full invalidation.
   */
  private long mDirtyFlags = -1;

  public PackageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count: the root plus packageList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PackageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any pending flags with 0x2; hasPendingBindings only checks for a
      // nonzero value.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.projectXInitializedManager is accepted, and a value of another type throws
    // ClassCastException at the cast; any other id returns false.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager) {
    this.mProjectXInitializedManager = projectXInitializedManager;
    synchronized(this) {
      // ORed in, so a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change before the rebind runs.
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind clears the dirty flags and rebinds the included layouts.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated from the manager here, so a rebind only resets the flags.
      mDirtyFlags = 0;
    }
  }
}
