/*
 * Restyles the option row's delete icon and quantity text according to the manager's
 * isFromBuy123() result. Two bits in a long dirty mask mark pending work: 0x1 from
 * setProjectXInitializedManager and 0x2 from invalidateAll, and both are followed by
 * requestRebind. executeBindings then reads and clears the mask under the object's lock. If either
 * bit was set, it loads the matching delete drawable and applies it with the theme text colour.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class RowPackageListOptionBindingImpl extends RowPackageListOptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id fill slots 3 to 7. Slots 0 to 2 (the root, delete and optionNum) come from
    // binding tags instead.
    sViewsWithIds.put(R.id.optionName, 3);
    sViewsWithIds.put(R.id.rightLayout, 4);
    sViewsWithIds.put(R.id.optionCountNumLayout, 5);
    sViewsWithIds.put(R.id.add, 6);
    sViewsWithIds.put(R.id.soldoutText, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public RowPackageListOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the length of the bindings array, for slot indices 0 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RowPackageListOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast matches an array slot to a base constructor parameter. For example, add is slot 6
    // from the id map, and delete is slot 1 from a tag.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.dradadex.projectx.widget.XClearFocusEditText) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Removes the binding tags from the three tag-mapped views once they are found.
    this.delete.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.optionNum.setTag(null);
    // Records this binding on the root, so a later bind of the same view reuses it.
    setRootTag(root);
    // The first pass therefore styles the row with the _pcone delete icon even when no manager is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the mask with 0x2 is enough, because either bit starts the one full update.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false and change nothing. A value of the wrong type makes the cast throw.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
    this.mProjectXInitializedManager = ProjectXInitializedManager;
    synchronized(this) {
      // The new manager is written before the bit is set, so the next pass sees it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is read and cleared together, so a setter that runs during the update schedules
      // its own pass instead of being dropped.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
    android.graphics.drawable.Drawable packageDeleteDrawable = null;
    // Remains false for a null manager, which selects the _pcone drawable.
    boolean projectXInitializedManagerIsFromBuy123 = false;

    // Example: isFromBuy123() true loads ic_package_num_delete_buy123 and false loads
    // ic_package_num_delete_pcone, resolved with the delete view's context.
    if ((dirtyFlags & 0x3L) != 0) {

        if (projectXInitializedManager != null) {
            // read projectXInitializedManager.isFromBuy123()
            projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(projectXInitializedManagerIsFromBuy123) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // load the delete drawable for the current brand
        packageDeleteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(delete.getContext(), projectXInitializedManagerIsFromBuy123 ? com.dradadex.projectx.R.drawable.ic_package_num_delete_buy123 : com.dradadex.projectx.R.drawable.ic_package_num_delete_pcone);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.delete, packageDeleteDrawable);
        // Uses the same boolean as the drawable choice, so the quantity text colour matches the
        // delete icon's brand.
        com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.optionNum, projectXInitializedManagerIsFromBuy123);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
