/*
 * Concrete binding for the comparison-report layout that turns one variable, the
 * ProjectXInitializedManager, into styling on three text views. Setting the manager marks a dirty
 * bit and requests a rebind. executeBindings then takes and clears the flags under a lock and
 * reads isFromBuy123. It picks an orange or red rounded-stroke background and a matching theme
 * text color. The static id table and mapBindings fill the twelve view slots used by the private
 * constructor, which ends with invalidateAll so the first pass always applies the styling.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class LayoutComparisonReportBindingImpl extends LayoutComparisonReportBinding {
  /**
   * Maps view ids to slot indexes in the bindings array; slots 0 to 3 are not listed here.
   */
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Bit 0 marks a manager change and bit 1 a full invalidation; each read or write is done inside
   * synchronized(this).
   */
  private long mDirtyFlags;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private final ConstraintLayout boundView0;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.comparePriceLayout, 4);
    sparseIntArray.put(R.id.comparisonHintLayout, 5);
    sparseIntArray.put(R.id.comparePriceDepictionLayout, 6);
    sparseIntArray.put(R.id.comparisonResultText, 7);
    sparseIntArray.put(R.id.comparePriceGraphLayout, 8);
    sparseIntArray.put(R.id.comparePriceCheckTimeLayout, 9);
    sparseIntArray.put(R.id.comparePriceCheckPriceTimeTxt, 10);
    sparseIntArray.put(R.id.comparePriceExclamationMarkImg, 11);
  }
  
  public LayoutComparisonReportBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 12 is the slot count and must exceed the highest index used (11), or the casts in the
    // private constructor would read outside the array.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock means a setter that runs during this pass adds a fresh
      // bit, which triggers another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ProjectXInitializedManager projectXInitManager = this.mProjectXInitManager;
    // bit 0: projectXInitManager changed, bit 1: everything invalidated
    long managerDirty = dirtyFlags & 3L;
    // With a null manager this stays false, so the red background and the false text-color variant
    // are applied.
    boolean fromBuy123 = false;
    Drawable findCheapBackground;
    if (managerDirty != 0L) {
      if (projectXInitManager != null) {
        fromBuy123 = projectXInitManager.isFromBuy123();
      }
      if (managerDirty != 0L) {
        dirtyFlags |= fromBuy123 ? 8L : 4L;
      }
      // Example: isFromBuy123 true selects stroke_corners_18_orange; false, or a null manager,
      // selects stroke_corners_18_red.
      findCheapBackground = AppCompatResources.getDrawable(this.comparePriceFindCheapTxt.getContext(), fromBuy123 ? R.drawable.stroke_corners_18_orange : R.drawable.stroke_corners_18_red);
    } else {
      findCheapBackground = null;
    }
    // Uses the same mask as managerDirty, so the views are touched only after a manager change or
    // a full invalidation and otherwise keep their last styling.
    if ((dirtyFlags & 3L) != 0L) {
      ViewBindingAdapter.setBackground(this.comparePriceFindCheapTxt, findCheapBackground);
      BindAdapterKt.setThemeTextColor(this.comparePriceFindCheapTxt, fromBuy123);
      BindAdapterKt.setThemeTextColor(this.comparisonResultPrice, fromBuy123);
      BindAdapterKt.setThemeTextColor(this.comparisonResultPriceUnit, fromBuy123);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit counts as pending, including the -1 value set at construction.
      if (this.mDirtyFlags == 0L)
        return false;
    } 
    return true;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of OR-ing, so a pending bit 0 is replaced by bit 1; both fall inside the
      // mask of 3 checked in executeBindings.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The manager is a plain variable that is not observed, so no field change ever asks for a
    // rebind.
    return false;
  }
  
  @Override
  public void setProjectXInitManager(ProjectXInitializedManager projectXInitManager) {
    // Stored before the dirty bit is set, so the pass that the bit triggers reads the new value.
    this.mProjectXInitManager = projectXInitManager;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.projectXInitManager);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    if (BR.projectXInitManager == variableId) {
      // A value that is not a ProjectXInitializedManager throws ClassCastException here rather
      // than returning false.
      setProjectXInitManager((ProjectXInitializedManager)value);
      return true;
    } 
    return false;
  }
  
  private LayoutComparisonReportBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots 3, 1 and 2 are the find-cheap text, result price and price unit, the three views
    // restyled in executeBindings; every cast assumes the layout declares these view types.
    super(bindingComponent, view, 0, (TextView)bindings[10], (RelativeLayout)bindings[9], (RelativeLayout)bindings[6], (ImageView)bindings[11], (TextView)bindings[3], (LinearLayout)bindings[8], (RelativeLayout)bindings[4], (LinearLayout)bindings[5], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[7]);
    // All bits are set until invalidateAll narrows the flags to 2.
    this.mDirtyFlags = -1L;
    this.comparePriceFindCheapTxt.setTag(null);
    this.comparisonResultPrice.setTag(null);
    this.comparisonResultPriceUnit.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    this.boundView0 = constraintLayout;
    constraintLayout.setTag(null);
    // Links the root view to this binding, so a later bind on the same view can find this
    // instance.
    setRootTag(view);
    invalidateAll();
  }
}
