/*
 * Completes the fragment_flash_sale_xproj binding. It maps the root FrameLayout, fifteen views
 * with ids and two included layouts into an 18-slot array, hands them to the parent constructor,
 * and registers the two included bindings as children. One dirty-flag word tracks pending work:
 * bit 0x1 for a new projectXInitManager and bit 0x2 for a full invalidation. Invalidation, pending
 * checks and rebinds each pass through to both child bindings as well. projectXInitManager is the
 * only variable accepted.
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
 * Maps the fragment_flash_sale_xproj layout by its root tag and stores its variables.
 */
public class FragmentFlashSaleXprojBindingImpl extends FragmentFlashSaleXprojBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eighteen slots: 0 is the root, both includes sit under it and land in slots 1 and 17, and
    // slots 2 to 16 hold the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0,
        new String[] {"actionbar_limit_campaign", "view_error_flash_sale"},
        new int[] {1, 17},
        new int[] {R.layout.actionbar_limit_campaign, R.layout.view_error_flash_sale});
    // Each id maps to its slot, and the slot must match the cast in the private constructor; for
    // example, R.id.rvFlashSale is slot 11 and cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgActionBar, 2);
    sViewsWithIds.put(R.id.clLimitedTab, 3);
    sViewsWithIds.put(R.id.clMain, 4);
    sViewsWithIds.put(R.id.countDownView, 5);
    sViewsWithIds.put(R.id.ivFlashSaleBackground, 6);
    sViewsWithIds.put(R.id.llCountDownHeader, 7);
    sViewsWithIds.put(R.id.llLimitedTab, 8);
    sViewsWithIds.put(R.id.llScheduleHeader, 9);
    sViewsWithIds.put(R.id.motionLayout, 10);
    sViewsWithIds.put(R.id.rvFlashSale, 11);
    sViewsWithIds.put(R.id.tabIndicator, 12);
    sViewsWithIds.put(R.id.tabScheduleHeader, 13);
    sViewsWithIds.put(R.id.tvCountDownText, 14);
    sViewsWithIds.put(R.id.tvSubtitle, 15);
    sViewsWithIds.put(R.id.tvTime, 16);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public FragmentFlashSaleXprojBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentFlashSaleXprojBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dradadex.projectx.databinding.ActionbarLimitCampaignBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.dradadex.projectx.widget.CountDownView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.view.View) bindings[12]
        , (com.google.android.material.tabs.TabLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (com.dradadex.projectx.databinding.ViewErrorFlashSaleBinding) bindings[17]);
    // Registers each included binding as contained by this one, so its rebinds are driven from
    // this binding.
    setContainedBinding(this.actionBar);
    setContainedBinding(this.viewErrorFlashSale);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x2, which differs from the 0x1 set by setProjectXInitManager, so a full
      // invalidation is told apart from a variable change.
      mDirtyFlags = 0x2L;
    }
    // The children are invalidated too, so the next rebind refreshes them as well.
    actionBar.invalidateAll();
    viewErrorFlashSale.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child also counts, even when this binding's own flags are clear.
    if (actionBar.hasPendingBindings()) {
      return true;
    }
    if (viewErrorFlashSale.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false and leaves nothing set; a value of the wrong type fails at the
    // cast.
    if (BR.projectXInitManager == variableId) {
      setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager) {
    // The value is stored first, then bit 0x1 is set under the lock, listeners are told of the
    // property, and a rebind is requested; executeBindings later clears the bit.
    this.mProjectXInitManager = projectXInitManager;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.projectXInitManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions of its own: a rebind clears the dirty flags and rebinds
   * the included layouts.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the pending bindings of each included layout after this binding's own flags are
    // cleared.
    executeBindingsOn(actionBar);
    executeBindingsOn(viewErrorFlashSale);
  }

}
