/*
 * Builds the binding for bottom_sheet_packages_select by mapping the inflated tree into a 17-slot
 * array and passing the typed slots to the base constructor. Slot 0 is the root LinearLayout,
 * found by its tag. Slots 1 to 16 come from sViewsWithIds. One long of dirty bits records pending
 * work: 0x1 for the view model, 0x2 for the boolean and 0x4 for invalidateAll. The setters and
 * invalidateAll set bits and request a rebind. executeBindings writes nothing to the views and
 * resets the bits.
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
 * Maps the bottom_sheet_packages_select layout: the root by its tag, the other views by id; the variables are stored only.
 */
public class BottomSheetPackagesSelectBindingImpl extends BottomSheetPackagesSelectBinding {

  /**
   * Null because the layout maps no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the private constructor casts by these
    // indices, so changing one means changing the matching cast, e.g. R.id.add is slot 12 and
    // becomes the ImageView add.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.commodityImgLayout, 2);
    sViewsWithIds.put(R.id.commodityImg, 3);
    sViewsWithIds.put(R.id.packageName, 4);
    sViewsWithIds.put(R.id.selectedPackagePrice, 5);
    sViewsWithIds.put(R.id.canCvsCod, 6);
    sViewsWithIds.put(R.id.optionGroupName, 7);
    sViewsWithIds.put(R.id.packageListViewPager, 8);
    sViewsWithIds.put(R.id.packageCountLayout, 9);
    sViewsWithIds.put(R.id.delete, 10);
    sViewsWithIds.put(R.id.packageNum, 11);
    sViewsWithIds.put(R.id.add, 12);
    sViewsWithIds.put(R.id.packageCountHint, 13);
    sViewsWithIds.put(R.id.optionsNotEnough, 14);
    sViewsWithIds.put(R.id.preBtn, 15);
    sViewsWithIds.put(R.id.nextBtn, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1;

  public BottomSheetPackagesSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the 16 ids above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private BottomSheetPackagesSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (com.dradadex.projectx.widget.XClearFocusEditText) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag that mapBindings used to find the root, then calling setRootTag, attaches
    // this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits above the two variable bits, so a full invalidation is told apart from a single
      // variable change.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // For example, after setViewmodel the flags are 0x1 and this returns true until
      // executeBindings resets them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An id matching neither variable returns false. A value of the wrong type for a matched id
    // fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((com.dradadex.projectx.item.PackageSelectBottomSheetViewModel) variable);
    }
    else if (BR.isFromBuy123 == variableId) {
      setIsFromBuy123((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores first, then sets bit 0x1 under the lock, then notifies listeners of BR.viewmodel and
   * schedules the rebind.
   */
  public void setViewmodel(@Nullable com.dradadex.projectx.item.PackageSelectBottomSheetViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  /**
   * Same sequence as setViewmodel, using bit 0x2 and BR.isFromBuy123.
   */
  public void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123) {
    this.mIsFromBuy123 = isFromBuy123;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isFromBuy123);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, since the local field count is 0, so no change ever triggers a rebind
    // here.
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind clears the dirty flags and rebinds the included layouts.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Once zero, hasPendingBindings reports false until a setter or invalidateAll sets a bit
      // again.
      mDirtyFlags = 0;
    }
  }
}
