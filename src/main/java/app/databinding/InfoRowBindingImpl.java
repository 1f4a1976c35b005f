/*
 * Concrete binding for the info row. A static table maps six view ids to slots 1–6 of a seven-slot
 * array, mapBindings fills that array from the view tree, and the private constructor hands the
 * slots to the base fields. No variables or observable fields are declared, so the dirty-flag
 * cycle only records that a pass is due and then clears it, and no view content is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class InfoRowBindingImpl extends InfoRowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put tells mapBindings which array slot receives the view with that id, while slot 0
        // is kept for the root; for example resourceId2131363296 lands in slot 6, which the
        // constructor passes as subtitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.resourceId2131363282, 1);
        sViewsWithIds.put(ResourceIds.resourceId2131363295, 2);
        sViewsWithIds.put(ResourceIds.resourceId2131365064, 3);
        sViewsWithIds.put(ResourceIds.resourceId2131363297, 4);
        sViewsWithIds.put(ResourceIds.resourceId2131363299, 5);
        sViewsWithIds.put(ResourceIds.resourceId2131363296, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public InfoRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: icon 1, title 2, subtitle
        // 6, container 4, value 5, label 3; localFieldCount is 0 because nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once the view is captured, and setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs the first invalidation, so the flags narrow from all bits set to 0x1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single flag 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, the value is ignored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass: no views change, and hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
