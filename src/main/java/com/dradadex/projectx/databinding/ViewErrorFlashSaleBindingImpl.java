/*
 * Concrete binding for the flash sale error layout. The static table gives each of nine view ids a
 * slot in the array that mapBindings fills from the inflated tree, and the private constructor
 * casts those slots into the superclass view fields. The ProjectXInitializedManager variable is
 * stored and flagged dirty by its setter. The dirty flags, guarded by synchronizing on the
 * binding, tell hasPendingBindings whether a rebind is outstanding until executeBindings resets
 * them.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

import com.dradadex.projectx.BR;

/**
 * Maps the view_error_flash_sale layout by its root tag and stores its variables.
 */
public class ViewErrorFlashSaleBindingImpl extends ViewErrorFlashSaleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root, found by its layout tag; for example
    // R.id.tvGoBack maps to 5, and bindings[5] is passed as the fifth view to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clErrorView, 1);
    sViewsWithIds.put(R.id.ivError, 2);
    sViewsWithIds.put(R.id.llContainer, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.tvGoBack, 5);
    sViewsWithIds.put(R.id.tvOpps, 6);
    sViewsWithIds.put(R.id.tvToHome, 7);
    sViewsWithIds.put(R.id.tvToService, 8);
    sViewsWithIds.put(R.id.tvWording, 9);
  }

  /**
   * The FrameLayout root, kept so its tag can be cleared after mapping.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings;
   * bit 0x1 marks the manager variable and 0x2 a full invalidation.
   */
  private long mDirtyFlags = -1;

  public ViewErrorFlashSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: slot 0 for the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ViewErrorFlashSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means no observable objects are watched, which matches onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.widget.ScrollView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]);
    // The cast throws ClassCastException if the layout root is not a FrameLayout; the tag only
    // served to locate the root, so it is cleared.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding as the root's tag, so a later lookup of the binding for that view finds
    // this instance.
    setRootTag(root);
    // Runs last, so the first rebind is scheduled only after every field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: earlier bits are replaced by the single full-invalidation bit, which
      // is still nonzero for hasPendingBindings.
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
    // Returns true only for BR.projectXinitManager; any other id returns false, telling the caller
    // this layout has no such variable. A value of another type throws ClassCastException at the
    // cast.
    if (BR.projectXinitManager == variableId) {
      setProjectXinitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProjectXinitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXinitManager) {
    this.mProjectXinitManager = projectXinitManager;
    // Set under the same lock that invalidateAll and executeBindings use for the flags.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property observers are told of the change before the rebind is scheduled.
    notifyPropertyChanged(BR.projectXinitManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so there is never a field change to react to.
    return false;
  }

  /**
   * The layout has no binding expressions of its own: a rebind clears the dirty flags and rebinds
   * the included layouts.
   */
  @Override
  protected void executeBindings() {
    // Only the flags are reset; the manager is never read here, so setting it changes no view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
