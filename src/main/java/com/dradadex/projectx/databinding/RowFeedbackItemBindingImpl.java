/*
 * Concrete binding for the feedback row; it copies three strings from the bound menu into text
 * views. mapBindings fills a seven-slot array from the root, and the constructor hands those slots
 * to the base class. Setting menu, or invalidating, records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the lock. When the menu bit or
 * the invalidate bit is set, it reads title, tag and detail from menu and writes them to the
 * views.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.model.Activity;

public class RowFeedbackItemBindingImpl extends RowFeedbackItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots in the bindings array (slots 4 to 6). Slots 0 to 3 are not listed
    // here; mapBindings locates them by their layout tags, which the constructor then clears.
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.feedback_category_frame, 5);
    sViewsWithIds.put(R.id.feedback_category_points, 6);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks menu as changed and 0x4 marks everything as invalid. The value starts as all
   * ones until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowFeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RowFeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[4]
        );
    this.feedbackCategoryDescription.setTag(null);
    this.feedbackCategorySubtitle.setTag(null);
    this.feedbackCategoryTitle.setTag(null);
    // Slot 0 is the root ConstraintLayout itself.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first binding, so the text views are filled even if setMenu is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still passes the 0x5
        // test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, the invalidate bit included, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns false for variable ids this layout does not use, so the caller can tell the value
    // was ignored.
    if (BR.menu == variableId) {
      setMenu((Activity) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((CheckOutViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenu(Activity Menu) {
    this.mMenu = Menu;
    // The lock keeps this OR from interleaving with the read-and-clear in executeBindings.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
    super.requestRebind();
  }

  @Override
  public void setViewModel(CheckOutViewModel ViewModel) {
    // Only stores the view model: no dirty bit is set, no rebind is requested, and executeBindings
    // does not read it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always reports that no rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setMenu that arrives during binding sets a fresh
    // bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String menuTitle = null;
    java.lang.String menuTag = null;
    com.dradadex.projectx.model.Activity menu = mMenu;
    java.lang.String menuDetail = null;

    // 0x5 covers menu changed (0x1) and invalidate-all (0x4). For example, 0x1 & 0x5 = 0x1, so the
    // texts update, while flags of 0 skip this block.
    if ((dirtyFlags & 0x5L) != 0) {

                // A null menu leaves all three strings null, so the three text views receive null
                // text.
                if (menu != null) {
                    // read menu.title
                    menuTitle = menu.getTitle();
                    // read menu.tag
                    menuTag = menu.getTag();
                    // read menu.detail
                    menuDetail = menu.getDetail();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

            // Detail goes to the description view, title to the subtitle view, and tag to the
            // title view.
            TextViewBindingAdapter.setText(this.feedbackCategoryDescription, menuDetail);
            TextViewBindingAdapter.setText(this.feedbackCategorySubtitle, menuTitle);
            TextViewBindingAdapter.setText(this.feedbackCategoryTitle, menuTag);
    }
  }
}
