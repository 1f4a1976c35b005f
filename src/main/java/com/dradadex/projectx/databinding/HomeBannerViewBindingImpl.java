/*
 * Implements the banner binding with no variables and no observed fields. The constructor collects
 * the root and the banner image by slot index, and invalidateAll sets a single dirty bit and
 * requests a rebind. executeBindings only clears that bit, so a binding pass changes no view.
 * hasPendingBindings is true from construction until the first pass.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public class HomeBannerViewBindingImpl extends HomeBannerViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts. The banner image is the only view found by id, and it is placed in slot
    // 1.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_image, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Control all dirty flags and notify
  private long mDirtyFlags = -1L;

  public HomeBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an Object[2]: slot 0 is the root ConstraintLayout and slot 1 is the banner
    // image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since the layout observes nothing. This matches the empty switch in
    // onFieldChange.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, because no variable exists that would need a bit of its own.
      mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and ignores the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared under the lock. With no bound expressions there is nothing to apply to
      // the views.
      mDirtyFlags = 0;
    }
  }
}
