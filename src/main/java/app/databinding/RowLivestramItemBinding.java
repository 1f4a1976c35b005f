/*
 * Maps the row through a 7-slot array, casts slots 1 to 6 to the types ItemBinding expects and
 * keeps the RelativeLayout root in a private field. The id map and the count must agree: six ids
 * plus the root make seven. Nothing is ever bound, so each rebind only zeroes mDirtyFlags.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Maps the live-stream product row's views by id. It has no variables, so a binding pass only clears flags.
 */
public class RowLivestramItemBinding extends ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root at slot 0, the id'd views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers decide argument position below: productImage goes first as an ImageView,
        // and soldText goes last as a TextView.
        sViewsWithIds.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.productName, 2);
        sViewsWithIds.put(R.id.tagContainer, 3);
        sViewsWithIds.put(R.id.originalPrice, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.soldText, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RowLivestramItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // If an id is added to the map, this 7 must be raised too, or mapBindings will index past
        // the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowLivestramItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1 to 6 are passed in slot order. A view whose class does not match its cast fails
        // here with a ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding pending, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return false;
    }

    /**
     * With a local field count of 0, no observable is tracked, so false is returned for every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
