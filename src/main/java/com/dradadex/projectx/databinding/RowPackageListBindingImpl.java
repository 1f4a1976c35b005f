/*
 * Recolours the package-list row's highlight views according to the manager's isFromBuy123()
 * result. A long dirty mask tracks pending work: setProjectXInitializedManager sets bit 0x1,
 * invalidateAll sets 0x2, and each then calls requestRebind. When executeBindings runs later, it
 * reads and clears the mask under the object's lock. If either bit was set, it loads the matching
 * fire drawables and applies them, with the theme text colour, to highlightFireImage and
 * highlightText.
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

public class RowPackageListBindingImpl extends RowPackageListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id fill slots 3 to 8 of the bindings array. Slots 0 to 2 are not listed here,
    // so they are filled from the binding tags on the root, the fire image and the highlight text.
    sViewsWithIds.put(R.id.packageNo, 3);
    sViewsWithIds.put(R.id.packageName, 4);
    sViewsWithIds.put(R.id.shippingMethodIcons, 5);
    sViewsWithIds.put(R.id.displayUnitBestPrice, 6);
    sViewsWithIds.put(R.id.displayBestPrice, 7);
    sViewsWithIds.put(R.id.preSelectPricePrefix, 8);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public RowPackageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the length of the bindings array, one slot for each index from 0 to 8 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Each cast pairs an array slot with a parameter of the base constructor. If a slot number here
   * changes without the matching change in the map above, the wrong view is assigned or a
   * ClassCastException is thrown.
   */
  private RowPackageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        );
    // Clears the binding tags that mapBindings used to find these two views and the root layout.
    this.highlightFireImage.setTag(null);
    this.highlightText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind call on the same view can find it instead
    // of mapping the views again.
    setRootTag(root);
    // Marks the layout dirty, so the first pass applies the _pcone drawables and colour even if no
    // manager is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is a plain assignment rather than an OR. It is enough because either bit starts the
        // same full update in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from a setter or invalidateAll call until executeBindings clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is handled. Any other id returns false and changes nothing, and a
    // value of another type makes the cast throw.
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
      // The field is written before the bit is set, so the pass that follows reads the new
      // manager.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this bindable property about the change, then schedules a rebind instead
    // of touching the views now.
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
      // The mask is copied and cleared in one locked step. A setter that runs during the update
      // therefore sets a new bit and schedules another pass, so its change is not lost.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    android.graphics.drawable.Drawable fire = null;
    android.graphics.drawable.Drawable fireIcon = null;
    com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
    // Stays false when the manager is null, and false selects the _pcone resources below.
    boolean projectXInitializedManagerIsFromBuy123 = false;

    // Example: isFromBuy123() true loads ic_highlight_package_buy123 and
    // ic_highlight_text_fire_buy123, while false or a null manager loads the _pcone pair. Each
    // drawable is resolved with the context of the view that will show it.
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
        if((dirtyFlags & 0x3L) != 0) {
            if(projectXInitializedManagerIsFromBuy123) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


        // load the highlight drawables for the current brand
        fire = androidx.appcompat.content.res.AppCompatResources.getDrawable(highlightFireImage.getContext(), projectXInitializedManagerIsFromBuy123 ? com.dradadex.projectx.R.drawable.ic_highlight_package_buy123 : com.dradadex.projectx.R.drawable.ic_highlight_package_pcone);
        fireIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(highlightText.getContext(), projectXInitializedManagerIsFromBuy123 ? com.dradadex.projectx.R.drawable.ic_highlight_text_fire_buy123 : com.dradadex.projectx.R.drawable.ic_highlight_text_fire_pcone);
    }
    // This is the same test as the block above, so fire and fireIcon are loaded before they are
    // applied here.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.highlightFireImage, fire);
        // Takes the same boolean that chose the drawables, so the text colour and the icons follow
        // one brand.
        com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.highlightText, projectXInitializedManagerIsFromBuy123);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.highlightText, fireIcon);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
