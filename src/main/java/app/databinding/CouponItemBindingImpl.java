/*
 * Binds the coupon promotion row, whose layout has no binding expressions or variables, so this
 * class only resolves view references and does the rebind bookkeeping that ViewDataBinding
 * requires. The constructor maps four id-bearing views into slots 1 to 4, with the root in slot 0,
 * passes them to the parent and marks itself dirty, which gives one empty binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class CouponItemBindingImpl extends CouponItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot numbers for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.resourceId2131364744, 1);

        sViewsWithIds.put(ResourceIds.resourceId2131362491, 2);

        sViewsWithIds.put(ResourceIds.resourceId2131362495, 3);

        sViewsWithIds.put(ResourceIds.resourceId2131362660, 4);

    }

    /**
     * Starts nonzero, and invalidateAll in the constructor sets it to 1, so a pass is pending
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public CouponItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CouponItemBindingImpl(DataBindingComponent bindingComponent, View root,

                                  Object[] bindings) {

        // There are no local fields, so onFieldChange has nothing to handle. Slots are passed in
        // the parent's parameter order, so the icon in slot 1 comes last.
        super(bindingComponent, root, 0

                , (ConstraintLayout) bindings[2]

                , (TextView) bindings[3]

                , (TextView) bindings[4]

                , (ImageView) bindings[1]

        );

        this.mRootView = (RelativeLayout) bindings[0];

        this.mRootView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override

    protected void executeBindings() {

        // Clearing the bits is the whole pass, because no view value depends on a variable.
        synchronized (this) {

            mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }


    @Override
    public void invalidateAll() {
        // hasPendingBindings reports true from here until the next executeBindings.
        synchronized (this) {

            mDirtyFlags = 1;
        }

        requestRebind();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;

    }


    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }
}
