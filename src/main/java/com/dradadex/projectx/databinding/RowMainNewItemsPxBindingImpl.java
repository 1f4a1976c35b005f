/*
 * Concrete binding for the new-items row: it maps the inflated tree into five slots, two of which
 * hold the bindings of the included title and list layouts. Dirty state is a bit set: 0x1 for the
 * title child, 0x2 for the list child and 0x8 for a full invalidation. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to both children. Children report
 * changes through onFieldChange under local field ids 0 and 1, which set the matching bit.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

public class RowMainNewItemsPxBindingImpl extends RowMainNewItemsPxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Includes are registered per parent slot. The list layout sits inside the view at slot 0
        // and its binding goes to slot 3; the title layout sits inside slot 1 and its binding goes
        // to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"row_x_rv_layoutmanager"}, new int[] {3}, new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, new String[] {"row_x_main_title"}, new int[] {2}, new int[] {R.layout.row_x_main_title});
        sViewsWithIds = new SparseIntArray();
        // The watch-more text is looked up by id into slot 4.
        sViewsWithIds.put(R.id.title_watch_more, 4);
    }

    // dirty bits; all set until the first rebind
    private long mDirtyFlags = -1L;

    public RowMainNewItemsPxBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowMainNewItemsPxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the title child and 1 the list child, the ids that onFieldChange
        // switches on.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (RowXRvLayoutmanagerBinding) bindings[3]
                , (RowXMainTitleBinding) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
        );
        this.mainNewItemsConstraint.setTag(null);
        // Links each child binding to this one as its container.
        setContainedBinding(this.newItemsList);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, so any pending child bits are replaced;
                // the children are invalidated directly below instead.
                mDirtyFlags = 0x8L;
        }
        // Invalidating the children as well means the next rebind refreshes their views too.
        rowXMainTitle.invalidateAll();
        newItemsList.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts as pending here because executeBindings runs the
        // children.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (newItemsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables by id can tell that this
        // layout does not declare that variable.
        if (BR.isBuy123 == variableId) {
            setIsBuy123((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsBuy123(@Nullable Boolean IsBuy123) {
        this.mIsBuy123 = IsBuy123;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so that they observe under this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        newItemsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a child was registered under; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangeNewItemsList((RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only the catch-all id BR._all sets the title bit; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewItemsList(RowXRvLayoutmanagerBinding NewItemsList, int fieldId) {
        // The same rule applies to the list child, which uses bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // during their execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title child's bindings before the list child's.
        ViewDataBinding.executeBindingsOn(rowXMainTitle);
        ViewDataBinding.executeBindingsOn(newItemsList);
    }
}
