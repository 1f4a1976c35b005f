/*
 * Binds an item detail row that has no binding expressions. It places the root's seven id-mapped
 * views into the shared item-summary fields. The dirty flag exists only so the framework reports a
 * pending bind until executeBindings runs, and that method just clears it.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public class ItemDetailBinding extends ItemSummaryBinding {
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout rootLayout2;

    static {
        // The numbers are slots in the bindings array; slot 0 holds the root RelativeLayout.
        VIEWS_WITH_IDS.put(R.id.itemDetailImage, 1);
        VIEWS_WITH_IDS.put(R.id.itemDetailContent, 2);
        VIEWS_WITH_IDS.put(R.id.itemDetailContainer, 3);
        VIEWS_WITH_IDS.put(R.id.itemDetailCount, 4);
        VIEWS_WITH_IDS.put(R.id.itemDetailPrice, 5);
        VIEWS_WITH_IDS.put(R.id.itemDetailSubtitle, 6);
        VIEWS_WITH_IDS.put(R.id.itemDetailTitle, 7);
    }

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument position decides the field. itemDetailContent in slot 2 becomes rootLayout,
        // itemDetailTitle in slot 7 becomes titleView, and itemDetailContainer in slot 3 becomes
        // container.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (RelativeLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings returns true until the first executeBindings
        // clears it.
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
        // Accepts any variable id and stores nothing, since executeBindings reads no variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Only resets the pending flag; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
