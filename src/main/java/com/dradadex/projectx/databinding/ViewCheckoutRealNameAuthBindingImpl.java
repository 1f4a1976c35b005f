/*
 * Concrete binding for the real-name authentication layout. mapBindings finds the root by its
 * binding tag and the six other views by id, and the constructor hands them to the base class. The
 * setters store their values only and mark no dirty bit.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

import com.dradadex.projectx.BR;

/**
 * Maps the view_checkout_real_name_auth layout by its root tag; its views are found by id.
 */
public class ViewCheckoutRealNameAuthBindingImpl extends ViewCheckoutRealNameAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers 1 to 6 follow the order of the casts passed to the base constructor, and slot 0
    // is the root.
    sViewsWithIds.put(R.id.id_number_title, 1);
    sViewsWithIds.put(R.id.real_name_auth_hint_img, 2);
    sViewsWithIds.put(R.id.id_number, 3);
    sViewsWithIds.put(R.id.id_number_section_warning_row, 4);
    sViewsWithIds.put(R.id.service_checkbox, 5);
    sViewsWithIds.put(R.id.service_checkbox_text, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public ViewCheckoutRealNameAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six views that have ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewCheckoutRealNameAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields, since nothing observable is watched, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit stands for a full pass, and it is the only bit any code here sets.
      mDirtyFlags = 0x1L;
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
    // A recognised id returns true after storing the value; an unknown id returns false, and a
    // value of the wrong type fails at the cast.
    boolean variableSet = true;
    if (BR.sectionIcon == variableId) {
      setSectionIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (BR.sectionText == variableId) {
      setSectionText((java.lang.String) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSectionIcon(@Nullable android.graphics.drawable.Drawable SectionIcon) {
    // Only stores the value; no notification or rebind follows, so property-change listeners are
    // not told of it.
    this.mSectionIcon = SectionIcon;
  }

  @Override
  public void setSectionText(@Nullable java.lang.String SectionText) {
    this.mSectionText = SectionText;
  }

  @Override
  public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions: a rebind only clears the dirty flags.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
