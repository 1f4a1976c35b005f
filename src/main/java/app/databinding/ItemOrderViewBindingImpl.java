/*
 * Concrete binding for the order row. mapBindings collects the root and eleven id-mapped views
 * into a twelve-slot array, and the private constructor casts them into the base class fields in
 * parameter order. This class keeps no separate root field; the root slot becomes headerLayout.
 * There are no variables, so the dirty flag only tracks the pending first bind.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.hdodenhof.circleimageview.CircleImageView;

public class ItemOrderViewBindingImpl extends ItemOrderViewBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // View ids mapped to their index in the bindings array
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Indices 1 to 11 plus index 0 for the root give the size 12 passed to mapBindings. The
        // base-class field each index lands in is set by the constructor's argument order below,
        // not by the id name.
        viewIdMap.put(R.id.orderImageLayout, 1);
        viewIdMap.put(R.id.orderAvatarImage, 2);
        viewIdMap.put(R.id.orderDateText, 3);
        viewIdMap.put(R.id.mainLayout, 4);
        viewIdMap.put(R.id.orderFooterLayout, 5);
        viewIdMap.put(R.id.orderCountText, 6);
        viewIdMap.put(R.id.orderStatusIcon, 7);
        viewIdMap.put(R.id.labelText, 8);
        viewIdMap.put(R.id.orderTitleText, 9);
        viewIdMap.put(R.id.orderNameText, 10);
        viewIdMap.put(R.id.orderInfoText, 11);
    }
    private long mDirtyFlags = -1L;

    public ItemOrderViewBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private ItemOrderViewBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount is 0 because no observable fields are registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4],
                (TextView) bindings[9], (CircleImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[8],
                (ImageView) bindings[7], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[11],
                (RelativeLayout) bindings[5]);
        // headerLayout holds the root view here, so this clears the root's tag before setRootTag
        // attaches this binding to root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
