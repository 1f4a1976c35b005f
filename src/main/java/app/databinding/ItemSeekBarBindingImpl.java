/*
 * Concrete binding for the seek-bar row. Seven ids map to array indices 1 to 7, and mapBindings
 * fills an eight-slot array with the root at 0. The constructor then casts the slots into the base
 * class's fields. The root slot becomes rootLayout, and the dirty flag only records the pending
 * first bind because there are no variables.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemSeekBarBindingImpl extends app.databinding.ItemSeekBarBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // View ids mapped to their index in the bindings array
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Index order is independent of field order: the constructor below picks slots by index,
        // for example titleText from 6, valueText from 1 and seekBar from 4.
        viewIdMap.put(R.id.seekBarValueText, 1);
        viewIdMap.put(R.id.seekBarMinusLayout, 2);
        viewIdMap.put(R.id.seekBarPlusLayout, 3);
        viewIdMap.put(R.id.seekBar, 4);
        viewIdMap.put(R.id.seekBarContentLayout, 5);
        viewIdMap.put(R.id.seekBarTitleText, 6);
        viewIdMap.put(R.id.seekBarUnitText, 7);
    }
    private long mDirtyFlags = -1L;

    public ItemSeekBarBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private ItemSeekBarBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[1],
                (SeekBar) bindings[4], (RelativeLayout) bindings[2], (RelativeLayout) bindings[3],
                (TextView) bindings[7], (ConstraintLayout) bindings[5]);
        // rootLayout is the inherited field holding the root, so its tag is cleared before
        // setRootTag stores this binding on root.
        rootLayout.setTag(null);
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

    /**
     * Sets a single bit and asks for a rebind. executeBindings later resets the flags to zero, and
     * only then does hasPendingBindings stop returning true.
     */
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
