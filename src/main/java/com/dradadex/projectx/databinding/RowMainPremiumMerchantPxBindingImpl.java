/*
 * Concrete binding for the premium-merchant row. It maps five slots: the root, the title
 * container, the two included child bindings and the see-more button, which is found by id. Dirty
 * bits are 0x1 for the title child, 0x2 for the list child and 0x4 for a full invalidation.
 * Invalidation, pending checks, the lifecycle owner and execution all fan out to both children,
 * and child changes arrive through onFieldChange under local ids 0 and 1.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradadex.projectx.R;
import com.dradadex.projectx.BR;

public class RowMainPremiumMerchantPxBindingImpl extends RowMainPremiumMerchantPxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The list layout is included inside the view at slot 0 with its binding in slot 3; the
        // title layout is included inside slot 1 with its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"row_x_rv_layoutmanager"}, new int[] {3}, new int[] {R.layout.row_x_rv_layoutmanager});
        sIncludes.setIncludes(1, new String[] {"row_x_main_title"}, new int[] {2}, new int[] {R.layout.row_x_main_title});
        sViewsWithIds = new SparseIntArray();
        // The button carries an id but is not tag-mapped, so it is found by id into slot 4.
        sViewsWithIds.put(R.id.mainPremiumMerchantSeeMoreButton, 4);
    }

    // dirty bits; all set until the first rebind
    private long mDirtyFlags = -1L;

    public RowMainPremiumMerchantPxBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RowMainPremiumMerchantPxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the title child and 1 the list child. The arguments follow the
        // superclass's order, so slot 4 (the button) comes second.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (AppCompatButton) bindings[4]
                , (RowXRvLayoutmanagerBinding) bindings[3]
                , (RowXMainTitleBinding) bindings[2]
                , (ConstraintLayout) bindings[1]
                );
        // Clears the marker tags that mapBindings used to locate these views.
        this.mainPremiumMerchantConstraint.setTag(null);
        // Links each child binding to this one as its container.
        setContainedBinding(this.premiumMerchantListRv);
        setContainedBinding(this.rowXMainTitle);
        this.titleLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which also invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending child bits, since the children are invalidated directly
                // below.
                mDirtyFlags = 0x4L;
        }
        rowXMainTitle.invalidateAll();
        premiumMerchantListRv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here because executeBindings runs both
        // children.
        if (rowXMainTitle.hasPendingBindings()) {
            return true;
        }
        if (premiumMerchantListRv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        rowXMainTitle.setLifecycleOwner(lifecycleOwner);
        premiumMerchantListRv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child that reported; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRowXMainTitle((RowXMainTitleBinding) object, fieldId);
            case 1 :
                return onChangePremiumMerchantListRv((RowXRvLayoutmanagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowXMainTitle(RowXMainTitleBinding RowXMainTitle, int fieldId) {
        // Only BR._all marks the title bit; narrower field ids return false and leave the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumMerchantListRv(RowXRvLayoutmanagerBinding PremiumMerchantListRv, int fieldId) {
        // The list child follows the same rule with bit 0x2.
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
            // during their execution is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title child's bindings before the list child's.
        ViewDataBinding.executeBindingsOn(rowXMainTitle);
        ViewDataBinding.executeBindingsOn(premiumMerchantListRv);
    }
}
