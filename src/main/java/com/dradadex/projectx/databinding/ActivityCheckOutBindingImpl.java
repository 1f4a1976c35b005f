/*
 * Keeps the checkout activity's action bar in step with the view model and the initialized
 * manager. The setters and LiveData callbacks only set bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock and reads only the sources whose masks match. It then
 * registers observers on the current title and back-text LiveData, writes the results into the
 * included action bar and runs that binding's own pass. invalidateAll and hasPendingBindings also
 * reach the included binding, so the two stay consistent.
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
 * Maps the activity_check_out layout by its root tag and pushes the view model's title and back text, and the
 * manager's isFromBuy123, into the included action bar above the nav host.
 */
public class ActivityCheckOutBindingImpl extends ActivityCheckOutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 the root, 1 the included view_actionbar, 2 the nav host.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The included layout sits inside the root at index 0, and its binding object lands in slot 1
    // of the mapped array.
    sIncludes.setIncludes(0,
        new String[] {"view_actionbar"},
        new int[] {1},
        new int[] {R.layout.view_actionbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment_container, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCheckOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityCheckOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observer slots, matching the cases of onFieldChange.
    super(bindingComponent, root, 3
        , (com.dradadex.projectx.databinding.ViewActionbarBinding) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        );
    // Registering the included binding in its slot sends its change notices to onChangeActionbar.
    setContainedBinding(this.actionbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask tested in executeBindings.
      mDirtyFlags = 0x20L;
    }
    // The included binding is invalidated too, so a full rebind also refreshes the action bar's
    // own expressions.
    actionbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the action bar counts as pending here, because executeBindings runs it.
    if (actionbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewmodel == variableId) {
      setViewmodel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
    }
    else if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // 0x10 is in both the title mask 0x31 and the back-text mask 0x34, so a new view model
      // rereads both LiveData and moves both observers.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
    this.mProjectXInitializedManager = ProjectXInitializedManager;
    synchronized(this) {
      // 0x8 only meets mask 0x28, so a new manager rereads isFromBuy123 and leaves the texts
      // alone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the action bar's own LiveData bindings follow the same lifecycle.
    actionbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // 0 and 2 are the LiveData slots registered in executeBindings; 1 is the included action bar.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeActionbar((com.dradadex.projectx.databinding.ViewActionbarBinding) object, fieldId);
      case 2 :
        return onChangeViewmodelBackText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewmodelTitle(androidx.lifecycle.LiveData<java.lang.String> Viewmodel_title, int fieldId) {
    // Only the whole-object notice marks the flag; any other field id returns false, so no rebind
    // comes from it.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeActionbar(com.dradadex.projectx.databinding.ViewActionbarBinding Actionbar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 appears in no mask below; the action bar is still rebound by executeBindingsOn
        // at the end of each pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewmodelBackText(androidx.lifecycle.LiveData<java.lang.String> Viewmodel_backText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change that lands during this
      // pass sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
    com.dradadex.projectx.checkout.CheckOutViewModel viewmodel = mViewmodel;
    boolean projectXInitializedManagerIsFromBuy123 = false;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelTitle = null;
    java.lang.String viewmodelTitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelBackText = null;
    java.lang.String viewmodelBackTextGetValue = null;

    if ((dirtyFlags & 0x28L) != 0) {
      // A null manager leaves the flag at its false default.
      if (projectXInitializedManager != null) {
        // read projectXInitializedManager.isFromBuy123
        projectXInitializedManagerIsFromBuy123 = projectXInitializedManager.isFromBuy123();
      }
    }
    // Example: the title LiveData emits, so onChangeViewmodelTitle sets 0x1 and dirtyFlags is 0x1;
    // only mask 0x31 matches, so the title alone is reread and pushed.
    if ((dirtyFlags & 0x31L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.title
        viewmodelTitle = viewmodel.getTitle();
      }
      // Slot 0 now observes the current title LiveData and drops any earlier one; with a null view
      // model the slot is cleared and the title becomes null.
      updateLiveDataRegistration(0, viewmodelTitle);
      if (viewmodelTitle != null) {
        viewmodelTitleGetValue = viewmodelTitle.getValue();
      }
    }
    if ((dirtyFlags & 0x34L) != 0) {
      if (viewmodel != null) {
        // read viewmodel.backText
        viewmodelBackText = viewmodel.getBackText();
      }
      // Same as the title, in slot 2; a null view model clears the observer and sends a null back
      // text.
      updateLiveDataRegistration(2, viewmodelBackText);
      if (viewmodelBackText != null) {
        viewmodelBackTextGetValue = viewmodelBackText.getValue();
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.actionbar.setIsFromBuy123(projectXInitializedManagerIsFromBuy123);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      this.actionbar.setActionBarTitle(viewmodelTitleGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.actionbar.setBackText(viewmodelBackTextGetValue);
    }
    // Runs the action bar's pending bindings now, in the same pass, so the new values show
    // together.
    executeBindingsOn(actionbar);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.title
      flag 1 (0x2L): actionbar
      flag 2 (0x4L): viewmodel.backText
      flag 3 (0x8L): projectXInitializedManager
      flag 4 (0x10L): viewmodel
      flag 5 (0x20L): null
  flag mapping end*/
}
