/*
 * Binds a single-text row inside a ConstraintLayout with no binding expressions. It maps the label
 * view into TextOnlyBinding's textView field. The dirty flag only marks a pending bind, and
 * executeBindings clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class SingleTextBinding2 extends TextOnlyBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 1 holds the label; slot 0 is the root ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.singleTextLabel, 1);
    }

    public SingleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a bind is pending until executeBindings
        // first runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing anything, since executeBindings reads
        // no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; nothing is written to the label.
            this.mDirtyFlags = 0L;
        }
    }
}
