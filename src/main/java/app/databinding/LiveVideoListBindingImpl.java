/*
 * Concrete binding for the list screen with one included layout. mapBindings fills a thirteen-slot
 * array from the view tree, using the include table and nine id mappings. The constructor assigns
 * the slots to the base fields, binds a row layout in slot 2 when one is present, and links the
 * included binding. Dirty flags record two causes: a change reported by the included binding (0x1)
 * and a full invalidation (0x2). Invalidation, pending checks, execution and the lifecycle owner
 * are all passed on to the included binding.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ResourceIds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kuo.android.app.view.MyNestedScrollView;
import kuo.android.app.view.MyRecyclerView;

public class LiveVideoListBindingImpl extends LiveVideoListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 holds one include of R.layout.activity_live_video_row
        // whose binding is stored in slot 3, the slot the constructor passes as includedBinding.
        sIncludes.setIncludes(1, new String[]{ "activity_live_video_row" }, new int[]{ 3 }, new int[] { R.layout.activity_live_video_row });
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4–12; for example resourceId2131365028 goes to slot 4, which the
        // constructor passes as swipeRefresh.
        sViewsWithIds.put(ResourceIds.resourceId2131365028, 4);
        sViewsWithIds.put(ResourceIds.resourceId2131364655, 5);
        sViewsWithIds.put(ResourceIds.resourceId2131363293, 6);
        sViewsWithIds.put(ResourceIds.resourceId2131362992, 7);
        sViewsWithIds.put(ResourceIds.resourceId2131364694, 8);
        sViewsWithIds.put(ResourceIds.resourceId2131364741, 9);
        sViewsWithIds.put(ResourceIds.resourceId2131364286, 10);
        sViewsWithIds.put(ResourceIds.resourceId2131364279, 11);
        sViewsWithIds.put(ResourceIds.resourceId2131365188, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final LiveVideoRowBinding mboundView2;

    public LiveVideoListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LiveVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included binding; arguments follow base
        // order, so recyclerView comes from slot 6 and fab from slot 12.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[3]
            , (RelativeLayout) bindings[7]
            , (MyRecyclerView) bindings[6]
            , (ProgressBar) bindings[11]
            , (FrameLayout) bindings[10]
            , (MyNestedScrollView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (SwipeRefreshLayout) bindings[4]
            , (FloatingActionButton) bindings[12]
            );
        // Links includedBinding to this binding as its container.
        setContainedBinding(this.includedBinding);
        Object _binding_2 = bindings[2];
        // Slot 2 may be empty, and then mboundView2 stays null; when it is present,
        // LiveVideoRowBinding.bind throws if any of its eleven required children is missing.
        this.mboundView2 = (_binding_2 != null) ? LiveVideoRowBinding.bind((View) _binding_2) : null;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit 0x2, replacing a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both are rebound on the next pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id reports no change.
                return onIncludedFieldChange((AppBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedFieldChange(AppBarBinding Included, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which reports the change so that a rebind
            // follows; any other field id returns false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding executes, so a change it reports
            // during its pass sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so both observe on one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
