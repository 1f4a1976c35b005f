/*
 * Implements the dashboard binding. It collects the views from the inflated tree by slot index and
 * keeps pending work in the bit mask mDirtyFlags: 0x1 marks a change reported by the top-bar
 * binding, 0x2 a new manager and 0x4 a full refresh. The setter, invalidateAll and onFieldChange
 * set bits under the object lock and request a rebind. executeBindings then takes and clears the
 * mask in one step. Only when 0x2 or 0x4 was set does it read isFromBuy123 and apply the matching
 * icon, background and top-bar flag. On every pass it also runs the top-bar binding's own pending
 * work.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentXUserDashboardBindingImpl extends FragmentXUserDashboardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for 15 binding slots. The include under the root (slot 0) puts the
    // row_x_user_dashboard_top_bar binding into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, new String[] {"row_x_user_dashboard_top_bar"}, new int[] {3}, new int[] {R.layout.row_x_user_dashboard_top_bar});
    // Maps the id of each view with no binding expression to its slot, 4 to 14. Slots 1 and 2 are
    // not listed here; those two views, the icon and floatingTaskContent, have their tags cleared
    // in the constructor instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xProjMainBackgroundImageView, 4);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
    sViewsWithIds.put(R.id.xDashboardRv, 6);
    sViewsWithIds.put(R.id.topFloatingLayout, 7);
    sViewsWithIds.put(R.id.floatingTaskLayout, 8);
    sViewsWithIds.put(R.id.taskProgressTitleLayout, 9);
    sViewsWithIds.put(R.id.taskCompleteIcon, 10);
    sViewsWithIds.put(R.id.taskProgressTitle, 11);
    sViewsWithIds.put(R.id.taskProgressCount, 12);
    sViewsWithIds.put(R.id.taskProgressView, 13);
    sViewsWithIds.put(R.id.goBtn, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Control all dirty flags and notify
  private long mDirtyFlags = -1L;

  public FragmentXUserDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills an Object[15], in which each view or included
    // binding sits at the slot given by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }



  private FragmentXUserDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 covers the single observed field, id 0, which is the top-bar
    // binding that onFieldChange handles. Each cast must match the view type at that slot, for
    // example slot 1 is the ImageView hunggiOrAsongTaskIcon and slot 2 is the RelativeLayout
    // floatingTaskContent.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (com.dradadex.projectx.databinding.RowXUserDashboardTopBarBinding) bindings[3]
        , (com.simform.refresh.SSPullToRefreshLayout) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.dradadex.projectx.user_dashboard.TaskProgressView) bindings[13]
        , (com.dradadex.projectx.widget.EventFloatingLayout) bindings[7]
        , (com.dradadex.projectx.widget.XMainPageRecyclerView) bindings[6]
        , (com.dradadex.projectx.widget.OverlayBackgroundImageView) bindings[4]
        );
    // Clears the tags that marked these views for lookup, so the views carry no leftover tag
    // values.
    this.floatingTaskContent.setTag(null);
    this.hunggiOrAsongTaskIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the included binding as local field 0, so that its changes arrive in
    // onFieldChange.
    setContainedBinding(this.rowXUserDashboardTopBar);
    setRootTag(root);
    // Schedules the first full binding pass, so the icon and background are set even if no manager
    // is ever assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits with 4. Because 4 falls inside the 0x6 test in
      // executeBindings, the next pass rebuilds every bound view. The top bar is invalidated as
      // well.
      mDirtyFlags = 4L;
    }
    rowXUserDashboardTopBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included top bar also counts, so callers waiting for a settled state
    // wait for both bindings.
    if (rowXUserDashboardTopBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the projectXInitializedManager id is handled. Any other id returns false and the value
    // is ignored.
    if (BR.projectXInitializedManager == variableId) {
      setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProjectXInitializedManager(
      @Nullable ProjectXInitializedManager ProjectXInitializedManager) {
    // The field is written before the dirty bit, so the pass triggered here reads the new manager.
    // Passing null is allowed and later yields the asong drawables.
    this.mProjectXInitializedManager = ProjectXInitializedManager;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    // Notifies observers of this binding's own bindable property before the views are rebound.
    notifyPropertyChanged(BR.projectXInitializedManager);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRowXUserDashboardTopBar(((RowXUserDashboardTopBarBinding) object), fieldId);
    }
    return false;
  }
  private boolean onChangeRowXUserDashboardTopBar(RowXUserDashboardTopBarBinding RowXUserDashboardTopBar, int fieldId) {
    // Only a whole-object change from the top bar marks bit 0x1. Any other field id returns false,
    // which reports the change as not handled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a setter running during this pass sets
    // fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so the whole pass works with one manager even if the setter runs
    // concurrently.
    com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
    boolean isFromBuy123Manager = false;
    boolean projectXInitializedManagerIsFromBuy1231 = false;
    android.graphics.drawable.Drawable androidDrawableIcHunggiTaskAndroidDrawableIcAsongTaskL = null;
    android.graphics.drawable.Drawable androidDrawableIcHunggiTaskBgAndroidDrawableIcAsongTaskBgL = null;

    // 0x6 combines the manager bit 0x2 and the full-refresh bit 0x4. A top-bar-only change (0x1)
    // skips the drawable lookups.
    if ((dirtyFlags & 0x6L) != 0) {



                // A null manager leaves the flag false. For example, a manager whose
                // isFromBuy123() returns true selects ic_hunggi_task and ic_hunggi_task_bg, while
                // false or null selects ic_asong_task and ic_asong_task_bg.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    isFromBuy123Manager = projectXInitializedManager.isFromBuy123();
                }


                if((dirtyFlags & 0x6L) != 0) {
                    if(isFromBuy123Manager) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }



                    // read projectXInitializedManager.isFromBuy123()
                    projectXInitializedManagerIsFromBuy1231 = isFromBuy123Manager;
            if((dirtyFlags & 0x6L) != 0) {
                if(projectXInitializedManagerIsFromBuy1231) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read projectXInitializedManager.isFromBuy123() ? @drawable/ic_hunggi_task : @drawable/ic_asong_task
            androidDrawableIcHunggiTaskAndroidDrawableIcAsongTaskL = AppCompatResources.getDrawable(hunggiOrAsongTaskIcon.getContext(), projectXInitializedManagerIsFromBuy1231 ? R.drawable.ic_hunggi_task : R.drawable.ic_asong_task);
            // read projectXInitializedManager.isFromBuy123() ? @drawable/ic_hunggi_task_bg : @drawable/ic_asong_task_bg
            androidDrawableIcHunggiTaskBgAndroidDrawableIcAsongTaskBgL = AppCompatResources.getDrawable(floatingTaskContent.getContext(), projectXInitializedManagerIsFromBuy1231 ? R.drawable.ic_hunggi_task_bg : R.drawable.ic_asong_task_bg);
    }
    // The drawables are only valid when they were resolved above, so they are applied under the
    // same mask test. Otherwise the views keep their current images.
    if ((dirtyFlags & 0x6L) != 0) {

        ViewBindingAdapter.setBackground(this.floatingTaskContent, androidDrawableIcHunggiTaskBgAndroidDrawableIcAsongTaskBgL);
        ImageViewBindingAdapter.setImageDrawable(this.hunggiOrAsongTaskIcon, androidDrawableIcHunggiTaskAndroidDrawableIcAsongTaskL);
        // Passes the same boolean to the top bar, which then updates its own views in its own
        // binding pass.
        this.rowXUserDashboardTopBar.setIsFromBuy123(projectXInitializedManagerIsFromBuy1231);
    }
    // Runs on every pass, whatever the mask held, so work pending in the top bar is executed
    // together with this binding.
    executeBindingsOn(rowXUserDashboardTopBar);
  }
  /* Attach a lifecycle owner to the generated Binding. */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included binding needs the same owner, or any lifecycle-aware observation inside the top
    // bar would have no owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.rowXUserDashboardTopBar.setLifecycleOwner(lifecycleOwner);
  }
}
