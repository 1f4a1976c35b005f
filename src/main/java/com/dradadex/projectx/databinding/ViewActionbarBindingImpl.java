/*
 * Connects the action bar layout's three views to bindable values: a root frame, a back text view
 * and a title text view. Each setter stores its value in the inherited field, raises one bit of
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears the bits in one step and pushes only the changed values into the views. A tap on the back
 * text goes through the generated OnClickListener into _internalCallbackOnClick, which asks the
 * view's activity to handle back.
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
 * Binds the view_actionbar layout: the back text (slot 1) shows backText with backTextVisibility, the title
 * (slot 2) shows actionBarTitle.
 */
public class ViewActionbarBindingImpl extends ViewActionbarBinding implements com.dradadex.projectx.generated.callback.OnClickListener.Listener {

  /**
   * There are no included layouts and no id-only views, so every bound view is found through the
   * binding tags the layout carries.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Slot 0 is the root, slot 1 the back text and slot 2 the title; this order matches the indexes
   * that mapBindings fills.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Built once in the constructor with source id 1, and attached to the back text only during a
   * full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, but the constructor replaces it at once with the full-rebind bit
   * 0x80 through invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ViewActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and returns an array of 3 views, each indexed by its
    // binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class gets zero local fields because no observable value is watched, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the binding tags once the views are mapped leaves each view's tag free for other
    // use.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    mCallback1 = new com.dradadex.projectx.generated.callback.OnClickListener(this, 1);
    // Queues the first binding pass, which sets every view because 0x80 is part of each mask
    // tested in executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is the everything bit: every test in executeBindings includes it, so the next pass
      // rewrites all views and reattaches the click listener.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, whichever setter raised it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for a variable id this layout does not declare; a value of the wrong type
    // fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.actionBarTitle == variableId) {
      setActionBarTitle((java.lang.String) variable);
    }
    else if (BR.backText == variableId) {
      setBackText((java.lang.String) variable);
    }
    else if (BR.backTextVisibility == variableId) {
      setBackTextVisibility((java.lang.Integer) variable);
    }
    else if (BR.isFromBuy123 == variableId) {
      setIsFromBuy123((java.lang.Boolean) variable);
    }
    else if (BR.projectXInitManager == variableId) {
      setProjectXInitManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else if (BR.searchBarHintText == variableId) {
      setSearchBarHintText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter keeps the same order: store the value, mark its bit, notify listeners of the
   * bindable property, then schedule a rebind, so view updates are deferred and batched into one
   * pass.
   */
  public void setActionBarTitle(@Nullable java.lang.String actionBarTitle) {
    this.mActionBarTitle = actionBarTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.actionBarTitle);
    super.requestRebind();
  }

  public void setBackText(@Nullable java.lang.String backText) {
    this.mBackText = backText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.backText);
    super.requestRebind();
  }

  /**
   * Null is allowed here; executeBindings unboxes it to 0, which is the value of View.VISIBLE.
   */
  public void setBackTextVisibility(@Nullable java.lang.Integer backTextVisibility) {
    this.mBackTextVisibility = backTextVisibility;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.backTextVisibility);
    super.requestRebind();
  }

  public void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123) {
    this.mIsFromBuy123 = isFromBuy123;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isFromBuy123);
    super.requestRebind();
  }

  public void setProjectXInitManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitManager) {
    this.mProjectXInitManager = projectXInitManager;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.projectXInitManager);
    super.requestRebind();
  }

  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager) {
    this.mProjectXInitializedManager = projectXInitializedManager;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  public void setSearchBarHintText(@Nullable java.lang.String searchBarHintText) {
    this.mSearchBarHintText = searchBarHintText;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.searchBarHintText);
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
      // Reading and clearing the flags in one locked step means a setter that runs during this
      // pass marks a fresh bit and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String actionBarTitle = mActionBarTitle;
    java.lang.String backText = mBackText;
    java.lang.Integer backTextVisibility = mBackTextVisibility;
    int androidxDatabindingViewDataBindingSafeUnboxBackTextVisibility = 0;

    // Example: after setBackText alone the flags are 0x2, so 0x2 & 0x82 sets the back text, while
    // 0x2 & 0x84 and 0x2 & 0x81 are zero and visibility and title are left as they were.
    if ((dirtyFlags & 0x84L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(backTextVisibility)
        androidxDatabindingViewDataBindingSafeUnboxBackTextVisibility = androidx.databinding.ViewDataBinding.safeUnbox(backTextVisibility);
    }
    // The listener is attached only on a full rebind, since it is fixed at construction and never
    // changes.
    if ((dirtyFlags & 0x80L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x82L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, backText);
    }
    if ((dirtyFlags & 0x84L) != 0) {
        this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBackTextVisibility);
    }
    if ((dirtyFlags & 0x81L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actionBarTitle);
    }
  }

  // back text: the hosting activity's back press
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // sourceId is not read because the back text is the only click source; a null view does
    // nothing.
    if (view != null && ((android.app.Activity) view.getContext()) != null) {
      ((android.app.Activity) view.getContext()).onBackPressed();
    }
  }

}
